/*
 * Drives the profit screens, starting from the overview that openProfitIndex opens. Each test
 * clicks a cell, captures the started intent with nextStarted, opens that screen with open, and
 * compares what its list or figures show with values read from ApiServer.state(). weekSales
 * recomputes the expected seven-day sales from the orders. assertGroupsAddUp walks the bound rows
 * and checks that each day or month group row equals the sum of its order rows.
 * salesOfOneDayShareOneDayRow edits the orders under the ApiServer.current() lock before it opens
 * the statistics, so the screen loads the changed state.
 */
package com.zenbelia.mall.profit;

import static com.zenbelia.mall.profit.ProfitScreens.allTexts;
import static com.zenbelia.mall.profit.ProfitScreens.amount;
import static com.zenbelia.mall.profit.ProfitScreens.balance;
import static com.zenbelia.mall.profit.ProfitScreens.money;
import static com.zenbelia.mall.profit.ProfitScreens.open;
import static com.zenbelia.mall.profit.ProfitScreens.openProfitIndex;
import static com.zenbelia.mall.profit.ProfitScreens.rows;
import static com.zenbelia.mall.StandInTest.text;
import static com.zenbelia.mall.profit.ProfitScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.feature.profit.detail.ProfitDetailsActivity;
import com.zenbelia.mall.feature.profit.index.ProfitIndexActivity;
import com.zenbelia.mall.feature.sales.history.SaleHistoryActivity;
import com.zenbelia.mall.feature.sales.statistics.SaleStatisticsActivity;
import com.zenbelia.mall.feature.sales.statistics.SaleStatisticsAdapter.ItemType;
import com.zenbelia.mall.stub.ApiServer;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;

/** Issue 11: the profit overview and its help (77), profit records (78), sales statistics (79) and history (80). */
public class ProfitTest extends StandInTest {

    @Test
    public void job77_profitOverviewAndItsHelp() throws Exception {
        ProfitIndexActivity a = openProfitIndex().get();
        // The withdrawable figure mirrors the owner balance in the server state, shown as ¥
        // followed by two decimals.
        assertEquals("¥" + money(balance()), text(a, R.id.tv_profit_index_ketixianshouyi));
        assertEquals("¥350.00", text(a, R.id.tv_profit_index_yitixianshouyi)); // the seed's two withdrawals
        // the total counts up to pending + withdrawable + withdrawn + paid
        double total = amount(text(a, R.id.tv_profit_index_daijiesuanshouyi)) + amount(text(a, R.id.tv_profit_index_ketixianshouyi))
                + amount(text(a, R.id.tv_profit_index_yitixianshouyi)) + amount(text(a, R.id.tv_profit_index_yizhifushouyi));
        // openProfitIndex only waited for the withdrawable figure, so the total is polled until it
        // reads ¥ followed by the four parts' sum.
        waitUntil("the total profit", () -> text(a, R.id.tv_profit_index_leijishouyi).equals("¥" + money(total)));

        // The title bar's right text opens the help as a DialogFragment tagged HelpDialogFragment;
        // the wait covers the fragment being added after the click.
        a.findViewById(R.id.tv_right_text).performClick();
        waitUntil("the help", () -> a.getSupportFragmentManager().findFragmentByTag("HelpDialogFragment") != null);
        DialogFragment help = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("HelpDialogFragment");
        assertTrue(help.getDialog().isShowing());
        assertTrue(texts(help.getDialog().getWindow().getDecorView()).contains("可提现收益"));
        // The dialog's own button dismisses it. Success is judged by the tag leaving the fragment
        // manager, not by the dialog's showing state.
        help.getDialog().findViewById(R.id.btn_dialog_profit_index_help).performClick();
        waitUntil("the help to close", () -> a.getSupportFragmentManager().findFragmentByTag("HelpDialogFragment") == null);
    }

