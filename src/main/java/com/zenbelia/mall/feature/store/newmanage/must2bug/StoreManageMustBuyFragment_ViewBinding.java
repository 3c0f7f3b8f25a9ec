/*
 * Looks up the fragment's recyclerView by id into mRecycleView, requiring a CustomeRecyclerView,
 * and nulls the field again on unbind. A second unbind throws because the target is already
 * cleared.
 */
package com.zenbelia.mall.feature.store.newmanage.must2bug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.CustomeRecyclerView;

public class StoreManageMustBuyFragment_ViewBinding<T extends StoreManageMustBuyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StoreManageMustBuyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycleView'", CustomeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;

    this.target = null;
  }
}
