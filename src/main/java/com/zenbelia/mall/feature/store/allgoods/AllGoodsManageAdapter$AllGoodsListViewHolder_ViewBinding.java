/*
 * Connects one goods row holder to its inflated item view. The constructor finds each required
 * child by id and stores it in the holder's field, and unbind sets those fields back to null. The
 * holder reaches this through ButterKnife.bind when it is created, so every row layout must
 * contain all the ids listed.
 */
package com.zenbelia.mall.feature.store.allgoods;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class AllGoodsManageAdapter$AllGoodsListViewHolder_ViewBinding<T extends AllGoodsManageAdapter.AllGoodsListViewHolder>
    implements Unbinder {
  /**
   * Null once unbind has run; a later unbind call throws.
   */
  protected T target;

  /**
   * Each lookup throws with its description string if the id is missing. A layout without any one
   * of these views therefore fails when the holder is created, not later at bind time.
   */
  @UiThread
  public AllGoodsManageAdapter$AllGoodsListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsImgCover = Utils.findRequiredViewAsType(source, R.id.iv_goods_img_cover, "field 'goodsImgCover'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'goodsName'", TextView.class);
    target.goodsSalePrice = Utils.findRequiredViewAsType(source, R.id.sale_price, "field 'goodsSalePrice'", TextView.class);
    target.goodsStock = Utils.findRequiredViewAsType(source, R.id.tv_goods_stock, "field 'goodsStock'", TextView.class);
    target.saleProfit = Utils.findRequiredViewAsType(source, R.id.tv_sale_profit, "field 'saleProfit'", TextView.class);
    target.shangjia_layout = Utils.findRequiredViewAsType(source, R.id.ll_shangjia_layout, "field 'shangjia_layout'", LinearLayout.class);
    target.tuiguang_layout = Utils.findRequiredViewAsType(source, R.id.ll_tuiguang_layout, "field 'tuiguang_layout'", LinearLayout.class);
    target.tuijian_layout = Utils.findRequiredViewAsType(source, R.id.ll_tuijian_layout, "field 'tuijian_layout'", LinearLayout.class);
    target.shangjia = Utils.findRequiredViewAsType(source, R.id.tv_shangjia, "field 'shangjia'", TextView.class);
    target.tuiguang = Utils.findRequiredViewAsType(source, R.id.tv_tuiguang, "field 'tuiguang'", TextView.class);
    target.tuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tuijian'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'share'", TextView.class);
    // goGoodsDetils is bound as a plain View with no cast, and the adapter only sets a click
    // listener on it, so any view type in the layout works.
    target.goGoodsDetils = Utils.findRequiredView(source, R.id.go_goods_detils, "field 'goGoodsDetils'");
    target.mToolLayout = Utils.findRequiredViewAsType(source, R.id.ll_tool_layout, "field 'mToolLayout'", LinearLayout.class);
    target.userCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_user_count, "field 'userCount'", TextView.class);
  }

  /**
   * Clears all sixteen holder fields set by the constructor and then the target, so calling it
   * twice throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.goodsImg = null;
    target.goodsImgCover = null;
    target.goodsName = null;
    target.goodsSalePrice = null;
    target.goodsStock = null;
    target.saleProfit = null;
    target.shangjia_layout = null;
    target.tuiguang_layout = null;
    target.tuijian_layout = null;
    target.shangjia = null;
    target.tuiguang = null;
    target.tuijian = null;
    target.share = null;
    target.goGoodsDetils = null;
    target.mToolLayout = null;
    target.userCount = null;
    this.target = null;
  }
}
