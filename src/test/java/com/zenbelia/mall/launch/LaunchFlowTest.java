/*
 * Covers what reaches the app before the home tabs: the splash's optional and forced update
 * prompts with the apk download and install hand-off, the startup ad, deep links and opened push
 * notifications. Each test signs in as the seed owner and either edits the ApiServer's startup
 * record or builds an intent. It then launches SplashActivity or sends a broadcast and reads what
 * was started from Robolectric's shadows. startup writes key/value pairs into the shared server
 * state under its lock, launch and deepLink build the splash from a launcher intent or a VIEW
 * link, and query packs a JSON object into a link.
 */
package com.zenbelia.mall.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.utils.AppUtils;
import com.blankj.utilcode.utils.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.ads.AdvertisingActivity;
import com.zenbelia.mall.feature.goodsdetail.GoodsDetailActivity;
import com.zenbelia.mall.feature.goodsmanage.GoodsManageActivity;
import com.zenbelia.mall.feature.html.HtmlActivity;
import com.zenbelia.mall.feature.quickorders.QuickOrdersActivity;
import com.zenbelia.mall.feature.splash.SplashActivity;
import com.zenbelia.mall.feature.updateapk.UpdateApkService;
import com.zenbelia.mall.stub.ApiServer;
import com.zenbelia.mall.util.FileDownloadUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Jobs 2, 5, 6 and 7: what the launcher and the system hand the app before the home tabs. */
public class LaunchFlowTest extends LaunchSupport {

