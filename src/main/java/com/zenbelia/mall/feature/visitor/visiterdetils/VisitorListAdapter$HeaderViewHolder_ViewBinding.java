package com.zenbelia.mall.feature.visitor.visiterdetils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

/**
 * Fills the image, name and sales views of the goods header. Each lookup throws if the id is
 * missing or the view type does not match.
 */
public class VisitorListAdapter$HeaderViewHolder_ViewBinding<T extends VisitorListAdapter.HeaderViewHolder>
    implements Unbinder {

  protected T target;

  @UiThread
  public VisitorListAdapter$HeaderViewHolder_ViewBinding(T target, View view) {
    this.target = target;

    target.mGoodsImg = Utils.findRequiredViewAsType(view, R.id.goods_img, "field 'mGoodsImg'", ImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(view, R.id.goods_name, "field 'mGoodsName'", TextView.class);
    target.mNealySales = Utils.findRequiredViewAsType(view, R.id.nealy_day_sales, "field 'mNealySales'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGoodsImg = null;
    target.mGoodsName = null;
    target.mNealySales = null;

    // Cleared last, so calling unbind twice throws.
    this.target = null;
  }
}
