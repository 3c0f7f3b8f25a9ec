/*
 * Covers the settings screen, logging out, and the About screen. Each test starts from the seed
 * owner's session, with external storage mounted and write permission granted. Cache sizes are
 * produced by writing a file of known length into the app's cache directory. Logging out is
 * checked on both sides: the local cart, saved session and Zenbelia.auth are cleared, and a direct
 * HTTP call to ApiServer polls until the old session is refused.
 */
package com.zenbelia.mall.account;

import static com.zenbelia.mall.account.Screens.YES;
import static com.zenbelia.mall.account.Screens.answerDialog;
import static com.zenbelia.mall.account.Screens.open;
import static com.zenbelia.mall.account.Screens.tap;
import static com.zenbelia.mall.StandInTest.text;
import static com.zenbelia.mall.account.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.blankj.utilcode.utils.SPUtils;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.bean.ShoppingNormalGoods;
import com.zenbelia.mall.db.ShoppingCartDao;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.html.HtmlActivity;
import com.zenbelia.mall.feature.login.LoginActivity;
import com.zenbelia.mall.feature.setting.AboutActivity;
import com.zenbelia.mall.feature.setting.SettingActivity;
import com.zenbelia.mall.feature.updateapk.UpdateApkService;
import com.zenbelia.mall.stub.ApiServer;
import com.zenbelia.mall.util.CacheUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settings (jobs 89, 90), logging out (16), and the About screen (3, 93). */
public class SettingsTest extends StandInTest {

