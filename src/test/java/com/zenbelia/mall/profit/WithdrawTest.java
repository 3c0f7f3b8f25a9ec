/*
 * Follows withdrawals from the profit overview. openHub taps the overview's withdraw button and
 * builds the hub from the started intent; a target on the hub then starts TiXianActivity, and
 * openTiXian waits for its withdrawable amount. Assertions compare the shown texts with the owner
 * balance and the withdrawal list in ApiServer.state(), which begin at 356.80 withdrawable and two
 * withdrawals of 200.00 and 150.00. Tests that need another starting state change it with setOwner
 * before opening any screen. The controllers are paused and resumed so that the hub and the
 * overview reload after a withdrawal.
 */
package com.zenbelia.mall.profit;

import static com.zenbelia.mall.profit.ProfitScreens.allTexts;
import static com.zenbelia.mall.profit.ProfitScreens.balance;
import static com.zenbelia.mall.profit.ProfitScreens.open;
import static com.zenbelia.mall.profit.ProfitScreens.openProfitIndex;
import static com.zenbelia.mall.profit.ProfitScreens.setOwner;
import static com.zenbelia.mall.StandInTest.text;
import static com.zenbelia.mall.profit.ProfitScreens.withdrawalCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.feature.profit.index.ProfitIndexActivity;
import com.zenbelia.mall.feature.store.bank.BindBankActivity;
import com.zenbelia.mall.feature.tixian.TiXianActivity;
import com.zenbelia.mall.feature.withdraw.WithdrawHomeActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Issue 11: the withdrawal hub (81) and withdrawing to Alipay or the bank card (82). */
public class WithdrawTest extends StandInTest {

    @Test
    public void job81_withdrawalHubShowsTheWithdrawnTotalAndRecords() throws Exception {
        WithdrawHomeActivity hub = openHub(openProfitIndex().get()).get();
        RecyclerView list = hub.findViewById(R.id.recycleView);
        // 350.00 is 200.00 plus 150.00, shown without a currency sign.
        assertEquals("350.00", text(hub, R.id.tv_all_withdraw));
        waitUntil("the records", () -> list.getAdapter().getItemCount() > 3); // a separate call from the header's
        String records = allTexts(list);
        // Records are matched by fragments of their joined row texts, so the fields between the
        // target and the amount are not checked.
        assertTrue(records, records.contains("支付宝 | ") && records.contains(" | 200.00 | 已到账"));
        assertTrue(records, records.contains("银行卡 | ") && records.contains(" | 150.00 | 已到账"));
    }

