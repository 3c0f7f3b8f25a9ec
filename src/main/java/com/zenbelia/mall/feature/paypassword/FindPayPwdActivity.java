/*
 * Second step of resetting the pay password: takes the verification code passed as
 * FIND_PAY_PWD_VCODE, checks the two typed passwords, and posts the code and password with
 * checkType 2. On a 200 reply it sets result code 100 and finishes, which
 * FindPayPwdFirstStepActivity's onActivityResult uses to close itself as well. Server messages and
 * network errors are shown as short toasts.
 */
package com.zenbelia.mall.feature.paypassword;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.util.DoubleClickGuard;
import com.zenbelia.mall.util.SdCardUtil;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

public class FindPayPwdActivity extends BaseActivity {
    @BindView(R.id.bt_back)
    Button mBtBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_new_pwd)
    EditText et_new_pwd;
    @BindView(R.id.et_new_pwd_again)
    EditText et_new_pwd_again;
    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * Null when the launching intent lacks the extra; it is sent as is.
     */
    private String verifyCode;//验证码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_pay_pwd);
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            verifyCode = getIntent().getStringExtra("FIND_PAY_PWD_VCODE");
        }
        initTitle();
    }

    private void initTitle() {
        mTvTitle.setText("重置支付密码");
    }

    @OnClick({R.id.bt_back, R.id.tv_save})
    public void onClick(View view) {
        // When the guard reports a fast repeat click, the click is ignored before reaching the
        // switch.
        if(DoubleClickGuard.isFastDoubleClick()){
            return;
        }
        switch (view.getId()) {

            case R.id.tv_save:
                submitNewPassword();
                break;
            case R.id.bt_back:
                finish();
                break;
        }
    }

    private void submitNewPassword() {
        String newPwd = et_new_pwd.getText().toString();
        // Checks in order: a non-empty password, then an exact match with the second field; each
        // failure shows a toast and returns without a request.
        if (SdCardUtil.isEmpty(newPwd)) {
            ToastUtils.showShortToast(this, "请输入支付密码");
            return;
        }
        String newPwdAgain = et_new_pwd_again.getText().toString();
        if (!newPwd.equals(newPwdAgain)) {
            ToastUtils.showShortToast(this, "两次输入的密码不一致，请重新输入");
            return;
        }

        resetPayPassword(verifyCode, newPwd, new SourceData("11", 2, "111", "111"));
    }

    /**
     * 重置支付密码
     */
    public void resetPayPassword(String vcode, String newPwd, SourceData sourceData) {
        // Starts from HttpLoader's base parameters built from sourceData and adds the code, the
        // password and checkType 2; FindPayPwdFirstStepActivity posts to the same endpoint with
        // checkType 1 to check the code alone.
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(sourceData);
        jsonObject.addProperty("vcode", vcode);
        jsonObject.addProperty("pwd", newPwd);
        jsonObject.addProperty("checkType", 2);
        HttpLoader.post("https://appserviceapi.shop.example/api/android/user/CheckCodeAndUpdatePayPwd", jsonObject, true, new JsonCallback() {
            @Override
            public void onSuccess(Object body, Call call, Response response) {
                handleResponse((BaseResponse<Object>) body, call, response);
            }

            /**
             * 处理返回解析信息
             * @param backstring
             * @param call
             * @param response
             */
            public void handleResponse(BaseResponse<Object> backstring, Call call, Response response) {
                // Any non-empty server message is shown whatever the code; only code 200 completes
                // the flow.
                if (!TextUtils.isEmpty(backstring.msg)) {
                    ToastUtils.showShortToast(FindPayPwdActivity.this, backstring.msg);
                }
                if (backstring.code == 200) {
                    Intent intent = new Intent(FindPayPwdActivity.this, FindPayPwdFirstStepActivity.class);
                    // Result code 100 together with request code 100 is what the first step checks
                    // before finishing; the intent carries no extras.
                    setResult(100, intent);
                    finish();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Only a toast is added after the base handling; the page stays open for another
                // try.
                super.onError(call, response, e);
                ToastUtils.showShortToast(FindPayPwdActivity.this, "网络异常,请稍后重试");
            }
        });
    }
}
