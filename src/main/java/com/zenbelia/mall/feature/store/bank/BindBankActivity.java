/*
 * Lets a shop user bind a bank card for cash-out. It loads the bank list and the user's saved
 * details, fills the form, requests an SMS verification code and posts the binding. onCreate reads
 * the SourceData extra, then initViews starts the bank-list and user-info requests together. Their
 * replies can arrive in either order, so each callback tries to preselect the user's saved bank,
 * and whichever lands second succeeds. The SMS button is gated by smsEnabled and a 60 second
 * SmsCountDownTimer; saving is gated by the field checks in submitBinding and the submitting flag
 * in bindBankCard.
 */
package com.zenbelia.mall.feature.store.bank;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.BankList;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.bean.UserInfo;
import com.zenbelia.mall.bean.UserInfoData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class BindBankActivity extends BaseActivity {
    @BindView(R.id.bt_back)
    Button btBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.sp_bind_bank)
    Spinner spBank;

    @BindView(R.id.et_bind_open_bank)
    EditText etOpenBankName;

    @BindView(R.id.tv_bind_bank_account_name)
    TextView tvBankAccountName;

    @BindView(R.id.et_bind_bank_account_number)
    EditText etBankAccountNumber;

    @BindView(R.id.et_bind_bank_phone)
    EditText etBankPhone;

    @BindView(R.id.btn_bind_bank_phone_fetch)
    TextView btnBankPhoneFetch;

    @BindView(R.id.tv_bind_bank_tip)
    TextView tvBankTip;

    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * Set when the bind request goes out and cleared on its reply or error, so repeated taps on
     * save send only one request at a time.
     */
    private boolean submitting = false;   //是否正在提交绑定

    /**
     * Cleared when a code is requested and set again only by the timer's onFinish, so the fetch
     * button is ignored for the whole countdown.
     */
    private boolean smsEnabled = true;  //短信验证码是否可以请求


    private BankSpinnerAdapter bankAdapter;

    /**
     * Mirrors the spinner rows. Index 0 is a placeholder bank with id -1 and the real banks
     * follow, so a spinner position indexes straight into this list.
     */
    private ArrayList<BankList.BankBean> bankList = new ArrayList<>();

    /**
     * Replaced in onCreate by the Intent extra. If that extra is absent this becomes null and is
     * passed on as is to HttpLoader.getBaseHttpParams.
     */
    private SourceData sourceData = new SourceData();

    SmsCountDownTimer countDownTimer;

    /**
     * Null until the user-info reply arrives; while it is null, submitBinding does nothing.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_bank);
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // The current page is set on the shared object before any request reads it.
            sourceData = getIntent().getParcelableExtra("sourceData");
            if (sourceData != null) {
                sourceData.setCurrentPage("bangDingTiXian");
            }
        }
        initViews();
    }

    private void initViews() {
        tvTitle.setText(R.string.bind_bank_title);
        bankAdapter = new BankSpinnerAdapter(this);
        spBank.setAdapter(bankAdapter);
        // The two requests run in parallel, and neither waits for the other.
        loadBankList(sourceData);
        loadUserInfo(sourceData);
    }

    @OnClick({R.id.tv_save, R.id.btn_bind_bank_phone_fetch, R.id.bt_back})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_save:
                submitBinding();
                break;
            case R.id.btn_bind_bank_phone_fetch:
                // Taps during the countdown are ignored, not queued.
                if (smsEnabled) {
                    startCountdownAndSendSms();
                }
                break;
            case R.id.bt_back:
                finish();
                break;
            default:
                break;
        }
    }


    private void loadBankList(SourceData sourceData) {
        HttpLoader.post("https://api.shop.example/api/android/system/GetBankDataList", HttpLoader.getBaseHttpParams(sourceData), true, new JsonCallback<BaseResponse<BankList>>() {
            @Override
            public void onSuccess(BaseResponse<BankList> o, Call call, Response response) {
                handleResponse(o,call,response);
            }

            public void handleResponse(BaseResponse<BankList> baseResponse, Call call, Response response){
                if (baseResponse.code == 200){
                    bankList.clear();
                    // The placeholder goes in first so that spinner position 0 never maps to a
                    // real bank.
                    bankList.add(new BankList.BankBean("请选择银行", -1, ""));
                    bankList.addAll(baseResponse.data.getBankList());
                    if (bankList != null) {
                        bankAdapter.setBanks(bankList);
                        // If user info has already arrived, the saved bank is selected now;
                        // otherwise loadUserInfo does it when its own reply comes. Names must
                        // match exactly, and the first match wins.
                        if (userInfo != null && !TextUtils.isEmpty(userInfo.getBankName())){
                            for (int i = 0; i < bankList.size(); i++) {
                                if (userInfo.getBankName().equals(bankList.get(i).getBankName())){
                                    spBank.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }
                }else {
                    if (!TextUtils.isEmpty(baseResponse.msg)) {
                        ToastUtils.showShortToast(BindBankActivity.this, baseResponse.msg);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // JsonCallback's own error handling runs first, then a generic network-error toast
                // is shown.
                ToastUtils.showShortToast(BindBankActivity.this,"网络异常,请稍后重试");
            }
        });

    }



    private void loadUserInfo(SourceData sourceData) {
        HttpLoader.post("https://api.shop.example/api/android/user/GetShopUserInfo", HttpLoader.getBaseHttpParams(sourceData), true, new JsonCallback<BaseResponse<UserInfoData>>() {
            @Override
            public void onSuccess(BaseResponse<UserInfoData> o, Call call, Response response) {
                handleResponse(o,call,response);
            }
            public void handleResponse(BaseResponse<UserInfoData> baseResponse, Call call, Response response){
                if (baseResponse.code == 200){
                    userInfo = baseResponse.data.getUserInfo();
                    if (userInfo != null){
                        tvBankAccountName.setText(String.valueOf(userInfo.getTrueName()));
                        if (!TextUtils.isEmpty(userInfo.getOpenBank())) {
                            etOpenBankName.setText(String.valueOf(userInfo.getOpenBank()));
                        }
                        if (!TextUtils.isEmpty(userInfo.getBankNo())) {
                            etBankAccountNumber.setText(String.valueOf(userInfo.getBankNo()));
                        }
                        tvBankTip.setText(String.valueOf("绑定或修改提现账户需验证店主手机号"+userInfo.getMobile()));
                        // Covers the case where the bank list arrived first. If it has not, the
                        // list is still empty, the loop finds nothing, and loadBankList selects
                        // the bank later.
                        if (!TextUtils.isEmpty(userInfo.getBankName()) && bankList != null){
                            for (int i = 0; i < bankList.size(); i++) {
                                if (userInfo.getBankName().equals(bankList.get(i).getBankName())){
                                    spBank.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }
                }else {
                    if (!TextUtils.isEmpty(baseResponse.msg)) {
                        ToastUtils.showShortToast(BindBankActivity.this, baseResponse.msg);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShortToast(BindBankActivity.this,"网络异常,请稍后重试");
            }
        });
    }


    /**
     * The countdown starts before the request is sent, so the button stays locked for the full 60
     * seconds whatever the reply is.
     */
    public void startCountdownAndSendSms() {
        btnBankPhoneFetch.setText("60后重发");
        smsEnabled = false;
        // Cancelling any earlier timer leaves a single timer writing to the button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for 60000 ms with a tick every 1000 ms; the l suffix makes both literals long.
        countDownTimer = new SmsCountDownTimer(60 * 1000l, 1 * 1000l);
        countDownTimer.start();
        //验证码发送请求
        sendSmsRequest(new SourceData("bangDingTiXian", 1, "bangDingTiXian_HuoQuYanZhengMa", "bangDingTiXian"));
    }

    public void sendSmsRequest(SourceData sourceData) {
        JsonObject httpParam = HttpLoader.getBaseHttpParams(sourceData);
        httpParam.addProperty("sendType", 9);
        HttpLoader.post("https://api.shop.example/api/android/user/SendSMS", httpParam, true, new JsonCallback() {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                // The untyped JsonCallback hands back an Object, which is cast without a check to
                // BaseResponse. Any reply message is toasted, whether or not the send succeeded.
                handleResponse((BaseResponse<Object>) o, call, response);
            }
            public void handleResponse(BaseResponse<Object> baseResponse, Call call, Response response) {
                if (!TextUtils.isEmpty(baseResponse.msg)) {
                    ToastUtils.showShortToast(BindBankActivity.this, baseResponse.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShortToast(BindBankActivity.this, "网络异常,请稍后重试");
            }
        });
    }


    /**
     * Checks the form in this order: bank, opening bank, card number, SMS code. It stops at the
     * first empty one with a toast naming it. selectPos <= 0 rejects both the placeholder at 0 and
     * -1, which the Spinner returns when nothing is selected.
     */
    private void submitBinding() {
        // Until user info has loaded, a tap on save does nothing, not even a toast.
        if (userInfo != null && bankList != null) {
            int selectPos = spBank.getSelectedItemPosition();
            if (selectPos <= 0){
                ToastUtils.showShortToast(this, "请选择银行");
            } else {
                String bankName = bankList.get(selectPos).getBankName();
                String openBankName = etOpenBankName.getText().toString();
                if (TextUtils.isEmpty(openBankName)) {
                    ToastUtils.showShortToast(this, "请填写开户行");
                } else {
                    String bankNumber = etBankAccountNumber.getText().toString();
                    if (TextUtils.isEmpty(bankNumber)) {
                        ToastUtils.showShortToast(this, "请填写银行卡号");
                    } else {
                        String smsCode = etBankPhone.getText().toString();
                        if (TextUtils.isEmpty(smsCode)) {
                            ToastUtils.showShortToast(this, "请填写验证码");
                        } else {
                            bindBankCard(bankName, openBankName, bankNumber, smsCode, new SourceData("bangDingTiXian", 1, "bangDingTiXian_YinHangKa", "bangDingTiXian"));
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts actionType 1 with the bank fields, the SMS code and an empty alipayAccount. If a bind
     * request is still in flight, the call returns without doing anything.
     */
    public void bindBankCard(final String bankName, final String openBankName, final String bankNumber, String smsCode, SourceData sourceData) {
        if (!submitting) {
            JsonObject httpParam = HttpLoader.getBaseHttpParams(sourceData);
            httpParam.addProperty("actionType", 1);
            httpParam.addProperty("bankName", bankName);
            httpParam.addProperty("openBank", openBankName);
            httpParam.addProperty("bankNo", bankNumber);
            httpParam.addProperty("smsCode", smsCode);
            httpParam.addProperty("alipayAccount", "");
            // Set just before posting, so a second tap before the reply is ignored.
            submitting = true;
            HttpLoader.post("https://api.shop.example/api/android/pay/BindCashOutPayBank", httpParam, true, new JsonCallback() {
                @Override
                public void onSuccess(Object o, Call call, Response response) {
                    handleResponse((BaseResponse<Object>) o, call, response);
                }
                public void handleResponse(BaseResponse<Object> baseResponse, Call call, Response response) {
                    // Cleared first so that a failed bind can be retried. The activity closes only
                    // on code 200, after the server's message has been toasted.
                    submitting = false;
                    if (!TextUtils.isEmpty(baseResponse.msg)) {
                        ToastUtils.showShortToast(BindBankActivity.this, baseResponse.msg);
                    }
                    if (baseResponse.code == 200) {
                        BindBankActivity.this.finish();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    submitting = false;
                    ToastUtils.showShortToast(BindBankActivity.this, "网络异常,请稍后重试");
                }
            });
        }
    }


    /**
     * Drives the fetch button's label: each tick shows the seconds left, and onFinish re-enables
     * the button.
     */
    class SmsCountDownTimer extends CountDownTimer {
        /**
         * Unit sizes in milliseconds; a day is 86,400,000, which still fits in an int.
         */
        int millisPerSecond = 1000;
        int millisPerMinute = millisPerSecond * 60;
        int millisPerHour = millisPerMinute * 60;
        int millisPerDay = millisPerHour * 24;

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String text;
            // Splits the remaining time into days, hours, minutes and seconds, but shows only the
            // seconds, padded to two digits. For example, 45300 ms gives 0, 0, 0 and 45, shown as
            // 45; 8200 ms gives 8 seconds, shown as 08.
            long days = millisUntilFinished / millisPerDay;
            long hours = (millisUntilFinished - days * millisPerDay) / millisPerHour;
            long minutes = (millisUntilFinished - days * millisPerDay - hours * millisPerHour) / millisPerMinute;
            long seconds = (millisUntilFinished - days * millisPerDay - hours * millisPerHour - minutes * millisPerMinute) / millisPerSecond;
            if (seconds < 10) {
                text = "0" + seconds;
            } else {
                text = seconds + "";
            }
            btnBankPhoneFetch.setText(String.valueOf(text + "后重发"));
        }

        @Override
        public void onFinish() {
            // This is the only place that re-enables the fetch button.
            smsEnabled = true;
            btnBankPhoneFetch.setText("获取验证码");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its ticks no longer write to this activity's views after it is
        // destroyed.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }
}
