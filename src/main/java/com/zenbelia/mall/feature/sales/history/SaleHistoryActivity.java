/*
 * Shows sales history as a list that grows page by page. onCreate reads the SourceData extra, sets
 * up the list and requests the first page. Each response comes back through
 * onSalesStatisticsLoaded, which either creates the adapter or appends rows. Scrolling to the end
 * asks for the next page while hasMore is true. offset, firstPage and hasMore are shared between
 * the load-more listener and the callback.
 */
package com.zenbelia.mall.feature.sales.history;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.SalesStatistics;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.feature.sales.statistics.SaleStatisticsAdapter;
import com.zenbelia.mall.widget.CustomeRecyclerView;

public class SaleHistoryActivity extends BaseActivity implements SalesHistoryContract.Callback {

  @BindView(R.id.bt_back) Button mBack;
  @BindView(R.id.tv_title) TextView mTitle;
  @BindView(R.id.recyclerView) CustomeRecyclerView recyclerView;
  private int pageSize = 20;
  private boolean firstPage = true;
  private boolean hasMore = true;
  private int offset = 0;
  private SalesHistoryContract.Model model = new SalesHistoryModelImpl(this);
  private SaleStatisticsAdapter adapter;
  private SourceData sourceData = new SourceData();

  @Override protected void onCreate(Bundle savedInstanceState) {
    // The layout is set before super.onCreate, so it is already in place when the base class's
    // onCreate runs.
    setContentView(R.layout.activity_sale_history);
    super.onCreate(savedInstanceState);
    if (getIntent() != null) {
      sourceData = getIntent().getParcelableExtra("sourceData");
      if (sourceData != null) {
        // Clears the incoming current-page value before the object is used to build request
        // parameters.
        sourceData.setCurrentPage("");
      }
    }
    initViews();
    loadPage();
  }

  // Requests one page of sales history starting at the current offset
  private void loadPage() {
    JsonObject params = HttpLoader.getBaseHttpParams(sourceData);
    params.addProperty("start", offset);
    params.addProperty("rows", pageSize);
    params.addProperty("type", 2);
    model.loadSalesHistory(this, params);
  }

  private void initViews() {
    mTitle.setText("销售历史数据");
    recyclerView.setLoadingData(new CustomeRecyclerView.OnLoadMoreListener() {
      @Override public void onLoadMore() {
        if (hasMore) {
          firstPage = false;
          // firstPage is set to false before the request so that the response appends instead of
          // replacing. offset advances by one page, giving start values of 0, 20, 40 and so on.
          offset += pageSize;
          loadPage();
        }
      }
    });
    mTitle.setText("销售历史");
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
  }

  @OnClick(R.id.bt_back) public void onClick(View v) {
    switch (v.getId()) {
      case R.id.bt_back:
        finish();
        break;
    }
  }

  @Override public void onSalesStatisticsLoaded(SalesStatistics salesStatistics) {
    // A full page signals there may be more. 20 rows keeps loading enabled and 13 rows turns it
    // off, so the listener stops asking for pages.
    hasMore = salesStatistics.getDetailList().size() >= pageSize;
    if (firstPage) {
      adapter =
          new SaleStatisticsAdapter(SaleHistoryActivity.this, true, salesStatistics);
      recyclerView.setAdapter(adapter);
      adapter.notifyDataSetChanged();
    } else {
      adapter.addDetails(salesStatistics.getDetailList());
    }
  }
}
