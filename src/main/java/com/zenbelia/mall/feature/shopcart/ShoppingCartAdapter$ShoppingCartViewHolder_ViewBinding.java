/*
 * Fills the twelve view fields of a cart row's view holder from its inflated layout, and clears
 * them again later. The constructor runs when the holder binds itself with Butter Knife and looks
 * up each view by id in the row. unbind nulls the same fields and then drops the holder reference,
 * so it can succeed only once.
 */
package com.zenbelia.mall.feature.shopcart;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.AddAndSubView;

/**
 * The target is kept so that unbind can reach the same holder's fields. It becomes null once
 * unbinding is done.
 */
public class ShoppingCartAdapter$ShoppingCartViewHolder_ViewBinding<T extends ShoppingCartAdapter.ShoppingCartViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShoppingCartAdapter$ShoppingCartViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the layout or the view has a different
    // type. The quoted field name goes into that error message.
    target.mCheckGood = Utils.findRequiredViewAsType(source, R.id.check_good, "field 'mCheckGood'", ImageView.class);
    target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'mGoodsImg'", ImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsNorms = Utils.findRequiredViewAsType(source, R.id.tv_goods_norms, "field 'mGoodsNorms'", TextView.class);
    target.mMarketPrice = Utils.findRequiredViewAsType(source, R.id.market_price, "field 'mMarketPrice'", TextView.class);
    target.mSellPrice = Utils.findRequiredViewAsType(source, R.id.sell_price, "field 'mSellPrice'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", ImageView.class);
    target.mGoodsCount = Utils.findRequiredViewAsType(source, R.id.goods_count, "field 'mGoodsCount'", TextView.class);
    // The cover is stored as a plain View, so it is looked up without a type check.
    target.mInvalidCover = Utils.findRequiredView(source, R.id.invalid_cover, "field 'mInvalidCover'");
    target.mAddAndSub = Utils.findRequiredViewAsType(source, R.id.add_sub, "field 'mAddAndSub'", AddAndSubView.class);
    target.mInvilidReason = Utils.findRequiredViewAsType(source, R.id.invilid_reason, "field 'mInvilidReason'", TextView.class);
    target.mGroupTips = Utils.findRequiredViewAsType(source, R.id.group_tips, "field 'mGroupTips'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mCheckGood = null;
    target.mGoodsImg = null;
    target.mGoodsName = null;
    target.mGoodsNorms = null;
    target.mMarketPrice = null;
    target.mSellPrice = null;
    target.mDelete = null;
    target.mGoodsCount = null;
    target.mInvalidCover = null;
    target.mAddAndSub = null;
    target.mInvilidReason = null;
    target.mGroupTips = null;
    this.target = null;
  }
}
