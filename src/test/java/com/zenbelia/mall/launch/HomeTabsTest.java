/*
 * Exercises the home screen's bottom tabs, the dashboard figures, the module grid, the popup
 * message and the Navigator route table. Each test compares what the activity shows or starts with
 * answers read from the same ApiServer endpoints. visible decides whether a tab's fragment is on
 * screen, popup waits for the message dialog, and messageRead looks a message up in the server's
 * shared JSON state under its lock. The double-back test installs a SecurityManager so that
 * System.exit raises ExitCalled instead of stopping the JVM, and restores the previous manager in
 * a finally block.
 */
package com.zenbelia.mall.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.address.AddressListActivity;
import com.zenbelia.mall.feature.classroom.ClassroomFragment;
import com.zenbelia.mall.feature.discover.DiscoverFragment;
import com.zenbelia.mall.feature.goodsdetail.GoodsDetailActivity;
import com.zenbelia.mall.feature.goodsmanage.GoodsManageActivity;
import com.zenbelia.mall.feature.home.HomeFragment;
import com.zenbelia.mall.feature.html.HtmlActivity;
import com.zenbelia.mall.feature.invitation2shop.InviOpenShopActivity;
import com.zenbelia.mall.feature.message.AllMessageActivtiy;
import com.zenbelia.mall.feature.orderlist.OrderListActivity;
import com.zenbelia.mall.feature.profit.index.ProfitIndexActivity;
import com.zenbelia.mall.feature.quickorders.QuickOrdersActivity;
import com.zenbelia.mall.feature.setting.SettingActivity;
import com.zenbelia.mall.feature.shopcart.ShopCartFragment;
import com.zenbelia.mall.feature.store.manage.StoreManageActivity;
import com.zenbelia.mall.stub.ApiServer;
import com.zenbelia.mall.util.Navigator;

import java.security.Permission;

import org.junit.Assume;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 8, 17, 18 and 19: the home screen's tabs, its dashboard, the module grid and the popup message. */
public class HomeTabsTest extends LaunchSupport {

    /** Thrown instead of ending the JVM when the app calls System.exit. */
    private static final class ExitCalled extends SecurityException {
        /**
         * Exit status handed to System.exit, checked to be 0. Because ExitCalled is a
         * SecurityException, it propagates out of System.exit from checkExit back to the test's
         * catch.
         */
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    private static boolean visible(HomeActivity home, String tag) {
        Fragment f = home.getSupportFragmentManager().findFragmentByTag(tag);
        // A tab fragment counts as on screen only when it is added and not hidden; an unknown tag
        // gives false.
        return f != null && f.isAdded() && !f.isHidden();
    }

