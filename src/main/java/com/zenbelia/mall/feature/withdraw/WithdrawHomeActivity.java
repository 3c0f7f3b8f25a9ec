/*
 * Hosts the withdrawal screen: a list whose header shows the withdrawal summary and entry points,
 * whose rows are past withdrawals, and whose footer shows paging state. Each onResume reloads the
 * summary and restarts the record list from offset 0. Scrolling to the end asks for the next page,
 * using the count already held as the offset. The presenter sets hasMore and calls back showCash
 * and showCashList, which push data into WithdrawHomeAdapter.
 */
package com.zenbelia.mall.feature.withdraw;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.bean.WithdrawCash;
import com.zenbelia.mall.bean.WithdrawCashList;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.util.DoubleClickGuard;
import com.zenbelia.mall.widget.CustomeRecyclerView;
import com.zenbelia.mall.widget.ProgressLogoView;

import java.util.ArrayList;

public class WithdrawHomeActivity extends BaseActivity implements WithdrawContract.View2 {

    @BindView(R.id.recycleView)
    CustomeRecyclerView mRecycleview;

    @BindView(R.id.bt_back)
    Button mBtBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.load_Progress)
    ProgressLogoView load_Progress;

    /**
     * Created during field initialization with this activity as its view.
     */
    private WithdrawContract.Presenter presenter = new WithdrawPresenter(this);
    /**
     * Every record received since the last resume; its size is used as the start offset for the
     * next page.
     */
    ArrayList<WithdrawCashList.WithdrawCashBean> cashList = new ArrayList<>();
    public  LinearLayoutManager layoutManager;
    private WithdrawHomeAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_withdraw_home);
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // Takes the SourceData from the launching intent and tags it with this page's name
            // before it is sent with requests.
            sourceData = getIntent().getParcelableExtra("sourceData");
            if (sourceData != null)
                sourceData.setCurrentPage("tiXian");
        }
        initViews();
    }


    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadCashInfo(this,sourceData);
        //缓存列表清空
        cashList.clear();
        // Clearing first makes the next page arrive with an empty list, so showCashList treats it
        // as the first page and the adapter drops its old rows.
        presenter.loadCashList(this,0,sourceData);

    }

    @OnClick({R.id.bt_back})
    public void onClick(View view) {
        // Ignores a second tap that follows too quickly.
        if (DoubleClickGuard.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
        }
    }


    /**
     * Written by the presenter after each page: true when the page held exactly 10 records.
     */
    public boolean hasMore = true;
    private boolean firstPage = true;
    private SourceData sourceData = new SourceData();

    private void initViews() {
        mTvTitle.setText("提现");
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        mRecycleview.setLayoutManager(layoutManager);
        //设置上啦加载监听
        mRecycleview.setLoadingData(new CustomeRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The offset equals the number of records held; for example, after two full pages
                // the next request starts at 20.
                if (hasMore) {
                    presenter.loadCashList(WithdrawHomeActivity.this,cashList.size(),sourceData);
                }
            }
        });
        adapter = new WithdrawHomeAdapter(this);
        mRecycleview.setAdapter(adapter);
    }



    @Override
    public void hideLoading() {
        load_Progress.setVisibility(View.GONE);
    }

    @Override
    public void showCash(WithdrawCash cash) {
        adapter.setCash(cash);
    }

    @Override
    public void showCashList(ArrayList<WithdrawCashList.WithdrawCashBean> list) {
        // A batch is the first page when nothing was held before it; the adapter then replaces its
        // rows instead of appending.
        if(cashList.size()==0){
            firstPage = true;
        }else{
            firstPage = false;
        }
        cashList.addAll(list);
        // Only the new batch is passed; the adapter appends it unless firstPage is set, and
        // hasMore decides whether the footer shows loading or the end message.
        adapter.setItems(list,firstPage,hasMore);
    }
}
