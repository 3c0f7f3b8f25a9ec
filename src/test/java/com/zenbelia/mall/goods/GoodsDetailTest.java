package com.zenbelia.mall.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.bean.SelectedGoods;
import com.zenbelia.mall.bean.ShareParams;
import com.zenbelia.mall.feature.goodsdetail.GoodsDetailActivity;
import com.zenbelia.mall.feature.settlement.SettlementActivity;
import com.zenbelia.mall.feature.share.ShareActivity;
import com.zenbelia.mall.stub.ApiServer;
import com.zenbelia.mall.widget.videoView.UniversalVideoView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

/** The goods detail screen: its detail page, the SKU drawer and the materials tab (jobs 25, 26, 27, 71). */
public class GoodsDetailTest extends StandInTest {

    @Before
    public void login() {
        loginAsSeedOwner();
    }

    /** Opens the screen with the extras its callers put (the lists, the cart, Navigator). */
    static GoodsDetailActivity open(int goodsId, int skuId, int openType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        intent.putExtra("GOODS_DETAILS_ID", goodsId);
        intent.putExtra("GOODS_DETAILS_SKU_ID", skuId);
        intent.putExtra("GOODS_DETAILS_OPEN_TYPE", openType);
        final GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        waitUntil("the goods detail", () -> ((TextView) a.findViewById(R.id.tv_goods_details_name)).length() > 0);
        return a;
    }

    private static View page(GoodsDetailActivity a) {
        return a.getWindow().getDecorView();
    }

    /** Opens the SKU drawer with the given detail button once the specs have come, and waits for its spec rows. */
    private static View openDrawer(GoodsDetailActivity a, int button) throws Exception {
        // the spec answer (its own call) resets the confirm label, so it is waited for first
        waitUntil("the specs", () -> text(a, R.id.tv_goods_detail_drawer_goods_name).length() > 0);
        Views.tap(a.findViewById(button));
        ViewGroup norms = a.findViewById(R.id.ll_goods_detail_drawer_norm);
        Views.settle(a.findViewById(R.id.drawer), (View) a.findViewById(R.id.ll_goods_detail_drawer_info).getParent(), true);
        return norms;
    }

    private static JsonObject cartLine(int skuId) {
        synchronized (ApiServer.current()) {
            for (com.google.gson.JsonElement e : ApiServer.state().getAsJsonArray("cart")) {
                if (e.getAsJsonObject().get("skuId").getAsInt() == skuId) {
                    return e.getAsJsonObject().deepCopy();
                }
            }
        }
        return null;
    }

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, fromY - 60, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    // Job 25: banner, price and profit, labels, description; sliding up shows the web detail, then the buying notes.
    @Test
    public void job25_detailShowsTheGoodsAndItsSecondPageLoadsTheWebDetail() throws Exception {
        final GoodsDetailActivity a = open(1001, 100101, 0);
        String texts = visibleTexts(a);
        assertTrue(texts, texts.contains("Aurora 水润保湿面霜"));
        assertTrue(texts, texts.contains("¥129.00") && texts.contains("利润：40.00") && texts.contains("成本价 ¥89.00"));
        assertTrue(texts, texts.contains("包邮") && texts.contains("深层补水，24小时持续保湿") && texts.contains("库存40件"));
        assertEquals(2, ((BGABanner) a.findViewById(R.id.banner_goods_detail)).getItemCount());

        final WebView web = a.findViewById(R.id.webview_behind);
        ViewGroup slide = a.findViewById(R.id.sl_goods_details);
        slide.getChildAt(0).scrollTo(0, 100000);
        drag(slide, 400, 100);
        waitUntil("the web detail", () -> String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("/h5/goods/1001"));
        Views.tap(a.findViewById(R.id.rl_goods_detail_next_right));
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/h5/buynotes"));
    }

