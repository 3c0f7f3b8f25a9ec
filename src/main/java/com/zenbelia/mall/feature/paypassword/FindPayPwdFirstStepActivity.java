/*
 * First step of resetting the pay password: shows the mobile passed as FIND_PAY_PWD_MOBILE,
 * requests an SMS code, and checks the typed code with the server. The resend control is locked by
 * canResend while ResendTimer counts down 60 seconds, and unlocked in its onFinish. A 200 reply to
 * the check opens FindPayPwdActivity for a result with the code; when it returns result 100 for
 * request 100 this page finishes too. onDestroy cancels the timer.
 */
package com.zenbelia.mall.feature.paypassword;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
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

public class FindPayPwdFirstStepActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    Button mBtBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_find)
    TextView tv_find;
    @BindView(R.id.et_security_code)
    EditText et_security_code;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    /**
     * At most one timer runs: a new countdown cancels the old one, and onDestroy cancels the last.
     */
    ResendTimer resendTimer;

    private String mobile;//上个页面的传递过来的手机号

    /**
     * False from the start of a countdown until ResendTimer.onFinish; resend clicks are ignored
     * while false.
     */
    private boolean canResend = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_pay_pwd_first_step);
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mobile = getIntent().getStringExtra("FIND_PAY_PWD_MOBILE");
        }
        initViews();
    }

    private void initViews() {
        mTvTitle.setText("忘记支付密码");
        // If the extra is absent the phone text keeps its layout value.
        if (mobile != null) {
            tv_phone.setText(mobile);
        }
    }

    @OnClick({R.id.bt_back, R.id.tv_find, R.id.tv_sure})
    public void onClick(View view) {
        // A click the guard reports as a fast repeat is ignored before any branch runs.
        if (DoubleClickGuard.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {

            case R.id.tv_find:
                // A click during the countdown does nothing, so this control sends at most one SMS
                // request per 60 seconds.
                if (canResend) {
                    startCountdownAndSendSms();
                }
                break;
            case R.id.tv_sure:
                //验证是否正确的验证码
                submitCode();
                break;
            case R.id.bt_back:
                finish();
                break;
        }
    }

    /**
     * 60s 重发按钮
     */
    public void startCountdownAndSendSms() {
        // The control is locked and grayed before the request, so it stays locked even if sending
        // fails; only the timer's onFinish unlocks it.
        tv_find.setText("60后重发");
        canResend = false;
        tv_find.setTextColor(Color.parseColor("#666666"));
        tv_find.setBackgroundResource(R.drawable.shape_stroke_gray);
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        // 60 * 1000 ms in total with a tick every 1000 ms.
        resendTimer = new ResendTimer(60 * 1000, 1 * 1000);//60s
        resendTimer.start();

        sendSms(new SourceData("11", 2, "333", "222"));
    }

    /**
     * 发送验证码
     */
    public void sendSms(SourceData sourceData) {
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(sourceData);
        // sendType 19 is added to the base parameters; the reply only yields a toast of any server
        // message.
        jsonObject.addProperty("sendType", 19);
        HttpLoader.post("https://appserviceapi.shop.example/api/android/user/SendSMS", jsonObject, true, new JsonCallback() {
            @Override
            public void onSuccess(Object body, Call call, Response response) {
                handleSendResult((BaseResponse<Object>) body, call, response);
            }

            /**
             * 处理返回解析信息
             * @param backstring
             * @param call
             * @param response
             */
            public void handleSendResult(BaseResponse<Object> backstring, Call call, Response response) {
                if (!TextUtils.isEmpty(backstring.msg)) {
                    ToastUtils.showShortToast(FindPayPwdFirstStepActivity.this, backstring.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShortToast(FindPayPwdFirstStepActivity.this, "网络异常,请稍后重试");
            }
        });
    }


    /**
     * 提交验证码到服务器端
     */
    private void submitCode() {
        String code = et_security_code.getText().toString();
        // An empty code shows a toast and stops without a request.
        if (SdCardUtil.isEmpty(code)) {
            ToastUtils.showShortToast(this, "验证码不能为空");
            return;
        }
        checkVerifyCode(code, new SourceData("11", 2, "111", "111"));
    }

    /**
     * 验证验证码与手机是否匹配
     */
    public void checkVerifyCode(final String code, SourceData sourceData) {
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(sourceData);
        // checkType 1 asks the server to check the code alone; FindPayPwdActivity later posts the
        // same code to the same endpoint with checkType 2 and the new password.
        jsonObject.addProperty("vcode", code);
        jsonObject.addProperty("checkType", 1);
        HttpLoader.post("https://appserviceapi.shop.example/api/android/user/CheckCodeAndUpdatePayPwd", jsonObject, true, new JsonCallback() {
            @Override
            public void onSuccess(Object body, Call call, Response response) {
                handleCheckResult((BaseResponse<Object>) body, call, response);
            }

            /**
             * 处理返回解析信息
             * @param backstring
             * @param call
             * @param response
             */
            public void handleCheckResult(BaseResponse<Object> backstring, Call call, Response response) {
                if (!TextUtils.isEmpty(backstring.msg)) {
                    ToastUtils.showShortToast(FindPayPwdFirstStepActivity.this, backstring.msg);
                }
                // Only code 200 moves on, passing the typed code, which the callback can reach
                // because the parameter is final.
                if (backstring.code == 200) {
                    openResetPage(code);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShortToast(FindPayPwdFirstStepActivity.this, "网络异常,请稍后重试");
            }
        });
    }

    private void openResetPage(String verifyCode) {
        Intent intent = new Intent(FindPayPwdFirstStepActivity.this, FindPayPwdActivity.class);
        intent.putExtra("FIND_PAY_PWD_VCODE", verifyCode);
        // Request code 100 pairs with the check in onActivityResult.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FindPayPwdActivity sets result 100 only after a successful reset; leaving it any other
        // way gives a different result code, so this page stays open.
        if (requestCode == 100 && resultCode == 100) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer update tv_find after the activity is
        // gone.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
    }

    /**
     * Non-static inner class, so its callbacks can set tv_find and canResend directly.
     */
    class ResendTimer extends CountDownTimer {
        /**
         * Unit sizes in ms: 1000, 60000, 3,600,000 and 86,400,000, all within int range.
         */
        int msPerSecond = 1000;
        int msPerMinute = msPerSecond * 60;
        int msPerHour = msPerMinute * 60;
        int msPerDay = msPerHour * 24;

        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining time into days, hours, minutes and seconds and shows only the
            // seconds, padded to two digits: 8500 ms gives day, hour and minute 0 and second 8,
            // shown as "08".
            long day = millisUntilFinished / msPerDay;
            long hour = (millisUntilFinished - day * msPerDay) / msPerHour;
            long minute = (millisUntilFinished - day * msPerDay - hour * msPerHour) / msPerMinute;
            long second = (millisUntilFinished - day * msPerDay - hour * msPerHour - minute * msPerMinute) / msPerSecond;

            String str = "";
            if (second < 10) {
                str = str + "0" + second;
            } else {
                str = str + second;
            }

            tv_find.setText(String.valueOf(str + "后重发"));

        }

        @Override
        public void onFinish() {
            // Unlocks the resend click and restores the original text and colors.
            canResend = true;
            tv_find.setText("获取验证码");
            tv_find.setTextColor(Color.parseColor("#fd7e00"));
            tv_find.setBackgroundResource(R.drawable.shape_stroke_yellow);
        }
    }


}
