/*
 * Looks up the fragment's list view and progress view by id in the source layout and stores them
 * in its fields; unbind nulls both and throws if it is called a second time.
 */
package com.zenbelia.mall.feature.goodfilter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.ProgressLogoView;

public class BrandFilterFragment_ViewBinding<T extends BrandFilterFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BrandFilterFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with the quoted description if the id is missing or names a view of another type.
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.load_Progress = Utils.findRequiredViewAsType(source, R.id.load_Progress, "field 'load_Progress'", ProgressLogoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleview = null;
    target.load_Progress = null;

    this.target = null;
  }
}
