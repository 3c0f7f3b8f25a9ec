/*
 * Tests the shop info screen: replacing the logo through gallery pick and crop, renaming the shop,
 * and refusing an empty name. The screens are reached from the hub, except the empty-name test,
 * which builds the rename screen directly with the current name as its extra. Since no gallery or
 * crop app runs, the test reads each started intent and answers it with receiveResult. After each
 * save, the test checks the stored owner fields on the server.
 */
package com.zenbelia.mall.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.feature.store.info.EditStoreNameActivity;
import com.zenbelia.mall.feature.store.info.StoreInfoActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 59 and 60: the shop's logo, background and name. */
public class StoreInfoTest extends ShopScreens {

    @Test
    public void job59_newLogoFromTheGalleryIsCroppedUploadedAndSaved() throws Exception {
        grantStorageAndCamera();
        StoreInfoActivity info = tapAndOpen(openHub(), R.id.rl_store_index_info, StoreInfoActivity.class);

        // The logo row opens a photo-source dialog; its gallery option must start an ACTION_PICK
        // intent.
        tap(info, R.id.rl_store_info_logo);
        Dialog photo = ShadowDialog.getLatestDialog();
        photo.findViewById(R.id.tv_photo).performClick();
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // the gallery answers with the picked image; the crop writes its output where it is told
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // After the pick, the app must start the crop intent with a 1:1 aspect (aspectX 1).
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(1, crop.getIntExtra("aspectX", 0));
        // The crop target path comes from the intent's EXTRA_OUTPUT. The test writes a few bytes
        // there itself, standing in for the crop output.
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.write(cropped.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());

        String oldLogo = owner().get("shopHeadPic").getAsString();
        // Each poll clears the toasts and taps save. Polling stops when save is no longer refused
        // with the upload-in-progress toast, so the last tap is the one that saves.
        waitUntil("the upload, before which saving is refused", () -> {
            ShadowToast.reset();
            tap(info, R.id.tv_save);
            return !"店铺logo正在上传，请稍后重试".equals(lastToast());
        });
        waitUntil("the saved shop info", info::isFinishing);
        assertNotEquals(oldLogo, owner().get("shopHeadPic").getAsString());
        // The new logo URL must differ from the old one and point under /img/upload/.
        assertTrue(owner().get("shopHeadPic").getAsString().contains("/img/upload/"));
    }

    @Test
    public void job60_renamedShopIsSavedAndShownOnTheInfoScreen() throws Exception {
        StoreInfoActivity info = tapAndOpen(openHub(), R.id.rl_store_index_info, StoreInfoActivity.class);
        // The rename screen must open prefilled with the current shop name.
        EditStoreNameActivity edit = tapAndOpen(info, R.id.rl_store_info_name, EditStoreNameActivity.class);
        assertEquals(owner().get("shopName").getAsString(), ((EditText) edit.findViewById(R.id.et_store_name)).getText().toString());

        ((EditText) edit.findViewById(R.id.et_store_name)).setText("  晓梅的新店 ");
        tap(edit, R.id.tv_right_text);
        waitUntil("the name to be saved", edit::isFinishing);
        // The name was typed with surrounding spaces and must be stored trimmed.
        assertEquals("晓梅的新店", owner().get("shopName").getAsString());

        // The rename screen's result is handed to the info screen by hand with receiveResult, and
        // the label must then show the new name.
        shadowOf(info).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("晓梅的新店", ((TextView) info.findViewById(R.id.tv_store_info_name)).getText().toString());
    }

    @Test
    public void emptyShopNameIsRefusedWithoutAsking() throws Exception {
        // The rename screen is built directly, with the seeded name passed under
        // "EDIT_STORE_NAME".
        loginAsSeedOwner();
        EditStoreNameActivity edit = Robolectric.buildActivity(EditStoreNameActivity.class,
                new Intent().putExtra("EDIT_STORE_NAME", "晓梅的小店")).setup().get();
        // Clearing the field and then appending three spaces leaves a name that is empty once
        // trimmed.
        tap(edit, R.id.img_delete);
        ((EditText) edit.findViewById(R.id.et_store_name)).append("   ");
        tap(edit, R.id.tv_right_text);
        // Checked without waiting, so the refusal is local. The screen stays open and the server
        // keeps the seeded name.
        assertEquals("店铺名称不能为空", lastToast());
        assertTrue(!edit.isFinishing());
        assertEquals("晓梅的小店", owner().get("shopName").getAsString());
    }
}
