/*
 * Robolectric tests of the share page opened from a goods detail. Each test gets a ShareActivity
 * from the inherited helpers and reads the ShareParams parcelled under "share_info" as the
 * expected values. It then taps the profit layout or a share target and checks the intent handed
 * to the outside app, the toast, that both the callback activity and the page finish, and the JSON
 * share log. The private permission helper at the end plays the system's answer to the storage
 * request made when the QR poster is saved.
 */
package com.zenbelia.mall.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.ShareParams;
import com.zenbelia.mall.core.thirdparty.ThirdPartyActionActivity;
import com.zenbelia.mall.feature.share.ShareActivity;
import com.zenbelia.mall.stub.ApiServer;

import java.io.File;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Jobs 73 to 75: a goods item shared from its detail page, to each target, with its link and QR code. */
public class ShareTest extends ShareSupport {

    // job 73: the goods detail's share icon opens the share page with the profit text; its QR code shows as a poster
    @Test
    public void job73_goodsShareShowsProfitTextAndQrPoster() throws Exception {
        ActivityController<ShareActivity> controller = shareFromGoodsDetail();
        ShareActivity share = controller.get();
        ShareParams params = share.getIntent().getParcelableExtra("share_info");
        // The expected QR image URL is built from the stub server's base URL, the seeded goods id
        // and the seeded user id. The share params must therefore carry the code for this goods
        // and this user.
        String qr = ApiServer.current().getBaseUrl() + "/img/qr/goods-" + SEED_GOODS + "-" + ApiServer.seedUserId() + ".png";
        assertEquals(qr, params.getQrCodeUrl());
        String texts = visibleTexts(share);
        // The whole visible text is the failure message, so a miss shows what the page rendered.
        // The price must appear both after "赚¥" and before "元".
        assertTrue(texts, texts.contains("赚¥" + params.getPrice()) && texts.contains(params.getPrice() + "元"));
        // The target buttons stay hidden until share_goods is tapped; job 74 shows them turning
        // visible after that tap.
        assertEquals(View.GONE, share.findViewById(R.id.share_Layout_normal).getVisibility());

        share.findViewById(R.id.goods_qr_code).performClick();
        // The poster is an AlertDialog, so ShadowAlertDialog hands back the last one shown.
        AlertDialog poster = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(poster.isShowing());
        assertEquals(View.GONE, share.findViewById(R.id.share_layout_check).getVisibility());
        poster.dismiss(); // closing the poster closes the page
        // Idling the main looper runs the work the dismiss posts, so the finishing check sees its
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(share.isFinishing());
    }

    // job 74: WeChat friends without the WeChat app: the SDK's check fails, the page says so and logs the failed share
    @Test
    public void job74_weChatFriendsWithoutWeChatFailsAndIsLogged() throws Exception {
        ShareActivity share = shareFromGoodsDetail().get();
        share.findViewById(R.id.share_goods).performClick(); // from the profit layout to the targets
        assertEquals(View.VISIBLE, share.findViewById(R.id.share_Layout_normal).getVisibility());
        // The tap starts ThirdPartyActionActivity, returned as a controller so the test can
        // deliver intents to it and check that it finishes.
        ActivityController<ThirdPartyActionActivity> callback = tapTarget(share, R.id.share_wx_friends);

        toast("分享失败");
        assertTrue(callback.get().isFinishing());
        assertTrue(share.isFinishing());
        ShareParams params = share.getIntent().getParcelableExtra("share_info");
        JsonObject log = shareLog();
        // Across these tests shareState is 0 on failure, 1 on success and -1 on cancel. shareType
        // is 1 for WeChat friends, 2 for Moments and 4 for QQ.
        assertEquals(0, log.get("shareState").getAsInt());
        assertEquals(1, log.get("shareType").getAsInt());
        assertEquals(params.getShareTitle(), log.get("shareTitle").getAsString());
        assertEquals(params.getShareLink(), log.get("shareLink").getAsString());
    }

