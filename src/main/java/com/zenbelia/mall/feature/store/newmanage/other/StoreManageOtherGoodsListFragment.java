/*
 * Shows a paged, sortable list or two-column grid of store goods for the categories passed in, and
 * lets the user share a goods item or apply an operate type to selected goods. The first load
 * starts when the page becomes visible with an empty list. Sort clicks and scroll-to-end requests
 * each go through loadGoods, which builds a request from the shared paging and sort fields and
 * hands it to the presenter. The presenter answers through onGoodsListLoaded and onOperateError,
 * which update the adapter. setSort must run before a fresh load, since it resets the page offset
 * and marks the next result as a replacement rather than an append.
 */
package com.zenbelia.mall.feature.store.newmanage.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.bean.Goods;
import com.zenbelia.mall.bean.GoodsList;
import com.zenbelia.mall.bean.GoodsShareInfo;
import com.zenbelia.mall.bean.GoodsShareQRCode;
import com.zenbelia.mall.bean.ShareParams;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseFragment;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.feature.share.ShareActivity;
import com.zenbelia.mall.feature.store.newmanage.NewStoreManageActivity;
import com.zenbelia.mall.widget.CustomeRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class StoreManageOtherGoodsListFragment extends BaseFragment implements StoreManageOtherContract.View2 {
    /**
     * Bundle key under which newInstance stores the comma-separated category ids that initData
     * reads back.
     */
    private static final String ARG_PARAM1 = "param1";

    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    CustomeRecyclerView mRecycleView;

    @BindView(R.id.ll_change_layout)
    LinearLayout mChangLayout;
    @BindView(R.id.iv_check_layout_img)
    ImageView mChangeLayoutImg;
    @BindView(R.id.iv_price_sort_img)
    ImageView mIvortImgView;

    /**
     * Order matters: index 0 is newest, 1 is sales and 2 is price, matching the sortIndex that
     * setSort uses to pick the one view to select.
     */
    @BindViews({R.id.tv_sort_new, R.id.tv_sort_sale, R.id.tv_price_text})
    List<TextView> sortViews;

    private NewStoreManageActivity activity;
    /**
     * Created at field initialisation with this fragment as the view that receives its results.
     */
    private StoreManageOtherContract.Presenter presenter = new StoreManageOtherPresenter(this);

    private SourceData sourceData;
    /**
     * Offset of the last requested page; it grows by pageSize on each append and setSort resets it
     * to 0.
     */
    private int start = 0;
    private int pageSize = 20;
    /**
     * True when the next response replaces the list instead of being appended; setSort sets it and
     * the first page to arrive clears it.
     */
    private boolean isRefresh = true;

    //排序方式
    private String sortField = "sort";
    // 排序方向
    private String sortType = "";

    /**
     * Holds just the items of the last refreshed page, because appended pages go to the adapter
     * alone; setUserVisibleHint treats an empty list as no load having happened yet.
     */
    private ArrayList<Goods> goodsList = new ArrayList<>();
    /**
     * Copy of the goods passed to the last operateGoods call, used by onOperateError to update the
     * adapter.
     */
    private ArrayList<Goods> selectedGoods = new ArrayList<>();

    /**
     * Becomes false once a page returns fewer than 20 items, which stops the load-more listener
     * from asking for more.
     */
    private boolean hasMore = true;
    /**
     * Set by onOperateError to choose between removing and replacing goods in the adapter; it
     * keeps its value between calls.
     */
    private boolean isOffsale;
    private int pageIndex = 0;
    /**
     * Operate type of the last submitted operation, read back when the presenter reports the
     * result.
     */
    private String operateType;
    private String categoryIds;

    /**
     * MessageHandler reaches the fragment only through a weak reference, so delayed messages do
     * not keep it reachable.
     */
    private final Handler handler = new MessageHandler(this);

    private StoreManageGoodsAdapter adapter;
    /**
     * Both managers are kept so that a layout toggle can read the first visible position from the
     * outgoing one.
     */
    private GridLayoutManager singleColumnLayoutManager;
    private GridLayoutManager twoColumnLayoutManager;

    /**
     * Stores categoryIds in the arguments; loadGoods later splits it on commas, so "3,7" becomes
     * the filter array ["3","7"].
     */
    public static StoreManageOtherGoodsListFragment newInstance(String categoryIds) {
        StoreManageOtherGoodsListFragment fragment = new StoreManageOtherGoodsListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, categoryIds);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_manage_framgnt_two;
    }

    @Override
    protected void initData() {
        // Assumes the host is NewStoreManageActivity; the adapter and MessageHandler both use this
        // reference.
        activity = (NewStoreManageActivity) getActivity();
        if (getArguments() != null) {
            categoryIds = getArguments().getString(ARG_PARAM1);
        }

        initViews();
        // A visible hint delivered before the views existed was skipped by the refreshLayout null
        // check, so it is replayed here to start the first load.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    private void initViews() {
        // Pull-to-refresh is turned off; the layout serves as a loading indicator through
        // setRefreshing.
        refreshLayout.setEnabled(false);
        twoColumnLayoutManager = new GridLayoutManager(getActivity(), 2);
        singleColumnLayoutManager = new GridLayoutManager(getActivity(), 1);
        // The selected state of this image is the layout flag that the toggle reads: selected
        // means single column.
        mChangeLayoutImg.setSelected(true); // 默认是一列

        adapter = new StoreManageGoodsAdapter(activity);
        mRecycleView.setLayoutManager(singleColumnLayoutManager);
        mRecycleView.setAdapter(adapter);
        // isRefresh is already false once the first page has arrived, so each load-more call moves
        // the offset on by pageSize.
        mRecycleView.setLoadingData(new CustomeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    loadGoods();
                }
            }
        });
        adapter.setOnGoodsActionListener(new StoreManageGoodsAdapter.OnGoodsActionListener() {
            @Override
            public void onShareGoods(Goods goods) {
                shareGoods(goods);
            }

            @Override
            public void onGoodsAction(ArrayList<Goods> goodsList, String operateType) {
                operateGoods(goodsList, operateType);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Loads only when the page is visible, the views are bound and nothing has been loaded
        // yet, so returning to the page does not reload it.
        if (isVisibleToUser && refreshLayout != null) {
            if (goodsList.size() == 0) {
                // Changes the object shared through Zenbelia.sourceData, so every holder of that
                // object sees the new current page.
                sourceData = Zenbelia.sourceData;
                sourceData.setCurrentPage("shangPinGuanLi");
                refreshLayout.setRefreshing(true);
                // The default sort is newest first; setSort also zeroes the offset, so this load
                // replaces the list.
                setSort(0, "shopUpShelf", "desc");
                loadGoods();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @OnClick({R.id.ll_sort_new, R.id.ll_sort_sale, R.id.ll_sort_price, R.id.ll_change_layout})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sort_new:
                if (!"shopUpShelf".equals(sortField)) {
                    setSort(0, "shopUpShelf", "desc");
                    // Whenever a non-price sort is chosen, the price arrow returns to its neutral
                    // image.
                    mIvortImgView.setBackgroundResource(R.drawable.activity_goods_list_sort_nomal);
                    refreshLayout.setRefreshing(true);
                    loadGoods();
                }
                break;
            case R.id.ll_sort_sale:
                if (!"sale".equals(sortField)) {
                    setSort(1, "sale", "desc");
                    mIvortImgView.setBackgroundResource(R.drawable.activity_goods_list_sort_nomal);
                    refreshLayout.setRefreshing(true);
                    loadGoods();
                }
                break;
            case R.id.ll_sort_price:
                if (!"price".equals(sortField)) {
                    // Switching to price from another sort always starts descending.
                    setSort(2, "price", "desc");
                    mIvortImgView.setBackgroundResource(R.drawable.activity_goods_list_sort_desc);
                } else {
                    if ("asc".equals(sortType)) {
                        setSort(2, "price", "desc");
                        mIvortImgView.setBackgroundResource(R.drawable.activity_goods_list_sort_desc);
                    } else {
                        setSort(2, "price", "asc");
                        mIvortImgView.setBackgroundResource(R.drawable.activity_goods_list_sort_asc);
                    }
                }
                refreshLayout.setRefreshing(true);
                loadGoods();
                break;
            case R.id.ll_change_layout:
                int position = 0;
                // Selected means one column is showing, so this branch moves to two columns.
                if (mChangeLayoutImg.isSelected()) {
                    position = singleColumnLayoutManager.findFirstVisibleItemPosition();
                    adapter.setListMode(false);
                    mChangeLayoutImg.setSelected(false);
                    // In two columns the footer spans both columns so it stays full width; every
                    // other item takes one.
                    twoColumnLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return adapter.isFooterPosition(position) ? twoColumnLayoutManager.getSpanCount() : 1;
                        }
                    });
                    mRecycleView.setLayoutManager(twoColumnLayoutManager);
                } else {
                    position = twoColumnLayoutManager.findFirstVisibleItemPosition();
                    adapter.setListMode(true);
                    mChangeLayoutImg.setSelected(true);
                    mRecycleView.setLayoutManager(singleColumnLayoutManager);
                    singleColumnLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return adapter.isFooterPosition(position) ? singleColumnLayoutManager.getSpanCount() : 1;
                        }
                    });
                }
                // Setting the adapter again and notifying it makes every item rebind in the new
                // list mode before the view scrolls back to the item that was first visible.
                mRecycleView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                mRecycleView.scrollToPosition(position);
                break;
        }
    }

    /**
     * Builds the request from the paging, sort and category fields. Example: after a refresh sends
     * start 0 and the page arrives, later calls send start 20, then 40, each with rows 20.
     */
    private void loadGoods() {
        JsonObject httpParams = HttpLoader.getBaseHttpParams(sourceData);
        int start;
        // This local start hides the field; a refresh leaves the field as it is and relies on
        // setSort having set it to 0.
        if (isRefresh) {
            start = 0;
        } else {
            start = this.start + pageSize;
            this.start = start;
        }
        httpParams.addProperty("start", start);
        httpParams.addProperty("rows", pageSize);
        httpParams.addProperty("type", 2);
        JsonArray sortArray = new JsonArray();
        JsonObject sortParams = new JsonObject();
        sortParams.addProperty("sortField", sortField);
        sortParams.addProperty("sortType", sortType);
        sortArray.add(sortParams);
        httpParams.add("orderBy", sortArray);
        JsonObject filterObject = new JsonObject();
        JsonArray categoryArray = new JsonArray();
        // categoryIds must be non-null here; a string with no commas gives a one-element array.
        String[] split = categoryIds.split(",");
        for (String id : split) {
            categoryArray.add(id);
        }
        filterObject.add("categoryIds", categoryArray);
        filterObject.addProperty("showAll", 1);
        httpParams.add("filter", filterObject);
        // The result comes back asynchronously through onGoodsListLoaded.
        presenter.fetchGoods(getActivity(), httpParams);
    }

    /**
     * Asks for a QR code image for the goods item. On code 200 it opens ShareActivity with share
     * parameters built from the goods item's own share info plus the returned QR code url. Other
     * codes end without any message, and request errors show a short toast.
     */
    public void shareGoods(final Goods goods) {
        SourceData sourceData = new SourceData("shangPinGuanLi",
                1, "shangPinGuanLi_FenXiang", "shangPinGuanLi");
        JsonObject httpParam = HttpLoader.getBaseHttpParams(sourceData);
        httpParam.addProperty("goodsId", goods.getGoodsId());
        httpParam.addProperty("skuId", goods.getSkuId());
        HttpLoader.post("https://shop-api.example/api/android/goods/GetGoodsQRCodeImg", httpParam, true, new JsonCallback<BaseResponse<GoodsShareQRCode>>() {

            @Override
            public void onSuccess(BaseResponse<GoodsShareQRCode> baseResponse, Call call, Response response) {
                onQrCodeSuccess(baseResponse, call, response);
            }

            public void onQrCodeSuccess(BaseResponse<GoodsShareQRCode> response, Call call, Response response1) {
                if (response.code == 200) {
                    response.data.getShareGoodsQRCodeUrl();
                    Intent intent = new Intent(getActivity(), ShareActivity.class);

                    // The goods item must carry share info, because its fields fill every share
                    // parameter except the QR url.
                    GoodsShareInfo shareInfo = goods.getShareInfo();

                    ShareParams shareParams = new ShareParams();
                    shareParams.setShareType(0);
                    shareParams.setPrice(shareInfo.getShareMakeProfit());
                    shareParams.setPriceContent(shareInfo.getShareMoneyDesc());
                    shareParams.setQrCodeUrl(response.data.getShareGoodsQRCodeUrl());
                    shareParams.setShareTitle(shareInfo.getShareTitle());
                    shareParams.setShareContent(shareInfo.getShareDescription());
                    shareParams.setShareImgUrl(shareInfo.getShareGoodsImgUrl());
                    shareParams.setShareLink(shareInfo.getShareGoodsUrl());
                    intent.putExtra("share_info", shareParams);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The base error handling runs before the failure toast is shown.
                super.onError(call, response, e);
                ToastUtils.showShortToast(getActivity(), "分享失败");
            }
        });
    }

    /**
     * Saves the selection and operate type for when the result comes back, picks the source data
     * by operate type, and sends the goods ids to the presenter. Copying into selectedGoods keeps
     * the fragment's list separate from the caller's list object.
     */
    public void operateGoods(ArrayList<Goods> goodsList, String operateType) {
        selectedGoods.clear();
        selectedGoods.addAll(goodsList);
        this.operateType = operateType;
        SourceData sourceData;
        if ("offsale".equals(operateType)) {
            sourceData = new SourceData("shangPinGuanLi",
                    1, "shangPinGuanLi_WoYaoXiaJia", "shangPinGuanLi");
        } else if ("recommend".equals(operateType)) {
            sourceData = new SourceData("shangPinGuanLi",
                    1, "shangPinGuanLi_TuiZhiShouYe", "shangPinGuanLi");
        } else {
            sourceData = new SourceData("shangPinGuanLi",
                    1, "shangPinGuanLi_QuXiaoShouYeTuiJian",
                    "shangPinGuanLi");
        }
        JsonObject params = HttpLoader.getBaseHttpParams(sourceData);
        params.addProperty("operateType", operateType);
        JsonArray array = new JsonArray();
        // Only the ids are sent; an empty selection sends an empty goodsIds array.
        for (Goods goods : goodsList) {
            array.add(goods.getGoodsId());
        }
        params.add("goodsIds", array);

        presenter.submitOperate(getActivity(), params);
    }

    @Override
    public void onGoodsListLoaded(GoodsList goodsList) {
        refreshLayout.setRefreshing(false);
        ArrayList<Goods> newGoodsList = goodsList.getGoodsList();
        hasMore = newGoodsList.size() >= 20;
        if (isRefresh) {
            this.goodsList.clear();
            this.goodsList.addAll(newGoodsList);
            adapter.setGoods(newGoodsList, hasMore, true);
            // Clearing the flag makes later load-more calls move the offset on instead of starting
            // again at 0.
            isRefresh = false;
        } else {
            adapter.setGoods(newGoodsList, hasMore, false);
        }
    }

    @Override
    public void onOperateError(String msg) {
        ToastUtils.showShortToast(getActivity(), msg);
        if ("offsale".equals(operateType)) {
            refreshLayout.setRefreshing(false);
            handler.sendEmptyMessageDelayed(2, 3000);
            isOffsale = true;
        } else if ("recommend".equals(operateType) || "cancelrecommend".equals(operateType)) {
            refreshLayout.setRefreshing(false);
            handler.sendEmptyMessageDelayed(2, 3000);
            isOffsale = false;
            // At least one item must be selected, since get(0) throws on an empty selection.
            selectedGoods.get(0).setIsIndex("recommend".equals(operateType) ? 1 : 0);
        }
        // For any other operate type, isOffsale keeps its value from the previous call, and that
        // value decides between remove and replace.
        if (isOffsale) {
            adapter.removeSelectedGoods();
        } else {
            adapter.replaceSelectedGoods(selectedGoods.get(0));
        }
    }

    /**
     * Handles delayed messages for the fragment without holding a strong reference to it. Message
     * 3 passes event 8 to the host activity; messages 1 and 2 lead to no action.
     */
    private static class MessageHandler extends Handler {
        private final WeakReference<StoreManageOtherGoodsListFragment> fragmentRef;

        MessageHandler(StoreManageOtherGoodsListFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // do nothing
            } else if (msg.what == 2) {
                // do nothing
            } else if (msg.what == 3) {
                // The fragment must still be reachable when message 3 is handled, because the
                // result of get() is used directly.
                fragmentRef.get().activity.handleEvent(8, "");
            }
        }
    }

    /**
     * Sets the sort for the next load and marks that load as a fresh first page. It then selects
     * the sortViews entry at sortIndex and clears the others; for example, setSort(2, "price",
     * "asc") selects only the price text.
     */
    private void setSort(int sortIndex, String sortField, String order) {
        this.isRefresh = true;
        this.start = 0;
        this.sortField = sortField;
        this.sortType = order;
        for (int i = 0; i < sortViews.size(); i++) {
            TextView textView = sortViews.get(i);
            if (i == sortIndex) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
        }
    }
}
