/*
 * Binds an ImageViewViewHolder's goods image by id into its mGoodsImg field and nulls it on
 * unbind. Unbinding twice throws, since the target is cleared after the first call.
 */
package com.zenbelia.mall.feature.store.newmanage.must2bug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class StoreManageMustBuyGoodsAdapter$ImageViewViewHolder_ViewBinding<T extends StoreManageMustBuyGoodsAdapter.ImageViewViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StoreManageMustBuyGoodsAdapter$ImageViewViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Uses the same goods_img id as the brand-goods tile, here as the only bound view.
    target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'mGoodsImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGoodsImg = null;

    this.target = null;
  }
}
