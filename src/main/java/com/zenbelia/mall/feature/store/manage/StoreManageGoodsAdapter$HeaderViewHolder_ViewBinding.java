/*
 * Binds the header row's shop avatar, background image, name, level-icon container and three
 * buttons into the HeaderViewHolder in the constructor, and nulls them all again in unbind. None
 * of the buttons gets a listener here; the adapter sets those each time the header is bound.
 */
package com.zenbelia.mall.feature.store.manage;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class StoreManageGoodsAdapter$HeaderViewHolder_ViewBinding<T extends StoreManageGoodsAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StoreManageGoodsAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong widget type makes the constructor throw, with the field named in the
    // message.
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.iv_shoper_img, "field 'shopImg'", ImageView.class);
    target.mBtnHomeGoods = Utils.findRequiredViewAsType(source, R.id.btn_home_goods, "field 'mBtnHomeGoods'", Button.class);
    target.mBtnAllGoods = Utils.findRequiredViewAsType(source, R.id.btn_all_goods, "field 'mBtnAllGoods'", Button.class);
    target.mSortGoods = Utils.findRequiredViewAsType(source, R.id.sort_goods, "field 'mSortGoods'", Button.class);
    target.shoperLevel = Utils.findRequiredViewAsType(source, R.id.shoper_level, "field 'shoperLevel'", LinearLayout.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopBg = Utils.findRequiredViewAsType(source, R.id.shop_bg, "field 'shopBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared before this.target itself is set to null.
    T target = this.target;
    target.shopImg = null;
    target.mBtnHomeGoods = null;
    target.mBtnAllGoods = null;
    target.mSortGoods = null;
    target.shoperLevel = null;
    target.shopName = null;
    target.shopBg = null;

    this.target = null;
  }

}
