/*
 * Drives the store's "me" screen: a swipe-to-refresh grid of modules beneath a header with the
 * shop profile, profit figures, ads and a message icon. initView builds the adapter and header
 * holder and then sends the user-info and home-data requests. onRefresh repeats both, and onResume
 * calls it when Zenbelia.userKey has changed. The success callbacks fill shared state (userInfo,
 * homeData, moduleList) that the click handlers read later, so a click made before a response
 * arrives can see null or an empty list. Clicks either start activities directly or go to
 * Navigator with a type and value from the server.
 */
package com.zenbelia.mall.feature.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zenbelia.mall.R;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.util.Navigator;
import com.zenbelia.mall.util.DialogUtils;
import com.zenbelia.mall.bean.HomeData;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.bean.StoreManageTags;
import com.zenbelia.mall.bean.UserInfo;
import com.zenbelia.mall.bean.UserInfoData;
import com.zenbelia.mall.core.log.Logger;
import com.zenbelia.mall.core.base.BaseFragment;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.html.HtmlActivity;
import com.zenbelia.mall.feature.message.AllMessageActivtiy;
import com.zenbelia.mall.feature.profit.detail.ProfitDetailsActivity;
import com.zenbelia.mall.feature.profit.index.ProfitIndexActivity;
import com.zenbelia.mall.feature.store.index.StoreVIPDialogFragment;
import com.zenbelia.mall.feature.store.info.StoreInfoActivity;
import com.zenbelia.mall.feature.store.type.ShopTypeActivity;
import com.zenbelia.mall.widget.NumberAnimTextView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * The full class name, used as a prefix in log lines.
     */
    public static final String TAG = MeFragment.class.getName();

    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private MeAdapter adapter;
    /**
     * The adapter holds this same list object; setModuleData changes it in place, so the field
     * must not be reassigned or the adapter would keep showing the old list.
     */
    private ArrayList<HomeData.ModuleDataBean> moduleList = new ArrayList<>();
    private HeaderViewHolder headerHolder;
    private HomeData homeData;
    /**
     * Non-null while the pop-up message dialog is open; showHomeData checks it so that a refresh
     * does not open a second dialog.
     */
    private AlertDialog messageDialog;
    private UserInfo userInfo;
    /**
     * Set in initView; shareStore calls startStoreShare on it.
     */
    private HomeActivity activity;
    /**
     * The user key seen by the last onResume refresh; onResume compares it with Zenbelia.userKey
     * to decide whether to reload.
     */
    private String lastUserKey = "";

    /**
     * The argument bundle is empty; the fragment gets all its data from its own requests.
     */
    public static MeFragment newInstance() {
        Logger.log(TAG + "   create");
        Bundle args = new Bundle();
        MeFragment fragment = new MeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // The cast throws ClassCastException if the host is not a HomeActivity; shareStore depends
        // on this typed reference.
        activity = (HomeActivity) getActivity();
        swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new MeAdapter(getContext(), moduleList);
        // Modules are laid out three to a row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        rvHome.setLayoutManager(manager);

        rvHome.setAdapter(adapter);
        // The header is inflated without a parent and bound through HeaderViewHolder before the
        // requests go out, so the callbacks find its fields ready.
        View headerView = View.inflate(getActivity(), R.layout.header_me_fragment, null);
        headerHolder = new HeaderViewHolder(headerView);
        adapter.addHeaderView(headerView);
        // Both requests start here, and each success callback fills a different part of the
        // header.
        loadUserInfo();
        loadHomeData();


        rvHome.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as an index into moduleList, the list the adapter
                // was given.
                HomeData.ModuleDataBean moduleData = moduleList.get(position);
                // data type 57 opens the store VIP dialog instead of a regular route
                if (moduleData.getDataType() == 57) {
                    StoreVIPDialogFragment dialogFragment =
                            StoreVIPDialogFragment.newInstance();
                    Bundle bundle = new Bundle();
                    // userInfo is whatever the user-info request last stored, and is null if that
                    // request has not yet succeeded.
                    bundle.putParcelable("STORE_USERINFO", userInfo);
                    dialogFragment.setArguments(bundle);
                    dialogFragment.show(
                            getFragmentManager(), "StoreVIPDialogFragment");
                } else {
                    // Every other module type is routed by Navigator with its server-supplied
                    // type, value and source id, tagged with the "woDe" source.
                    Navigator.navigate(getActivity(), moduleData.getDataType(), moduleData.getDataValue(), "woDe", 1, moduleData.getSourceId());
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // reload when the current user key differs from the one last shown
        if (!Zenbelia.userKey.equals(lastUserKey)) {
            // The key is stored before refreshing, so later resumes with the same key do not
            // reload again.
            lastUserKey = Zenbelia.userKey;
            onRefresh();
        }
    }

    private void loadUserInfo() {
        // On success the userInfo field is assigned before showUserInfo is called, because
        // showUserInfo reads this.userInfo for the trade type and shop name.
        HttpLoader.post("https://api.shop.example/api/android/user/GetShopUserInfo", HttpLoader.getBaseHttpParams(
                new SourceData("quanJu", 1, "quanJu_WoDe", "quanJu")), true,
                new JsonCallback<BaseResponse<UserInfoData>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserInfoData> response, Call call, okhttp3.Response response2) {
                        // A null response or null data leaves both the stored userInfo and the
                        // header unchanged.
                        if (response != null && response.data != null) {
                            userInfo = response.data.getUserInfo();
                            showUserInfo(response.data.getUserInfo());
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        // Errors go only to JsonCallback's default handling; the header keeps its
                        // previous values.
                        super.onError(call, response, e);
                    }
                });
    }

    private void loadHomeData() {
        // The spinner is turned on here and turned off in both callbacks, so it stops whether the
        // request succeeds or fails.
        swipeRefreshLayout.setRefreshing(true);
        HttpLoader.post("https://api.shop.example/api/android/user/MyShopIndex", HttpLoader.getBaseHttpParams(
                new SourceData("quanJu", 1, "quanJu_WoDe", "quanJu")), true,
                new JsonCallback<BaseResponse<HomeData>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomeData> response, Call call, okhttp3.Response response2) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Without data the header and grid keep what the previous response showed.
                        if ((response != null) && (response.data != null)) {
                            showHomeData(response.data);
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        swipeRefreshLayout.setRefreshing(false);
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * The avatar and grade come from the parameter, while the trade type and name come from the
     * field; the only caller passes the object it has just stored in that field.
     */
    private void showUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            headerHolder.tvShopTrade.setText(this.userInfo.getShopTradeType());
            ImageLoader.loadCircleImage(getActivity(), userInfo.getShopHeadPic(), headerHolder.ivAvatar);
            String storeName = this.userInfo.getShopName();
            // Names longer than 20 characters are cut to their first 20; for example, a
            // 25-character name shows characters 0 to 19.
            if (!TextUtils.isEmpty(storeName) && storeName.length() > 20) {
                storeName = storeName.substring(0, 20);
            }
            headerHolder.tvStoreName.setText(storeName);
            // The level icons are removed before being re-added, so repeated refreshes do not
            // stack them.
            headerHolder.llUserLevel.removeAllViews();
            // A grade below 3 hides the row; otherwise one icon is added per grade, so grade 4
            // shows four icons.
            if (userInfo.getShopGrade() < 3) {
                headerHolder.llUserLevel.setVisibility(View.GONE);
            } else {
                headerHolder.llUserLevel.setVisibility(View.VISIBLE);
                for (int i = 0; i < userInfo.getShopGrade(); i++) {
                    ImageView img = (ImageView) View.inflate(getActivity(), R.layout.item_home_user_level, null);
                    img.setPadding(0, 0, 2, 0);
                    headerHolder.llUserLevel.addView(img);
                }
            }
        }
    }

    private void showHomeData(@NonNull final HomeData data) {
        // Kept for the header's service-icon click, which reads the service URL from it.
        this.homeData = data;
        // Both profit strings are parsed as floats. A null or non-numeric value counts as 0. A
        // value of 0 or less swaps the number for the tip text and makes the
        // row route to the tip's target.
        final float monthProfit = parseProfit(data.getThisMonthProfit());
        // For example, " 12.50 " parses to 12.5 and the raw string is shown, while "0.00" parses
        // to 0 and the tip text is shown instead.
        final float todayProfit = parseProfit(data.getTodayProfit());
        if (monthProfit > 0) {
            headerHolder.tvHomeBenyueshouyi.setText(data.getThisMonthProfit());
        } else {
            headerHolder.tvHomeBenyueshouyi.setText(data.getThisMonthTip());
        }

        if (todayProfit > 0) {
            headerHolder.tvHomeJinrishouyi.setText(data.getTodayProfit());
        } else {
            headerHolder.tvHomeJinrishouyi.setText(data.getTodayTip());
        }
        // The listeners are replaced on every response and capture the final locals, so a click
        // always acts on the latest profits and tip targets.
        headerHolder.llJjinrishouyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Only the today row sets the global source data before navigating; the month row
                // leaves it as it is.
                Zenbelia.sourceData.setSourceData("woDe", 1, "woDe_JinRiShouYi");
                if (todayProfit > 0) {
                    Intent intent = new Intent(getActivity(), ProfitDetailsActivity.class);
                    startActivity(intent);
                } else {
                    Navigator.navigate(getContext(), data.getTodayTipDataType(), data.getTodayTipDataValue(), "", 1, "");
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        headerHolder.llBenyueshouyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (monthProfit > 0) {
                    Intent intent = new Intent(getActivity(), ProfitDetailsActivity.class);
                    startActivity(intent);
                } else {
                    Navigator.navigate(getContext(), data.getThisMonthTipDataType(), data.getThisMonthTipDataValue(), "", 1, "");
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // The total profit is handed over as a string, and the view shows it with a ¥ prefix.
        headerHolder.tvHomeLeijixiaoyi.setNumberString(data.getTotalProfit());
        headerHolder.tvHomeLeijixiaoyi.setPrefixString("¥");
        // A positive unread count switches to the highlighted icon; zero or less shows the plain
        // one.
        if (data.getUnReadMsgNum() > 0) {
            headerHolder.ivMsg.setImageResource(R.drawable.home_header_msg_highlight);
        } else {
            headerHolder.ivMsg.setImageResource(R.drawable.home_header_msg_none);
        }
        // A null module list leaves the previous grid in place rather than emptying it.
        if (data.getModuleData() != null) {
            setModuleData(data.getModuleData());
        }

        // The ad strip is cleared and rebuilt on every response, one inflated row per AdDataBean,
        // each routed through Navigator with its own type, value and source id.
        headerHolder.llAdvert.removeAllViews();
        if (data.getAdData() != null) {
            for (final HomeData.AdDataBean bean : data.getAdData()) {
                View view = View.inflate(getActivity(), R.layout.item_home_advert, null);
                ImageView img = (ImageView) view.findViewById(R.id.img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        Navigator.navigate(getActivity(), bean.getDataType(), bean.getDataValue(), "woDe", 1, bean.getSourceId());
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                ImageLoader.loadImage(getActivity(), bean.getImgUrl(), img);
                headerHolder.llAdvert.addView(view);
            }
        }
        // While an earlier message dialog is still open, new message info is ignored; a message
        // with an empty title shows no dialog at all.
        if (data.getMessageInfo() != null && messageDialog == null) {
            final HomeData.MessageInfo messageInfo = data.getMessageInfo();
            if (!TextUtils.isEmpty(messageInfo.getTitle())) {
                // The dialog is built with two button callbacks: onPositiveClick marks the message
                // read on the server, and onNegativeClick opens the message list at this message's
                // id. Both reset messageDialog, so the next response can show a new dialog.
                messageDialog =  DialogUtils.showImageMessageDialog(getActivity(), messageInfo.getTitle(), messageInfo.getAdImgUrl(), messageInfo.getContent(), "不感兴趣", "快去看看", new DialogUtils.DialogButtonListener() {
                    @Override
                    public void onPositiveClick(AlertDialog dialog) {
                        messageDialog = null;
                        if(dialog != null){
                            dialog.dismiss();
                        }
                        markMessageRead(messageInfo.getId());
                    }

                    @Override
                    public void onNegativeClick(AlertDialog dialog) {
                        messageDialog = null;
                        if(dialog != null){
                            dialog.dismiss();
                        }
                        Intent intent = new Intent(getActivity(), AllMessageActivtiy.class);
                        intent.putExtra("MESSAGE_ID", messageInfo.getId());
                        Zenbelia.sourceData.setSourceData("xiaoXiTiXing", 1, "xiaoXiTiXing_QuKankan");
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * The string is trimmed before parsing, so " 3.5 " gives 3.5. The text "NaN" parses to NaN,
     * which fails the > 0 checks and so shows the tip, the same as 0.
     */
    private static float parseProfit(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0f;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * Replacing the contents rather than the list keeps the adapter's reference valid;
     * notifyDataSetChanged then redraws the whole grid.
     */
    private void setModuleData(@NonNull List<HomeData.ModuleDataBean> newList) {
        moduleList.clear();
        moduleList.addAll(newList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Home data is requested first, and that call turns on the refresh spinner.
        loadHomeData();
        loadUserInfo();
    }

    /**
     * The holder is a non-static inner class, so onClick can call the fragment's startActivity and
     * getActivity and read homeData.
     */
    @NBSInstrumented
    class HeaderViewHolder {
        @BindView(R.id.iv_home_msg)
        ImageView ivMsg;
        @BindView(R.id.iv_home_service)
        ImageView ivService;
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
        @BindView(R.id.ll_home_jinrishouyi)
        LinearLayout llJjinrishouyi;
        @BindView(R.id.tv_home_jinrishouyi)
        TextView tvHomeJinrishouyi;
        @BindView(R.id.tv_home_benyueshouyi)
        TextView tvHomeBenyueshouyi;
        @BindView(R.id.ll_home_user_level)
        LinearLayout llUserLevel;
        @BindView(R.id.ll_home_advert)
        LinearLayout llAdvert;
        @BindView(R.id.iv_me_share_store)
        ImageView ivShareStore;
        @BindView(R.id.tv_home_store_change)
        TextView tvStoreChange;
        @BindView(R.id.ll_home_benyueshouyi)
        LinearLayout llBenyueshouyi;
        @BindView(R.id.tv_home_shop_trade)
        TextView tvShopTrade;

        HeaderViewHolder(View view) {
            // Binding happens in the constructor, so every header field is set as soon as the
            // holder exists.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.iv_home_msg, R.id.iv_home_service, R.id.iv_home_avatar, R.id.tv_home_store_name, R.id.ll_leijixiaoyi, R.id.tv_home_store_change, R.id.iv_me_share_store})
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            Intent intent = null;
            // Each case handles one of the seven ids listed in @OnClick; the binding routes no
            // other id here, so the default path is never taken.
            switch (view.getId()) {
                case R.id.iv_home_msg:
                    intent = new Intent(getActivity(), AllMessageActivtiy.class);
                    // The global source data is set before the activity starts, so the new screen
                    // sees where it was opened from.
                    Zenbelia.sourceData.setSourceData("woDe", 1, "woDe_Xiaoxi");
                    startActivity(intent);
                    break;
                case R.id.iv_home_service:
                    // The service icon does nothing until a home-data response has supplied a
                    // non-empty service URL.
                    if (homeData != null && !TextUtils.isEmpty(homeData.getServiceUrl())) {
                        intent = new Intent(getActivity(), HtmlActivity.class);
                        intent.putExtra("HTML5_URL", homeData.getServiceUrl());
                        startActivity(intent);
                    }
                    break;
                // The avatar and the store name both open the store info screen with the same
                // source tag.
                case R.id.iv_home_avatar:
                case R.id.tv_home_store_name:
                    Zenbelia.sourceData.setSourceData("woDe", 1, "woDe_CaiDanDianPuSheZhi");
                    intent = new Intent(getContext(), StoreInfoActivity.class);
                    startActivity(intent);
                    break;
                case R.id.tv_home_store_change:
                    intent = new Intent(getContext(), ShopTypeActivity.class);
                    // The intent carries the same SHOP_TYPE extra as the first button of the share
                    // dialog in shareStore.
                    intent.putExtra("SHOP_TYPE", 1);
                    startActivity(intent);
                    break;
                case R.id.iv_me_share_store:
                    shareStore();
                    break;
                case R.id.ll_leijixiaoyi:
                    intent = new Intent(getActivity(), ProfitIndexActivity.class);
                    Zenbelia.sourceData.setSourceData("woDe", 1, "woDe_LeiJiShouRu");
                    startActivity(intent);
                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Sends the base parameters with the message's source tag plus messageId; the success body is
     * ignored and errors get only the default handling.
     */
    private void markMessageRead(int id) {
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(new SourceData("xiaoXiTiXing", 1, "xiaoXiTiXing_BuGanXingQu", "xiaoXiTiXing"));
        jsonObject.addProperty("messageId", id);
        HttpLoader.post("https://api.shop.example/api/android/user/ReadedMessage", jsonObject, true, new JsonCallback<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> response, Call call, okhttp3.Response response2) {

            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * Sharing is allowed only when the shop navigation list is non-empty. Otherwise a dialog
     * offers to open a shop or pick goods. This request carries the global Zenbelia.sourceData
     * rather than a fixed SourceData.
     */
    private void shareStore() {
        HttpLoader.post("https://api.shop.example/api/android/user/v1/GetShopNav", HttpLoader.getBaseHttpParams(
                Zenbelia.sourceData), true,
                new JsonCallback<BaseResponse<StoreManageTags>>() {
                    @Override
                    public void onSuccess(BaseResponse<StoreManageTags> response, Call call, okhttp3.Response response2) {
                        // A missing response or data, or any code other than 200, takes the
                        // dialog branch.
                        if (response != null && response.code == 200 && response.data != null &&
                                response.data.getNavList() != null && response.data.getNavList().size() > 0) {
                            // userInfo is passed as last stored and is null if the user-info
                            // request has not succeeded.
                            activity.startStoreShare(userInfo);
                        } else {
                            DialogUtils.showConfirmDialog(getContext(), "小助手提示", "您没有上架的商品，无法分享店铺给好友哦~~快上架商品", "一键开店", "挑选商品上架", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The first button opens ShopTypeActivity with the same extra
                                    // as the store-change click; the activity is started before
                                    // the dialog is dismissed.
                                    Intent intent = new Intent(getContext(), ShopTypeActivity.class);
                                    intent.putExtra("SHOP_TYPE", 1);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The second button opens HomeActivity on its TAB_CLASSROOM
                                    // tab through the HOME_FRAGMENT_TYPE extra.
                                    Intent intent = new Intent(getContext(), HomeActivity.class);
                                    intent.putExtra("HOME_FRAGMENT_TYPE", HomeActivity.TAB_CLASSROOM);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }
}
