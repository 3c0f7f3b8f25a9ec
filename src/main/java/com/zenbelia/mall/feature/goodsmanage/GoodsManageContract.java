/*
 * Defines the two roles of the goods management screen. The presenter, which also extends Task,
 * takes a Context and a JSON request body to fetch goods, on-sale goods, brands and categories.
 * The view receives the resulting lists or a plain message.
 */
package com.zenbelia.mall.feature.goodsmanage;

import android.content.Context;

import com.google.gson.JsonObject;
import com.zenbelia.mall.bean.Brands;
import com.zenbelia.mall.bean.Categorys;
import com.zenbelia.mall.bean.Goods;
import com.zenbelia.mall.bean.GoodsList;
import com.zenbelia.mall.core.base.Task;

import java.util.ArrayList;

public interface GoodsManageContract {
    interface GoodsManageView {
        void showGoods(GoodsList goods);

        void showBrands(Brands brands);

        void showCategories(Categorys categories);

        void showMessage(String msg);
    }

    interface GoodsManagePresenter extends Task {
        void requestGoodsList(Context context, JsonObject body);

        void requestOnsaleGoods(Context context, JsonObject body);

        void requestBrands(Context context, JsonObject body);

        void requestCategories(Context context, JsonObject body);
    }
}
