/*
 * Posts the given JSON parameters to the goods-list endpoint and hands the parsed goods to the
 * callback supplied at construction. Only a response with code 200 and non-null data reaches the
 * callback. Any other response shows its message as a short toast, and transport errors go to
 * JsonCallback's default onError.
 */
package com.zenbelia.mall.feature.store.manage;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.bean.Goods;
import com.zenbelia.mall.bean.GoodsList;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class StoreManageGoodsModel implements StoreManageGoodsContract.Requester {

  /**
   * Set once in the constructor; called only from the success path of requestGoodsList.
   */
  StoreManageGoodsContract.Callback callback;

  StoreManageGoodsModel(StoreManageGoodsContract.Callback callback) {
    this.callback = callback;
  }

  @Override
  public void execute() {

  }

  @Override
  public void requestGoodsList(final Context context, final JsonObject params) {
    HttpLoader.post("https://appserviceapi.shop.example/api/android/goods/GoodsList", params, true, new JsonCallback<BaseResponse<GoodsList>>() {
      @Override
      public void onSuccess(BaseResponse<GoodsList> data, Call call, Response response) {
        handleGoodsList(data, call, response);
      }

      @Override
      public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
      }

      void handleGoodsList(BaseResponse<GoodsList> goodsList, Call call, Response response) {
        // Both checks are needed: a 200 response with null data would otherwise fail on
        // getGoodsList.
        if (goodsList.code == 200 && goodsList.data != null) {
          ArrayList<Goods> parsedList = goodsList.data.getGoodsList();
          callback.onGoodsLoaded(parsedList);
        } else {
          ToastUtils.showShortToast(context, goodsList.msg);
        }
      }
    });
  }

}
