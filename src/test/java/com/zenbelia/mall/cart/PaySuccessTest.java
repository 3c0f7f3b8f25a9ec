/*
 * Opens the payment-success screen for order 20240002 and checks both of its buttons: one starts
 * the order detail with that order's id, the other starts home, and either way the screen
 * finishes.
 */
package com.zenbelia.mall.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.orderdetail.OrderDetailActivity;
import com.zenbelia.mall.feature.paysuccess.PaySuccessActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 42: the payment-success screen, then home or the paid order. */
public class PaySuccessTest extends StandInTest {

    /**
     * Passes the order id under PAY_SUCCESS_ORDER_ID, the same extra the checkout sets when the
     * balance covers an order.
     */
    private static PaySuccessActivity paySuccess() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class);
        intent.putExtra("PAY_SUCCESS_ORDER_ID", "20240002");
        return Screens.open(intent);
    }

    @Test
    public void job42_paySuccessLeadsToTheOrderOrHome() throws Exception {
        loginAsSeedOwner();
        PaySuccessActivity done = paySuccess();
        assertTrue(visibleTexts(done).contains("支付成功"));
        Screens.tap(done.findViewById(R.id.tv_orderdetails));
        Intent order = nextStarted(done);
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The detail receives the order id under ORDER_ID, taken from the pay-success extra.
        assertEquals("20240002", order.getStringExtra("ORDER_ID"));
        assertTrue(done.isFinishing());

        // A fresh screen, since the first one finished after its tap.
        PaySuccessActivity again = paySuccess();
        Screens.tap(again.findViewById(R.id.tv_home));
        assertEquals(HomeActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
