/*
 * Binds a day row's date and income text views from its item view into
 * SaleStatisticsAdapter.DayViewHolder, failing if either id is missing from the layout; unbind
 * clears both fields again.
 */
package com.zenbelia.mall.feature.sales.statistics;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class SaleStatisticsAdapter$DayViewHolder_ViewBinding<T extends SaleStatisticsAdapter.DayViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public SaleStatisticsAdapter$DayViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.mDayTime = Utils.findRequiredViewAsType(source, R.id.day_time, "field 'mDayTime'", TextView.class);
		target.mDayTotalIncome = Utils.findRequiredViewAsType(source, R.id.day_total_income, "field 'mDayTotalIncome'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// unbind works only once: a second call throws because target has been cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.mDayTime = null;
		target.mDayTotalIncome = null;
		this.target = null;
	}
}
