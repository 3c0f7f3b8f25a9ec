/*
 * Binds the statistics header's history text view and its CombinedChart into
 * SaleStatisticsAdapter.HeaderViewHolder. The adapter then configures the chart and attaches the
 * history click handler when it binds position 0.
 */
package com.zenbelia.mall.feature.sales.statistics;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.zenbelia.mall.R;

public class SaleStatisticsAdapter$HeaderViewHolder_ViewBinding<T extends SaleStatisticsAdapter.HeaderViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public SaleStatisticsAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.mSaleHistory = Utils.findRequiredViewAsType(source, R.id.sale_history, "field 'mSaleHistory'", TextView.class);
		target.combinedChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'combinedChart'", CombinedChart.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A repeated unbind throws because target has already been set to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.mSaleHistory = null;
		target.combinedChart = null;
		this.target = null;
	}
}
