/*
 * Plays the WeChat app for the login, bind and unbind screens. Screens.installWeChat puts the app
 * on the emulated device. weChatAgrees then opens the ThirdPartyActionActivity the screen started,
 * fetches the request that was sent to WeChat, builds an agreeing answer that echoes the request's
 * state, and delivers it with newIntent. ApiServer's owner record decides the outcome: a non-empty
 * thirdUnionId means bound. The helpers here read or change that record, while holding the
 * ApiServer.current() lock where they read or write its third* fields.
 */
package com.zenbelia.mall.account;

import static com.zenbelia.mall.account.Screens.YES;
import static com.zenbelia.mall.account.Screens.answerDialog;
import static com.zenbelia.mall.account.Screens.open;
import static com.zenbelia.mall.account.Screens.tap;
import static com.zenbelia.mall.StandInTest.text;
import static com.zenbelia.mall.account.Screens.toast;
import static com.zenbelia.mall.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.utils.SPUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.WeChatApp;
import com.zenbelia.mall.core.thirdparty.LoginManager;
import com.zenbelia.mall.core.thirdparty.ThirdPartyActionActivity;
import com.zenbelia.mall.core.thirdparty.login.LoginCallback;
import com.zenbelia.mall.core.thirdparty.login.LoginResult;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.login.BindWXActivity;
import com.zenbelia.mall.feature.login.BindWXSuccessActivity;
import com.zenbelia.mall.feature.login.LoginActivity;
import com.zenbelia.mall.feature.login.UnBindWxActivity;
import com.zenbelia.mall.feature.setting.SettingActivity;
import com.zenbelia.mall.stub.ApiServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * WeChat: log in (job 10), link a first WeChat login to the account (11), bind from settings (14), unbind (15).
 * No WeChat app is on the host; where a test goes past the "not installed" branch it plays the WeChat app:
 * it puts one on the emulated device and answers the SDK's auth request with a code, as WeChat would.
 */
public class WeChatTest extends StandInTest {

    /**
     * The owner object inside ApiServer.state(). Changes made to it here are the same ones the
     * other helpers read back.
     */
    private static JsonObject owner() {
        return ApiServer.state().getAsJsonObject("owner");
    }

    /**
     * Reads one field of the WeChat profile kept under "wechat" in ApiServer's state. The tests
     * compare bindings and extras against these values.
     */
    private static String weChat(String key) {
        return ApiServer.state().getAsJsonObject("wechat").get(key).getAsString();
    }

    /**
     * Copies unionid, nickname and headimgurl into the owner's third* fields, so the owner counts
     * as bound before any screen opens.
     */
    private static void ownerBoundToWeChat() {
        synchronized (ApiServer.current()) {
            owner().addProperty("thirdUnionId", weChat("unionid"));
            owner().addProperty("thirdNickName", weChat("nickname"));
            owner().addProperty("thirdHeadPic", weChat("headimgurl"));
        }
    }

    /**
     * An empty string means the owner has no WeChat binding. A bound owner holds the profile's
     * unionid.
     */
    private static String boundUnionId() {
        synchronized (ApiServer.current()) {
            return owner().get("thirdUnionId").getAsString();
        }
    }

