/*
 * Connects UnBindWxActivity's annotated fields to views in a given root view and routes clicks on
 * the back button and the unbind text to the activity's onClick. The constructor looks up each
 * view by id, casts it and stores it on the target. unbind reverses this by clearing the fields
 * and listeners. It may be called only once.
 */
package com.zenbelia.mall.feature.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class UnBindWxActivity_ViewBinding<T extends UnBindWxActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View btBackView;
  private View unbindView;

  @UiThread
  public UnBindWxActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = Utils.castView(view, R.id.bt_back, "field 'mBtBack'", Button.class);
    btBackView = view;
    btBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.img_wx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'img_wx'", ImageView.class);
    target.tv_wx_name = Utils.findRequiredViewAsType(source, R.id.tv_wx_name, "field 'tv_wx_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_unbind, "field 'tv_unbind' and method 'onClick'");
    target.tv_unbind = Utils.castView(view, R.id.tv_unbind, "field 'tv_unbind'", TextView.class);
    unbindView = view;
    unbindView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtBack = null;
    target.mTvTitle = null;
    target.img_wx = null;
    target.tv_wx_name = null;
    target.tv_unbind = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    btBackView.setOnClickListener(null);
    btBackView = null;
    unbindView.setOnClickListener(null);
    unbindView = null;

    this.target = null;
  }
}
