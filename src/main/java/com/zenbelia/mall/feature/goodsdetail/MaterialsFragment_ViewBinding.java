/*
 * Binds MaterialsFragment's single RecyclerView field from its layout and clears it again in
 * unbind, which throws if called a second time.
 */
package com.zenbelia.mall.feature.goodsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class MaterialsFragment_ViewBinding<T extends MaterialsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MaterialsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or the view is not a RecyclerView.
    target.rvMaterials = Utils.findRequiredViewAsType(source, R.id.rv_goods_details_materials, "field 'rvMaterials'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvMaterials = null;

    this.target = null;
  }
}
