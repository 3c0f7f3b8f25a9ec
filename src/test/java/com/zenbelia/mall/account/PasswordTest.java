/*
 * Drives the login- and pay-password screens through the Screens helpers and checks both what each
 * screen shows and what ApiServer ends up storing for the owner. Each step taps a control, takes
 * the started intent with next, opens it, and hands any activity result back by hand with
 * receiveResult, which runs the earlier screen's result handling. Every read or write of the owner
 * record holds the lock on ApiServer.current(). A password is kept as its MD5 hex digest in upper
 * case, so the helpers and the assertions compare values in that form.
 */
package com.zenbelia.mall.account;

import static com.zenbelia.mall.account.Screens.open;
import static com.zenbelia.mall.account.Screens.tap;
import static com.zenbelia.mall.StandInTest.text;
import static com.zenbelia.mall.account.Screens.toast;
import static com.zenbelia.mall.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.utils.SPUtils;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.login.LoginActivity;
import com.zenbelia.mall.feature.loginpwd.FindLoginPwdActivity;
import com.zenbelia.mall.feature.loginpwd.LoginPwdVertityActivity;
import com.zenbelia.mall.feature.loginpwd.ReSetLoginPwdActivity;
import com.zenbelia.mall.feature.paypassword.FindPayPwdActivity;
import com.zenbelia.mall.feature.paypassword.FindPayPwdFirstStepActivity;
import com.zenbelia.mall.feature.paypassword.SetPayPwdActivity;
import com.zenbelia.mall.feature.paypassword.SetPayPwdFirstStepActivity;
import com.zenbelia.mall.feature.setting.SettingActivity;
import com.zenbelia.mall.stub.ApiServer;
import com.zenbelia.mall.util.MD5Utils;
import com.zenbelia.mall.widget.PasswordStrength;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Login and pay passwords: reset by SMS (job 12), change (13), set or change the pay password (91), recover it (92). */
public class PasswordTest extends StandInTest {

    /**
     * Reads one string field of the owner record while holding the ApiServer.current() lock that
     * every state() access in this class takes. Tests use it for "password", "payPassword" and
     * "mobile", which are all string fields here.
     */
    private static String stored(String key) {
        synchronized (ApiServer.current()) {
            return ApiServer.state().getAsJsonObject("owner").get(key).getAsString();
        }
    }

    /**
     * Sets the owner's pay password directly in ApiServer's state, bypassing any screen, in the
     * stored form. For example, "135790" is stored as the upper-cased MD5 hex of that text, which
     * is the value the set and recover screens compare with.
     */
    private static void storePayPassword(String typed) {
        synchronized (ApiServer.current()) {
            ApiServer.state().getAsJsonObject("owner").addProperty("payPassword", MD5Utils.md5(typed).toUpperCase());
        }
    }

