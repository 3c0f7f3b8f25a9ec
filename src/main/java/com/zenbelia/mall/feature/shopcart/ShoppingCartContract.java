/*
 * Declares the cart's model: three cart requests that each take request JSON, and a listener
 * through which a resulting cart comes back.
 */
package com.zenbelia.mall.feature.shopcart;

import android.content.Context;

import com.google.gson.JsonObject;
import com.zenbelia.mall.bean.ShoppingCart;
import com.zenbelia.mall.core.base.Task;

public interface ShoppingCartContract {

    interface OnCartLoadedListener {
        /**
         * 获取到购物车的数据
         *
         * @param shoppingCart
         */
        void onCartUpdated(ShoppingCart shoppingCart);
    }

    /**
     * These methods return nothing; ShoppingCartModel hands its results to an OnCartLoadedListener
     * instead.
     */
    interface Model extends Task {
        void loadCartGoods(Context context, JsonObject params);

        void removeCartGoods(Context context, JsonObject params);

        void changeGoodsCount(Context context, JsonObject params);
    }
}
