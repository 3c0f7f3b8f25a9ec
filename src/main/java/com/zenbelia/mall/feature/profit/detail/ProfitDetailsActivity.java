/*
 * Lists income detail rows from a paged POST request, 20 rows per page. A spinner picks a type
 * from 1 to 5 and three tabs pick a sub-number from 101 to 103. Spinner changes go through
 * selectType, which always calls switchTab(TAB_DINGDAN). switchTab, pull-to-refresh and load-more
 * all set the shared fields isRefresh and start before calling loadProfitDetails. That method
 * sends type, subNo, start and the row count, then uses isRefresh to decide whether the response
 * replaces the adapter's rows or is added to them. Source data from the intent goes into the base
 * request parameters.
 */
package com.zenbelia.mall.feature.profit.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.ProfitDetails;
import com.zenbelia.mall.bean.ProfitDetailsList;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.widget.loadmore.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ProfitDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * These three codes are sent to the server unchanged as subNo.
     */
    private static final int TAB_DINGDAN = 101;
    private static final int TAB_KOUJIAN = 102;
    private static final int TAB_TUIGUANG = 103;

    @BindView(R.id.btn_profit_details_back)
    Button btnBack;
    @BindView(R.id.sp_profit_details)
    Spinner spinner;
    @BindView(R.id.srfl_profit_details)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_profit_details)
    RecyclerView rvProfitDetails;
    @BindView(R.id.tv_profit_details_dingdan)
    TextView tvDingdan;
    @BindView(R.id.tv_profit_details_koujian)
    TextView tvKoujian;
    @BindView(R.id.tv_profit_details_tuiguang)
    TextView tvTuiguang;
    @BindView(R.id.null_tips)
    TextView mNullTips;

    private ProfitDetailsAdapter adapter;
    /**
     * Only the list the adapter starts with; later responses replace this reference with each
     * received page.
     */
    private List<ProfitDetails> details = new ArrayList<>();

    /**
     * Each path that loads sets this first: true replaces the list, false appends the page.
     */
    private boolean isRefresh = true;
    /**
     * Offset of the first requested row, moved in steps of 20 to match the "rows" parameter.
     */
    private int start = 0;
    /**
     * Always the spinner position plus one, assigned through selectType.
     */
    private int type = 1;
    /**
     * Starts at TAB_DINGDAN. Every type change resets to that tab.
     */
    private int subNo = TAB_DINGDAN;
    private SourceData sourceData=new SourceData();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_profit_details);
        super.onCreate(savedInstanceState);
        if(getIntent()!=null){
            // If the extra is absent, getParcelableExtra returns null and overwrites the default
            // object. That null is then passed as is to getBaseHttpParams.
            sourceData=getIntent().getParcelableExtra("sourceData");
            if(sourceData!=null){
                // Sets the page name before any request is built from this object.
                sourceData.setCurrentPage("shouRuMingXi");
            }
        }
        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            // Maps detail types 2 to 5 onto spinner positions 1 to 4, and anything else onto
            // position 0. For example, type 4 selects position 3, and the listener later turns
            // that back into selectType(4).
            int profitDetailsType = getIntent().getIntExtra("PROFIT_DETAIL_TYPE", 1);
            switch (profitDetailsType) {
                case 2:
                    // The selection is made before the listener below exists, so nothing loads
                    // here. The first load comes when the spinner reports its selection to that
                    // listener.
                    spinner.setSelection(1);
                    break;
                case 3:
                    spinner.setSelection(2);
                    break;
                case 4:
                    spinner.setSelection(3);
                    break;
                case 5:
                    spinner.setSelection(4);
                    break;
                default:
                    spinner.setSelection(0);
                    break;
            }
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new ProfitDetailsAdapter(this, details);
        adapter.setLoadMoreView(new LoadMoreFooterView());
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, rvProfitDetails);
        rvProfitDetails.setLayoutManager(new LinearLayoutManager(this));
        rvProfitDetails.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // selectType is called before the tab visibility changes, so the request for the
                // new type is already under way. Positions 3 and 4 hide every tab, but subNo is
                // still reset to TAB_DINGDAN and sent.
                if (i == 0) {
                    selectType(1);
                    tvKoujian.setVisibility(View.VISIBLE);
                    tvDingdan.setVisibility(View.VISIBLE);
                    tvTuiguang.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    selectType(2);
                    tvKoujian.setVisibility(View.VISIBLE);
                    tvDingdan.setVisibility(View.VISIBLE);
                    tvTuiguang.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    selectType(3);
                    tvKoujian.setVisibility(View.GONE);
                    tvDingdan.setVisibility(View.VISIBLE);
                    tvTuiguang.setVisibility(View.VISIBLE);
                } else if (i == 3) {
                    selectType(4);
                    tvKoujian.setVisibility(View.GONE);
                    tvDingdan.setVisibility(View.GONE);
                    tvTuiguang.setVisibility(View.GONE);
                } else if (i == 4) {
                    selectType(5);
                    tvKoujian.setVisibility(View.GONE);
                    tvDingdan.setVisibility(View.GONE);
                    tvTuiguang.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    private void loadProfitDetails() {
        // The refresh indicator is shown for both refreshes and load-more requests.
        swipeRefreshLayout.setRefreshing(true);
        JsonObject params = HttpLoader.getBaseHttpParams(sourceData);
        params.addProperty("type", type);
        params.addProperty("subNo", subNo);
        params.addProperty("start", start);
        // The page size of 20 must match the step in onLoadMoreRequested, the rollback in onError
        // and the end check below.
        params.addProperty("rows", 20);

        HttpLoader.post("https://appservice.example/api/android/user/GetAccountBalanceList", params, true, new JsonCallback<BaseResponse<ProfitDetailsList>>() {

            @Override
            public void onSuccess(BaseResponse<ProfitDetailsList> response, Call call, Response raw) {

                if (response.data != null && response.data.getDetailList() != null) {
                    details = response.data.getDetailList();
                    swipeRefreshLayout.setRefreshing(false);
                    if (isRefresh) {
                        // An empty first page shows the empty hint and hides the list without
                        // handing the adapter new data. The earlier rows stay in the adapter but
                        // are not visible until a non-empty refresh.
                        if (details.size() == 0) {
                            mNullTips.setVisibility(View.VISIBLE);
                            rvProfitDetails.setVisibility(View.INVISIBLE);
                        } else {
                            mNullTips.setVisibility(View.GONE);
                            rvProfitDetails.setVisibility(View.VISIBLE);
                            adapter.setNewData(details);
                        }
                    } else {
                        // Appends the page to the rows already shown and ends the footer's loading
                        // state.
                        adapter.addData(details);
                        adapter.loadMoreComplete();
                    }
                    // a page shorter than the page size means there is nothing more to load
                    if (details.size() < 20) {
                        adapter.loadMoreEnd();
                    }

                } else {
                    // With no data in the response the rows are left as they were and load-more is
                    // switched off.
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                swipeRefreshLayout.setRefreshing(false);
                // Undoes the advance made in onLoadMoreRequested so that a retry asks for the same
                // page. For example, if start 40 fails it goes back to 20, and the next load-more
                // asks for 40 again.
                if (!isRefresh) {
                    start -= 20;
                    adapter.loadMoreFail();
                }
                swipeRefreshLayout.setRefreshing(false);
                super.onError(call, response, e);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Starts again from the first page, and the result replaces the list.
        isRefresh = true;
        start = 0;
        loadProfitDetails();
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        // Advances to the next page, for example from 0 to 20, and the result is appended.
        start += 20;
        loadProfitDetails();
    }

    @OnClick({R.id.btn_profit_details_back, R.id.tv_profit_details_dingdan, R.id.tv_profit_details_koujian, R.id.tv_profit_details_tuiguang})
    public void onClick(View view) {
        // Each tab tap reloads from the first page through switchTab.
        switch (view.getId()) {
            case R.id.btn_profit_details_back:
                finish();
                break;
            case R.id.tv_profit_details_dingdan:
                switchTab(TAB_DINGDAN);
                break;
            case R.id.tv_profit_details_koujian:
                switchTab(TAB_KOUJIAN);
                break;
            case R.id.tv_profit_details_tuiguang:
                switchTab(TAB_TUIGUANG);
                break;
        }
    }


    private void selectType(int return_type) {
        // Values outside 1 to 5 leave type as it is, but the tab is still reset and the data
        // reloaded.
        switch (return_type) {
            case 1:
                type = 1;
                break;
            case 2:
                type = 2;
                break;
            case 3:
                type = 3;
                break;
            case 4:
                type = 4;
                break;
            case 5:
                type = 5;
                break;
            default:
                break;
        }
        // Every type change goes back to the first tab, and switchTab sends the request.
        switchTab(TAB_DINGDAN);
    }

    private void switchTab(int tab) {
        // Marks only the chosen tab as selected and records it as subNo; an unknown value changes
        // neither but still reloads.
        switch (tab) {
            case TAB_DINGDAN:
                tvDingdan.setSelected(true);
                tvKoujian.setSelected(false);
                tvTuiguang.setSelected(false);
                subNo = TAB_DINGDAN;
                break;
            case TAB_KOUJIAN:
                tvDingdan.setSelected(false);
                tvKoujian.setSelected(true);
                tvTuiguang.setSelected(false);
                subNo = TAB_KOUJIAN;
                break;
            case TAB_TUIGUANG:
                tvDingdan.setSelected(false);
                tvKoujian.setSelected(false);
                tvTuiguang.setSelected(true);
                subNo = TAB_TUIGUANG;
                break;
        }
        // Any tab switch restarts paging at offset 0 in replace mode.
        isRefresh = true;
        start = 0;
        loadProfitDetails();
    }
}
