package com.zenbelia.mall.feature.sales.statistics;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.zenbelia.mall.R;

/**
 * Fills MounthViewHolder's total-price field from the row view, matching it by its layout id.
 */
public class SaleStatisticsAdapter$MounthViewHolder_ViewBinding<T extends SaleStatisticsAdapter.MounthViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public SaleStatisticsAdapter$MounthViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.mTotalPrice = c_2.a(source, R.id.mounth_total_price, "field 'mTotalPrice'", TextView.class);
	}
}