    private static Activity loginScreen() throws Exception {
        return open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).get();
    }

    /** The screen has started the WeChat login (ThirdPartyActionActivity, 909); the user agrees in WeChat. */
    private static void weChatAgrees(Activity from) throws Exception {
        // The intent must name ThirdPartyActionActivity and carry 909 under
        // "third_party_login_or_share". Any other value falls back to 0 and fails the check.
        Intent action = nextStarted(from);
        assertEquals(ThirdPartyActionActivity.class.getName(), action.getComponent().getClassName());
        assertEquals(909, action.getIntExtra("third_party_login_or_share", 0));
        ActivityController<ThirdPartyActionActivity> callback = Screens.open(ThirdPartyActionActivity.class, action);
        // The answer copies the state from the request the app sent to WeChat and carries the auth
        // code "wx-auth-code-1".
        Intent answer = Screens.weChatAuthAnswer(Screens.requestToWeChat(), "wx-auth-code-1");
        // newIntent delivers the answer to the callback activity that is already running, as the
        // SDK's channel would. The test then waits until that activity finishes.
        callback.newIntent(answer);
        waitUntil("the callback activity to close", () -> callback.get().isFinishing());
    }

    /** Job 10, no WeChat app: the screen's own "not installed" branch. */
    @Test
    public void job10_weChatLoginWithoutTheAppSaysToInstallIt() throws Exception {
        // WeChat is not installed here, so the screen stops at its own branch and starts nothing.
        Activity login = loginScreen();
        tap(login, R.id.ll_wx_login);
        toast("对不起，请您先安装微信");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** Job 10: a WeChat account bound to the shop owner logs in through the SDK, the sns look-ups and thirdUserAuth, to home. */
    @Test
    public void job10_weChatLoginOfABoundAccountOpensHome() throws Exception {
        // The owner is bound before the login, so the WeChat account resolves to the seed user and
        // the login reaches home.
        ownerBoundToWeChat();
        Screens.installWeChat();
        Activity login = loginScreen();
        tap(login, R.id.ll_wx_login);
        weChatAgrees(login);

        Intent home = nextStarted(login);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(new SPUtils(login, "SP_XML_NAME").getString("AUTH").startsWith("auth-"));
        assertEquals(ApiServer.seedUserId(), new SPUtils(login, "SP_XML_NAME").getString("USERID"));
    }

    /** Job 10: a login cancelled in WeChat and started again from its own callback reaches WeChat again and logs in. */
    @Test
    public void job10_aLoginStartedAgainFromItsCancelRuns() throws Exception {
        Screens.installWeChat();
        Activity login = loginScreen();
        // A one-element array lets the anonymous callback hand the second login's result back to
        // the test.
        LoginResult[] result = new LoginResult[1];
        LoginCallback again = new LoginCallback() {
            @Override public void onCancel() { }
            @Override public void onSuccess(LoginResult loginResult) { result[0] = loginResult; }
            @Override public void onFailure(Exception e) { }
        };
        // The first login's cancel handler starts a second login with the callback above. The test
        // then checks that this second login runs through to success.
        LoginManager.startLogin(login, 1, new LoginCallback() {
            @Override public void onCancel() { LoginManager.startLogin(login, 1, again, true); }
            @Override public void onSuccess(LoginResult loginResult) { }
            @Override public void onFailure(Exception e) { }
        }, true);
        ActivityController<ThirdPartyActionActivity> first = Screens.open(ThirdPartyActionActivity.class, nextStarted(login));
        // The first request is fetched, but the cancel answer carries no state from it.
        Screens.requestToWeChat();
        SendAuth.Resp cancel = new SendAuth.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // An ERR_USER_CANCEL answer goes to the first callback activity, which triggers onCancel.
        // The second login's start is then handled by weChatAgrees.
        first.newIntent(WeChatApp.answer(cancel, ThirdPartyActionActivity.class));
        weChatAgrees(login);
        waitUntil("the new login's result", () -> result[0] != null);
    }

    /** Job 11: a WeChat account not yet bound (code 2486) is linked to the owner's account, then home. */
    @Test
    public void job11_firstWeChatLoginIsLinkedToTheAccount() throws Exception {
        // The owner is not bound here, so the server reports the WeChat account as unlinked and
        // the screen moves on to binding.
        Screens.installWeChat();
        Activity login = loginScreen();
        tap(login, R.id.ll_wx_login);
        weChatAgrees(login);

        toast("该微信尚未绑定店主账号，请先绑定");
        Intent bindIntent = nextStarted(login);
        assertEquals(BindWXActivity.class.getName(), bindIntent.getComponent().getClassName());
        // The WeChat profile travels to the bind screen as a parcelable LoginResult, carrying at
        // least the unionId and nickName.
        LoginResult result = bindIntent.getParcelableExtra("LOGIN_BINDWX_LOGINRESULT");
        assertEquals(weChat("unionid"), result.unionId);
        assertEquals(weChat("nickname"), result.nickName);

        Activity bind = open(bindIntent);
        type(bind, R.id.et_account, ApiServer.seedPhone());
        type(bind, R.id.et_pwd, "wrong-password");
        tap(bind, R.id.tv_bind);
        toast("账号或密码错误");
        // A wrong password links nothing, so thirdUnionId stays empty.
        assertEquals("", boundUnionId());

        type(bind, R.id.et_pwd, ApiServer.seedPassword());
        tap(bind, R.id.tv_bind);
        Intent success = nextStarted(bind);
        assertEquals(BindWXSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(weChat("unionid"), boundUnionId());
        // A successful bind also saves a session, so the success page can lead straight to home.
        assertTrue(new SPUtils(bind, "SP_XML_NAME").getString("AUTH").startsWith("auth-"));

        Activity done = open(success);
        String trueName = owner().get("trueName").getAsString();
        waitUntil("the owner's name on the success page", () -> trueName.equals(text(done, R.id.tv_wx_name)));
        assertEquals(HomeActivity.class.getName(), nextStarted(done).getComponent().getClassName()); // after 2 s
    }

    /** The bind screen's own checks: both fields are needed before any request. */
    @Test
    public void bindScreenRefusesEmptyFields() throws Exception {
        // The bind screen is opened directly, with a LoginResult that holds only a unionId,
        // because the checks below need nothing more.
        LoginResult result = new LoginResult();
        result.unionId = "u-1";
        Activity bind = open(new Intent(RuntimeEnvironment.getApplication(), BindWXActivity.class).putExtra("LOGIN_BINDWX_LOGINRESULT", result));
        tap(bind, R.id.tv_bind);
        toast("请输入店主登录账号");
        type(bind, R.id.et_account, ApiServer.seedPhone());
        tap(bind, R.id.tv_bind);
        toast("请输入店主登录密码");
        // Neither refusal reached the server, so the owner is still unbound.
        assertEquals("", boundUnionId());
    }

    /** Job 14: settings, WeChat row of an unbound owner: WeChat login, then ThirdUserBind and the success page. */
    @Test
    public void job14_bindWeChatFromSettings() throws Exception {
        loginAsSeedOwner();
        Screens.installWeChat();
        SettingActivity settings = Screens.settings().get();
        // The bound or unbound status loads after the screen opens. The row's action depends on
        // it, so the test waits for it before tapping.
        waitUntil("the binding state", () -> "未绑定".equals(text(settings, R.id.tv_wx_bind_status)));
        tap(settings, R.id.rl_wx);
        weChatAgrees(settings);

        toast("绑定成功");
        // From settings, a successful bind opens the success page directly. The owner's
        // thirdUnionId now holds the profile's unionid.
        assertEquals(BindWXSuccessActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        assertEquals(weChat("unionid"), boundUnionId());
    }

    /** Job 15: settings, WeChat row of a bound owner: the unbind page, confirmed, unbinds. */
    @Test
    public void job15_unbindWeChat() throws Exception {
        loginAsSeedOwner();
        ownerBoundToWeChat();
        // The controller is kept so the test can pause and resume settings after the unbind.
        ActivityController<SettingActivity> controller = Screens.settings();
        SettingActivity settings = controller.get();
        waitUntil("the binding state", () -> "已绑定".equals(text(settings, R.id.tv_wx_bind_status)));
        tap(settings, R.id.rl_wx);

        Intent unbindIntent = nextStarted(settings);
        assertEquals(UnBindWxActivity.class.getName(), unbindIntent.getComponent().getClassName());
        // The unbind page receives the bound unionid as an extra, and it shows the bound nickname.
        assertEquals(weChat("unionid"), unbindIntent.getStringExtra("UNBIND_UNIONID"));
        Activity unbind = open(unbindIntent);
        assertEquals(weChat("nickname"), text(unbind, R.id.tv_wx_name));
        tap(unbind, R.id.tv_unbind);
        assertEquals("您确定要解除绑定?", Screens.dialogMessage());
        answerDialog(YES);
        toast("解绑成功");
        // The page closes only after the server has answered, so the test polls for it to finish.
        waitUntil("the unbind page to close", unbind::isFinishing);
        assertEquals("", boundUnionId());

        // Pausing and then resuming settings makes it load the binding state again, which now
        // reads unbound.
        controller.pause().resume(); // back on settings, which reloads the state
        waitUntil("the new binding state", () -> "未绑定".equals(text(settings, R.id.tv_wx_bind_status)));
    }
}
