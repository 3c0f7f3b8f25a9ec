/*
 * Runs a WeChat OAuth login from an Activity and reports the outcome through the LoginCallback
 * given to the constructor. login sends an authorization request carrying a random state, and the
 * WeChat result later reaches onActivityResult. There the state is checked, the code is exchanged
 * for an access token and the token for the user profile, both through HttpLoader.postWX. Errors
 * at each step go to onFailure, and only the profile step calls onSuccess. login must run before
 * onActivityResult on the same instance, since authState and unionId live in fields shared across
 * these callbacks.
 */
package com.zenbelia.mall.core.thirdparty.login.wechat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.lzy.okgo.callback.StringCallback;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.thirdparty.login.LoginCallback;
import com.zenbelia.mall.core.thirdparty.login.LoginResult;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import java.math.BigInteger;
import java.security.SecureRandom;

public class ActivityLoginHandler extends LoginHandler {

    private IWXAPI wxApi;
    private Activity activity;
    private LoginCallback callback;
    private boolean flag;
    private String openId;
    private String nickName;
    private String avatarUrl;
    private String unionId = "";
    private String authState;

    public ActivityLoginHandler(@NonNull Activity activity, LoginCallback callback, boolean forceRefreshToken) {
        super(activity, callback, forceRefreshToken);
        this.activity = activity;
        this.callback = callback;
        flag = forceRefreshToken;
        // The SDK instance is created and the app registered once per handler; every later request
        // and intent goes through wxApi.
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void release() {

    }

    @Override
    public void login(Activity activity, LoginCallback callback, boolean forceRefreshToken) {
        // When WeChat is not installed nothing is sent and no callback fires.
        if (isWxInstalled(activity)) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // 130 random bits printed in base 32 give up to 26 digits (130 / 5); the value is kept
            // so the response can be matched to this request.
            authState = new BigInteger(130, new SecureRandom()).toString(32);
            req.state = authState;
            wxApi.sendReq(req);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The returned intent is handed to the SDK, which reports the authorization response
        // through onResp below.
        wxApi.handleIntent(data, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {

            }

            @Override
            public void onResp(BaseResp baseResp) {
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        // The stored state is cleared before comparing, so a second response to
                        // the same request finds null and fails; a missing or different state also
                        // fails without contacting the token endpoint.
                        String expectedState = authState;
                        authState = null;
                        if (expectedState == null || !expectedState.equals(resp.state)) {
                            callback.onFailure(new Exception("auth state mismatch"));
                        } else {
                            requestAccessToken(resp.code);
                        }
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        callback.onCancel();
                        break;
                    default:
                        callback.onFailure(new Exception(baseResp.errStr));
                        break;
                }
            }
        });
    }

    /**
     * Exchanges the one-time code for an access token; a reply lacking any of access_token,
     * expires_in, refresh_token, openid or scope makes json.get throw, which ends in onFailure.
     */
    private void requestAccessToken(String authCode) {
        String path = buildAccessTokenUrl(authCode);
        HttpLoader.postWX(path, new StringCallback() {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                parseTokenResponse((String) o, call, response);
            }

            public void parseTokenResponse(String s, Call call, Response response) {
                try {
                    JSONObject json = new JSONObject(s);
                    String accessToken = json.get("access_token").toString();
                    String expiresIn = json.get("expires_in").toString();
                    String refreshToken = json.get("refresh_token").toString();
                    String openId = json.get("openid").toString();
                    String scope = json.get("scope").toString();
                    // unionid is optional; when absent, unionId keeps its previous value, which is
                    // the empty string on a fresh handler.
                    if (json.has("unionid")) {
                        unionId = json.get("unionid").toString();
                    }
                    // The profile request is chained from here, so it only runs after a token
                    // reply that parsed fully.
                    String userinfo_path = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openId;
                    requestUserInfo(userinfo_path);
                } catch (Exception e) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Transport errors are passed to onFailure after the base callback's own handling.
                super.onError(call, response, e);
                callback.onFailure(e);
            }
        });
    }

    /**
     * Fetches the profile for the token and openid, then builds the LoginResult from openid,
     * nickname and headimgurl plus the unionId kept from the token reply; any missing key ends in
     * onFailure instead.
     */
    private void requestUserInfo(String path) {
        HttpLoader.postWX(path, new StringCallback() {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                parseUserInfoResponse((String) o, call, response);
            }

            public void parseUserInfoResponse(String s, Call call, Response response) {
                try {
                    JSONObject json = new JSONObject(s);
                    openId = json.get("openid").toString();
                    nickName = json.get("nickname").toString();
                    avatarUrl = json.get("headimgurl").toString();
                    LoginResult loginResult = new LoginResult();
                    loginResult.openId = openId;
                    loginResult.nickName = nickName;
                    // type is fixed at 2 for every result from this handler.
                    loginResult.type = 2;
                    loginResult.avatarUrl = avatarUrl;
                    loginResult.unionId = unionId;
                    callback.onSuccess(loginResult);

                } catch (Exception e) {
                    callback.onFailure(e);
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callback.onFailure(e);
            }

        });


    }


    // 创建accessToken的请求url
    private String buildAccessTokenUrl(final String authCode) {
        // Builds the token-exchange URL from the app credentials and the code WeChat returned; a
        // code X yields a URL ending in code=X&grant_type=authorization_code.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?" +
                "appid=YOUR_WECHAT_APP_ID&" +
                "secret=YOUR_WECHAT_APP_SECRET&" +
                "code=" + authCode + "&" +
                "grant_type=authorization_code";
        return url;
    }

    public boolean isWxInstalled(Context context) {
        return wxApi.isWXAppInstalled();
    }
}
