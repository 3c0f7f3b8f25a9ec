/*
 * Finds each view of TiXianActivity by id in source, casts it to its field's type and stores it in
 * the activity. The back button and the submit text also get debounced click listeners that
 * forward to the activity's onClick. unbind clears the fields and listeners and may run only once.
 */
package com.zenbelia.mall.feature.tixian;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

/**
 * Binds the views and click handlers of TiXianActivity. The clickable views are kept so unbind
 * can detach their listeners.
 */
public class TiXianActivity_ViewBinding<T extends TiXianActivity> implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  protected T target;

  private View btBackView;

  private View tvSubmitView;

  @UiThread
  public TiXianActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names the field and method so a missing view fails with a readable message.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    btBackView = view;
    // The debouncing listener drops further clicks that arrive before the previous one has been
    // handled, which keeps a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_tixian_max, "field 'tvMax'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_tixian_amount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_tixian_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_tixian_result, "field 'tvResult'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btBack = null;
    target.tvTitle = null;
    target.tvMax = null;
    target.etAmount = null;
    target.tvSubmit = null;
    target.tvResult = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    btBackView.setOnClickListener(null);
    btBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
