/*
 * Binds every view of EditAddressActivity's layout into its fields. Clicks on the back button, the
 * right-hand text, the region row and the operation button all go to the activity's single
 * onClick, which dispatches on the view id. Each clickable view is also kept in a field of this
 * class so unbind can detach its listener before dropping every reference.
 */
package com.zenbelia.mall.feature.address;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class EditAddressActivity_ViewBinding<T extends EditAddressActivity> implements Unbinder {
    protected T target;

    /**
     * There is one field per view that gets a listener here; the title and the three edit fields
     * need none because nothing is attached to them.
     */
    private View backView;
    private View rightTextView;
    private View provinceView;
    private View operationView;

    @UiThread
    public EditAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView throws with a message naming both the field and onClick when the id is
        // missing, and castView then checks the type.
        View backBtn = Utils.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
        target.mBtBack = Utils.castView(backBtn, R.id.bt_back, "field 'mBtBack'", Button.class);
        backView = backBtn;
        // Debouncing drops clicks until the current one has been handled, in addition to the
        // DoubleClickGuard check inside onClick.
        backBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View rightText = Utils.findRequiredView(source, R.id.tv_right_text, "field 'mTvRightText' and method 'onClick'");
        target.mTvRightText = Utils.castView(rightText, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
        rightTextView = rightText;
        rightText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        // The region TextView is both a field and a click target, which is how a tap on it opens
        // the region loading.
        View provinceBtn = Utils.findRequiredView(source, R.id.tv_province, "field 'mTvProvince' and method 'onClick'");
        target.mTvProvince = Utils.castView(provinceBtn, R.id.tv_province, "field 'mTvProvince'", TextView.class);
        provinceView = provinceBtn;
        provinceBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mAddressDetils = Utils.findRequiredViewAsType(source, R.id.address_detils, "field 'mAddressDetils'", EditText.class);
        View operationBtn = Utils.findRequiredView(source, R.id.bt_operation, "field 'mBtOperation' and method 'onClick'");
        target.mBtOperation = Utils.castView(operationBtn, R.id.bt_operation, "field 'mBtOperation'", TextView.class);
        operationView = operationBtn;
        operationBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Each listener is removed before its reference is nulled, so these views no longer call
        // into the activity after unbind.
        backView.setOnClickListener(null);
        backView = null;
        rightTextView.setOnClickListener(null);
        rightTextView = null;
        provinceView.setOnClickListener(null);
        provinceView = null;
        operationView.setOnClickListener(null);
        operationView = null;
        target = null;
    }
}
