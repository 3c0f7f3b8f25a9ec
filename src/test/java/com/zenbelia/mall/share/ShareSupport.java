package com.zenbelia.mall.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.WeChatApp;
import com.zenbelia.mall.core.thirdparty.ThirdPartyActionActivity;
import com.zenbelia.mall.feature.goodsdetail.GoodsDetailActivity;
import com.zenbelia.mall.feature.share.ShareActivity;
import com.zenbelia.mall.stub.ApiServer;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** What the share tests share: the share page as a goods detail opens it, the callback activity, the share logs, and the apps a test puts on the device. */
abstract class ShareSupport extends StandInTest {

    static final int SEED_GOODS = 1008;

    /** The goods detail (seed goods) after its data has shown. */
    static GoodsDetailActivity goodsDetail() throws Exception {
        loginAsSeedOwner();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        intent.putExtra("GOODS_DETAILS_ID", SEED_GOODS);
        intent.putExtra("GOODS_DETAILS_SKU_ID", 0);
        intent.putExtra("GOODS_DETAILS_OPEN_TYPE", 0);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        waitUntil("the goods detail", () -> visibleTexts(detail).contains("Cotton Day"));
        return detail;
    }

    /** The share page that the goods detail's share icon opens (after goods/GetGoodsQRCodeImg). */
    static ActivityController<ShareActivity> shareFromGoodsDetail() throws Exception {
        GoodsDetailActivity detail = goodsDetail();
        detail.findViewById(R.id.iv_goods_details_forward).performClick();
        return open(ShareActivity.class, nextStarted(detail));
    }

    static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) throws Exception {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Taps a share target on the page; the page hands the share to the callback activity (798), started here. */
    static ActivityController<ThirdPartyActionActivity> tapTarget(Activity share, int target) throws Exception {
        share.findViewById(target).performClick();
        return callbackActivity(share);
    }

    static ActivityController<ThirdPartyActionActivity> callbackActivity(Activity from) throws Exception {
        Intent action = nextStarted(from);
        assertEquals(798, action.getIntExtra("third_party_login_or_share", 0));
        return open(ThirdPartyActionActivity.class, action);
    }

    static void toast(String text) throws Exception {
        waitUntil("the toast \"" + text + "\" (latest: " + ShadowToast.getTextOfLatestToast() + ")",
                () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The shareInfo objects the app sent to system/saveShareLog, oldest first. */
    static List<JsonObject> shareLogs() {
        List<JsonObject> logs = new ArrayList<>();
        synchronized (ApiServer.current()) {
            if (ApiServer.state().has("logs")) {
                for (JsonElement e : ApiServer.state().getAsJsonArray("logs")) {
                    if ("system/saveShareLog".equals(e.getAsJsonObject().get("_api").getAsString())) {
                        logs.add(e.getAsJsonObject().getAsJsonObject("shareInfo"));
                    }
                }
            }
        }
        return logs;
    }

    /** Waits for the one share log, and returns it. */
    static JsonObject shareLog() throws Exception {
        waitUntil("the share log", () -> shareLogs().size() == 1);
        return shareLogs().get(0);
    }

    // ---- apps a test may put on the emulated device (none is on the host)

    static final String QQ = "com.tencent.mobileqq";
    static final String WECHAT = WeChatApp.WECHAT;

    static void installWeChat() {
        WeChatApp.installWeChat();
    }

    /** Puts a QQ app that takes shared text on the emulated device. */
    static void installQq() throws Exception {
        ComponentName jump = new ComponentName(QQ, QQ + ".JumpActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(jump);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(jump, filter);
    }

    static Intent requestToWeChat() throws Exception {
        return WeChatApp.requestToWeChat();
    }

    /** What WeChat sends back through the SDK's channel when a share ends with errCode, addressed to the callback activity. */
    static Intent weChatShareAnswer(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        resp.errStr = errCode == BaseResp.ErrCode.ERR_OK ? null : "error " + errCode;
        return WeChatApp.answer(resp, ThirdPartyActionActivity.class);
    }
}
