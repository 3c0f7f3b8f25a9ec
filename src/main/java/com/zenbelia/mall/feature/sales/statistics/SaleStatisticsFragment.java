/*
 * Shows sales statistics in a paged list inside ProfitIndexActivity. initData marks the current
 * page on the shared source data, sets up the list and requests the first page, and showStatistics
 * receives each result. Paging state lives in offset, firstPage and hasMore. A load-more event
 * advances offset by pageSize and clears firstPage. showStatistics then either builds a fresh
 * adapter or appends rows, and sets hasMore from the size of the page it received.
 */
package com.zenbelia.mall.feature.sales.statistics;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.bean.SalesStatistics;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseFragment;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.feature.profit.index.ProfitIndexActivity;
import com.zenbelia.mall.widget.CustomeRecyclerView;

/**
 * 销售统计
 */

public class SaleStatisticsFragment extends BaseFragment implements SaleStatisticsContract.View {

    @BindView(R.id.recyclerView)
    CustomeRecyclerView recycleView;

    /**
     * Cast from getActivity, so this fragment needs ProfitIndexActivity as its host; any other
     * host throws ClassCastException in initData.
     */
    private ProfitIndexActivity profitActivity;
    private SaleStatisticsAdapter adapter;
    private SourceData sourceData;

    /**
     * Rows per request. It is also the threshold showStatistics uses to decide whether more pages
     * exist.
     */
    private int pageSize = 20;
    private boolean firstPage = true;
    private boolean hasMore = true;
    /**
     * Index of the first row to request, which runs 0, 20, 40 and so on as pages load.
     */
    private int offset = 0;

    /**
     * Created when the field is initialized, with this fragment passed in as the view the
     * presenter reports to.
     */
    private SaleStatisticsContract.Presenter presenter = new SaleStatisticsPresenter(this);

    public static SaleStatisticsFragment newInstance() {
        return new SaleStatisticsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sale_statistics;
    }

    @Override
    protected void initData() {
        profitActivity = (ProfitIndexActivity) getActivity();
        // This is a shared global object, so setting its current page changes it for any other
        // code that reads it.
        sourceData = Zenbelia.sourceData;
        sourceData.setCurrentPage("jinQiTianXiaoShouTongJi_LiShiShuJu");
        initRecyclerView();
        requestStatistics();
    }

    /**
     * 获取销售统计信息
     */
    private void requestStatistics() {
        // The base params are built from sourceData, so setCurrentPage must run before this call.
        JsonObject params = HttpLoader.getBaseHttpParams(sourceData);
        params.addProperty("start", offset);
        params.addProperty("rows", pageSize);
        // type is always sent as 1 from this fragment.
        params.addProperty("type", 1);
        presenter.loadStatistics(getContext(), params);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        recycleView.setLoadingData(new CustomeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // firstPage and offset change before the request, so showStatistics appends
                // this page to the existing adapter.
                if (hasMore) {
                    firstPage = false;
                    offset = offset + pageSize;
                    requestStatistics();
                }
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    @Override
    public void showStatistics(SalesStatistics statistics) {

        // A full page means more rows may exist. With pageSize 20, a page of 20 rows keeps hasMore
        // true, so the next scroll asks for start 20, while a page of 19 stops further requests.
        // If the last page holds exactly 20 rows, one more request is made, and its short or empty
        // page sets hasMore to false.
        hasMore = statistics.getDetailList().size() >= pageSize;

        if (firstPage) {
            // The first page builds a new adapter from the whole statistics object, while later
            // pages pass only the detail list.
            adapter = new SaleStatisticsAdapter(profitActivity, false, statistics);
            recycleView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addDetails(statistics.getDetailList());
        }

    }
}
