/*
 * Wires SetPayPwdFirstStepActivity to its layout. The constructor looks up each required view by
 * id into the activity's fields and hooks the back, resend and confirm views to its onClick
 * through debouncing listeners. unbind nulls the fields, detaches the three listeners and clears
 * the target, so it can run only once.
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

public class SetPayPwdFirstStepActivity_ViewBinding<T extends SetPayPwdFirstStepActivity> implements Unbinder {
  protected T target;

  /**
   * The views that carry click listeners are held here because unbind nulls the activity's own
   * fields before detaching the listeners.
   */
  private View viewBtBack;

  private View viewTvFind;

  private View viewTvSure;

  @UiThread
  public SetPayPwdFirstStepActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate calls because the same view both fills mBtBack and receives the
    // listener.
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
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // tv_find is bound the same way, and its clicks reach onClick, where canResend decides whether
    // a new SMS is sent.
    view = Utils.findRequiredView(source, R.id.tv_find, "field 'tv_find' and method 'onClick'");
    target.tv_find = Utils.castView(view, R.id.tv_find, "field 'tv_find'", TextView.class);
    viewTvFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The code field only needs a lookup because it has no click handler.
    target.et_security_code = Utils.findRequiredViewAsType(source, R.id.et_security_code, "field 'et_security_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    viewTvSure = view;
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
    // A second unbind finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtBack = null;
    target.mTvTitle = null;
    target.tv_phone = null;
    target.tv_find = null;
    target.et_security_code = null;
    target.tv_sure = null;

    // Detaching the listeners removes the path from each view back to the activity through target.
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewTvFind.setOnClickListener(null);
    viewTvFind = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;

    this.target = null;
  }
}
