/*
 * Fills the seven view fields of a goods-row holder with views looked up by id in the row, and
 * nulls them again on unbind. The constructor runs when ButterKnife.bind is called on the holder.
 * findRequiredViewAsType fails if an id is missing from the layout or has another view type. The
 * quoted field name is used in that failure's message. After unbind the binding keeps no reference
 * to the holder, so it can be collected.
 */
package com.zenbelia.mall.feature.settlement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class SettlementGoodsAdapter$ViewHolder_ViewBinding<T extends SettlementGoodsAdapter.ViewHolder> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  protected T target;

  @UiThread
  public SettlementGoodsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.img_good_pic = Utils.findRequiredViewAsType(source, R.id.img_good_pic, "field 'img_good_pic'", ImageView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_good_property = Utils.findRequiredViewAsType(source, R.id.tv_good_property, "field 'tv_good_property'", TextView.class);
    target.img_good_group = Utils.findRequiredViewAsType(source, R.id.img_good_group, "field 'img_good_group'", ImageView.class);
    target.tv_good_price = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tv_good_price'", TextView.class);
    target.tv_good_number = Utils.findRequiredViewAsType(source, R.id.tv_good_number, "field 'tv_good_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl = null;
    target.img_good_pic = null;
    target.tv_good_name = null;
    target.tv_good_property = null;
    target.img_good_group = null;
    target.tv_good_price = null;
    target.tv_good_number = null;

    // Dropping the holder reference last makes any later unbind hit the check above.
    this.target = null;
  }
}
