/*
 * Binds the month row's total-price text view into SaleStatisticsAdapter.MounthViewHolder; the
 * adapter fills it with the total sale amount of a detail entry whose type is 1.
 */
package com.zenbelia.mall.feature.sales.statistics;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class SaleStatisticsAdapter$MounthViewHolder_ViewBinding<T extends SaleStatisticsAdapter.MounthViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public SaleStatisticsAdapter$MounthViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.mounth_total_price, "field 'mTotalPrice'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// Guards against a repeated unbind once target is null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.mTotalPrice = null;
		this.target = null;
	}
}
