/*
 * Wires SetPayPwdActivity to its layout. The constructor looks up each required view by id, stores
 * it in the matching activity field, and hooks the back and save views to the activity's onClick
 * through debouncing listeners. unbind undoes this once by clearing the fields and listeners, and
 * a second call throws.
 */
package com.zenbelia.mall.feature.paypassword;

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

public class SetPayPwdActivity_ViewBinding<T extends SetPayPwdActivity> implements Unbinder {
  protected T target;

  /**
   * The binding keeps its own references to the clicked views so unbind can still remove their
   * listeners after the activity's fields are set to null.
   */
  private View viewBtBack;

  private View viewTvSave;

  @UiThread
  public SetPayPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that needed this view, for the error
    // raised when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = Utils.castView(view, R.id.bt_back, "field 'mBtBack'", Button.class);
    viewBtBack = view;
    // DebouncingOnClickListener drops a tap that follows right after another, on top of the
    // activity's own DoubleClickGuard check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.et_original_pwd = Utils.findRequiredViewAsType(source, R.id.et_original_pwd, "field 'et_original_pwd'", EditText.class);
    target.et_new_pwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'et_new_pwd'", EditText.class);
    target.et_new_pwd_again = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_again, "field 'et_new_pwd_again'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    viewTvSave = view;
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
    // A null target means unbind already ran, so a second call is treated as a usage error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtBack = null;
    target.mTvTitle = null;
    target.et_original_pwd = null;
    target.et_new_pwd = null;
    target.et_new_pwd_again = null;
    target.tv_save = null;

    // Listeners are removed through the saved views because target.mBtBack and target.tv_save were
    // just set to null.
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;

    this.target = null;
  }
}
