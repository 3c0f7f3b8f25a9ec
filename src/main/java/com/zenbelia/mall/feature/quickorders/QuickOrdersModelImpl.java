/*
 * Fetches the goods catalog and the brand list over HTTP and hands each parsed result to the
 * Callback given at construction. Each load method posts the supplied JSON parameters. On success
 * it checks the response's code and data before calling back; otherwise it shows the server
 * message as a short toast. Results arrive asynchronously, so callers must not expect data when a
 * load method returns.
 */
package com.zenbelia.mall.feature.quickorders;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.bean.Brands;
import com.zenbelia.mall.bean.Categorys;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

public class QuickOrdersModelImpl implements QuickOrdersContract.Model {
  private QuickOrdersContract.Callback callback;
  public QuickOrdersModelImpl(QuickOrdersContract.Callback callback){
    this.callback=callback;

  }

  @Override
  public void loadCatalog(final Context context, JsonObject jsonObject) {
    HttpLoader.post("https://api.shop.example/api/android/goods/goodscatalog", jsonObject, true, new JsonCallback<BaseResponse<Categorys>>() {
      @Override public void onSuccess(BaseResponse<Categorys> o, Call call, Response response) {
        handleCatalog(o, call, response);
      }

      // Delegates to the base JsonCallback, so transport failures get its default handling and the
      // Callback is never invoked for them.
      @Override public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
      }

      public void handleCatalog(BaseResponse<Categorys> baseResponse, Call call,
          Response response) {
        // Both conditions are needed: a 200 with null data would otherwise pass null to
        // onCatalogLoaded. Any other case, including a 200 without data, falls through to the
        // toast.
        if (baseResponse.code == 200 && baseResponse.data != null) {
          Categorys categorys = baseResponse.data;
          callback.onCatalogLoaded(categorys);
        } else {
          ToastUtils.showShortToast(context, baseResponse.msg);
        }
      }
    });
  }

  @Override
  public void loadBrands(final Context context, JsonObject jsonObject) {
    HttpLoader.post("https://api.shop.example/api/android/goods/goodsbrand", jsonObject, true, new JsonCallback<BaseResponse<Brands>>() {
      @Override public void onSuccess(BaseResponse<Brands> o, Call call, Response response) {
        handleBrands(o, call, response);
      }

      @Override public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
      }

      public void handleBrands(BaseResponse<Brands> baseResponse, Call call, Response response) {
        if (baseResponse.code == 200 && baseResponse.data != null) {
          Brands brands = baseResponse.data;
          callback.onBrandsLoaded(brands);
        } else {
          ToastUtils.showShortToast(context, baseResponse.msg);
        }
      }
    });
  }

  @Override public void execute() {

  }
}