    @Test
    public void job78_profitRecordsByTypeAndSubTab() throws Exception {
        ProfitIndexActivity index = openProfitIndex().get();
        // The intent captured from this tap is opened directly, so the details screen gets exactly
        // the extras the overview set.
        index.findViewById(R.id.rl_profit_index_ketixianshouyi).performClick();
        Intent intent = nextStarted(index);
        assertEquals(3, intent.getIntExtra("PROFIT_DETAIL_TYPE", 0));
        ProfitDetailsActivity a = open(ProfitDetailsActivity.class, intent);
        RecyclerView list = a.findViewById(R.id.rv_profit_details);
        // Records arrive after setup, so the list is polled until order 20240103 appears; the
        // checks below read one snapshot of it.
        waitUntil("the withdrawable order records", () -> allTexts(list).contains("订单 20240103 销售收益"));
        String orders = allTexts(list);
        assertTrue(orders, orders.contains("本月合计：90.00")); // the month head before its records
        assertFalse(orders.contains("订单 20240101")); // pending, not withdrawable
        assertFalse(orders.contains("邀请好友开店奖励")); // a promotion record
        assertEquals(View.GONE, a.findViewById(R.id.tv_profit_details_koujian).getVisibility()); // no deductions tab for type 3

        // Switching to the promotion sub-tab reloads the list. The wait and the absence check
        // together show the new records replaced the order records rather than being added to
        // them.
        a.findViewById(R.id.tv_profit_details_tuiguang).performClick();
        waitUntil("the promotion records", () -> allTexts(list).contains("邀请好友开店奖励"));
        assertFalse(allTexts(list).contains("订单 20240103"));
    }

    @Test
    public void job79_salesStatisticsByDayWithTheChart() throws Exception {
        SaleStatisticsActivity a = openStatistics();
        // Rows are bound off screen by rows(); the first one carries the chart.
        List<RecyclerView.ViewHolder> rows = rows(a.findViewById(R.id.recyclerView));
        CombinedChart chart = rows.get(0).itemView.findViewById(R.id.chart);
        // The first line data set holds one entry per day, so its seven y values must add up to
        // the week's paid sales within a cent.
        ILineDataSet days = chart.getData().getLineData().getDataSets().get(0);
        assertEquals(7, days.getEntryCount());
        float week = 0;
        for (int i = 0; i < 7; i++) {
            week += days.getEntryForIndex(i).getY();
        }
        assertEquals(weekSales(), week, 0.01);
        // More than one day group must exist, and each group's total is checked against its orders
        // along the way.
        assertTrue(assertGroupsAddUp(rows, ItemType.ITEM_TYPE_DAY) > 1);
    }

    @Test
    public void job80_salesHistoryByMonth() throws Exception {
        SaleStatisticsActivity statistics = openStatistics();
        // The history link is looked up by id and is polled for before the click.
        waitUntil("the history link", () -> statistics.findViewById(R.id.sale_history) != null);
        statistics.findViewById(R.id.sale_history).performClick();
        SaleHistoryActivity a = open(SaleHistoryActivity.class, nextStarted(statistics));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitUntil("the history", () -> list.getAdapter() != null);
        List<RecyclerView.ViewHolder> rows = rows(list);
        // The first history row's whole visible text is ¥ followed by the seven-day total with two
        // decimals.
        assertEquals("¥" + money(weekSales()), texts(rows.get(0).itemView));
        // At least one month group must exist, and each month row must equal the sum of its
        // orders.
        assertTrue(assertGroupsAddUp(rows, ItemType.ITEM_TYPE_MOUNTH) > 0);
    }