    // job 74: Moments through the WeChat SDK (a WeChat app put on the device); WeChat's answer reaches the callback activity
    @Test
    public void job74_momentsThroughWeChatSdkSucceedsAndIsLogged() throws Exception {
        installWeChat();
        ShareActivity share = shareFromGoodsDetail().get();
        share.findViewById(R.id.share_goods).performClick();
        ActivityController<ThirdPartyActionActivity> callback = tapTarget(share, R.id.share_time_line);

        // Rebuilds the SDK request from the extras of the intent sent to WeChat, so scene, title
        // and description can be compared.
        SendMessageToWX.Req req = new SendMessageToWX.Req(requestToWeChat().getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        ShareParams params = share.getIntent().getParcelableExtra("share_info");
        assertEquals(params.getShareTitle(), req.message.title);
        assertEquals(params.getShareContent(), req.message.description);

        // newIntent hands WeChat's reply to the callback activity that is already running, as
        // happens when WeChat returns to the app.
        callback.newIntent(weChatShareAnswer(BaseResp.ErrCode.ERR_OK));
        toast("分享成功");
        assertTrue(callback.get().isFinishing());
        assertTrue(share.isFinishing());
        JsonObject log = shareLog();
        assertEquals(1, log.get("shareState").getAsInt());
        assertEquals(2, log.get("shareType").getAsInt());
    }

    // WeChat's "cancelled" answer ends the share as cancelled (state -1)
    @Test
    public void weChatCancelIsLoggedAsCancelled() throws Exception {
        installWeChat();
        ShareActivity share = shareFromGoodsDetail().get();
        share.findViewById(R.id.share_goods).performClick();
        ActivityController<ThirdPartyActionActivity> callback = tapTarget(share, R.id.share_wx_friends);
        // WXSceneSession is the chat scene; the Moments test expects WXSceneTimeline instead.
        assertEquals(SendMessageToWX.Req.WXSceneSession, new SendMessageToWX.Req(requestToWeChat().getExtras()).scene);

        callback.newIntent(weChatShareAnswer(BaseResp.ErrCode.ERR_USER_CANCEL));
        toast("取消分享");
        assertEquals(-1, shareLog().get("shareState").getAsInt());
    }

    // Weibo: the system share sheet, with the title, text and link; it sends no result, so the page just closes
    @Test
    public void weiboOpensTheSystemShareSheet() throws Exception {
        ActivityController<ShareActivity> controller = shareFromGoodsDetail();
        ShareActivity share = controller.get();
        share.findViewById(R.id.share_goods).performClick();
        ActivityController<ThirdPartyActionActivity> callback = tapTarget(share, R.id.share_weibo);

        // The callback activity starts the chooser for a result, and
        // getNextStartedActivityForResult takes that started intent.
        Intent chooser = shadowOf(callback.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        ShareParams params = share.getIntent().getParcelableExtra("share_info");
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(params.getShareTitle(), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the share content and the link joined by a single space, the same form QQ
        // receives below.
        assertEquals(params.getShareContent() + " " + params.getShareLink(), send.getStringExtra(Intent.EXTRA_TEXT));

        // Even a RESULT_OK answer leads to no share log, as the empty log list below confirms;
        // only the callback activity finishes.
        shadowOf(callback.get()).receiveResult(chooser, Activity.RESULT_OK, null);
        assertTrue(callback.get().isFinishing());
        // The page finishes only when it resumes after the sheet, so pausing and resuming stands
        // for coming back to it.
        controller.pause().resume(); // back from the sheet
        assertTrue(share.isFinishing());
        assertTrue(shareLogs().isEmpty());
    }

    // QQ and Qzone go to the QQ app: without it the share fails; with it the text is handed to QQ
    @Test
    public void qqAndQzoneHandTheShareToTheQqApp() throws Exception {
        ShareActivity share = shareFromGoodsDetail().get();
        share.findViewById(R.id.share_goods).performClick();
        // With no QQ app the attempt fails at once and logs shareType 4.
        tapTarget(share, R.id.share_qq); // no QQ app
        toast("分享失败");
        assertEquals(4, shareLog().get("shareType").getAsInt());

        installQq();
        // A fresh page is opened with the same intent, now with a QQ app on the device.
        share = open(ShareActivity.class, share.getIntent()).get();
        share.findViewById(R.id.share_goods).performClick();
        ActivityController<ThirdPartyActionActivity> callback = tapTarget(share, R.id.share_qzone);
        // QQ is started with a plain startActivity, not for a result.
        Intent send = shadowOf(callback.get()).getNextStartedActivity();
        ShareParams params = share.getIntent().getParcelableExtra("share_info");
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(QQ, send.getPackage());
        assertEquals(params.getShareContent() + " " + params.getShareLink(), send.getStringExtra(Intent.EXTRA_TEXT));
        // The callback activity stays open while QQ is in front; it finishes only when it is
        // resumed.
        assertFalse(callback.get().isFinishing());
        callback.pause().resume(); // back from QQ
        assertTrue(callback.get().isFinishing());
    }

    // job 75: copy the goods link; save the QR code, asking for the storage permission (refused, then granted)
    @Test
    public void job75_copyLinkAndSaveQrCodeWithStoragePermission() throws Exception {
        // Mounted external storage lets the save step write its file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShareActivity share = shareFromGoodsDetail().get();
        ShareParams params = share.getIntent().getParcelableExtra("share_info");
        share.findViewById(R.id.copy_goods_link).performClick();
        toast("已复制到粘贴板");
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must hold exactly the share link.
        assertEquals(params.getShareLink(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        share.findViewById(R.id.goods_qr_code).performClick();
        AlertDialog poster = ShadowAlertDialog.getLatestAlertDialog();
        poster.findViewById(R.id.btn_save_img).performClick();
        answerPermission(share, PackageManager.PERMISSION_DENIED);
        toast("请手动打开sd卡权限，否则无法保存图片");

        poster.findViewById(R.id.btn_save_img).performClick();
        answerPermission(share, PackageManager.PERMISSION_GRANTED);
        toast("图片已保存至/mallapp/QRCodeImg文件夹");
        // The file sits under mallapp/QRCodeImg in external storage. A count of one shows that the
        // refused attempt wrote nothing.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "mallapp/QRCodeImg").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith("goodsQRCode.jpg") && saved[0].length() > 0);
        assertFalse(poster.isShowing());
        assertTrue(share.isFinishing());
    }

    /** The user's answer to the storage permission the page asked for (request code 100), as the system hands it back. */
    private static void answerPermission(Activity activity, int grant) {
        // The page must have asked with request code 100, the code the permission answer is
        // matched by.
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        Intent request;
        // Started-for-result intents are taken in order until the permission request, which
        // carries the platform's REQUEST_PERMISSIONS action, so any earlier intents are skipped.
        do {
            request = shadowOf(activity).getNextStartedActivityForResult().intent;
        } while (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(request.getAction()));
        // Granting on the shadow application makes later permission checks pass, as a real grant
        // would.
        if (grant == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // The names and results arrays pair up by index: one permission, one grant value.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{grant});
        // The result is delivered against the matched request, so the page's permission callback
        // receives the answer under code 100.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
    }
}
