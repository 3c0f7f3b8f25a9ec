/*
 * Binds BindWXSuccessActivity's fields to views found in the given root. The back button, the top
 * image and the avatar image get debouncing click listeners that call the activity's onClick. The
 * title and name views are only assigned. unbind clears all five fields and the three listeners,
 * and throws IllegalStateException if called again after the bindings are cleared.
 */
package com.zenbelia.mall.feature.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class BindWXSuccessActivity_ViewBinding<T extends BindWXSuccessActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  private View viewImgTop;

  private View viewImgWx;

  @UiThread
  public BindWXSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = Utils.castView(view, R.id.bt_back, "field 'mBtBack'", Button.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_top, "field 'img_top' and method 'onClick'");
    target.img_top = Utils.castView(view, R.id.img_top, "field 'img_top'", ImageView.class);
    // Each clickable view is also stored in its own field, so unbind can detach exactly the
    // listeners set here.
    viewImgTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All three clickable views forward to the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.img_wx, "field 'img_wx' and method 'onClick'");
    target.img_wx = Utils.castView(view, R.id.img_wx, "field 'img_wx'", ImageView.class);
    viewImgWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name view is looked up last and gets no listener, so no extra reference to it is kept.
    target.tv_wx_name = Utils.findRequiredViewAsType(source, R.id.tv_wx_name, "field 'tv_wx_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled on the way out.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtBack = null;
    target.mTvTitle = null;
    target.img_top = null;
    target.img_wx = null;
    target.tv_wx_name = null;

    // Each stored view has its listener removed before its reference is dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewImgTop.setOnClickListener(null);
    viewImgTop = null;
    viewImgWx.setOnClickListener(null);
    viewImgWx = null;

    this.target = null;
  }
}
