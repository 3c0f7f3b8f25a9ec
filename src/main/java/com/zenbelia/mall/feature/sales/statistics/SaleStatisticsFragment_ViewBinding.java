/*
 * Binds the fragment's list view from the source view into its recycleView field, and clears that
 * field on unbind. The lookup fails if the id is missing or the view is not a CustomeRecyclerView.
 */
package com.zenbelia.mall.feature.sales.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.CustomeRecyclerView;

public class SaleStatisticsFragment_ViewBinding<T extends SaleStatisticsFragment> implements Unbinder {
  /**
   * Null after unbind, which is how unbind refuses a second call.
   */
  protected T target;

  @UiThread
  public SaleStatisticsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recycleView'", CustomeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView = null;

    this.target = null;
  }
}
