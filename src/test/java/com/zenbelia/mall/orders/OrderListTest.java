/*
 * Robolectric tests drive the order list, with its side switch, state tabs and paging, and the
 * order search screen with its kept history, against the in-process ApiServer. Most tests open the
 * list with no extras, which shows the sold side, and click rl_right to switch to the bought side.
 * The paging tests first append 21 older orders to the server's order array, so that a first page
 * of 20 and a second of 5 can be told apart. The search tests follow the intents each screen
 * starts, and they read and seed the history in shared preferences under the order_search file.
 */
package com.zenbelia.mall.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.utils.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.feature.orderlist.OrderListActivity;
import com.zenbelia.mall.feature.ordersearch.OrderSearchActivity;
import com.zenbelia.mall.stub.ApiServer;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 43 and 44: the order list by side, state tab and page, and the order search with its history. */
public class OrderListTest extends OrdersTestBase {

    @Before
    public void login() {
        // Runs before every test, so list requests carry a logged-in session.
        loginAsSeedOwner();
    }

    /** As the home screen's "today's orders" (and routes 34 and 50) open it: no extras, the sold side. */
    private static Activity openList() throws Exception {
        // Four is the seed's count of sold orders, so the wait ends once the whole first load is
        // bound.
        Activity list = Robolectric.buildActivity(OrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)).setup().get();
        waitUntil("the sold orders", () -> orderIds(list).size() == 4);
        return list;
    }

    @Test
    public void job43_listsSoldThenBoughtOrders() throws Exception {
        Activity list = openList();
        // Sold orders appear in this order, which is not their id order.
        assertEquals(Arrays.asList("20240101", "20240104", "20240102", "20240103"), orderIds(list));
        // Sold rows show the profit on the order.
        assertTrue(texts(orderRow(list, "20240102")).contains("利润¥40.00"));

        // rl_right switches the same screen to the bought side, and v_right then becomes visible.
        list.findViewById(R.id.rl_right).performClick();
        waitUntil("the bought orders", () -> orderIds(list).contains("20240001"));
        // Five bought orders, again not in id order: 20240005 sits before 20240004.
        assertEquals(Arrays.asList("20240001", "20240002", "20240003", "20240005", "20240004"), orderIds(list));
        assertEquals(View.VISIBLE, list.findViewById(R.id.v_right).getVisibility());
    }

    @Test
    public void stateTabsListOnlyTheirState() throws Exception {
        Activity list = openList();
        list.findViewById(R.id.rl_right).performClick();
        waitUntil("the bought orders", () -> orderIds(list).size() == 5);
        // Tab i must list expected[i]: one order for each single-state tab, and all five, in list
        // order, for the all-orders tab.
        int[] tabs = {R.id.tv_order_list_daifukuan, R.id.tv_order_list_daifahuo, R.id.tv_order_list_daishouhuo, R.id.tv_order_list_yiwancheng, R.id.tv_order_list_quanbudingdan};
        String[] expected = {"20240001", "20240002", "20240003", "20240004", "20240001,20240002,20240003,20240005,20240004"};
        for (int i = 0; i < tabs.length; i++) {
            list.findViewById(tabs[i]).performClick();
            // Copied into a local so that the lambda captures this pass's value.
            String want = expected[i];
            waitUntil("tab " + i, () -> String.join(",", orderIds(list)).equals(want));
            assertTrue(list.findViewById(tabs[i]).isSelected());
            // The next tab, wrapping from the last back to the first, must not be selected, so the
            // tapped tab alone shows as chosen.
            assertFalse(list.findViewById(tabs[(i + 1) % tabs.length]).isSelected());
        }
    }

    @Test
    public void eachStateOffersItsOperations() throws Exception {
        Activity list = openList();
        // sold side: details always, logistics while on the way, extension once
        assertEquals(Arrays.asList("查看详情"), actions(orderRow(list, "20240101")));
        assertEquals(Arrays.asList("查看物流", "延长收货", "查看详情"), actions(orderRow(list, "20240102")));

        list.findViewById(R.id.rl_right).performClick();
        waitUntil("the bought orders", () -> orderIds(list).size() == 5);
        // Bought-side actions depend on state: unpaid offers cancel and pay, the next state none,
        // on the way logistics, extend and confirm, completed details, cancelled delete.
        assertEquals(Arrays.asList("取消订单", "立即支付"), actions(orderRow(list, "20240001")));
        assertEquals(Collections.emptyList(), actions(orderRow(list, "20240002")));
        assertEquals(Arrays.asList("查看物流", "延长收货", "确认收货"), actions(orderRow(list, "20240003")));
        assertEquals(Arrays.asList("查看详情"), actions(orderRow(list, "20240004")));
        assertEquals(Arrays.asList("删除订单"), actions(orderRow(list, "20240005")));
        // The total line differs by state: the cancelled order shows the amount to pay, and the
        // completed one the amount paid.
        assertTrue(texts(orderRow(list, "20240005")).contains("共3件,需付:"));
        assertTrue(texts(orderRow(list, "20240004")).contains("共1件,实付:"));
    }

    private static List<String> actions(View row) {
        // A row shows either the buyer or the seller action bar; the buyer bar is read when it is
        // visible, otherwise the seller bar, and only visible texts are returned.
        return texts(row.findViewById(row.findViewById(R.id.ll_buy_item_order_action).getVisibility() == View.VISIBLE
                ? R.id.ll_buy_item_order_action : R.id.ll_sale_item_order_action));
    }

    /** Adds 21 orders (20251000..20251020, newest first) older than the seeded ones, so the list has a second page. */
    private static void addOlderOrders() {
        // The sold order 20240101 is the template; serverOrder returns a copy, and each pass
        // copies it again so the 21 orders are separate objects.
        JsonObject model = serverOrder("20240101");
        // The server's array is changed under the same lock its readers take.
        synchronized (ApiServer.current()) {
            JsonArray orders = ApiServer.state().getAsJsonArray("orders");
            for (int i = 0; i < 21; i++) {
                JsonObject o = model.deepCopy();
                // Ids run from 20251000 to 20251020 as i goes from 0 to 20.
                o.addProperty("orderId", "2025" + (1000 + i));
                // Each order is 30 days old and i seconds older still, so 20251000 is the newest
                // of them and 20251020 the oldest.
                o.addProperty("t", System.currentTimeMillis() - 86400000L * 30 - i * 1000L);
                orders.add(o);
            }
        }
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        addOlderOrders();
        Activity list = Robolectric.buildActivity(OrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)).setup().get();
        // Page one holds 20 orders: the 4 seeded sold orders and the 16 newest added ones.
        waitUntil("the first page", () -> orderIds(list).size() == 20);
        RecyclerView rv = list.findViewById(R.id.rv_order_list);
        // Scrolling to the last adapter item is what asks for the next page.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // 4 seeded plus 21 added gives 25, and position 24 holds the oldest added order, 20251020.
        waitUntil("the second page", () -> orderIds(list).size() == 25);
        assertEquals("20251020", orderIds(list).get(24));
    }

    /** Back on the list (say from an order's details) after its second page: it reloads, and no order shows twice. */
    @Test
    public void comingBackAfterTheSecondPageListsNoOrderTwice() throws Exception {
        addOlderOrders();
        ActivityController<OrderListActivity> controller = Robolectric.buildActivity(OrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)).setup();
        Activity list = controller.get();
        waitUntil("the first page", () -> orderIds(list).size() == 20);
        RecyclerView rv = list.findViewById(R.id.rv_order_list);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitUntil("the second page", () -> orderIds(list).size() == 25);

        // Stop and restart play leaving for another screen and coming back, which should make the
        // list reload.
        controller.pause().stop().restart().start().resume();
        SwipeRefreshLayout spinner = list.findViewById(R.id.srl_order_list);
        // The spinner may not have started by the first check, so after settle the wait runs again
        // to catch a reload that began in between.
        waitUntil("the reload", () -> !spinner.isRefreshing());
        settle();
        waitUntil("the reload", () -> !spinner.isRefreshing());
        List<String> ids = orderIds(list);
        // A set of the ids being the same size as the list means that no id is listed twice.
        assertEquals(ids.toString(), new HashSet<>(ids).size(), ids.size());
    }

    @Test
    public void job44_searchesByKeywordAndKeepsTheHistory() throws Exception {
        Activity list = openList();
        // The list is on the sold side, so the search screen is asked for sold orders.
        list.findViewById(R.id.btn_search).performClick();
        Intent toSearch = nextStarted(list);
        assertEquals("sale", toSearch.getStringExtra("ORDER_TYPE"));
        Activity search = open(toSearch);
        // With no history yet, the search screen shows its empty-records text.
        assertTrue(visibleTexts(search).contains(search.getString(R.string.empty_order_search_records)));

        ((EditText) search.findViewById(R.id.et_order_search)).setText("20240102");
        // Once text is entered, this control runs the search and starts a list with the keyword.
        search.findViewById(R.id.tv_order_search_cancel).performClick();
        Activity found = open(nextStarted(search));
        waitUntil("the found order", () -> orderIds(found).equals(Collections.singletonList("20240102")));

        // the keyword is kept: the next search screen lists it, and tapping it searches again
        Activity again = open(toSearch);
        // A new search screen built from the first intent lists the kept keyword as its first
        // history row.
        assertTrue(texts(row(again, R.id.rv_order_search, 0)).contains("20240102"));
        row(again, R.id.rv_order_search, 0).performClick();
        Intent byHistory = nextStarted(again);
        // Tapping the history row searches again with the same keyword and the same side.
        assertEquals("20240102", byHistory.getStringExtra("ORDER_KEY"));
        assertEquals("sale", byHistory.getStringExtra("ORDER_TYPE"));
    }

    @Test
    public void searchHistoryKeepsTheTenNewestAndRefusesAnEmptyKeyword() throws Exception {
        SPUtils sp = new SPUtils(RuntimeEnvironment.getApplication(), "order_search");
        // Seeds a full history of ten keywords before the screen opens.
        sp.putString("order_search_field", "a,b,c,d,e,f,g,h,i,j");
        Activity search = Robolectric.buildActivity(OrderSearchActivity.class, new Intent().putExtra("ORDER_TYPE", "buy")).setup().get();

        // With an empty field, the search is refused with the tip toast.
        search.findViewById(R.id.tv_order_search_cancel).performClick();
        assertEquals(search.getString(R.string.order_search_tip), ShadowToast.getTextOfLatestToast());
        settle();
        ((EditText) search.findViewById(R.id.et_order_search)).setText("k");
        search.findViewById(R.id.tv_order_search_cancel).performClick();
        // The new keyword goes first and the oldest, j, drops off, so the history stays at ten.
        assertEquals("k,a,b,c,d,e,f,g,h,i", sp.getString("order_search_field"));
        settle();
    }
}
