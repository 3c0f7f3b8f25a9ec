/*
 * Robolectric tests drive the order detail screen and the bought-side order list against the
 * in-process ApiServer, logged in through loginAsSeedOwner. Screens open through boughtList or
 * detail, each of which waits until data from the server shows; actions go through a row or detail
 * button and then confirm on the dialog. Each test checks the screen's texts and visibility, the
 * latest toast, and the order on the server through serverOrder or serverState. One test changes
 * the order on the server between opening the screen and acting, to check that the action is
 * refused.
 */
package com.zenbelia.mall.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.feature.html.HtmlActivity;
import com.zenbelia.mall.feature.orderdetail.OrderDetailActivity;
import com.zenbelia.mall.feature.orderlist.OrderListActivity;
import com.zenbelia.mall.stub.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 45 to 50: an order's detail, and cancel, delete, confirm receipt, extend and track from the list and the detail. */
public class OrderDetailTest extends OrdersTestBase {

    @Before
    public void login() {
        // Runs before every test, so order requests carry a logged-in session.
        loginAsSeedOwner();
    }

    /** The order list on the bought side, as the search screen opens it for that side. */
    private static Activity boughtList() throws Exception {
        // An empty key with type buy lists every bought order; the wait keys on the seeded bought
        // order 20240001.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("ORDER_KEY", "").putExtra("ORDER_TYPE", "buy");
        Activity list = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        waitUntil("the bought orders", () -> orderIds(list).contains("20240001"));
        return list;
    }

    /** The detail screen as the list opens it for a row. */
    private static Activity detail(String orderId) throws Exception {
        // The sourceData extra matches the one attached when the list opens a detail.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("ORDER_ID", orderId)
                .putExtra("sourceData", new SourceData("dingDanGuanLi", 1, "dingDanGuanLi_ChaKanXiangQing"));
        Activity d = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // Waiting for the order number to appear means the detail response has arrived and been
        // bound to the screen.
        waitUntil("the detail of " + orderId, () -> orderId.equals(text(d, R.id.tv_order_id)));
        return d;
    }


    @Test
    public void job45_showsTheDetailAndCopiesTheNumbers() throws Exception {
        // With no extras, the list opens on the sold side, where 20240102 is listed.
        Activity list = Robolectric.buildActivity(OrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)).setup().get();
        waitUntil("the sold orders", () -> orderIds(list).contains("20240102"));
        orderRow(list, "20240102").performClick();
        Activity d = open(nextStarted(list));
        waitUntil("the detail", () -> "20240102".equals(text(d, R.id.tv_order_id)));
        String shown = visibleTexts(d);
        // Each fragment is looked for in the text that visibleTexts gathers from the whole screen,
        // whichever view shows it.
        for (String part : new String[]{"待收货", "陈先生", "13700000003", "上海市上海市浦东新区世纪大道 2 号", "圆通速递", "YT3000000003", "¥139.00", "实际支付金额"}) {
            assertTrue(part + " in " + shown, shown.contains(part));
        }
        assertEquals(1, ((android.support.v7.widget.RecyclerView) d.findViewById(R.id.recycleview)).getAdapter().getItemCount());
        assertEquals(View.GONE, d.findViewById(R.id.tv_auto_accept).getVisibility()); // a sold order is confirmed by its buyer

        ClipboardManager clipboard = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy control puts the plain order number on the clipboard; settle then runs posted
        // work from this click before the next copy.
        d.findViewById(R.id.img_order_id_copy).performClick();
        assertEquals("20240102", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        settle();
        d.findViewById(R.id.tv_logistics_id_copy).performClick();
        assertEquals("YT3000000003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制物流单号成功", ShadowToast.getTextOfLatestToast());
        settle();
    }

    @Test
    public void anUnpaidDetailShowsTheAmountDueAndNoProfitRow() throws Exception {
        // 20240001 is unpaid, so the amount label reads as due and the profit row stays hidden.
        Activity d = detail("20240001");
        assertEquals("需支付金额", text(d, R.id.tv_pay_money_desc));
        assertEquals("¥89.00", text(d, R.id.tv_pay_money)); // one 89.00 item, nothing paid
        assertEquals(View.GONE, d.findViewById(R.id.rl_use_income).getVisibility());
    }

