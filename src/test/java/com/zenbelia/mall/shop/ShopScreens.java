package com.zenbelia.mall.shop;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.feature.store.index.StoreIndexActivity;
import com.zenbelia.mall.stub.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the shop tests: the "my shop" hub as the home tab opens it, and server state. */
abstract class ShopScreens extends StandInTest {

    /** The hub as HomeFragment starts it, once its shop info has come back. */
    static StoreIndexActivity openHub() throws Exception {
        loginAsSeedOwner();
        StoreIndexActivity hub = Robolectric.buildActivity(StoreIndexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreIndexActivity.class)).setup().get();
        waitUntil("the shop info", () -> hub.findViewById(R.id.prograssBar_store_index).getVisibility() != View.VISIBLE);
        return hub;
    }

    /** Taps a view of the screen, then lets the frame pass (ButterKnife takes one tap a frame). */
    static void tap(Activity screen, int viewId) {
        screen.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and builds the screen it starts, with the intent it starts it with. */
    static <T extends Activity> T tapAndOpen(Activity from, int viewId, Class<T> type) throws Exception {
        tap(from, viewId);
        Intent next = nextStarted(from);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** A device with a mounted SD card, where the owner has allowed storage and camera. */
    /** The row of a list at an adapter position, scrolled into view (null when the list has no such row yet). */
    static View rowAt(RecyclerView list, int position) {
        if (list.getAdapter() == null || position >= list.getAdapter().getItemCount()) return null;
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static String textAt(RecyclerView list, int position, int viewId) {
        View row = rowAt(list, position);
        return row == null ? null : ((TextView) row.findViewById(viewId)).getText().toString();
    }

    static void grantStorageAndCamera() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    static JsonObject owner() {
        synchronized (ApiServer.current()) {
            return ApiServer.state().getAsJsonObject("owner").deepCopy();
        }
    }

    static JsonObject goods(int goodsId) {
        synchronized (ApiServer.current()) {
            for (com.google.gson.JsonElement g : ApiServer.state().getAsJsonArray("goods")) {
                if (g.getAsJsonObject().get("goodsId").getAsInt() == goodsId) return g.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    static String lastToast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }
}
