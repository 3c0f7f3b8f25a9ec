/*
 * Shows the message box: each resume and each swipe refresh posts the request parameters built
 * from sourceData, plus messageId, to the MessageBox endpoint. A successful reply replaces
 * everything in AllMessageListAdapter, and a failed one only ends the spinners and shows a toast.
 * The loading flag is set in loadMessages and cleared in both callbacks, so requests never
 * overlap. sourceData and messageId come from the starting Intent once, in onCreate.
 */
package com.zenbelia.mall.feature.message;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zenbelia.mall.bean.MessageList;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.widget.ProgressLogoView;

import okhttp3.Call;

public class AllMessageActivtiy extends BaseActivity implements  SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.bt_back)
    Button mBtBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    public LinearLayoutManager layoutManager;
    private AllMessageListAdapter adapter;
    private boolean loading;
    /**
     * Stays 0 when the Intent has no "MESSAGE_ID" extra. It is sent as "messageId" in every
     * request.
     */
    private int messageId = 0;
    @BindView(R.id.load_Progress)
    ProgressLogoView load_Progress;
    /**
     * onCreate replaces this default with the Intent's parcelable. Without that extra it becomes
     * null, and loadMessages passes null to HttpLoader.getBaseHttpParams.
     */
    private SourceData sourceData = new SourceData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and the bound view fields are used right after
        // it in initViews. Keep this order.
        setContentView(R.layout.activity_all_message_list);
        super.onCreate(savedInstanceState);
        if(getIntent() != null){
            sourceData = getIntent().getParcelableExtra("sourceData");
            messageId = getIntent().getIntExtra("MESSAGE_ID", 0);
            if(sourceData != null){
                // The page tag is set only when sourceData exists, so a null sourceData stays
                // null.
                sourceData.setCurrentPage("xiaoXiHeZi_shouYe");
            }
        }
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first load happens here. Coming back to
        // this screen, for example from a screen opened by a tapped row, reloads the list.
        loadMessages(sourceData);
    }

    private void initViews() {
        mTvTitle.setText("消息盒子");
        layoutManager = new LinearLayoutManager(this);
        mRecycleview.setLayoutManager(layoutManager);
        adapter = new AllMessageListAdapter(this);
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
        loadMessages(sourceData);
    }

    public void loadMessages(SourceData sourceData){
        // A resume or pull that arrives while a request is running is dropped. The running
        // request's callback then stops the refresh spinner.
        if(loading)return;
        final JsonObject baseHttpParams = HttpLoader.getBaseHttpParams(sourceData);
        baseHttpParams.addProperty("messageId",messageId);
        // Set only after the parameters are built. Both callbacks clear it before touching any
        // views.
        loading = true;
        HttpLoader.post("https://api.shop.example/api/android/user/MessageBox", baseHttpParams, true, new JsonCallback<BaseResponse<MessageList>>() {

            @Override
            public void onSuccess(BaseResponse<MessageList> response, Call call, okhttp3.Response resp) {
                loading = false;
                load_Progress.setVisibility(View.GONE);
                mRefresh.setRefreshing(false);
                // Only code 200 counts as success. There is no paging here, so the returned list
                // replaces the adapter's whole contents.
                if (response.code == 200) {
                    MessageList data = response.data;
                    adapter.setMessages(data.getMessageList());
                } else {
                    // On any other code the current rows stay on screen. A toast appears only if
                    // the server sent a non-empty message.
                    if(!TextUtils.isEmpty(response.msg))
                        ToastUtils.showShortToast(AllMessageActivtiy.this, response.msg);
                }
            }
            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                loading = false;
                load_Progress.setVisibility(View.GONE);
                mRefresh.setRefreshing(false);
                // On a network failure the current rows stay on screen and only a fixed
                // network-error toast is shown.
                ToastUtils.showShortToast(AllMessageActivtiy.this, "网络异常,请稍后重试");
            }
        });
    }
}
