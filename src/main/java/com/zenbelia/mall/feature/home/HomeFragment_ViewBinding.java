/*
 * Binds the fragment's grid and refresh layout by id when the view is created, and nulls them on
 * unbind, which throws if called twice.
 */
package com.zenbelia.mall.feature.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required, so a layout without either id fails at bind time rather than
    // later in initData.
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null only at the end of unbind, so a second call stops at this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvHome = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