    @Test
    public void job46_cancelsAnUnpaidOrderFromTheList() throws Exception {
        Activity list = boughtList();
        // The cancel action sits in the row's buyer action bar.
        orderRow(list, "20240001").findViewById(R.id.tv_buy_action_quxiaodingdan).performClick();
        confirm("确定要取消订单吗？");
        // The wait reads the state from the adapter's data, not from the row view; -10 is what
        // cancelling leaves on the server.
        waitUntil("the cancelled order", () -> listed(list).get(orderIds(list).indexOf("20240001")).getState() == -10);
        assertEquals(-10, serverState("20240001"));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // Once cancelled, the row's first action becomes delete.
        assertEquals("删除订单", texts(orderRow(list, "20240001").findViewById(R.id.ll_buy_item_order_action)).get(0));
    }

    @Test
    public void job47_deletesACancelledOrderFromTheDetail() throws Exception {
        // 20240005 is a cancelled order, so the detail shows a delete button.
        Activity d = detail("20240005");
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_delete_order).getVisibility());
        d.findViewById(R.id.tv_delete_order).performClick();
        confirm("确定要删除订单吗？");
        waitUntil("the detail to close", d::isFinishing);
        // A fresh bought list is built after the delete, and it must no longer include the order.
        assertFalse(orderIds(boughtList()).contains("20240005"));
    }

    @Test
    public void job48_confirmsReceiptFromTheDetail() throws Exception {
        Activity d = detail("20240003");
        // For a bought order awaiting receipt, this view ends with the confirm-receipt label and
        // acts as the button; job45's sold order hides it.
        assertTrue(text(d, R.id.tv_auto_accept).endsWith("确认收货"));
        d.findViewById(R.id.tv_auto_accept).performClick();
        confirm("确定要确认收货吗？");
        waitUntil("the completed order", () -> "已完成".equals(text(d, R.id.tv_order_state)));
        // The server moves the order to state 30, and the screen swaps the confirm button for the
        // end-time row.
        assertEquals(30, serverState("20240003"));
        assertEquals(View.GONE, d.findViewById(R.id.tv_auto_accept).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_end_order_time).getVisibility());
    }

    @Test
    public void job49_extendsTheReceiptTimeOnceFromTheList() throws Exception {
        Activity list = boughtList();
        orderRow(list, "20240003").findViewById(R.id.tv_buy_action_yanchangshouhuo).performClick();
        // The dialog text warns that an order can be extended once, by seven days.
        confirm("每笔订单只能延迟一次，一次延长七天哦");
        // The item's prolong flag turning false shows that the list has reloaded after the
        // extension.
        waitUntil("the extended order", () -> !listed(list).get(orderIds(list).indexOf("20240003")).isIsShowProlongButton());
        assertEquals("已延长收货7天", ShadowToast.getTextOfLatestToast());
        assertTrue(serverOrder("20240003").get("prolonged").getAsBoolean());
        assertNotEquals(View.VISIBLE, orderRow(list, "20240003").findViewById(R.id.tv_buy_action_yanchangshouhuo).getVisibility());
    }

    @Test
    public void job50_tracksTheParcelOnTheLogisticsPage() throws Exception {
        Activity list = boughtList();
        // The logistics action opens the detail screen, where the logistics block appears once it
        // has loaded.
        orderRow(list, "20240003").findViewById(R.id.tv_buy_action_chakanwuliu).performClick();
        Activity d = open(nextStarted(list));
        waitUntil("the logistics", () -> d.findViewById(R.id.ll_logistics_info).getVisibility() == View.VISIBLE);
        d.findViewById(R.id.tv_logistics_look_location).performClick();
        // The location link starts the HTML screen with a tracking URL built from the server base
        // and the tracking number.
        Intent page = nextStarted(d);
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "/h5/logistics/SF1000000001", page.getStringExtra("HTML5_URL"));
        Activity html = open(page);
        assertFalse(html.isFinishing());
    }

    @Test
    public void anOperationTheOrderNoLongerAllowsIsRefused() throws Exception {
        Activity d = detail("20240001");
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_order_cancel).getVisibility());
        // confirmPayment changes the order on the server behind the open screen, which still
        // offers cancel from its earlier load.
        assertTrue(ApiServer.confirmPayment("20240001")); // paid elsewhere while the screen was open
        d.findViewById(R.id.tv_order_cancel).performClick();
        confirm("确定要取消订单吗？");
        // The server refuses the cancel, and the screen shows its message as a toast.
        waitUntil("the refusal", () -> "当前订单状态不能进行此操作".equals(ShadowToast.getTextOfLatestToast()));
        // State 10 is what confirmPayment set, and the refused cancel leaves it unchanged; the
        // detail stays open.
        assertEquals(10, serverState("20240001"));
        assertFalse(d.isFinishing());
    }
}
