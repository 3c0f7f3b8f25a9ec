/*
 * Loads the must-buy page through a presenter and pages in more hot-sale brands as the list
 * scrolls. The first request runs when the fragment becomes visible with no data yet, and its
 * result builds the adapter. Each load-more request asks for the next page and appends its brands.
 * The requested start is kept apart from the committed start until showData runs, so the offset
 * moves only when a page is delivered.
 */
package com.zenbelia.mall.feature.store.newmanage.must2bug;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.bean.StoreManageMain;
import com.zenbelia.mall.core.base.BaseFragment;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.widget.CustomeRecyclerView;

public class StoreManageMustBuyFragment extends BaseFragment implements StoreManageMainContract.View{
    @BindView(R.id.recyclerView)
    CustomeRecyclerView mRecycleView;

    private StoreManageMainContract.Presenter presenter = new StoreManageMainPresenter(this);

    private StoreManageMustBuyAdapter adapter;

    /**
     * 0 means a first load that replaces the adapter, and any other value means a load-more that
     * appends; it becomes 1 at the first load-more.
     */
    private int actionType = 0;
    private int start = 0;
    /**
     * With rows 20, the first load requests 0 and the first load-more requests 20. Once that page
     * arrives start becomes 20, so the next load-more asks for 40.
     */
    private int requestedStart = 0;
    private int rows = 20;
    private boolean hasMore = true;

    private StoreManageMain main;

    public static StoreManageMustBuyFragment newInstance(){
        return new StoreManageMustBuyFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Fetches only when no data has arrived yet, so returning to this page does not reload it.
        if(isVisibleToUser && main==null) requestData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void requestData() {
        SourceData sourceData = new SourceData("", 0, "");
        JsonObject param = HttpLoader.getBaseHttpParams(sourceData);
        param.addProperty("actionType", actionType);
        // loading more asks for the page after the last one shown
        requestedStart = (actionType!=0) ? start + rows : start;
        param.addProperty("start", requestedStart);
        param.addProperty("rows", rows);
        presenter.loadData(getActivity(), param);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_manage_framgnt_one;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setLoadingData(new CustomeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                actionType = 1;
                if(hasMore) requestData();
            }
        });
    }

    @Override
    public void showData(StoreManageMain main) {
        this.main = main;
        start = requestedStart;
        // A page of fewer than 20 brands is taken as the last one, and load-more stops sending
        // requests.
        hasMore = (main.getHotSaleBrandList().size() >= 20);
        if(actionType == 0) {
            adapter = new StoreManageMustBuyAdapter(getActivity(), main, hasMore);
            mRecycleView.setAdapter(adapter);
        }else {
            adapter.appendHotSaleBrands(main, hasMore);
        }
    }
}
