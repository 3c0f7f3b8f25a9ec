/*
 * Pairs the presenter's request method with the view callback that receives the parsed result;
 * SaleStatisticsActivity implements View and SaleStatisticsPresenter implements Presenter.
 */
package com.zenbelia.mall.feature.sales.statistics;

import android.content.Context;

import com.google.gson.JsonObject;
import com.zenbelia.mall.bean.SalesStatistics;
import com.zenbelia.mall.core.base.Task;

public class SaleStatisticsContract {


    interface Presenter extends Task {
        void loadStatistics(Context context, JsonObject rootParam);

    }

    interface View {

        void showStatistics(SalesStatistics statistics);


    }

}
