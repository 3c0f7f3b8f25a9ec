/*
 * Binds the fragment's six view fields from the inflated layout and clears them again on unbind.
 * The constructor looks up each id and throws if a view is missing or is not the expected type.
 * unbind nulls the fields and then the stored target.
 */
package com.zenbelia.mall.feature.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.CustomeRecyclerView;

public class DiscoverFragment_ViewBinding<T extends DiscoverFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DiscoverFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.ll_refresh_time = Utils.findRequiredViewAsType(source, R.id.ll_refresh_time, "field 'll_refresh_time'", LinearLayout.class);
    target.tv_refresh_time = Utils.findRequiredViewAsType(source, R.id.tv_refresh_time, "field 'tv_refresh_time'", TextView.class);
    target.tv_refresh_content = Utils.findRequiredViewAsType(source, R.id.tv_refresh_content, "field 'tv_refresh_content'", TextView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleview'", CustomeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null only at the end of the first unbind, so any later call throws instead of
    // touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.mRefresh = null;
    target.ll_refresh_time = null;
    target.tv_refresh_time = null;
    target.tv_refresh_content = null;
    target.mRecycleview = null;

    this.target = null;
  }
}
