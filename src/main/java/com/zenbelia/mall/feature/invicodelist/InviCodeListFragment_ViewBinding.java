/*
 * Attaches the fragment's list and empty-state tip views to its fields and clears them on unbind.
 * Both lookups are required, so a layout without either id fails at bind time; after unbinding the
 * target is null and a second unbind throws.
 */
package com.zenbelia.mall.feature.invicodelist;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class InviCodeListFragment_ViewBinding<T extends InviCodeListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InviCodeListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.mNullTips = Utils.findRequiredViewAsType(source, R.id.null_tips, "field 'mNullTips'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyclerView = null;
    target.mNullTips = null;
    this.target = null;
  }
}
