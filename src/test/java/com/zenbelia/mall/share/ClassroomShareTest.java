/*
 * Calls the classroom page's JavaScript bridge as the page's script would, then follows the share
 * that the call triggers. classroom opens HomeActivity on the classroom tab, and js finds the
 * bridge object registered on the WebView and invokes a named method reflectively. The
 * ShareSupport helpers then open the started ShareActivity and the callback activity, wait for
 * toasts and read the share log that ApiServer recorded. TITLE and link() are passed to the bridge
 * and then compared with the logged values.
 */
package com.zenbelia.mall.share;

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

import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.core.thirdparty.ThirdPartyActionActivity;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.share.ShareActivity;
import com.zenbelia.mall.stub.ApiServer;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;

/** Job 76: a promotion shared from the classroom page's JavaScript bridge (its AndroidAppShare calls). */
public class ClassroomShareTest extends ShareSupport {

    private static final String TITLE = "店主课堂：开店第一课";
    private static final String TEXT = "三分钟学会分享赚钱";

    /** The home screen on its classroom tab, once the page has loaded. */
    private static HomeActivity classroom() throws Exception {
        loginAsSeedOwner();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        SensorManager sensors = (SensorManager) home.getSystemService(Context.SENSOR_SERVICE);
        // An accelerometer is added to the emulated SensorManager before the tab opens, so the
        // home screen finds one.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        home.findViewById(R.id.ll_classroom).performClick();
        // Runs the work posted by the tab click before the WebView is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = home.findViewById(R.id.wv_html5);
        // The page counts as loaded once the WebView has been given a URL.
        waitUntil("the classroom page", () -> shadowOf(page).getLastLoadedUrl() != null);
        return home;
    }

    /** What the page's script calls: window.ZenbeLiaApp.name(args). */
    private static void js(HomeActivity home, String name, String... args) throws Exception {
        Object bridge = shadowOf((WebView) home.findViewById(R.id.wv_html5)).getJavascriptInterface("ZenbeLiaApp");
        // The first public method with the given name and argument count is invoked with the
        // strings as its arguments; if none matches, the AssertionError names the method.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                // setAccessible lets invoke work even when the bridge's class is not public.
                m.setAccessible(true);
                m.invoke(bridge, (Object[]) args);
                return;
            }
        }
        throw new AssertionError("no bridge method " + name);
    }

    private static String link() {
        // Built from the server's base URL, so it equals the shareLink saved in the log.
        return ApiServer.current().getBaseUrl() + "/home/ClassIndex/1";
    }

    // job 76: the page shares a promotion: the share page shows the targets (no profit layout); Moments without WeChat fails
    @Test
    public void job76_pageSharesAPromotionThroughTheSharePage() throws Exception {
        HomeActivity home = classroom();
        js(home, "AndroidAppShare", TITLE, TEXT, link(), ApiServer.current().getBaseUrl() + "/img/class/1.png");
        ShareActivity share = open(ShareActivity.class, nextStarted(home)).get();
        assertEquals(View.VISIBLE, share.findViewById(R.id.share_Layout_normal).getVisibility());
        // The check layout stays hidden for a plain promotion share.
        assertEquals(View.GONE, share.findViewById(R.id.share_layout_check).getVisibility());

        tapTarget(share, R.id.share_time_line);
        toast("分享失败");
        JsonObject log = shareLog();
        // The log is saved even though the share failed: shareType 2 for the share_time_line
        // target, with the title and link that were passed to the bridge.
        assertEquals(2, log.get("shareType").getAsInt());
        assertEquals(TITLE, log.get("shareTitle").getAsString());
        assertEquals(link(), log.get("shareLink").getAsString());
    }

    // AndroidAppShareByType: the page names the target (4: QQ), which the share page shares to at once, then closes
    @Test
    public void pageChosenTargetIsSharedAtOnce() throws Exception {
        HomeActivity home = classroom();
        // The arguments are the target type as a string, then the title, text, link and an empty
        // image URL.
        js(home, "AndroidAppShareByType", "4", TITLE, TEXT, link(), "");
        ActivityController<ShareActivity> controller = open(ShareActivity.class, nextStarted(home));
        assertTrue(controller.get().isFinishing()); // closed on its first resume, the share handed on
        // ShareActivity started the callback activity itself, so it is read from the share page's
        // next started intent.
        ActivityController<ThirdPartyActionActivity> callback = callbackActivity(controller.get());

        toast("分享失败"); // no QQ app
        assertTrue(callback.get().isFinishing());
        // The logged shareType equals the "4" passed as the bridge's first argument.
        assertEquals(4, shareLog().get("shareType").getAsInt());
    }
}
