package com.zenbelia.mall.feature.sales.statistics;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.CustomeRecyclerView;

/**
 * Assigns the activity's back button, title and list views by id, and sends back-button clicks to
 * the activity's onClick.
 */
public class SaleStatisticsActivity_ViewBinding<T extends SaleStatisticsActivity> implements Unbinder {
	protected T target;

	private View backButtonView;

	@UiThread
	public SaleStatisticsActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// The back button is both a bound field and a click target, so its view is looked up once
		// and reused for the field and the listener.
		view = c_2.a(source, R.id.bt_back, "field 'mBack' and method 'onClick'");
		target.mBack = c_2.b(view, R.id.bt_back, "field 'mBack'", Button.class);
		backButtonView = view;
		view.setOnClickListener(new butterknife.a.a_2() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mTitle = c_2.a(source, R.id.tv_title, "field 'mTitle'", TextView.class);
		target.recycleView = c_2.a(source, R.id.recyclerView, "field 'recycleView'", CustomeRecyclerView.class);
	}
}
