/*
 * Attaches OrderPayActivity's views and click handling to a root view and later detaches them. The
 * constructor looks up each required view by id, casts it into the activity's fields, and gives
 * the back and operation buttons a DebouncingOnClickListener that forwards to the activity's
 * onClick. unbind reverses this and can run only once per binding.
 */
package com.zenbelia.mall.feature.orderpay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class OrderPayActivity_ViewBinding<T extends OrderPayActivity> implements Unbinder {
  protected T target;

  private View btBackView;

  private View btOperationView;

  @UiThread
  public OrderPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = Utils.castView(view, R.id.bt_back, "field 'mBtBack'", Button.class);
    // The button is kept here too so unbind can clear its listener without going through the
    // target's field.
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tv_countdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tv_countdown'", TextView.class);
    target.tv_payamout = Utils.findRequiredViewAsType(source, R.id.tv_payamout, "field 'tv_payamout'", TextView.class);
    target.recycleview_payway = Utils.findRequiredViewAsType(source, R.id.recycleview_payway, "field 'recycleview_payway'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_operation, "field 'mBtOperation' and method 'onClick'");
    target.mBtOperation = Utils.castView(view, R.id.bt_operation, "field 'mBtOperation'", Button.class);
    btOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by setting target to null.
    if (target == null)  throw new IllegalStateException("Bindings already cleared.");

    // Removing listeners drops the buttons' references back to the activity through the forwarding
    // listeners.
    btBackView.setOnClickListener(null);
    target.mBtBack = null;
    target.mTvTitle = null;
    target.tv_countdown = null;
    target.tv_payamout = null;
    target.recycleview_payway = null;
    btOperationView.setOnClickListener(null);
    target.mBtOperation = null;

    this.target = null;
  }
}
