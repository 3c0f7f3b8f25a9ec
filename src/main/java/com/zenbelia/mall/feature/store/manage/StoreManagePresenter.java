/*
 * Each request posts the caller's params unchanged and passes one part of a 200 answer to the
 * View2 it was built with. The presenter keeps no state besides that view, so the four requests do
 * not depend on each other and can run in any order. Transport errors go to JsonCallback's own
 * onError, which none of the callbacks here overrides.
 */
package com.zenbelia.mall.feature.store.manage;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.bean.GoodsList;
import com.zenbelia.mall.bean.ShopShareQRCode;
import com.zenbelia.mall.bean.UserInfoData;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Presenter of the store-manage screen: requestShopInfo loads the shop info (showShopInfo),
 * requestGoods the shop's goods (showGoodsList), requestGoodsOperate sends a goods operation
 * (showMessage) and requestShopQRCode fetches the shop's QR code (showShopQRCode). A failing
 * answer toasts the server's msg.
 */
public class StoreManagePresenter implements StoreManageContract.Presenter {

    /**
     * Set once in the constructor; every answer goes to it.
     */
    private final StoreManageContract.View2 view;

    public StoreManagePresenter(StoreManageContract.View2 view) {
        this.view = view;
    }

    /**
     * Empty: no request starts from here.
     */
    @Override
    public void execute() {
    }

    @Override
    public void requestShopInfo(final Context context, JsonObject params) {
        HttpLoader.post("https://api.shop.example/api/android/user/GetShopUserInfo", params, true, new JsonCallback<BaseResponse<UserInfoData>>() {
            @Override
            public void onSuccess(BaseResponse<UserInfoData> body, Call call, Response response) {
                // Both checks are needed, because a 200 answer without data would otherwise reach
                // getUserInfo on null.
                if (body.code == 200 && body.data != null) view.showShopInfo(body.data.getUserInfo());
                else ToastUtils.showShortToast(context, body.msg);
            }
        });
    }

    @Override
    public void requestGoods(final Context context, JsonObject params) {
        HttpLoader.post("https://api.shop.example/api/android/goods/GoodsList", params, true, new JsonCallback<BaseResponse<GoodsList>>() {
            @Override
            public void onSuccess(BaseResponse<GoodsList> body, Call call, Response response) {
                if (body.code == 200 && body.data != null) view.showGoodsList(body.data.getGoodsList());
                else ToastUtils.showShortToast(context, body.msg);
            }
        });
    }

    @Override
    public void requestGoodsOperate(final Context context, JsonObject params) {
        HttpLoader.post("https://api.shop.example/api/android/goods/GoodsOperate", params, true, new JsonCallback<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> body, Call call, Response response) {
                // Unlike the other requests, data is not checked: a 200 answer alone shows the
                // server's msg through the view instead of a toast.
                if (body.code == 200) view.showMessage(body.msg);
                else ToastUtils.showShortToast(context, body.msg);
            }
        });
    }

    @Override
    public void requestShopQRCode(final Context context, JsonObject params) {
        HttpLoader.post("https://api.shop.example/api/android/user/GetShopQRCodeImg", params, true, new JsonCallback<BaseResponse<ShopShareQRCode>>() {
            @Override
            public void onSuccess(BaseResponse<ShopShareQRCode> body, Call call, Response response) {
                // The view gets only the QR code URL, not the whole ShopShareQRCode.
                if (body.code == 200 && body.data != null) view.showShopQRCode(body.data.getShopQRCodeUrl());
                else ToastUtils.showShortToast(context, body.msg);
            }
        });
    }
}
