/*
 * Binds an ImageViewViewHolder of the featured-brand adapter. The brand image and the nested
 * RecyclerView are looked up by id into its fields. unbind nulls both and then the target, so a
 * second unbind throws.
 */
package com.zenbelia.mall.feature.store.newmanage.must2bug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class StoreManageMustBuyJingPinBrandAdapter$ImageViewViewHolder_ViewBinding<T extends StoreManageMustBuyJingPinBrandAdapter.ImageViewViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StoreManageMustBuyJingPinBrandAdapter$ImageViewViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    target.mBrandImg = Utils.findRequiredViewAsType(source, R.id.brand_img, "field 'mBrandImg'", ImageView.class);
    // The nested list is required too, so a layout without recyclerView fails here at bind time.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBrandImg = null;
    target.mRecycleView = null;

    this.target = null;
  }
}
