/*
 * Checks the search screen reached from the catalog: hot words, the local search history and the
 * catalog results a search opens. The history lives in SPUtils file "SP_SEARCH_NAME" under key
 * "SP_SEARCH_HISTORY" as one comma-joined string, oldest first, while the screen lists it newest
 * first. Tests seed or read that string through history(), open the screen with open(), and type
 * and submit a key with search(). Started intents and toasts are read through Robolectric shadows.
 */
package com.zenbelia.mall.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.utils.SPUtils;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.feature.quickorders.QuickOrdersActivity;
import com.zenbelia.mall.feature.search.SearchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Goods search: hot words, local history, and the result list it opens (job 29). */
public class SearchTest extends StandInTest {

    /**
     * Each test runs as the seed owner, so the catalog that the search opens can load.
     */
    @Before
    public void login() {
        loginAsSeedOwner();
    }

    /**
     * A fresh SPUtils on the same file the activity writes, so tests can seed the history before
     * opening the screen and read it after a search.
     */
    private static SPUtils history() {
        return new SPUtils(RuntimeEnvironment.getApplication(), "SP_SEARCH_NAME");
    }

    /** Opens the search screen as the stock-up catalog does. */
    private static SearchActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        // "quickOrder" is the same openType the catalog sends, as the first test asserts on the
        // catalog's own intent.
        intent.putExtra("openType", "quickOrder");
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /**
     * Reads the shown history from the list adapter, so the order checked is the display order.
     */
    private static List<String> shownHistory(SearchActivity a) {
        ListAdapter adapter = ((ListView) a.findViewById(R.id.history_search_listView)).getAdapter();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add((String) adapter.getItem(i));
        }
        return items;
    }

    /**
     * Sets the text and then taps the search button, which is the path where an empty key is
     * refused.
     */
    private static void search(SearchActivity a, String key) throws Exception {
        ((EditText) a.findViewById(R.id.et_content_aas)).setText(key);
        Views.tap(a.findViewById(R.id.search));
    }

    // Job 29: from the catalog's search box, a hot word opens the catalog filtered by it, and the word joins the history.
    @Test
    public void job29_aHotWordSearchesTheCatalog() throws Exception {
        // Starts from the real catalog, so the intent under test is the one the catalog itself
        // sends.
        QuickOrdersActivity catalog = QuickOrdersTest.open(null);
        Views.tap(catalog.findViewById(R.id.rl_quick_orders_search));
        Intent toSearch = nextStarted(catalog);
        assertEquals("quickOrder", toSearch.getStringExtra("openType"));
        final SearchActivity a = Robolectric.buildActivity(SearchActivity.class, toSearch).setup().get();
        // With no stored history the clear button shows the no-history text.
        assertEquals("无搜索历史", ((TextView) a.findViewById(R.id.clearHistory)).getText().toString());

        Views.tapText(a.findViewById(R.id.hot_search_lable), "坚果");
        Intent toResults = nextStarted(a);
        assertEquals(QuickOrdersActivity.class.getName(), toResults.getComponent().getClassName());
        assertEquals("坚果", toResults.getStringExtra("searchKey"));
        // After a single search the stored history is just the word, with no separating comma.
        assertEquals("坚果", history().getString("SP_SEARCH_HISTORY", ""));

        // The result screen is built from the search's own intent, and of the seed goods only 1004
        // matches the hot word.
        QuickOrdersActivity results = Robolectric.buildActivity(QuickOrdersActivity.class, toResults).setup().get();
        waitUntil("the nuts only", () -> QuickOrdersTest.shownIds(results).equals(Arrays.asList(1004)));
    }

    // Job 29 rests on: the history lists the newest search first, a repeated word moves to the top, and ten are kept.
    @Test
    public void job29_historyKeepsTheTenNewestWithoutRepeats() throws Exception {
        // Ten entries, oldest first, which is the maximum kept.
        history().putString("SP_SEARCH_HISTORY", "k1,k2,k3,k4,k5,k6,k7,k8,k9,k10");
        SearchActivity a = open();
        search(a, "k3");
        // k3 moves from third place to the end of the stored string, and the count stays at ten.
        assertEquals("k1,k2,k4,k5,k6,k7,k8,k9,k10,k3", history().getString("SP_SEARCH_HISTORY", ""));
        // A new word on a full history pushes out the oldest entry, k1.
        search(a, "面霜");

        SearchActivity again = open();
        // The display is the stored string reversed: the newest word first, k3 next, and k1 gone.
        assertEquals(Arrays.asList("面霜", "k3", "k10", "k9", "k8", "k7", "k6", "k5", "k4", "k2"), shownHistory(again));
        assertEquals("清空历史搜索", ((TextView) again.findViewById(R.id.clearHistory)).getText().toString());
    }

    // Job 29 rests on: searching the newest word again keeps the other nine.
    @Test
    public void job29_repeatingTheNewestWordLosesNoOtherEntry() throws Exception {
        history().putString("SP_SEARCH_HISTORY", "k1,k2,k3,k4,k5,k6,k7,k8,k9,k10");
        SearchActivity a = open();
        search(a, "k10");
        // k10 is already the newest, so the stored string must come back unchanged with all ten
        // entries.
        assertEquals("k1,k2,k3,k4,k5,k6,k7,k8,k9,k10", history().getString("SP_SEARCH_HISTORY", ""));
    }

    // Job 29 rests on: clearing asks first, then empties the stored and the shown history.
    @Test
    public void job29_clearingTheHistoryAsksFirst() throws Exception {
        history().putString("SP_SEARCH_HISTORY", "面霜,口红");
        SearchActivity a = open();
        // The stored string has the newest entry last, so the list shows it reversed.
        assertEquals(Arrays.asList("口红", "面霜"), shownHistory(a));
        Views.tap(a.findViewById(R.id.clearHistory));
        // The clear tap only opens a confirm dialog; its positive button does the clearing.
        Views.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The default "x" tells a missing key apart from an emptied one, so the key must still be
        // present, holding an empty value.
        assertEquals("", history().getString("SP_SEARCH_HISTORY", "x"));
        assertEquals(0, shownHistory(a).size());
        assertEquals("无搜索历史", ((TextView) a.findViewById(R.id.clearHistory)).getText().toString());
    }

    // Job 29 rests on: an empty keyword is refused.
    @Test
    public void job29_anEmptyKeywordIsRefused() throws Exception {
        SearchActivity a = open();
        search(a, "");
        assertEquals("您还没有输入搜索关键词", ShadowToast.getTextOfLatestToast());
        // No activity is started for an empty key.
        assertNull(org.robolectric.Shadows.shadowOf(a).getNextStartedActivity());
    }
}
