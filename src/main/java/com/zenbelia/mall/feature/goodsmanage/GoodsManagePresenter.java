/*
 * Sends goods-management requests to the shop API and passes each decoded response to the view.
 * Each request method makes one asynchronous POST with the caller's JSON body unchanged. It gives
 * an anonymous JsonCallback whose onSuccess hands the decoded BaseResponse to a local handler.
 * Each handler checks the response code and either calls one view method or shows the server's msg
 * as a short toast. No state is shared between requests besides the view, so the calls can be made
 * in any order and may finish in any order.
 */
package com.zenbelia.mall.feature.goodsmanage;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.bean.Brands;
import com.zenbelia.mall.bean.Categorys;
import com.zenbelia.mall.bean.Goods;
import com.zenbelia.mall.bean.GoodsList;
import com.zenbelia.mall.bean.GoodsOperate;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stateless apart from the view, so one instance can serve several requests at once.
 */
public class GoodsManagePresenter implements GoodsManageContract.GoodsManagePresenter {

    /**
     * Set once in the constructor and read from every response callback.
     */
    private GoodsManageContract.GoodsManageView view;

    public GoodsManagePresenter(GoodsManageContract.GoodsManageView view){
        this.view = view;
    }



    @Override
    public void execute() {

    }

    @Override
    public void requestGoodsList(final Context context, JsonObject jsonObject) {
        // The body is posted as given, so the caller must already have put any paging or filter
        // fields into jsonObject.
        HttpLoader.post("https://api.shop.example/api/android/goods/GoodsList", jsonObject, true, new JsonCallback<BaseResponse<GoodsList>>() {

            @Override
            public void onSuccess(BaseResponse<GoodsList> model, Call call, Response response) {
                handleGoodsList(model, call, response);
            }

            public void handleGoodsList(BaseResponse<GoodsList> result, Call call, Response response) {
                // Both parts must hold for the view to be updated: code 200 with null data falls
                // through to the toast branch, which then shows whatever msg the server sent.
                if (result.code == 200 && result.data != null) {
                    view.showGoods(result.data);
                } else {
                    ToastUtils.showShortToast(context, result.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Failures get only JsonCallback's default handling, so the view is not told and
                // no toast is shown here.
                super.onError(call, response, e);
            }
        });
    }

    @Override
    public void requestOnsaleGoods(final Context context, JsonObject jsonObject) {
        // Decodes the reply as a Categorys payload and hands it to view.showCategories.
        HttpLoader.post("https://api.shop.example/api/android/goods/goodscatalog", jsonObject, true, new JsonCallback<BaseResponse<Categorys>>() {

            @Override
            public void onSuccess(BaseResponse<Categorys> model, Call call, Response response) {
                handleCategories(model, call, response);
            }

            public void handleCategories(BaseResponse<Categorys> result, Call call, Response response) {
                // Same rule as the goods list: code 200 and non-null data are needed before the
                // view sees anything.
                if (result.code == 200 && result.data != null) {
                    Categorys cates = result.data;
                    view.showCategories(cates);
                } else {
                    ToastUtils.showShortToast(context, result.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    public void requestBrands(final Context context, JsonObject jsonObject) {
        // Decodes the reply as a Brands payload for view.showBrands.
        HttpLoader.post("https://api.shop.example/api/android/goods/goodsbrand", jsonObject, true, new JsonCallback<BaseResponse<Brands>>() {

            @Override
            public void onSuccess(BaseResponse<Brands> model, Call call, Response response) {
                handleBrands(model, call, response);
            }

            public void handleBrands(BaseResponse<Brands> result, Call call, Response response) {
                // A null data field with code 200 still ends in the toast branch.
                if (result.code == 200 && result.data != null) {
                    Brands brans = result.data;
                    view.showBrands(brans);
                } else {
                    ToastUtils.showShortToast(context, result.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    public void requestCategories(final Context context, JsonObject jsonObject) {
        // Posts to the goods-operate endpoint; only the outcome message of the reply is used, not
        // its decoded GoodsOperate payload.
        HttpLoader.post("https://api.shop.example/api/android/goods/GoodsOperate", jsonObject, true, new JsonCallback<BaseResponse<GoodsOperate>>() {

            @Override
            public void onSuccess(BaseResponse<GoodsOperate> model, Call call, Response response) {
                handleOperate(model, call, response);
            }

            public void handleOperate(BaseResponse<GoodsOperate> result, Call call, Response response) {
                // Only the code is checked here, so code 200 with null data still counts as
                // success and its msg goes to view.showMessage rather than a toast.
                if (result.code == 200) {
                    view.showMessage(result.msg);
                } else {
                    ToastUtils.showShortToast(context, result.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

}
