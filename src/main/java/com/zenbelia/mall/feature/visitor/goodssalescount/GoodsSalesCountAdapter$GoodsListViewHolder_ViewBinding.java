/*
 * Fills a GoodsListViewHolder's image, name and sales views from an inflated item view, and sets
 * them to null again on unbind. Every lookup is required, so a missing id or a view of the wrong
 * type fails during construction with the quoted field description.
 */
package com.zenbelia.mall.feature.visitor.goodssalescount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class GoodsSalesCountAdapter$GoodsListViewHolder_ViewBinding<T extends GoodsSalesCountAdapter.GoodsListViewHolder>
    implements Unbinder {

  protected T target;

  @UiThread
  public GoodsSalesCountAdapter$GoodsListViewHolder_ViewBinding(T target, View view) {
    this.target = target;

    target.mGoodsImg = Utils.findRequiredViewAsType(view, R.id.goods_img, "field 'mGoodsImg'", ImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(view, R.id.goods_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsSales = Utils.findRequiredViewAsType(view, R.id.goods_sales, "field 'mGoodsSales'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Null here means the bindings were already cleared, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGoodsImg = null;
    target.mGoodsName = null;
    target.mGoodsSales = null;

    this.target = null;
  }
}
