/*
 * Pairs a goods-list request, issued as a Task with a Context and JSON parameters, with the
 * callback that receives the parsed goods.
 */
package com.zenbelia.mall.feature.store.manage;

import android.content.Context;

import com.google.gson.JsonObject;
import com.zenbelia.mall.bean.Goods;
import com.zenbelia.mall.core.base.Task;

import java.util.ArrayList;

public class StoreManageGoodsContract {

  interface Requester extends Task {
    void requestGoodsList(Context context, JsonObject params);
  }

  interface Callback {
    void onGoodsLoaded(ArrayList<Goods> goodsList);
  }
}
