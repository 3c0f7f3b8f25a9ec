/*
 * Fills every view field of a GoodsListViewHolder from one inflated goods row. Each field is
 * looked up by id under that row view, and the fields are released again on unbind. The
 * constructor does all lookups at once, so the row layout must contain every listed id. Once
 * unbind has nulled the target, further unbind calls do nothing.
 */
package com.zenbelia.mall.feature.goodsmanage;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

/**
 * Holds the bound holder only until unbind. Holders of this type are created for each row the
 * adapter inflates.
 */
public class GoodsManageAdapter$GoodsListViewHolder_ViewBinding<T extends GoodsManageAdapter.GoodsListViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public GoodsManageAdapter$GoodsListViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup searches only under source, the row's root view. A missing id or a view of
        // another type fails at construction, with the quoted field name in the exception message.
        target.checkLayout = Utils.findRequiredViewAsType(source, R.id.check_layout, "field 'checkLayout'", LinearLayout.class);
        target.checkGoods = Utils.findRequiredViewAsType(source, R.id.check_good, "field 'checkGoods'", ImageView.class);
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'goodsImg'", ImageView.class);
        target.goodsImgCover = Utils.findRequiredViewAsType(source, R.id.iv_goods_img_cover, "field 'goodsImgCover'", ImageView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'goodsName'", TextView.class);
        target.goodsSalePrice = Utils.findRequiredViewAsType(source, R.id.sale_price, "field 'goodsSalePrice'", TextView.class);
        target.goodsDealerPrice = Utils.findRequiredViewAsType(source, R.id.dealer_price, "field 'goodsDealerPrice'", TextView.class);
        target.goodsStock = Utils.findRequiredViewAsType(source, R.id.tv_goods_stock, "field 'goodsStock'", TextView.class);
        target.saleProfit = Utils.findRequiredViewAsType(source, R.id.tv_sale_profit, "field 'saleProfit'", TextView.class);
        target.shangjia_layout = Utils.findRequiredViewAsType(source, R.id.ll_shangjia_layout, "field 'shangjia_layout'", LinearLayout.class);
        target.tuiguang_layout = Utils.findRequiredViewAsType(source, R.id.ll_tuiguang_layout, "field 'tuiguang_layout'", LinearLayout.class);
        target.tuijian_layout = Utils.findRequiredViewAsType(source, R.id.ll_tuijian_layout, "field 'tuijian_layout'", LinearLayout.class);
        target.share_layout = Utils.findRequiredViewAsType(source, R.id.ll_share_layout, "field 'share_layout'", LinearLayout.class);
        target.shangjia = Utils.findRequiredViewAsType(source, R.id.tv_shangjia, "field 'shangjia'", TextView.class);
        target.tuiguang = Utils.findRequiredViewAsType(source, R.id.tv_tuiguang, "field 'tuiguang'", TextView.class);
        target.tuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tuijian'", TextView.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'share'", TextView.class);
        // The goGoodsDetils field and the three vertical lines use findRequiredView, which checks
        // that the view exists but does no cast. The holder declares these fields as plain View.
        target.goGoodsDetils = Utils.findRequiredView(source, R.id.go_goods_detils, "field 'goGoodsDetils'");
        target.mToolLayout = Utils.findRequiredViewAsType(source, R.id.ll_tool_layout, "field 'mToolLayout'", LinearLayout.class);
        target.line1 = Utils.findRequiredView(source, R.id.vertical_line1, "field 'line1'");
        target.line2 = Utils.findRequiredView(source, R.id.vertical_line2, "field 'line2'");
        target.line3 = Utils.findRequiredView(source, R.id.vertical_line3, "field 'line3'");
    }

    @Override
    public void unbind() {
        // Release the bound views
        if (target == null) {
            // Returning when target is already null makes a repeated unbind a no-op instead of a
            // NullPointerException.
            return;
        }
        // The fields are nulled in the same order they were bound. This drops the holder's
        // references to the row's views.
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
        target.line1 = null;
        target.line2 = null;
        target.line3 = null;
        // Clearing target last is what turns later unbind calls into no-ops through the check
        // above.
        target = null;
    }
}
