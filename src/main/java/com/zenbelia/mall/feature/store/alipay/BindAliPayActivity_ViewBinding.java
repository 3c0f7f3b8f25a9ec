/*
 * Wires BindAliPayActivity's view fields to the views in its layout and routes clicks on the back,
 * fetch and save views to the activity's onClick. The constructor looks up each id in the source
 * view, and unbind later clears the same fields and listeners.
 */
package com.zenbelia.mall.feature.store.alipay;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class BindAliPayActivity_ViewBinding<T extends BindAliPayActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View btBackView;

  private View btnPhoneFetchView;

  private View tvSaveView;

  /**
   * Each required id must be present in source with the cast type; the three clickable views get
   * DebouncingOnClickListener wrappers that forward to target.onClick, which tells them apart by
   * view id.
   */
  @UiThread
  public BindAliPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_bind_alipay_account, "field 'etAccount'", EditText.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_bind_alipay_account_name, "field 'tvAccountName'", TextView.class);
    target.etAccountPhone = Utils.findRequiredViewAsType(source, R.id.et_bind_alipay_account_phone, "field 'etAccountPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_alipay_phone_fetch, "field 'btnPhoneFetch' and method 'onClick'");
    target.btnPhoneFetch = Utils.castView(view, R.id.btn_bind_alipay_phone_fetch, "field 'btnPhoneFetch'", TextView.class);
    btnPhoneFetchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tv_bind_phone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tv_bind_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btBack = null;
    target.tvTitle = null;
    target.etAccount = null;
    target.tvAccountName = null;
    target.etAccountPhone = null;
    target.btnPhoneFetch = null;
    target.tv_bind_phone = null;
    target.tv_save = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    btBackView.setOnClickListener(null);
    btBackView = null;
    btnPhoneFetchView.setOnClickListener(null);
    btnPhoneFetchView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    this.target = null;
  }
}
