/*
 * Drives the stock-up catalog screen under Robolectric against ApiServer, logged in as the seed
 * owner before each test. open builds the activity, optionally with a search key, and waits for
 * the refresh spinner to stop. shownIds reads goods ids from the adapter's data, and waitForOrder
 * polls until that id list matches an expected sequence exactly. Tests tap views through Views,
 * read or change ApiServer.state() while holding the lock on ApiServer.current(), and check list
 * order, started intents, toasts and the stored cart. SearchTest reuses open and shownIds to check
 * the result list that a search opens.
 */
package com.zenbelia.mall.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.bean.Goods;
import com.zenbelia.mall.feature.goodsdetail.GoodsDetailActivity;
import com.zenbelia.mall.feature.quickorders.QuickOrdersActivity;
import com.zenbelia.mall.feature.quickorders.QuickOrdersAdapter;
import com.zenbelia.mall.stub.ApiServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The stock-up catalog: list, sort, filter, and the add-to-cart and detail taps of its rows (job 28). */
public class QuickOrdersTest extends StandInTest {

    /**
     * Runs before each test, so every catalog and cart request below goes out under the seed
     * owner's session.
     */
    @Before
    public void login() {
        loginAsSeedOwner();
    }

    /** Opens the catalog as the cart's "去逛逛" and Navigator 49 do, or with the search key as the search screen does. */
    static QuickOrdersActivity open(String searchKey) throws Exception {
        // Static and package-visible so SearchTest can start from the same catalog screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuickOrdersActivity.class);
        // A null key means the unfiltered catalog, and the extra is left out entirely rather than
        // set to null.
        if (searchKey != null) {
            intent.putExtra("searchKey", searchKey);
        }
        // setup() takes the activity through create, start, resume and visible, which starts the
        // first page load.
        final QuickOrdersActivity a = Robolectric.buildActivity(QuickOrdersActivity.class, intent).setup().get();
        // The spinner going off is taken as the sign that the first page request has answered;
        // tests still poll the exact order with waitForOrder, because the adapter may fill a
        // moment later.
        waitUntil("the first page", () -> !((android.support.v4.widget.SwipeRefreshLayout) a.findViewById(R.id.srfl_quick_orders)).isRefreshing());
        return a;
    }

    /**
     * Reads the adapter's data list rather than laid-out rows, so it sees every loaded goods item
     * in adapter order, including items off screen.
     */
    static List<Integer> shownIds(QuickOrdersActivity a) {
        RecyclerView list = a.findViewById(R.id.rv_quick_orders);
        List<Integer> ids = new ArrayList<>();
        for (Goods g : ((QuickOrdersAdapter) list.getAdapter()).getData()) {
            ids.add(g.getGoodsId());
        }
        return ids;
    }

    /**
     * List.equals compares element by element in order, so the same ids in another order do not
     * count; for example 1002, 1001 does not match 1001, 1002.
     */
    private static void waitForOrder(final QuickOrdersActivity a, Integer... ids) throws Exception {
        final List<Integer> want = Arrays.asList(ids);
        waitUntil("the goods in the order " + want, () -> shownIds(a).equals(want));
    }

