package com.zenbelia.mall.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.stub.ApiServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the tests of this package share: the home screen as the launcher leaves it, and the stand-in's own answers. */
abstract class LaunchSupport extends StandInTest {

    /** HomeActivity opened by the seeded shop owner, once the dashboard shows the shop. */
    static ActivityController<HomeActivity> openHome() throws Exception {
        loginAsSeedOwner();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        final HomeActivity home = controller.get();
        waitUntil("the shop on the dashboard", () -> visibleTexts(home).contains(shopName()));
        return controller;
    }

    static String shopName() {
        synchronized (ApiServer.current()) {
            return ApiServer.state().getAsJsonObject("owner").get("shopName").getAsString();
        }
    }

    /** The data the stand-in answers to an API call of the seeded owner: what a screen should show. */
    static JsonObject api(String name, JsonObject params) throws Exception {
        params.addProperty("userId", ApiServer.seedUserId());
        params.addProperty("auth", ApiServer.seedAuth());
        HttpURLConnection c = (HttpURLConnection) new URL(ApiServer.current().getBaseUrl() + "/api/android/" + name).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(params.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            byte[] b = new byte[1 << 20];
            int n = 0;
            for (int r; (r = in.read(b, n, b.length - n)) > 0; ) {
                n += r;
            }
            return JsonParser.parseString(new String(b, 0, n, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /** The last `count` activities started (by anyone), oldest first, skipping system requests such as permissions. */
    static List<Intent> started(int count) throws Exception {
        final List<Intent> intents = new ArrayList<>();
        waitUntil(count + " started activities", () -> {
            Intent next;
            while (intents.size() < count && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    intents.add(next);
                }
            }
            return intents.size() == count;
        });
        java.util.Collections.reverse(intents); // the shadow hands the newest first
        return intents;
    }

    static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
