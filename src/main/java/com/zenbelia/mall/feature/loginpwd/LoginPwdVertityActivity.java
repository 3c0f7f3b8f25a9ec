/*
 * Runs the first step of recovering a forgotten login password: the user enters a phone number,
 * requests an SMS code, then submits that code for checking. A tap on tv_find goes through
 * fetchSmsCode to sendSmsCode. When a send succeeds, a 60-second ResendTimer starts; it blocks new
 * requests through the shared canRequestCode flag and rewrites tv_find each second. A tap on
 * tv_sure goes through verifySmsCode to checkSmsCode, which on a 200 reply opens
 * FindLoginPwdActivity with the phone and code. The number sent for checking is the one captured
 * at the last code request, and this screen closes once that next screen returns result 100.
 */
package com.zenbelia.mall.feature.loginpwd;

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

import com.blankj.utilcode.utils.SPUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.util.DoubleClickGuard;
import com.zenbelia.mall.util.SdCardUtil;
import com.zenbelia.mall.bean.FindLoginPwdVertity;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * des:登录密码验证验证手机号码和短信码
 */
public class LoginPwdVertityActivity extends BaseActivity {

    /**
     * Number captured when a code is requested. checkSmsCode sends this value, not whatever
     * et_phone holds at confirm time, and it stays null until fetchSmsCode has read the field.
     */
    private String phone;

