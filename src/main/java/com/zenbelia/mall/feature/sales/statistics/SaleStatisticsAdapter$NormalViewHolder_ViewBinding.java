/*
 * Binds an order row's time, price and state text views into
 * SaleStatisticsAdapter.NormalViewHolder. The adapter uses this row for any detail entry whose
 * type is neither 1 nor 2, and each lookup fails if its id is missing.
 */
package com.zenbelia.mall.feature.sales.statistics;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class SaleStatisticsAdapter$NormalViewHolder_ViewBinding<T extends SaleStatisticsAdapter.NormalViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public SaleStatisticsAdapter$NormalViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mOrderTime'", TextView.class);
		target.mOrderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'mOrderPrice'", TextView.class);
		target.mOrderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'mOrderState'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// unbind may run once; after that target is null and a new call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.mOrderTime = null;
		target.mOrderPrice = null;
		target.mOrderState = null;
		this.target = null;
	}
}
