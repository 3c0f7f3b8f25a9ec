/*
 * Connects the gift header's price, image, name, details area and two share controls to
 * HeaderViewHolder fields of the gift adapter, and nulls them on unbind. Every view is looked up
 * by id in the row view and must match its field's type. A layout lacking any of the six ids fails
 * when the holder is built. Unbind can be called once; the second call throws.
 */
package com.zenbelia.mall.feature.invi2shopgift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class OpenShopGiftAdapter$HeaderViewHolder_ViewBinding<T extends OpenShopGiftAdapter.HeaderViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public OpenShopGiftAdapter$HeaderViewHolder_ViewBinding(T target, View view) {
        this.target = target;

        target.mGiftPrice = Utils.findRequiredViewAsType(view, R.id.gift_price, "field 'mGiftPrice'", TextView.class);
        target.mGiftImg = Utils.findRequiredViewAsType(view, R.id.gift_img, "field 'mGiftImg'", ImageView.class);
        target.mGiftName = Utils.findRequiredViewAsType(view, R.id.gift_name, "field 'mGiftName'", TextView.class);
        // The details area is bound as a RelativeLayout, so the layout's gift_detils view must be
        // one or a subclass of it.
        target.mGiftDeitls = Utils.findRequiredViewAsType(view, R.id.gift_detils, "field 'mGiftDeitls'", RelativeLayout.class);
        // Both share controls are TextViews. Their click listeners are attached by the adapter at
        // bind time, not here.
        target.mShareGiftLink = Utils.findRequiredViewAsType(view, R.id.share_gift_link, "field 'mShareGiftLink'", TextView.class);
        target.mShareGiftQRCode = Utils.findRequiredViewAsType(view, R.id.share_gift_qrcode, "field 'mShareGiftQRCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mGiftPrice = null;
            target.mGiftImg = null;
            target.mGiftName = null;
            target.mGiftDeitls = null;
            target.mShareGiftLink = null;
            target.mShareGiftQRCode = null;
            this.target = null;
        }
    }
}
