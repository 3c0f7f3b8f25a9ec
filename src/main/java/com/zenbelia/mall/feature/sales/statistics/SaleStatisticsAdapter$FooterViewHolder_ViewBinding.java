package com.zenbelia.mall.feature.sales.statistics;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.zenbelia.mall.R;

/**
 * Fills FooterViewHolder's progress bar, text and container fields from the footer view, matching
 * each one by its layout id.
 */
public class SaleStatisticsAdapter$FooterViewHolder_ViewBinding<T extends SaleStatisticsAdapter.FooterViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public SaleStatisticsAdapter$FooterViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.mFooterProgressBar = c_2.a(source, R.id.footer_progressbar, "field 'mFooterProgressBar'", ProgressBar.class);
		target.mFooterText = c_2.a(source, R.id.footer_text, "field 'mFooterText'", TextView.class);
		target.mFooterLayout = c_2.a(source, R.id.footer_layout, "field 'mFooterLayout'", LinearLayout.class);
	}
}
