/*
 * Assigns LoginActivity's seven annotated view fields from the given root. Four of them get
 * debouncing click listeners that forward to the activity's onClick: the password toggle, the
 * find-password link, the login button and the WeChat area. The image and the two text inputs are
 * only looked up. unbind reverses all of this: it nulls every field, removes the four listeners,
 * drops the stored views and clears target, so a second call hits the IllegalStateException guard.
 */
package com.zenbelia.mall.feature.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * One stored reference per clickable view, kept only so unbind can remove its listener.
   */
  private View viewHideShowPwd;

  private View viewFindPassword;

  private View viewLogin;

  private View viewWxLogin;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views without click handling use the typed lookup directly and keep no extra reference.
    target.mImgLoginTop = Utils.findRequiredViewAsType(source, R.id.img_login_top, "field 'mImgLoginTop'", ImageView.class);
    target.mEtLoginName = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'mEtLoginName'", EditText.class);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    // The untyped result of findRequiredView is needed for the listener, and castView then gives
    // the typed value for the field.
    view = Utils.findRequiredView(source, R.id.tv_hide_show_pwd, "field 'tv_hide_show_pwd' and method 'onClick'");
    target.tv_hide_show_pwd = Utils.castView(view, R.id.tv_hide_show_pwd, "field 'tv_hide_show_pwd'", TextView.class);
    viewHideShowPwd = view;
    // The debouncing listener filters back-to-back clicks before doClick runs, and the activity's
    // DoubleClickGuard check adds a second filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_find_password, "field 'mTvLoginFindPassword' and method 'onClick'");
    target.mTvLoginFindPassword = Utils.castView(view, R.id.tv_login_find_password, "field 'mTvLoginFindPassword'", TextView.class);
    viewFindPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'mBtLogin' and method 'onClick'");
    target.mBtLogin = Utils.castView(view, R.id.bt_login, "field 'mBtLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_login, "field 'mLlWxLogin' and method 'onClick'");
    target.mLlWxLogin = Utils.castView(view, R.id.ll_wx_login, "field 'mLlWxLogin'", LinearLayout.class);
    viewWxLogin = view;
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
    // target is nulled at the end, so a repeated unbind fails here at once instead of touching
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgLoginTop = null;
    target.mEtLoginName = null;
    target.mEtLoginPassword = null;
    target.tv_hide_show_pwd = null;
    target.mTvLoginFindPassword = null;
    target.mBtLogin = null;
    target.mLlWxLogin = null;

    // Removing the listeners breaks the link from the views back to the activity once it is
    // unbound.
    viewHideShowPwd.setOnClickListener(null);
    viewHideShowPwd = null;
    viewFindPassword.setOnClickListener(null);
    viewFindPassword = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewWxLogin.setOnClickListener(null);
    viewWxLogin = null;

    this.target = null;
  }
}
