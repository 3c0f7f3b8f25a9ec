package com.zenbelia.mall.account;

import com.zenbelia.mall.WeChatApp;

import static com.zenbelia.mall.StandInTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.feature.setting.SettingActivity;
import com.zenbelia.mall.util.DoubleClickGuard;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** What the account tests do on the screens: start, type, tap, read toasts and dialogs, and play the WeChat app. */
final class Screens {

    private Screens() {
    }

    /** Starts the screen the intent names, as the system would. */
    static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller;
    }

    /** Starts the screen the intent names, whatever it is. */
    static Activity open(Intent intent) throws Exception {
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).get();
    }

    /** The settings screen, with the intent the home screen's settings icon builds. */
    static ActivityController<SettingActivity> settings() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class);
        intent.putExtra("sourceData", new SourceData("woDe", 1, "woDe_Shezhi"));
        return open(SettingActivity.class, intent);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * A tap, as a user makes it more than a second after the last one: the app's DoubleClickGuard drops
     * faster repeats by the wall clock, which the emulated clock does not move, so its last tap is forgotten.
     */
    static void tap(Activity activity, int id) throws Exception {
        Field last = DoubleClickGuard.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** Waits until the latest toast shows the text. */
    static void toast(String text) throws Exception {
        StandInTest.waitUntil("the toast \"" + text + "\" (latest: " + ShadowToast.getTextOfLatestToast() + ")",
                () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps a button (BUTTON_POSITIVE / BUTTON_NEGATIVE) of the dialog shown last. */
    static void answerDialog(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the latest dialog, or "" when none has shown. */
    static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? "" : String.valueOf(shadowOf(dialog).getMessage());
    }

    static final int YES = DialogInterface.BUTTON_POSITIVE;

    // ---- WeChat: no WeChat app is on the host; a test may stand in for it.

    private static final String WECHAT = WeChatApp.WECHAT;

    static void installWeChat() {
        WeChatApp.installWeChat();
    }

    static Intent requestToWeChat() throws Exception {
        return WeChatApp.requestToWeChat();
    }

    /**
     * What WeChat sends back through the SDK's channel when the user agrees: an auth code and the
     * request's state, addressed to the callback activity.
     */
    static Intent weChatAuthAnswer(Intent request, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = new SendAuth.Req(request.getExtras()).state;
        return WeChatApp.answer(resp, com.zenbelia.mall.core.thirdparty.ThirdPartyActionActivity.class);
    }
}
