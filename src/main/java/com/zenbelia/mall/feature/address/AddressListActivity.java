/*
 * Lists the user's saved addresses and reloads them through the presenter each time the screen
 * resumes or the user pulls to refresh. The presenter is created in the constructor with this
 * activity as its view. It sends the list back through showAddresses, which hands it to the
 * adapter for rendering, and it ends a load with hideLoading. The adapter calls onRefresh itself
 * after a successful default change or delete, so those paths reuse the same reload.
 */
package com.zenbelia.mall.feature.address;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.Address;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.widget.ProgressLogoView;

import java.util.ArrayList;

/**
 * Shows the saved addresses in a pull-to-refresh list. The presenter reports back through
 * showAddresses and hideLoading.
 */
public class AddressListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AddressListContract.View2 {
    @BindView(R.id.bt_back)
    Button mBtBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    /**
     * Public, and assigned only in initViews, so it is null until onCreate has run.
     */
    public LinearLayoutManager layoutManager;
    @BindView(R.id.load_Progress)
    ProgressLogoView load_Progress;
    private AddressListAdapter adapter;
    private AddressListContract.Presenter presenter;
    /**
     * Read from the launching intent in onCreate, defaulting to 1 when the extra is missing, and
     * used only by the load made in onResume.
     */
    private int sourceType;

    public AddressListActivity() {
        presenter = new AddressListPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_address_list);
        super.onCreate(savedInstanceState);

        if(getIntent() !=null){
            sourceType = getIntent().getIntExtra("sourceType",1);
        }
        // initViews writes to bound views, so it must stay after setContentView and
        // super.onCreate.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return, for example after EditAddressActivity
        // finishes, so saved edits show without a manual pull. This load passes sourceType, while
        // onRefresh passes 0.
        SourceData sourceData = new SourceData("11",sourceType,"222","222");
        presenter.loadAddresses(this, sourceData);
    }


    @OnClick({R.id.bt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
        }
    }

    private void initViews() {
        mTvTitle.setText("收货地址");
        layoutManager = new LinearLayoutManager(this);
        mRecycleview.setLayoutManager(layoutManager);
        adapter = new AddressListAdapter(this);
        mRecycleview.setAdapter(adapter);
        mRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        SourceData sourceData = new SourceData("11",0,"222","222");
        presenter.loadAddresses(this, sourceData);
    }


    @Override
    public void hideLoading() {
        // Clears both indicators, the full-screen progress and the pull-to-refresh spinner,
        // because either one may be showing when a load ends.
        load_Progress.setVisibility(View.GONE);
        mRefresh.setRefreshing(false);
    }

    @Override
    public void showAddresses(ArrayList<Address> addresses) {
        adapter.setAddresses(addresses);
    }
}