    /** The day grouping: two sales of one day share one day row that shows their sum. */
    @Test
    public void salesOfOneDayShareOneDayRow() throws Exception {
        long day;
        // The order list is edited under the server lock before the screen opens, so the
        // statistics load the day with two sales.
        synchronized (ApiServer.current()) {
            JsonArray orders = ApiServer.state().getAsJsonArray("orders");
            JsonObject sale = null;
            for (int i = 0; i < orders.size(); i++) {
                if (orders.get(i).getAsJsonObject().get("orderId").getAsString().equals("20240102")) {
                    // If no order had this id, sale stays null and the deepCopy below throws.
                    sale = orders.get(i).getAsJsonObject(); // 139.00, three days ago
                }
            }
            // deepCopy leaves the original order untouched. The copy gets its own id, a time one
            // minute earlier and a first-item price of 61.0, so together with the 139.00 original
            // the day adds up to 200.00.
            JsonObject second = sale.deepCopy();
            second.addProperty("orderId", "20240199");
            second.addProperty("t", sale.get("t").getAsLong() - 60000);
            second.getAsJsonArray("items").get(0).getAsJsonObject().addProperty("price", 61.0);
            orders.add(second);
            day = sale.get("t").getAsLong();
        }
        String dayText = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date(day));
        int dayRows = 0;
        for (RecyclerView.ViewHolder row : rows(openStatistics().findViewById(R.id.recyclerView))) {
            // Only day-type rows whose text starts with that date are counted; the order rows
            // under the day have the normal type and are skipped.
            if (row.getItemViewType() == ItemType.ITEM_TYPE_DAY.ordinal() && texts(row.itemView).startsWith(dayText)) {
                dayRows++;
                assertEquals(dayText + " | 200.00", texts(row.itemView));
            }
        }
        // Exactly one matching day row means both sales were grouped under it, rather than each
        // sale getting its own day row.
        assertEquals(1, dayRows);
    }

    /** The statistics screen as the overview's total sales opens it, with its list loaded. */
    private static SaleStatisticsActivity openStatistics() throws Exception {
        // Each call logs in and opens a fresh overview, so every test starts from its loaded
        // figures.
        ProfitIndexActivity index = openProfitIndex().get();
        index.findViewById(R.id.ll_profit_index_leijixiaoshoue).performClick();
        SaleStatisticsActivity a = open(SaleStatisticsActivity.class, nextStarted(index));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Only the adapter is waited for; the rows are then bound directly by rows(), not by
        // scrolling.
        waitUntil("the statistics", () -> list.getAdapter() != null);
        return a;
    }

    /** Each group row (day or month) shows the sum of the order rows under it, and no order row is outside a group; returns the group count. */
    private static int assertGroupsAddUp(List<RecyclerView.ViewHolder> rows, ItemType group) {
        String head = null;
        double sum = 0;
        int groups = 0;
        // Skips the first row (the chart or the history total) and the last row; subList(1, size -
        // 1) needs at least two rows.
        for (RecyclerView.ViewHolder row : rows.subList(1, rows.size() - 1)) {
            // Row texts are split on " | ". A group row's amount is its last field, and an order
            // row's amount is its second field.
            String[] t = texts(row.itemView).split(" \\| ");
            if (row.getItemViewType() == group.ordinal()) {
                // A group is checked only when the next group begins, because only then are all
                // its orders summed; the last group is checked after the loop.
                if (head != null) {
                    assertEquals(head, amount(head), sum, 0.001);
                }
                head = t[t.length - 1];
                sum = 0;
                groups++;
            } else {
                assertEquals(ItemType.ITEM_TYPE_NORMAL.ordinal(), row.getItemViewType());
                // An order row that comes before any group row fails here, instead of being summed
                // into no group.
                assertTrue("an order before any group row", head != null);
                sum += amount(t[1]);
            }
        }
        // For example, a day head ending in 200.00 over orders of 139.00 and 61.00 passes with a
        // sum of 200.0.
        assertEquals(head, amount(head), sum, 0.001);
        return groups;
    }

    /** The paid sales of the last seven days, today included, in the stand-in's state. */
    private static double weekSales() {
        // Midnight today minus six days covers seven calendar days with today included; on the
        // 10th, for example, the cutoff is 00:00 on the 4th.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -6);
        double sum = 0;
        synchronized (ApiServer.current()) {
            for (com.google.gson.JsonElement e : ApiServer.state().getAsJsonArray("orders")) {
                JsonObject od = e.getAsJsonObject();
                // Counts only orders of type sale whose state is at least 10 and whose time is on
                // or after the cutoff; each item adds its price times its count.
                if (od.get("type").getAsString().equals("sale") && od.get("state").getAsInt() >= 10 && od.get("t").getAsLong() >= c.getTimeInMillis()) {
                    for (com.google.gson.JsonElement x : od.getAsJsonArray("items")) {
                        sum += x.getAsJsonObject().get("price").getAsDouble() * x.getAsJsonObject().get("count").getAsInt();
                    }
                }
            }
        }
        return sum;
    }
}
