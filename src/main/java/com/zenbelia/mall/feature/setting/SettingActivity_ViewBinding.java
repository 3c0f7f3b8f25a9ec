/*
 * Connects SettingActivity's annotated fields and its onClick method to views in the given layout
 * root. The constructor looks up each required view by id, casts it to the field's type and stores
 * it on the target; for each clickable view it also keeps a private reference and installs a
 * listener that passes the view to target.onClick. unbind reverses this by clearing the target's
 * view fields, removing each stored listener and dropping the target, so a second unbind throws.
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

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * Each view field below keeps one clickable view so unbind can still remove its listener after
   * the target's own field has been nulled.
   */
  private View viewBtBack;

  private View viewRlWx;

  private View viewRlAddress;

  private View viewRlLoginPwd;

  private View viewRlPayPwd;

  private View viewRlFindPwdPwd;

  private View viewRlMsgNotice;

  private View viewRlCookie;

  private View viewRlAbout;

  private View viewTvExit;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout, so every
    // bound id must exist in the inflated content view.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = Utils.castView(view, R.id.bt_back, "field 'mBtBack'", Button.class);
    viewBtBack = view;
    // The debouncing base class filters repeated clicks before calling doClick, which hands the
    // clicked view to the single switch in SettingActivity.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The title has no click handler, so it gets a typed lookup only, with no listener and no
    // stored view.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rl_wx' and method 'onClick'");
    target.rl_wx = Utils.castView(view, R.id.rl_wx, "field 'rl_wx'", RelativeLayout.class);
    viewRlWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_wx_bind_status = Utils.findRequiredViewAsType(source, R.id.tv_wx_bind_status, "field 'tv_wx_bind_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'onClick'");
    target.rl_address = Utils.castView(view, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_pwd, "field 'rl_login_pwd' and method 'onClick'");
    target.rl_login_pwd = Utils.castView(view, R.id.rl_login_pwd, "field 'rl_login_pwd'", RelativeLayout.class);
    viewRlLoginPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_pwd, "field 'rl_pay_pwd' and method 'onClick'");
    target.rl_pay_pwd = Utils.castView(view, R.id.rl_pay_pwd, "field 'rl_pay_pwd'", RelativeLayout.class);
    viewRlPayPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_pay_pwd_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_pwd_status, "field 'tv_pay_pwd_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_find_pwd_pwd, "field 'rl_find_pwd_pwd' and method 'onClick'");
    target.rl_find_pwd_pwd = Utils.castView(view, R.id.rl_find_pwd_pwd, "field 'rl_find_pwd_pwd'", RelativeLayout.class);
    viewRlFindPwdPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg_notice, "field 'rl_msg_notice' and method 'onClick'");
    target.rl_msg_notice = Utils.castView(view, R.id.rl_msg_notice, "field 'rl_msg_notice'", RelativeLayout.class);
    viewRlMsgNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Both notice text views are display-only and bound without listeners.
    target.tv_msg_notice = Utils.findRequiredViewAsType(source, R.id.tv_msg_notice, "field 'tv_msg_notice'", TextView.class);
    target.tv_msg_desc = Utils.findRequiredViewAsType(source, R.id.tv_msg_desc, "field 'tv_msg_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cookie, "field 'rl_cookie' and method 'onClick'");
    target.rl_cookie = Utils.castView(view, R.id.rl_cookie, "field 'rl_cookie'", RelativeLayout.class);
    viewRlCookie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The cache-size label is display-only; loadCacheSize and clearCache write to it once this
    // assignment has run.
    target.tv_cookie = Utils.findRequiredViewAsType(source, R.id.tv_cookie, "field 'tv_cookie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rl_about' and method 'onClick'");
    target.rl_about = Utils.castView(view, R.id.rl_about, "field 'rl_about'", RelativeLayout.class);
    viewRlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tv_exit' and method 'onClick'");
    target.tv_exit = Utils.castView(view, R.id.tv_exit, "field 'tv_exit'", TextView.class);
    viewTvExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtBack = null;
    target.mTvTitle = null;
    target.rl_wx = null;
    target.tv_wx_bind_status = null;
    target.rl_address = null;
    target.rl_login_pwd = null;
    target.rl_pay_pwd = null;
    target.tv_pay_pwd_status = null;
    target.rl_find_pwd_pwd = null;
    target.rl_msg_notice = null;
    target.tv_msg_notice = null;
    target.tv_msg_desc = null;
    target.rl_cookie = null;
    target.tv_cookie = null;
    target.rl_about = null;
    target.tv_exit = null;

    // Listeners are removed so the views no longer hold the activity through the forwarding
    // listeners.
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewRlWx.setOnClickListener(null);
    viewRlWx = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewRlLoginPwd.setOnClickListener(null);
    viewRlLoginPwd = null;
    viewRlPayPwd.setOnClickListener(null);
    viewRlPayPwd = null;
    viewRlFindPwdPwd.setOnClickListener(null);
    viewRlFindPwdPwd = null;
    viewRlMsgNotice.setOnClickListener(null);
    viewRlMsgNotice = null;
    viewRlCookie.setOnClickListener(null);
    viewRlCookie = null;
    viewRlAbout.setOnClickListener(null);
    viewRlAbout = null;
    viewTvExit.setOnClickListener(null);
    viewTvExit = null;

    // Clearing target last is what makes any later unbind call throw.
    this.target = null;
  }
}
