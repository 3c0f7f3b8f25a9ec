/*
 * Drives a scrolling visitor list made of a header row with the visit and deal totals and a
 * two-line chart of recent days, one row per detail entry, and a footer. The constructor copies
 * the totals, the reversed day list and the first detail page from a Visitor, and appendDetails
 * adds later pages. getItemViewType maps each position to a row kind and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder fills that layout, reading detail entries at
 * position minus one. Tapping a detail row opens the goods sales screen for that visitor.
 */
package com.zenbelia.mall.feature.visitor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.Visitor;
import com.zenbelia.mall.bean.VisitorDetailList;
import com.zenbelia.mall.bean.VisitorNearlyDays;
import com.zenbelia.mall.core.log.Logger;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.feature.visitor.goodssalescount.GoodsSalesCountActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

public class VisitorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Totals are taken from the Visitor once at construction and feed the header; appendDetails
     * never changes them.
     */
    private int visitCount;
    private int completeCount;

    /**
     * Holds both day-heading entries, which have a non-empty head title, and visitor detail
     * entries; adapter position p reads index p - 1 because the header takes position 0.
     */
    private ArrayList<VisitorDetailList> detailList = new ArrayList<>();
    private ArrayList<VisitorNearlyDays> nearlyDays = new ArrayList<>();
    /**
     * Head title of the day row bound most recently; it is written during binding, so it follows
     * scroll order rather than list order.
     */
    public String lastHeadTitle;

    //判断有没有更多的数据
    private boolean hasMore;

    /**
     * visitor and both of its lists must be non-null; addAll copies the elements into the
     * adapter's own lists, so the reverse below reorders only the adapter's list.
     */
    public VisitorAdapter(Context context, Visitor visitor) {
        this.context = context;

        visitCount = visitor.getVisitCount();
        completeCount = visitor.getCompleteCount();

        // After the reverse, the element received last sits at index 0, and that list index
        // becomes its x value in the chart.
        nearlyDays.addAll(visitor.getNearlyDays());
        //反转一下
        Collections.reverse(nearlyDays);

        detailList.addAll(visitor.getDetailList());

        // Example: a first page of 20 entries sets hasMore to true and shows the loading footer;
        // 19 entries set it to false and show the end-of-list footer.
        hasMore = detailList.size() >= 20;
    }

    /**
     * 追加数据
     */
    public void appendDetails(ArrayList<VisitorDetailList> list) {
        detailList.addAll(list);

        // hasMore depends only on the size of this page, not on the running total: appending 20
        // keeps the loading footer, while appending 5 switches to the end footer.
        hasMore = list.size() >= 20;

        // A full refresh rebinds every visible row, including the header, so the chart is rebuilt
        // when the header is on screen.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        View view;

        // viewType is an ItemType ordinal from getItemViewType; any value other than the first
        // three, ITEM_TYPE_FOOTER included, gets the footer layout.
        if(viewType == ItemType.ITEM_TYPE_HEADER.ordinal()) {
            view = LayoutInflater.from(context).inflate(R.layout.item_visitor_header, parent, false);
            holder = new HeaderViewHolder(view);

        } else if (viewType == ItemType.ITEM_TYPE_NORMAL_DAY.ordinal()) {
            view = LayoutInflater.from(context).inflate(R.layout.item_visitor_day, parent, false);
            holder = new NormalDayViewHolder(view);

        } else if (viewType == ItemType.ITEM_TYPE_NORMAL_DETILS.ordinal()) {
            view = LayoutInflater.from(context).inflate(R.layout.item_visitor_detils, parent, false);
            holder = new NormalDetilsViewHolder(view);

        } else {
            view = LayoutInflater.from(context).inflate(R.layout.footer_layout, parent, false);
            holder = new FooterViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Rows are told apart by holder class rather than by position, and the final else treats
        // any other holder as a FooterViewHolder.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).mDealCount.setText(String.valueOf(completeCount));
            ((HeaderViewHolder) holder).mVisitorCount.setText(String.valueOf(visitCount));

            ((HeaderViewHolder) holder).combinedChart.getDescription().setEnabled(false);
            ((HeaderViewHolder) holder).combinedChart.setBackgroundColor(Color.TRANSPARENT);
            ((HeaderViewHolder) holder).combinedChart.setDrawGridBackground(false);
            ((HeaderViewHolder) holder).combinedChart.setDrawBarShadow(false);
            ((HeaderViewHolder) holder).combinedChart.setHighlightFullBarEnabled(false);
            ((HeaderViewHolder) holder).combinedChart.setTouchEnabled(false);


            // The legend sits below the chart, centred and horizontal, and wraps when the two
            // series labels do not fit on one line.
            Legend legend = ((HeaderViewHolder) holder).combinedChart.getLegend();
            legend.setWordWrapEnabled(true);
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);

            // Colour 0 is fully transparent, so the labels of both Y axes are hidden; a minimum of
            // 0 anchors each axis at zero.
            YAxis rightAxis = ((HeaderViewHolder) holder).combinedChart.getAxisRight();
            rightAxis.setDrawGridLines(false);
            rightAxis.setTextColor(0);
            rightAxis.setAxisMinimum(0f);

            YAxis leftAxis = ((HeaderViewHolder) holder).combinedChart.getAxisLeft();
            leftAxis.setDrawGridLines(false);
            leftAxis.setTextColor(0);
            leftAxis.setAxisMinimum(0f);

            XAxis xAxis = ((HeaderViewHolder) holder).combinedChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextColor(context.getResources().getColor(R.color.textTip999999));
            xAxis.setAxisMinimum(0f);
            // Granularity 1 puts labels only at whole x values, which are the list indices the
            // data set builders give their entries.
            xAxis.setGranularity(1f);
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Casts the x value back to an index into nearlyDays and shows that day's time
                    // text; for example, x = 2.0 shows nearlyDays.get(2).getTime().
                    return nearlyDays.get((int) value).getTime();
                }
            });

            ArrayList<ILineDataSet> lines = new ArrayList<>();
            lines.add(buildVisitCountDataSet());
            lines.add(buildCompleteCountDataSet());

            LineData lineData = new LineData(lines);

            CombinedData combinedData = new CombinedData();
            combinedData.setData(lineData);

            ((HeaderViewHolder) holder).combinedChart.setData(combinedData);
            ((HeaderViewHolder) holder).combinedChart.invalidate();

        } else if (holder instanceof NormalDayViewHolder) {
            // A day row shows its entry's head title as the heading; position - 1 skips the header
            // row.
            VisitorDetailList visitorDetailList = detailList.get(position - 1);
            ((NormalDayViewHolder) holder).mDayTime.setText(visitorDetailList.getHeadTitle());

            lastHeadTitle = visitorDetailList.getHeadTitle();

        } else if (holder instanceof NormalDetilsViewHolder) {
            VisitorDetailList visitorDetailList = detailList.get(position - 1);
            ImageLoader.loadImage(context, visitorDetailList.getVisitUserPhotoUrl(), ((NormalDetilsViewHolder) holder).mUserImg);

            // Nicknames that start with "访客" after trimming and are longer than 10 characters keep
            // their first 9 characters plus "...", so a 12-character name shows 9 characters and
            // the dots. The length test uses the untrimmed name.
            if (visitorDetailList.getVisitUserNickName().trim().startsWith("访客") && visitorDetailList.getVisitUserNickName().length()>10) {
                ((NormalDetilsViewHolder) holder).mUserName.setText(String.valueOf(visitorDetailList.getVisitUserNickName().substring(0, 9) + "..."));
            } else {
                ((NormalDetilsViewHolder) holder).mUserName.setText(visitorDetailList.getVisitUserNickName());
            }

            ((NormalDetilsViewHolder) holder).mVisitorTime.setText(visitorDetailList.getVisitTimeStr());
            ((NormalDetilsViewHolder) holder).mVisitorCount.setText("浏览" + visitorDetailList.getVisitGoodsCount() + "件商品");

            // Both branches set visibility because holders are reused; GONE removes the marker
            // from the layout, so it takes no space.
            if (visitorDetailList.isIsSevenDaysComplete()) {
                ((NormalDetilsViewHolder) holder).mSevenDealCount.setVisibility(View.VISIBLE);
            } else {
                ((NormalDetilsViewHolder) holder).mSevenDealCount.setVisibility(View.GONE);
            }

        } else {
            ((FooterViewHolder) holder).mFooterLayout.setVisibility(View.VISIBLE);

            // While hasMore holds, the footer shows a spinner with loading text; otherwise it
            // hides the spinner and shows the end text. No loading is started here.
            if (hasMore) {
                ((FooterViewHolder) holder).mFooterProgressBar.setVisibility(View.VISIBLE);
                ((FooterViewHolder) holder).mFooterText.setText("加载中...");
            } else {
                ((FooterViewHolder) holder).mFooterProgressBar.setVisibility(View.GONE);
                ((FooterViewHolder) holder).mFooterText.setText("到达底线了");
            }
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Example with 3 entries: position 0 is the header and position 4 (size + 1) is the
        // footer. Positions 1 to 3 become day rows when entry p - 1 has a non-empty head title,
        // and detail rows otherwise. The footer test must come before the list lookup, or position
        // size + 1 would read past the end.
        return position == 0 ? ItemType.ITEM_TYPE_HEADER.ordinal() :
                position == detailList.size() + 1 ? ItemType.ITEM_TYPE_FOOTER.ordinal() :
                        !TextUtils.isEmpty(detailList.get(position - 1).getHeadTitle()) ? ItemType.ITEM_TYPE_NORMAL_DAY.ordinal() : ItemType.ITEM_TYPE_NORMAL_DETILS.ordinal();
    }

    @Override
    public int getItemCount() {
        // The header and footer rows always exist, so an empty detail list still gives 2 rows.
        return detailList.size() + 2;
    }

    /**
     * Builds the visit series with one entry per day: x is the list index and y is the day's visit
     * count, parsed from its string form with Integer.parseInt.
     */
    private LineDataSet buildVisitCountDataSet() {
        ArrayList<Entry> entries = new ArrayList<>();

        VisitorNearlyDays visitorNearlyDays;

        for (int i = 0; i < nearlyDays.size(); i++) {
            visitorNearlyDays = nearlyDays.get(i);
            entries.add(new Entry(i, Integer.parseInt(visitorNearlyDays.getDayVisitCount())));
        }

        LineDataSet lineDataSet = new LineDataSet(entries, "当日访问人数");
        lineDataSet.setColor(Color.parseColor("#fd7e00"));
        lineDataSet.setValueTextColor(Color.parseColor("#FFFFFF"));
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleColor(Color.parseColor("#fd7e00"));
        lineDataSet.setCircleRadius(2f);
        lineDataSet.setCircleColorHole(Color.parseColor("#FFFFFF"));
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setDrawValues(true);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                // The pattern "0" prints no decimal places, so 12.0 becomes "12"; each value is
                // also logged as it is formatted.
                DecimalFormat decimalFormat = new DecimalFormat("0");
                Logger.log(String.valueOf(value));
                return decimalFormat.format(value);
            }
        });
        // This call comes after the earlier value text colour, so it is the one in effect and the
        // values are drawn in the line colour.
        lineDataSet.setValueTextColor(Color.parseColor("#fd7e00"));
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        return lineDataSet;
    }

    /**
     * Built the same way as buildVisitCountDataSet, but with each day's completed-deal count and
     * its own label and colour.
     */
    private LineDataSet buildCompleteCountDataSet() {
        ArrayList<Entry> entries = new ArrayList<>();

        VisitorNearlyDays visitorNearlyDays;
        for (int i = 0; i < nearlyDays.size(); i++) {
            visitorNearlyDays = nearlyDays.get(i);
            entries.add(new Entry(i, Integer.parseInt(visitorNearlyDays.getDayCompleteCount())));
        }

        LineDataSet lineDataSet = new LineDataSet(entries, "当日成交人数");
        lineDataSet.setColor(Color.parseColor("#01b7ee"));
        lineDataSet.setValueTextColor(Color.parseColor("#FFFFFF"));
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleColor(Color.parseColor("#01b7ee"));
        lineDataSet.setCircleRadius(2f);
        lineDataSet.setCircleColorHole(Color.parseColor("#FFFFFF"));
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setDrawValues(true);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setValueTextColor(Color.parseColor("#01b7ee"));
        lineDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                DecimalFormat decimalFormat = new DecimalFormat("0");
                Logger.log(String.valueOf(value));
                return decimalFormat.format(value);
            }
        });
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        return lineDataSet;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chart)
        CombinedChart combinedChart;
        @BindView(R.id.today_deal_count)
        TextView mDealCount;
        @BindView(R.id.today_visitor_count)
        TextView mVisitorCount;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class NormalDayViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.day_time)
        TextView mDayTime;

        NormalDayViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Detail row holder; its click listener is set once at creation, so the listener looks up the
     * current position at click time.
     */
    class NormalDetilsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userImg)
        ImageView mUserImg;
        @BindView(R.id.visitor_name)
        TextView mUserName;
        @BindView(R.id.visitor_time)
        TextView mVisitorTime;
        @BindView(R.id.seven_days_deal_count)
        TextView mSevenDealCount;
        @BindView(R.id.visitor_count)
        TextView mVisitorCount;

        NormalDetilsViewHolder(View view) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);

                    // getAdapterPosition returns NO_POSITION when the holder has no current
                    // position, for example while the row is being removed; such clicks are
                    // ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        // The early return still calls the exit hook, so every enter call is
                        // matched.
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    VisitorDetailList visitorDetailList = detailList.get(position - 1);

                    Intent intent = new Intent(context, GoodsSalesCountActivity.class);
                    // The entry's visitor mark is passed as the "visitUserMark" extra to
                    // GoodsSalesCountActivity.
                    intent.putExtra("visitUserMark", visitorDetailList.getVisitUserMark());

                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            ButterKnife.bind(this, view);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.footer_progressbar)
        ProgressBar mFooterProgressBar;
        @BindView(R.id.footer_text)
        TextView mFooterText;
        @BindView(R.id.footer_layout)
        LinearLayout mFooterLayout;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row kinds: view types are their ordinals on both the create and the type side, so reordering
     * the constants stays consistent.
     */
    private enum ItemType {
        ITEM_TYPE_HEADER, ITEM_TYPE_NORMAL_DAY, ITEM_TYPE_NORMAL_DETILS, ITEM_TYPE_FOOTER
    }
}
