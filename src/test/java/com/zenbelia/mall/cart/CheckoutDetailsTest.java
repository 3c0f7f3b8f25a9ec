/*
 * Drives the checkout screens under Robolectric, from the goods detail and from cart data, and
 * checks what SettlementActivity shows and what ApiServer's state holds afterwards. Each test logs
 * in first and opens screens through Screens with the same intents the app builds. Results are
 * handed back by hand between caller and callee, so the checkout sees addresses or ID cards added
 * on other screens. Edits to ApiServer's state are made under the lock on ApiServer.current(). The
 * address test walks the area picker one dialog at a time, and the ID card test feeds photo pick
 * and crop results straight into the identity screen.
 */
package com.zenbelia.mall.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.feature.address.EditAddressActivity;
import com.zenbelia.mall.feature.goodsdetail.GoodsDetailActivity;
import com.zenbelia.mall.feature.identityfo.EditIdentityActivity;
import com.zenbelia.mall.feature.settlement.SettlementActivity;
import com.zenbelia.mall.stub.ApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/** Checkout from goods detail, and the delivery address and ID card it asks for. */
public class CheckoutDetailsTest extends StandInTest {

    /**
     * Runs before every test, so each one starts with the seeded owner logged in.
     */
    @Before
    public void login() {
        loginAsSeedOwner();
    }

