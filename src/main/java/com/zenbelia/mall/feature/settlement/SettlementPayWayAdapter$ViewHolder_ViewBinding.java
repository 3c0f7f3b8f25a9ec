/*
 * Fills the five view fields of a pay-way row holder with views looked up by id, and nulls them
 * again on unbind. The constructor runs when ButterKnife.bind is called on the holder. A missing
 * id or wrong view type fails with the quoted field name in the message. unbind clears target, so
 * calling it twice throws.
 */
package com.zenbelia.mall.feature.settlement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class SettlementPayWayAdapter$ViewHolder_ViewBinding<T extends SettlementPayWayAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SettlementPayWayAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_payway = Utils.findRequiredViewAsType(source, R.id.ll_payway, "field 'll_payway'", LinearLayout.class);
    target.id_icon = Utils.findRequiredViewAsType(source, R.id.id_icon, "field 'id_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_recommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time reaches this check, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_payway = null;
    target.id_icon = null;
    target.tv_name = null;
    target.tv_recommend = null;
    target.img_check = null;

    // Cleared last so the holder can be collected once its fields are released.
    this.target = null;
  }
}
