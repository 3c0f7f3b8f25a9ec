/*
 * Screen that links a third-party login result, taken from the launching intent, to an existing
 * shop-owner account. A tap on the bind control checks both text fields. It then posts one request
 * holding the third-party profile, the stored device registration id, the account, the password
 * and a tracking block. On code 200 the returned login data goes into the Zenbelia static fields
 * and into preferences, the success screen opens, and this one finishes. The back control and the
 * system back key both lead to the same confirmation dialog.
 */
package com.zenbelia.mall.feature.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SPUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.util.DialogUtils;
import com.zenbelia.mall.util.DoubleClickGuard;
import com.zenbelia.mall.util.SdCardUtil;
import com.zenbelia.mall.bean.LoginData;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.core.thirdparty.login.LoginResult;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 绑定微信
 */
public class BindWXActivity extends BaseActivity{
    @BindView(R.id.bt_back)
    Button mBtBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.tv_bind)
    TextView tv_bind;

    /**
     * Profile delivered by the third-party login. It stays null when the intent carries no such
     * extra, and then a bind tap never submits anything.
     */
    private LoginResult loginResult;
    /**
     * Raised just before the post and lowered in both callbacks, so repeated taps cannot send a
     * second request while one is pending.
     */
    private boolean submitting = false;
    /**
     * Created lazily on the first bind and reused afterwards. It reads the same "SP_XML_NAME"
     * preferences file that the response handler writes to.
     */
    private SPUtils spUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so whatever the base class does during creation
        // runs with these views already inflated.
        setContentView(R.layout.activity_bind_wx);
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            loginResult = getIntent().getParcelableExtra("LOGIN_BINDWX_LOGINRESULT");
        }
        initTitle();

    }

    @OnClick({ R.id.bt_back,R.id.tv_bind})
    public void onClick(View view) {
        // Fast repeat taps are dropped before the switch, so one burst of taps cannot open the
        // dialog twice or start two bind attempts.
        if(DoubleClickGuard.isFastDoubleClick()){
            // 过滤快速点击
            return;
        }
        switch (view.getId()) {
            case R.id.bt_back:
                showExitDialog();
                break;
            case R.id.tv_bind:// 去绑定
                submitBinding();
                break;
        }
    }

    /**
     * 校验账号和密码，然后提交绑定请求
     */
    private void submitBinding() {
        String account = et_account.getText().toString();
        String pwd = et_pwd.getText().toString();
        // The account is checked first, so an empty account stops here with its own toast even
        // when the password is also empty. Neither field is trimmed, either before the check or in
        // the request.
        if (SdCardUtil.isEmpty(account)) {
            ToastUtils.showShortToast(this,"请输入店主登录账号");
            return;
        }
        if (SdCardUtil.isEmpty(pwd)) {
            ToastUtils.showShortToast(this,"请输入店主登录密码");
            return;
        }

        // With no login result nothing happens and no message is shown.
        if(loginResult != null) {
            if (spUtils == null) {
                spUtils = new SPUtils(this, "SP_XML_NAME");
            }
            /**  点击绑定数据埋点 */
            SourceData sourceData = new SourceData("dengLu", 1, "dengLu_WeiXin_BangDingZhangHao", "dengLu");
            // isBind is passed as 1 from this only caller. The registration id is read from
            // preferences at tap time, not when the screen opens.
            bindWx(loginResult.openId, loginResult.nickName, loginResult.type, loginResult.avatarUrl,
                    loginResult.unionId, spUtils.getString("REGISTRATION_ID"), account, pwd, 1,sourceData);
        }

    }

    /**
     * 设置标题
     */
    private void initTitle() {
        mTvTitle.setText("绑定优品账号");
    }

    /**
     * 绑定微信
     *
     * @param authUserId     第三方授权id
     * @param nickName       第三方昵称
     * @param authType       第三方类型
     * @param headPic        头像url
     * @param unionId        微信的unionid
     * @param registrationId 设备registrationId
     * @param mobile         登录账号
     * @param logonPwd       登录密码
     * @param isBind         是否绑定
     * @param sourceData     点击绑定数据埋点
     */
    private void bindWx(String authUserId, String nickName, int authType, String headPic, String unionId, String registrationId,
                        String mobile, String logonPwd, int isBind, final SourceData sourceData) {
        // A call made while a request is in flight returns without any feedback.
        if(!submitting) {
            JsonObject json = new JsonObject();
            json.addProperty("authUserId", authUserId);
            json.addProperty("nickName", nickName);
            json.addProperty("authType", authType);
            json.addProperty("headPic", headPic);
            json.addProperty("unionId", unionId);
            json.addProperty("registrationId", registrationId);
            json.addProperty("mobile", mobile);
            json.addProperty("logonPwd", logonPwd);
            json.addProperty("isBind", isBind);

            // Tracking values are nested as their own object under "sourceData" rather than added
            // as top-level request fields.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("sourcePage", sourceData.getSourcePage());
            jsonObject.addProperty("sourceType", sourceData.getSourceType());
            jsonObject.addProperty("sourceEventCode", sourceData.getSourceEventCode());
            jsonObject.addProperty("currentPage", sourceData.getCurrentPage());
            json.add("sourceData", jsonObject);

            // The flag goes up only after the whole body is built, right before posting.
            submitting = true;
            HttpLoader.post("https://appserviceapi.mall.example/api/android/user/ThirdUserBind", json, true, new JsonCallback<BaseResponse<LoginData>>() {
                public void handleResponse(BaseResponse<LoginData> response, Call call, Response response2) {
                    // Cleared before the code is inspected, so a non-200 reply lets the user retry
                    // at once.
                    submitting = false;
                    if (response.code == 200) {
                        LoginData data = response.data;
                        // Session values are set in memory and written to the same four preference
                        // keys that LoginActivity.onLoginSuccess writes, so both login paths leave
                        // the same state behind.
                        Zenbelia.userId = String.valueOf(data.getUserId());
                        Zenbelia.auth = data.getAuth();
                        Zenbelia.interfaceToken = data.getInterfacetoken();
                        Zenbelia.userType = data.getUserType();
                        SPUtils spUtils = new SPUtils(BindWXActivity.this, "SP_XML_NAME");
                        spUtils.putString("USERID", String.valueOf(data.getUserId()));
                        spUtils.putString("AUTH", data.getAuth());
                        spUtils.putString("interfaceToken", data.getInterfacetoken());
                        spUtils.putInt("USERTYPE", data.getUserType());

                        // The "from" extra makes the success screen open the home screen when it
                        // closes.
                        Intent intent = new Intent(BindWXActivity.this, BindWXSuccessActivity.class);
                        intent.putExtra("from", "BindWXActivity");
                        startActivity(intent);
                        finish();
                    } else{
                        // A non-200 reply with an empty message leaves the screen silent.
                        if(!TextUtils.isEmpty(response.msg)) {
                            ToastUtils.showShortToast(BindWXActivity.this, response.msg);
                        }
                    }
                }

                @Override
                public void onSuccess(BaseResponse<LoginData> response, Call call, Response response2) {
                    // onSuccess only forwards to handleResponse, which holds all of the reply
                    // logic.
                    handleResponse(response, call, response2);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // Reset after the base error handling, so a failed network call does not leave
                    // binding blocked.
                    submitting = false;
                }
            });
        }
    }

    private void showExitDialog() {
        // The positive choice abandons binding: it opens the login screen and finishes this one.
        // The negative listener is empty, so that choice just closes the dialog and the user stays
        // on this screen.
        DialogUtils.showConfirmDialog(this, "", "登录尚未完成,是否继续绑定?", "退出登录", "继续绑定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(BindWXActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }
    /**
     * No super call is made, so back never closes this screen directly. The screen closes only
     * through the dialog's exit choice or a successful bind.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }
}
