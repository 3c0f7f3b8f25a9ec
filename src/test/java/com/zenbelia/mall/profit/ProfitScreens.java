/*
 * Helpers that the profit and withdrawal tests share. openProfitIndex logs in and opens
 * ProfitIndexActivity, then waits for its withdrawable figure; open starts other screens from the
 * intents those tests capture. rows and allTexts read a RecyclerView by binding a fresh holder for
 * each adapter position. balance, setOwner and withdrawalCount read or edit the owner and
 * withdrawals in ApiServer.state() while holding the ApiServer.current() lock. money and amount
 * convert between numbers and the two-decimal texts the screens show.
 */
package com.zenbelia.mall.profit;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.feature.profit.index.ProfitIndexActivity;
import com.zenbelia.mall.stub.ApiServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the tests of issue 11 share: opening the profit overview as the dashboard does, and reading lists. */
final class ProfitScreens {

    private ProfitScreens() {
    }

    /** The profit overview as HomeFragment opens it from the dashboard's total profit, with its figures loaded. */
    static ActivityController<ProfitIndexActivity> openProfitIndex() throws Exception {
        StandInTest.loginAsSeedOwner();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfitIndexActivity.class);
        intent.putExtra("sourceData", new SourceData("woDe", 1, "woDe_LeiJiShouRu"));
        ActivityController<ProfitIndexActivity> controller = Robolectric.buildActivity(ProfitIndexActivity.class, intent).setup();
        final Activity a = controller.get();
        // setup() returns before the figures load, so this polls until the withdrawable text is
        // non-empty; other fields are not waited for here.
        StandInTest.waitUntil("the profit figures", () -> StandInTest.text(a, R.id.tv_profit_index_ketixianshouyi).length() > 0);
        return controller;
    }

    /**
     * Runs type through create, start and resume without waiting for any data; callers poll for
     * what they need.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }


    /** Every row of the list, bound by its adapter as it would be on scrolling to it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<RecyclerView.ViewHolder> rows(RecyclerView rv) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        List<RecyclerView.ViewHolder> out = new ArrayList<>();
        // A null adapter yields an empty list. Each holder is created and bound detached from rv,
        // so rows that are off screen are read too: an adapter of 12 items gives 12 holders.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(holder);
        }
        return out;
    }

    /** The shown texts of a row, joined by " | ". */
    static String texts(View view) {
        return com.zenbelia.mall.StandInTest.visibleTexts(view);
    }

    static String allTexts(RecyclerView rv) {
        StringBuilder sb = new StringBuilder();
        for (RecyclerView.ViewHolder row : rows(rv)) {
            sb.append(texts(row.itemView)).append('\n');
        }
        return sb.toString();
    }


    static double balance() {
        // Synchronizes on the ApiServer.current() instance, the lock the tests also take when they
        // edit state, so this read can't interleave with a change.
        synchronized (ApiServer.current()) {
            return ApiServer.state().getAsJsonObject("owner").get("balance").getAsDouble();
        }
    }

    static void setOwner(String key, Object value) {
        synchronized (ApiServer.current()) {
            JsonObject owner = ApiServer.state().getAsJsonObject("owner");
            // Numbers are stored as JSON numbers. Anything else, null included, is stored as its
            // String.valueOf text, so null becomes the string "null".
            if (value instanceof Number) {
                owner.addProperty(key, (Number) value);
            } else {
                owner.addProperty(key, String.valueOf(value));
            }
        }
    }

    static int withdrawalCount() {
        synchronized (ApiServer.current()) {
            return ApiServer.state().getAsJsonArray("withdrawals").size();
        }
    }

    static String money(double value) {
        // Locale.US keeps the decimal point a dot: 256.8 gives "256.80" and 350 gives "350.00".
        return String.format(Locale.US, "%.2f", value);
    }

    /** The number in a shown amount such as "¥12.50". */
    static double amount(String shown) {
        // Strips both the half-width and the full-width yen sign, so "￥256.80" gives 256.8; any
        // other leftover character throws NumberFormatException.
        return Double.parseDouble(shown.replace("¥", "").replace("￥", "").trim());
    }
}
