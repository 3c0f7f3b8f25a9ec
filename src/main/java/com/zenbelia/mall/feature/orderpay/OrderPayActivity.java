/*
 * Shows the payment screen for one order whose id comes from the intent. The presenter fetches a
 * GoPay, and onGoPayLoaded fills the amount, the pay-way list and a countdown that makes the pay
 * button clickable while time remains. Tapping the operation button starts the provider picked in
 * the pay-way adapter through PayManager; a provider success asks the presenter to report payment,
 * and a 200 reply comes back through onPaySuccess, which opens the success screen and closes this
 * one. The cancel timer is cancelled whenever it is replaced or the activity is destroyed.
 */
package com.zenbelia.mall.feature.orderpay;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.GoPay;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.pay.PayManager;
import com.zenbelia.mall.core.pay.callback.PayResult;
import com.zenbelia.mall.core.pay.callback.PaymentCallback;
import com.zenbelia.mall.feature.paysuccess.PaySuccessActivity;
import com.zenbelia.mall.feature.settlement.SettlementPayWayAdapter;
import com.zenbelia.mall.util.DoubleClickGuard;

public class OrderPayActivity extends BaseActivity implements OrderPayContract.View2 {

  /**
   * Built during field initialization with this activity as its view, so it exists before onCreate
   * runs.
   */
  private OrderPayContract.Presenter presenter = new OrderPayPresenter(this);

  @BindView(R.id.bt_back) Button        mBtBack;
  @BindView(R.id.tv_title) TextView     mTvTitle;
  @BindView(R.id.bt_operation) Button   mBtOperation;
  @BindView(R.id.tv_countdown) TextView tv_countdown;
  @BindView(R.id.tv_payamout) TextView  tv_payamout;

  @BindView(R.id.recycleview_payway) RecyclerView recycleview_payway;

  private LinearLayoutManager    layoutManager;
  private SettlementPayWayAdapter payWayAdapter;
  private OrderCancelTimer cancelTimer;

  private GoPay goPay;

  private String orderId;
  private SourceData sourceData;


  @Override protected void onCreate(@Nullable final Bundle savedInstanceState) {
    setContentView(R.layout.activity_orderpay);
    super.onCreate(savedInstanceState);
    if (getIntent() != null) {
      orderId = getIntent().getStringExtra("ORDER_PAY_ORDER_ID");
      sourceData = getIntent().getParcelableExtra("sourceData") ;
      if (sourceData != null) {
      }
    }
    initView();
    // Requested only after initView, since onGoPayLoaded writes into the adapter and views set up
    // there.
    presenter.loadGoPay(OrderPayActivity.this, orderId,new SourceData("11", 0, "222", "222"));
  }

  private void initView() {
    mTvTitle.setText("支付");
    // The pay button stays unclickable until a GoPay with a positive cancel time arrives.
    mBtOperation.setClickable(false);
    layoutManager = new LinearLayoutManager(this);
    layoutManager.setAutoMeasureEnabled(true);
    recycleview_payway.setLayoutManager(layoutManager);
    payWayAdapter = new SettlementPayWayAdapter(this);
    recycleview_payway.setAdapter(payWayAdapter);
  }

  @OnClick public void onClick(View view) {
    // Taps for which DoubleClickGuard.isFastDoubleClick returns true are ignored before any branch
    // runs.
    if (DoubleClickGuard.isFastDoubleClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.bt_operation:
        pay();
        break;
      case R.id.bt_back:
        finish();
        break;
    }
  }

  @Override public void onGoPayLoaded(GoPay goPay) {
    // A null GoPay leaves the screen unchanged.
    if (goPay != null) {
      this.goPay = goPay;
      // Any running timer is cancelled before a new one starts, so two countdowns never write the
      // label at once.
      if (cancelTimer != null) {
        cancelTimer.cancel() ;
      }
      // With a cancel time of zero or less no timer starts and the button keeps its current
      // clickable state.
      if (this.goPay.getCancelTime() > 0) {
        mBtOperation.setClickable(true);
        // Cancel time is multiplied into milliseconds: 5400 gives 5,400,000 ms, ticking once a
        // second.
        cancelTimer = new OrderCancelTimer(this.goPay.getCancelTime() * 1000, 1000);
        cancelTimer.start();
      }
      tv_payamout.setText(String.valueOf(this.goPay.getPayAmount()));
      if (this.goPay.getPayTypeList() != null) {
        payWayAdapter.setPayTypes(this.goPay.getPayTypeList());
      }
    }
  }

