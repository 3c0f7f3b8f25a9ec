/*
 * Sends the activity's paging parameters to the sales-statistics service and hands successful
 * results back to the view. loadStatistics posts the JSON body through HttpLoader. The callback
 * passes body.data to showStatistics only when the response code is 200.
 */
package com.zenbelia.mall.feature.sales.statistics;

import android.content.Context;

import com.google.gson.JsonObject;
import com.zenbelia.mall.bean.SalesStatistics;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

public class SaleStatisticsPresenter implements SaleStatisticsContract.Presenter {
    private final SaleStatisticsContract.View view;


    public SaleStatisticsPresenter(SaleStatisticsContract.View view) {
        this.view = view;
    }

    @Override
    public void loadStatistics(Context context, JsonObject rootParam) {
        HttpLoader.post("https://appserviceapi.store.example/api/android/goods/SalesStatisticsList", rootParam, true, new JsonCallback<BaseResponse<SalesStatistics>>() {
            @Override
            public void onSuccess(BaseResponse<SalesStatistics> body, Call call, Response response) {
                // Any other code is dropped without a view call, so the list keeps the rows it
                // already has.
                if (body.code == 200) {
                    SalesStatistics tempStatistics = body.data;
                    view.showStatistics(tempStatistics);

                }

            }

        });
    }

    /**
     * execute has no body; loading starts only through loadStatistics.
     */
    @Override
    public void execute() {}

}