    @BindView(R.id.bt_back)
    Button mBtBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_find)
    TextView tv_find;
    @BindView(R.id.et_security_code)
    TextView et_security_code;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    /**
     * Tracking data sent with both requests. Its event code is overwritten before each call so the
     * server can tell the code button from the confirm button.
     */
    private SourceData sourceData;
    /**
     * Gate for new code requests. It is cleared only after the server accepts a send and set again
     * when ResendTimer finishes, so a failed send leaves the button usable.
     */
    private boolean canRequestCode = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_pwd_vertity);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        mTvTitle.setText("找回密码");
        sourceData = new SourceData();
        sourceData.setSourcePage("zhaoHuiMiMaYanZhengMa");
        sourceData.setSourceType(1);
        sourceData.setCurrentPage("zhaoHuiMiMaYanZhengMa");
    }

    @OnClick({R.id.bt_back,R.id.tv_find,R.id.tv_sure})
    public void onClick(View v){
        // Taps that DoubleClickGuard reports as too fast are dropped entirely.
        if(!DoubleClickGuard.isFastDoubleClick()){
            switch (v.getId()){
                case R.id.bt_back:
                    finish();
                    break;
                case R.id.tv_find:
                    // While the countdown runs, taps on tv_find do nothing.
                    if(canRequestCode){
                        fetchSmsCode();
                    }
                    break;
                case R.id.tv_sure:
                    verifySmsCode();
                    break;
            }
        }
    }

    /**
     * 获取短信验证码
     */
    public void fetchSmsCode(){
        phone = et_phone.getText().toString();
        // An empty number only shows a toast; no request is sent and canRequestCode is untouched.
        if(SdCardUtil.isEmpty(phone)){
            ToastUtils.showShortToast(this,"请输入手机号");
        }else {
            sourceData.setSourceEventCode("zhaoHuiMiMaYanZhengMa_YanZhengMaAnNiu");
            sendSmsCode(phone,sourceData);
        }
    }

    /**
     * Builds a body holding the mobile number and a nested sourceData object with four tracking
     * fields, posts it, and hands the parsed reply to handleSendResult.
     */
    public void sendSmsCode(final String mobile,SourceData sourceData){
        JsonObject params = new JsonObject();
        params.addProperty("mobile",mobile);
        JsonObject params_sourceData = new JsonObject();
        params_sourceData.addProperty("sourcePage",sourceData.getSourcePage());
        params_sourceData.addProperty("sourceType",sourceData.getSourceType());
        params_sourceData.addProperty("sourceEventCode",sourceData.getSourceEventCode());
        params_sourceData.addProperty("currentPage",sourceData.getCurrentPage());
        params.add("sourceData",params_sourceData);

        HttpLoader.post("https://api.shop.example/api/android/user/sentFindPwdSms",params,true, new JsonCallback<BaseResponse<FindLoginPwdVertity>>() {
            @Override
            public void onSuccess(BaseResponse<FindLoginPwdVertity> obj, Call call, Response response) {
                handleSendResult(obj,call,response);
            }

            public void handleSendResult(BaseResponse<FindLoginPwdVertity> baseResponse,Call call, Response response){

                // Only a 200 reply switches tv_find into its gray waiting state and starts the
                // countdown; any other code leaves the button active.
                if(baseResponse.code == 200){
                    tv_find.setText("60后重发");
                    canRequestCode = false;
                    tv_find.setTextColor(Color.parseColor("#666666"));
                    tv_find.setBackgroundResource(R.drawable.shape_stroke_gray);
                    // Cancels any timer still running so two countdowns never write to tv_find at
                    // once.
                    if(resendTimer != null){
                        resendTimer.cancel();
                    }
                    // Runs 60000 ms in total with a tick every 1000 ms, matching the 60 shown in
                    // the label just set.
                    resendTimer = new ResendTimer(60000,1000);
                    resendTimer.start();
                    // A non-empty token from the reply is stored both in Zenbelia.interfaceToken
                    // and in the SP_XML_NAME preferences under interfaceToken.
                    String interfacetoken = baseResponse.data.getInterfacetoken();
                    if(!TextUtils.isEmpty(interfacetoken)){
                         /*********  给接口token赋值     **********/
                        Zenbelia.interfaceToken = interfacetoken;
                        new SPUtils(LoginPwdVertityActivity.this, "SP_XML_NAME").putString("interfaceToken",interfacetoken);
                    }
                }

                // The server message is shown whatever the code, so success and failure both
                // surface its text.
                if(!TextUtils.isEmpty(baseResponse.msg)){
                    ToastUtils.showShortToast(LoginPwdVertityActivity.this,baseResponse.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Network or parse failures show a generic toast. canRequestCode stays true, so
                // the user can tap again.
                super.onError(call, response, e);
                ToastUtils.showShortToast(LoginPwdVertityActivity.this,"网络异常,请稍后重试");
            }
        });
    }

    /**
     * 校验短信验证码
     */

    private void verifySmsCode(){
        String code = et_security_code.getText().toString();
        // An empty code stops here with a toast and no request.
        if(SdCardUtil.isEmpty(code)){
            ToastUtils.showShortToast(this,"验证码不能为空");
        }else {
            sourceData.setSourceEventCode("zhaoHuiMiMaYanZhengMa_QueDing");
            checkSmsCode(phone,code,sourceData);
        }
    }

    /**
     * Uses the same body shape as sendSmsCode plus vcode. With the raw JsonCallback the reply
     * arrives as Object and is cast to BaseResponse before handling.
     */
    public void checkSmsCode(final String mobile,final String vcode, SourceData sourceData){
        JsonObject params = new JsonObject();
        params.addProperty("mobile",mobile);
        params.addProperty("vcode",vcode);
        JsonObject params_sourceData = new JsonObject();
        params_sourceData.addProperty("sourcePage",sourceData.getSourcePage());
        params_sourceData.addProperty("sourceType",sourceData.getSourceType());
        params_sourceData.addProperty("sourceEventCode",sourceData.getSourceEventCode());
        params_sourceData.addProperty("currentPage",sourceData.getCurrentPage());
        params.add("sourceData",params_sourceData);

        HttpLoader.post("https://api.shop.example/api/android/user/checkFindPwdSms",params,true, new JsonCallback() {
            @Override
            public void onSuccess(Object obj, Call call, Response response) {
                BaseResponse<Object> baseResponse = (BaseResponse<Object>)obj;
                handleCheckResult(baseResponse,call,response);
            }

            public void handleCheckResult(BaseResponse<Object> baseResponse,Call call, Response response){

                // On 200 the next screen opens. On any other code the message, if any, is shown
                // and the user stays here to retry.
                if(baseResponse.code == 200){
                    goToFindPwd(mobile,vcode);
                }else if(!TextUtils.isEmpty(baseResponse.msg)){
                    ToastUtils.showShortToast(LoginPwdVertityActivity.this,baseResponse.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShortToast(LoginPwdVertityActivity.this,"网络异常,请稍后重试");
            }
        });
    }


    /**
     * Passes the checked number and code to the reset screen under request code 100.
     */
    private void goToFindPwd(String mobile,String vcode){
        Intent intent = new Intent(this,FindLoginPwdActivity.class);
        intent.putExtra("FIND_LOGIN_PWD_MOBILE",mobile);
        intent.putExtra("FIND_LOGIN_PWD_VCODE",vcode);
        startActivityForResult(intent,100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request code and result code must be 100; any other result, such as the user
        // backing out, keeps this screen open.
        if(requestCode == 100 && resultCode == 100){
            finish();
        }
    }

    ResendTimer resendTimer;
    /**
     * Drives the resend label. Each tick writes the remaining whole seconds, and finishing
     * restores the orange button and reopens requests.
     */
    class ResendTimer extends CountDownTimer{

        /**
         * Unit sizes for splitting the remaining time. With a 60-second timer the day and hour
         * parts are zero, and the minute part is zero for any value under 60000.
         */
        int millisPerSecond = 1000;
        int millisPerMinute = millisPerSecond * 60;
        int millisPerHour = millisPerMinute * 60;
        int millisPerDay = millisPerHour * 24;


        /**
         * @param millisInFuture 总共的毫秒数
         * @param countDownInterval 每次减少的间隔
         */
        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            long days = millisUntilFinished / (millisPerDay);
            long hours = (millisUntilFinished - days * millisPerDay) / (millisPerHour);
            long minutes = (millisUntilFinished - days * millisPerDay - hours * millisPerHour) / (millisPerMinute);
            // Integer division truncates, so 4999 ms left gives seconds = 4 and the label reads
            // 04后重发, while 59000 ms gives 59后重发.
            long seconds = (millisUntilFinished - days * millisPerDay - hours * millisPerHour - minutes * millisPerMinute) / (millisPerSecond);

            // Pads single-digit seconds with a leading zero.
            String secondString = (String) ((seconds<10)?("0"+seconds):(seconds+""));
            tv_find.setText(String.valueOf(secondString+"后重发"));
        }

        @Override
        public void onFinish() {
            // Reopens requests and puts back the label, text color and orange stroke background.
            canRequestCode = true;
            tv_find.setText("获取验证码");
            tv_find.setTextColor(Color.parseColor("#fd7e00"));
            tv_find.setBackgroundResource(R.drawable.shape_stroke_yellow);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so the timer no longer writes to tv_find after the activity is
        // destroyed.
        if(resendTimer!=null){
            resendTimer.cancel();
        }
    }
}
