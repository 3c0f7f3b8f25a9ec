/*
 * Fills BrandDetilsAdapter.GoodsItemViewHolder's six view fields from one goods row: image,
 * sold-out cover, name, price, profit text and profit layout. Each lookup throws if its id is
 * absent from the row. unbind nulls all six fields and then the target, and a second call throws
 * IllegalStateException.
 */
package com.zenbelia.mall.feature.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class BrandDetilsAdapter$GoodsItemViewHolder_ViewBinding<T extends BrandDetilsAdapter.GoodsItemViewHolder> implements Unbinder
{
    protected T target;

    @UiThread
    public BrandDetilsAdapter$GoodsItemViewHolder_ViewBinding(T target, View source)
    {
        this.target = target;

        // The quoted descriptions appear only in the exception message when an id is missing from
        // item_brand_detils_goods.
        target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.im_goods_img, "field 'mGoodsImg'", ImageView.class);
        target.mSaleOut = Utils.findRequiredViewAsType(source, R.id.sale_out_cover, "field 'mSaleOut'", ImageView.class);
        target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mGoodsName'", TextView.class);
        target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mGoodsPrice'", TextView.class);
        target.mGoodsProfit = Utils.findRequiredViewAsType(source, R.id.tv_goods_profit, "field 'mGoodsProfit'", TextView.class);
        target.mProfitLayout = Utils.findRequiredViewAsType(source, R.id.profit_layout, "field 'mProfitLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // A null target means this binding was already cleared, so repeated unbinds fail loudly
        // instead of silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mGoodsImg = null;
        target.mSaleOut = null;
        target.mGoodsName = null;
        target.mGoodsPrice = null;
        target.mGoodsProfit = null;
        target.mProfitLayout = null;

        // Set last so the null check above is what detects a second unbind.
        this.target = null;
    }
}
