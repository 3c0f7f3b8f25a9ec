package com.zenbelia.mall.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.bean.ShareParams;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.invicodelist.InviCodeListActivity;
import com.zenbelia.mall.feature.invitation2shop.InviOpenShopActivity;
import com.zenbelia.mall.feature.share.ShareActivity;
import com.zenbelia.mall.stub.ApiServer;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The open-shop invitation page, its share link and QR, and the invitation codes. */
public class InvitationTest extends StandInTest {

    @Test
    public void job86_dashboardGridOpensTheInvitationPageWithShopCountsAndIncomeList() throws Exception {
        InviOpenShopActivity page = invitationPage();
        JsonObject owner = ApiServer.state().getAsJsonObject("owner");
        assertEquals("邀请开店", StandInTest.text(page, R.id.tv_title));
        assertEquals(owner.get("shopName").getAsString(), StandInTest.text(page, R.id.shop_name));
        assertEquals("店主：" + owner.get("trueName").getAsString(), StandInTest.text(page, R.id.shoper_name));
        assertEquals("2个", StandInTest.text(page, R.id.code_count)); // usable codes
        assertEquals("2人", StandInTest.text(page, R.id.total_num)); // first-level shops invited
        assertEquals("￥100.00", StandInTest.text(page, R.id.total_income));
        // With one header and one footer, an adapter count of 5 means 3 income rows.
        assertEquals(3, ((ListView) page.findViewById(R.id.listView)).getAdapter().getCount() - 2); // rows between header and footer
        ListView list = page.findViewById(R.id.listView);
        list.setSelection(1); // the user scrolls the list to its first row
        // Polls until the bound row shows masked name, shop name and amount joined by " | ".
        waitUntil("the income rows", () -> visibleTexts(page).contains("林** | 小林优选 | 50.00"));
    }

