/*
 * Shows a paged sales-statistics list. onCreate reads the caller's SourceData, builds the views
 * and asks the presenter for the first page; the presenter answers through showStatistics. The
 * first reply creates the adapter with its chart header and detail rows. Each later reply comes
 * from the list's load-more callback and only appends rows. The offset, firstPage and hasMore
 * fields carry the paging state between these calls.
 */
package com.zenbelia.mall.feature.sales.statistics;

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
import com.zenbelia.mall.widget.CustomeRecyclerView;

public class SaleStatisticsActivity extends BaseActivity implements SaleStatisticsContract.View {

	@BindView(R.id.bt_back)
	Button mBack;
	@BindView(R.id.tv_title)
	TextView mTitle;
	@BindView(R.id.recyclerView)
	CustomeRecyclerView recycleView;

	private SaleStatisticsAdapter adapter;
	/**
	 * Rows asked for per request; it is also the hasMore threshold, so a 20-row reply allows
	 * another load and a 7-row reply stops paging.
	 */
	private int pageSize = 20;
	private boolean firstPage = true;
	private boolean hasMore = true;
	private int offset = 0;
	private SaleStatisticsContract.Presenter presenter = new SaleStatisticsPresenter(this);

	private SourceData sourceData = new SourceData();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_sale_statistics);
		super.onCreate(savedInstanceState);
		if(getIntent() != null){
			// The extra replaces the default instance, and the page name is set only when an extra
			// was actually sent.
			sourceData  = getIntent().getParcelableExtra("sourceData");
			if(sourceData != null) {
				sourceData.setCurrentPage("xiaoShouTongJi");
			}
		}
		initViews();
		loadPage();
	}
	private void loadPage() {
		JsonObject jsonObject = HttpLoader.getBaseHttpParams(sourceData);
		// start is a row offset: 0 for the first request, then 20, 40 and so on as onLoadMore adds
		// pageSize.
		jsonObject.addProperty("start",  offset);
		jsonObject.addProperty("rows",  pageSize);
		jsonObject.addProperty("type",  1);
		presenter.loadStatistics(this,jsonObject);
	}

	private void initViews() {
		mTitle.setText("销售统计");
		recycleView.setLoadingData(new CustomeRecyclerView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				if (hasMore) {
					// Clearing firstPage before the request makes showStatistics append to the
					// adapter instead of rebuilding it.
					firstPage = false;
					offset = offset + pageSize;
					loadPage();
				}
			}
		});
		recycleView.setLayoutManager(new LinearLayoutManager(this));
	}

	@Override
	public void showStatistics(SalesStatistics statistics) {
		// a page shorter than the page size means there is nothing more to load
		hasMore = statistics.getDetailList().size() >= pageSize;
		// Only the first reply builds the adapter with header data; later replies contribute just
		// their detail rows, and addDetails also updates what the footer shows.
		if (firstPage) {
			adapter = new SaleStatisticsAdapter(this, false, statistics);
			recycleView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		} else {
			adapter.addDetails(statistics.getDetailList());
		}
	}

	@OnClick({ R.id.bt_back })
	public void onClick(View view) {
		// Only the back button is bound to this handler, and it closes the screen.
		switch (view.getId()) {
			case R.id.bt_back:
				finish();
				break;
		}
	}
}
