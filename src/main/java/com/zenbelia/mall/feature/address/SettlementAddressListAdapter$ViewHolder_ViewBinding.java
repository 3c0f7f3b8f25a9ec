/*
 * Fills the seven view fields of an address row holder from the inflated row, so onBindViewHolder
 * can set text, images and click listeners on them. Each lookup finds the view by id and checks
 * its type, throwing if either fails. unbind nulls the same seven fields and then the target, so a
 * second call throws instead of doing nothing.
 */
package com.zenbelia.mall.feature.address;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class SettlementAddressListAdapter$ViewHolder_ViewBinding<T extends SettlementAddressListAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public SettlementAddressListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Field and id names must stay in step with the item_settlement_address layout; the string
    // arguments are used only in error messages.
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mImgAddressDefault = Utils.findRequiredViewAsType(source, R.id.img_address_default, "field 'mImgAddressDefault'", ImageView.class);
    target.mImgAddressCheck = Utils.findRequiredViewAsType(source, R.id.img_address_check, "field 'mImgAddressCheck'", ImageView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRl = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mImgAddressDefault = null;
    target.mImgAddressCheck = null;
    target.mTvEdit = null;

    this.target = null;
  }
}
