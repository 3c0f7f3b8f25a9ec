/*
 * Sets SplashActivity's ivSplash and mAllStateView to their views in a source view, failing at
 * once if either id is missing or has the wrong type, and sets both to null on unbind. Because
 * unbind also drops the target reference, a second unbind throws IllegalStateException.
 */
package com.zenbelia.mall.feature.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.AllStateView;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SplashActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
    target.mAllStateView = Utils.findRequiredViewAsType(source, R.id.allStateView, "field 'mAllStateView'", AllStateView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSplash = null;
    target.mAllStateView = null;

    this.target = null;
  }
}
