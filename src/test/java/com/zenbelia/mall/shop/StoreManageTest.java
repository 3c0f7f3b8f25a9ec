/*
 * Tests the storefront manager: its list of goods recommended to the shop home, taking goods off
 * shelf, cancelling a recommendation, and sharing the shop. The list is a RecyclerView whose
 * position 0 is the shop header. Its item count exceeds the goods by two, which goodsShown
 * subtracts. Row helpers scroll and lay the list out at a fixed size, so view holders exist for
 * the positions asked for. Each action is judged by waiting for the goods count to drop, then
 * comparing the server's goods entries through goods(id).
 */
package com.zenbelia.mall.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.ShareParams;
import com.zenbelia.mall.feature.share.ShareActivity;
import com.zenbelia.mall.feature.store.manage.StoreManageActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 64-66 on the storefront manager (Navigator 52): its recommended goods, their operations, sharing the shop. */
public class StoreManageTest extends ShopScreens {

    /** The storefront as Navigator 52 opens it, once the shop and its recommended goods are in. */
    static StoreManageActivity openStorefront() throws Exception {
        // Logs in and builds the storefront from an explicit intent.
        loginAsSeedOwner();
        StoreManageActivity store = Robolectric.buildActivity(StoreManageActivity.class,
                new Intent().setClass(RuntimeEnvironment.getApplication(), StoreManageActivity.class)).setup().get();
        RecyclerView list = store.findViewById(R.id.recyclerView);
        // Ready means more than the two non-goods rows are present, and the header row is bound
        // and shows the server's shop name.
        waitUntil("the shop and its goods", () -> list.getAdapter().getItemCount() > 2 && row(store, 0) != null
                && owner().get("shopName").getAsString().equals(((TextView) row(store, 0).findViewById(R.id.shop_name)).getText().toString()));
        return store;
    }

    /** The row at an adapter position (0 is the shop header), scrolled into view. */
    static View row(StoreManageActivity store, int position) {
        // Scrolling alone does not bind rows in the test, so the list is measured and laid out at
        // 480×800 before the holder is looked up. The holder is null if the position still has no
        // bound view.
        RecyclerView list = store.findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Fails with a NullPointerException if the row is not bound.
     */
    static String name(StoreManageActivity store, int position) {
        return ((TextView) row(store, position).findViewById(R.id.tv_goods_name)).getText().toString();
    }

    static int goodsShown(StoreManageActivity store) {
        // Subtracts the two rows that are not goods, so a list with only those rows gives 0.
        return ((RecyclerView) store.findViewById(R.id.recyclerView)).getAdapter().getItemCount() - 2;
    }

    @Test
    public void job64_storefrontListsTheGoodsRecommendedToTheShopHome() throws Exception {
        StoreManageActivity store = openStorefront();
        assertEquals(3, goodsShown(store)); // on sale and recommended: 1001, 1004, 1007, by their sort
        assertEquals(goods(1001).get("goodsName").getAsString(), name(store, 1));
        assertEquals(goods(1007).get("goodsName").getAsString(), name(store, 3));
        // A recommended item's button offers to cancel the recommendation.
        assertEquals("取消首页推荐", ((TextView) row(store, 1).findViewById(R.id.tv_tuijian)).getText().toString());
    }

    @Test
    public void job65_offShelfAndCancelRecommendationFromTheStorefront() throws Exception {
        StoreManageActivity store = openStorefront();
        // Taking 1001 off shelf removes it: three goods become two, its saleStatus becomes 2, and
        // 1004 moves up to position 1.
        row(store, 1).findViewById(R.id.tv_shangjia).performClick();
        waitUntil("the goods taken off shelf", () -> goodsShown(store) == 2);
        assertEquals(2, goods(1001).get("saleStatus").getAsInt());
        assertEquals(goods(1004).get("goodsName").getAsString(), name(store, 1));

        // Cancelling the recommendation also removes 1004 from the list, but it stays on sale with
        // saleStatus 1 and isIndex 0.
        row(store, 1).findViewById(R.id.tv_tuijian).performClick();
        waitUntil("the recommendation cancelled", () -> goodsShown(store) == 1);
        assertEquals(0, goods(1004).get("isIndex").getAsInt());
        assertEquals(1, goods(1004).get("saleStatus").getAsInt());
        assertEquals("已取消推荐", lastToast());
    }

    @Test
    public void aSecondTapAfterARemovalActsOnTheRowThatMovedUp() throws Exception {
        StoreManageActivity store = openStorefront();
        assertEquals(goods(1007).get("goodsName").getAsString(), name(store, 3)); // bound before the removal
        // Takes 1004 off shelf at position 2, so 1007 moves from position 3 up to 2.
        row(store, 2).findViewById(R.id.tv_shangjia).performClick();
        waitUntil("1004 taken off shelf", () -> goodsShown(store) == 2);
        assertEquals(goods(1007).get("goodsName").getAsString(), name(store, 2));
        // This second tap on position 2 must act on 1007, the item now there, not on the removed
        // 1004. Afterwards 1001 is still first.
        row(store, 2).findViewById(R.id.tv_tuijian).performClick();
        waitUntil("the recommendation cancelled", () -> goodsShown(store) == 1);
        assertEquals(0, goods(1007).get("isIndex").getAsInt());
        assertEquals(goods(1001).get("goodsName").getAsString(), name(store, 1));
    }

    @Test
    public void job66_shopIsSharedToFriendsAndItsQrCodeShownAndSaved() throws Exception {
        grantStorageAndCamera();
        StoreManageActivity store = openStorefront();
        tap(store, R.id.share_shop);
        // The share button shows the share panel.
        assertEquals(View.VISIBLE, store.findViewById(R.id.store_share).getVisibility());
        ShareActivity share = tapAndOpen(store, R.id.share_shop_to_friends, ShareActivity.class);
        // The share screen receives a ShareParams under "share_info". Its title is the shop name
        // and its link contains /h5/shop/.
        ShareParams params = share.getIntent().getParcelableExtra("share_info");
        assertEquals(owner().get("shopName").getAsString(), params.getShareTitle());
        assertTrue(params.getShareLink().contains("/h5/shop/"));

        // Taps share again before picking the QR option.
        tap(store, R.id.share_shop);
        tap(store, R.id.share_shop_qr_code);
        waitUntil("the QR dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog qr = ShadowDialog.getLatestDialog();
        // Once the QR dialog is showing, the share panel must be GONE.
        assertEquals(View.GONE, store.findViewById(R.id.store_share).getVisibility());
        qr.findViewById(R.id.btn_save_img).performClick();
        waitUntil("the saved QR code", () -> !qr.isShowing());
        File[] saved = new File(android.os.Environment.getExternalStorageDirectory(), "shopapp/QRCodeImg").listFiles();
        // Expects the QR folder to hold only this one file after saving.
        assertEquals(1, saved.length);
    }
}
