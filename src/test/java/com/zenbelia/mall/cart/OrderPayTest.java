/*
 * Opens the order pay screen for seeded order 20240001 the way the order list and detail do. It
 * checks the amount, the countdown, and what ApiServer's state holds after paying starts, fails or
 * runs out of time. The countdown cases rest on the order's t field in ApiServer's state and on
 * Robolectric's main looper clock, which idleFor moves ahead.
 */
package com.zenbelia.mall.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.core.pay.ThirdPartyPayActivity;
import com.zenbelia.mall.feature.orderpay.OrderPayActivity;
import com.zenbelia.mall.stub.ApiServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Paying an unpaid order later, within its countdown. */
public class OrderPayTest extends StandInTest {

    /**
     * Every test pays as the seeded owner, logged in before it runs.
     */
    @Before
    public void login() {
        loginAsSeedOwner();
    }

    /** The pay screen as the order list and detail open it. */
    private static OrderPayActivity payScreen(String orderId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class);
        intent.putExtra("ORDER_PAY_ORDER_ID", orderId);
        return Screens.open(intent);
    }

    @Test
    public void job41_payLaterShowsAmountAndCountdownAndOpensThePayHost() throws Exception {
        OrderPayActivity pay = payScreen("20240001");
        waitUntil("the amount", () -> StandInTest.text(pay, R.id.tv_payamout).equals("89.00"));
        // The pattern accepts anything from 00:20:00 to 00:29:59 left before cancellation.
        assertTrue(StandInTest.text(pay, R.id.tv_countdown).matches("00:2\\d:\\d\\d后订单取消"));
        assertTrue(pay.findViewById(R.id.bt_operation).isClickable());
        Screens.pickPayWay(pay, 1);
        Screens.tap(pay.findViewById(R.id.bt_operation));
        assertEquals(ThirdPartyPayActivity.class.getName(), nextStarted(pay).getComponent().getClassName());
        // Opening the pay host alone leaves the order's state at 0 in ApiServer.
        assertEquals(0, Screens.serverOrder("20240001").get("state").getAsInt());
    }

    @Test
    public void job41_alipayRefusingTheOrderEndsThePaymentAndClosesThePayHost() throws Exception {
        OrderPayActivity pay = payScreen("20240001");
        waitUntil("the amount", () -> StandInTest.text(pay, R.id.tv_payamout).equals("89.00"));
        Screens.pickPayWay(pay, 1);
        Screens.tap(pay.findViewById(R.id.bt_operation));
        Intent host = nextStarted(pay);
        assertTrue(ApiServer.confirmPayment("20240001")); // paid meanwhile, so pay/AliPay refuses the order
        // The host is built from the started intent only now, so its request meets an order
        // already paid; setup() takes it through create, start and resume as a launch would.
        ThirdPartyPayActivity payHost = Robolectric.buildActivity(ThirdPartyPayActivity.class, host).setup().get();
        waitUntil("the failure reported", () -> "支付未成功".equals(Screens.lastToast()));
        // The host finishes itself after the failure instead of staying open.
        assertTrue(payHost.isFinishing());
    }

    @Test
    public void countdownEndDisablesPaying() throws Exception {
        OrderPayActivity pay = payScreen("20240001");
        waitUntil("the countdown", () -> pay.findViewById(R.id.bt_operation).isClickable());
        // Advancing the main looper 31 minutes runs the countdown's posted ticks past any time the
        // pattern above allows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertFalse(pay.findViewById(R.id.bt_operation).isClickable());
    }

    @Test
    public void anOverdueOrderIsCancelledInsteadOfPaid() throws Exception {
        synchronized (ApiServer.current()) {
            JsonObject order = ApiServer.state().getAsJsonArray("orders").get(0).getAsJsonObject();
            // Backdating the order's t by 31 minutes makes it overdue before the screen even
            // opens.
            order.addProperty("t", System.currentTimeMillis() - 31 * 60 * 1000L);
        }
        OrderPayActivity pay = payScreen("20240001");
        waitUntil("the refusal", () -> "订单已超时取消".equals(Screens.lastToast()));
        assertFalse(pay.findViewById(R.id.bt_operation).isClickable());
        // ApiServer records the cancellation as state -10.
        assertEquals(-10, Screens.serverOrder("20240001").get("state").getAsInt());
    }
}