  private void pay() {
    // Selected id 1 goes to WeChat and 2 to Alipay; any other value does nothing.
    int payType = payWayAdapter.getSelectedId();
    if (payType == 1) {
      IWXAPI api = WXAPIFactory.createWXAPI(this, null);
      // WeChat payment starts only when the WeChat app is installed; otherwise a toast asks the
      // user to install it.
      if (!api.isWXAppInstalled()) {
        ToastUtils.showShortToast(this, "对不起，请您先安装微信");
      } else {
        PayManager.start(this, 1, new WechatPayCallback(), orderId,new SourceData("11", 0, "222", "22"));
      }
    } else if (payType == 2) {
      PayManager.start(this, 2, new AlipayCallback(), orderId,new SourceData("11", 0, "222", "22"));
    }
  }

  @Override public void onPaySuccess(String orderId) {
    Intent intent = new Intent(this, PaySuccessActivity.class);
    intent.putExtra("PAY_SUCCESS_ORDER_ID", orderId);
    startActivity(intent);
    finish();
  }

  @Override protected void onDestroy() {
    // Stops the countdown so onTick does not keep updating this activity's views after it is
    // destroyed.
    if (cancelTimer != null) {
      cancelTimer.cancel();
    }
    super.onDestroy();
  }

  /**
   * Shows the time left before the order cancels as HH:MM:SS and makes the pay button unclickable
   * when it runs out.
   */
  private class OrderCancelTimer extends CountDownTimer {

    int MS_PER_SECOND = 1000;
    int MS_PER_MINUTE = MS_PER_SECOND * 60;
    int MS_PER_HOUR   = MS_PER_MINUTE * 60;
    int MS_PER_DAY    = MS_PER_HOUR * 24;

    public OrderCancelTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override public void onTick(long millisUntilFinished) {
      // Splits the remaining milliseconds by successive remainders; 5,400,000 ms gives 0 days, 1
      // hour, 30 minutes, 0 seconds, shown as 01:30:00.
      long dm = millisUntilFinished / MS_PER_DAY;
      long hm = (millisUntilFinished - dm * MS_PER_DAY) / MS_PER_HOUR;
      long mm = (millisUntilFinished - dm * MS_PER_DAY - hm * MS_PER_HOUR) / MS_PER_MINUTE;
      long sm =
          (millisUntilFinished - dm * MS_PER_DAY - hm * MS_PER_HOUR - mm * MS_PER_MINUTE)
              / MS_PER_SECOND;
      // Values under ten get a leading zero so each field is two digits.
      String hr = hm < 10 ? "0" + hm : "" + hm;
      String mr = mm < 10 ? "0" + mm : "" + mm;
      String se = sm < 10 ? "0" + sm : "" + sm;
      tv_countdown.setText(hr + ":" + mr + ":" + se + "后订单取消");
    }

    @Override public void onFinish() {
      mBtOperation.setClickable(false);
    }
  }

  /**
   * Success reports the payment to the server through the presenter; error and finish only show a
   * toast.
   */
  private class WechatPayCallback extends PaymentCallback {
    @Override public void onSuccess(PayResult result) {
      presenter.pay(OrderPayActivity.this, 2, orderId,new SourceData("11", 0, "222", "222"));
    }

    @Override public void onError(Exception e) {
      ToastUtils.showShortToast(OrderPayActivity.this,"支付未成功");
    }

    @Override public void onFinish() {
      ToastUtils.showShortToast(OrderPayActivity.this,"取消支付");
    }
  }

  /**
   * Handles Alipay results the same way the WeChat callback does.
   */
  private class AlipayCallback extends PaymentCallback {

    @Override public void onSuccess(PayResult result) {
      presenter.pay(OrderPayActivity.this, 2, orderId,new SourceData("11", 0, "222", "222"));
    }

    @Override public void onError(Exception e) {
      ToastUtils.showShortToast(OrderPayActivity.this,"支付未成功");
    }

    @Override public void onFinish() {
      ToastUtils.showShortToast(OrderPayActivity.this,"取消支付");
    }
  }

}
