/*
 * Lets a shop owner bind or change the Alipay account used for cash-out. On create it tags the
 * incoming SourceData with a current page and posts GetShopUserInfo to prefill the name, existing
 * account and phone hint. The fetch button starts a 60-second SmsCountDownTimer and posts SendSMS,
 * while canSendCode blocks repeat requests until the timer finishes. Save checks both inputs and
 * posts BindCashOutPayBank, using submitting to block parallel posts; a 200 reply closes the
 * screen.
 */
package com.zenbelia.mall.feature.store.alipay;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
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
import com.zenbelia.mall.util.SdCardUtil;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.bean.UserInfo;
import com.zenbelia.mall.bean.UserInfoData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

public class BindAliPayActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    Button btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_bind_alipay_account)
    EditText etAccount;
    @BindView(R.id.tv_bind_alipay_account_name)
    TextView tvAccountName;
    @BindView(R.id.et_bind_alipay_account_phone)
    EditText etAccountPhone;
    @BindView(R.id.btn_bind_alipay_phone_fetch)
    TextView btnPhoneFetch;
    @BindView(R.id.tv_bind_phone)
    TextView tv_bind_phone;
    @BindView(R.id.tv_save)
    TextView tv_save;
    /**
     * True from the moment a bind request is posted until either callback runs; bindAliPay returns
     * early while it is set.
     */
    private boolean submitting = false;
    /**
     * Cleared when the countdown starts and set again only in SmsCountDownTimer.onFinish, so the
     * fetch button is ignored for the whole countdown.
     */
    private boolean canSendCode = true;
    private SourceData sourceData=new SourceData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before the base onCreate, so views exist by the time it runs; initData
        // below reads bound view fields and must come after both.
        setContentView(R.layout.activity_bind_alipay);
        super.onCreate(savedInstanceState);

        if (getIntent()!=null){
            // If the extra is absent this replaces the default instance with null, and
            // loadUserInfo receives null; the current page is tagged only when an object arrived.
            sourceData = getIntent().getParcelableExtra("sourceData");
            if (sourceData!=null){
                sourceData.setCurrentPage("bangDingTiXian");

            }
        }

        initData();
    }

    private void initData() {
        tvTitle.setText(R.string.bind_alipay_title);
        loadUserInfo(sourceData);
    }



    @OnClick({R.id.tv_save, R.id.bt_back,R.id.btn_bind_alipay_phone_fetch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                submitAlipayAccount();
                break;
            case R.id.bt_back:
                finish();
                break;
            case R.id.btn_bind_alipay_phone_fetch:
                if (canSendCode) {
                    startCountdownAndSendSms();
                }

                break;
            default:
                break;
        }
    }

    private void loadUserInfo(SourceData sourceData) {
        // The Alipay account field is filled only when the server holds a non-empty one, so an
        // empty stored account leaves the field as it is; non-200 replies show the server message
        // if there is one.
        HttpLoader.post("https://api.shop.example/api/android/user/GetShopUserInfo", HttpLoader.getBaseHttpParams(sourceData), true, new JsonCallback<BaseResponse<UserInfoData>>() {
            @Override
            public void onSuccess(BaseResponse<UserInfoData> response, Call call, Response response1) {
                if (response.code == 200) {
                    UserInfo userInfo = response.data.getUserInfo();
                    if (userInfo != null) {
                        tvAccountName.setText(String.valueOf(userInfo.getTrueName()));
                        if (!TextUtils.isEmpty(userInfo.getAlipayAccount())) {
                            etAccount.setText(String.valueOf(userInfo.getAlipayAccount()));
                        }
                        tv_bind_phone.setText(String.valueOf("绑定或修改提现账户需验证店主手机号"+userInfo.getMobile()));
                    }
                } else {
                    if (!TextUtils.isEmpty(response.msg)) {
                        ToastUtils.showShortToast(BindAliPayActivity.this, response.msg);
                    }
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShortToast(BindAliPayActivity.this, "网络异常,请稍后重试");
            }
        });
    }

    //绑定或修改支付宝
    public void submitAlipayAccount() {
        // Account is checked before the code, so with both empty only the account toast appears
        // and nothing is posted.
        final String account = etAccount.getText().toString();
        if (SdCardUtil.isEmpty(account)) {
            ToastUtils.showShortToast(this, "支付宝账号不能为空");
            return;
        }
        final String code = etAccountPhone.getText().toString();
        if (SdCardUtil.isEmpty(code)) {
            ToastUtils.showShortToast(this, "请输入验证码");
            return;
        }
        // Posts with a fresh SourceData built here, not the one from the intent.
        bindAliPay(account, code,new SourceData("bangDingTiXian",1,"bangDingTiXian_ZhiFuBao","bangDingTiXian"));
    }

    //绑定或修改支付宝，银行卡字段留空
    public void bindAliPay(String alipayAccount, String smsCode,SourceData sourceData) {
        if (submitting) {
            return;
        }

        // actionType 0 and empty bank fields send an Alipay-only binding through the same cash-out
        // endpoint.
        JsonObject params = HttpLoader.getBaseHttpParams(sourceData);
        params.addProperty("actionType", 0);
        params.addProperty("alipayAccount", alipayAccount);
        params.addProperty("smsCode",smsCode);

        params.addProperty("bankName","");
        params.addProperty("openBank", "");
        params.addProperty("openBank", "");
        params.addProperty("bankNo", "");

        // Set just before posting; both onSuccess and onError clear it, so a failed request does
        // not lock the save button.
        submitting = true;
        HttpLoader.post("https://api.shop.example/api/android/pay/BindCashOutPayBank", params, true, new JsonCallback<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> response, Call call, Response response1) {
                submitting = false;
                if (!TextUtils.isEmpty(response.msg)) {
                    ToastUtils.showShortToast(BindAliPayActivity.this, response.msg);
                }
                // The server message is shown whatever the code, but the screen closes only on
                // 200.
                if (response.code == 200) {
                    finish();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                submitting = false;
                ToastUtils.showShortToast(BindAliPayActivity.this, "网络异常,请稍后重试");
            }
        });
    }

    public void startCountdownAndSendSms() {

        // The label and flag change before the request, and any previous timer is cancelled first
        // so two timers never write to the button.
        btnPhoneFetch.setText("60后重发");
        canSendCode = false;
        if (smsTimer != null) smsTimer.cancel();
        smsTimer = new SmsCountDownTimer(60 * 1000, 1000);
        smsTimer.start();
        sendSmsCode(new SourceData("bangDingTiXian",1,"bangDingTiXian_HuoQuYanZhengMa","bangDingTiXian"));
    }

    //获取验证码
    public void sendSmsCode(SourceData sourceData) {
        JsonObject params = HttpLoader.getBaseHttpParams(sourceData);
        // The countdown is not undone when this request fails, so the user still waits for
        // onFinish before retrying.
        params.addProperty("sendType", 9);
        HttpLoader.post("https://api.shop.example/api/android/user/SendSMS", params, true, new JsonCallback<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> response, Call call, Response response1) {
                if (!TextUtils.isEmpty(response.msg)) {
                    ToastUtils.showShortToast(BindAliPayActivity.this, response.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShortToast(BindAliPayActivity.this, "网络异常,请稍后重试");
            }
        });
    }

    SmsCountDownTimer smsTimer;

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from writing to views after the screen is gone.
        super.onDestroy();
        if (smsTimer != null) {
            smsTimer.cancel();
        }
    }

    //验证码倒计时，按钮上显示剩余秒数
    class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        /**
         * Unit sizes in milliseconds, used to split the remaining time into day, hour, minute and
         * second parts.
         */
        int msPerSecond = 1000;
        int msPerMinute = 60 * msPerSecond;
        int msPerHour = 60 * msPerMinute;
        int msPerDay = 24 * msPerHour;

        @Override
        public void onTick(long msUntilFinished) {

            // Each part subtracts the larger ones first; for 59000 ms day, hour and minute are 0
            // and second is 59, giving "59后重发".
            long day = msUntilFinished / msPerDay;
            long hour = (msUntilFinished - day * msPerDay)
                    / msPerHour;
            long minute = (msUntilFinished - day * msPerDay - hour
                    * msPerHour)
                    / msPerMinute;
            long second = (msUntilFinished - day * msPerDay - hour
                    * msPerHour - minute
                    * msPerMinute)
                    / msPerSecond;

            // Single-digit seconds get a leading zero, so 5000 ms shows "05后重发"; larger parts are
            // computed but not shown.
            String strSecond = second < 10 ? "0" + second : "" + second;

            btnPhoneFetch.setText(strSecond + "后重发");

        }

        @Override
        public void onFinish() {
            // Re-enables the fetch button and restores its label once the full 60 seconds have
            // elapsed.
            canSendCode = true;
            btnPhoneFetch.setText("获取验证码");
        }
    }


}
