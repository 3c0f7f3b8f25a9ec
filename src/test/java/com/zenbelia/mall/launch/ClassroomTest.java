/*
 * Tests the classroom tab's web page inside HomeActivity and a stand-alone HtmlActivity page,
 * using helpers inherited from LaunchSupport. pageLogged scans the "logs" array in ApiServer state
 * for a "system/LoadHtmlPageLog" entry with a given URL. js imitates the page's script: it fetches
 * the object registered as "ZenbeLiaApp" on the shadow WebView and calls its method by reflection.
 * openClassroom adds an accelerometer before opening the tab, so shake detection has a sensor.
 * Tests then check which intents the bridge starts, what URL is loaded, the shake callback into
 * the page, link handling, and lifecycle handling of the sensor and of a late log answer.
 */
package com.zenbelia.mall.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.ShareParams;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.goodsdetail.GoodsDetailActivity;
import com.zenbelia.mall.feature.html.HtmlActivity;
import com.zenbelia.mall.feature.login.LoginActivity;
import com.zenbelia.mall.feature.quickorders.QuickOrdersActivity;
import com.zenbelia.mall.feature.share.ShareActivity;
import com.zenbelia.mall.stub.ApiServer;

import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Jobs 23 and 24: the classroom tab's web page with its JavaScript bridge, and a web page opened in the app. */
public class ClassroomTest extends LaunchSupport {

