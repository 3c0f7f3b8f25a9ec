/*
 * Shows one category of messages as a paged list. onCreate reads the type and sourceData from the
 * Intent, sets the title and loads the first page at offset 0. The CustomeRecyclerView load-more
 * callback asks for the next page, using the number of rows loaded so far as the offset, while
 * hasMore is true. Pull to refresh clears that count and sets refreshing, so the next successful
 * reply replaces the adapter's rows instead of appending to them. The shared loading flag keeps
 * only one request running at a time.
 */
package com.zenbelia.mall.feature.message;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.util.DoubleClickGuard;
import com.zenbelia.mall.bean.MessageClassList;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.widget.CustomeRecyclerView;
import com.zenbelia.mall.widget.ProgressLogoView;

import java.util.ArrayList;

import okhttp3.Call;

public class ClassMessageActivtiy extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.bt_back)
    Button mBtBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.recycleView)
    CustomeRecyclerView mRecycleview;
    public LinearLayoutManager layoutManager;
    private ClassMessageListAdapter adapter;
    private boolean loading;
    /**
     * Defaults to 1 when the Intent lacks "MESSAGE_TYPE". It picks the title, is sent as "type",
     * and ends the page tag; for example, type 3 gives "xiaoXiHeZi_XiaoXiXiangQing_3".
     */
    private int messageType = 1;
    private SourceData sourceData = new SourceData();
    /**
     * Sent as "rows". A reply with exactly this many rows sets hasMore.
     */
    private int pageSize = 20;
    /**
     * Every row loaded so far; its size is the offset for the next page. The adapter keeps its own
     * list, fed through updateList.
     */
    ArrayList<MessageClassList.MessageClass> messages = new ArrayList<>();
    private boolean hasMore = true;
    /**
     * True from a pull until the next successful reply. It tells updateList to replace the rows
     * rather than append them.
     */
    private boolean refreshing = false;
    @BindView(R.id.load_Progress)ProgressLogoView load_Progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_class_message_list);
        super.onCreate(savedInstanceState);
        if(getIntent() != null){
            messageType = getIntent().getIntExtra("MESSAGE_TYPE",1);
            sourceData = getIntent().getParcelableExtra("sourceData");
            if(sourceData != null){
                sourceData.setCurrentPage("xiaoXiHeZi_XiaoXiXiangQing_"+messageType);
            }
        }
        initViews();
        // Unlike the message box, this screen loads only here and on pull or scroll, not on every
        // resume.
        loadDetails(0,messageType,sourceData);
    }

    private void initViews() {
        // Types 1 to 5 have their own titles; any other value gets the generic details title.
        if(messageType==1){
            mTvTitle.setText("商城公告");
        }else if(messageType==2){
            mTvTitle.setText("培训消息");
        }else if(messageType==3){
            mTvTitle.setText("订单助手");
        }else if(messageType==4){
            mTvTitle.setText("新品上架");
        }else if(messageType==5){
            mTvTitle.setText("有品下架");
        }else{
            mTvTitle.setText("消息明细");
        }
        layoutManager = new LinearLayoutManager(this);
        mRecycleview.setLayoutManager(layoutManager);
        mRecycleview.setLoadingData(new CustomeRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: after two full pages messages.size() is 40, so the request asks for
                // start 40 and rows 20.
                if (hasMore) {
                    loadDetails(messages.size(), messageType, sourceData);
                }
            }
        });
        adapter = new ClassMessageListAdapter(this);
        mRecycleview.setAdapter(adapter);
        mRefresh.setOnRefreshListener(this);
    }

    @OnClick({R.id.bt_back})
    public void onClick(View view) {
        if (DoubleClickGuard.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A pull during a running load is ignored so that the running page and the offsets stay
        // consistent.
        if (loading) {
            mRefresh.setRefreshing(false);
            return;
        }
        // The offset restarts at 0. If this request fails, refreshing stays true, so the next
        // successful load still replaces the rows.
        messages.clear();
        refreshing = true;
        loadDetails(0,messageType,sourceData);
    }

    public void loadDetails(int start,int type,SourceData sourceData){
        // Also drops load-more calls that arrive while a page is still loading, so the same offset
        // is never fetched twice at once.
        if(loading)return;
        final JsonObject baseHttpParams = HttpLoader.getBaseHttpParams(sourceData);
        baseHttpParams.addProperty("type",type);
        baseHttpParams.addProperty("start",start);
        baseHttpParams.addProperty("rows",pageSize);
        loading = true;
        HttpLoader.post("https://api.shop.example/api/android/user/MessageDetailList", baseHttpParams, true, new JsonCallback<BaseResponse<MessageClassList>>() {

            @Override
            public void onSuccess(BaseResponse<MessageClassList> response, Call call, okhttp3.Response resp) {
                loading = false;
                load_Progress.setVisibility(View.GONE);
                mRefresh.setRefreshing(false);
                if (response.code == 200) {
                    MessageClassList data = response.data;
                    // A full page suggests more rows: 20 rows set true and 7 set false. If the
                    // last page holds exactly 20 rows, one more request returns 0 rows and then
                    // clears hasMore.
                    if(data.getDetailList().size()==pageSize){
                        hasMore = true;
                    }else{
                        hasMore = false;
                    }
                    // Appended before the adapter update, so the next offset counts this page.
                    messages.addAll(data.getDetailList());
                    adapter.updateList(data.getDetailList(), refreshing, hasMore);
                    // Cleared only after a successful reply; failures keep it for the next
                    // attempt.
                    refreshing = false;
                } else {
                    // On a server error code, messages and hasMore stay unchanged, so scrolling
                    // again retries the same offset.
                    if(!TextUtils.isEmpty(response.msg))
                        ToastUtils.showShortToast(ClassMessageActivtiy.this, response.msg);
                }
            }
            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                // hasMore is left as it was, so scrolling to the end can request the same page
                // again.
                loading = false;
                load_Progress.setVisibility(View.GONE);
                mRefresh.setRefreshing(false);
                ToastUtils.showShortToast(ClassMessageActivtiy.this, "网络异常,请稍后重试");
            }
        });
    }
}
