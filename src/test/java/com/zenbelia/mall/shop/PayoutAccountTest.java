/*
 * Tests the owner's identity screen and the binding of the Alipay and bank payout accounts, each
 * reached from the shop hub. Every test opens the hub, taps a row, and builds the next screen from
 * the intent the tapped screen started. Server state is read through owner(), a copy of the
 * server's owner object taken under the server lock. A binding is proven by typing the SMS code
 * the server issued for the owner's mobile and then checking the saved account in that state. The
 * two refusal tests check that the form stays open and nothing is stored.
 */
package com.zenbelia.mall.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.feature.store.alipay.BindAliPayActivity;
import com.zenbelia.mall.feature.store.bank.BindBankActivity;
import com.zenbelia.mall.feature.store.identity.StoreIdentityActivity;
import com.zenbelia.mall.stub.ApiServer;

import org.junit.Test;

/** Jobs 61-63: the owner's identity and the payout accounts, bound with an SMS code. */
public class PayoutAccountTest extends ShopScreens {

    /**
     * Opens the identity screen through the hub's identity row; each call builds a new hub.
     */
    private static StoreIdentityActivity openIdentity() throws Exception {
        return tapAndOpen(openHub(), R.id.rl_store_index_id, StoreIdentityActivity.class);
    }

    /**
     * Returns the bank form only once its bank spinner and owner name have loaded.
     */
    private static BindBankActivity openBankForm() throws Exception {
        BindBankActivity bank = tapAndOpen(openIdentity(), R.id.rl_store_identity_bank, BindBankActivity.class);
        // The spinner must hold four entries and the account-name field must show the owner's true
        // name before anything is selected or typed. Index 0 is treated as the placeholder bank
        // later on.
        waitUntil("the banks and the owner", () -> ((Spinner) bank.findViewById(R.id.sp_bind_bank)).getAdapter().getCount() == 4
                && text(bank, R.id.tv_bind_bank_account_name).equals(owner().get("trueName").getAsString()));
        return bank;
    }

    @Test
    public void job61_identityShowsTheOwnerAndOpensBothPayoutAccounts() throws Exception {
        StoreIdentityActivity identity = openIdentity();
        assertEquals(owner().get("trueName").getAsString(), text(identity, R.id.tv_store_identity_name));
        assertEquals(owner().get("logonName").getAsString(), text(identity, R.id.tv_store_identity_account));
        tap(identity, R.id.rl_store_identity_alipay);
        // Only the started intent's target class is checked; the Alipay screen is not built here.
        assertEquals(BindAliPayActivity.class.getName(), nextStarted(identity).getComponent().getClassName());
        tap(identity, R.id.rl_store_identity_bank);
        assertEquals(BindBankActivity.class.getName(), nextStarted(identity).getComponent().getClassName());
    }

    @Test
    public void job62_alipayAccountIsBoundWithTheSmsCode() throws Exception {
        BindAliPayActivity alipay = tapAndOpen(openIdentity(), R.id.rl_store_identity_alipay, BindAliPayActivity.class);
        // The form first shows the account already on the server, so the test waits for that value
        // before typing over it.
        waitUntil("the bound account", () -> text(alipay, R.id.et_bind_alipay_account).equals(owner().get("alipayAccount").getAsString()));

        tap(alipay, R.id.btn_bind_alipay_phone_fetch);
        // The code is read back from the server for the owner's mobile, so the test never has to
        // guess it.
        waitUntil("the SMS code", () -> ApiServer.lastSmsCode(owner().get("mobile").getAsString()) != null);
        assertTrue(text(alipay, R.id.btn_bind_alipay_phone_fetch).endsWith("后重发")); // counting down to a resend
        ((EditText) alipay.findViewById(R.id.et_bind_alipay_account)).setText("new-alipay@example.com");
        ((EditText) alipay.findViewById(R.id.et_bind_alipay_account_phone)).setText(ApiServer.lastSmsCode(owner().get("mobile").getAsString()));
        tap(alipay, R.id.tv_save);
        // A finishing activity marks a successful save; only then is the stored account compared.
        waitUntil("the binding", alipay::isFinishing);
        assertEquals("new-alipay@example.com", owner().get("alipayAccount").getAsString());
    }

