/*
 * Binds the views of AllMessageActivtiy: the constructor looks up each required view by id in
 * source and assigns it to the target's fields. It also routes back-button clicks to
 * target.onClick through a debouncing listener. unbind nulls those fields, detaches the listener
 * and forgets the target, so a second unbind throws IllegalStateException.
 */
package com.zenbelia.mall.feature.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.ProgressLogoView;

public class AllMessageActivtiy_ViewBinding<T extends AllMessageActivtiy> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener it set.
   */
  private View backView;

  @UiThread
  public AllMessageActivtiy_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing bt_back view is
    // reported against both.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = Utils.castView(view, R.id.bt_back, "field 'mBtBack'", Button.class);
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.load_Progress = Utils.findRequiredViewAsType(source, R.id.load_Progress, "field 'load_Progress'", ProgressLogoView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so this check rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtBack = null;
    target.mTvTitle = null;
    target.mRefresh = null;
    target.mRecycleview = null;
    target.load_Progress = null;

    // Removing the listener stops the view from keeping the target alive through the anonymous
    // class.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
