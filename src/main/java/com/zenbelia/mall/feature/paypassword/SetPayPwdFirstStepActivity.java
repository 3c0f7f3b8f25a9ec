/*
 * First step of setting a pay password: sends an SMS code, checks the code the user types, and on
 * success opens SetPayPwdActivity with that code. canResend locks the resend button while a
 * 60-second SendCodeTimer runs, and the timer's onFinish unlocks it. checkSmsCode passes the
 * server's need-old-password flag and the typed code to navigateToSetPwd. onActivityResult closes
 * this screen when the second step reports success with result 100. onDestroy cancels any running
 * timer so its ticks stop writing to the views.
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
import com.zenbelia.mall.bean.CheckPayPwdSms;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

public class SetPayPwdFirstStepActivity extends BaseActivity {


    @BindView(R.id.tv_phone)
    TextView tv_phone;//手机号
    @BindView(R.id.tv_find)
    TextView tv_find;//重新获取
    @BindView(R.id.et_security_code)
    EditText et_security_code;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.bt_back)
    Button mBtBack;//返回

    /**
     * False from the moment a send starts until the countdown finishes; taps on tv_find are
     * ignored while it is false.
     */
    private boolean canResend = true;
    /**
     * Holds at most one timer, because a new send cancels the previous one before replacing it.
     */
    SendCodeTimer countDownTimer ;

    /**
     * Phone number from the launching Intent, used only for display; none of the requests here
     * send it.
     */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_pay_pwd_first_step);
        super.onCreate(savedInstanceState);
        if(getIntent()!=null){
            mobile = getIntent().getStringExtra("SET_PAY_PWD_MOBILE");
        }
        initViews();
    }


    private void initViews() {
        mTvTitle.setText("设置支付密码");
        // When no number was passed, the layout's own text stays in place.
        if(mobile!=null){
            tv_phone.setText(mobile);
        }
    }

    @OnClick({R.id.tv_find, R.id.tv_sure, R.id.bt_back})
    public void onClick(View view) {
        if(DoubleClickGuard.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.tv_find:
                if (canResend) {
                    startCountdownAndSendSms();
                }
                break;
            case R.id.tv_sure:
                verifyCode();
                break;
        }
    }

    public void startCountdownAndSendSms(){
        // Starting label, replaced by the live count on the timer's ticks.
        tv_find.setText("60后重发");
        // The button is locked before the request goes out, so a second tap during the network
        // call cannot start another send.
        canResend=false;
        tv_find.setTextColor(Color.parseColor("#666666"));
        tv_find.setBackgroundResource(R.drawable.shape_stroke_gray);
        // Cancelling first ensures no older timer keeps writing to tv_find alongside the new one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 60 000 ms in total, with a tick every 1000 ms.
        countDownTimer = new SendCodeTimer(60 * 1000, 1000);
        countDownTimer.start();

        SourceData sourceData = new SourceData("11",2,"333","222");
        // The countdown is already running whatever the SMS request returns. A failure only shows
        // a toast, and the button stays locked until the timer ends.
        requestSmsCode(sourceData);
    }

    public void requestSmsCode(SourceData sourceData){
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(sourceData);
        HttpLoader.post("https://appserviceapi.shop.example/api/android/user/sentUpdatePayPwdSms", jsonObject, true,new JsonCallback() {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                handleSendResult((BaseResponse)o,call,response);
            }

            public void handleSendResult(BaseResponse<Object> response,Call call, Response response1){
                // Only the server message is shown; the reply code is not checked here.
                if(!TextUtils.isEmpty(response.msg))
                    ToastUtils.showShortToast(SetPayPwdFirstStepActivity.this,response.msg);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShortToast(SetPayPwdFirstStepActivity.this,"网络异常,请稍后重试");
            }
        });
    }

    private void verifyCode(){
        String code = et_security_code.getText().toString();
        // An empty code is rejected on the device before any request is made.
        if (SdCardUtil.isEmpty(code)) {
            ToastUtils.showShortToast(this, "验证码不能为空");
            return;
        }
        SourceData sourceData = new SourceData("11",2,"111","111");
        checkSmsCode(code,sourceData);
    }

    public void checkSmsCode(String code,SourceData sourceData){
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(sourceData);
        jsonObject.addProperty("vcode", code);
        HttpLoader.post("https://appserviceapi.shop.example/api/android/user/checkUpdatePayPwdSms", jsonObject, true,new JsonCallback<BaseResponse<CheckPayPwdSms>>() {
            @Override
            public void onSuccess(BaseResponse<CheckPayPwdSms> o, Call call, Response response) {
                handleCheckResult(o,call,response);
            }

            public void handleCheckResult(BaseResponse<CheckPayPwdSms> response,Call call, Response response1){
                // On 200, getIsNeedInputOldPwd decides whether the next screen asks for the old
                // password. On any other code the server message is shown if there is one.
                if(response.code==200){
                    // code is the value this method was called with, the one the server just
                    // accepted, and it is passed on as vcode for the update.
                    navigateToSetPwd(response.data.getIsNeedInputOldPwd(),code);
                }else  if(!TextUtils.isEmpty(response.msg)){
                    ToastUtils.showShortToast(SetPayPwdFirstStepActivity.this,response.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShortToast(SetPayPwdFirstStepActivity.this,"网络异常,请稍后重试");
            }
        });
    }

    /**
     * Request code 100 pairs with the check in onActivityResult.
     */
    private void navigateToSetPwd(int needOldPwd,String vcode){
        Intent intent = new Intent(this,SetPayPwdActivity.class);
        intent.putExtra("SET_PAY_PWD_IS_NEED_OLD_PWD" , needOldPwd);
        intent.putExtra("SET_PAY_PWD_VCODE" , vcode);
        startActivityForResult(intent,100);
    }

    //支付密码设置成功返回后关闭本页
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 100. SetPayPwdActivity sets result 100 only after a 200 reply, so
        // backing out of it leaves this screen open.
        if(requestCode==100&&resultCode==100){
            finish();
        }
    }

    class SendCodeTimer extends CountDownTimer {

        /**
         * Milliseconds per unit, used by onTick to split the remaining time.
         */
        int msPerSecond = 1000;
        int msPerMinute = msPerSecond * 60;
        int msPerHour = 60 * msPerMinute;
        int msPerDay = 24 * msPerHour;

        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining milliseconds into days, hours, minutes and seconds by taking
            // off the larger units first, and only the seconds part is shown. For 45300 ms, day,
            // hour and minute are 0 and second is 45300 / 1000 = 45.
            long day = millisUntilFinished / msPerDay;
            long hour = (millisUntilFinished - day * msPerDay) / msPerHour;
            long minute = (millisUntilFinished - day * msPerDay - hour
                    * msPerHour) / msPerMinute;
            long second = (millisUntilFinished - day * msPerDay - hour
                    * msPerHour - minute * msPerMinute)
                    / msPerSecond;
            // Single digits are padded to two, so 5200 ms shows "05" and 45300 ms shows "45".
            String info = second < 10 ? "0" + second : "" + second;
            tv_find.setText(info+"后重发");
        }

        @Override
        public void onFinish() {
            // Unlocks resending and restores the label and the active colour and background.
            canResend=true;
            tv_find.setText("获取验证码");
            tv_find.setTextColor(Color.parseColor("#fd7e00"));
            tv_find.setBackgroundResource(R.drawable.shape_stroke_yellow);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown stops any later tick or onFinish from running against this
        // closed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
