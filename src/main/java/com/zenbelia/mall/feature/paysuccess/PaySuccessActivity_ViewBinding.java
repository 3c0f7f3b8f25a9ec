/*
 * Binds PaySuccessActivity's four annotated fields to views found under a source view. Three of
 * those views get click listeners that forward to the activity's onClick. The class keeps its own
 * references to those three views so that unbind can detach their listeners. unbind also nulls the
 * target's fields, so it may run only once.
 */
package com.zenbelia.mall.feature.paysuccess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear this view's listener; the same applies to the two fields below.
   */
  private View backView;

  private View homeView;

  private View orderDetailsView;

  @UiThread
  public PaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // a layout change shows up at bind time rather than on a later click.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = Utils.castView(view, R.id.bt_back, "field 'mBtBack'", Button.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, ahead of the
    // activity's own DoubleClickGuard check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title is only assigned, so it gets no listener and no saved view reference.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tv_home' and method 'onClick'");
    target.tv_home = Utils.castView(view, R.id.tv_home, "field 'tv_home'", TextView.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderdetails, "field 'tv_orderdetails' and method 'onClick'");
    target.tv_orderdetails = Utils.castView(view, R.id.tv_orderdetails, "field 'tv_orderdetails'", TextView.class);
    orderDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtBack = null;
    target.mTvTitle = null;
    target.tv_home = null;
    target.tv_orderdetails = null;

    // Removing each listener also drops the anonymous listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    orderDetailsView.setOnClickListener(null);
    orderDetailsView = null;

    this.target = null;
  }
}
