/*
 * Wires SaleStatisticsActivity's annotated fields to views in its layout. The constructor looks up
 * each required id, assigns the activity's fields and forwards back-button taps to onClick through
 * a debouncing listener. unbind reverses this by clearing the fields and the listener, and it may
 * run only once.
 */
package com.zenbelia.mall.feature.sales.statistics;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.CustomeRecyclerView;

public class SaleStatisticsActivity_ViewBinding<T extends SaleStatisticsActivity> implements Unbinder {
	protected T target;

	/**
	 * Kept so that unbind can detach the click listener from the back button.
	 */
	private View backButtonView;

	@UiThread
	public SaleStatisticsActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBack' and method 'onClick'");
		target.mBack = Utils.castView(view, R.id.bt_back, "field 'mBack'", Button.class);
		backButtonView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
		target.recycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recycleView'", CustomeRecyclerView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.mBack = null;
		target.mTitle = null;
		target.recycleView = null;
		backButtonView.setOnClickListener(null);
		backButtonView = null;
		this.target = null;
	}
}
