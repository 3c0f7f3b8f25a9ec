package com.zenbelia.mall.messages;

import static com.zenbelia.mall.StandInTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.message.AllMessageActivtiy;
import com.zenbelia.mall.stub.ApiServer;

import java.time.Duration;
import java.util.Map;
import java.util.WeakHashMap;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Steps the message and invitation tests share: opening screens as the app does, tapping, reading. */
final class Screens {
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new WeakHashMap<>();

    private Screens() {
    }

    /** Starts the activity the intent names, as Android would for the app. */
    static <T extends Activity> T open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        @SuppressWarnings("unchecked") T t = (T) controller.get();
        return t;
    }

    /** The screen comes to the front again (the one it opened has closed). */
    static void resume(Activity activity) {
        controllers.get(activity).pause().stop().restart().start().resume();
    }

    /** A tap as a user makes it: a second apart from the last, so the app's double-tap guards let it through. */
    static void tap(View view) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The seeded owner's home, once the dashboard header is in place. */
    static HomeActivity home() throws Exception {
        StandInTest.loginAsSeedOwner();
        HomeActivity home = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeActivity.class));
        StandInTest.waitUntil("the dashboard header", () -> home.findViewById(R.id.iv_home_msg) != null);
        return home;
    }

    /** The popup the dashboard shows for an unread message. */
    static AlertDialog popup() throws Exception {
        StandInTest.waitUntil("the message popup", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Home, then the dashboard's message icon, until the box shows its rows. */
    static AllMessageActivtiy messageBox() throws Exception {
        HomeActivity home = home();
        tap(home.findViewById(R.id.iv_home_msg));
        AllMessageActivtiy box = open(StandInTest.nextStarted(home));
        StandInTest.waitUntil("the box rows", () -> row(box, "通知") != null);
        return box;
    }

    /** The row of the box titled name, or null. */
    static View row(Activity box, String name) {
        RecyclerView list = box.findViewById(R.id.recycleview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The unread badge of the box's row, or null when it is hidden. */
    static String badge(Activity box, String name) {
        TextView number = row(box, name).findViewById(R.id.tv_number);
        return number.getVisibility() == View.VISIBLE ? number.getText().toString() : null;
    }


    /** A message of the stand-in's state, by id. */
    static JsonObject message(int id) {
        synchronized (ApiServer.current()) {
            for (JsonElement e : ApiServer.state().getAsJsonArray("messages")) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) {
                    return e.getAsJsonObject().deepCopy();
                }
            }
            return null;
        }
    }

    static int unreadOnServer() {
        synchronized (ApiServer.current()) {
            int unread = 0;
            for (JsonElement e : ApiServer.state().getAsJsonArray("messages")) {
                unread += e.getAsJsonObject().get("read").getAsBoolean() ? 0 : 1;
            }
            return unread;
        }
    }
}
