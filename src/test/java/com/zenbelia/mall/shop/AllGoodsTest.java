/*
 * Robolectric tests of the shop's all-goods screen, reached through the storefront's first row.
 * Rows are mapped back to seeded goods ids 1001 to 1009 by their names, so every check compares
 * lists of ids. Each sort, filter or shelf action is followed by a wait until the shown ids, or
 * the stub server's goods record, reach the expected state.
 */
package com.zenbelia.mall.shop;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.feature.store.allgoods.AllGoodsListActivity;
import com.zenbelia.mall.feature.store.manage.StoreManageActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 68 (and 65 from this screen): all goods of the shop, sorted and filtered. */
public class AllGoodsTest extends ShopScreens {

    /**
     * The activity is built from the intent the storefront started, and it is not returned until
     * the six goods on sale are listed.
     */
    private static AllGoodsListActivity openAllGoods() throws Exception {
        StoreManageActivity store = StoreManageTest.openStorefront();
        StoreManageTest.row(store, 0).findViewById(R.id.btn_all_goods).performClick();
        AllGoodsListActivity all = Robolectric.buildActivity(AllGoodsListActivity.class, nextStarted(store)).setup().get();
        waitUntil("the shop's goods", () -> ids(all).size() == 6);
        return all;
    }

    private static RecyclerView goodsList(AllGoodsListActivity all) {
        return all.findViewById(R.id.recyclerView);
    }

    /** The goods ids shown, by their names in the seed. */
    private static List<Integer> ids(AllGoodsListActivity all) {
        List<Integer> ids = new ArrayList<>();
        RecyclerView list = goodsList(all);
        // The adapter's last position is left out, because it counts one item beyond the goods
        // rows.
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            String name = textAt(list, i, R.id.tv_goods_name);
            // Every id whose seed name matches is added, so there is one id per row only while the
            // seed names differ.
            for (int id = 1001; id <= 1009; id++) if (goods(id).get("goodsName").getAsString().equals(name)) ids.add(id);
        }
        return ids;
    }

    @Test
    public void job68_allGoodsSortByNewSalesAndPriceAndFilterByCategoryAndBrand() throws Exception {
        AllGoodsListActivity all = openAllGoods();
        assertEquals(Arrays.asList(1008, 1005, 1007, 1002, 1001, 1004), ids(all)); // newest on the shelf first

        tap(all, R.id.ll_sort_sale_count);
        // Each sort tap reloads the list asynchronously, so the order is polled rather than read
        // at once.
        waitUntil("by sales", () -> ids(all).equals(Arrays.asList(1004, 1001, 1008, 1005, 1002, 1007)));
        tap(all, R.id.ll_sort_price);
        waitUntil("by price, dearest first", () -> ids(all).equals(Arrays.asList(1002, 1007, 1004, 1001, 1008, 1005)));
        // A second tap on the price sort flips the direction, from dearest first to cheapest
        // first.
        tap(all, R.id.ll_sort_price);
        waitUntil("by price, cheapest first", () -> ids(all).equals(Arrays.asList(1005, 1008, 1001, 1004, 1007, 1002)));

        // filter: 食品保健 > 休闲零食 > 饼干, then the brands of that choice
        tap(all, R.id.ll_check_good);
        RecyclerView categories = all.findViewById(R.id.rv);
        waitUntil("the categories", () -> "食品保健".equals(textAt(categories, 1, R.id.tv_categary_name)));
        // Row 1, 食品保健, expands and puts its subcategory 休闲零食 at row 2. Tapping that row opens its
        // children, so 饼干 lands at row 4.
        rowAt(categories, 1).performClick();
        rowAt(categories, 2).performClick();
        assertEquals("饼干", textAt(categories, 4, R.id.tv_categary_name));
        rowAt(categories, 4).performClick();
        tap(all, R.id.show_brand);
        RecyclerView brands = all.findViewById(R.id.brand_recycleview);
        // The brand list is reloaded for the chosen category, which has a single brand in the
        // seed.
        waitUntil("the brands of the category", () -> brands.getAdapter().getItemCount() == 1);
        rowAt(brands, 0).findViewById(R.id.tv_brand_name).performClick();
        tap(all, R.id.brand_btn_confrom);
        // After confirming, the brand label shows the chosen brand's name.
        assertEquals("百果园林", ((TextView) all.findViewById(R.id.show_brand)).getText().toString());
        tap(all, R.id.tv_confrom);
        // Only 1005 matches both the category and the brand.
        waitUntil("the filtered goods", () -> ids(all).equals(Arrays.asList(1005)));
    }

    @Test
    public void job65_goodsIsRecommendedToTheShopHomeFromAllGoods() throws Exception {
        AllGoodsListActivity all = openAllGoods();
        RecyclerView list = goodsList(all);
        assertEquals("推荐至首页", textAt(list, 0, R.id.tv_tuijian)); // 1008, not recommended
        rowAt(list, 0).findViewById(R.id.tv_tuijian).performClick();
        waitUntil("the recommendation", () -> "取消首页推荐".equals(textAt(list, 0, R.id.tv_tuijian)));
        // The recommendation is written to the server's goods record as isIndex 1.
        assertEquals(1, goods(1008).get("isIndex").getAsInt());
        assertEquals("推荐成功", lastToast());
    }

    @Test
    public void job65_goodsTakenOffSaleOneAfterAnotherLeaveTheListTheirOwnRows() throws Exception {
        AllGoodsListActivity all = openAllGoods();
        RecyclerView list = goodsList(all);
        rowAt(list, 0).findViewById(R.id.tv_shangjia).performClick(); // 1008
        waitUntil("1008 off the list", () -> ids(all).equals(Arrays.asList(1005, 1007, 1002, 1001, 1004)));
        rowAt(list, 3).findViewById(R.id.tv_shangjia).performClick(); // 1001, one row up since the first removal
        // saleStatus 2 marks a goods off sale; the check polls until the server has it.
        waitUntil("1001 off sale", () -> goods(1001).get("saleStatus").getAsInt() == 2);
        waitUntil("1001 off the list", () -> ids(all).equals(Arrays.asList(1005, 1007, 1002, 1004)));
        // 1004 stays on sale (status 1), so the tap on row 3 hit 1001 and not its neighbour.
        assertEquals(1, goods(1004).get("saleStatus").getAsInt());
    }
}