    @Test
    public void job34_buyNowFromGoodsDetailChecksOutOneItem() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        // Goods id 1004 is the one whose name and ¥99.00 price the assertions below expect.
        intent.putExtra("GOODS_DETAILS_ID", 1004);
        GoodsDetailActivity detail = Screens.open(intent);
        waitUntil("the goods", () -> visibleTexts(detail).contains("百果园林 每日坚果 25g×30袋"));
        // The buy button opens the drawer, and the drawer's confirm button starts the checkout, so
        // both taps are needed.
        Screens.tap(detail.findViewById(R.id.tv_goods_details_buy));
        Screens.tap(detail.findViewById(R.id.tv_goods_detail_drawer_addcart));
        Intent next = nextStarted(detail);
        // SETTLEMENT_TYPE 1 marks a buy-now checkout, as Screens.buyNow builds it; a cart checkout
        // carries 0.
        assertEquals(1, next.getIntExtra("SETTLEMENT_TYPE", -1));
        SettlementActivity settlement = Screens.settled(Screens.open(next));
        // One item at its unit price: 1 × ¥99.00, and the goods row shows the count as x1.
        assertEquals("¥99.00", StandInTest.text(settlement, R.id.tv_totalAmount));
        assertTrue(visibleTexts(settlement).contains("x1"));
    }

    /** Picks the first entry of the area list dialog now showing. */
    private static void pickFirstArea() throws Exception {
        // Taken before the click, so the wait below can tell when a newer dialog replaces it.
        Dialog dialog = Screens.latestDialog();
        ListView areas = dialog.findViewById(R.id.listview);
        // The area list fills in after the dialog shows, so clicking at once could find no row 0.
        waitUntil("the areas", () -> areas.getAdapter() != null && areas.getAdapter().getCount() > 0);
        areas.performItemClick(areas.getAdapter().getView(0, null, areas), 0, 0);
        // Returns only once the next level's dialog is the latest one, so the caller's next pick
        // reads the right list.
        waitUntil("the next step", () -> Screens.latestDialog() != dialog);
    }

    @Test
    public void job35_addTheFirstAddressDuringCheckout() throws Exception {
        // Emptying the owner's addresses under the same lock the readers take leaves the checkout
        // with no address, which is what makes the add-address link show.
        synchronized (ApiServer.current()) {
            ApiServer.state().add("addresses", new JsonArray());
        }
        ActivityController<SettlementActivity> checkout = Screens.start(Screens.checkoutFromCart());
        SettlementActivity settlement = Screens.settled(checkout.get());
        assertEquals(View.VISIBLE, settlement.findViewById(R.id.tv_add_address).getVisibility());
        Screens.tap(settlement.findViewById(R.id.tv_add_address));
        Intent request = nextStarted(settlement);
        assertEquals("settlementPage", request.getStringExtra("EDITADDRESS_FROM"));
        EditAddressActivity edit = Screens.open(request);
        Screens.type(edit.findViewById(R.id.et_name), "李雷");
        Screens.type(edit.findViewById(R.id.et_phone), "13911112222");
        Screens.type(edit.findViewById(R.id.address_detils), "科技园 1 号");
        Screens.tap(edit.findViewById(R.id.tv_province));
        // The province tap opens the first area dialog, and pickFirstArea needs that dialog
        // showing to read its list.
        waitUntil("the provinces", () -> Screens.latestDialog() != null && Screens.latestDialog().isShowing());
        pickFirstArea(); // 广东省
        pickFirstArea(); // 广州市
        // The district level is picked inline because pickFirstArea would then wait for a newer
        // dialog, while this last pick fills in the area text instead of opening one.
        Dialog districts = Screens.latestDialog();
        ListView zones = districts.findViewById(R.id.listview);
        waitUntil("the districts", () -> zones.getAdapter() != null && zones.getAdapter().getCount() > 0);
        zones.performItemClick(zones.getAdapter().getView(0, null, zones), 0, 0); // 天河区
        // The three picks join into one text, province then city then district, with no separator.
        assertEquals("广东省广州市天河区", StandInTest.text(edit, R.id.tv_province));
        Screens.tap(edit.findViewById(R.id.bt_operation));
        // Saving posts the address and finishes the editor; its result is handed back only after
        // that.
        waitUntil("the address saved", edit::isFinishing);
        // The checkout paused while the editor ran; returnResult delivers the editor's result and
        // resumes the checkout, as Android would.
        Screens.returnResult(checkout, request, edit);
        waitUntil("the new address in the checkout", () -> StandInTest.text(settlement, R.id.tv_address_name).equals("李雷"));
        assertEquals(View.GONE, settlement.findViewById(R.id.tv_add_address).getVisibility());
        // Exactly one address now exists in ApiServer's state, so the save reached the server and
        // not only the screen.
        assertEquals(1, Screens.serverState().getAsJsonArray("addresses").size());
    }

    /** Chooses a photo from the gallery for one side of the ID card, as the gallery and crop screens would hand it back. */
    private static void choosePhoto(EditIdentityActivity identity, int imageId) throws Exception {
        // The image tap opens a choice dialog, and its photo entry starts the gallery pick for a
        // result.
        Screens.tap(identity.findViewById(imageId));
        Screens.tap(Screens.latestDialog().findViewById(R.id.tv_photo));
        Intent pick = shadowOf(identity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Hands back a gallery item URI as the picker would; the identity screen answers by
        // starting the crop for a result.
        shadowOf(identity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(identity).getNextStartedActivityForResult().intent;
        // The crop intent names its output file in MediaStore.EXTRA_OUTPUT; the screen reads that
        // file once the crop result arrives, so the file must exist with content first.
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9}); // the crop screen writes the JPEG
        }
        // Returning OK from the crop makes the screen take the file at its output path.
        shadowOf(identity).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    /**
     * Reads a private field by reflection; getDeclaredField looks only at the object's own class,
     * so a field declared in a superclass throws NoSuchFieldException.
     */
    private static Object field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    @Test
    public void job36_crossBorderOrderAsksForTheIdCard() throws Exception {
        // Goods 1007 with SKU 100701 is the item whose checkout shows the ID card row.
        ActivityController<SettlementActivity> checkout = Screens.start(Screens.buyNow(1007, 100701, 1));
        SettlementActivity settlement = Screens.settled(checkout.get());
        assertEquals(View.VISIBLE, settlement.findViewById(R.id.ll_identity).getVisibility());
        Screens.pickPayWay(settlement, 1);
        Screens.tap(settlement.findViewById(R.id.tv_to_pay));
        // Paying with no ID card on the address shows a toast about it and opens the identity
        // editor instead of submitting.
        assertTrue(Screens.lastToast().contains("身份证"));
        Intent request = nextStarted(settlement);
        assertEquals(3001, request.getIntExtra("IDENTITY_ADDRESSID", 0));
        // Still the nine seeded orders: the refused pay attempt created none.
        assertEquals(9, Screens.serverState().getAsJsonArray("orders").size());

        // Permissions and mounted storage are set before the identity screen opens, since its
        // photo choice needs them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EditIdentityActivity identity = Screens.open(request);
        // The editor fills in the receiver's name from address 3001 once it loads.
        waitUntil("the receiver's name", () -> StandInTest.text(identity, R.id.et_name).equals("张晓梅"));
        Screens.type(identity.findViewById(R.id.et_idcard), "440106199001011234");
        choosePhoto(identity, R.id.img_front);
        choosePhoto(identity, R.id.img_back);
        // The screen's path fields hold the upload results, so this waits until both are set
        // before saving.
        waitUntil("both photos uploaded", () -> field(identity, "idCardFrontPath") != null && field(identity, "idCardBackPath") != null);
        Screens.tap(identity.findViewById(R.id.tv_right_text));
        waitUntil("the ID card saved", identity::isFinishing);
        // The ID card is stored on the first address in ApiServer's state.
        JsonObject saved = Screens.serverState().getAsJsonArray("addresses").get(0).getAsJsonObject().getAsJsonObject("identity");
        assertEquals("440106199001011234", saved.get("idCard").getAsString());
        // idCardPhotoA holds the uploaded photo's server path, not the local file.
        assertTrue(saved.get("idCardPhotoA").getAsString().contains("/img/upload/"));

        // Pausing and resuming makes the checkout reload, which is how it picks up the saved ID
        // card.
        checkout.pause().resume();
        waitUntil("the ID card in the checkout", () -> StandInTest.text(settlement, R.id.tv_idcard).equals("440106199001011234"));
    }
}