    // Job 25 rests on: pulling down at the top of the web detail brings the goods page back
    @Test
    public void job25_pullingDownFromTheWebDetailBringsTheGoodsPageBack() throws Exception {
        GoodsDetailActivity a = open(1001, 100101, 0);
        final ViewGroup slide = a.findViewById(R.id.sl_goods_details);
        slide.getChildAt(0).scrollTo(0, 100000);
        drag(slide, 400, 100);
        waitUntil("the web detail", () -> slide.getChildAt(1).getTop() == 0);

        // a finger on the detail's tabs pulls down, and the screen is drawn before it lifts
        long t = SystemClock.uptimeMillis();
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 80, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 400, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 70, MotionEvent.ACTION_UP, 100, 400, 0));
        waitUntil("the goods page", () -> slide.getChildAt(0).getTop() == 0);
    }

    // Job 25 rests on: the play button shows the video over the banner (after the not-Wi-Fi prompt), stop brings the banner back.
    @Test
    public void job25_videoPlaysOverTheBannerAndStops() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.getBaseUrl() + "/img/video/1001.mp4"),
                new ShadowMediaPlayer.MediaInfo(10000, 0));
        GoodsDetailActivity a = open(1001, 100101, 0);
        final UniversalVideoView player = a.findViewById(R.id.videoView);
        View banner = a.findViewById(R.id.banner_goods_detail);
        View video = a.findViewById(R.id.video_layout);
        View play = a.findViewById(R.id.play_video);
        assertEquals(View.VISIBLE, play.getVisibility());
        Views.tap(play);
        Views.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)); // not on Wi-Fi: go on
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(View.INVISIBLE, banner.getVisibility());
        for (SurfaceHolder.Callback c : shadowOf(player).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(player.getHolder()); // the system gives the shown video view its surface
        }
        waitUntil("the video playing", player::isPlaying);
        Views.tap(a.findViewById(R.id.stop_video));
        assertEquals(View.GONE, video.getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertFalse(player.isPlaying());

        GoodsDetailActivity noVideo = open(1008, 100801, 0);
        assertEquals(View.GONE, noVideo.findViewById(R.id.play_video).getVisibility());
    }

    // Job 25 rests on: share tapped while the detail is still loading does nothing; once loaded, it opens the share screen.
    @Test
    public void job25_shareTappedBeforeTheDetailHasLoadedDoesNotCrash() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        intent.putExtra("GOODS_DETAILS_ID", 1001);
        intent.putExtra("GOODS_DETAILS_SKU_ID", 100101);
        final GoodsDetailActivity a;
        synchronized (ApiServer.current()) { // the server answers only after the tap
            a = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
            assertEquals(0, ((TextView) a.findViewById(R.id.tv_goods_details_name)).length());
            Views.tap(a.findViewById(R.id.iv_goods_details_forward));
        }
        waitUntil("the goods detail", () -> ((TextView) a.findViewById(R.id.tv_goods_details_name)).length() > 0);
        Views.tap(a.findViewById(R.id.iv_goods_details_forward));
        assertEquals(ShareActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    // Job 26: choose another colour in the drawer, raise the quantity, and the chosen SKU goes to the cart.
    @Test
    public void job26_theChosenSkuGoesToTheCartWithItsQuantity() throws Exception {
        final GoodsDetailActivity a = open(1008, 100801, 0);
        View drawer = openDrawer(a, R.id.tv_goods_details_add_cart);
        Views.tapText(drawer, "黑色");
        final TextView stock = a.findViewById(R.id.tv_goods_detail_drawer_stock);
        waitUntil("the black M stock", () -> "库存6件".equals(stock.getText().toString()));
        Views.tap(a.findViewById(R.id.tv_goods_detail_drawer_add));
        Views.tap(a.findViewById(R.id.tv_goods_detail_drawer_add));
        assertEquals("3", ((TextView) a.findViewById(R.id.tv_goods_detail_drawer_count)).getText().toString());
        assertNull(cartLine(100803));

        Views.tap(a.findViewById(R.id.tv_goods_detail_drawer_addcart));
        waitUntil("the cart line", () -> cartLine(100803) != null);
        assertEquals(3, cartLine(100803).get("goodsCount").getAsInt());
        waitUntil("the server's message", () -> ShadowToast.getTextOfLatestToast() != null);
    }

    // Job 26 rests on: after adding to the cart, the drawer swiped open again still adds to the cart (it does not buy).
    @Test
    public void job26_afterAddingToTheCartTheDrawerStillAddsToTheCart() throws Exception {
        final GoodsDetailActivity a = open(1008, 100801, 0);
        openDrawer(a, R.id.tv_goods_details_add_cart);
        TextView confirm = a.findViewById(R.id.tv_goods_detail_drawer_addcart);
        Views.tap(confirm);
        waitUntil("the cart line", () -> cartLine(100801) != null);
        DrawerLayout drawer = a.findViewById(R.id.drawer);
        View panel = (View) a.findViewById(R.id.ll_goods_detail_drawer_info).getParent();
        Views.settle(drawer, panel, false);
        drawer.openDrawer(Gravity.RIGHT); // the user swipes it open from the screen's edge
        Views.settle(drawer, panel, true);
        assertEquals(a.getString(R.string.goods_detail_cart_confirm), confirm.getText().toString());
        Views.tap(confirm);
        waitUntil("the second add", () -> cartLine(100801).get("goodsCount").getAsInt() == 2);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    // Job 26: buy now sends the chosen SKU and quantity straight to checkout.
    @Test
    public void job26_buyNowOpensCheckoutWithTheChosenSku() throws Exception {
        GoodsDetailActivity a = open(1008, 100801, 0);
        openDrawer(a, R.id.tv_goods_details_buy);
        assertEquals(a.getString(R.string.goods_detail_buy),
                ((TextView) a.findViewById(R.id.tv_goods_detail_drawer_addcart)).getText().toString());
        Views.tap(a.findViewById(R.id.tv_goods_detail_drawer_add));
        Views.tap(a.findViewById(R.id.tv_goods_detail_drawer_addcart));
        Intent next = nextStarted(a);
        assertEquals(SettlementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("SETTLEMENT_TYPE", 0));
        ArrayList<SelectedGoods> list = next.getParcelableArrayListExtra("SETTLEMENT_SELECTED_GOODS_LIST");
        assertEquals(1, list.size());
        assertEquals(100801, list.get(0).getSkuId());
        assertEquals(2, list.get(0).getGoodsCount());
    }

    // Job 26 rests on: a sold-out value (L while white is chosen) cannot be chosen; opened on the sold-out
    // combination (white L), the confirm button is disabled and the quantity cannot rise.
    @Test
    public void job26_aSoldOutSpecIsRefused() throws Exception {
        GoodsDetailActivity white = open(1008, 100801, 0);
        final View drawer = openDrawer(white, R.id.tv_goods_details_add_cart);
        waitUntil("the sizes", () -> Views.withText(drawer, "L") != null);
        TextView large = Views.withText(drawer, "L");
        assertFalse(large.isEnabled());
        assertFalse(large.hasOnClickListeners());

        final GoodsDetailActivity a = open(1008, 100802, 0);
        final TextView confirm = a.findViewById(R.id.tv_goods_detail_drawer_addcart);
        waitUntil("the sold-out state", () -> !confirm.isEnabled());
        assertEquals(a.getString(R.string.goods_detail_sold_out), confirm.getText().toString());
        assertEquals("已售罄", ((TextView) a.findViewById(R.id.tv_goods_detail_drawer_stock)).getText().toString());
        openDrawer(a, R.id.tv_goods_details_add_cart);
        Views.tap(a.findViewById(R.id.tv_goods_detail_drawer_add));
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_goods_detail_drawer_count)).getText().toString());
    }

    // Job 26 rests on: opened without a SKU (as Navigator's goods route does), nothing is chosen and adding to the cart asks for a spec.
    @Test
    public void job26_anUnchosenSpecIsRefused() throws Exception {
        GoodsDetailActivity a = open(1008, 0, 0);
        openDrawer(a, R.id.tv_goods_details_add_cart);
        int before;
        synchronized (ApiServer.current()) {
            before = ApiServer.state().getAsJsonArray("cart").size();
        }
        Views.tap(a.findViewById(R.id.tv_goods_detail_drawer_addcart));
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        synchronized (ApiServer.current()) {
            assertEquals(before, ApiServer.state().getAsJsonArray("cart").size());
        }
    }

    // Job 26 rests on: a set sold in several packs lists them as groups, and picking one switches to that goods item.
    @Test
    public void job26_aGroupChoiceSwitchesTheGoods() throws Exception {
        final GoodsDetailActivity a = open(1005, 100501, 0);
        openDrawer(a, R.id.tv_goods_details_add_cart);
        Views.tapText(a.findViewById(R.id.fl_goods_detail_drawer_group), "三盒组合装");
        final TextView price = a.findViewById(R.id.tv_goods_detail_drawer_goods_price);
        waitUntil("the other pack's price", () -> price.getText().toString().equals("¥105.00"));
        waitUntil("the other pack", () -> visibleTexts(a).contains("百果园林 黄油曲奇 三盒组合装"));
    }

    // Job 27: the materials tab: copy the text, share with the goods QR code, save the images.
    @Test
    public void job27_materialsAreCopiedSharedAndSaved() throws Exception {
        final GoodsDetailActivity a = open(1001, 100101, 0);
        waitUntil("the materials tab", () -> a.findViewById(R.id.rl_right).getVisibility() == View.VISIBLE);
        Views.tap(a.findViewById(R.id.rl_right));
        View materials = a.findViewById(R.id.rv_goods_details_materials);
        Views.tapText(materials, "复制文案");
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("一抹化水，干皮救星！店主亲测好用。", clip.getPrimaryClip().getItemAt(0).getText().toString());

        Views.tapText(materials, "分享");
        Intent share = nextStarted(a);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ShareParams params = share.getParcelableExtra("share_info");
        assertTrue(params.getQrCodeUrl().endsWith("/img/qr/goods-1001-" + ApiServer.seedUserId() + ".png"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Views.tapText(materials, "保存图片");
        final java.io.File dir = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "shopapp");
        waitUntil("the gallery told of both images", () -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() == 2);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertEquals(2, dir.list().length);
    }

    // Job 27 rests on: the materials of goods taken off the shelf cannot be shared.
    @Test
    public void job27_offShelfGoodsMaterialsAreNotShared() throws Exception {
        final GoodsDetailActivity a = open(1003, 100301, 0);
        waitUntil("the materials tab", () -> a.findViewById(R.id.rl_right).getVisibility() == View.VISIBLE);
        Views.tap(a.findViewById(R.id.rl_right));
        Views.tapText(a.findViewById(R.id.rv_goods_details_materials), "分享");
        assertEquals("请先上架才能分享", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    // Job 71: the lists' "promote" opens the detail on its materials tab (OPEN_TYPE 1).
    @Test
    public void job71_promoteOpensTheMaterialsTab() throws Exception {
        final GoodsDetailActivity a = open(1004, 100401, 1);
        waitUntil("the material", () -> visibleTexts(a).contains("每天一袋，营养满分。"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.v_right).getVisibility());
        assertFalse(a.findViewById(R.id.tv_goods_details_name).isShown());
    }
}
