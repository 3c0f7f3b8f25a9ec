/*
 * Connects LoginPwdVertityActivity's annotated fields and its onClick handler to views in the
 * given layout. The constructor looks up each required id and casts it to the field's type. For
 * bt_back, tv_find and tv_sure it also attaches a DebouncingOnClickListener that forwards the
 * clicked view to target.onClick. unbind clears the fields again and may be called only once.
 */
package com.zenbelia.mall.feature.loginpwd;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class LoginPwdVertityActivity_ViewBinding<T extends LoginPwdVertityActivity> implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * References to the three clickable views, held separately from the target's fields.
   */
  private View backView;
  private View findView;
  private View sureView;

  @UiThread
  public LoginPwdVertityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up and then cast in two steps because the same view serves both the field and the
    // click listener. The description string names the field and method in the error thrown when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = Utils.castView(view, R.id.bt_back, "field 'mBtBack'", Button.class);
    backView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before onClick runs its own
    // DoubleClickGuard check.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_find, "field 'tv_find' and method 'onClick'");
    target.tv_find = Utils.castView(view, R.id.tv_find, "field 'tv_find'", TextView.class);
    findView = view;
    findView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // et_security_code is bound as a TextView, matching the field's declared type.
    target.et_security_code = Utils.findRequiredViewAsType(source, R.id.et_security_code, "field 'et_security_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    sureView = view;
    sureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBtBack = null;
    target.mTvTitle = null;
    target.et_phone = null;
    target.tv_find = null;
    target.et_security_code = null;
    target.tv_sure = null;
    this.target = null;
  }
}