    // Job 28: the catalog lists every goods item on offer in the supplier's order; a row's cart button adds it,
    // a tap on the row opens its detail.
    @Test
    public void job28_catalogListsTheGoodsAddsToCartAndOpensTheDetail() throws Exception {
        QuickOrdersActivity a = open(null);
        // 1001 to 1008 in ascending order is the supplier's default order for the seed goods.
        waitForOrder(a, 1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008);
        RecyclerView list = a.findViewById(R.id.rv_quick_orders);
        // Adapter position 3 holds goods 1004, whose name must contain the expected text and whose
        // sku 100401 is looked for in the cart below.
        View row = Views.row(list, 3);
        assertTrue(((TextView) row.findViewById(R.id.tv_item_quick_orders_name)).getText().toString().contains("每日坚果"));

        Views.tap(row.findViewById(R.id.tv_item_quick_orders_add_cart));
        // The add reaches the server asynchronously, so the cart is polled; iteration holds the
        // ApiServer lock because the server's thread changes the same JSON array.
        waitUntil("the nuts in the cart", () -> {
            synchronized (ApiServer.current()) {
                for (JsonElement e : ApiServer.state().getAsJsonArray("cart")) {
                    if (e.getAsJsonObject().get("skuId").getAsInt() == 100401) {
                        return true;
                    }
                }
                return false;
            }
        });

        // Row 1 is goods 1002, so the detail intent must carry goods id 1002 and its sku 100201.
        Views.tap(Views.row(list, 1));
        Intent next = nextStarted(a);
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1002, next.getIntExtra("GOODS_DETAILS_ID", 0));
        assertEquals(100201, next.getIntExtra("GOODS_DETAILS_SKU_ID", 0));
    }

    // Job 28 rests on: price and profit each flip between high-to-low (first tap) and low-to-high; the default tab restores the order.
    @Test
    public void job28_sortTogglesByPriceAndProfit() throws Exception {
        QuickOrdersActivity a = open(null);
        waitForOrder(a, 1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008);
        Views.tap(a.findViewById(R.id.ll_quick_orders_sort_price));
        // The first price tap sorts high to low; the list after the second tap is exactly this one
        // reversed, so the seed prices contain no ties that could reorder.
        waitForOrder(a, 1002, 1007, 1006, 1004, 1001, 1003, 1008, 1005);
        Views.tap(a.findViewById(R.id.ll_quick_orders_sort_price));
        waitForOrder(a, 1005, 1008, 1003, 1001, 1004, 1006, 1007, 1002);
        // Switching to profit starts again at high to low, and its order differs from the price
        // order (1006 before 1007).
        Views.tap(a.findViewById(R.id.ll_quick_orders_sort_profit));
        waitForOrder(a, 1002, 1006, 1007, 1001, 1004, 1003, 1008, 1005);
        // The profit label's selected state is what marks the active sort.
        assertTrue(a.findViewById(R.id.tv_quick_orders_profit_text).isSelected());
        // Going back to the default tab must restore the supplier's order 1001 to 1008, not keep
        // the last sort.
        Views.tap(a.findViewById(R.id.tv_quick_orders_sort_defult));
        waitForOrder(a, 1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008);
    }

    // Job 28: filter by a third-level category and by a brand offered in it.
    @Test
    public void job28_filterByCategoryAndBrand() throws Exception {
        final QuickOrdersActivity a = open(null);
        waitForOrder(a, 1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008);
        // Opens the right-hand filter drawer; settle drives the slide, because the slide only
        // advances when the layout is drawn.
        Views.tap(a.findViewById(R.id.ll_quick_orders_check_good));
        android.support.v4.widget.DrawerLayout layout = a.findViewById(R.id.id_drawerlayout);
        View drawer = a.findViewById(R.id.ll_drawer_right);
        Views.settle(layout, drawer, true);

        View categories = a.findViewById(R.id.rv);
        // The category levels are tapped in order, because each level's rows appear only after its
        // parent row is tapped.
        for (String name : new String[]{"食品保健", "休闲零食", "坚果"}) {
            Views.tapRow(categories, name);
        }
        Views.tap(a.findViewById(R.id.show_brand));
        final View brands = a.findViewById(R.id.brand_layout);
        waitUntil("the brand panel", brands::isShown);
        // Only one brand is offered in the chosen third-level category.
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.brand_recycleview)).getAdapter().getItemCount());
        Views.tapText(brands, "百果园林");
        Views.tap(a.findViewById(R.id.brand_btn_confrom));
        // The brand label joins the chosen names, each followed by a comma, so a single brand
        // shows its name with a trailing comma.
        assertEquals("百果园林,", ((TextView) a.findViewById(R.id.show_brand)).getText().toString());

        // Confirming the drawer applies both filters, and only goods 1004 matches them.
        Views.tap(a.findViewById(R.id.tv_confrom));
        waitForOrder(a, 1004);
        Views.settle(layout, drawer, false);
    }

    // Job 28 rests on: a refused add (sold out since the list loaded) says why and the catalog goes on.
    @Test
    public void job28_aSoldOutAddIsRefusedWithItsReason() throws Exception {
        QuickOrdersActivity a = open(null);
        waitForOrder(a, 1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008);
        // Sets the stock of every sku of every goods item to zero after the list has loaded, so
        // the row still offers the add button but the server refuses the add.
        synchronized (ApiServer.current()) {
            for (JsonElement g : ApiServer.state().getAsJsonArray("goods")) {
                for (JsonElement k : g.getAsJsonObject().getAsJsonArray("skus")) {
                    k.getAsJsonObject().addProperty("stock", 0);
                }
            }
        }
        Views.tap(Views.row(a.findViewById(R.id.rv_quick_orders), 0).findViewById(R.id.tv_item_quick_orders_add_cart));
        // String.valueOf turns a null toast text (no toast yet) into "null", so the check keeps
        // polling instead of throwing.
        waitUntil("the refusal", () -> "商品已售罄".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        // Runs any work left on the main looper so that a late cart change would show up before
        // the count is checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Exactly two cart entries are expected after the refusal, so the refused add must not
        // leave an entry in ApiServer state.
        assertEquals(2, ApiServer.state().getAsJsonArray("cart").size());
    }

    // Job 28 rests on: the brand panel lists the brands in the supplier's order, and A-Z by their first letter.
    @Test
    public void job28_brandPanelSortsAToZ() throws Exception {
        final QuickOrdersActivity a = open(null);
        waitForOrder(a, 1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008);
        Views.tap(a.findViewById(R.id.ll_quick_orders_check_good));
        Views.settle(a.findViewById(R.id.id_drawerlayout), a.findViewById(R.id.ll_drawer_right), true);
        Views.tap(a.findViewById(R.id.show_brand));
        RecyclerView brands = a.findViewById(R.id.brand_recycleview);
        // Waits for both the panel to show and all four brands to load, since the panel can appear
        // before its list fills.
        waitUntil("the brand panel", () -> brands.isShown() && brands.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("Vita Plus", "Cotton Day", "百果园林", "Aurora"), brandNames(brands));
        Views.tap(a.findViewById(R.id.btn_sort_abc));
        // Plain String.compareTo would put the Chinese name after all the Latin ones, so this
        // expected order shows that the A-Z button sorts on a key other than the raw text.
        assertEquals(Arrays.asList("Aurora", "百果园林", "Cotton Day", "Vita Plus"), brandNames(brands));
    }

    /**
     * Views.row lays the list out first, so view holders exist for every adapter position read
     * here.
     */
    private static List<String> brandNames(RecyclerView brands) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < brands.getAdapter().getItemCount(); i++) {
            names.add(((TextView) Views.row(brands, i).findViewById(R.id.tv_brand_name)).getText().toString());
        }
        return names;
    }

    // Job 28 rests on: a search with no match shows the "nothing found" view.
    @Test
    public void job28_aSearchWithoutMatchShowsTheEmptyView() throws Exception {
        // Opens the catalog with a key that matches no goods, as the search screen would.
        final QuickOrdersActivity a = open("不存在的商品");
        // The search box is a TextView that shows the current key rather than an edit field.
        assertEquals("不存在的商品", ((TextView) a.findViewById(R.id.rl_quick_orders_search)).getText().toString());
        final String nothing = a.getString(R.string.error_sousuo);
        // visibleTexts is polled because the empty view only appears once the search request has
        // answered.
        waitUntil("the empty view", () -> visibleTexts(a).contains(nothing));
        assertTrue(shownIds(a).isEmpty());
    }
}
