/*
 * Fetches the goods list, categories and brands from the shop server and posts goods status
 * changes. Each result that succeeds goes to the view given to the constructor. Every method sends
 * the caller's JSON parameters in one POST through HttpLoader and handles the reply in its own
 * anonymous JsonCallback. A load counts as good only when the reply code is 200 and its data is
 * present. The matching view method then receives the data; otherwise the server's message is
 * shown as a short toast. The methods share nothing but the view reference, so they can be called
 * in any order.
 */
package com.zenbelia.mall.feature.store.allgoods;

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

public class AllGoodsPresenter implements AllGoodsContract.AllGoodsPresenter {

    /**
     * Despite its name this holds the view, not a presenter. Every good reply calls it without a
     * null check, so the constructor needs a non-null view.
     */
    private AllGoodsContract.AllGoodsView presenter;


    public AllGoodsPresenter(AllGoodsContract.AllGoodsView presenter){
        this.presenter = presenter;
    }



    /**
     * Has an empty body, so all work starts from the four request methods below.
     */
    @Override
    public void execute() {

    }

    /**
     * The context is final because the anonymous callback uses it for the error toast. Only the
     * inner goods list reaches the view, not the GoodsList wrapper.
     */
    @Override
    public void loadGoodsList(final Context context, JsonObject httpParam) {
        HttpLoader.post("https://api.shop.example/api/android/goods/GoodsList", httpParam, true, new JsonCallback<BaseResponse<GoodsList>>() {
            @Override
            public void onSuccess(BaseResponse<GoodsList> o, Call call, Response response) {
                handleResponse(o,call,response);
            }
            public void handleResponse(BaseResponse<GoodsList> baseResponse, Call call, Response response) {
                // Both checks matter: a 200 code with no data falls through to the toast branch
                // instead of reading null data.
                if (baseResponse.code == 200 && baseResponse.data!=null) {
                    ArrayList<Goods> goodsList = baseResponse.data.getGoodsList();
                    presenter.showGoodsList(goodsList);
                } else {
                    ToastUtils.showShortToast(context,baseResponse.msg);
                }
            }

            // Failures are left to JsonCallback's own handling; the view and the user are not told
            // anything here.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

            }
        });
    }

    /**
     * Same flow as loadGoodsList, but the whole Categorys object is passed to the view unchanged.
     */
    @Override
    public void loadCategories(final Context context, JsonObject httpParam) {
        HttpLoader.post("https://api.shop.example/api/android/goods/goodscatalog", httpParam, true, new JsonCallback<BaseResponse<Categorys>>() {
            @Override
            public void onSuccess(BaseResponse<Categorys> o, Call call, Response response) {
                handleResponse(o,call,response);
            }
            public void handleResponse(BaseResponse<Categorys> baseResponse, Call call, Response response) {
                if (baseResponse.code == 200 && baseResponse.data!=null) {
                    Categorys categories = baseResponse.data;
                    presenter.showCategories(categories);
                } else {
                    ToastUtils.showShortToast(context,baseResponse.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

            }
        });
    }

    /**
     * Same flow again; the whole Brands object goes to the view.
     */
    @Override
    public void loadBrands(final Context context, JsonObject httpParam) {
        HttpLoader.post("https://api.shop.example/api/android/goods/goodsbrand", httpParam, true, new JsonCallback<BaseResponse<Brands>>() {
            @Override
            public void onSuccess(BaseResponse<Brands> o, Call call, Response response) {
                handleResponse(o, call, response);
            }

            public void handleResponse(BaseResponse<Brands> baseResponse, Call call, Response response) {
                if (baseResponse.code == 200 && baseResponse.data != null) {
                    Brands brands = baseResponse.data;
                    presenter.showBrands(brands);
                } else {
                    ToastUtils.showShortToast(context, baseResponse.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

            }
        });
    }

    /**
     * Unlike the loads, success needs only code 200 and the data is ignored: the view just
     * receives the server's message. Any other code is dropped silently, with no toast.
     */
    @Override
    public void updateGoodsStatus(final Context context, JsonObject httpParam) {
        HttpLoader.post("https://api.shop.example/api/android/goods/GoodsOperate", httpParam, true, new JsonCallback<BaseResponse<GoodsOperate>>() {
            @Override
            public void onSuccess(BaseResponse<GoodsOperate> o, Call call, Response response) {
                handleResponse(o,call,response);
            }

            public void handleResponse(BaseResponse<GoodsOperate> baseResponse, Call call, Response response) {
                if (baseResponse.code == 200) {
                    presenter.showMessage(baseResponse.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

            }
        });
    }
}
