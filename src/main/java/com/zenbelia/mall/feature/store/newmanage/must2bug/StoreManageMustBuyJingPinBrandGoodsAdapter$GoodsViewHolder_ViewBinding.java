/*
 * Connects the four child views of one brand-goods row to the holder's fields and later clears
 * them. The constructor looks up each view by id in the row, and unbind sets the same fields back
 * to null.
 */
package com.zenbelia.mall.feature.store.newmanage.must2bug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class StoreManageMustBuyJingPinBrandGoodsAdapter$GoodsViewHolder_ViewBinding<T extends StoreManageMustBuyJingPinBrandGoodsAdapter.GoodsViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public StoreManageMustBuyJingPinBrandGoodsAdapter$GoodsViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup fails with an error naming the field if the row has no view with that id, or
        // if the view has a different type.
        target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'mGoodsImg'", ImageView.class);
        target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
        target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
        target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind finds target already null and throws, so each binding can be
        // unbound only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mGoodsImg = null;
        target.mGoodsName = null;
        target.mGoodsPrice = null;
        target.mMore = null;
        this.target = null;
    }
}
