/*
 * Looks up the single goods image view of a boutique-goods row by id and stores it in the holder;
 * unbind sets it back to null.
 */
package com.zenbelia.mall.feature.store.newmanage.must2bug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class StoreManageMustBuyJingPinGoodsAdapter$ImageViewViewHolder_ViewBinding<T extends StoreManageMustBuyJingPinGoodsAdapter.ImageViewViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public StoreManageMustBuyJingPinGoodsAdapter$ImageViewViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Fails with an error naming mGoodsImg if the row lacks an ImageView with that id.
        target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'mGoodsImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mGoodsImg = null;
        this.target = null;
    }
}
