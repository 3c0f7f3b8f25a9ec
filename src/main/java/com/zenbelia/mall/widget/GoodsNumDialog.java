/*
 * Shows a quantity picker dialog in which the user steps or types a count between 1 and maxNum,
 * then passes that count to a confirm callback. The constructor only stores the starting and
 * maximum counts. onCreate then inflates the layout, looks up the views and fills in the starting
 * count, and only after that attaches the text watcher and the click handlers. The minus and plus
 * buttons only rewrite the text, and the shared text watcher does all range checking and button
 * enabling. Callbacks are set through the two setters and may be left null.
 */
package com.zenbelia.mall.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenbelia.mall.R;

public class GoodsNumDialog extends Dialog {

	/**
	 * Kept for the toast shown by the text watcher.
	 */
	private Context context;
	private OnConfirmClickListener confirmListener;
	private OnCancelClickListener cancelListener;

	private ImageView subButton;
	private ImageView addButton;
	private TextView cancelButton;
	private TextView confirmButton;
	private EditText countEdit;
	/**
	 * Upper bound that the watcher clamps to; the lower bound is fixed at 1.
	 */
	private int maxNum;
	private int currentNum;

	public GoodsNumDialog(Context context, int currentNum, int maxNum) {
		super(context);
		this.context = context;
		this.currentNum = currentNum;
		this.maxNum = maxNum;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_cart_chane_goods_num_layout);
		setCanceledOnTouchOutside(false);

		// Views must be found before bindListeners uses them. The starting count is written before
		// the watcher is attached, so it is shown as given and is not clamped.
		initViews();
		initExtras();
		bindListeners();
	}

	private void bindListeners() {
		countEdit.addTextChangedListener(textWatcher);

		subButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Steps down by rewriting the text, and the watcher then handles the result; for
				// example, 1 becomes 0, which is reset to 1.
				int oldNum = Integer.parseInt(countEdit.getText().toString());
				int newNum = oldNum - 1;
				countEdit.setText(String.valueOf(newNum));
			}
		});
		addButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Steps up the same way; for example, with maxNum 5, the text 4 becomes 5, which
				// the watcher keeps at 5 while disabling plus.
				int oldNum = Integer.parseInt(countEdit.getText().toString());
				int newNum = oldNum + 1;
				countEdit.setText(String.valueOf(newNum));
			}
		});
		confirmButton.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reports the parsed count. Neither this handler nor the cancel handler dismisses
				// the dialog, so the callback has to do that if it is needed.
				if (confirmListener != null) {
					String countStr = countEdit.getText().toString();
					confirmListener.onConfirm(Integer.parseInt(countStr));
				}
			}
		});
		cancelButton.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cancelListener != null) {
					cancelListener.onCancel();
				}
			}
		});
	}

	private void initExtras() {
	}

	private void initViews() {
		Window dialogWindow = getWindow();
		if (dialogWindow != null) {
			dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
		}
		subButton = (ImageView) findViewById(R.id.sub);
		addButton = (ImageView) findViewById(R.id.add);
		cancelButton = (TextView) findViewById(R.id.cancel);
		confirmButton = (TextView) findViewById(R.id.confrom);
		countEdit = (EditText) findViewById(R.id.buy_conut);
		// When currentNum equals both 1 and maxNum, the second check runs last and leaves minus
		// enabled and plus disabled. Any other value keeps the enabled states from the layout.
		if (currentNum == 1) {
			subButton.setEnabled(false);
			addButton.setEnabled(true);
		}
		if (currentNum == maxNum) {
			subButton.setEnabled(true);
			addButton.setEnabled(false);
		}
		countEdit.setText(String.valueOf(currentNum));
		Editable etext = countEdit.getText();
		// Puts the cursor after the digits so that typing appends to them.
		Selection.setSelection(etext, etext.length());
	}

	public interface OnConfirmClickListener {

		public void onConfirm(int num);

	}

	public interface OnCancelClickListener {

		public void onCancel();

	}

	public void setNoOnclickListener(OnCancelClickListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	public void setYesOnclickListener(OnConfirmClickListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	/**
	 * A field rather than a local, so the watcher can refer to itself by name when it detaches
	 * around its own setText calls.
	 */
	TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

			// The watcher removes itself before setText and re-adds itself after, so its own edit
			// does not re-enter it. Empty text becomes 1. A value at or above maxNum is clamped to
			// maxNum with a toast, so stepping up to exactly maxNum also shows the toast. Zero or
			// negative values are reset to 1.
			if (TextUtils.isEmpty(s.toString())) {
				countEdit.removeTextChangedListener(textWatcher);
				addButton.setEnabled(true);
				subButton.setEnabled(false);
				countEdit.setText(String.valueOf(1));
				Editable etext = countEdit.getText();
				countEdit.setSelection(etext.length());
				countEdit.addTextChangedListener(textWatcher);
			} else if (Integer.parseInt(s.toString()) >= maxNum) {
				ToastUtils.showShortToast(context, "超过最大数了");
				countEdit.removeTextChangedListener(textWatcher);
				addButton.setEnabled(false);
				subButton.setEnabled(true);
				countEdit.setText(String.valueOf(maxNum));
				Editable etext = countEdit.getText();
				countEdit.setSelection(etext.length());
				countEdit.addTextChangedListener(textWatcher);
			} else if (Integer.parseInt(s.toString()) < 1) {
				countEdit.removeTextChangedListener(textWatcher);
				addButton.setEnabled(maxNum > 1);
				subButton.setEnabled(false);
				countEdit.setText(String.valueOf(1));
				Editable etext = countEdit.getText();
				countEdit.setSelection(etext.length());
				countEdit.addTextChangedListener(textWatcher);
			} else if (Integer.parseInt(s.toString()) == 1) {
				addButton.setEnabled(true);
				subButton.setEnabled(false);
				Editable etext = countEdit.getText();
				countEdit.setSelection(etext.length());
			} else {
				addButton.setEnabled(true);
				subButton.setEnabled(true);
				Editable etext = countEdit.getText();
				countEdit.setSelection(etext.length());
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};
}
