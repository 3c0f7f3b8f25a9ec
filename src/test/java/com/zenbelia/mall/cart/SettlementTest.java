/*
 * Runs the checkout screen against ApiServer's seeded data: the order total, changing the delivery
 * address, the balance with its pay password, and each way the pay button can end. Tests write the
 * owner's pay password and failure count straight into ApiServer's state and open the checkout
 * from cart or buy-now intents built by Screens. They then read the state back to see whether an
 * order was created, its state and pay way, and the owner's balance; the seeded list holds nine
 * orders. The address list's result goes back to the paused checkout by hand, as Android would
 * deliver it.
 */
package com.zenbelia.mall.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.core.pay.ThirdPartyPayActivity;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.paysuccess.PaySuccessActivity;
import com.zenbelia.mall.feature.settlement.SettlementActivity;
import com.zenbelia.mall.stub.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Checkout: the goods, address, balance, pay password and the ways to pay. */
public class SettlementTest extends StandInTest {
    /** The upper-case MD5 of 123456, as the app sends pay passwords and the stand-in keeps them. */
    private static final String PAY_PWD_MD5 = "E10ADC3949BA59ABBE56E057F20F883E";

    @Before
    public void login() {
        loginAsSeedOwner();
    }

    /**
     * Seeds a stored pay password and an earlier failure count under ApiServer's lock, so the
     * checkout checks the password instead of asking to set one.
     */
    private static void setPayPassword(int failures) {
        synchronized (ApiServer.current()) {
            ApiServer.state().getAsJsonObject("owner").addProperty("payPassword", PAY_PWD_MD5);
            ApiServer.state().getAsJsonObject("owner").addProperty("payPwdFailures", failures);
        }
    }

    /**
     * Counts orders in a copy of the state; nine are seeded, so a total above nine means the
     * checkout submitted one.
     */
    private static int orderCount() {
        return Screens.serverState().getAsJsonArray("orders").size();
    }

    /** Types into the pay-password dialog now showing and confirms it. */
    private static void enterPassword(String pwd, String again) throws Exception {
        // The password dialog must already be showing, since the tap on the pay button is what
        // opens it.
        Dialog dialog = Screens.latestDialog();
        assertTrue(dialog.isShowing());
        Screens.type(dialog.findViewById(R.id.et_pwd), pwd);
        // The second field matters only when setting a password; checking an existing one passes
        // an empty string.
        Screens.type(dialog.findViewById(R.id.et_pwd_again), again);
        Screens.tap(dialog.findViewById(R.id.bt_opertion));
    }

    @Test
    public void job34_cartCheckoutShowsAddressGoodsAndTotal() throws Exception {
        HomeActivity home = Screens.cartTab();
        Screens.tap(home.findViewById(R.id.jiesuan));
        Intent next = nextStarted(home);
        assertEquals(0, next.getIntExtra("SETTLEMENT_TYPE", -1));
        SettlementActivity settlement = Screens.settled(Screens.open(next));
        // The seeded cart line holds two of the ¥99.00 goods, so the total is 2 × 99.00 = ¥198.00.
        assertEquals("¥198.00", StandInTest.text(settlement, R.id.tv_totalAmount));
        assertEquals("张晓梅", StandInTest.text(settlement, R.id.tv_address_name));
        assertTrue(visibleTexts(settlement).contains("百果园林 每日坚果 25g×30袋"));
        // The ¥356.80 balance is shown but not yet used, so the amount to pay stays the full
        // ¥198.00.
        assertEquals("¥356.80", StandInTest.text(settlement, R.id.tv_income_number));
        assertEquals("¥198.00", StandInTest.text(settlement, R.id.tv_pay_number));
    }

    @Test
    public void job35_pickAnotherDeliveryAddress() throws Exception {
        ActivityController<SettlementActivity> checkout = Screens.start(Screens.checkoutFromCart());
        SettlementActivity settlement = Screens.settled(checkout.get());
        Screens.tap(settlement.findViewById(R.id.rl_settlement_address));
        Intent request = nextStarted(settlement);
        // The checkout passes its current address id, 3001, to the address list.
        assertEquals(3001, request.getIntExtra("SETTLEMENT_ADDRESS_LIST_ADDRESSID", 0));
        Activity list = Screens.open(request);
        RecyclerView rows = list.findViewById(R.id.recycleview);
        // Three seeded addresses; row 1 is the second of them.
        waitUntil("the addresses", () -> rows.getChildCount() == 3);
        Screens.tap(rows.getChildAt(1).findViewById(R.id.rl));
        // Tapping a row picks it and finishes the list at once.
        assertTrue(list.isFinishing());
        // The checkout was paused while the list ran, and its result must reach the checkout
        // before the new name can show.
        Screens.returnResult(checkout, request, list);
        waitUntil("the chosen address", () -> StandInTest.text(settlement, R.id.tv_address_name).equals("王小明"));
    }

    @Test
    public void job37_firstBalanceUseSetsThePayPassword() throws Exception {
        SettlementActivity settlement = Screens.settled(Screens.open(Screens.checkoutFromCart()));
        // Turning on the balance before paying is what makes the pay button ask for a password.
        Screens.tap(settlement.findViewById(R.id.ll_income));
        Screens.tap(settlement.findViewById(R.id.tv_to_pay));
        enterPassword("123456", "654321");
        // A mismatch is answered at once by a toast, while the matching pair below waits for the
        // server's reply.
        assertEquals("两次输入的密码不一致", Screens.lastToast());
        enterPassword("123456", "123456");
        waitUntil("the pay password saved", () -> "支付密码设置成功".equals(Screens.lastToast()));
        // ApiServer keeps the hash the app sent, which equals PAY_PWD_MD5.
        assertEquals(PAY_PWD_MD5, Screens.serverState().getAsJsonObject("owner").get("payPassword").getAsString());
    }

