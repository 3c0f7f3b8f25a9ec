/*
 * Declares the contract between the goods list screen and its presenter. Each presenter call takes
 * a Context and a JSON request object, and the view side offers callbacks to show a goods list,
 * categories, brands or a text message.
 */
package com.zenbelia.mall.feature.store.allgoods;

import android.content.Context;

import com.google.gson.JsonObject;
import com.zenbelia.mall.bean.Brands;
import com.zenbelia.mall.bean.Categorys;
import com.zenbelia.mall.bean.Goods;
import com.zenbelia.mall.core.base.BasePresenter;

import java.util.ArrayList;

public interface AllGoodsContract {
  interface AllGoodsView {
    void showGoodsList(ArrayList<Goods> goods_list);

    void showMessage(String message);

    void showCategories(Categorys categorys);

    void showBrands(Brands brands);
  }

  interface AllGoodsPresenter extends BasePresenter {
    void loadGoodsList(Context context, JsonObject jsonObject);

    void updateGoodsStatus(Context context, JsonObject jsonObject);

    void loadCategories(Context context, JsonObject jsonObject);

    void loadBrands(Context context, JsonObject jsonObject);
  }
}