    /**
     * Asserts that the next activity the screen started is the expected class and returns the
     * intent. A caller can then open it, or pass it to receiveResult as the request the result
     * answers.
     */
    private static Intent next(Activity from, Class<?> expected) throws Exception {
        Intent intent = nextStarted(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Logs in on a fresh login screen and returns it (home has been started). */
    private static Activity logIn(String password) throws Exception {
        // No task flags are set here, unlike the login screen in the login tests, so a test can
        // call this several times in one run. The first logIn in job 13 relies on that.
        Activity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).get();
        type(login, R.id.et_login_name, ApiServer.seedPhone());
        type(login, R.id.et_login_password, password);
        tap(login, R.id.bt_login);
        return login;
    }

    /** Job 12: forgotten login password: SMS code to the phone, code checked, new password saved; it logs in. */
    @Test
    public void job12_resetTheLoginPasswordBySms() throws Exception {
        // Starts at the login screen because the reset flow is entered through its find-password
        // link.
        Activity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).get();
        tap(login, R.id.tv_login_find_password);
        Activity verify = open(next(login, LoginPwdVertityActivity.class));

        type(verify, R.id.et_phone, ApiServer.seedPhone());
        tap(verify, R.id.tv_find);
        toast("验证码已发送");
        // After a send, the button's text changes to the resend countdown form, so its ending
        // shows that the timer started.
        assertTrue(text(verify, R.id.tv_find).endsWith("后重发")); // the resend countdown runs
        // lastSmsCode gives the code ApiServer recorded for that phone, which is the code a user
        // would read from the SMS.
        type(verify, R.id.et_security_code, ApiServer.lastSmsCode(ApiServer.seedPhone()));
        tap(verify, R.id.tv_sure);

        Intent findIntent = next(verify, FindLoginPwdActivity.class);
        // The verified phone goes to the new-password form as this extra, so the form never asks
        // for it again.
        assertEquals(ApiServer.seedPhone(), findIntent.getStringExtra("FIND_LOGIN_PWD_MOBILE"));
        Activity find = open(findIntent);
        type(find, R.id.et_new_pwd, "newpass88");
        type(find, R.id.et_new_pwd_again, "newpass88");
        tap(find, R.id.tv_save);
        toast("密码已重置，请重新登录");
        assertTrue(find.isFinishing());
        assertEquals(100, shadowOf(find).getResultCode());
        // Delivers the form's result code, 100, to the verify screen, whose result handling then
        // finishes it, as the next line checks.
        shadowOf(verify).receiveResult(findIntent, 100, shadowOf(find).getResultIntent());
        assertTrue(verify.isFinishing());

        // A fresh login screen with the new password reaching home shows that the server stored
        // the new hash in place of the seed one.
        Activity again = logIn("newpass88");
        assertEquals(HomeActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    /** The SMS rules of the reset: a phone that has no account gets no code; a wrong code goes no further. */
    @Test
    public void resetRefusesAnUnknownPhoneAndAWrongCode() throws Exception {
        Activity verify = open(new Intent(RuntimeEnvironment.getApplication(), LoginPwdVertityActivity.class));
        // This number has no account, so the server refuses to send, and no code is recorded for
        // it.
        type(verify, R.id.et_phone, "13900000009");
        tap(verify, R.id.tv_find);
        toast("该手机号尚未注册");
        assertNull(ApiServer.lastSmsCode("13900000009"));

        type(verify, R.id.et_phone, ApiServer.seedPhone());
        tap(verify, R.id.tv_find);
        toast("验证码已发送");
        String code = ApiServer.lastSmsCode(ApiServer.seedPhone());
        // Picks a code that is sure to differ from the real one. If the real code is "000000",
        // "111111" is typed; in every other case "000000" is typed.
        type(verify, R.id.et_security_code, code.equals("000000") ? "111111" : "000000");
        tap(verify, R.id.tv_sure);
        toast("验证码错误或已失效");
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    /** The new-password form: the strength bar follows the length; two different entries are refused and the repeat cleared. */
    @Test
    public void newPasswordFormShowsStrengthAndRefusesAMismatch() throws Exception {
        // Opens the form directly, with the phone and a code as extras, so the test skips the SMS
        // step.
        Activity find = open(new Intent(RuntimeEnvironment.getApplication(), FindLoginPwdActivity.class)
                .putExtra("FIND_LOGIN_PWD_MOBILE", ApiServer.seedPhone()).putExtra("FIND_LOGIN_PWD_VCODE", "123456"));
        PasswordStrength strength = find.findViewById(R.id.pwd_strength);
        // tv_four shows a different label at each length: 3, 8 and 12 characters give three
        // labels, and tv_three becomes visible only at 12.
        type(find, R.id.et_new_pwd, "abc");
        assertEquals("弱", ((android.widget.TextView) strength.findViewById(R.id.tv_four)).getText().toString());
        type(find, R.id.et_new_pwd, "abcdefgh");
        assertEquals("中", ((android.widget.TextView) strength.findViewById(R.id.tv_four)).getText().toString());
        assertEquals(View.INVISIBLE, strength.findViewById(R.id.tv_three).getVisibility());
        type(find, R.id.et_new_pwd, "abcdefgh1234");
        assertEquals("安全", ((android.widget.TextView) strength.findViewById(R.id.tv_four)).getText().toString());
        assertEquals(View.VISIBLE, strength.findViewById(R.id.tv_three).getVisibility());

        // The repeat entry leaves off the final "4", so the two entries differ by one character.
        type(find, R.id.et_new_pwd_again, "abcdefgh123");
        tap(find, R.id.tv_save);
        toast("两次输入的密码不一致，请重新输入");
        assertEquals("", text(find, R.id.et_new_pwd_again));
        // The stored login password is still the hash of the seed password, because the mismatch
        // was refused before anything was saved.
        assertEquals(MD5Utils.md5(ApiServer.seedPassword()).toUpperCase(), stored("password"));
    }

    /** Job 13: settings, change the login password; the app then logs out, and the new password logs in. */
    @Test
    public void job13_changeTheLoginPasswordThenLogInAgain() throws Exception {
        loginAsSeedOwner();
        SettingActivity settings = Screens.settings().get();
        // The login-password row starts the change form. Its intent is kept so the form's result
        // can be delivered back to settings.
        tap(settings, R.id.rl_login_pwd);
        Intent resetIntent = next(settings, ReSetLoginPwdActivity.class);
        Activity reset = open(resetIntent);

        // With a wrong original, the server refuses the change. The form stays open with all three
        // fields still filled.
        type(reset, R.id.et_orinal_pwd, "not-my-password");
        type(reset, R.id.et_new_pwd, "changed66");
        type(reset, R.id.et_new_pwd_again, "changed66");
        tap(reset, R.id.tv_save);
        toast("原密码错误");

        // Only the original field is typed again. Both new-password fields still hold "changed66"
        // from before.
        type(reset, R.id.et_orinal_pwd, ApiServer.seedPassword());
        tap(reset, R.id.tv_save);
        toast("密码修改成功");
        assertEquals(200, shadowOf(reset).getResultCode());
        // Result 200 is what makes settings go to the login screen and clear the saved AUTH, as
        // the next two checks show.
        shadowOf(settings).receiveResult(resetIntent, 200, shadowOf(reset).getResultIntent());

        next(settings, LoginActivity.class);
        assertEquals("", new SPUtils(settings, "SP_XML_NAME").getString("AUTH"));
        // The old seed password must now fail, and only "changed66" reaches home.
        Activity login = logIn(ApiServer.seedPassword());
        toast("账号或密码错误");
        login = logIn("changed66");
        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    /** Job 91: settings, no pay password yet: SMS code, then the new pay password (no old one asked). */
    @Test
    public void job91_setThePayPasswordBySms() throws Exception {
        loginAsSeedOwner();
        SettingActivity settings = Screens.settings().get();
        // The pay-password status is filled in after the screen opens, so the test polls until the
        // unset state shows.
        waitUntil("the pay password state", () -> "未设置".equals(text(settings, R.id.tv_pay_pwd_status)));
        tap(settings, R.id.rl_pay_pwd);
        Activity first = open(next(settings, SetPayPwdFirstStepActivity.class));
        assertEquals(stored("mobile"), text(first, R.id.tv_phone));

        tap(first, R.id.tv_find);
        // The toast shows the stored mobile masked, not in full.
        toast("验证码已发送至 138****0000");
        type(first, R.id.et_security_code, ApiServer.lastSmsCode(stored("mobile")));
        tap(first, R.id.tv_sure);
        Intent setIntent = next(first, SetPayPwdActivity.class);
        // The default of -1 tells a missing extra apart from 0. The value 0 means the form should
        // not ask for an old pay password, matching the hidden field checked two lines below.
        assertEquals(0, setIntent.getIntExtra("SET_PAY_PWD_IS_NEED_OLD_PWD", -1));
        Activity set = open(setIntent);
        assertEquals(View.GONE, set.findViewById(R.id.et_original_pwd).getVisibility());
        type(set, R.id.et_new_pwd, "246810");
        type(set, R.id.et_new_pwd_again, "246810");
        tap(set, R.id.tv_save);
        toast("支付密码设置成功");
        assertEquals(100, shadowOf(set).getResultCode());
        // Result 100 goes back to the first step, which then finishes. The stored pay password
        // becomes the hash of "246810".
        shadowOf(first).receiveResult(setIntent, 100, shadowOf(set).getResultIntent());
        assertTrue(first.isFinishing());
        assertEquals(MD5Utils.md5("246810").toUpperCase(), stored("payPassword"));
    }

    /** Job 91, a pay password is set: the form asks for the old one, and a wrong old one is refused; a wrong code goes no further. */
    @Test
    public void changingThePayPasswordNeedsTheCodeAndTheOldPassword() throws Exception {
        loginAsSeedOwner();
        // A pay password already exists before the screen opens, so the flow becomes a change that
        // needs the old one.
        storePayPassword("135790");
        Activity first = open(new Intent(RuntimeEnvironment.getApplication(), SetPayPwdFirstStepActivity.class)
                .putExtra("SET_PAY_PWD_MOBILE", stored("mobile")));
        // With no code typed, confirming is refused before any code has been sent.
        tap(first, R.id.tv_sure);
        toast("验证码不能为空");
        tap(first, R.id.tv_find);
        toast("验证码已发送至 138****0000");
        String code = ApiServer.lastSmsCode(stored("mobile"));
        type(first, R.id.et_security_code, code.equals("000000") ? "111111" : "000000");
        tap(first, R.id.tv_sure);
        toast("验证码错误或已失效");
        assertNull(shadowOf(first).getNextStartedActivity());

        // The correct code still passes after one wrong attempt, so that attempt did not
        // invalidate it.
        type(first, R.id.et_security_code, code);
        tap(first, R.id.tv_sure);
        Intent setIntent = next(first, SetPayPwdActivity.class);
        // The value is now 1, and the form shows the old-password field.
        assertEquals(1, setIntent.getIntExtra("SET_PAY_PWD_IS_NEED_OLD_PWD", -1));
        Activity set = open(setIntent);
        assertEquals(View.VISIBLE, set.findViewById(R.id.et_original_pwd).getVisibility());
        type(set, R.id.et_new_pwd, "864200");
        type(set, R.id.et_new_pwd_again, "864200");
        tap(set, R.id.tv_save);
        // The new entries match, but an empty old password is refused first.
        toast("请输入旧密码");
        // A wrong old password is refused by the server, and the stored hash stays that of
        // "135790".
        type(set, R.id.et_original_pwd, "000001");
        tap(set, R.id.tv_save);
        toast("原支付密码错误");
        type(set, R.id.et_original_pwd, "135790");
        tap(set, R.id.tv_save);
        toast("支付密码设置成功");
        // Only the correct old password lets the change through, and the new hash replaces the old
        // one.
        assertEquals(MD5Utils.md5("864200").toUpperCase(), stored("payPassword"));
    }

    /** Job 92: settings, forgotten pay password: SMS code checked, then a new pay password. */
    @Test
    public void job92_recoverThePayPasswordBySms() throws Exception {
        loginAsSeedOwner();
        // The recover row on settings shows only once a pay password exists, so one is stored
        // before settings opens.
        storePayPassword("135790");
        SettingActivity settings = Screens.settings().get();
        waitUntil("the find-pay-password row", () -> settings.findViewById(R.id.rl_find_pwd_pwd).getVisibility() == View.VISIBLE);
        tap(settings, R.id.rl_find_pwd_pwd);
        Activity first = open(next(settings, FindPayPwdFirstStepActivity.class));
        assertEquals(stored("mobile"), text(first, R.id.tv_phone));

        tap(first, R.id.tv_find);
        toast("验证码已发送至 138****0000");
        type(first, R.id.et_security_code, ApiServer.lastSmsCode(stored("mobile")));
        tap(first, R.id.tv_sure);
        toast("验证成功");
        Intent findIntent = next(first, FindPayPwdActivity.class);
        Activity find = open(findIntent);
        type(find, R.id.et_new_pwd, "112233");
        // The repeat entry differs in its last digit, "4" in place of "3".
        type(find, R.id.et_new_pwd_again, "112234");
        tap(find, R.id.tv_save);
        toast("两次输入的密码不一致，请重新输入");
        type(find, R.id.et_new_pwd_again, "112233");
        tap(find, R.id.tv_save);
        toast("支付密码重置成功");
        // The result code is passed as 100 without being read from the form. The first step
        // finishes on receiving it.
        shadowOf(first).receiveResult(findIntent, 100, shadowOf(find).getResultIntent());
        assertTrue(first.isFinishing());
        assertEquals(MD5Utils.md5("112233").toUpperCase(), stored("payPassword"));
    }
}