    // job 8: the four tabs switch, the cart badge shows cart/GetCartGoodsCount, a double back press exits
    @Test
    public void job8_tabsSwitchBadgeShowsCartCountAndDoubleBackExits() throws Exception {
        final HomeActivity home = openHome().get();
        final TextView badge = home.findViewById(R.id.tv_shopcart_badge);
        final String count = api("cart/GetCartGoodsCount", new JsonObject()).get("totalCount").getAsString();
        // The badge text is compared to totalCount as a string, so the wait ends only once the app
        // has fetched and shown the same number.
        waitUntil("the cart badge", () -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals(count));

        // Selected tab labels take this colour; the discover and cart labels are checked against
        // it after their clicks.
        int selected = ContextCompat.getColor(home, R.color.zenbeliaMainYellow);
        click(home, R.id.ll_discover);
        assertTrue(visible(home, DiscoverFragment.TAG));
        assertFalse(visible(home, HomeFragment.CLASS_NAME));
        assertEquals(selected, ((TextView) home.findViewById(R.id.tv_discover)).getCurrentTextColor());
        click(home, R.id.ll_classroom);
        assertTrue(visible(home, ClassroomFragment.TAG));
        click(home, R.id.ll_shopcart);
        assertTrue(visible(home, ShopCartFragment.TAG));
        assertEquals(selected, ((TextView) home.findViewById(R.id.tv_shopcart)).getCurrentTextColor());
        click(home, R.id.ll_home);
        assertTrue(visible(home, HomeFragment.CLASS_NAME));
        assertFalse(visible(home, ShopCartFragment.TAG));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed: it shows the hint toast and leaves the activity
        // running.
        assertTrue(home.dispatchKeyEvent(back));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        SecurityManager before = System.getSecurityManager();
        try {
            // Allows every permission check, so the rest of the run is unaffected, but turns an
            // exit into an ExitCalled thrown out of System.exit.
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(Permission perm) {
                }

                @Override
                public void checkPermission(Permission perm, Object context) {
                }

                @Override
                public void checkExit(int status) {
                    throw new ExitCalled(status);
                }
            });
        } catch (UnsupportedOperationException e) {
            // On a JVM that refuses to install a security manager, exit cannot be trapped, so the
            // test is marked skipped rather than failed.
            Assume.assumeNoException("this JVM cannot trap System.exit", e);
        }
        try {
            home.dispatchKeyEvent(back);
            // Reached only when no exit happened; as an AssertionError it passes the catch below
            // and fails the test.
            throw new AssertionError("a second back press within two seconds should exit");
        } catch (ExitCalled exit) {
            assertEquals(0, exit.status);
        } finally {
            // Restores the manager on every path, including the failure above, so later tests run
            // with the JVM's original manager.
            System.setSecurityManager(before);
        }
    }

    // job 17: the dashboard shows the shop (user/GetShopUserInfo) and its figures (user/MyShopIndex), and reloads on return
    @Test
    public void job17_dashboardShowsTheShopAndItsFiguresAndReloads() throws Exception {
        ActivityController<HomeActivity> controller = openHome();
        final HomeActivity home = controller.get();
        // Expected strings are built with the app's own format resources from the server's
        // figures, so they match whatever the seed holds.
        JsonObject index = api("user/MyShopIndex", new JsonObject());
        JsonObject user = api("user/GetShopUserInfo", new JsonObject()).getAsJsonObject("userInfo");
        String orders = home.getString(R.string.home_jinridingdan, index.get("todayOrderNum").getAsString());
        String today = home.getString(R.string.home_jinrishouyi, index.get("todayProfit").getAsString());
        String month = home.getString(R.string.home_benyueshouyi, index.get("thisMonthProfit").getAsString());
        // Waits on the month figure, then checks the other figures, with the total profit after a
        // currency sign, in one snapshot of the visible texts.
        waitUntil("the figures", () -> visibleTexts(home).contains(month));
        String texts = visibleTexts(home);
        assertTrue(texts, texts.contains(orders) && texts.contains(today) && texts.contains("¥" + index.get("totalProfit").getAsString()));
        // The level row must hold one child per shop grade; a grade of 3, for example, means three
        // children.
        assertEquals(user.get("shopGrade").getAsInt(), ((LinearLayout) home.findViewById(R.id.ll_home_user_level)).getChildCount());

        synchronized (ApiServer.current()) {
            // Renames the shop on the server after the first load, so the new name can reach the
            // screen only through a fresh request.
            ApiServer.state().getAsJsonObject("owner").addProperty("shopName", "晓梅的新店");
        }
        controller.pause().stop().restart().start().resume(); // back from another screen
        // This wait can pass only if the dashboard fetches the shop info again during the
        // lifecycle cycle above.
        waitUntil("the new shop name", () -> visibleTexts(home).contains("晓梅的新店"));
    }

    // job 18: a module of the dashboard grid opens its screen through Navigator
    @Test
    public void job18_moduleOfTheGridOpensItsScreen() throws Exception {
        final HomeActivity home = openHome().get();
        final RecyclerView grid = home.findViewById(R.id.rv_home);
        JsonObject first = api("user/MyShopIndex", new JsonObject()).getAsJsonArray("moduleData").get(0).getAsJsonObject();
        // The first entry of moduleData is expected at adapter position 1, so the grid must hold
        // more than one item before it can be reached.
        waitUntil("the module grid", () -> grid.getAdapter().getItemCount() > 1);
        grid.scrollToPosition(1);
        // The holder must be bound before it can be clicked, hence the scroll and this wait.
        waitUntil("the first module laid out", () -> grid.findViewHolderForAdapterPosition(1) != null);
        assertTrue(visibleTexts(home).contains(first.get("name").getAsString()));
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent opened = started(1).get(0);
        // Ties the seed's first module to type 48, so the expected screen is the goods manager
        // opened with openType set.
        assertEquals(48, first.get("dataType").getAsInt());
        assertEquals(GoodsManageActivity.class.getName(), className(opened));
        assertEquals("HomeFragment", opened.getStringExtra("openType"));
    }

    private static AlertDialog popup() throws Exception {
        // Takes the most recent AlertDialog shown anywhere in the app; an earlier dialog that has
        // closed does not end the wait.
        waitUntil("the popup message", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static boolean messageRead(int id) {
        synchronized (ApiServer.current()) {
            for (JsonElement m : ApiServer.state().getAsJsonArray("messages")) {
                if (m.getAsJsonObject().get("id").getAsInt() == id) {
                    // A message without a read flag counts as unread; an id missing from the
                    // server fails the test instead of returning false.
                    return m.getAsJsonObject().has("read") && m.getAsJsonObject().get("read").getAsBoolean();
                }
            }
        }
        throw new AssertionError("no message " + id);
    }

    // job 19: "不感兴趣" dismisses the dashboard's popup message and marks it read (user/ReadedMessage)
    @Test
    public void job19_dismissingThePopupMarksTheMessageRead() throws Exception {
        // Reads the popup's message before the home screen opens, so its id and title are known;
        // this call alone leaves the message unread, as the check below confirms.
        JsonObject info = api("user/MyShopIndex", new JsonObject()).getAsJsonObject("messageInfo");
        final int id = info.get("id").getAsInt();
        openHome();
        final AlertDialog dialog = popup();
        View content = dialog.getWindow().getDecorView();
        assertEquals(info.get("title").getAsString(), ((TextView) content.findViewById(R.id.tv_title)).getText().toString());
        TextView dismiss = content.findViewById(R.id.tv_left);
        assertEquals("不感兴趣", dismiss.getText().toString());
        assertFalse(messageRead(id));
        dismiss.performClick();
        assertFalse(dialog.isShowing());
        // Marking the message read goes through a request, so the test waits for the server state
        // to change.
        waitUntil("the message marked read", () -> messageRead(id));
        JsonElement next = api("user/MyShopIndex", new JsonObject()).get("messageInfo");
        // Once the message is read, MyShopIndex must omit messageInfo or send it as JSON null;
        // both are accepted.
        assertTrue("no popup after reading it", next == null || next.isJsonNull());
    }

    // job 19: "快去看看" opens the message box at the popup's message, which stays unread until the box shows it
    @Test
    public void job19_popupOpensTheMessageBox() throws Exception {
        int id = api("user/MyShopIndex", new JsonObject()).getAsJsonObject("messageInfo").get("id").getAsInt();
        openHome();
        AlertDialog dialog = popup();
        TextView look = dialog.getWindow().getDecorView().findViewById(R.id.tv_right);
        assertEquals("快去看看", look.getText().toString());
        look.performClick();
        Intent box = started(1).get(0);
        assertEquals(AllMessageActivtiy.class.getName(), className(box));
        // The box receives the popup's id under MESSAGE_ID; 0 is only the fallback when the extra
        // is absent.
        assertEquals(id, box.getIntExtra("MESSAGE_ID", 0));
        assertNotNull(box.getParcelableExtra("sourceData"));
        assertFalse(dialog.isShowing());
        assertFalse(messageRead(id));
    }

    // Navigator's route table: each type opens its screen with its extras; 54 shows the VIP dialog; 0 and unknown open nothing
    @Test
    public void navigatorRouteTable() throws Exception {
        HomeActivity home = openHome().get();
        // Each row holds a route type, the string value passed to Navigator and the activity it
        // must start; types 44 to 47 all go to HomeActivity and differ only in the tab extra.
        Object[][] routes = {
                {1, "1001", GoodsDetailActivity.class}, {3, "https://h5.shop.example/h5/x", HtmlActivity.class},
                {30, "", SettingActivity.class}, {32, "", AddressListActivity.class}, {34, "", OrderListActivity.class},
                {44, "", HomeActivity.class}, {45, "", HomeActivity.class}, {46, "", HomeActivity.class}, {47, "", HomeActivity.class},
                {48, "", GoodsManageActivity.class}, {49, "", QuickOrdersActivity.class}, {50, "", OrderListActivity.class},
                {51, "", ProfitIndexActivity.class}, {52, "", StoreManageActivity.class}, {53, "", InviOpenShopActivity.class},
                {55, "", AllMessageActivtiy.class}};
        for (Object[] route : routes) {
            int type = (Integer) route[0];
            // After the type come the value, the source page, 1 and the event code. Each navigate
            // is followed by exactly one read of the next started activity, so no route can see
            // another route's intent.
            Navigator.navigate(home, type, (String) route[1], "woDe", 1, "7");
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertNotNull("route " + type, intent);
            assertEquals("route " + type, ((Class<?>) route[2]).getName(), className(intent));
            if (type >= 44 && type <= 47) {
                // Types 44 to 47 map to tabs 1 to 4 by subtracting 43; for example 45 gives
                // HOME_FRAGMENT_TYPE 2.
                assertEquals(type - 43, intent.getIntExtra("HOME_FRAGMENT_TYPE", 0));
            }
        }
        // A second pass checks extras: the value "1001" arrives as the int goods id, and with no
        // spec given the sku id is 0 rather than the -1 default of the read.
        Navigator.navigate(home, 1, "1001", "", 1, "");
        Intent goods = shadowOf(home).getNextStartedActivity();
        assertEquals(1001, goods.getIntExtra("GOODS_DETAILS_ID", -1));
        assertEquals(0, goods.getIntExtra("GOODS_DETAILS_SKU_ID", -1));
        Navigator.navigate(home, 3, "https://h5.shop.example/h5/x", "", 1, "");
        assertEquals("https://h5.shop.example/h5/x", shadowOf(home).getNextStartedActivity().getStringExtra("HTML5_URL"));
        Navigator.navigate(home, 48, "", "", 1, "");
        assertEquals("HomeFragment", shadowOf(home).getNextStartedActivity().getStringExtra("openType"));
        Navigator.navigate(home, 51, "", "woDe", 1, "7");
        // Route 51 carries the source page and event code inside a SourceData parcelable.
        SourceData source = shadowOf(home).getNextStartedActivity().getParcelableExtra("sourceData");
        assertEquals("woDe", source.getSourcePage());
        assertEquals("7", source.getSourceEventCode());

        // Type 54 opens a dialog fragment, while 0 and 99 start nothing. Every earlier start has
        // already been read off the queue, so a null next activity shows that none of these three
        // started one.
        Navigator.navigate(home, 54, "", "", 1, "");
        Navigator.navigate(home, 0, "", "", 1, "");
        Navigator.navigate(home, 99, "", "", 1, "");
        waitUntil("the VIP dialog", () -> home.getSupportFragmentManager().findFragmentByTag("StoreVIPDialogFragment") != null);
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
