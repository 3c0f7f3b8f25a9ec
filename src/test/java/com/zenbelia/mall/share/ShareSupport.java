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
    static final String WECHAT = "com.tencent.mm";

    /** WeChat's public signing certificate, as the open SDK checks it. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /** Puts a WeChat app on the emulated device, so the SDK's installed check passes. */
    static void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = WECHAT;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = WECHAT;
        info.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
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

    /** The request the SDK sent to the WeChat app (started last towards its package). */
    static Intent requestToWeChat() throws Exception {
        Intent[] found = new Intent[1];
        waitUntil("the SDK's request to WeChat", () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && WECHAT.equals(next.getComponent().getPackageName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** What WeChat sends back through the SDK's channel when a share ends with errCode, addressed to the callback activity. */
    static Intent weChatShareAnswer(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        resp.errStr = errCode == BaseResp.ErrCode.ERR_OK ? null : "error " + errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = ThirdPartyActionActivity.class.getName();
        args.flags = MMessageActV2.Args.INVALID_FLAGS;
        args.bundle = bundle;
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return WECHAT;
            }
        };
        MMessageActV2.send(weChat, args);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
