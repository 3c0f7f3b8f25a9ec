/*
 * Fills every view field of AddressListAdapter.ViewHolder from an inflated address row, so
 * onBindViewHolder can set text, icons and listeners directly. Each lookup is required and typed:
 * a missing id or a wrong view class throws here with the field name, rather than surfacing later
 * as a null field or a bad cast.
 */
package com.zenbelia.mall.feature.address;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class AddressListAdapter$ViewHolder_ViewBinding<T extends AddressListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public AddressListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mImgDetail = Utils.findRequiredViewAsType(source, R.id.img_detail, "field 'mImgDetail'", ImageView.class);
        target.mLlDefaultAddress = Utils.findRequiredViewAsType(source, R.id.ll_default_address, "field 'mLlDefaultAddress'", LinearLayout.class);
        target.mImgDefaultAddress = Utils.findRequiredViewAsType(source, R.id.img_default_address, "field 'mImgDefaultAddress'", ImageView.class);
        target.mTvDefaultInfo = Utils.findRequiredViewAsType(source, R.id.tv_default_info, "field 'mTvDefaultInfo'", TextView.class);
        target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    }

    @Override
    public void unbind() {
        // The adapter installs its own listeners in onBindViewHolder and none are set here, so
        // releasing the holder is all unbind has to do.
        target = null;
    }
}
