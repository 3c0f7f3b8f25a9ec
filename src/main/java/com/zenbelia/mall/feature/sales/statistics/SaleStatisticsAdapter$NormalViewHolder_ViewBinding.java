package com.zenbelia.mall.feature.sales.statistics;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.zenbelia.mall.R;

/**
 * Fills NormalViewHolder's order time, price and state fields from the row view, matching each one
 * by its layout id.
 */
public class SaleStatisticsAdapter$NormalViewHolder_ViewBinding<T extends SaleStatisticsAdapter.NormalViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public SaleStatisticsAdapter$NormalViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.mOrderTime = c_2.a(source, R.id.order_time, "field 'mOrderTime'", TextView.class);
		target.mOrderPrice = c_2.a(source, R.id.order_price, "field 'mOrderPrice'", TextView.class);
		target.mOrderState = c_2.a(source, R.id.order_state, "field 'mOrderState'", TextView.class);
	}
}
