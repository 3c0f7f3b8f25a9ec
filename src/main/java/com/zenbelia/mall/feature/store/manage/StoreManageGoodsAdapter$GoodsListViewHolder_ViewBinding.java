/*
 * Fills the goods-row holder's fields from the row layout: the image, name, price, stock, profit
 * and seller-count texts, three action containers, four action texts, and the tappable area that
 * opens goods details. The lookups happen once per holder, in the constructor, and unbind nulls
 * the same fourteen fields and then the target. No click listeners are set here; the adapter
 * attaches them on each bind, since they depend on the goods shown.
 */
package com.zenbelia.mall.feature.store.manage;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class StoreManageGoodsAdapter$GoodsListViewHolder_ViewBinding<T extends StoreManageGoodsAdapter.GoodsListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StoreManageGoodsAdapter$GoodsListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each call throws if the id is missing from the inflated row or the view is not of the
    // requested class, so a layout change is caught when the first row is created.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'goodsName'", TextView.class);
    target.goodsSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'goodsSalePrice'", TextView.class);
    target.goodsStock = Utils.findRequiredViewAsType(source, R.id.tv_goods_stock, "field 'goodsStock'", TextView.class);
    target.saleProfit = Utils.findRequiredViewAsType(source, R.id.tv_sale_profit, "field 'saleProfit'", TextView.class);
    target.userCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_user_count, "field 'userCount'", TextView.class);
    target.shangjia_layout = Utils.findRequiredViewAsType(source, R.id.ll_shangjia_layout, "field 'shangjia_layout'", LinearLayout.class);
    target.tuiguang_layout = Utils.findRequiredViewAsType(source, R.id.ll_tuiguang_layout, "field 'tuiguang_layout'", LinearLayout.class);
    target.tuijian_layout = Utils.findRequiredViewAsType(source, R.id.ll_tuijian_layout, "field 'tuijian_layout'", LinearLayout.class);
    target.shangjia = Utils.findRequiredViewAsType(source, R.id.tv_shangjia, "field 'shangjia'", TextView.class);
    target.tuiguang = Utils.findRequiredViewAsType(source, R.id.tv_tuiguang, "field 'tuiguang'", TextView.class);
    target.tuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tuijian'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'share'", TextView.class);
    // goGoodsDetils is typed as a plain View, so any widget kind may carry this id; only its
    // presence is checked.
    target.goGoodsDetils = Utils.findRequiredView(source, R.id.go_goods_detils, "field 'goGoodsDetils'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The nulling mirrors the constructor one for one; a field added above must also be cleared
    // here.
    target.goodsImg = null;
    target.goodsName = null;
    target.goodsSalePrice = null;
    target.goodsStock = null;
    target.saleProfit = null;
    target.userCount = null;
    target.shangjia_layout = null;
    target.tuiguang_layout = null;
    target.tuijian_layout = null;
    target.shangjia = null;
    target.tuiguang = null;
    target.tuijian = null;
    target.share = null;
    target.goGoodsDetils = null;

    this.target = null;
  }

}
