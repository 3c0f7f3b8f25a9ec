/*
 * Fills the header holder's fifteen view fields from the inflated header row and clears them on
 * unbind. The constructor looks up each id in source with Utils.findRequiredViewAsType and stores
 * the typed view on the target. The fields form four sections (goods, brand, shop-owner, country),
 * each with a container, a title image and a nested RecyclerView, plus the empty-state text, its
 * follow link and the all-country link. unbind is meant to run once per binding: it nulls every
 * field it set, then drops the target reference.
 */
package com.zenbelia.mall.feature.store.newmanage.must2bug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class StoreManageMustBuyAdapter$HeaderViewHolder_ViewBinding<T extends StoreManageMustBuyAdapter.HeaderViewHolder> implements Unbinder {
   protected T target;

   @UiThread
   public StoreManageMustBuyAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
      // The target is stored before any lookup; if one lookup throws, the constructor fails and no
      // binding is returned, though fields set before it stay on the target.
      this.target = target;
      target.mGoodsRecommendLayout = Utils.findRequiredViewAsType(source, R.id.goods_recommend_layout, "field 'mGoodsRecommendLayout'", LinearLayout.class);
      target.mGoodsRecommendTitleImg = Utils.findRequiredViewAsType(source, R.id.goods_recommend_img, "field 'mGoodsRecommendTitleImg'", ImageView.class);
      target.mGoodsRecommendRecycle = Utils.findRequiredViewAsType(source, R.id.goods_recommend_recycleview, "field 'mGoodsRecommendRecycle'", RecyclerView.class);
      target.mBrandRecommendLayout = Utils.findRequiredViewAsType(source, R.id.brand_recommend_layout, "field 'mBrandRecommendLayout'", LinearLayout.class);
      target.mBrandRecommendTitleImg = Utils.findRequiredViewAsType(source, R.id.brand_recommend_img, "field 'mBrandRecommendTitleImg'", ImageView.class);
      target.mBrandRecommendRecycle = Utils.findRequiredViewAsType(source, R.id.brand_recommend_recycleview, "field 'mBrandRecommendRecycle'", RecyclerView.class);
      target.mShoperRecommendLayout = Utils.findRequiredViewAsType(source, R.id.shoper_recommend_layout, "field 'mShoperRecommendLayout'", LinearLayout.class);
      target.mShoperRecommendTitleImg = Utils.findRequiredViewAsType(source, R.id.shoper_recommend_img, "field 'mShoperRecommendTitleImg'", ImageView.class);
      target.mShoperRecommendRecycle = Utils.findRequiredViewAsType(source, R.id.shoper_recommend_recycleview, "field 'mShoperRecommendRecycle'", RecyclerView.class);
      // mRecommendNull and mGoCheckGoods are the empty-state pair the adapter shows in place of
      // the shop-owner list when that list has no items.
      target.mRecommendNull = Utils.findRequiredViewAsType(source, R.id.recommend_null, "field 'mRecommendNull'", TextView.class);
      target.mGoCheckGoods = Utils.findRequiredViewAsType(source, R.id.go_check_goods, "field 'mGoCheckGoods'", TextView.class);
      target.mCountryRecommendLayout = Utils.findRequiredViewAsType(source, R.id.country_layout, "field 'mCountryRecommendLayout'", LinearLayout.class);
      target.mCountryRecommendTitleImg = Utils.findRequiredViewAsType(source, R.id.country_img, "field 'mCountryRecommendTitleImg'", ImageView.class);
      target.mCountryRecommendRecycle = Utils.findRequiredViewAsType(source, R.id.country_recycleview, "field 'mCountryRecommendRecycle'", RecyclerView.class);
      target.mAllCountry = Utils.findRequiredViewAsType(source, R.id.all_country, "field 'mAllCountry'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails loudly instead of passing
      // silently.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.mGoodsRecommendLayout = null;
         target.mGoodsRecommendTitleImg = null;
         target.mGoodsRecommendRecycle = null;
         target.mBrandRecommendLayout = null;
         target.mBrandRecommendTitleImg = null;
         target.mBrandRecommendRecycle = null;
         target.mShoperRecommendLayout = null;
         target.mShoperRecommendTitleImg = null;
         target.mShoperRecommendRecycle = null;
         target.mRecommendNull = null;
         target.mGoCheckGoods = null;
         target.mCountryRecommendLayout = null;
         target.mCountryRecommendTitleImg = null;
         target.mCountryRecommendRecycle = null;
         target.mAllCountry = null;
         // Clearing the target last leaves this binding object unusable; the holder's fields are
         // already null at this point.
         this.target = null;
      }
   }
}
