/*
 * Tests the "my shop" hub: opening the info and identity screens with the shop data it loaded,
 * saving the shop QR code, and the VIP manager dialog. Each test opens the hub after the owner
 * logs in, using helpers shared with the other shop tests. The QR tests first mount storage and
 * grant permissions, then count the files in the QR image folder before and after saving.
 */
package com.zenbelia.mall.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.UserInfo;
import com.zenbelia.mall.feature.store.identity.StoreIdentityActivity;
import com.zenbelia.mall.feature.store.index.StoreIndexActivity;
import com.zenbelia.mall.feature.store.info.StoreInfoActivity;

import java.io.File;

import org.junit.Test;

/** Jobs 56-58: the "my shop" hub, its QR code and the VIP manager dialog. */
public class StoreIndexTest extends ShopScreens {

    /**
     * Counts saved QR images in shopapp/QRCodeImg on external storage. listFiles returns null when
     * the folder does not exist yet, which counts as 0.
     */
    private static int savedQrCodes() {
        File[] files = new File(Environment.getExternalStorageDirectory(), "shopapp/QRCodeImg").listFiles();
        return files == null ? 0 : files.length;
    }

    @Test
    public void job56_hubLoadsTheShopInfoAndHandsItToTheInfoAndIdentityScreens() throws Exception {
        StoreIndexActivity hub = openHub();
        StoreInfoActivity info = tapAndOpen(hub, R.id.rl_store_index_info, StoreInfoActivity.class);
        // The hub passes the loaded shop to the info screen as a parcelable under
        // "STORE_USERINFO". The name must match both the server and the screen's label.
        UserInfo shop = info.getIntent().getParcelableExtra("STORE_USERINFO");
        assertEquals(owner().get("shopName").getAsString(), shop.getShopName());
        assertEquals(owner().get("shopName").getAsString(), ((TextView) info.findViewById(R.id.tv_store_info_name)).getText().toString());

        StoreIdentityActivity identity = tapAndOpen(hub, R.id.rl_store_index_id, StoreIdentityActivity.class);
        // The identity screen must show the owner's ID card number from the same hub.
        assertEquals(owner().get("idCard").getAsString(), ((TextView) identity.findViewById(R.id.tv_store_identity_card)).getText().toString());
    }

    @Test
    public void job57_shopQrCodeIsShownAndSaved() throws Exception {
        // Storage must be mounted and the permissions granted before the hub opens, or saving has
        // nowhere to write.
        grantStorageAndCamera();
        StoreIndexActivity hub = openHub();
        View overlay = hub.findViewById(R.id.ll_erweima);
        tap(hub, R.id.rl_store_index_erweima);
        waitUntil("the QR overlay", () -> overlay.getVisibility() == View.VISIBLE);

        int before = savedQrCodes();
        tap(hub, R.id.tv_erweima_save);
        // The overlay going to GONE marks the end of the save; exactly one new file must appear.
        waitUntil("the saved QR code", () -> overlay.getVisibility() == View.GONE);
        assertEquals(before + 1, savedQrCodes());
        // The toast must name the folder the image was written to.
        assertTrue(lastToast().contains("/shopapp/QRCodeImg"));
    }

    @Test
    public void job58_vipDialogCopiesTheWeChatNumberAndSavesTheQrCode() throws Exception {
        grantStorageAndCamera();
        StoreIndexActivity hub = openHub();
        tap(hub, R.id.rl_store_index_vip);
        // The dialog is looked up by its fragment tag once it has been added.
        waitUntil("the VIP dialog", () -> hub.getSupportFragmentManager().findFragmentByTag("StoreVIPDialogFragment") != null);
        DialogFragment vip = (DialogFragment) hub.getSupportFragmentManager().findFragmentByTag("StoreVIPDialogFragment");
        // The dialog's views live in its own window, not in the hub's layout, so they are found
        // from the dialog's decor view.
        View dialog = vip.getDialog().getWindow().getDecorView();
        assertEquals(owner().get("serviceMgrName").getAsString(),
                ((TextView) dialog.findViewById(R.id.tv_dialog_store_vip_mgr_name)).getText().toString());

        // performClick without idling the looper, so the clipboard must already hold the number
        // when the click returns.
        dialog.findViewById(R.id.tv_dialog_store_vip_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) hub.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(owner().get("serviceWeChatNo").getAsString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        int before = savedQrCodes();
        dialog.findViewById(R.id.tv_dialog_store_vip_save).performClick();
        // Saving from the dialog gives no visible signal, so the test waits for one more file in
        // the folder.
        waitUntil("the saved WeChat QR code", () -> savedQrCodes() == before + 1);
    }
}
