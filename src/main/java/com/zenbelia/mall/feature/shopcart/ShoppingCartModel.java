/*
 * Sends the cart's load, remove and count-change requests to the server and passes each returned
 * cart to one listener. Each method posts its JSON params with HttpLoader and parses the reply as
 * a BaseResponse holding a ShoppingCart. When the code matches and data is present, the cart goes
 * to the listener; otherwise the server's message is shown as a short toast. The listener cannot
 * tell which request produced a cart, and execute does nothing.
 */
package com.zenbelia.mall.feature.shopcart;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.bean.ShoppingCart;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

public class ShoppingCartModel implements ShoppingCartContract.Model {

    /**
     * This single listener is fed by all three requests.
     */
    private ShoppingCartContract.OnCartLoadedListener listener;

    public ShoppingCartModel(ShoppingCartContract.OnCartLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void execute() {
    }

    @Override
    public void loadCartGoods(final Context context, JsonObject params) {
        HttpLoader.post("https://api.shop.example/api/android/cart/GetCartGoodsList", params, true, new JsonCallback<BaseResponse<ShoppingCart>>() {

            @Override
            public void onSuccess(BaseResponse<ShoppingCart> o, Call call, Response response) {
                handleResponse(o, call, response);
            }

            public void handleResponse(BaseResponse<ShoppingCart> result, Call call, Response httpResponse) {
                // A reply with code 200 but no data is treated like a failure and only toasts its
                // message.
                if (result.code == 200 && result.data != null) {
                    ShoppingCart data = result.data;
                    listener.onCartUpdated(data);
                } else {
                    ToastUtils.showShortToast(context, result.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On error only the base callback's handling runs, and the listener is not called.
                super.onError(call, response, e);
            }
        });
    }

    @Override
    public void removeCartGoods(final Context context, JsonObject params) {
        HttpLoader.post("https://api.shop.example/api/android/cart/RemoveCartGoods", params, true, new JsonCallback<BaseResponse<ShoppingCart>>() {

            @Override
            public void onSuccess(BaseResponse<ShoppingCart> o, Call call, Response response) {
                handleResponse(o, call, response);
            }

            public void handleResponse(BaseResponse<ShoppingCart> result, Call call, Response httpResponse) {
                // Unlike the other two requests, removal is accepted only when the code is 2448. A
                // reply with code 200 goes to the toast branch.
                if (result.code == 2448 && result.data != null) {
                    ShoppingCart data = result.data;
                    listener.onCartUpdated(data);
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
    public void changeGoodsCount(final Context context, JsonObject params) {
        // Follows the same flow as loading and accepts the reply only on code 200 with data
        // present.
        HttpLoader.post("https://api.shop.example/api/android/cart/ChageCartGoodsCount", params, true, new JsonCallback<BaseResponse<ShoppingCart>>() {
            @Override
            public void onSuccess(BaseResponse<ShoppingCart> o, Call call, Response response) {
                handleResponse(o, call, response);
            }

            public void handleResponse(BaseResponse<ShoppingCart> result, Call call, Response httpResponse) {
                if (result.code == 200 && result.data != null) {
                    ShoppingCart data = result.data;
                    listener.onCartUpdated(data);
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
