/*
 * Fills a list-row holder's view fields from the inflated list item and nulls them on unbind.
 * Besides the views the grid cell also has, it looks up the check area and icon, the dealer price
 * and the stock text. The holder constructor reaches this through ButterKnife.bind, so the list
 * item layout must contain every id looked up here, including the check area the row's bind never
 * changes. Unbind may run only once per binding.
 */
package com.zenbelia.mall.feature.store.newmanage.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class StoreManageGoodsAdapter$GoodsListViewHolder_ViewBinding<T extends StoreManageGoodsAdapter.GoodsListViewHolder> implements
        Unbinder {
    /**
     * The holder being bound. It is null after unbind, and that is how a repeated unbind is
     * recognised.
     */
    protected T target;

    @UiThread
    public StoreManageGoodsAdapter$GoodsListViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup fails with an error naming the field if the id is missing from source or
        // the view's class doesn't match. The list layout therefore needs both check ids even
        // though the row's bind leaves them alone.
        target.checkLayout = Utils.findRequiredViewAsType(source, R.id.check_layout, "field 'checkLayout'", LinearLayout.class);
        target.checkGoods = Utils.findRequiredViewAsType(source, R.id.check_good, "field 'checkGoods'", ImageView.class);
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'goodsImg'", ImageView.class);
        target.goodsImgCover = Utils.findRequiredViewAsType(source, R.id.iv_goods_img_cover, "field 'goodsImgCover'", ImageView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'goodsName'", TextView.class);
        target.goodsSalePrice = Utils.findRequiredViewAsType(source, R.id.sale_price, "field 'goodsSalePrice'", TextView.class);
        // Dealer price and stock are list-only views. The grid binding has no such lookups, so the
        // grid layout need not contain these ids.
        target.goodsDealerPrice = Utils.findRequiredViewAsType(source, R.id.dealer_price, "field 'goodsDealerPrice'", TextView.class);
        target.goodsStock = Utils.findRequiredViewAsType(source, R.id.tv_goods_stock, "field 'goodsStock'", TextView.class);
        target.saleProfit = Utils.findRequiredViewAsType(source, R.id.sale_profit, "field 'saleProfit'", TextView.class);
        target.shangjia_layout = Utils.findRequiredViewAsType(source, R.id.ll_shangjia_layout, "field 'shangjia_layout'", LinearLayout.class);
        target.tuiguang_layout = Utils.findRequiredViewAsType(source, R.id.ll_tuiguang_layout, "field 'tuiguang_layout'", LinearLayout.class);
        target.tuijian_layout = Utils.findRequiredViewAsType(source, R.id.ll_tuijian_layout, "field 'tuijian_layout'", LinearLayout.class);
        target.share_layout = Utils.findRequiredViewAsType(source, R.id.ll_share_layout, "field 'share_layout'", LinearLayout.class);
        target.shangjia = Utils.findRequiredViewAsType(source, R.id.tv_shangjia, "field 'shangjia'", ImageView.class);
        target.tuiguang = Utils.findRequiredViewAsType(source, R.id.tv_tuiguang, "field 'tuiguang'", ImageView.class);
        target.tuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tuijian'", ImageView.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'share'", ImageView.class);
        // Fetched as a plain View because the holder declares it as View. Only a click listener is
        // attached to it, so its widget type doesn't matter.
        target.goGoodsDetils = Utils.findRequiredView(source, R.id.go_goods_detils, "field 'goGoodsDetils'");
        target.mToolLayout = Utils.findRequiredViewAsType(source, R.id.ll_tool_layout, "field 'mToolLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, since target was set to null at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.checkLayout = null;
        target.checkGoods = null;
        target.goodsImg = null;
        target.goodsImgCover = null;
        target.goodsName = null;
        target.goodsSalePrice = null;
        target.goodsDealerPrice = null;
        target.goodsStock = null;
        target.saleProfit = null;
        target.shangjia_layout = null;
        target.tuiguang_layout = null;
        target.tuijian_layout = null;
        target.share_layout = null;
        target.shangjia = null;
        target.tuiguang = null;
        target.tuijian = null;
        target.share = null;
        target.goGoodsDetils = null;
        target.mToolLayout = null;

        // Cleared after the fields so the guard above catches any repeat call.
        this.target = null;
    }

}
