/*
 * Shows a pull-to-refresh, paged list of promotional materials loaded from a server endpoint.
 * initData sets up the recycler view and requests the first page. Pull-to-refresh and the
 * recycler's load-more callback both call loadMaterials, with offset 0 or with the number of rows
 * already held. The response callback adds each page to the materials list and to
 * DiscoverListAdapter: firstPage decides whether old rows are replaced, and a full page of 20 rows
 * means more may remain. A header with the last update time is shown while the first page loads
 * and is hidden by refreshHandler a second after it ends.
 */
package com.zenbelia.mall.feature.discover;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.util.SdCardUtil;
import com.zenbelia.mall.bean.PromotionalMaterial;
import com.zenbelia.mall.bean.PromotionalMaterialList;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.log.Logger;
import com.zenbelia.mall.core.base.BaseFragment;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.widget.CustomeRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

public class DiscoverFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = DiscoverFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recycleView)
    CustomeRecyclerView mRecycleview;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.ll_refresh_time)
    LinearLayout ll_refresh_time;
    @BindView(R.id.tv_refresh_time)
    TextView tv_refresh_time;
    @BindView(R.id.tv_refresh_content)
    TextView tv_refresh_content;


    /**
     * Rows received so far; its size is the start offset of the next load-more request, so it must
     * hold exactly the rows already fetched.
     */
    ArrayList<PromotionalMaterial> materials = new ArrayList<>();
    /**
     * Rows asked for per request; a response with exactly this many rows is taken to mean another
     * page may exist.
     */
    private final int pageSize = 20;
    /**
     * Set false when a page comes back short; the load-more listener requests nothing while it is
     * false.
     */
    private boolean hasMore = true;
    /**
     * Set by onRefresh and cleared after every response or error; while true, the next successful
     * response replaces the rows instead of extending them.
     */
    private boolean firstPage = true;
    private HomeActivity homeActivity;
    private SimpleDateFormat dateFormat;
    private DiscoverListAdapter listAdapter;
    public LinearLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    public static DiscoverFragment newInstance() {
        Logger.logInfo(TAG + "   create");
        Bundle args = new Bundle();
        DiscoverFragment fragment = new DiscoverFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initData() {
        homeActivity = (HomeActivity) getActivity();
        initUi();
        showRefreshHeader(0);
        loadMaterials(getActivity(), 0, new SourceData("11", 9, "22", "22"));
    }

    private void initUi() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        tv_title.setText("发现");

        mRefresh.setOnRefreshListener(this);

        layoutManager = new LinearLayoutManager(homeActivity);
        layoutManager.setAutoMeasureEnabled(true);
        mRecycleview.setLayoutManager(layoutManager);
        // The offset is the number of rows held, so after two full pages the next request asks for
        // start 40.
        mRecycleview.setLoadingData(new CustomeRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    loadMaterials(getActivity(), materials.size(), new SourceData("11", 2, "2", "222"));
                }
            }
        });

        listAdapter = new DiscoverListAdapter(homeActivity);
        mRecycleview.setAdapter(listAdapter);
    }


    @Override
    public void onRefresh() {
        // Marks the coming response as a replacement, so the old rows are dropped only once new
        // ones arrive.
        firstPage = true;
        loadMaterials(getActivity(), 0, new SourceData("11", 2, "2", "22"));
    }


    //显示刷新head
    private void showRefreshHeader(int type) {
        // Type 0 shows the header and moves the list 50dp down to make room for it; any other type
        // changes the text and has refreshHandler hide the header after 1000 ms.
        if (type == 0) {
            ll_refresh_time.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, SdCardUtil.dp2px(getActivity(), 50.0F), 0, 0);
            mRecycleview.setLayoutParams(lp);
            tv_refresh_content.setText("正在刷新数据中...");
        } else {
            tv_refresh_content.setText("下拉可以刷新...");
            refreshHandler.sendEmptyMessageDelayed(100, 1000);
        }
        dateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
        tv_refresh_time.setText(String.valueOf("最后更新 " + dateFormat.format(System.currentTimeMillis())));
    }


    /**
     * Any message, whatever its what value, hides the header and sets the list's top margin back
     * to 0.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ll_refresh_time.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 0, 0);
            mRecycleview.setLayoutParams(lp);
            super.handleMessage(msg);
        }
    };

    /**
     * 加载接口数据
     */
    public void loadMaterials(final Context context, final int start, SourceData sourceData) {
        // Common request fields come from sourceData; start is the zero-based row offset and rows
        // is the page size.
        JsonObject params = HttpLoader.getBaseHttpParams(sourceData);
        params.addProperty("goodsId", 0);
        params.addProperty("start", start);
        params.addProperty("rows", pageSize);
        if (0 == start) {
            showRefreshHeader(0);
        }
        HttpLoader.post("https://appservice.example/api/android/goods/PromotionalMaterialList", params, true,
                new JsonCallback<BaseResponse<PromotionalMaterialList>>() {
            @Override
            public void onSuccess(BaseResponse<PromotionalMaterialList> content, Call call, Response response) {
                handleResponse(content, call, response);
            }

            public void handleResponse(BaseResponse<PromotionalMaterialList> content, Call call, Response response) {
                mRefresh.setRefreshing(false);
                if (0 == start) {
                    showRefreshHeader(1);
                }
                // Only code 200 changes the rows; otherwise the server message, if not empty, is
                // shown as a toast and the list stays as it was.
                if (content.code == 200) {
                    PromotionalMaterialList body = content.data;

                    ArrayList<PromotionalMaterial> materialList = body.getPromotionalMaterial();
                    // Cleared only once a first page arrives, so the held rows always match the
                    // adapter and load-more offsets stay consistent after a failed refresh.
                    if (firstPage) {
                        materials.clear();
                    }
                    materials.addAll(materialList);

                    // For example, 20 rows back means another page may exist; 7 rows means the
                    // end, and the adapter footer switches to its no-more-data text.
                    if (materialList.size() == pageSize) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    // Only the new page is passed, because the adapter keeps its own copy of the
                    // rows and clears it under the same firstPage flag.
                    listAdapter.appendItems(materialList, firstPage, hasMore);
                } else if (!TextUtils.isEmpty(content.msg)) {
                    ToastUtils.showShortToast(context, content.msg);
                }
                firstPage = false;
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mRefresh.setRefreshing(false);
                // Hides the header after a second, even when a load-more request fails; clearing
                // firstPage makes the next success append to the current rows.
                refreshHandler.sendEmptyMessageDelayed(100, 1000);
                firstPage = false;
            }

        });

    }

    /**
     * Downloads the image URLs the adapter recorded at the last save-all tap; does nothing before
     * the adapter exists.
     */
    public void saveImages() {
        if(listAdapter != null){
            listAdapter.downloadImages();
        }
    }
}
