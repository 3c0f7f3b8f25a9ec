/*
 * Connects the hot-sale brand row holder's seven view fields to views in the row and clears them
 * on unbind. The constructor resolves each id with Utils.findRequiredViewAsType, so a row layout
 * lacking one of these ids, or holding it as another view type, fails when the holder is built
 * rather than at first use in onBindViewHolder. unbind nulls the same seven fields in turn and
 * then the target, and throws IllegalStateException when called a second time.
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

public class StoreManageMustBuyAdapter$NormalViewHolder_ViewBinding<T extends StoreManageMustBuyAdapter.NormalViewHolder> implements Unbinder {
   protected T target;

   @UiThread
   public StoreManageMustBuyAdapter$NormalViewHolder_ViewBinding(T target, View source) {
      this.target = target;
      target.mHotSaleTtile = Utils.findRequiredViewAsType(source, R.id.hot_sale_title, "field 'mHotSaleTtile'", ImageView.class);
      target.mBrandImg = Utils.findRequiredViewAsType(source, R.id.brand_img, "field 'mBrandImg'", ImageView.class);
      target.mBrandLayout = Utils.findRequiredViewAsType(source, R.id.brand_layout, "field 'mBrandLayout'", LinearLayout.class);
      target.mBrandLogo = Utils.findRequiredViewAsType(source, R.id.brand_logo, "field 'mBrandLogo'", ImageView.class);
      target.mBrandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'mBrandName'", TextView.class);
      // This RecyclerView holds the horizontal list of one brand's goods that the adapter attaches
      // on every bind of the row.
      target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycleView'", RecyclerView.class);
      target.mBrandImgLayout = Utils.findRequiredViewAsType(source, R.id.brand_img_layout, "field 'mBrandImgLayout'", LinearLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // A null target here means unbind already ran on this binding.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.mHotSaleTtile = null;
         target.mBrandImg = null;
         target.mBrandLayout = null;
         target.mBrandLogo = null;
         target.mBrandName = null;
         target.mRecycleView = null;
         target.mBrandImgLayout = null;
         this.target = null;
      }
   }
}
