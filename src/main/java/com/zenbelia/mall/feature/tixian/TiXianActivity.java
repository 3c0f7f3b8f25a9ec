/*
 * Reads the withdrawal type and page data from the intent, then loads the withdrawable maximum
 * through showMaxAmount, which must arrive before any amount can pass the check in submitWithdraw.
 * A submit is checked, marked as in flight with submitting, and sent by withdrawToBank or
 * withdrawToAlipay according to withdrawType. Both post to the same address with the same
 * parameters and differ only in the bean they parse the answer into. A successful answer writes
 * the result text through showWithdrawn and replaces maxAmount with the amount still left.
 */
package com.zenbelia.mall.feature.tixian;

import android.os.Bundle;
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
import com.zenbelia.mall.bean.CashOutPrice;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.bean.WithdrawAlipay;
import com.zenbelia.mall.bean.WithdrawBank;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;

import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 提现: withdraws to the bound bank card (WITHDRAW_TYPE 1) or the bound Alipay account
 * (WITHDRAW_TYPE 0). WithdrawHomeAdapter opens it only when that account is bound. It loads the
 * largest amount that can be withdrawn, checks the typed amount against it and submits the
 * withdrawal; the answer describes the withdrawal made and what is left.
 */
public class TiXianActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    Button btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tixian_max)
    TextView tvMax;
    @BindView(R.id.et_tixian_amount)
    EditText etAmount;
    @BindView(R.id.tv_tixian_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_tixian_result)
    TextView tvResult;

    /**
     * 1 = bank card, 0 = Alipay, as WithdrawHomeAdapter passes it.
     */
    private int withdrawType = 1;
    /**
     * The largest amount that may be withdrawn now; 0 until the server has answered, so no amount
     * passes the check before then.
     */
    private double maxAmount = 0;
    /**
     * Set while a withdrawal is in flight; both callbacks clear it.
     */
    private boolean submitting = false;
    /**
     * Sent with every request from this screen; onCreate replaces it with the caller's
     * "sourceData" extra and renames its current page.
     */
    private SourceData sourceData = new SourceData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_tixian);
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // With no extra the screen acts as the bank card withdrawal.
            withdrawType = getIntent().getIntExtra("WITHDRAW_TYPE", 1);
            sourceData = getIntent().getParcelableExtra("sourceData");
            if (sourceData != null) {
                // Requests from this screen then report the page "shenQingTiXian".
                sourceData.setCurrentPage("shenQingTiXian");
            }
        }
        // Any type other than 1 is treated as Alipay, here and in submitWithdraw.
        tvTitle.setText(withdrawType == 1 ? "提现到银行卡" : "提现到支付宝");
        loadCashOutPrice();
    }

    @OnClick({R.id.bt_back, R.id.tv_tixian_submit})
    public void onClick(View view) {
        // Both ids reach here through the debounced listeners set in TiXianActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.tv_tixian_submit:
                submitWithdraw();
                break;
            default:
                break;
        }
    }

    //可提现金额
    private void loadCashOutPrice() {
        JsonObject params = HttpLoader.getBaseHttpParams(sourceData);
        params.addProperty("withdrawType", withdrawType);
        HttpLoader.post("https://api.mall.example/api/android/user/GetCashOutPrice", params, true, new JsonCallback<BaseResponse<CashOutPrice>>() {
            @Override
            public void onSuccess(BaseResponse<CashOutPrice> response, Call call, Response response1) {
                // If the code is not 200 or data is missing, maxAmount stays 0, so every later
                // submit is refused.
                if (response.code == 200 && response.data != null) {
                    // The price comes as text; text that is no number gives a maximum of 0.
                    showMaxAmount(parseAmount(response.data.getCashOutPrice()));
                } else if (!TextUtils.isEmpty(response.msg)) {
                    ToastUtils.showShortToast(TiXianActivity.this, response.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShortToast(TiXianActivity.this, "网络异常,请稍后重试");
            }
        });
    }

    //检查金额并提交提现
    private void submitWithdraw() {
        // A second tap while a request is pending is ignored; the callbacks clear the flag.
        if (submitting) {
            return;
        }
        String text = etAmount.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShortToast(this, "请输入提现金额");
            return;
        }
        // For example "abc" or "0" both give 0 and are refused by the next check.
        double amount = parseAmount(text);
        if (amount <= 0) {
            ToastUtils.showShortToast(this, "请输入正确的提现金额");
            return;
        }
        // Equal amounts pass: with a maximum of 100.00, typing 100 is sent and typing 100.01 is
        // refused.
        if (amount > maxAmount) {
            ToastUtils.showShortToast(this, "提现金额不能大于可提现金额");
            return;
        }
        JsonObject params = HttpLoader.getBaseHttpParams(sourceData);
        params.addProperty("withdrawType", withdrawType);
        params.addProperty("amount", amount);
        // Set only after every check has passed, so a refused amount never blocks the next tap.
        submitting = true;
        if (withdrawType == 1) {
            withdrawToBank(params);
        } else {
            withdrawToAlipay(params);
        }
    }

    private void withdrawToBank(JsonObject params) {
        HttpLoader.post("https://api.mall.example/api/android/user/ApplyCashOut", params, true, new JsonCallback<BaseResponse<WithdrawBank>>() {
            @Override
            public void onSuccess(BaseResponse<WithdrawBank> response, Call call, Response response1) {
                // Cleared before anything else so any answer lets the user submit again.
                submitting = false;
                if (!TextUtils.isEmpty(response.msg)) {
                    ToastUtils.showShortToast(TiXianActivity.this, response.msg);
                }
                // The server message is toasted for any code; only 200 with data changes the
                // screen.
                if (response.code == 200 && response.data != null) {
                    WithdrawBank bank = response.data;
                    showWithdrawn(bank.getBankName() + " " + bank.getBankNo(), bank.getOpenUserName(), bank.getAmount(),
                            bank.getDtime(), bank.getCashLimit());
                    // The remaining amount becomes the new limit for the next submit.
                    showMaxAmount(bank.getCanWithdrawCash());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                submitting = false;
                ToastUtils.showShortToast(TiXianActivity.this, "网络异常,请稍后重试");
            }
        });
    }

    private void withdrawToAlipay(JsonObject params) {
        HttpLoader.post("https://api.mall.example/api/android/user/ApplyCashOut", params, true, new JsonCallback<BaseResponse<WithdrawAlipay>>() {
            @Override
            public void onSuccess(BaseResponse<WithdrawAlipay> response, Call call, Response response1) {
                submitting = false;
                if (!TextUtils.isEmpty(response.msg)) {
                    ToastUtils.showShortToast(TiXianActivity.this, response.msg);
                }
                if (response.code == 200 && response.data != null) {
                    WithdrawAlipay alipay = response.data;
                    // The account line is "支付宝 " followed by the Alipay account, in place of bank
                    // name and card number.
                    showWithdrawn("支付宝 " + alipay.getAlipayAccount(), alipay.getOpenUserName(), alipay.getAmount(),
                            alipay.getDtime(), alipay.getCashLimit());
                    showMaxAmount(alipay.getCanWithdrawCash());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                submitting = false;
                ToastUtils.showShortToast(TiXianActivity.this, "网络异常,请稍后重试");
            }
        });
    }

    private void showMaxAmount(double max) {
        maxAmount = max;
        tvMax.setText("可提现金额：￥" + money(max));
    }

    private void showWithdrawn(String account, String openUserName, double amount, String dtime, String cashLimit) {
        // Clearing the input keeps the same amount from being sent again by mistake.
        etAmount.setText("");
        // For example 50 gives "已申请提现￥50.00至" plus the account, then the name in brackets and the
        // time and limit on their own lines when present.
        StringBuilder result = new StringBuilder("已申请提现￥" + money(amount) + "至" + account);
        if (!TextUtils.isEmpty(openUserName)) {
            result.append("(").append(openUserName).append(")");
        }
        if (!TextUtils.isEmpty(dtime)) {
            result.append("\n").append(dtime);
        }
        if (!TextUtils.isEmpty(cashLimit)) {
            result.append("\n").append(cashLimit);
        }
        tvResult.setText(result.toString());
    }

    /**
     * A text that is no number counts as 0.
     */
    private static double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static String money(double value) {
        // Locale.US keeps "." as the decimal separator whatever the device language; 7 becomes
        // "7.00".
        return String.format(Locale.US, "%.2f", value);
    }
}
