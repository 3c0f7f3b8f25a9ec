/*
 * Connects the screen's views to the target activity. The back button and the login-password and
 * pay-password rows are looked up by id, stored on the activity, and send their clicks to its
 * onClick. The title and the pay-password status text are only stored. The three clickable views
 * are also kept here, so unbind can remove their listeners after it has nulled the activity's
 * fields.
 */
package com.zenbelia.mall.feature.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class AccountSafeActivity_ViewBinding<T extends AccountSafeActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View loginPwdView;

  private View payPwdView;

  @UiThread
  public AccountSafeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = Utils.castView(view, R.id.bt_back, "field 'mBtBack'", Button.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_login_pwd, "field 'rl_login_pwd' and method 'onClick'");
    // castView checks that the row is a RelativeLayout, so a different layout type in the XML
    // fails here instead of later.
    target.rl_login_pwd = Utils.castView(view, R.id.rl_login_pwd, "field 'rl_login_pwd'", RelativeLayout.class);
    loginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_pwd, "field 'rl_pay_pwd' and method 'onClick'");
    target.rl_pay_pwd = Utils.castView(view, R.id.rl_pay_pwd, "field 'rl_pay_pwd'", RelativeLayout.class);
    payPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only looked up and stored; it gets no listener.
    target.tv_pay_pwd_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_pwd_status, "field 'tv_pay_pwd_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtBack = null;
    target.mTvTitle = null;
    target.rl_login_pwd = null;
    target.rl_pay_pwd = null;
    target.tv_pay_pwd_status = null;

    // Uses the saved views, since the activity's fields are already null at this point.
    backView.setOnClickListener(null);
    backView = null;
    loginPwdView.setOnClickListener(null);
    loginPwdView = null;
    payPwdView.setOnClickListener(null);
    payPwdView = null;

    this.target = null;
  }
}
