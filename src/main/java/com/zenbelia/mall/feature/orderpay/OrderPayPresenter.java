/*
 * Sends the order-pay screen's two requests through HttpLoader and routes replies back to the
 * view. loadGoPay posts the order id with the base params and passes the GoPay from a 200 reply to
 * onGoPayLoaded; pay posts the pay way and order id and calls onPaySuccess on a 200 reply. Non-200
 * replies only show the server's message as a toast when it is non-empty, and transport errors go
 * to JsonCallback's own onError.
 */
package com.zenbelia.mall.feature.orderpay;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.bean.GoPay;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

public class OrderPayPresenter implements OrderPayContract.Presenter {
  private final OrderPayContract.View2 view;

  public OrderPayPresenter(@NonNull OrderPayContract.View2 view) {
    this.view = view;
  }

  @Override public void loadGoPay(final OrderPayActivity activity, String orderId, SourceData sourcedata) {
    JsonObject params = HttpLoader.getBaseHttpParams(sourcedata);
    params.addProperty("orderId", orderId);

    HttpLoader.post("https://appservice.mall.example/api/android/pay/GoPay", params, true, new JsonCallback<BaseResponse<GoPay>>() {
      @Override public void onSuccess(BaseResponse<GoPay> o, Call call, Response response) {
        handleGoPayResponse(o, call, response);
      }

      @Override public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
      }

      public void handleGoPayResponse(BaseResponse<GoPay> response, Call call, Response raw) {
        // Only code 200 reaches the view; the data is passed even when null, and onGoPayLoaded
        // then ignores it.
        if (response.code == 200) {
          GoPay data = response.data;
          view.onGoPayLoaded(data);
        } else {
          if (!TextUtils.isEmpty(response.msg)) {
            ToastUtils.showShortToast(activity,response.msg) ;
          }
        }
      }
    });
  }

  @Override public void pay(final OrderPayActivity activity, int payType, final String orderId, SourceData sourceData) {
    JsonObject params = HttpLoader.getBaseHttpParams(sourceData);
    params.addProperty("payWay", payType);
    params.addProperty("orderId", orderId);

    HttpLoader.post("https://appservice.mall.example/api/android/pay/PaySuccess", params, true, new JsonCallback() {
      @Override public void onSuccess(Object o, Call call, Response response) {
        // The callback is untyped, so the parsed object is cast to BaseResponse before handling.
        handlePaySuccessResponse((BaseResponse<Object>) o, call, response);
      }

      @Override public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
      }

      public void handlePaySuccessResponse(BaseResponse<Object> response, Call call, Response raw) {
        // Unlike loadGoPay, the message is shown before the code check, so a 200 reply carrying a
        // message shows it and then opens the success screen.
        if (!TextUtils.isEmpty(response.msg)) {
          ToastUtils.showShortToast(activity,response.msg)  ;
        }
        if (response.code == 200) {
          view.onPaySuccess(orderId);
        }
      }
    });
  }

  @Override public void execute() {

  }
}
