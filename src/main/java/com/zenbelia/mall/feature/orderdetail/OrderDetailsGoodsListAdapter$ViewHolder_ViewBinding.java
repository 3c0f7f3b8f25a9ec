/*
 * Fills the five view fields of one goods row's ViewHolder from that row's inflated view, and
 * clears them again on unbind. Each lookup throws if the id is missing or the view has the wrong
 * type. Rows have no click wiring here; the adapter sets the row's listener itself.
 */
package com.zenbelia.mall.feature.orderdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class OrderDetailsGoodsListAdapter$ViewHolder_ViewBinding<T extends OrderDetailsGoodsListAdapter.ViewHolder> implements Unbinder {

    protected T target;

    @UiThread
    public OrderDetailsGoodsListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.iv_item_goods_img = Utils.findRequiredViewAsType(source, R.id.iv_item_goods_img, "field 'iv_item_goods_img'", ImageView.class);
        target.tv_item_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_name, "field 'tv_item_goods_name'", TextView.class);
        target.tv_item_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_price, "field 'tv_item_goods_price'", TextView.class);
        target.tv_item_goods_count = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_count, "field 'tv_item_goods_count'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rl = null;
        target.iv_item_goods_img = null;
        target.tv_item_goods_name = null;
        target.tv_item_goods_price = null;
        target.tv_item_goods_count = null;

        this.target = null;
    }
}
