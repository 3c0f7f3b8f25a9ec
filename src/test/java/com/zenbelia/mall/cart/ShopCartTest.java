/*
 * Robolectric tests that drive the cart through the app's screens and check both what is shown and
 * the server's cart line, read by SKU id through Screens.serverCartLine. Each test opens the
 * screen it needs, taps views found inside a row looked up by its goods name, and polls with
 * waitUntil for answers that arrive asynchronously before asserting. The figures assume each test
 * starts from the same cart: two bags of the nuts (SKU 100401) and the dress (SKU 100901) shown as
 * invalid.
 */
package com.zenbelia.mall.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.goodsdetail.GoodsDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The cart: adding goods, its rows, selection, totals, quantities and removal. */
public class ShopCartTest extends StandInTest {
    /**
     * Both names are matched against row text, so they must equal the goods names the server
     * sends, character for character.
     */
    private static final String NUTS = "百果园林 每日坚果 25g×30袋";
    private static final String DRESS = "Cotton Day 碎花连衣裙";

    @Test
    public void job30_addToCartFromGoodsDetailRaisesTheBadge() throws Exception {
        loginAsSeedOwner();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        intent.putExtra("GOODS_DETAILS_ID", 1004);
        intent.putExtra("GOODS_DETAILS_SKU_ID", 0);
        GoodsDetailActivity detail = Screens.open(intent);
        TextView badge = detail.findViewById(R.id.tv_goods_detail_drawer_cartcount);
        // The badge must already read 2, the two bags in the cart, before adding, so the later 3
        // shows that exactly one bag was added.
        waitUntil("the goods and the cart badge", () -> visibleTexts(detail).contains(NUTS) && badge.getText().toString().equals("2"));
        // The first tap opens the SKU drawer and the second confirms it, adding one bag.
        Screens.tap(detail.findViewById(R.id.tv_goods_details_add_cart));
        Screens.tap(detail.findViewById(R.id.tv_goods_detail_drawer_addcart));
        waitUntil("the badge to count the added bag", () -> badge.getText().toString().equals("3"));
        assertEquals("加入购物车成功", Screens.lastToast());
        // On the server the existing line's count grows from 2 to 3.
        assertEquals(3, Screens.serverCartLine(100401).get("goodsCount").getAsInt());
    }

    @Test
    public void job31_cartTabShowsValidAndInvalidGoodsWithTheTotal() throws Exception {
        HomeActivity home = Screens.cartTab();
        View valid = Screens.cartRow(home, NUTS);
        View invalid = Screens.cartRow(home, DRESS);
        assertEquals(View.VISIBLE, invalid.findViewById(R.id.invalid_cover).getVisibility());
        assertEquals("商品已下架", ((android.widget.TextView) invalid.findViewById(R.id.invilid_reason)).getText().toString());
        assertEquals(View.GONE, valid.findViewById(R.id.invalid_cover).getVisibility());
        // Only valid, selected goods count: a third bag later raises the total to 297.00, so each
        // bag is 99.00 and 2 × 99.00 = 198.00, with nothing from the off-shelf dress; likewise
        // 80.00 is 2 × 40.00 profit.
        assertEquals("￥198.00", StandInTest.text(home, R.id.total_price));
        assertEquals("￥80.00", StandInTest.text(home, R.id.total_profit));
        assertEquals("结算（2）", StandInTest.text(home, R.id.jiesuan));
        assertEquals("2", StandInTest.text(home, R.id.tv_shopcart_badge));
        assertTrue(valid.findViewById(R.id.check_good).isSelected());
    }

    @Test
    public void job31_unselectingAnItemEmptiesTheTotalAndSelectAllRestoresIt() throws Exception {
        HomeActivity home = Screens.cartTab();
        // Unselecting the only valid row leaves nothing selected, so the total drops to 0.00,
        // checkout is disabled and select-all is cleared.
        Screens.tap(Screens.cartRow(home, NUTS).findViewById(R.id.check_good));
        waitUntil("an empty selection", () -> StandInTest.text(home, R.id.total_price).equals("￥0.00"));
        assertEquals("结算（0）", StandInTest.text(home, R.id.jiesuan));
        assertFalse(home.findViewById(R.id.jiesuan).isEnabled());
        assertFalse(home.findViewById(R.id.check_all).isSelected());

        // Select-all restores the total, and the selected flag also reaches the server's cart
        // line, not only the screen.
        Screens.tap(home.findViewById(R.id.check_all));
        waitUntil("everything selected", () -> StandInTest.text(home, R.id.total_price).equals("￥198.00"));
        assertTrue(home.findViewById(R.id.check_all).isSelected());
        assertTrue(Screens.serverCartLine(100401).get("selected").getAsBoolean());
    }

    @Test
    public void job32_plusAndTypedQuantityChangeTheCart() throws Exception {
        HomeActivity home = Screens.cartTab();
        // One plus tap: 3 × 99.00 = 297.00, and the server count follows.
        Screens.tap(Screens.cartRow(home, NUTS).findViewById(R.id.add_num));
        waitUntil("three bags", () -> StandInTest.text(home, R.id.total_price).equals("￥297.00"));
        assertEquals(3, Screens.serverCartLine(100401).get("goodsCount").getAsInt());

        // Tapping the count opens the quantity dialog that Screens.latestDialog returns.
        Screens.tap(Screens.cartRow(home, NUTS).findViewById(R.id.goods_count));
        Dialog dialog = Screens.latestDialog();
        // 999 exceeds the stock, so the field is clamped down with a warning toast rather than
        // keeping the typed number.
        Screens.type(dialog.findViewById(R.id.buy_conut), "999");
        assertEquals("超过最大数了", Screens.lastToast());
        assertEquals("200", ((EditText) dialog.findViewById(R.id.buy_conut)).getText().toString()); // the stock
        // Confirming sends the clamped 200 to the server and closes the dialog.
        Screens.tap(dialog.findViewById(R.id.confrom));
        waitUntil("the whole stock in the cart", () -> Screens.serverCartLine(100401).get("goodsCount").getAsInt() == 200);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void quantityBelowOneBecomesOne() throws Exception {
        HomeActivity home = Screens.cartTab();
        Screens.tap(Screens.cartRow(home, NUTS).findViewById(R.id.goods_count));
        Dialog dialog = Screens.latestDialog();
        // The lower bound is 1: typing 0 is rewritten to 1, and the minus button is disabled at
        // that floor.
        Screens.type(dialog.findViewById(R.id.buy_conut), "0");
        assertEquals("1", ((EditText) dialog.findViewById(R.id.buy_conut)).getText().toString());
        assertFalse(dialog.findViewById(R.id.sub).isEnabled());
    }

    @Test
    public void job33_removeTheInvalidThenTheLastItem() throws Exception {
        HomeActivity home = Screens.cartTab();
        // Deleting asks for confirmation; the positive button of the latest alert is what removes
        // the line.
        Screens.tap(Screens.cartRow(home, DRESS).findViewById(R.id.delete));
        Screens.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Both the server line and the row's text must be gone.
        waitUntil("the dress gone", () -> Screens.serverCartLine(100901) == null && !visibleTexts(home).contains(DRESS));

        Screens.tap(Screens.cartRow(home, NUTS).findViewById(R.id.delete));
        Screens.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // With the last line removed, the list is hidden and the empty-cart layout shows instead.
        waitUntil("the empty cart", () -> home.findViewById(R.id.null_layout).getVisibility() == View.VISIBLE);
        assertNull(Screens.serverCartLine(100401));
        assertEquals(View.GONE, home.findViewById(R.id.shopcart_list).getVisibility());
    }
}
