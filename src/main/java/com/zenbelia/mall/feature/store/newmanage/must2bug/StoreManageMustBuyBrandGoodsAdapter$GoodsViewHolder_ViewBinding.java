/*
 * Wires a GoodsViewHolder to its tile layout. The constructor looks up the image, name, price and
 * more views by id and stores them in the holder's fields. unbind clears those fields so the
 * holder no longer holds the views.
 */
package com.zenbelia.mall.feature.store.newmanage.must2bug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class StoreManageMustBuyBrandGoodsAdapter$GoodsViewHolder_ViewBinding<T extends StoreManageMustBuyBrandGoodsAdapter.GoodsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StoreManageMustBuyBrandGoodsAdapter$GoodsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'mGoodsImg'", ImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGoodsImg = null;
    target.mGoodsName = null;
    target.mGoodsPrice = null;
    target.mMore = null;

    // Dropping the target last lets the null check above detect repeated calls.
    this.target = null;
  }
}