    @Test
    public void job87_shareTheInvitationLinkOrSaveItsQr() throws Exception {
        InviOpenShopActivity page = invitationPage();
        // Screens.tap idles 1.1 s first, so the app's double-tap guard does not swallow this tap.
        Screens.tap(page.findViewById(R.id.ll_share_link));
        Intent share = nextStarted(page);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ShareParams params = share.getParcelableExtra("share_info");
        assertEquals(server.getBaseUrl() + "/h5/invite/10001", params.getShareLink());
        assertEquals("和我一起开店赚钱", params.getShareTitle());

        // Mounted storage and the granted write permission are set before the QR tap, so saving
        // the image can reach external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.tap(page.findViewById(R.id.ll_share_qr_code));
        AlertDialog qr = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(qr.isShowing());
        Screens.tap(qr.findViewById(R.id.btn_save_img));
        // The description carries the latest toast text, so a timeout shows which toast appeared
        // instead; the expected toast names the folder listed next.
        waitUntil("the QR saved (" + ShadowToast.getTextOfLatestToast() + ")", () -> "图片已保存至/shopapp/QRCodeImg文件夹".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "shopapp/QRCodeImg").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith("inviOpenShoreQRCode.jpg") && saved[0].length() > 0);
    }

    @Test
    public void job88_validCodesCanBeSharedAndTheirLinkOrCodeCopied() throws Exception {
        InviCodeListActivity codes = codeList(invitationPage());
        // queryType 1 is the valid-code page; Codes.page waits until its list has rows.
        View list = Codes.page(codes, 1);
        View first = Codes.row(list, "MALL8A2K");
        assertNotNull(Codes.row(list, "MALL9Q7X"));
        // The valid tab is the one selected when the list opens.
        assertTrue(codes.findViewById(R.id.btn_invi_code_effective).isSelected());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);

        // Copying the code puts the bare code on the clipboard.
        Screens.tap(first.findViewById(R.id.copy_invi_code));
        assertEquals("MALL8A2K", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying the link replaces the clip with the invite link plus ?code= and the code.
        Screens.tap(first.findViewById(R.id.tv_copy_link));
        String link = server.getBaseUrl() + "/h5/invite/10001?code=MALL8A2K";
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        // Sharing a code passes the same link that was copied.
        Screens.tap(first.findViewById(R.id.tv_share_code));
        Intent share = nextStarted(codes);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(link, ((ShareParams) share.getParcelableExtra("share_info")).getShareLink());
    }

    @Test
    public void otherTabListsUsedExpiredAndDisabledCodesWithTheirState() throws Exception {
        InviCodeListActivity codes = codeList(invitationPage());
        Screens.tap(codes.findViewById(R.id.btn_invi_code_other));
        // Waits for the tab to be selected before reading page 2, which may not exist until then.
        waitUntil("the other tab", () -> codes.findViewById(R.id.btn_invi_code_other).isSelected());
        View list = Codes.page(codes, 2);
        // A used code shows its state and the masked mobile of whoever used it.
        assertEquals("已使用", Codes.text(Codes.row(list, "MALL3M5P"), R.id.tv_code_state));
        assertEquals("136****0006", Codes.text(Codes.row(list, "MALL3M5P"), R.id.userMobileStr));
        assertEquals("已失效", Codes.text(Codes.row(list, "MALL1Z0Z"), R.id.tv_code_state));
        // An expired code has no user, so its mobile field is hidden.
        assertEquals(View.GONE, Codes.row(list, "MALL1Z0Z").findViewById(R.id.userMobileStr).getVisibility());
        assertEquals("已禁用", Codes.text(Codes.row(list, "MALL6B6B"), R.id.tv_code_state));
        // The other page holds exactly the three non-valid seeded codes.
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void aCodeUsedByAnInvitedShopLeavesTheValidListAndTheCount() throws Exception {
        // Edits the second seeded code under the server lock before any screen loads; the test
        // expects it to be MALL9Q7X, now used with a mobile.
        synchronized (ApiServer.current()) {
            JsonObject code = ApiServer.state().getAsJsonArray("inviteCodes").get(1).getAsJsonObject();
            code.addProperty("state", 10);
            code.addProperty("userMobile", "139****0009");
        }
        InviOpenShopActivity page = invitationPage();
        // The usable count drops from 2 to 1.
        assertEquals("1个", StandInTest.text(page, R.id.code_count));
        InviCodeListActivity codes = codeList(page);
        assertEquals(1, ((RecyclerView) Codes.page(codes, 1).findViewById(R.id.list)).getAdapter().getItemCount());
        View other = Codes.page(codes, 2);
        // Waits because the other page's rows can bind after the page itself has rows.
        waitUntil("the used code in the other list", () -> Codes.row(other, "MALL9Q7X") != null);
        assertEquals("已使用", Codes.text(Codes.row(other, "MALL9Q7X"), R.id.tv_code_state));
    }

    @Test
    public void noValidCodesShowsTheEmptyTip() throws Exception {
        // Sets stopFlag on every seeded code, so the valid list comes back empty.
        synchronized (ApiServer.current()) {
            for (com.google.gson.JsonElement c : ApiServer.state().getAsJsonArray("inviteCodes")) {
                c.getAsJsonObject().addProperty("stopFlag", true);
            }
        }
        InviCodeListActivity codes = codeList(invitationPage());
        // pageView, not page, because page waits for rows that never come here.
        View valid = Codes.pageView(codes, 1);
        waitUntil("the empty tip", () -> valid.findViewById(R.id.null_tips).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, valid.findViewById(R.id.list).getVisibility());
    }

    /** Home, then the dashboard grid's 邀请开店 item (Navigator 53), until the page has its data. */
    private static InviOpenShopActivity invitationPage() throws Exception {
        HomeActivity home = Screens.home();
        RecyclerView grid = home.findViewById(R.id.rv_home);
        final View[] item = new View[1];
        waitUntil("the 邀请开店 grid item", () -> {
            // Each poll scrolls 200 px further, as the item may start below the visible part of
            // the grid.
            grid.scrollBy(0, 200); // the user scrolls down the dashboard
            // The assignment inside the condition keeps the found view for the tap after the wait.
            return (item[0] = Codes.childWithText(grid, "邀请开店")) != null;
        });
        Screens.tap(item[0]);
        InviOpenShopActivity page = Screens.open(nextStarted(home));
        // The page counts as loaded only when the count ends in 个, the owner line starts with 店主
        // and the list has more than its header and footer.
        waitUntil("the invitation data", () -> StandInTest.text(page, R.id.code_count).endsWith("个")
                && StandInTest.text(page, R.id.shoper_name).startsWith("店主")
                && ((ListView) page.findViewById(R.id.listView)).getAdapter().getCount() > 2);
        return page;
    }

    /** The page's 邀请码 row opens the code list; returns it once the valid codes are shown. */
    private static InviCodeListActivity codeList(InviOpenShopActivity page) throws Exception {
        Screens.tap(page.findViewById(R.id.ll_invi_code_layout));
        InviCodeListActivity codes = Screens.open(nextStarted(page));
        assertEquals("开店邀请码", StandInTest.text(codes, R.id.tv_title));
        // The code list stays open after creation rather than finishing at once.
        assertFalse(codes.isFinishing());
        return codes;
    }
}
