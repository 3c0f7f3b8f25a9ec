package com.zenbelia.mall.feature.sales.statistics;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.github.mikephil.charting.charts.CombinedChart;
import com.zenbelia.mall.R;

/**
 * Fills HeaderViewHolder's chart and sale-history link fields from the header view, matching each
 * one by its layout id.
 */
public class SaleStatisticsAdapter$HeaderViewHolder_ViewBinding<T extends SaleStatisticsAdapter.HeaderViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public SaleStatisticsAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.mSaleHistory = c_2.a(source, R.id.sale_history, "field 'mSaleHistory'", TextView.class);
		target.combinedChart = c_2.a(source, R.id.chart, "field 'combinedChart'", CombinedChart.class);
	}
}
