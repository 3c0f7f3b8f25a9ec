/*
 * Posts sales-history request parameters and passes the decoded SalesStatistics to the Callback
 * supplied at construction; the result arrives asynchronously.
 */
package com.zenbelia.mall.feature.sales.history;

import android.content.Context;

import com.google.gson.JsonObject;
import com.zenbelia.mall.bean.SalesStatistics;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

public class SalesHistoryModelImpl implements SalesHistoryContract.Model {
  private final SalesHistoryContract.Callback callback;

  public SalesHistoryModelImpl(SalesHistoryContract.Callback callback) {
    this.callback = callback;
  }

  @Override
  public void loadSalesHistory(final Context context, JsonObject jsonObject) {
    HttpLoader.post("https://api.shop.example/api/android/goods/SalesStatisticsList", jsonObject, true, new JsonCallback<BaseResponse<SalesStatistics>>() {
      @Override public void onSuccess(BaseResponse<SalesStatistics> o, Call call, Response response) {
        handleResponse(o, call, response);
      }

      public void handleResponse(BaseResponse<SalesStatistics> baseResponse, Call call,
          Response response) {
        // Only code 200 reaches the Callback, and data is passed on without a null check. Any
        // other code produces no callback and no message, and onError is left to JsonCallback's
        // default handling.
        if (baseResponse.code == 200) {
          SalesStatistics salesStatistics = baseResponse.data;
          callback.onSalesStatisticsLoaded(salesStatistics);
        }
      }
    });
  }

  @Override public void execute() {

  }
}
