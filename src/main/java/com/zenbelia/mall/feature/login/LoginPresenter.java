/*
 * Sends password or third-party login requests to the server and routes the outcome: a 200 reply
 * goes to the Callback, and other replies or network errors show a toast. Each login kind has its
 * own in-progress flag. The flag is set just before posting and cleared when a reply or error
 * arrives, so extra taps while a request is pending are dropped, not queued. Both request bodies
 * use the same optional nested sourceData object. A third-party reply with code 2486 also hands
 * the LoginResult to BindWXActivity and closes the login screen.
 */
package com.zenbelia.mall.feature.login;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.bean.LoginData;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.core.thirdparty.login.LoginResult;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 文 件 名: LoginPresenter
 */
public class LoginPresenter implements LoginContract.Presenter {

    /**
     * Gets the LoginData only when the server answers with code 200; failures never reach it.
     */
    private final LoginContract.Callback callback;
    // 标记密码登录操作是否正在进行中
    private boolean loginInProgress = false;
    // 标记第三方登录操作是否正在进行中
    private boolean thirdAuthInProgress = false;

    public LoginPresenter(@NonNull LoginContract.Callback callback) {
        this.callback = callback;
    }

    /**
     * 执行密码方式登录
     *
     * @param logonName      账户
     * @param password       密码
     * @param registrationId 推送注册id
     * @param sourceData        登录来源（用户行为）
     */
    @Override
    public void loginByPassword(final LoginActivity activity, String logonName, String password, String registrationId, SourceData sourceData) {
        // Drops the call while a password login is pending. The flag is separate from
        // thirdAuthInProgress, so a pending third-party login does not block this one.
        if (loginInProgress) {
            return;
        }
        JsonObject param = new JsonObject();
        param.addProperty("logonName", logonName);
        param.addProperty("password", password);
        param.addProperty("registrationId", registrationId);
        // sourceData is optional: when null the "sourceData" key is left out of the body entirely,
        // not sent as null.
        if(sourceData != null){
            JsonObject sourceDataObj = new JsonObject();
            sourceDataObj.addProperty("sourcePage", sourceData.getSourcePage());
            sourceDataObj.addProperty("sourceType", sourceData.getSourceType());
            sourceDataObj.addProperty("sourceEventCode", sourceData.getSourceEventCode());
            sourceDataObj.addProperty("currentPage", sourceData.getCurrentPage());
            param.add("sourceData", sourceDataObj);
        }
        // Set only after the body is built and right before posting; both the reply path and
        // onError clear it.
        loginInProgress = true;

        HttpLoader.post("https://appserviceapi.mall.example/api/android/user/userlogin", param, true, new JsonCallback<BaseResponse<LoginData>>() {
            @Override
            public void onSuccess(BaseResponse<LoginData> o, Call call, Response response) {
                handleResponse(o, call, response);
            }

            // Clears the flag first so that any reply lets the user try again. Code 200 passes
            // data.data on; any other code shows the server message only if it is non-empty, so an
            // empty message fails silently.
            public void handleResponse(BaseResponse<LoginData> data, Call call, Response response) {
                loginInProgress = false;
                if (data.code == 200) {
                    callback.onLoginSuccess(data.data);
                } else {
                    if (!TextUtils.isEmpty(data.msg)) {
                        ToastUtils.showShortToast(activity, data.msg);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The base JsonCallback error handling runs first; then the flag is reset and a
                // generic network-error toast is shown.
                super.onError(call, response, e);
                loginInProgress = false;
                ToastUtils.showShortToast(activity, "网络异常,请稍后重试");
            }
        });
    }

    /**
     * Required by Task but empty; all work starts from the two login methods.
     */
    @Override
    public void execute() {

    }

    /**
     * 执行第三方登录
     *
     * @param loginResult    第三方登录结果
     * @param registrationId 推送注册id
     * @param sourceData        登录来源（用户行为）
     */
    @Override
    public void loginByThirdParty(final LoginActivity activity, final LoginResult loginResult, String registrationId, SourceData sourceData) {
        if(thirdAuthInProgress){
            return;
        }
        JsonObject param = new JsonObject();
        // Maps LoginResult fields to the server's keys: openId goes as authUserId, type as
        // authType and avatarUrl as headPic.
        param.addProperty("authUserId", loginResult.openId);
        param.addProperty("nickName", loginResult.nickName);
        param.addProperty("authType", loginResult.type);
        param.addProperty("headPic", loginResult.avatarUrl);
        param.addProperty("unionId", loginResult.unionId);
        param.addProperty("registrationId", registrationId);
        if(sourceData != null){
            JsonObject sourceDataObj = new JsonObject();
            sourceDataObj.addProperty("sourcePage", sourceData.getSourcePage());
            sourceDataObj.addProperty("sourceType", sourceData.getSourceType());
            sourceDataObj.addProperty("sourceEventCode", sourceData.getSourceEventCode());
            sourceDataObj.addProperty("currentPage", sourceData.getCurrentPage());
            param.add("sourceData", sourceDataObj);
        }
        thirdAuthInProgress = true;
        HttpLoader.post("https://appserviceapi.mall.example/api/android/user/thirdUserAuth", param, true, new JsonCallback<BaseResponse<LoginData>>() {
            @Override
            public void onSuccess(BaseResponse<LoginData> o, Call call, Response response) {
                handleResponse(o, call, response);
            }

            public void handleResponse(BaseResponse<LoginData> data, Call call, Response response) {
                thirdAuthInProgress = false;
                if (data.code == 200) {
                    callback.onLoginSuccess(data.data);
                } else {
                    if (!TextUtils.isEmpty(data.msg)) {
                        ToastUtils.showShortToast(activity, data.msg);
                    }
                    // The server message is toasted first. Code 2486 then also opens
                    // BindWXActivity with loginResult under "LOGIN_BINDWX_LOGINRESULT" and
                    // finishes this activity; loginResult is final so this callback can capture
                    // it.
                    if (data.code == 2486) {
                        Intent intent = new Intent(activity, BindWXActivity.class);
                        intent.putExtra("LOGIN_BINDWX_LOGINRESULT",loginResult);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Same as the password path: the flag is reset so a later third-party attempt is
                // not ignored.
                thirdAuthInProgress = false;
                ToastUtils.showShortToast(activity, "网络异常,请稍后重试");
            }
        });
    }
}
