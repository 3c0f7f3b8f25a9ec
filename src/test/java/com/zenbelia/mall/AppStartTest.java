package com.zenbelia.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.splash.GuideActivity;
import com.zenbelia.mall.stub.ApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (`bash run.sh start`): launches the manifest's launcher activity against the API stand-in and
 * follows it, as a user would, to the home screen, printing each screen shown. The shop owner has logged in
 * before, so the session is in the preferences where Zenbelia reads it at start.
 * Jobs 1 (start the app) and 4 (the first-run guide, then home).
 */
public class AppStartTest extends StandInTest {

    @Test
    public void launcherFollowsTheGuideToHomeWithTheShopData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        loginAsSeedOwner();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = show(launch);
        while (!(screen instanceof HomeActivity)) {
            if (screen instanceof GuideActivity) {
                ViewPager pager = screen.findViewById(R.id.pager);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                StandInTest.waitUntil("the last guide page", () -> pager.getChildCount() > 0);
                for (int i = 0; i < pager.getChildCount(); i++) {
                    if (pager.getChildAt(i).hasOnClickListeners()) {
                        pager.getChildAt(i).performClick(); // the last page enters home
                    }
                }
            }
            screen = show(nextStarted(screen));
        }
        final Activity home = screen;
        waitUntil("the shop data on the home tab", () -> visibleTexts(home).contains(ApiServer.state().getAsJsonObject("owner").get("shopName").getAsString()));
        System.out.println("[start] " + home.getClass().getName() + ": " + visibleTexts(home));
        assertTrue(visibleTexts(home).contains(ApiServer.state().getAsJsonObject("owner").get("shopName").getAsString()));
    }

    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("[start] " + type.getName() + ": " + visibleTexts(activity));
        return activity;
    }
}
