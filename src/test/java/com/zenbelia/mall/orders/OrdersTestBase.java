package com.zenbelia.mall.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.bean.Order;
import com.zenbelia.mall.feature.orderlist.OrderListAdapter;
import com.zenbelia.mall.stub.ApiServer;
import com.zenbelia.mall.util.DoubleClickGuard;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Helpers of the order and address tests: opening screens from intents, list rows, dialogs, server state. */
abstract class OrdersTestBase extends StandInTest {

    /**
     * Butterknife's click debouncing is static: a click whose re-enabling post was dropped with an earlier
     * test's looper would block every bound click of this one.
     */
    @Before
    public void enableBoundClicks() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Starts the activity an intent names, as the system would. */
    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The orders the order list shows, in its order. */
    static List<String> orderIds(Activity list) {
        List<String> ids = new ArrayList<>();
        for (Order o : listed(list)) {
            ids.add(o.getOrderId());
        }
        return ids;
    }

    static List<Order> listed(Activity list) {
        RecyclerView rv = list.findViewById(R.id.rv_order_list);
        return ((OrderListAdapter) rv.getAdapter()).getData();
    }

    /** The laid-out row at an adapter position, scrolled into view. */
    static View row(Activity activity, int recyclerId, final int position) throws Exception {
        final RecyclerView rv = activity.findViewById(recyclerId);
        rv.scrollToPosition(position);
        waitUntil("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of an order in the order list. */
    static View orderRow(Activity list, String orderId) throws Exception {
        return row(list, R.id.rv_order_list, orderIds(list).indexOf(orderId));
    }

    /** The texts of the visible text views under a view. */
    static List<String> texts(View view) {
        List<String> l = new ArrayList<>();
        collect(view, l);
        return l;
    }

    private static void collect(View view, List<String> l) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            l.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), l);
            }
        }
    }

    /** Presses the positive button of the confirm dialog shown last. */
    static void confirm(String message) throws Exception {
        waitUntil("the dialog " + message, () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        org.junit.Assert.assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A click a user makes more than a second after the last one (the app's double-click guard drops faster ones). */
    static void tap(View view) throws Exception {
        settle();
        StandInTest.userTap(view);
    }

    static JsonObject serverOrder(String orderId) {
        synchronized (ApiServer.current()) {
            for (com.google.gson.JsonElement e : ApiServer.state().getAsJsonArray("orders")) {
                if (e.getAsJsonObject().get("orderId").getAsString().equals(orderId)) {
                    return e.getAsJsonObject().deepCopy();
                }
            }
            return null;
        }
    }

    static int serverState(String orderId) {
        return serverOrder(orderId).get("state").getAsInt();
    }
}
