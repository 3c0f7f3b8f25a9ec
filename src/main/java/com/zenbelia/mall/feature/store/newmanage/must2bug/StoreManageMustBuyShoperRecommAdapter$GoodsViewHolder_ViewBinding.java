/*
 * Connects each view field of a goods row holder to its child view in the row layout, and clears
 * those fields again on unbind. The constructor looks up nine views by resource id under the given
 * source view and writes them into the holder. unbind sets the same nine fields to null and then
 * drops the target, so each binding can be cleared exactly once.
 */
package com.zenbelia.mall.feature.store.newmanage.must2bug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class StoreManageMustBuyShoperRecommAdapter$GoodsViewHolder_ViewBinding<T extends StoreManageMustBuyShoperRecommAdapter.GoodsViewHolder>
        implements Unbinder {
    /**
     * Holds the bound holder until unbind runs; null afterwards is what marks the bindings as
     * cleared.
     */
    protected T target;

    @UiThread
    public StoreManageMustBuyShoperRecommAdapter$GoodsViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class; the description string names the field in that error message.
        target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'mGoodsImg'", ImageView.class);
        target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
        target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
        target.mShangjiaLayout = Utils.findRequiredViewAsType(source, R.id.ll_shangjia_layout, "field 'mShangjiaLayout'", LinearLayout.class);
        target.mTuiguangLayout = Utils.findRequiredViewAsType(source, R.id.ll_tuiguang_layout, "field 'mTuiguangLayout'", LinearLayout.class);
        target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.ll_share_layout, "field 'mShareLayout'", LinearLayout.class);
        target.mTuijianLayout = Utils.findRequiredViewAsType(source, R.id.ll_tuijian_layout, "field 'mTuijianLayout'", LinearLayout.class);
        target.mShangJia = Utils.findRequiredViewAsType(source, R.id.iv_shangjia, "field 'mShangJia'", ImageView.class);
        target.mTuiJian = Utils.findRequiredViewAsType(source, R.id.iv_tuijian, "field 'mTuiJian'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently passing, because the first call ended by
        // nulling target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mGoodsImg = null;
        target.mGoodsName = null;
        target.mGoodsPrice = null;
        target.mShangjiaLayout = null;
        target.mTuiguangLayout = null;
        target.mShareLayout = null;
        target.mTuijianLayout = null;
        target.mShangJia = null;
        target.mTuiJian = null;

        // Dropping the holder reference here is what makes a repeated unbind fail the check above.
        this.target = null;
    }
}
