/*
 * Shows the shop owner's home screen: a header with shop identity and earnings figures above a
 * three-column grid of feature modules. On setup it wires pull-to-refresh, adds the inflated
 * header to the grid adapter, and starts two independent POSTs for user info and home data.
 * Pull-to-refresh repeats both. Responses write into the header views and into moduleData, the
 * list the adapter shows. The home data can also carry a message that raises a one-time popup;
 * messageDialog stays set while it shows, so later refreshes do not stack another one.
 */
package com.zenbelia.mall.feature.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.HomeData;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.bean.UserInfo;
import com.zenbelia.mall.bean.UserInfoData;
import com.zenbelia.mall.core.base.BaseFragment;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.core.log.Logger;
import com.zenbelia.mall.feature.message.AllMessageActivtiy;
import com.zenbelia.mall.feature.orderlist.OrderListActivity;
import com.zenbelia.mall.feature.profit.detail.ProfitDetailsActivity;
import com.zenbelia.mall.feature.profit.index.ProfitIndexActivity;
import com.zenbelia.mall.feature.setting.SettingActivity;
import com.zenbelia.mall.feature.store.index.StoreIndexActivity;
import com.zenbelia.mall.util.DialogUtils;
import com.zenbelia.mall.util.Navigator;
import com.zenbelia.mall.widget.NumberAnimTextView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements the refresh listener itself, so a pull gesture calls onRefresh on this fragment.
 */
