/*
 * Connects ReSetLoginPwdActivity's annotated fields and onClick to views in the given layout. The
 * constructor finds each required view by id and casts it to the field's type. bt_back,
 * tv_hide_show_pwd and tv_save also get a DebouncingOnClickListener that passes the clicked view
 * to target.onClick, which switches on its id. unbind nulls all eight fields and throws if run a
 * second time.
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
import com.zenbelia.mall.widget.PasswordStrength;

public class ReSetLoginPwdActivity_ViewBinding<T extends ReSetLoginPwdActivity> implements Unbinder {
  /**
   * Bound activity. unbind clears it, and a null value marks the bindings as already released.
   */
  protected T target;

  private View backView;
  /**
   * The eye button that toggles password visibility.
   */
  private View eyeView;
  private View saveView;

  @UiThread
  public ReSetLoginPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing required view makes the lookup throw, and the description string names the field
    // and method.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = Utils.castView(view, R.id.bt_back, "field 'mBtBack'", Button.class);
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.et_orinal_pwd = Utils.findRequiredViewAsType(source, R.id.et_orinal_pwd, "field 'et_orinal_pwd'", EditText.class);
    target.et_new_pwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'et_new_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hide_show_pwd, "field 'tv_hide_show_pwd' and method 'onClick'");
    target.tv_hide_show_pwd = Utils.castView(view, R.id.tv_hide_show_pwd, "field 'tv_hide_show_pwd'", TextView.class);
    eyeView = view;
    // Clicks on the eye button reach the same onClick as back and save; the view id decides the
    // branch.
    eyeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // PasswordStrength is the custom bar the TextWatcher updates. The view in the layout must be
    // of that type or the cast fails.
    target.pwd_strength = Utils.findRequiredViewAsType(source, R.id.pwd_strength, "field 'pwd_strength'", PasswordStrength.class);
    target.et_new_pwd_again = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_again, "field 'et_new_pwd_again'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    saveView = view;
    saveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBtBack = null;
    target.mTvTitle = null;
    target.et_orinal_pwd = null;
    target.et_new_pwd = null;
    target.tv_hide_show_pwd = null;
    target.pwd_strength = null;
    target.et_new_pwd_again = null;
    target.tv_save = null;
    // Clearing target marks the binding as released and drops its hold on the activity.
    this.target = null;
  }
}