    /**
     * Runs before every test. It sets the emulated external storage to mounted and grants
     * WRITE_EXTERNAL_STORAGE, so storage checks on these screens find both available.
     */
    @Before
    public void ownerLoggedInWithStorageAllowed() {
        loginAsSeedOwner();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Writes that many zero bytes to cached.bin in the app's cache directory. For example, 2048
     * bytes make settings show "2.00KB".
     */
    private static void cacheFile(int bytes) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin"))) {
            out.write(new byte[bytes]);
        }
    }

    /** The code the API stand-in answers to a request made with that session. */
    private int sessionCode(String auth) throws Exception {
        // Sends a POST with a JSON body holding userId and auth to ApiServer's GetShopUserInfo,
        // outside the app, and returns the "code" field of the reply. The logout test polls this
        // for the seed auth until the code is 2401.
        JsonObject params = new JsonObject();
        params.addProperty("userId", ApiServer.seedUserId());
        params.addProperty("auth", auth);
        Request request = new Request.Builder().url(server.getBaseUrl() + "/api/android/user/GetShopUserInfo")
                .post(RequestBody.create(MediaType.parse("application/json"), params.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("code").getAsInt();
        }
    }

    /** Job 89: from home's settings icon: the WeChat binding, pay password, notification state and cache size. */
    @Test
    public void job89_settingsFromHomeShowTheAccountState() throws Exception {
        // 3 × 1024 = 3072 bytes, so the cache size shown cannot be the empty "0M".
        cacheFile(3 * 1024);
        Activity home = open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).get();
        // The icon may not exist as soon as home is created, so the test polls for it before
        // tapping.
        waitUntil("the settings icon", () -> home.findViewById(R.id.iv_home_settings) != null);
        tap(home, R.id.iv_home_settings);
        Intent intent = nextStarted(home);
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());

        Activity settings = open(intent);
        // The binding status is filled in after loading, so it is awaited first. The checks that
        // follow are read once it shows.
        waitUntil("the account state", () -> "未绑定".equals(text(settings, R.id.tv_wx_bind_status)));
        assertEquals("设置", text(settings, R.id.tv_title));
        assertEquals("未设置", text(settings, R.id.tv_pay_pwd_status));
        // The recover-pay-password row stays hidden while no pay password is set.
        assertEquals(View.GONE, settings.findViewById(R.id.rl_find_pwd_pwd).getVisibility());
        assertEquals("已开启", text(settings, R.id.tv_msg_notice));
        // The expected text is built by CacheUtils.getCacheSize itself, so the check does not
        // depend on how sizes are formatted.
        assertEquals(CacheUtils.getCacheSize(settings), text(settings, R.id.tv_cookie));
        assertFalse("0M".equals(text(settings, R.id.tv_cookie)));
    }

    /** Job 90: clearing the cache, after the confirm dialog. */
    @Test
    public void job90_clearTheCache() throws Exception {
        cacheFile(2048);
        Activity settings = Screens.settings().get();
        assertEquals("2.00KB", text(settings, R.id.tv_cookie));
        // The tap only opens a confirm dialog. Nothing is cleared until the positive button is
        // pressed.
        tap(settings, R.id.rl_cookie);
        assertEquals("是否清除缓存?", Screens.dialogMessage());
        answerDialog(YES);
        toast("清除成功");
        // After clearing, the size reads "0M" and the file written by cacheFile is gone.
        assertEquals("0M", text(settings, R.id.tv_cookie));
        assertFalse(new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin").exists());
    }

    /** Job 16: log out: the server session ends, the local cart and session are cleared, the login screen opens. */
    @Test
    public void job16_logOutClearsCartAndSessionAndOpensLogin() throws Exception {
        // Puts an item in the local cart database (goods 1, SKU 11, count 2), so that clearing the
        // cart on logout can be seen.
        ShoppingNormalGoods goods = new ShoppingNormalGoods();
        goods.setGoodsId(1);
        goods.setSkuId(11);
        goods.setOrderDetailId(0);
        goods.setGoodsCount(2);
        ShoppingCartDao.addToCart(RuntimeEnvironment.getApplication(), goods);
        Activity settings = Screens.settings().get();
        // The exit control asks for confirmation first, and only YES logs out.
        tap(settings, R.id.tv_exit);
        assertEquals("您确定要退出登录", Screens.dialogMessage());
        answerDialog(YES);

        Intent login = nextStarted(settings);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes the login screen the only one left in its task.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(settings.isFinishing());
        assertEquals(0, ShoppingCartDao.getCartGoods(settings).size());
        assertEquals("", new SPUtils(settings, "SP_XML_NAME").getString("AUTH"));
        assertEquals("", new SPUtils(settings, "SP_XML_NAME").getString("USERID"));
        assertEquals("", Zenbelia.auth);

        // The old session no longer works on the server.
        waitUntil("the server to end the session", () -> sessionCode(ApiServer.seedAuth()) == 2401);
    }

    /** Jobs 93 and 3: About: version, help page, market rating, the channel on the sixth logo tap, and the update check. */
    @Test
    public void job93_aboutScreen_and_job3_manualUpdateCheck() throws Exception {
        Activity settings = Screens.settings().get();
        // The About row is the next activity started, opened without checking its class first. The
        // instanceof check covers that.
        tap(settings, R.id.rl_about);
        Activity about = open(nextStarted(settings));
        assertTrue(about instanceof AboutActivity);
        assertEquals("V1.0", text(about, R.id.tv_version));

        tap(about, R.id.rl_about_zenbelia);
        Intent help = nextStarted(about);
        assertEquals(HtmlActivity.class.getName(), help.getComponent().getClassName());
        assertTrue(help.getStringExtra("HTML5_URL").endsWith("/help/index"));
        tap(about, R.id.rl_appraise);
        Intent market = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.zenbelia.mall", market.getDataString());

        // Each tap resets DoubleClickGuard and moves the emulated clock 1100 ms, so all six taps
        // count. Five taps show no toast, and the sixth shows the channel.
        int toasts = ShadowToast.shownToastCount();
        for (int i = 0; i < 5; i++) {
            tap(about, R.id.img_logo);
        }
        assertEquals(toasts, ShadowToast.shownToastCount());
        tap(about, R.id.img_logo);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("official", ShadowToast.getTextOfLatestToast()); // the channel the manifest names

        // Job 3: up to date, then a new version offered and downloaded.
        tap(about, R.id.rl_version);
        // With the startup state as seeded, the check reports the app as up to date.
        toast("当前为最新版本");
        // Setting versionState to 1 under the state lock makes the next check offer an update.
        synchronized (ApiServer.current()) {
            ApiServer.state().getAsJsonObject("startup").addProperty("versionState", 1);
        }
        tap(about, R.id.rl_version);
        // The update dialog appears after the check returns, so the test polls for its
        // release-note text.
        waitUntil("the update dialog", () -> Screens.dialogMessage().contains("优化商品管理"));
        answerDialog(android.content.DialogInterface.BUTTON_NEGATIVE); // "更新"
        // The update choice starts UpdateApkService, with the download URL as an extra, instead of
        // an activity.
        Intent download = shadowOf(about).getNextStartedService();
        assertEquals(UpdateApkService.class.getName(), download.getComponent().getClassName());
        assertTrue(download.getStringExtra("UPDATE_APK_URL").endsWith("/download/mall-update.apk"));
    }
}
