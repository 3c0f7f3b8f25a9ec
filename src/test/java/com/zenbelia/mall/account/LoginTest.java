package com.zenbelia.mall.account;

import static com.zenbelia.mall.account.Screens.open;
import static com.zenbelia.mall.account.Screens.tap;
import static com.zenbelia.mall.account.Screens.toast;
import static com.zenbelia.mall.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.utils.SPUtils;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.login.LoginActivity;
import com.zenbelia.mall.stub.ApiServer;
import com.zenbelia.mall.util.MD5Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Logging in with account and password (job 9), and the rules it rests on. */
public class LoginTest extends StandInTest {

    private static Activity loginScreen() throws Exception {
        return open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)).get();
    }

    /** Job 9: the seeded owner logs in; the session is saved where Zenbelia reads it at start, and home opens. */
    @Test
    public void job9_passwordLoginSavesTheSessionAndOpensHome() throws Exception {
        Activity login = loginScreen();
        type(login, R.id.et_login_name, ApiServer.seedPhone());
        type(login, R.id.et_login_password, ApiServer.seedPassword());
        tap(login, R.id.bt_login);

        Intent next = nextStarted(login);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        SPUtils sp = new SPUtils(login, "SP_XML_NAME");
        assertEquals(ApiServer.seedUserId(), sp.getString("USERID"));
        assertTrue(sp.getString("AUTH").startsWith("auth-"));
        assertEquals("seed-interface-token", sp.getString("interfaceToken"));
        assertEquals(1, sp.getInt("USERTYPE", 0));
        assertEquals(sp.getString("AUTH"), Zenbelia.auth);

        // At the next start Zenbelia reads the same session back, and the server accepts it.
        Zenbelia.auth = "";
        Zenbelia.userId = "";
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(sp.getString("AUTH"), Zenbelia.auth);
        assertEquals(ApiServer.seedUserId(), Zenbelia.userId);
        Activity home = open(next);
        String shopName = ApiServer.state().getAsJsonObject("owner").get("shopName").getAsString();
        waitUntil("the shop data on home", () -> visibleTexts(home).contains(shopName));
    }

    /** A wrong password: the server's message shows, and the screen stays. */
    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        Activity login = loginScreen();
        type(login, R.id.et_login_name, ApiServer.seedPhone());
        type(login, R.id.et_login_password, "not-the-password");
        tap(login, R.id.bt_login);

        toast("账号或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(new SPUtils(login, "SP_XML_NAME").getString("AUTH"));
    }

    /** An empty field is refused by the screen itself, before any request. */
    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() throws Exception {
        Activity login = loginScreen();
        tap(login, R.id.bt_login);
        toast("请输入用户名");
        type(login, R.id.et_login_name, ApiServer.seedPhone());
        tap(login, R.id.bt_login);
        toast("请输入密码");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** The password goes out as the MD5 hex digest of the text, which the login screen upper-cases. */
    @Test
    public void md5UtilsGivesTheLowerCaseHexDigest() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Utils.md5("123456"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Utils.md5(""));
        assertEquals(ApiServer.state().getAsJsonObject("owner").get("password").getAsString(),
                MD5Utils.md5(ApiServer.seedPassword()).toUpperCase());
    }
}
