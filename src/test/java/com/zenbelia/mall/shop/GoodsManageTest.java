/*
 * Robolectric tests of the goods manage screen, opened the way the home page opens it, with
 * openType "HomeFragment". The open helper sets the first-visit flag in shared preferences before
 * the activity is built, which decides whether the guide pager shows. The tests tap the tab
 * filters, sort headers, edit-mode batch buttons and row buttons. They then poll the shown ids,
 * mapped from names as in the shop screens, or the stub server's goods records, and idle the main
 * looper whenever a click posts work.
 */
package com.zenbelia.mall.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.utils.SPUtils;
import com.zenbelia.mall.R;
import com.zenbelia.mall.feature.goodsmanage.GoodsManageActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Jobs 69, 70 and 72 (and 65 from this screen): picking supplier goods and putting them on or off the shelf. */
public class GoodsManageTest extends ShopScreens {

    /** The screen as Navigator 48 opens it, with the given number of goods listed. */
    private static GoodsManageActivity open(boolean guideSeen, int goodsCount) throws Exception {
        loginAsSeedOwner();
        // GOODS_MANAGER_FIRST true means the guide has not been seen yet, hence the negation.
        new SPUtils(RuntimeEnvironment.getApplication(), "SP_XML_NAME").putBoolean("GOODS_MANAGER_FIRST", !guideSeen);
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), GoodsManageActivity.class).putExtra("openType", "HomeFragment");
        GoodsManageActivity manage = Robolectric.buildActivity(GoodsManageActivity.class, intent).setup().get();
        // Returns only after the expected number of goods rows is listed.
        waitUntil("the goods", () -> ids(manage).size() == goodsCount);
        return manage;
    }

    private static RecyclerView list(GoodsManageActivity manage) {
        return manage.findViewById(R.id.recyclerView);
    }

    private static List<Integer> ids(GoodsManageActivity manage) {
        List<Integer> ids = new ArrayList<>();
        RecyclerView list = list(manage);
        // The last adapter position is skipped; it is the one extra item beyond the goods rows.
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            String name = textAt(list, i, R.id.tv_goods_name);
            for (int id = 1001; id <= 1009; id++) if (goods(id).get("goodsName").getAsString().equals(name)) ids.add(id);
        }
        return ids;
    }

    private static List<Double> profits(GoodsManageActivity manage) {
        List<Double> profits = new ArrayList<>();
        for (int i = 0; i < list(manage).getAdapter().getItemCount() - 1; i++) {
            // The profit label is "利润：" followed by the number, so the prefix is stripped before
            // parsing.
            profits.add(Double.parseDouble(textAt(list(manage), i, R.id.tv_sale_profit).replace("利润：", "")));
        }
        return profits;
    }

    private static void tapInRow(GoodsManageActivity manage, int position, int viewId) {
        rowAt(list(manage), position).findViewById(viewId).performClick();
        // Idles the main looper so the work the click posts runs before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void job69_supplierGoodsFilteredAndSorted() throws Exception {
        GoodsManageActivity manage = open(true, 8);
        assertEquals(Arrays.asList(1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008), ids(manage)); // the shop's order
        tap(manage, R.id.tv_down);
        waitUntil("off shelf", () -> ids(manage).equals(Arrays.asList(1003, 1006)));
        tap(manage, R.id.tv_home);
        waitUntil("recommended to the shop home", () -> ids(manage).equals(Arrays.asList(1001, 1004, 1007)));
        tap(manage, R.id.tv_days);
        waitUntil("new in 30 days", () -> ids(manage).equals(Arrays.asList(1001, 1003, 1005, 1006, 1007, 1008)));
        tap(manage, R.id.ll_sort_return);
        // Sorting is proved in two ways: the six profits are in descending order, and the ids no
        // longer keep the unsorted 30-day order.
        waitUntil("by profit, highest first", () -> {
            List<Double> profits = profits(manage);
            List<Double> sorted = new ArrayList<>(profits);
            sorted.sort(java.util.Collections.reverseOrder());
            return profits.size() == 6 && profits.equals(sorted) && !ids(manage).equals(Arrays.asList(1001, 1003, 1005, 1006, 1007, 1008));
        });
        tap(manage, R.id.tv_up);
        // The on-shelf tab lists six goods, and off-shelf 1003 is not among them.
        waitUntil("on shelf", () -> ids(manage).size() == 6 && !ids(manage).contains(1003));
        tap(manage, R.id.ll_sort_price);
        waitUntil("on shelf by price, dearest first", () -> ids(manage).equals(Arrays.asList(1002, 1007, 1004, 1001, 1008, 1005)));
    }

    @Test
    public void job70_onShelfOneByOneInBatchAndWithOneClick() throws Exception {
        GoodsManageActivity manage = open(true, 8);
        tap(manage, R.id.tv_down);
        waitUntil("off shelf", () -> ids(manage).equals(Arrays.asList(1003, 1006)));
        // Rows on the off-shelf tab offer "点我上架", putting the goods on the shelf.
        assertEquals("点我上架", textAt(list(manage), 0, R.id.tv_shangjia));
        tapInRow(manage, 0, R.id.tv_shangjia);
        waitUntil("1003 on shelf and gone from this tab", () -> ids(manage).equals(Arrays.asList(1006)));
        assertEquals(1, goods(1003).get("saleStatus").getAsInt());

        // batch: take two goods off the shelf
        tap(manage, R.id.tv_up);
        // Seven goods are on the shelf now: the original six plus 1003.
        waitUntil("on shelf", () -> ids(manage).size() == 7);
        tap(manage, R.id.tv_edit);
        tapInRow(manage, 0, R.id.check_good);
        tapInRow(manage, 1, R.id.check_good);
        // The edit bar counts the selected rows: two after checking rows 0 and 1.
        assertEquals("已选择2件", ((TextView) manage.findViewById(R.id.checkcount)).getText().toString());
        tap(manage, R.id.tv_down_text);
        waitUntil("the batch off shelf", () -> goods(1001).get("saleStatus").getAsInt() == 2 && goods(1002).get("saleStatus").getAsInt() == 2);
        // The tab reloads after a delay, so the looper clock is moved three seconds ahead before
        // polling. Seven minus the batch of two leaves five.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil("the reloaded tab", () -> ids(manage).size() == 5);

        // one click puts everything back on the shelf
        tap(manage, R.id.tv_edit);
        // In edit mode this button puts every goods on the shelf, so all eight come back.
        tap(manage, R.id.tv_one_check_all);
        waitUntil("all on shelf", () -> goods(1001).get("saleStatus").getAsInt() == 1 && goods(1006).get("saleStatus").getAsInt() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil("the reloaded tab", () -> ids(manage).size() == 8);
    }

    // Job 70 rests on: once a goods has left the on-shelf tab, the rows below it still take their own goods off the shelf.
    @Test
    public void job70_afterOneGoodsLeavesTheTabTheLastRowTakesItsOwnGoodsOff() throws Exception {
        GoodsManageActivity manage = open(true, 8);
        tap(manage, R.id.tv_up);
        waitUntil("on shelf", () -> ids(manage).size() == 6);
        List<Integer> shelf = ids(manage);
        tapInShownRow(manage, 0, R.id.tv_shangjia);
        // Five goods remain; the adapter counts one more item than that.
        waitUntil("the first goods gone from this tab", () -> list(manage).getAdapter().getItemCount() == 5 + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Row 4 is now the last goods row. The tall layout in tapInShownRow makes sure it has a
        // view holder to tap.
        tapInShownRow(manage, 4, R.id.tv_shangjia);
        waitUntil("the last goods gone from this tab", () -> list(manage).getAdapter().getItemCount() == 4 + 1);
        // shelf.get(5) is the goods that was last before the first removal, so the last row took
        // its own goods off the shelf.
        assertEquals(2, goods(shelf.get(5)).get("saleStatus").getAsInt());
        assertEquals(shelf.subList(1, 5), ids(manage));
    }

    /** Taps a view of a row with the whole list shown at once, as on a screen tall enough for every row. */
    private static void tapInShownRow(GoodsManageActivity manage, int position, int viewId) {
        RecyclerView list = list(manage);
        // Measuring the list at 480 by 4000 pixels lays out every row, so each position has a view
        // holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // findViewHolderForAdapterPosition gives null for a position without a laid-out row, hence
        // the tall layout first.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void oneClickOnTheOffShelfTabAfterASingleActionEmptiesTheTab() throws Exception {
        GoodsManageActivity manage = open(true, 8);
        tap(manage, R.id.tv_down);
        waitUntil("off shelf", () -> ids(manage).equals(Arrays.asList(1003, 1006)));
        // Row 1 on the off-shelf tab is 1006.
        tapInRow(manage, 1, R.id.tv_shangjia);
        waitUntil("1006 on shelf and gone from this tab", () -> ids(manage).equals(Arrays.asList(1003)));
        tap(manage, R.id.tv_edit);
        tap(manage, R.id.tv_one_check_all);
        // An emptied tab shows the null_tips view, and the list is made invisible.
        waitUntil("the emptied tab", () -> manage.findViewById(R.id.null_tips).getVisibility() == View.VISIBLE);
        assertEquals(1, goods(1003).get("saleStatus").getAsInt());
        assertEquals(View.INVISIBLE, list(manage).getVisibility());
    }

    @Test
    public void job65_recommendFromGoodsManage() throws Exception {
        GoodsManageActivity manage = open(true, 8);
        assertEquals("推荐至首页", textAt(list(manage), 1, R.id.tv_tuijian)); // 1002
        tapInRow(manage, 1, R.id.tv_tuijian);
        waitUntil("the recommendation", () -> "取消首页推荐".equals(textAt(list(manage), 1, R.id.tv_tuijian)));
        assertEquals(1, goods(1002).get("isIndex").getAsInt());
    }

    @Test
    public void selectAllCountsTheListedGoodsAndAnEmptyBatchIsRefused() throws Exception {
        GoodsManageActivity manage = open(true, 8);
        tap(manage, R.id.tv_edit);
        tap(manage, R.id.tv_up_text);
        // A batch with nothing selected is refused with a toast.
        assertEquals("您还没有选择商品", lastToast());
        tap(manage, R.id.check_all);
        // Select all counts the eight listed goods; a second tap clears the selection to zero.
        assertEquals("已选择8件", ((TextView) manage.findViewById(R.id.checkcount)).getText().toString());
        tap(manage, R.id.check_all);
        assertEquals("已选择0件", ((TextView) manage.findViewById(R.id.checkcount)).getText().toString());
    }

    @Test
    public void editBarOffersOnlyTheBatchOperationThatFitsTheTab() throws Exception {
        GoodsManageActivity manage = open(true, 8);
        tap(manage, R.id.tv_up);
        waitUntil("on shelf", () -> ids(manage).size() == 6);
        tap(manage, R.id.tv_edit);
        // On the on-shelf tab the edit bar hides the put-on-shelf batch button and shows the
        // take-off one.
        waitUntil("the edit bar", () -> manage.findViewById(R.id.tv_up_text).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, manage.findViewById(R.id.tv_down_text).getVisibility());
    }

    @Test
    public void job72_firstVisitShowsTheSixPageGuideOnce() throws Exception {
        GoodsManageActivity manage = open(false, 8);
        ViewPager pager = manage.findViewById(R.id.pager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(6, pager.getAdapter().getCount());
        // Each tap on the shown page moves to the next one. After page 5 the pager hides and the
        // flag is stored as false.
        for (int page = 0; page < 6; page++) {
            assertEquals(page, pager.getCurrentItem());
            final int current = page;
            // A page's view exists only once the pager has made it, so the test waits for it
            // before tapping.
            waitUntil("guide page " + page, () -> pagerPage(pager, current) != null);
            pagerPage(pager, page).performClick();
        }
        assertEquals(View.GONE, pager.getVisibility());
        assertTrue(!new SPUtils(RuntimeEnvironment.getApplication(), "SP_XML_NAME").getBoolean("GOODS_MANAGER_FIRST", true));

        // Rebuilt with the same intent, the screen reads the stored flag and keeps the guide
        // hidden.
        GoodsManageActivity again = Robolectric.buildActivity(GoodsManageActivity.class, manage.getIntent()).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.pager).getVisibility());
    }

    /** The page view the pager shows for a position (its adapter keys pages by their view). */
    private static View pagerPage(ViewPager pager, int position) {
        // Lays out the pager at 480 by 800 pixels. The shown page is the child whose left edge,
        // less the pager's scroll, is zero. It must also have a click listener, so children
        // without one are passed over.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() - pager.getScrollX() == 0 && child.hasOnClickListeners()) return child;
        }
        return null;
    }
}