    /** The over-100 gate: exactly 100 withdrawable keeps the hub closed. */
    @Test
    public void withdrawalHubStaysClosedAtOneHundred() throws Exception {
        // The balance is set before the overview opens, so the overview loads 100 and the over-100
        // rule is tested at its boundary.
        setOwner("balance", 100.0);
        ProfitIndexActivity index = openProfitIndex().get();
        assertEquals("¥100.00", text(index, R.id.tv_profit_index_ketixianshouyi));
        index.findViewById(R.id.btn_profit_index_shenqingtixian).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debouncing enable clicks again
        assertNull(shadowOf(index).getNextStartedActivity());
        assertEquals("您的可提现收益未达到100元，暂不可申请提现", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job82_withdrawToAlipayLowersTheBalance() throws Exception {
        ActivityController<ProfitIndexActivity> index = openProfitIndex();
        ActivityController<WithdrawHomeActivity> hub = openHub(index.get());
        hub.get().findViewById(R.id.rl_alipay).performClick(); // Alipay is bound in the seed
        Intent intent = nextStarted(hub.get());
        // The rl_alipay target passes WITHDRAW_TYPE 0; the bank target in the next test passes 1.
        assertEquals(0, intent.getIntExtra("WITHDRAW_TYPE", -1));
        // Pausing the hub before TiXianActivity opens lets the later resume act like a return to
        // it, which makes the hub reload.
        hub.pause();
        TiXianActivity tixian = openTiXian(intent);

        ((EditText) tixian.findViewById(R.id.et_tixian_amount)).setText("100");
        tixian.findViewById(R.id.tv_tixian_submit).performClick();
        waitUntil("the withdrawal", () -> text(tixian, R.id.tv_tixian_result).length() > 0);
        assertTrue(text(tixian, R.id.tv_tixian_result).startsWith("已申请提现￥100.00至支付宝 xiaomei@example.com"));
        // 356.80 minus 100.00 leaves 256.80, both on the withdrawal page and in the server state.
        assertEquals("可提现金额：￥256.80", text(tixian, R.id.tv_tixian_max));
        assertEquals(256.8, balance(), 0.001);

        hub.resume(); // back on the hub: the new withdrawal heads its records
        // 350.00 plus the new 100.00 gives 450.00, read after the reload that the resume triggers.
        waitUntil("the hub's new total", () -> text(hub.get(), R.id.tv_all_withdraw).equals("450.00"));
        waitUntil("the new record", () -> allTexts(hub.get().findViewById(R.id.recycleView)).contains(" | 100.00 | 处理中"));
        // The overview reloads its figures on resume, as the hub does.
        index.pause().resume();
        waitUntil("the overview's new balance", () -> text(index.get(), R.id.tv_profit_index_ketixianshouyi).equals("¥256.80"));
    }

    @Test
    public void job82_bankCardIsBoundFirstThenWithdrawn() throws Exception {
        ActivityController<WithdrawHomeActivity> hub = openHub(openProfitIndex().get());
        hub.get().findViewById(R.id.rl_bank).performClick(); // no card bound in the seed
        assertEquals(BindBankActivity.class.getName(), nextStarted(hub.get()).getComponent().getClassName());

        // Instead of driving BindBankActivity, the test writes the card fields into the owner
        // state, which the hub reads on its next load.
        setOwner("bankName", "招商银行");
        setOwner("openBank", "广州分行");
        setOwner("bankNo", "6225880212345678");
        hub.pause().resume(); // back from binding: the hub reloads and now opens the withdrawal
        final Intent[] next = new Intent[1];
        // The click is retried on every poll because the reload is asynchronous. Until the bound
        // card arrives, a tap still starts BindBankActivity, and this loop consumes and ignores
        // that intent.
        waitUntil("the bound card", () -> {
            hub.get().findViewById(R.id.rl_bank).performClick();
            next[0] = shadowOf(hub.get()).getNextStartedActivity();
            return next[0] != null && next[0].getComponent().getClassName().equals(TiXianActivity.class.getName());
        });
        Intent intent = next[0];
        assertEquals(1, intent.getIntExtra("WITHDRAW_TYPE", -1));
        TiXianActivity tixian = openTiXian(intent);
        ((EditText) tixian.findViewById(R.id.et_tixian_amount)).setText("356.80");
        tixian.findViewById(R.id.tv_tixian_submit).performClick();
        waitUntil("the withdrawal", () -> text(tixian, R.id.tv_tixian_result).length() > 0);
        // Withdrawing the whole 356.80 leaves a balance of 0, which the next line checks.
        assertTrue(text(tixian, R.id.tv_tixian_result).startsWith("已申请提现￥356.80至招商银行 **** 5678(张晓梅)"));
        assertEquals(0, balance(), 0.001);
    }

    /** The amount checks: an empty or too large amount is refused before anything is sent. */
    @Test
    public void emptyOrTooLargeAmountIsRefused() throws Exception {
        WithdrawHomeActivity hub = openHub(openProfitIndex().get()).get();
        hub.findViewById(R.id.rl_alipay).performClick();
        TiXianActivity tixian = openTiXian(nextStarted(hub));

        // Submitted with the amount field empty; idling the main looper lets the toast show before
        // it is read.
        tixian.findViewById(R.id.tv_tixian_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        ((EditText) tixian.findViewById(R.id.et_tixian_amount)).setText("356.81");
        tixian.findViewById(R.id.tv_tixian_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 356.81 is one cent over the 356.80 withdrawable, so it is refused as too large.
        assertEquals("提现金额不能大于可提现金额", ShadowToast.getTextOfLatestToast());
        // Neither refusal changed the server: the balance stays 356.80 and the seed's two
        // withdrawals remain the only ones.
        assertEquals(356.8, balance(), 0.001);
        assertEquals(2, withdrawalCount());
    }

    /** The hub as the overview's withdraw button opens it (over 100 withdrawable), with its header loaded. */
    private static ActivityController<WithdrawHomeActivity> openHub(ProfitIndexActivity index) throws Exception {
        // The button opens the hub only when the withdrawable amount is over 100; the seed's
        // 356.80 passes.
        index.findViewById(R.id.btn_profit_index_shenqingtixian).performClick();
        ActivityController<WithdrawHomeActivity> hub = org.robolectric.Robolectric.buildActivity(WithdrawHomeActivity.class, nextStarted(index)).setup();
        // Waits for the header total and for rl_alipay's click listener, so a tap made right after
        // this returns is handled rather than lost.
        waitUntil("the hub's header", () -> hub.get().findViewById(R.id.tv_all_withdraw) != null
                && text(hub.get(), R.id.tv_all_withdraw).length() > 0
                && hub.get().findViewById(R.id.rl_alipay).hasOnClickListeners());
        return hub;
    }

    private static TiXianActivity openTiXian(Intent intent) throws Exception {
        TiXianActivity tixian = open(TiXianActivity.class, intent);
        // Polled because the maximum loads after setup.
        waitUntil("the withdrawable amount", () -> text(tixian, R.id.tv_tixian_max).length() > 0);
        return tixian;
    }
}
