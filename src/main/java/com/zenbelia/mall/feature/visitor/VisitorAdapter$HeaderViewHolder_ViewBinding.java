/*
 * Connects the header holder's chart and its two count text fields to views in the header layout,
 * and clears them on unbind. The constructor keeps the holder and resolves each id to a typed
 * view. unbind empties the same three fields and then drops the target, so a repeated call throws.
 */
package com.zenbelia.mall.feature.visitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.zenbelia.mall.R;

public class VisitorAdapter$HeaderViewHolder_ViewBinding<T extends com.zenbelia.mall.feature.visitor.VisitorAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VisitorAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The chart is resolved as the charting library's CombinedChart, the type the adapter
    // configures and fills with line data.
    target.combinedChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'combinedChart'", CombinedChart.class);
    target.mDealCount = Utils.findRequiredViewAsType(source, R.id.today_deal_count, "field 'mDealCount'", TextView.class);
    target.mVisitorCount = Utils.findRequiredViewAsType(source, R.id.today_visitor_count, "field 'mVisitorCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.combinedChart = null;
    target.mDealCount = null;
    target.mVisitorCount = null;

    this.target = null;
  }
}
