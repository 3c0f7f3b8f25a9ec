/*
 * Pairs the sales-history Model, which starts a request with the given parameters, with the
 * Callback that receives the SalesStatistics result.
 */
package com.zenbelia.mall.feature.sales.history;

import android.content.Context;

import com.google.gson.JsonObject;
import com.zenbelia.mall.bean.SalesStatistics;
import com.zenbelia.mall.core.base.Task;

public class SalesHistoryContract {

  interface Model extends Task {
    void loadSalesHistory(Context context, JsonObject params);
  }

  interface Callback {
    void onSalesStatisticsLoaded(SalesStatistics salesStatistics);
  }
}
