/*
 * Feeds the sales-statistics RecyclerView with one header, the accumulated detail rows and one
 * footer. getItemViewType maps each position to an ItemType ordinal, onCreateViewHolder inflates
 * the matching layout and onBindViewHolder fills it. Detail positions are shifted by one to skip
 * the header. The header either draws a line chart of the nearly-days amounts or shows their
 * total, a choice fixed once by showHistoryHeader. addDetails appends later pages and records the
 * newest page so the footer can tell loading apart from the end of the data.
 */
package com.zenbelia.mall.feature.sales.statistics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.SalesStatistics;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.feature.sales.history.SaleHistoryActivity;

import java.util.ArrayList;

public class SaleStatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Set only in the constructor, so it picks the header layout for position 0 for the adapter's
	 * whole life.
	 */
	private boolean showHistoryHeader = false;

	/**
	 * The constants act only through their ordinals, which getItemViewType returns and
	 * onCreateViewHolder compares against.
	 */
	public enum ItemType {

		ITEM_TYPE_HEADER_STATISTICS,
		ITEM_TYPE_HEADER_HISTORY,
		ITEM_TYPE_MOUNTH,
		ITEM_TYPE_DAY,
		ITEM_TYPE_NORMAL,
		ITEM_TYPE_FOOTER
	}


	/**
	 * Chart points for the statistics header; filled once from the first reply and never extended
	 * by addDetails.
	 */
	private ArrayList<SalesStatistics.NearlyDaysBean> nearlyDays = new ArrayList<SalesStatistics.NearlyDaysBean>();
	/**
	 * Every detail row loaded so far, in arrival order; row i sits at adapter position i + 1.
	 */
	private ArrayList<SalesStatistics.DetailListBean> detailList = new ArrayList<SalesStatistics.DetailListBean>();
	// the most recently loaded page, used to decide what the footer shows
	private ArrayList<SalesStatistics.DetailListBean> latestPage = new ArrayList<SalesStatistics.DetailListBean>();
	private Context context;
	private String totalAmount;

	/**
	 * Copies the first reply's lists into the adapter's own lists, so later appends leave the
	 * reply's lists unchanged.
	 */
	public SaleStatisticsAdapter(Context context, boolean showHistoryHeader, SalesStatistics statistics) {
		this.showHistoryHeader=showHistoryHeader;
		this.context=context;
		totalAmount=statistics.getNearlyDaysTotalAmount();
		nearlyDays.addAll(statistics.getNearlyDays());
		detailList.addAll(statistics.getDetailList());
		latestPage.addAll(statistics.getDetailList());

	}

	/**
	 * Appends a later page, replaces latestPage with it and rebinds everything, including the
	 * footer. For example, 20 rows and then 5 rows give 25 detail rows, and the footer switches to
	 * its final text.
	 */
	public void addDetails(ArrayList<SalesStatistics.DetailListBean> details) {
		detailList.addAll(details);
		latestPage.clear();
		latestPage.addAll(details);
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		if (viewType == ItemType.ITEM_TYPE_HEADER_STATISTICS.ordinal()) {
			View view = LayoutInflater.from(context).inflate(R.layout.header_sale_statistics, parent, false);
			viewHolder = new HeaderViewHolder(view);
		} else if (viewType == ItemType.ITEM_TYPE_HEADER_HISTORY.ordinal()) {
			View view = LayoutInflater.from(context).inflate(R.layout.header_sale_history, parent, false);
			viewHolder = new HistoryHeaderViewHolder(view);
		} else if (viewType == ItemType.ITEM_TYPE_MOUNTH.ordinal()) {
			View view = LayoutInflater.from(context).inflate(R.layout.item_sale_statistics_mounth, parent, false);
			viewHolder = new MounthViewHolder(view);
		} else if (viewType == ItemType.ITEM_TYPE_DAY.ordinal()) {
			View view = LayoutInflater.from(context).inflate(R.layout.item_sale_statistics_day, parent, false);
			viewHolder = new DayViewHolder(view);
		} else if (viewType == ItemType.ITEM_TYPE_FOOTER.ordinal()) {
			View view = LayoutInflater.from(context).inflate(R.layout.footer_layout, parent, false);
			viewHolder = new FooterViewHolder(view);
		} else {
			View view = LayoutInflater.from(context).inflate(R.layout.item_sale_statistics_normal, parent, false);
			viewHolder = new NormalViewHolder(view);
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The chart is fully reconfigured and given fresh data on every bind of the header, so
		// scrolling it back into view rebuilds it from nearlyDays.
		if (holder instanceof HeaderViewHolder) {
			((HeaderViewHolder) holder).combinedChart.getDescription().setEnabled(false);
			((HeaderViewHolder) holder).combinedChart.setBackgroundColor(0);
			((HeaderViewHolder) holder).combinedChart.setDrawGridBackground(false);
			((HeaderViewHolder) holder).combinedChart.setDrawBarShadow(false);
			((HeaderViewHolder) holder).combinedChart.setHighlightFullBarEnabled(false);

			((HeaderViewHolder) holder).combinedChart.setBackgroundResource(R.drawable.shape_gradient_ff8e20);
			Legend legend = ((HeaderViewHolder) holder).combinedChart.getLegend();
			legend.setWordWrapEnabled(true);
			legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
			legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
			legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
			legend.setDrawInside(false);

			YAxis rightAxis = ((HeaderViewHolder) holder).combinedChart.getAxisRight();
			rightAxis.setDrawGridLines(false);
			rightAxis.setTextColor(Color.parseColor("#FFFFFF"));
			// Both y-axes start at zero, so the line is drawn against a zero baseline.
			rightAxis.setAxisMinimum(0f);
			YAxis leftAxis = ((HeaderViewHolder) holder).combinedChart.getAxisLeft();
			leftAxis.setDrawGridLines(false);
			leftAxis.setTextColor(Color.parseColor("#FFFFFF"));
			leftAxis.setAxisMinimum(0f);

			XAxis xAxis = ((HeaderViewHolder) holder).combinedChart.getXAxis();
			xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
			xAxis.setTextColor(Color.parseColor("#FFFFFF"));
			xAxis.setAxisMinimum(0f);
			// Granularity 1 keeps x labels on whole indices, which the formatter below treats as
			// nearlyDays positions.
			xAxis.setGranularity(1f);
			xAxis.setValueFormatter(new IAxisValueFormatter() {
				@Override
				public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
					// The x value is a point index, so it casts straight to a nearlyDays position
					// and shows that entry's time as the label.
					return nearlyDays.get((int) value).getTime();
				}
			});
			LineData lineDatas = new LineData();

			ArrayList<Entry> lineEntries = new ArrayList<Entry>();
			for (int i = 0; i < nearlyDays.size(); i++) {
				SalesStatistics.NearlyDaysBean bean = nearlyDays.get(i);
				// x is the list index and y the amount parsed as a float, so five days give x = 0
				// to 4; an amount string that is not a number makes parseFloat throw.
				lineEntries.add(new Entry(i, Float.parseFloat(bean.getAmount())));
			}
			LineDataSet lineDataSet = new LineDataSet(lineEntries, "");
			lineDataSet.setColor(Color.parseColor("#FFFFFF"));
			lineDataSet.setValueTextColor(Color.parseColor("#FFFFFF"));
			lineDataSet.setLineWidth(1.5f);
			lineDataSet.setCircleColor(Color.parseColor("#FFFFFF"));
			lineDataSet.setCircleRadius(2.5f);
			lineDataSet.setCircleColorHole(Color.parseColor("#FFFFFF"));
			lineDataSet.setMode(LineDataSet.Mode.LINEAR);
			lineDataSet.setDrawValues(true);
			lineDataSet.setValueTextSize(10f);
			lineDataSet.setValueTextColor(Color.parseColor("#FFFFFF"));
			lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
			lineDatas.addDataSet(lineDataSet);


			com.github.mikephil.charting.data.CombinedData data = new com.github.mikephil.charting.data.CombinedData();
			data.setData(lineDatas);
			// Padding the maximum by 0.25 keeps the last point off the right edge: with five days
			// the axis runs from 0 to 4.25.
			xAxis.setAxisMaximum(data.getXMax() + 0.25f);
			((HeaderViewHolder) holder).combinedChart.setData(data);
			((HeaderViewHolder) holder).combinedChart.invalidate();
		    ((HeaderViewHolder) holder).mSaleHistory.setOnClickListener(new View.OnClickListener() {
			    @Override
			    public void onClick(View v) {

				    Intent intent = new Intent(context, SaleHistoryActivity.class);
				    // The history screen gets a newly built SourceData, not the one this list was
				    // opened with.
				    SourceData sourceData= new SourceData("",1,"");
				    intent.putExtra("sourceData", sourceData);
				    context.startActivity(intent);
			    }
		    });
		} else if (holder instanceof HistoryHeaderViewHolder) {
			((HistoryHeaderViewHolder) holder).seven_days_total_income.setText(String.valueOf("\u00a5"+totalAmount));
		} else if (holder instanceof MounthViewHolder) {
			// Detail rows are offset by one for the header, so position 1 reads detailList[0]; the
			// day and order branches below do the same.
			SalesStatistics.DetailListBean bean = detailList.get(position - 1);
			((MounthViewHolder) holder).mTotalPrice.setText(bean.getTotalSaleAmount());
		} else if (holder instanceof DayViewHolder) {
			SalesStatistics.DetailListBean bean = detailList.get(position - 1);
			((DayViewHolder) holder).mDayTime.setText(bean.getTime());
			((DayViewHolder) holder).mDayTotalIncome.setText(bean.getTotalSaleAmount());
		} else if (holder instanceof NormalViewHolder) {
			SalesStatistics.DetailListBean bean = detailList.get(position - 1);
			((NormalViewHolder) holder).mOrderTime.setText(bean.getTime());
			((NormalViewHolder) holder).mOrderPrice.setText(String.valueOf("\u00a5"+bean.getAmount()));
			((NormalViewHolder) holder).mOrderState.setText(bean.getStatus());
		} else if (holder instanceof FooterViewHolder) {
			// With no detail rows at all, the footer is hidden completely.
			if (detailList.size() == 0) {
				((FooterViewHolder) holder).mFooterLayout.setVisibility(View.GONE);
			} else {
				((FooterViewHolder) holder).mFooterLayout.setVisibility(View.VISIBLE);
				// 20 matches the activity's page size. A newest page under 20 rows means paging
				// has stopped, so the spinner is hidden and fixed text is shown; a full page keeps
				// the spinner and its loading text.
				if (latestPage.size() < 20) {
					((FooterViewHolder) holder).mFooterProgressBar.setVisibility(View.GONE);
					((FooterViewHolder) holder).mFooterText.setText("到达底线了");
				} else {
					((FooterViewHolder) holder).mFooterProgressBar.setVisibility(View.VISIBLE);
					((FooterViewHolder) holder).mFooterText.setText("加载中...");
				}
			}

		}
	}


	// position 0 is the header and the last position the footer
	@Override
	public int getItemViewType(int position) {
		int itemViewType = ItemType.ITEM_TYPE_NORMAL.ordinal();
		if (position == 0) {
			if (showHistoryHeader) {
				itemViewType = ItemType.ITEM_TYPE_HEADER_HISTORY.ordinal();
			} else {
				itemViewType = ItemType.ITEM_TYPE_HEADER_STATISTICS.ordinal();
			}
		} else if (position == detailList.size() + 1) {
			itemViewType = ItemType.ITEM_TYPE_FOOTER.ordinal();
		} else {
			SalesStatistics.DetailListBean bean = detailList.get(position - 1);
			// Type 1 selects the month layout and type 2 the day layout; any other value gets the
			// order row.
			if (bean.getType() == 1) {
				itemViewType = ItemType.ITEM_TYPE_MOUNTH.ordinal();
			} else if (bean.getType() == 2) {
				itemViewType = ItemType.ITEM_TYPE_DAY.ordinal();
			} else {
				itemViewType = ItemType.ITEM_TYPE_NORMAL.ordinal();
			}
		}
		return itemViewType;
	}


	@Override
	public int getItemCount() {
		// The two extra slots are the header and the footer, so an empty list still reports 2
		// items.
		int count = detailList.size() + 2;
		return count;
	}


	class HeaderViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.chart)
		CombinedChart combinedChart;
		@BindView(R.id.sale_history)
		TextView mSaleHistory;

		HeaderViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	class HistoryHeaderViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.seven_days_total_income)
		TextView seven_days_total_income;

		HistoryHeaderViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	class MounthViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.mounth_total_price)
		TextView mTotalPrice;

		MounthViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	class DayViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.day_time)
		TextView mDayTime;
		@BindView(R.id.day_total_income)
		TextView mDayTotalIncome;

		DayViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	class NormalViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.order_time)
		TextView mOrderTime;
		@BindView(R.id.order_price)
		TextView mOrderPrice;
		@BindView(R.id.order_state)
		TextView mOrderState;

		NormalViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Footer holder; visibility and text are set in every branch of its bind, so a reused holder
	 * never keeps an earlier state.
	 */
	class FooterViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.footer_layout)
		LinearLayout mFooterLayout;
		@BindView(R.id.footer_progressbar)
		ProgressBar mFooterProgressBar;
		@BindView(R.id.footer_text)
		TextView mFooterText;

		FooterViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
