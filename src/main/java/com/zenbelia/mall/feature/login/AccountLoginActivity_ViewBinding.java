/*
 * Connects AccountLoginActivity to its login layout. The constructor finds eight views by id and
 * stores them in the activity's fields. It routes clicks on four of them (back, show/hide
 * password, find password and login) to the activity's single onClick. unbind nulls the fields,
 * removes the four listeners and then clears target, so it is valid once per binding.
 */
package com.zenbelia.mall.feature.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class AccountLoginActivity_ViewBinding<T extends AccountLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is also held here so that unbind can detach its listener after it has
   * already nulled the activity's fields.
   */
  private View viewBtBack;

  private View viewHideShowPwd;

  private View viewFindPassword;

  private View viewBtLogin;

  @UiThread
  public AccountLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException with the description text. castView likewise
    // throws if the found view is not of the requested class, for example if bt_back is a plain
    // TextView rather than a Button.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = Utils.castView(view, R.id.bt_back, "field 'mBtBack'", Button.class);
    viewBtBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgLoginTop = Utils.findRequiredViewAsType(source, R.id.img_login_top, "field 'mImgLoginTop'", ImageView.class);
    // The two EditTexts are only bound, not given listeners; reading the typed name and password
    // is left to the activity.
    target.mEtLoginName = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'mEtLoginName'", EditText.class);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hide_show_pwd, "field 'tv_hide_show_pwd' and method 'onClick'");
    target.tv_hide_show_pwd = Utils.castView(view, R.id.tv_hide_show_pwd, "field 'tv_hide_show_pwd'", TextView.class);
    viewHideShowPwd = view;
    // All four listeners call the same onClick, so the activity must branch on the id of v. The
    // debouncing base class swallows a second tap that comes right after the first, so a quick
    // double tap on bt_login yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_find_password, "field 'mTvLoginFindPassword' and method 'onClick'");
    target.mTvLoginFindPassword = Utils.castView(view, R.id.tv_login_find_password, "field 'mTvLoginFindPassword'", TextView.class);
    viewFindPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'mBtLogin' and method 'onClick'");
    target.mBtLogin = Utils.castView(view, R.id.bt_login, "field 'mBtLogin'", Button.class);
    viewBtLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtBack = null;
    target.mTvTitle = null;
    target.mImgLoginTop = null;
    target.mEtLoginName = null;
    target.mEtLoginPassword = null;
    target.tv_hide_show_pwd = null;
    target.mTvLoginFindPassword = null;
    target.mBtLogin = null;

    // The listeners capture target, so they are removed before the view references are dropped.
    // Otherwise the activity would remain reachable from its views.
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewHideShowPwd.setOnClickListener(null);
    viewHideShowPwd = null;
    viewFindPassword.setOnClickListener(null);
    viewFindPassword = null;
    viewBtLogin.setOnClickListener(null);
    viewBtLogin = null;

    this.target = null;
  }
}
