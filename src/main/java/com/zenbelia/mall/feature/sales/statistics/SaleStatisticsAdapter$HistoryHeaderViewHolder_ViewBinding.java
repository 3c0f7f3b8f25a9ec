/*
 * Binds the one text view that shows the nearly-days total amount into
 * SaleStatisticsAdapter.HistoryHeaderViewHolder, which is used when the adapter is built with
 * showHistoryHeader set to true.
 */
package com.zenbelia.mall.feature.sales.statistics;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class SaleStatisticsAdapter$HistoryHeaderViewHolder_ViewBinding<T extends SaleStatisticsAdapter.HistoryHeaderViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public SaleStatisticsAdapter$HistoryHeaderViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.seven_days_total_income = Utils.findRequiredViewAsType(source, R.id.seven_days_total_income, "field 'seven_days_total_income'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// Throws on a second call, after target has been cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.seven_days_total_income = null;
		this.target = null;
	}
}
