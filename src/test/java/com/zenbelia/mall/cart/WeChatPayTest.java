/*
 * Tests for paying a newly submitted order through WeChat Pay: checkout from the cart, tapping pay
 * on the settlement screen, which starts the pay host activity, then delivering WeChat's reply to
 * that host with newIntent. WeChatApp returns the request the app sent to WeChat and builds the
 * reply intent, and ApiServer.confirmPayment marks the order paid on the server. The shared
 * settlement and orderId fields are filled by submitAndOpenPayHost, so every test calls it first,
 * and later screens are read in order from the settlement screen's started activities.
 */
package com.zenbelia.mall.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.WeChatApp;
import com.zenbelia.mall.core.pay.ThirdPartyPayActivity;
import com.zenbelia.mall.feature.orderdetail.OrderDetailActivity;
import com.zenbelia.mall.feature.paysuccess.PaySuccessActivity;
import com.zenbelia.mall.feature.settlement.SettlementActivity;
import com.zenbelia.mall.stub.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Paying a checked-out order by WeChat Pay, with a WeChat app on the device that the test answers for. */
public class WeChatPayTest extends StandInTest {
    /**
     * Set by submitAndOpenPayHost; the pay host and the success or order-detail screen are read
     * from its started activities.
     */
    private SettlementActivity settlement;
    private String orderId;

    @Before
    public void login() throws Exception {
        loginAsSeedOwner();
        // Installed before any test body runs, so the pay host finds WeChat on the device.
        WeChatApp.installWeChat();
    }

    /** Checkout of the cart, 去支付 with WeChat Pay (the pay way the stand-in selects): the order, then the pay host. */
    private ActivityController<ThirdPartyPayActivity> submitAndOpenPayHost() throws Exception {
        settlement = Screens.settled(Screens.open(Screens.checkoutFromCart()));
        Screens.tap(settlement.findViewById(R.id.tv_to_pay));
        Intent host = nextStarted(settlement);
        assertEquals(ThirdPartyPayActivity.class.getName(), host.getComponent().getClassName());
        // The new order's id is read from index 9 of the server's orders array; its state 0 is the
        // one the cancel test expects to remain after a cancel.
        orderId = Screens.serverState().getAsJsonArray("orders").get(9).getAsJsonObject().get("orderId").getAsString();
        assertEquals(0, Screens.serverOrder(orderId).get("state").getAsInt());
        // setup() takes the host through create, start and resume; by the time it returns, the pay
        // request to WeChat has been sent.
        return Robolectric.buildActivity(ThirdPartyPayActivity.class, host).setup();
    }

    /** What WeChat sends back through the SDK's channel when a payment ends with errCode, addressed to the pay host. */
    private static Intent weChatPayAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // A success carries no error string; any other code gets one naming it, e.g. "error -2"
        // for a user cancel.
        resp.errStr = errCode == BaseResp.ErrCode.ERR_OK ? null : "error " + errCode;
        return WeChatApp.answer(resp, ThirdPartyPayActivity.class);
    }

    @Test
    public void job38_weChatPaySendsThePrepayOrderAndShowsPaySuccess() throws Exception {
        ActivityController<ThirdPartyPayActivity> host = submitAndOpenPayHost();
        PayReq req = new PayReq();
        // Parses the extras of the intent sent to WeChat back into a PayReq to check the prepay
        // fields the host passed on.
        req.fromBundle(WeChatApp.requestToWeChat().getExtras());
        assertEquals("wx" + orderId, req.prepayId); // pay/WeChatPay's answer for this order
        assertEquals("1900000109", req.partnerId);

        // The server marks the order paid before the reply is delivered, so the host's handling of
        // ERR_OK finds it paid, and the state then reads 10.
        assertTrue(ApiServer.confirmPayment(orderId)); // as WeChat's server would report it
        host.newIntent(weChatPayAnswer(BaseResp.ErrCode.ERR_OK));
        // A handled reply finishes the host.
        assertTrue(host.get().isFinishing());
        Intent next = nextStarted(settlement); // after pay/PaySuccess
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getStringExtra("PAY_SUCCESS_ORDER_ID"));
        assertTrue(visibleTexts(Screens.open(next)).contains("支付成功"));
        assertEquals(10, Screens.serverOrder(orderId).get("state").getAsInt());
    }

    @Test
    public void job38_aRecreatedPayHostSendsNoSecondPayment() throws Exception {
        ActivityController<ThirdPartyPayActivity> host = submitAndOpenPayHost();
        // The first pay request is read off before recreate, so only intents started after it
        // remain for the loop below.
        WeChatApp.requestToWeChat();
        host.recreate(); // as after a rotation while WeChat was in front
        assertTrue(ApiServer.confirmPayment(orderId));
        host.newIntent(weChatPayAnswer(BaseResp.ErrCode.ERR_OK));
        assertTrue(host.get().isFinishing());
        assertEquals(PaySuccessActivity.class.getName(), nextStarted(settlement).getComponent().getClassName());
        Intent next;
        // getNextStartedActivity removes each intent it returns, so this drains every later start;
        // an intent with no component cannot name WeChat's package and passes.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertFalse("a second pay request went to WeChat",
                    next.getComponent() != null && WeChatApp.WECHAT.equals(next.getComponent().getPackageName()));
        }
    }

    @Test
    public void weChatPayCancelledLeavesTheOrderUnpaid() throws Exception {
        ActivityController<ThirdPartyPayActivity> host = submitAndOpenPayHost();
        WeChatApp.requestToWeChat();
        // A cancel reply shows a toast and opens the order's detail instead of pay success, while
        // the server state stays at 0.
        host.newIntent(weChatPayAnswer(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("取消支付", Screens.lastToast());
        Intent next = nextStarted(settlement);
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getStringExtra("ORDER_ID"));
        assertEquals(0, Screens.serverOrder(orderId).get("state").getAsInt());
    }
}
