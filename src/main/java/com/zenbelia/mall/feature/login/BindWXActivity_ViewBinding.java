/*
 * Wires BindWXActivity's annotated fields to views found in the given root. Clicks on the back and
 * bind views are routed into the activity's onClick through debouncing listeners. Both clickable
 * views are kept so unbind can detach their listeners. unbind then nulls the activity fields, and
 * a second call throws IllegalStateException.
 */
package com.zenbelia.mall.feature.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class BindWXActivity_ViewBinding<T extends BindWXActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  private View viewBind;

  @UiThread
  public BindWXActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and the method, so the error raised when this id is missing
    // from the layout points at what needed it.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = Utils.castView(view, R.id.bt_back, "field 'mBtBack'", Button.class);
    viewBack = view;
    // The debouncing listener filters back-to-back clicks before doClick runs, and the activity's
    // own guard adds a second filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tv_bind' and method 'onClick'");
    target.tv_bind = Utils.castView(view, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    viewBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this guard turns a repeated unbind into an
    // immediate error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtBack = null;
    target.mTvTitle = null;
    target.et_account = null;
    target.et_pwd = null;
    target.tv_bind = null;

    // Removing the listeners breaks the link from the views back to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBind.setOnClickListener(null);
    viewBind = null;

    this.target = null;
  }
}