public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Used as a tag in log lines.
     */
    public static final String CLASS_NAME = HomeFragment.class.getName();

    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    @BindView(R.id.srl_home)
    SwipeRefreshLayout swipeRefreshLayout;

    private HomeAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it must only be changed in place, never
     * replaced.
     */
    private ArrayList<HomeData.ModuleDataBean> moduleData = new ArrayList<HomeData.ModuleDataBean>();
    /**
     * Created in initData; the bind methods read it, so a response that arrived before initData
     * would have no header to fill.
     */
    private HeaderViewHolder headerViewHolder;
    /**
     * Non-null only while a popup raised by bindHomeData is open; both button callbacks set it
     * back to null.
     */
    private AlertDialog messageDialog;

    /**
     * Arguments are set to an empty Bundle, so nothing is passed in and all data comes from the
     * network.
     */
    public static HomeFragment newInstance() {
        Logger.logInfo(CLASS_NAME + "   create");
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new HomeAdapter(getContext(), moduleData);
        // Three columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvHome.setLayoutManager(gridLayoutManager);
        rvHome.setAdapter(adapter);

        // Inflated with no parent; the adapter gives it its place in the list when it is added as
        // a header.
        View topView = View.inflate(getActivity(), R.layout.header_home_fragment, null);
        headerViewHolder = new HeaderViewHolder(topView);
        adapter.addHeaderView(topView);
        // The two loads run concurrently and may finish in either order; each one fills only its
        // own part of the header.
        loadUserInfo();
        loadHomeData();
        rvHome.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used directly as an index into moduleData, and the
                // module's type, value and source id are passed on together with the fixed source
                // "woDe" and 1.
                HomeData.ModuleDataBean data = moduleData.get(position);
                Navigator.navigate(getActivity(), data.getDataType(), data.getDataValue(), "woDe", 1, data.getSourceId());
            }
        });


    }

    /**
     * An inner class, not static, so onClick can call the fragment's getActivity and
     * startActivity.
     */
    class HeaderViewHolder {
        @BindView(R.id.iv_home_msg)
        ImageView ivMsg;
        @BindView(R.id.iv_home_settings)
        ImageView ivSettings;
        @BindView(R.id.iv_home_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_home_store_name)
        TextView tvStoreName;
        @BindView(R.id.iv_home_header)
        ImageView ivHeader;
        @BindView(R.id.ll_leijixiaoyi)
        LinearLayout ll_leijixiaoyi;
        @BindView(R.id.tv_home_leijixiaoyi)
        NumberAnimTextView tvHomeLeijixiaoyi;
        @BindView(R.id.ll_home_jinridingdan)
        LinearLayout ll_home_jinridingdan;
        @BindView(R.id.tv_home_jinridingdan)
        TextView tvHomeJinridingdan;
        @BindView(R.id.ll_home_jinrishouyi)
        LinearLayout ll_home_jinrishouyi;
        @BindView(R.id.tv_home_jinrishouyi)
        TextView tvHomeJinrishouyi;
        @BindView(R.id.tv_home_benyueshouyi)
        TextView tvHomeBenyueshouyi;
        @BindView(R.id.ll_home_benefits)
        LinearLayout llHomeBenefits;
        @BindView(R.id.ll_home_user_level)
        LinearLayout llUserLevel;
        @BindView(R.id.ll_home_store_settings)
        LinearLayout llStoreSettings;

        HeaderViewHolder(View itemView) {
            // Binds this holder's fields and click handler from the header view; its binding class
            // also wires the clicks.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Covers the seven clickable header views; any other id reaches the switch without a
         * matching case and does nothing.
         */
        @OnClick({R.id.iv_home_msg, R.id.iv_home_settings, R.id.tv_home_store_name, R.id.ll_home_store_settings,
                R.id.ll_leijixiaoyi, R.id.ll_home_jinridingdan, R.id.ll_home_jinrishouyi})
        public void onClick(View view) {
            Intent intent;
            switch (view.getId()) {
                case R.id.iv_home_msg:
                    intent = new Intent(getActivity(), AllMessageActivtiy.class);
                    // The message, settings and cumulative-income screens receive a SourceData
                    // extra under "sourceData"; the store, order-list and profit-details screens
                    // get none.
                    intent.putExtra("sourceData", new SourceData("woDe", 1, "woDe_Xiaoxi"));
                    startActivity(intent);
                    break;
                case R.id.iv_home_settings:
                    intent = new Intent(getActivity(), SettingActivity.class);
                    intent.putExtra("sourceData", new SourceData("woDe", 1, "woDe_Shezhi"));
                    startActivity(intent);
                    break;
                case R.id.tv_home_store_name:
                    //直接跳转到店铺信息界面
                    intent = new Intent(getActivity(), StoreIndexActivity.class);
                    startActivity(intent);
                    break;
                case R.id.ll_home_store_settings:
                    //直接跳转到店铺信息界面
                    intent = new Intent(getActivity(), StoreIndexActivity.class);
                    startActivity(intent);
                    break;
                case R.id.ll_leijixiaoyi:
                    intent = new Intent(getActivity(), ProfitIndexActivity.class);
                    intent.putExtra("sourceData", new SourceData("woDe", 1, "woDe_LeiJiShouRu"));
                    startActivity(intent);
                    break;
                case R.id.ll_home_jinridingdan:
                    intent = new Intent(getActivity(), OrderListActivity.class);
                    startActivity(intent);
                    break;
                case R.id.ll_home_jinrishouyi:
                    intent = new Intent(getActivity(), ProfitDetailsActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Fills the shop identity part of the header. No refresh indicator is involved, so a pull
     * refresh is only marked done by the home-data request.
     */
    private void loadUserInfo() {
        // Both loads send the same base params built from a SourceData of zero values.
        JsonObject params = HttpLoader.getBaseHttpParams(new SourceData("0", 0, "0", "0"));
        HttpLoader.post("https://api.shop.example/api/android/user/GetShopUserInfo",
                params,
                true,
                new JsonCallback<BaseResponse<UserInfoData>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserInfoData> model, Call call, Response response) {
                        handleUserInfo(model, call, response);
                    }

                    public void handleUserInfo(BaseResponse<UserInfoData> result, Call call, Response response) {
                        // Unlike the goods presenter, the response code is not checked: any reply
                        // with non-null data is bound.
                        if (result != null && result.data != null) {
                            bindUserInfo(result.data.getUserInfo());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Shows the refresh spinner for the time the request takes; both the success and error paths
     * turn it off.
     */
    private void loadHomeData() {
        swipeRefreshLayout.setRefreshing(true);
        JsonObject params = HttpLoader.getBaseHttpParams(new SourceData("0", 0, "0", "0"));
        HttpLoader.post("https://api.shop.example/api/android/user/MyShopIndex",
                params,
                true,
                new JsonCallback<BaseResponse<HomeData>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomeData> model, Call call, Response response) {
                        handleHomeData(model, call, response);
                    }

                    public void handleHomeData(BaseResponse<HomeData> result, Call call, Response response) {
                        // Turned off before the null check, so an empty or undecodable reply still
                        // ends the spinner.
                        swipeRefreshLayout.setRefreshing(false);
                        if (result != null && result.data != null) {
                            bindHomeData(result.data);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Stopped before the default error handling so that a failed request does
                        // not leave the spinner running.
                        swipeRefreshLayout.setRefreshing(false);
                        super.onError(call, response, e);
                    }
                });
    }

    private void bindUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            // The avatar is loaded as a circle crop straight into the header holder's image view.
            ImageLoader.loadCircleImage(getActivity(), userInfo.getShopHeadPic(), headerViewHolder.ivAvatar);
            headerViewHolder.tvStoreName.setText(userInfo.getShopName());
            // Old level icons are removed first so each refresh rebuilds the row; without this,
            // each pull would append another set.
            headerViewHolder.llUserLevel.removeAllViews();
            // One icon per grade point: a grade of 3 adds three icons, and 0 or a negative grade
            // leaves the row empty.
            for (int i = 0; i < userInfo.getShopGrade(); i++) {
                ImageView imageView = (ImageView) View.inflate(getActivity(), R.layout.item_home_user_level, null);
                headerViewHolder.llUserLevel.addView(imageView);
            }
        }
    }

    private void bindHomeData(@NonNull HomeData data) {
        // Monthly profit, today's order count and today's profit are put into string resources as
        // format arguments, so the resources must have a matching placeholder for each.
        headerViewHolder.tvHomeBenyueshouyi.setText(getString(R.string.home_benyueshouyi, data.getThisMonthProfit()));
        headerViewHolder.tvHomeJinridingdan.setText(getString(R.string.home_jinridingdan, data.getTodayOrderNum()));
        headerViewHolder.tvHomeJinrishouyi.setText(getString(R.string.home_jinrishouyi, data.getTodayProfit()));
        // The cumulative figure is passed as a string to the animated number view, with "¥" as its
        // prefix.
        headerViewHolder.tvHomeLeijixiaoyi.setNumberString(data.getTotalProfit());
        headerViewHolder.tvHomeLeijixiaoyi.setPrefixString("¥");
        // Any unread count above zero selects the highlighted icon; zero or less selects the plain
        // one.
        if (data.getUnReadMsgNum() > 0) {
            headerViewHolder.ivMsg.setImageResource(R.drawable.home_header_msg_highlight);
        } else {
            headerViewHolder.ivMsg.setImageResource(R.drawable.home_header_msg_none);
        }
        // A null module list leaves the grid showing its previous modules instead of clearing it.
        if (data.getModuleData() != null) {
            setModuleData(data.getModuleData());
        }

        // A popup is raised only when none is already open, and only if the message has a
        // non-empty title.
        if (data.getMessageInfo() != null && messageDialog == null) {
            final HomeData.MessageInfo messageInfo = data.getMessageInfo();
            if (!TextUtils.isEmpty(messageInfo.getTitle())) {
                // The title, image URL and content come from the message; the two button labels
                // are fixed.
                messageDialog = DialogUtils.showImageMessageDialog(getActivity(), messageInfo.getTitle(), messageInfo.getAdImgUrl(), messageInfo.getContent(), "不感兴趣", "快去看看", new DialogUtils.DialogButtonListener() {
                    @Override
                    public void onPositiveClick(AlertDialog dialog) {
                        // Clearing the field before dismissing lets a later home-data load raise a
                        // new popup.
                        messageDialog = null;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        //标记已读
                        markMessageRead(messageInfo.getId());
                    }

                    @Override
                    public void onNegativeClick(AlertDialog dialog) {
                        messageDialog = null;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The message list is opened with the message id under "MESSAGE_ID", so it
                        // can pick out this message.
                        Intent intent = new Intent(getActivity(), AllMessageActivtiy.class);
                        intent.putExtra("MESSAGE_ID", messageInfo.getId());
                        intent.putExtra("sourceData", new SourceData("sourceData", 1, ""));
                        startActivity(intent);
                    }
                });
            }
        }
    }

    private void setModuleData(@NonNull List<HomeData.ModuleDataBean> moduleData) {
        // Clears and refills the list the adapter already holds, then notifyDataSetChanged redraws
        // the whole grid.
        this.moduleData.clear();
        this.moduleData.addAll(moduleData);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        loadHomeData();
        loadUserInfo();
    }


    /**
     * Reports one message as read; the reply is cast to BaseResponse<Object> and passed to a
     * handler that does nothing, so success and failure look the same to the user.
     */
    private void markMessageRead(int messageId) {
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(new SourceData("0", 0, "0", "0"));
        // The message id is added to the same base params as the other requests.
        jsonObject.addProperty("messageId", messageId);
        HttpLoader.post("https://api.shop.example/api/android/user/ReadedMessage",
                jsonObject,
                true,
                new JsonCallback() {
                    @Override
                    public void onSuccess(Object model, Call call, Response response) {
                        BaseResponse<Object> baseResponse = (BaseResponse<Object>) model;
                        handleMessageRead(baseResponse, call, response);
                    }

                    public void handleMessageRead(BaseResponse<Object> result, Call call, Response response) {
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });

    }

}
