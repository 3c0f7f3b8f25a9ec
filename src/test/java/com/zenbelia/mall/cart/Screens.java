package com.zenbelia.mall.cart;

import static com.zenbelia.mall.StandInTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.bean.SelectedGoods;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.settlement.SettlementActivity;
import com.zenbelia.mall.stub.ApiServer;
import com.zenbelia.mall.util.DoubleClickGuard;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Small steps the cart and checkout tests share: opening screens as the app does, tapping, reading. */
final class Screens {
    private Screens() {
    }

    /** Starts the activity the intent names, as Android would for the app. */
    static <T extends Activity> T open(Intent intent) throws Exception {
        return Screens.<T>start(intent).get();
    }

    /** Starts the activity the intent names and keeps its controller (for results and resumes). */
    static <T extends Activity> ActivityController<T> start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller;
    }

    /** The callee has finished: its result goes back to the caller, which then resumes, as Android does. */
    static void returnResult(ActivityController<? extends Activity> caller, Intent request, Activity callee) {
        caller.pause();
        shadowOf(caller.get()).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        caller.resume();
    }

    /** Checkout of the seeded cart line 5001 (two bags of nuts), as the cart's 结算 button opens it. */
    static Intent checkoutFromCart() {
        ArrayList<SelectedGoods> goods = new ArrayList<>();
        goods.add(new SelectedGoods(1004, 100401, 5001, 2));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettlementActivity.class);
        intent.putExtra("SETTLEMENT_TYPE", 0);
        intent.putParcelableArrayListExtra("SETTLEMENT_SELECTED_GOODS_LIST", goods);
        return intent;
    }

    /** Checkout of one item bought now, as the goods detail's buy button opens it. */
    static Intent buyNow(int goodsId, int skuId, int count) {
        ArrayList<SelectedGoods> goods = new ArrayList<>();
        goods.add(new SelectedGoods(goodsId, skuId, 0, count));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettlementActivity.class);
        intent.putParcelableArrayListExtra("SETTLEMENT_SELECTED_GOODS_LIST", goods);
        intent.putExtra("SETTLEMENT_TYPE", 1);
        return intent;
    }

    /** Waits for the checkout to show its total. */
    static SettlementActivity settled(SettlementActivity settlement) throws Exception {
        StandInTest.waitUntil("the checkout total", () -> text(settlement, R.id.tv_totalAmount).startsWith("¥"));
        return settlement;
    }

    /** Picks the pay way shown at the position (0 WeChat, 1 Alipay, as the stand-in lists them). */
    static void pickPayWay(Activity activity, int position) throws Exception {
        RecyclerView ways = activity.findViewById(R.id.recycleview_payway);
        StandInTest.waitUntil("the pay ways", () -> ways.getChildCount() > position);
        tap(ways.getChildAt(position).findViewById(R.id.ll_payway));
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void type(EditText field, String text) {
        field.setText(text);
    }

    /**
     * A tap as a user makes it, more than a second after the last one: the app's DoubleClickGuard reads the
     * real clock, so its last-tap time is set back as that second would; butterknife's own debounce clears
     * when the looper idles.
     */
    static void tap(View view) throws Exception {
        StandInTest.userTap(view);
    }

    /** Home, then the cart tab, until the cart's rows are shown. */
    static HomeActivity cartTab() throws Exception {
        StandInTest.loginAsSeedOwner();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.ll_shopcart));
        RecyclerView list = home.findViewById(R.id.shopcart_list);
        StandInTest.waitUntil("the cart rows", () -> list.getAdapter() != null && list.getChildCount() > 0);
        return home;
    }

    /** The cart row showing the goods name. */
    static View cartRow(Activity home, String goodsName) throws Exception {
        RecyclerView list = home.findViewById(R.id.shopcart_list);
        final View[] row = new View[1];
        StandInTest.waitUntil("the cart row of " + goodsName, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (((TextView) list.getChildAt(i).findViewById(R.id.goods_name)).getText().toString().equals(goodsName)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }


    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A value of the stand-in's state, read under its lock. */
    static JsonObject serverState() {
        synchronized (ApiServer.current()) {
            return ApiServer.state().deepCopy();
        }
    }

    static JsonObject serverOrder(String orderId) {
        for (JsonElement e : serverState().getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("orderId").getAsString().equals(orderId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A cart line of the stand-in's state by its SKU, or null. */
    static JsonObject serverCartLine(int skuId) {
        synchronized (ApiServer.current()) {
            for (JsonElement e : ApiServer.state().getAsJsonArray("cart")) {
                if (e.getAsJsonObject().get("skuId").getAsInt() == skuId) {
                    return e.getAsJsonObject().deepCopy();
                }
            }
            return null;
        }
    }
}