    @Test
    public void job63_bankCardIsBoundWithTheChosenBankAndTheSmsCode() throws Exception {
        // Spinner and name are already loaded here, so selecting a bank below cannot be
        // overwritten by a late load.
        BindBankActivity bank = openBankForm();
        tap(bank, R.id.btn_bind_bank_phone_fetch);
        waitUntil("the SMS code", () -> ApiServer.lastSmsCode(owner().get("mobile").getAsString()) != null);

        ((Spinner) bank.findViewById(R.id.sp_bind_bank)).setSelection(2);
        ((EditText) bank.findViewById(R.id.et_bind_open_bank)).setText("建设银行广州天河支行");
        ((EditText) bank.findViewById(R.id.et_bind_bank_account_number)).setText("6217 0000 1234 5678");
        ((EditText) bank.findViewById(R.id.et_bind_bank_phone)).setText(ApiServer.lastSmsCode(owner().get("mobile").getAsString()));
        tap(bank, R.id.tv_save);
        waitUntil("the binding", bank::isFinishing);
        assertEquals("中国建设银行", owner().get("bankName").getAsString());
        // The card number was typed with spaces ("6217 0000 1234 5678") and must be stored as 16
        // digits without them.
        assertEquals("6217000012345678", owner().get("bankNo").getAsString());
    }

    @Test
    public void wrongSmsCodeIsRefusedAndTheFormStays() throws Exception {
        BindAliPayActivity alipay = tapAndOpen(openIdentity(), R.id.rl_store_identity_alipay, BindAliPayActivity.class);
        tap(alipay, R.id.btn_bind_alipay_phone_fetch);
        waitUntil("the SMS code", () -> ApiServer.lastSmsCode(owner().get("mobile").getAsString()) != null);
        // Picks a code that cannot match the real one: if the server issued 000000 the test types
        // 111111, otherwise 000000.
        String wrong = ApiServer.lastSmsCode(owner().get("mobile").getAsString()).equals("000000") ? "111111" : "000000";
        ((EditText) alipay.findViewById(R.id.et_bind_alipay_account)).setText("other@example.com");
        ((EditText) alipay.findViewById(R.id.et_bind_alipay_account_phone)).setText(wrong);
        tap(alipay, R.id.tv_save);
        // The refusal comes back as a toast, so the test waits for its text rather than checking
        // right after the tap.
        waitUntil("the refusal", () -> lastToast().equals("验证码错误或已失效"));
        assertFalse(alipay.isFinishing());
        // The seeded account is unchanged, so the rejected save stored nothing.
        assertEquals("xiaomei@example.com", owner().get("alipayAccount").getAsString());
    }

    @Test
    public void bankFormChecksTheBankLocallyAndTheCardNumberOnTheServer() throws Exception {
        // Starts with the placeholder bank still selected and no SMS code requested.
        BindBankActivity bank = openBankForm();
        ((EditText) bank.findViewById(R.id.et_bind_open_bank)).setText("天河支行");
        ((EditText) bank.findViewById(R.id.et_bind_bank_account_number)).setText("12345");
        ((EditText) bank.findViewById(R.id.et_bind_bank_phone)).setText("123456");
        tap(bank, R.id.tv_save);
        // Checked straight after the tap without waiting, so this refusal must happen locally,
        // before any request.
        assertEquals("请选择银行", lastToast()); // the placeholder is still selected

        tap(bank, R.id.btn_bind_bank_phone_fetch);
        waitUntil("the SMS code", () -> ApiServer.lastSmsCode(owner().get("mobile").getAsString()) != null);
        // Waits until the SMS request's own toast replaces the bank warning, so the toast awaited
        // after saving comes from the save itself.
        waitUntil("the app's SMS answer", () -> !lastToast().equals("请选择银行"));
        ((Spinner) bank.findViewById(R.id.sp_bind_bank)).setSelection(1);
        ((EditText) bank.findViewById(R.id.et_bind_bank_phone)).setText(ApiServer.lastSmsCode(owner().get("mobile").getAsString()));
        tap(bank, R.id.tv_save);
        // Bank and code are now valid, so only the five-digit card number "12345" can cause this
        // refusal.
        waitUntil("the refusal", () -> lastToast().equals("银行卡号格式不正确"));
        assertFalse(bank.isFinishing());
        // The seeded card number stays empty.
        assertTrue(owner().get("bankNo").getAsString().isEmpty());
    }
}
