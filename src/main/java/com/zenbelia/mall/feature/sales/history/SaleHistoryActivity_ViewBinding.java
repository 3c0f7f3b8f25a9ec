/*
 * Attaches SaleHistoryActivity's back button, title and list fields to the inflated layout and
 * routes back-button clicks to the activity's onClick; unbind() reverses this and may run only
 * once.
 */
package com.zenbelia.mall.feature.sales.history;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.CustomeRecyclerView;

public class SaleHistoryActivity_ViewBinding<T extends SaleHistoryActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  @UiThread
  public SaleHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.bt_back, "field 'mBack'", Button.class);
    viewBack = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click is
    // dispatched, so one double tap cannot call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomeRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.recyclerView = null;

    // The listener is removed from the view itself so the view no longer references the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