    /**
     * Holds the ApiServer lock while reading, because the server's thread appends to the logs.
     */
    private static boolean pageLogged(String url) {
        synchronized (ApiServer.current()) {
            // Before any log request the "logs" array may be absent, which counts as not logged.
            if (ApiServer.state().has("logs")) {
                for (JsonElement e : ApiServer.state().getAsJsonArray("logs")) {
                    JsonObject log = e.getAsJsonObject();
                    // Both the API name and the exact page URL must match; the log records the URL
                    // the app was given, not the URL it actually loads.
                    if ("system/LoadHtmlPageLog".equals(log.get("_api").getAsString()) && url.equals(log.get("htmlUrl").getAsString())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** What the page's script calls: window.ZenbeLiaApp.name(args). */
    private static void js(WebView page, String name, String... args) throws Exception {
        // The shadow hands back the object the screen passed to addJavascriptInterface under that
        // name.
        Object bridge = shadowOf(page).getJavascriptInterface("ZenbeLiaApp");
        for (Method m : bridge.getClass().getMethods()) {
            // Picks the first public method with this name and argument count; every bridge
            // argument is passed as a String.
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                // Needed when the bridge's class is not public, because Method.invoke on a
                // non-public class throws IllegalAccessException even for a public method.
                m.setAccessible(true);
                m.invoke(bridge, (Object[]) args);
                // Runs the work the bridge posts to the main looper, so a started intent is there
                // when the test reads it.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test when the bridge has no method with that name and argument count.
        throw new AssertionError("no bridge method " + name);
    }

    private static HomeActivity openClassroom() throws Exception {
        final HomeActivity home = openHome().get();
        SensorManager sensors = (SensorManager) home.getSystemService(Context.SENSOR_SERVICE);
        // The sensor has to exist before the tab opens, because the page registers its shake
        // listener with the SensorManager; the shake test later looks it up with getDefaultSensor.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        click(home, R.id.ll_classroom);
        final WebView page = home.findViewById(R.id.wv_html5);
        // The page loads only after its log request has answered, so the first loaded URL is
        // polled.
        waitUntil("the classroom page", () -> shadowOf(page).getLastLoadedUrl() != null);
        return home;
    }

    // job 23: the classroom tab logs and loads its page from the stand-in; the bridge opens pages, goods, login and routes
    @Test
    public void job23_classroomPageAndItsBridgeOpenScreens() throws Exception {
        HomeActivity home = openClassroom();
        WebView page = home.findViewById(R.id.wv_html5);
        assertTrue(pageLogged("https://appweb.shop.example/home/ClassIndex"));
        // Decoded because the JSON in the param query value is URL-encoded.
        String loaded = URLDecoder.decode(shadowOf(page).getLastLoadedUrl(), "UTF-8");
        // The page's path is loaded from the ApiServer base URL with a JSON param, even though the
        // log records the public host.
        assertTrue(loaded, loaded.startsWith(ApiServer.current().getBaseUrl() + "/home/ClassIndex?param={"));
        assertTrue(loaded, loaded.contains("\"AppUserId\":\"" + ApiServer.seedUserId() + "\""));
        // The back button is hidden inside the tab, while HtmlActivity shows it.
        assertEquals(View.GONE, home.findViewById(R.id.bt_back).getVisibility());

        // Each bridge call below is followed by started(1), which expects exactly one new intent.
        js(page, "AndroidAppLoadUrlByNewWindow", "https://h5.shop.example/h5/news");
        assertEquals("https://h5.shop.example/h5/news", started(1).get(0).getStringExtra("HTML5_URL"));
        js(page, "AndroidAppJumpGoodsDetail", "1001", "100102");
        Intent goods = started(1).get(0);
        assertEquals(GoodsDetailActivity.class.getName(), className(goods));
        assertEquals(100102, goods.getIntExtra("GOODS_DETAILS_SKU_ID", 0));
        js(page, "AndroidAppJumpLogin", "");
        Intent login = started(1).get(0);
        assertEquals(LoginActivity.class.getName(), className(login));
        assertEquals("LOGIN_FROM_HTML", login.getStringExtra("LOGIN_FROM"));
        js(page, "AndroidAppJumpPage", "49");
        assertEquals(QuickOrdersActivity.class.getName(), className(started(1).get(0)));
        // Page "44" from the home screen switches back to the first tab instead of starting an
        // activity.
        js(page, "AndroidAppJumpPage", "44"); // home, from the home tab: back to the first tab
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(com.zenbelia.mall.feature.home.HomeFragment.CLASS_NAME).isVisible());
    }

    // job 23: the bridge's shares (a goods share fetches goods/GetGoodsQRCodeImg) and a shake calls the page's script
    @Test
    public void job23_bridgeSharesAndShakeReachesThePage() throws Exception {
        HomeActivity home = openClassroom();
        WebView page = home.findViewById(R.id.wv_html5);
        // Arguments are title, text, link and image, in the order the bridge method declares them.
        js(page, "AndroidAppShare", "店主课堂", "第一课", "https://h5.shop.example/h5/lesson/1", "https://img.shop.example/1.png");
        ShareParams lesson = started(1).get(0).getParcelableExtra("share_info");
        assertEquals("店主课堂", lesson.getShareTitle());
        assertEquals("https://h5.shop.example/h5/lesson/1", lesson.getShareLink());

        // The last three arguments are price, an empty value and the goods and sku ids, and the
        // ids are used to fetch the goods' QR code.
        js(page, "AndroidAppSelectShare", "面霜", "好用", "https://h5.shop.example/h5/goods/1001", "https://img.shop.example/g.png",
                "129.00", "", "1001", "100101");
        Intent share = started(1).get(0);
        assertEquals(ShareActivity.class.getName(), className(share));
        ShareParams goods = share.getParcelableExtra("share_info");
        // Calls the same QR endpoint directly with the same ids, so the share must carry exactly
        // the URL the server returns.
        String qr = api("goods/GetGoodsQRCodeImg", goodsParams()).get("shareGoodsQRCodeUrl").getAsString();
        assertEquals(qr, goods.getQrCodeUrl());
        assertEquals("129.00", goods.getPrice());

        SensorManager sensors = (SensorManager) home.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Ten readings of 25 on every axis, 60 ms apart (i * 60,000,000 ns), count as a shake, and
        // the page then loads its shake script call.
        for (int i = 0; i < 10; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{25f, 25f, 25f}).setTimestamp(i * 60_000_000L).build());
        }
        assertEquals("javascript:ZenbeliaHtmlShake()", shadowOf(page).getLastLoadedUrl());
    }

    private static JsonObject goodsParams() {
        JsonObject p = new JsonObject();
        p.addProperty("goodsId", "1001");
        p.addProperty("skuId", "100101");
        return p;
    }

    // job 24: a web page opened in the app is logged (system/LoadHtmlPageLog), loaded from the stand-in, and has a back button
    @Test
    public void job24_htmlActivityLogsAndLoadsThePage() throws Exception {
        loginAsSeedOwner();
        // The URL has spaces at both ends, and the log below records it without them, so the
        // screen trims it before use.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class).putExtra("HTML5_URL", " https://help.shop.example/help/index ");
        final HtmlActivity html = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
        final WebView page = html.findViewById(R.id.wv_html5);
        waitUntil("the page", () -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(pageLogged("https://help.shop.example/help/index"));
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(ApiServer.current().getBaseUrl() + "/help/index?param="));
        assertEquals(View.VISIBLE, html.findViewById(R.id.bt_back).getVisibility());

        // a link to another site opens in the browser, not in this page with the bridge; one on the app's sites stays
        WebViewClient client = shadowOf(page).getWebViewClient();
        // A host outside the app's sites is handed to an activity through its data URI, and the
        // page keeps its current URL.
        client.shouldOverrideUrlLoading(page, "https://other.example/page");
        assertEquals("https://other.example/page", shadowOf(html).getNextStartedActivity().getDataString());
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(ApiServer.current().getBaseUrl() + "/help/index?param="));
        // A host on the app's sites is loaded into this page as given, without the param query.
        client.shouldOverrideUrlLoading(page, "https://h5.shop.example/h5/next");
        assertEquals("https://h5.shop.example/h5/next", shadowOf(page).getLastLoadedUrl());
        click(html, R.id.bt_back);
        // In HtmlActivity the back button finishes the screen.
        assertTrue(html.isFinishing());
    }

    // job 24: the page stops listening for shakes while paused, and a page closed before its log is answered ignores the answer
    @Test
    public void job24_aPausedPageStopsShakeDetectionAndAClosedOneIgnoresItsAnswer() throws Exception {
        loginAsSeedOwner();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class).putExtra("HTML5_URL", "https://help.shop.example/help/index");
        // Only create runs here, so the sensor can be added before start registers the shake
        // listener.
        ActivityController<HtmlActivity> controller = Robolectric.buildActivity(HtmlActivity.class, intent).create();
        SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // While the test holds the server's lock the ApiServer cannot answer, so the log answer
        // arrives only after destroy.
        synchronized (server) { // the stand-in answers once the screen is gone
            controller.start().resume().pause().resume();
            // Pausing and resuming registers exactly one listener, with no second one left over
            // from before.
            assertEquals(1, shadowOf(sensors).getListeners().size());
            controller.pause();
            assertEquals(0, shadowOf(sensors).getListeners().size());
            controller.stop().destroy();
        }
        // Once the lock is released the log is recorded.
        waitUntil("the page log", () -> pageLogged("https://help.shop.example/help/index"));
        // Runs the main looper for about a second so the late answer reaches the destroyed screen;
        // the test passes if nothing throws.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