    @Test
    public void job37_fifthWrongPayPasswordLocksBalancePayment() throws Exception {
        // Four failures already, so one more wrong entry reaches five.
        setPayPassword(4);
        SettlementActivity settlement = Screens.settled(Screens.open(Screens.checkoutFromCart()));
        Screens.tap(settlement.findViewById(R.id.ll_income));
        Screens.tap(settlement.findViewById(R.id.tv_to_pay));
        Dialog passwordDialog = Screens.latestDialog();
        enterPassword("000000", "");
        // The lock notice is a new dialog replacing the password dialog, so this waits for the
        // latest dialog to change.
        waitUntil("the lock notice", () -> Screens.latestDialog() != passwordDialog);
        assertEquals("密码错误", ((TextView) Screens.latestDialog().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(5, Screens.serverState().getAsJsonObject("owner").get("payPwdFailures").getAsInt());
        // A locked balance payment submits no order, so there are still the nine seeded.
        assertEquals(9, orderCount());
    }

    @Test
    public void job38_weChatPayWithoutWeChatShowsTheInstallHint() throws Exception {
        SettlementActivity settlement = Screens.settled(Screens.open(Screens.checkoutFromCart()));
        Screens.tap(settlement.findViewById(R.id.tv_to_pay)); // WeChat Pay is the pay way the stand-in selects
        // No such app is installed under Robolectric, so paying shows the install hint and submits
        // nothing.
        assertEquals("对不起，请您先安装微信", Screens.lastToast());
        assertEquals(9, orderCount());
    }

    @Test
    public void job39_alipaySubmitsAnUnpaidOrderAndOpensThePayHost() throws Exception {
        SettlementActivity settlement = Screens.settled(Screens.open(Screens.checkoutFromCart()));
        Screens.pickPayWay(settlement, 1);
        Screens.tap(settlement.findViewById(R.id.tv_to_pay));
        // The pay host is not started here: it runs the Alipay SDK's PayTask, which with no Alipay app either answers
        // at once or waits for its H5 pay page, depending on the SDK's own clock check; so this stops at the host.
        Intent host = nextStarted(settlement);
        assertEquals(ThirdPartyPayActivity.class.getName(), host.getComponent().getClassName());
        // Index 9 is the tenth order, the one just submitted after the nine seeded.
        JsonObject order = Screens.serverState().getAsJsonArray("orders").get(9).getAsJsonObject();
        assertEquals(0, order.get("state").getAsInt());
        // The pay way at position 1 is stored as payWay 2.
        assertEquals(2, order.get("payWay").getAsInt());
        // Submitting the order removed the cart line for SKU 100401 it was made from.
        assertEquals(null, Screens.serverCartLine(100401));
    }

    @Test
    public void job40_balanceCoversTheOrder() throws Exception {
        setPayPassword(0);
        SettlementActivity settlement = Screens.settled(Screens.open(Screens.checkoutFromCart()));
        Screens.pickPayWay(settlement, 1);
        Screens.tap(settlement.findViewById(R.id.ll_income));
        // The ¥356.80 balance covers the ¥198.00 total, so the pay way list is hidden and nothing
        // is left to pay.
        assertEquals(View.GONE, settlement.findViewById(R.id.ll_payway).getVisibility());
        assertEquals("¥0.00", StandInTest.text(settlement, R.id.tv_pay_number));
        Screens.tap(settlement.findViewById(R.id.tv_to_pay));
        enterPassword("123456", "");
        // With nothing left to pay, the checkout goes straight to the pay-success screen instead
        // of a pay host.
        Intent next = nextStarted(settlement);
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        String orderId = next.getStringExtra("PAY_SUCCESS_ORDER_ID");
        assertEquals(10, Screens.serverOrder(orderId).get("state").getAsInt());
        // 356.80 − 198.00 = 158.80 left in the balance.
        assertEquals(158.80, Screens.serverState().getAsJsonObject("owner").get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void balanceShortOfTheTotalLeavesTheRestToThePayWay() throws Exception {
        setPayPassword(0);
        // Four items at ¥99.00 make ¥396.00, more than the ¥356.80 balance.
        SettlementActivity settlement = Screens.settled(Screens.open(Screens.buyNow(1004, 100401, 4)));
        Screens.pickPayWay(settlement, 1);
        Screens.tap(settlement.findViewById(R.id.ll_income));
        assertEquals(View.VISIBLE, settlement.findViewById(R.id.ll_payway).getVisibility());
        // 396.00 − 356.80 = 39.20 is left for the pay way, which stays visible.
        assertEquals("¥39.20", StandInTest.text(settlement, R.id.tv_pay_number));
        Screens.tap(settlement.findViewById(R.id.tv_to_pay));
        enterPassword("123456", "");
        assertEquals(ThirdPartyPayActivity.class.getName(), nextStarted(settlement).getComponent().getClassName());
        JsonObject order = Screens.serverState().getAsJsonArray("orders").get(9).getAsJsonObject();
        // The order is still at state 0 while the remainder waits on the pay host, though the
        // whole balance is already recorded against it and taken from the owner.
        assertEquals(0, order.get("state").getAsInt());
        assertEquals(356.80, order.get("paidByProfit").getAsDouble(), 0.001);
        assertEquals(0, Screens.serverState().getAsJsonObject("owner").get("balance").getAsDouble(), 0.001);
    }
}
