/*
 * Declares both sides of the store-manage screen. The Presenter, itself a Task, issues shop-info,
 * goods, goods-operation and shop-QR-code requests, each taking a Context and JSON parameters.
 * View2 receives the results: shop info, goods lists, QR code URLs and text messages.
 */
package com.zenbelia.mall.feature.store.manage;

import android.content.Context;

import com.google.gson.JsonObject;
import com.zenbelia.mall.bean.Goods;
import com.zenbelia.mall.bean.UserInfo;
import com.zenbelia.mall.core.base.Task;

import java.util.ArrayList;

/**
 * View2 is what the presenter drives with shop info, goods, messages and the shop QR code.
 */
public interface StoreManageContract {
  interface View2 {
    void showShopInfo(UserInfo info);

    void showMessage(String message);

    void showGoodsList(ArrayList<Goods> goodsList);

    void showShopQRCode(String qrCodeUrl);

  }

  interface Presenter extends Task {
    void requestShopInfo(Context context, JsonObject params);

    void requestGoods(Context context, JsonObject params);

    void requestGoodsOperate(Context context, JsonObject params);

    void requestShopQRCode(Context context, JsonObject params);
  }
}
