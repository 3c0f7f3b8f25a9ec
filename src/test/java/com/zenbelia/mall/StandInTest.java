package com.zenbelia.mall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.utils.SPUtils;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.stub.ApiServer;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Base of the app's tests: the API stand-in on a loopback port, and the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public abstract class StandInTest {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer().start(0);
        System.setProperty(HttpLoader.API_BASE_PROPERTY, server.getBaseUrl());
    }

    @After
    public void stopServer() {
        // runs what a click left posted (ButterKnife re-enables its clicks from the main looper)
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty(HttpLoader.API_BASE_PROPERTY);
        server.stop();
    }

    /** The seeded shop owner's session, stored where Zenbelia reads it at start (as after an earlier login). */
    public static void loginAsSeedOwner() {
        new SPUtils(RuntimeEnvironment.getApplication(), "SP_XML_NAME").putString("USERID", ApiServer.seedUserId());
        new SPUtils(RuntimeEnvironment.getApplication(), "SP_XML_NAME").putString("AUTH", ApiServer.seedAuth());
        Zenbelia.userId = ApiServer.seedUserId();
        Zenbelia.auth = ApiServer.seedAuth();
    }

    /** Idles the main looper (advancing its clock) in a bounded loop until the condition holds. */
    public static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        assertTrue("timed out waiting for " + what, Boolean.TRUE.equals(condition.call()));
    }

    /** Waits for the activity to start another one, and returns that intent. */
    public static Intent nextStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitUntil("an activity started by " + activity.getClass().getSimpleName(), () -> {
            next[0] = shadowOf(activity).getNextStartedActivity();
            while (next[0] != null && next[0].getComponent() == null) {
                next[0] = shadowOf(activity).getNextStartedActivity(); // a system request, such as a permission
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** The texts of the visible text views of the activity's window. */
    public static String visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** Taps the view as a user would: the app's repeat-tap guard is past, and what the tap posts runs. */
    public static void userTap(View view) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        java.lang.reflect.Field last = com.zenbelia.mall.util.DoubleClickGuard.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the activity's text view with that id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the visible text views under view. */
    public static String visibleTexts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(sb.length() == 0 ? "" : " | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