    /**
     * Robolectric's application for the current test, taken in signIn and used for package,
     * permission and broadcast calls.
     */
    private Application app;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        loginAsSeedOwner();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the download folders are kept in statics once worked out; start from this test's storage
        for (Class<?> c : new Class<?>[]{UpdateApkService.class, FileDownloadUtils.class}) {
            for (Field f : c.getDeclaredFields()) {
                // Only static fields of type File are reset, to null; other statics of the two
                // classes are left as they are.
                if (f.getType() == File.class && java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    // setAccessible lets the write reach fields that are not public.
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    private static void startup(Object... kv) {
        synchronized (ApiServer.current()) {
            JsonObject su = ApiServer.state().getAsJsonObject("startup");
            // Arguments come in key/value pairs, and each value is stored as its string form;
            // startup("versionState", 1), for example, stores "1". An odd count ends in an index
            // error.
            for (int i = 0; i < kv.length; i += 2) {
                su.addProperty((String) kv[i], kv[i + 1].toString());
            }
        }
    }

    private SplashActivity launch() {
        // Uses the package's launcher intent, so the splash starts as it does from the launcher.
        return Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    private static AlertDialog updateDialog() throws Exception {
        // Waits for any showing AlertDialog and takes the latest one to be the update prompt.
        waitUntil("the update prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    // job 2: the optional update: "更新" downloads the apk from the stand-in and hands it to the installer
    @Test
    public void job2_optionalUpdateDownloadsTheApkAndStartsTheInstaller() throws Exception {
        // versionState 1 gives the optional prompt with two buttons; storage is granted up front,
        // so the download starts without a permission request.
        startup("versionState", 1);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = launch();
        AlertDialog dialog = updateDialog();
        assertEquals("下次更新", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // "更新"

        final Intent[] service = new Intent[1];
        waitUntil("the update service", () -> (service[0] = shadowOf(splash).getNextStartedService()) != null);
        assertEquals(UpdateApkService.class.getName(), service[0].getComponent().getClassName());
        // The download link is the server's base URL plus the apk path, and the local name is the
        // file part of that path.
        assertEquals(ApiServer.current().getBaseUrl() + "/download/mall-update.apk", service[0].getStringExtra("UPDATE_APK_URL"));
        assertEquals("mall-update.apk", service[0].getStringExtra("LOCATION_APK_URL"));

        // the package parser reports the downloaded archive signed like the installed app
        File apk = new File(Environment.getExternalStorageDirectory(), "zenbelia/mall-update.apk");
        Signature signature = new Signature(new byte[]{1, 2, 3, 4});
        // The installed package info and the archive info report the same signature, so any
        // comparison of the two finds a match.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{signature};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{signature};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);

        // Runs the service by hand with flags 0 and start id 1, because the splash only requested
        // its start.
        Robolectric.buildService(UpdateApkService.class, service[0]).create().startCommand(0, 1);
        final Intent[] install = new Intent[1];
        waitUntil("the installer", () -> {
            Intent next;
            // Reads started activities until one has ACTION_VIEW, skipping any others, and the
            // wait repeats until the installer intent appears.
            while (install[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null) {
                if (Intent.ACTION_VIEW.equals(next.getAction())) {
                    install[0] = next;
                }
            }
            return install[0] != null;
        });
        assertEquals(Uri.fromFile(apk), install[0].getData());
        // The installer must get the downloaded file's Uri with the package-archive MIME type, and
        // the file must not be empty.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(apk.length() > 0);
    }

    // job 2 rests on: a signed download link, whose query holds a "/", still names the file after its path
    @Test
    public void job2_anUpdateLinkWithASlashInItsQueryStillStartsTheDownload() throws Exception {
        // The server replaces {base} with its own base URL, as the assertion below expects.
        // Because the query holds a slash, taking the text after the last slash of the whole link
        // would give part of the query rather than the apk name.
        startup("versionState", 1, "updateFileUrl", "{base}/download/mall-update.apk?sign=k2/9fQ");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = launch();
        updateDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // "更新"

        final Intent[] service = new Intent[1];
        waitUntil("the update service", () -> (service[0] = shadowOf(splash).getNextStartedService()) != null);
        assertEquals(ApiServer.current().getBaseUrl() + "/download/mall-update.apk?sign=k2/9fQ", service[0].getStringExtra("UPDATE_APK_URL"));
        assertEquals("mall-update.apk", service[0].getStringExtra("LOCATION_APK_URL"));
    }

    // the forced-update branch: one button, the splash goes nowhere, and the button asks for storage first
    @Test
    public void forcedUpdateOffersNoWayOnAndDownloadsOnceStorageIsAllowed() throws Exception {
        startup("versionState", 2);
        SplashActivity splash = launch();
        AlertDialog dialog = updateDialog();
        // versionState 2 is the forced prompt: only the positive button stays visible.
        assertEquals("立即更新", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        // Advancing the main looper six seconds gives the splash time to move on if it were going
        // to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // twice the splash animation
        assertFalse(splash.isFinishing());
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // Intents without a component are the permission requests; any screen started here
            // would fail the check.
            assertEquals(null, next.getComponent()); // only the permission requests
        }

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The forced button asks for storage with request code 101; the test grants it and
        // delivers the result by hand.
        assertEquals(101, shadowOf(splash).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        splash.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The service must have been started by the time the callback returns, with no wait, while
        // the splash stays open.
        Intent service = shadowOf(splash).getNextStartedService();
        assertNotNull(service);
        assertEquals(UpdateApkService.class.getName(), service.getComponent().getClassName());
        assertFalse(splash.isFinishing());
    }

    // job 5: the startup ad shows with its skip countdown; skip goes home, a tap follows its route (49: quick orders)
    @Test
    public void job5_startupAdSkipsHomeOrFollowsItsRoute() throws Exception {
        // Stores the installed version code before launch; with it in place, this test expects the
        // splash to start the ad.
        new SPUtils(app, "SP_XML_NAME").putInt("LOCATION_VERSION_CODE", AppUtils.getAppVersionCode(app));
        synchronized (ApiServer.current()) {
            // {base} becomes the server's address, so the ad image is served by ApiServer.
            ApiServer.state().getAsJsonObject("startup").getAsJsonObject("advertisingImgInfo").addProperty("advertisingImgUrl", "{base}/img/ad/start.png");
        }
        SplashActivity splash = launch();
        Intent ad = nextStarted(splash);
        assertEquals(AdvertisingActivity.class.getName(), className(ad));

        AdvertisingActivity skipped = Robolectric.buildActivity(AdvertisingActivity.class, ad).setup().get();
        assertTrue(visibleTexts(skipped).contains("跳过 2s")); // the countdown ticks at once
        click(skipped, R.id.lv_to_home);
        // Skipping starts HomeActivity and finishes the ad.
        assertEquals(HomeActivity.class.getName(), className(started(1).get(0)));
        assertTrue(skipped.isFinishing());

        // A second ad activity built from the same intent; a tap on the image starts home first
        // and the ad's route target above it.
        AdvertisingActivity tapped = Robolectric.buildActivity(AdvertisingActivity.class, ad).setup().get();
        click(tapped, R.id.iv_advertising);
        List<Intent> route = started(2);
        assertEquals(HomeActivity.class.getName(), className(route.get(0)));
        assertEquals(QuickOrdersActivity.class.getName(), className(route.get(1)));
    }

    // job 5: an ad without a skip button may come without a font colour; the start still reaches home
    @Test
    public void job5_anAdWithoutFontColourStillLeadsHome() throws Exception {
        new SPUtils(app, "SP_XML_NAME").putInt("LOCATION_VERSION_CODE", AppUtils.getAppVersionCode(app));
        synchronized (ApiServer.current()) {
            JsonObject info = ApiServer.state().getAsJsonObject("startup").getAsJsonObject("advertisingImgInfo");
            info.addProperty("advertisingImgUrl", "{base}/img/ad/start.png");
            // isShowBotton 0 goes with dropping fontColorValue, which the ad must tolerate on its
            // way home.
            info.addProperty("isShowBotton", 0);
            info.remove("fontColorValue");
        }
        SplashActivity splash = launch();
        Intent ad = nextStarted(splash);
        assertEquals(AdvertisingActivity.class.getName(), className(ad));
        AdvertisingActivity shown = Robolectric.buildActivity(AdvertisingActivity.class, ad).setup().get();
        // With no button to press, the ad reaches home and finishes by itself.
        assertEquals(HomeActivity.class.getName(), className(started(1).get(0)));
        assertTrue(shown.isFinishing());
    }

    private SplashActivity deepLink(String link) {
        // Builds the splash from a VIEW intent carrying the link, the way an opened link arrives
        // from the system.
        return Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    }

    private static String query(String json) throws Exception {
        // The JSON is URL-encoded after the question mark; for example {"actionType":48} becomes
        // %7B%22actionType%22%3A48%7D.
        return "zenbelia://open?" + URLEncoder.encode(json, "UTF-8");
    }

    // job 6: a deep link opens its target (goods detail) above HomeActivity
    @Test
    public void job6_deepLinkOpensGoodsDetailAboveHome() throws Exception {
        deepLink(query("{\"actionType\":\"1\",\"goodId\":\"1001\",\"skuId\":\"100102\"}"));
        // Two starts in order, HomeActivity first and then the target, so the target sits above
        // home.
        List<Intent> opened = started(2);
        assertEquals(HomeActivity.class.getName(), className(opened.get(0)));
        assertEquals(GoodsDetailActivity.class.getName(), className(opened.get(1)));
        // The string ids in the link reach the detail screen as int extras.
        assertEquals(1001, opened.get(1).getIntExtra("GOODS_DETAILS_ID", 0));
        assertEquals(100102, opened.get(1).getIntExtra("GOODS_DETAILS_SKU_ID", 0));
    }

    // the deep-link parser's branches: a page, a screen, home by type, and home for a link without "?" or actionType
    @Test
    public void deepLinkParserBranches() throws Exception {
        deepLink(query("{\"actionType\":\"3\",\"htmlUrl\":\"https://h5.shop.example/h5/activity\"}"));
        List<Intent> page = started(2);
        assertEquals(HtmlActivity.class.getName(), className(page.get(1)));
        assertEquals("https://h5.shop.example/h5/activity", page.get(1).getStringExtra("HTML5_URL"));

        // actionType may also be a JSON number; 48 opens the goods manager above home.
        deepLink(query("{\"actionType\":48}"));
        List<Intent> goods = started(2);
        assertEquals(HomeActivity.class.getName(), className(goods.get(0)));
        assertEquals(GoodsManageActivity.class.getName(), className(goods.get(1)));

        // A tab type, a link without actionType and a bare link without a query all start only
        // HomeActivity and close the splash.
        for (String link : new String[]{query("{\"actionType\":\"44\"}"), query("{\"goodId\":\"1001\"}"), "zenbelia://open"}) {
            SplashActivity splash = deepLink(link);
            assertEquals(link, HomeActivity.class.getName(), className(started(1).get(0)));
            assertTrue(link, splash.isFinishing());
        }
    }

    // job 6: a link this version cannot follow (a type it does not know, a goods link without its spec, a page off the app's sites) opens home
    @Test
    public void job6_deepLinkItCannotFollowOpensHome() throws Exception {
        // Covers an unknown type, a goods link without skuId, and a page whose host is not one of
        // the app's; each falls back to home and the splash finishes.
        for (String link : new String[]{query("{\"actionType\":\"99\"}"), query("{\"actionType\":\"1\",\"goodId\":\"1001\"}"),
                query("{\"actionType\":\"3\",\"htmlUrl\":\"https://other.example/page\"}")}) {
            SplashActivity splash = deepLink(link);
            assertEquals(link, HomeActivity.class.getName(), className(started(1).get(0)));
            assertTrue(link, splash.isFinishing());
        }
    }

    // job 7: an opened notification is reported (system/SavePushLog) and routed to its page above HomeActivity
    @Test
    public void job7_openedPushIsReportedAndOpensItsPage() throws Exception {
        // Setting the app's package limits the broadcast to the app's own receivers.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName());
        push.putExtra(JPushInterface.EXTRA_MSG_ID, "msg-42");
        push.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "新品上架");
        push.putExtra(JPushInterface.EXTRA_ALERT, "快来看看");
        // The extra JSON carries the push route: type 1 with goods and sku ids, routed like a
        // goods deep link.
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"pushType\":\"1\",\"goodsId\":\"1001\",\"skuId\":\"100101\"}");
        app.sendBroadcast(push);

        List<Intent> opened = started(2);
        assertEquals(HomeActivity.class.getName(), className(opened.get(0)));
        // Home is started from a broadcast rather than from an activity, so its intent needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((opened.get(0).getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(GoodsDetailActivity.class.getName(), className(opened.get(1)));
        assertEquals(1001, opened.get(1).getIntExtra("GOODS_DETAILS_ID", 0));
        assertEquals(100101, opened.get(1).getIntExtra("GOODS_DETAILS_SKU_ID", 0));

        final JsonObject[] log = new JsonObject[1];
        // The report may reach the server after the screens start, so the test polls its logs;
        // each entry names its endpoint in "_api", and the last SavePushLog entry is the one kept.
        waitUntil("the push report", () -> {
            synchronized (ApiServer.current()) {
                if (ApiServer.state().has("logs")) {
                    for (JsonElement e : ApiServer.state().getAsJsonArray("logs")) {
                        if ("system/SavePushLog".equals(e.getAsJsonObject().get("_api").getAsString())) {
                            log[0] = e.getAsJsonObject().getAsJsonObject("pushInfo");
                        }
                    }
                }
            }
            return log[0] != null;
        });
        assertEquals("msg-42", log[0].get("messageId").getAsString());
        // pushType comes from the string "1" in the extra and is read back as an int; the
        // registration id must match what JPush reports for this app.
        assertEquals(1, log[0].get("pushType").getAsInt());
        assertEquals("新品上架", log[0].get("pushTitle").getAsString());
        assertEquals(JPushInterface.getRegistrationID(app), log[0].get("registrationId").getAsString());
        assertEquals("1001", log[0].getAsJsonObject("pushParamData").get("goodsId").getAsString());
    }
}
