/*
 * Shows the seller's goods as a paged, sortable, filterable list and lets the user change sale and
 * home-page status one item at a time or in batches. List requests are built from shared sort,
 * filter, paging and tracking fields, handed to the presenter, and come back through showGoods,
 * showBrands and showMessage. The category drawer, the brand panel and the separate filter screen
 * all write into the same selected id lists, which the next refresh sends. Edit mode changes which
 * clicks are allowed and which batch buttons show. After a status change, showMessage patches the
 * adapter in place or schedules a full reload through the handler.
 */
package com.zenbelia.mall.feature.goodsmanage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zenbelia.mall.R;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.bean.Brand;
import com.zenbelia.mall.bean.Brands;
import com.zenbelia.mall.bean.CategoryLevel1;
import com.zenbelia.mall.bean.CategoryLevel2;
import com.zenbelia.mall.bean.CategoryLevel3;
import com.zenbelia.mall.bean.Categorys;
import com.zenbelia.mall.bean.Goods;
import com.zenbelia.mall.bean.GoodsList;
import com.zenbelia.mall.bean.GoodsShareInfo;
import com.zenbelia.mall.bean.GoodsShareQRCode;
import com.zenbelia.mall.bean.Level1Item;
import com.zenbelia.mall.bean.Level2Item;
import com.zenbelia.mall.bean.Level3Item;
import com.zenbelia.mall.bean.ShareParams;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseFragment;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.feature.boutique.BoutiqueFragment;
import com.zenbelia.mall.feature.goodfilter.GoodFilterActivity;
import com.zenbelia.mall.feature.search.SearchActivity;
import com.zenbelia.mall.feature.share.ShareActivity;
import com.zenbelia.mall.widget.CustomeRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Acts as the refresh listener for its own swipe layout and as the view half of the goods-manage
 * contract, so the presenter calls back into the show methods below.
 */
@NBSInstrumented
public class GoodsManageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, GoodsManageContract.GoodsManageView {
    public static final String TAG = BoutiqueFragment.class.getName();

    @BindView(R.id.tv_sort_defult)
    TextView mTvSortDefult;
    /**
     * Index 0 is the price sort arrow and index 1 is the profit sort arrow; the price and profit
     * click branches each set one arrow and reset the other.
     */
    @BindViews({R.id.imgv_sort_down, R.id.imgv_sort_level})
    List<ImageView> mIvortImgViews;
    /**
     * Position in this list matches the index passed to updateSortState: 0 is default, 1 is price
     * and 2 is profit.
     */
    @BindViews({R.id.tv_sort_defult, R.id.tv_price_text, R.id.tv_return_text})
    List<TextView> sortViews;
    @BindView(R.id.fragment_boutique_recycler_view)
    CustomeRecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.nullview)
    View mNullView;
    @BindView(R.id.null_tips)
    TextView mNull_tips;
    @BindView(R.id.back_to_top)
    ImageButton mBackTop;
    @BindView(R.id.page)
    TextView mPageText;
    @BindView(R.id.go_search_activity)
    TextView mGoSearchActivity;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.drawer_right)
    RelativeLayout mDrawerRight;

    @BindView(R.id.rl_edit_layout)
    RelativeLayout mRlEditLayout;
    @BindView(R.id.rl_brand_layout)
    LinearLayout rlbrandLayout;

    @BindView(R.id.tv_down)
    TextView mTvDown;
    @BindView(R.id.tv_up_text)
    TextView mTvUpText;
    @BindView(R.id.tv_up)
    TextView mTvUp;
    @BindView(R.id.tv_down_text)
    TextView mTvDownText;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.tv_days)
    TextView mTvDays;
    @BindView(R.id.check_all)
    ImageView mCheckAll;
    @BindView(R.id.tv_one_check_all)
    TextView mTvOneCheckAll;
    @BindView(R.id.tv_one_check_all_text)
    TextView mTvOneCheckAllText;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.check_count)
    TextView mCheckCount;
    @BindView(R.id.ll_sort_price)
    LinearLayout mLlSortPrice;
    @BindView(R.id.ll_sort_return)
    LinearLayout mLlSortReturn;
    @BindView(R.id.filter_layout)
    LinearLayout mFilterLayout;
    @BindView(R.id.ll_check_good)
    LinearLayout mLlCheckGood;
    @BindView(R.id.show_brand)
    TextView mShowBrandsTv;

    @BindView(R.id.category_recycler_view)
    RecyclerView mTypeRecyclerView;

    @BindView(R.id.brands_recycler_view)
    RecyclerView mBrandRecyclerView;
    @BindView(R.id.btn_back)
    Button mBack;

    /**
     * Position in this list matches tabIndex and the first argument of updateFilterTabs: 0 is on
     * sale, 1 is off sale, 2 is on the home page and 3 is new in the last thirty days.
     */
    @BindViews({R.id.tv_up, R.id.tv_down, R.id.tv_home, R.id.tv_days})
    List<TextView> mTvfilterViews;
    /**
     * Index 0 is the default brand order and index 1 is the alphabetical order; the active one is
     * drawn orange and the other grey.
     */
    @BindViews({R.id.btn_sort_defult, R.id.btn_sort_abc})
    List<TextView> mBrandsSortViews;

    private GoodsManageAdapter goodsAdapter;

    private Animation editInAnim;
    private Animation editOutAnim;
    private Animation brandInAnim;
    private Animation brandOutAnim;
    /**
     * Sent as the single orderBy entry of every list request; the default tab sends an empty
     * sortType.
     */
    private String sortField="sort";
    private String sortType="";
    /**
     * Created with the fragment, so the presenter can call the view methods before initView has
     * run.
     */
    private GoodsManageContract.GoodsManagePresenter presenter = new GoodsManagePresenter(this);
    /**
     * While true, tab, sort, search and filter clicks return early, so the query cannot change
     * while items are being picked.
     */
    private boolean isEdit = false;
    private boolean allChecked = false;
    /**
     * Stays -1 until a tab is tapped or a filter result maps to one; showMessage and the edit
     * animation use it to decide how a status change affects the current list.
     */
    private int tabIndex = -1;
    private int goodsProperty;
    private int thirtyMonthUpNew;
    /**
     * Category and brand ids sent in the filter; they are filled from the drawer, the brand panel
     * or the filter screen's result.
     */
    private ArrayList<Integer> selectedCategoryIds = new ArrayList<>();
    private ArrayList<Brand> selectedBrands = new ArrayList<>();
    private ArrayList<Integer> selectedBrandIds = new ArrayList<>();
    /**
     * Grows with every page received; onResume only checks whether it is empty to decide on a
     * first load.
     */
    private ArrayList<Goods> goodsList = new ArrayList<>();
    /**
     * Start offset of the last page requested after the first; with pageSize 20, the offsets go 0,
     * 20, 40 as pages are loaded.
     */
    private int pageOffset = 0;
    private int pageSize = 20;
    /**
     * The list given to the adapter; it is cleared when a first page arrives and extended with
     * every later page.
     */
    private ArrayList<Goods> displayGoods = new ArrayList<>();
    /**
     * True when the last page came back full, which is what lets onLoadMore ask for another page.
     */
    private boolean hasMore = true;
    /**
     * Chooses between offset 0 and the next offset in requestGoodsList; showGoods clears it after
     * the first page arrives.
     */
    private boolean firstPage = true;
    private String searchKey = "";
    private int openType = 0;
    /**
     * The user key the list was loaded for; a different key on resume forces a reload.
     */
    private String currentPageKey = "";
    /**
     * Page count shown in the scroll indicator, computed only from the first page's total.
     */
    private int totalPages = 0;
    /**
     * When the fragment is opened with this type, the back button is hidden.
     */
    private int defaultOpenType = 1;

    /**
     * Delays of up to three seconds are posted here, so the handler holds the fragment only
     * weakly.
     */
    private final Handler handler = new MessageHandler(this);
    /**
     * Message 1 reloads the list, message 2 stops the spinner and hides the cover view, and
     * message 3 hides the page indicator.
     */
    private static class MessageHandler extends Handler {
        private final WeakReference<GoodsManageFragment> fragment;

        MessageHandler(GoodsManageFragment fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            GoodsManageFragment f = fragment.get();
            // A message delivered after the fragment is gone or its view destroyed is dropped, so
            // the bound views are never touched then.
            if (f == null || f.getView() == null) {
                return;
            }
            if (msg.what == 1) {
                fragment.get().onRefresh();
            }
            else if (msg.what == 2) {
                fragment.get().mSwipeLayout.setRefreshing(false);
                fragment.get().mNullView.setVisibility(View.GONE);
            }
            else if (msg.what == 3) {
                fragment.get().mPageText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Set by resetFilter and used up on the next onResume, so filters cleared elsewhere take
     * effect when the page comes back into view.
     */
    private boolean needRefresh = false;

    /**
     * Sent as the request's "type" value; nothing in this fragment changes it.
     */
    private int goodsType = 3;

    /**
     * The search key and open type go through the arguments bundle, so they are still there when
     * the fragment is recreated.
     */
    public static GoodsManageFragment newInstance(String searchKey, int openType) {
        GoodsManageFragment fragment = new GoodsManageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", searchKey);
        bundle.putInt("openType", openType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_manage;
    }


    private Categorys categorys;
    private Brands brands;
    @Override
    protected void initView() {
        // Arguments are read before initRecyclerView, which shows the search key in the search
        // box.
        if (getArguments() != null) {
            searchKey = getArguments().getString("searchKey");
            openType = getArguments().getInt("openType");
        }
        if (openType == defaultOpenType) {
            mBack.setVisibility(View.INVISIBLE);
        } else {
            mBack.setVisibility(View.VISIBLE);
        }
        // The adapters and animations must exist before any presenter callback arrives.
        // initDefaultSort replaces the field default sortType with "asc", and the filter options
        // request starts here while the goods list waits for onResume.
        initRecyclerView();
        initAnimations();
        initDefaultSort();
        requestFilterOptions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // First load, or the user key changed: sourceData is first assigned here and tagged with
        // the page name before onRefresh builds a request from it.
        if (goodsList.size() == 0 || !currentPageKey.equals(Zenbelia.userKey)) {
            currentPageKey = Zenbelia.userKey;
            sourceData = Zenbelia.sourceData;
            sourceData.setCurrentPage("shangPinGuanLi");
            // Clearing needRefresh here stops the check below from sending a second request in the
            // same resume.
            needRefresh = false;
            onRefresh();
        }
        if (needRefresh) {
            needRefresh = false;
            onRefresh();
        }
    }

    private void initRecyclerView() {
        if (!TextUtils.isEmpty(searchKey)) {
            mGoSearchActivity.setText(searchKey);
        }
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 获取最后一个可见的ItemPosition
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // The back-to-top button only shows once the last visible row is past position 20,
                // roughly one page down.
                if (lastVisibleItem > 20) {
                    mBackTop.setVisibility(View.VISIBLE);
                } else {
                    mBackTop.setVisibility(View.GONE);
                }
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState
                        || RecyclerView.SCROLL_STATE_SETTLING == newState) {
                    // A hide posted when an earlier scroll stopped is cancelled, so the indicator
                    // stays up while the list moves.
                    handler.removeMessages(3);
                    mPageText.setVisibility(View.VISIBLE);
                    // Page is worked out from the last visible row; for example row 45 with
                    // pageSize 20 gives 45 / 20 + 1 = 3, shown as "3|" followed by totalPages.
                    mPageText.setText(((lastVisibleItem / pageSize) + 1) + "|" + totalPages);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //延迟发送消息，2s后自动把页数显示框隐藏
                    handler.sendEmptyMessageDelayed(3, 2000);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setLoadingData(new CustomeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loading more turns off firstPage so requestGoodsList moves the offset forward.
                // Check-all is cleared because the new rows come in unselected.
                if (hasMore) {
                    firstPage = false;
                    mSwipeLayout.setRefreshing(true);
                    requestGoodsList();
                    allChecked = false;
                    mCheckAll.setSelected(false);
                }
            }
        });
        goodsAdapter = new GoodsManageAdapter(getActivity());
        mRecyclerView.setAdapter(goodsAdapter);
        mSwipeLayout.setOnRefreshListener(this);

        // The drawer cannot be opened by swiping; only code here closes it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        categoryAdapter = new CategaryItemAdapter(getActivity(), categoryItems);
        mTypeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTypeRecyclerView.setAdapter(categoryAdapter);

        mBrandRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        brandAdapter = new BrandItemAdapter(getActivity());
        mBrandRecyclerView.setAdapter(brandAdapter);

        // The adapter reports selection count changes, per-row share taps and per-row status
        // actions, which go to the matching methods of this fragment.
        goodsAdapter.setOnItemActionListener(new GoodsManageAdapter.OnItemActionListener() {
            @Override
            public void onCheckCountChanged(int count) {
                updateCheckCount(count);
            }

            @Override
            public void onShareClick(Goods good) {
                shareGoods(good);
            }

            @Override
            public void onBatchAction(ArrayList<Goods> selectedGoods, String action) {
                batchUpdateGoods(selectedGoods, action);
            }
        });
    }

    private void initDefaultSort() {
        // The list starts on the default tab in ascending order of the "sort" field.
        updateSortState(0, "sort", "asc");
    }

    private void requestGoodsList() {
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(sourceData);
        int start;
        // On a later page, start is the previous offset plus pageSize and is stored at once; from
        // offset 0, the next request starts at 20.
        if (firstPage) {
            start = 0;
        } else {
            start = pageOffset + pageSize;
            pageOffset = start;
        }
        jsonObject.addProperty("start", start);
        jsonObject.addProperty("rows", pageSize);
        // Every list request carries the current sort, all filter flags, the selected category and
        // brand ids and the search key, so any field change shows up on the next refresh.
        jsonObject.addProperty("type", goodsType);

        JsonArray orderBy = new JsonArray();
        JsonObject sort = new JsonObject();
        sort.addProperty("sortField", sortField);
        sort.addProperty("sortType", sortType);
        orderBy.add(sort);
        jsonObject.add("orderBy", orderBy);

        JsonObject filter = new JsonObject();
        filter.addProperty("isIndex", isIndex);
        filter.addProperty("saleStatus", saleStatus);
        filter.addProperty("thirtyMonthUpNew", thirtyMonthUpNew);
        filter.addProperty("goodsProperty", goodsProperty);
        filter.addProperty("showAll", showAll);
        JsonArray categoryIds = new JsonArray();
        for (Integer categoryId : selectedCategoryIds) {
            categoryIds.add(categoryId);
        }
        filter.add("categoryIds", categoryIds);
        JsonArray brandIds = new JsonArray();
        for (Integer brandId : selectedBrandIds) {
            brandIds.add(brandId);
        }
        filter.add("brandIds", brandIds);
        filter.addProperty("key", searchKey);
        jsonObject.add("filter", filter);
        // The presenter answers through showGoods.
        presenter.requestGoodsList(getActivity(), jsonObject);
    }

    private void requestFilterOptions() {
        // Filter options use their own tracking data rather than the shared sourceData field.
        SourceData sourceData = new SourceData("shangPinGuanLi", 1, "shangPinGuanLi_ShaiXuan", "shangPinGuanLi");
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(sourceData);
        presenter.requestOnsaleGoods(getActivity(), jsonObject);
    }

    private void requestBrands() {
        // Brands are asked for only within the selected categories; the answer opens the brand
        // panel through showBrands.
        SourceData sourceData = new SourceData("", 0, "");
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(sourceData);
        JsonArray classIds = new JsonArray();
        for (Integer categoryId : selectedCategoryIds) {
            classIds.add(categoryId);
        }
        jsonObject.add("selectClassIds", classIds);
        presenter.requestBrands(getActivity(), jsonObject);
    }

    private void initAnimations() {
        editInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_bottom_in);
        editOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_bottom_out);
        editInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Opening edit mode hides the batch button that does nothing on the current tab:
                // on-sale and home tabs lose the on-sale button, the off-sale tab loses the
                // off-sale button, and other tabs keep both.
                if (tabIndex == 0 || tabIndex == 2) {
                    mTvUpText.setVisibility(View.GONE);
                } else if (tabIndex == 1) {
                    mTvDownText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        editOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the close animation finishes, the edit bar is hidden, all batch buttons are
                // shown again and the count text is reset.
                mRlEditLayout.setVisibility(View.GONE);
                mTvUpText.setVisibility(View.VISIBLE);
                mTvDownText.setVisibility(View.VISIBLE);
                mTvOneCheckAllText.setVisibility(View.VISIBLE);
                mTvOneCheckAll.setVisibility(View.VISIBLE);
                mCheckCount.setText("已选0件");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        brandInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_right_in);
        brandOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_right_out);
    }

    @Override
    public void onRefresh() {
        // A refresh goes back to the first page and leaves edit and check-all state. displayGoods
        // is only emptied when the first page's response arrives, so the old rows stay until then.
        pageOffset = 0;
        firstPage = true;
        allChecked = false;
        isEdit = false;
        requestGoodsList();
    }

    private ArrayList<MultiItemEntity> categoryItems = new ArrayList<>();
    private CategaryItemAdapter categoryAdapter;
    private BrandItemAdapter brandAdapter;

    @OnClick({R.id.tv_go_search_activity, R.id.ll_sort_price, R.id.ll_sort_return, R.id.tv_sort_defult,
            R.id.show_brand, R.id.btn_back, R.id.tv_home, R.id.tv_up, R.id.tv_down,
            R.id.tv_days, R.id.check_all, R.id.tv_one_check_all, R.id.tv_close_check,
            R.id.tv_edit, R.id.back_to_top, R.id.btn_check_categary_close, R.id.tv_reset, R.id.tv_confrom,
            R.id.brand_btn_close, R.id.brand_btn_confrom, R.id.btn_sort_defult, R.id.btn_sort_abc,
            R.id.tv_down_text, R.id.tv_up_text, R.id.ll_check_good})
    public void onClick(View v) {
        // Each early return below calls the matching exit first, so every enter is paired with one
        // exit.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            //页面返回
            case R.id.btn_back:
                ((GoodsManageActivity) getActivity()).goBack();
                break;
            //跳转搜索
            case R.id.tv_go_search_activity:
                if (isEdit) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Tracking data is set on the app-wide object, not this fragment's field, before
                // the search screen opens.
                Zenbelia.sourceData.setSourceData("shangPinGuanLi", 1, "shangPinGuanLi_SouSuoBtn");
                startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("openType", "goodsManage"));
                break;
            //价格排序
            case R.id.ll_sort_price:
                if (isEdit) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Tapping price on another sort starts descending, and later taps swap direction:
                // desc to asc, then asc back to desc.
                if(!"price".equals(sortField)){
                    updateSortState(1, "price", "desc");
                    mIvortImgViews.get(0).setBackgroundResource(R.drawable.activity_goods_list_sort_desc);
                }else if("asc".equals(sortType)){
                    updateSortState(1, "price", "desc");
                    mIvortImgViews.get(0).setBackgroundResource(R.drawable.activity_goods_list_sort_desc);
                }else{
                    updateSortState(1, "price", "asc");
                    mIvortImgViews.get(0).setBackgroundResource(R.drawable.activity_goods_list_sort_asc);
                }
                mIvortImgViews.get(1).setBackgroundResource(R.drawable.activity_goods_list_sort_nomal);
                // Each user action swaps the tracking data sent with the next list request.
                sourceData = new SourceData("shangPinGuanLi", 1, "shangPinGuanLi_PaiXu_JiaGe", "shangPinGuanLi");
                onRefresh();
                break;
        //商品筛选，提供商品属性筛选
            case R.id.ll_check_good:
                if (isEdit) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // The filter screen gets the current filter so it can show it; its answer comes
                // back under request code 100 in onActivityResult.
                Intent intent = new Intent(getActivity(), GoodFilterActivity.class);
                intent.putExtra("GOOD_FILTER_FROM", "GOOD_FILTER_FROM_GOODS_MANAGER");
                intent.putExtra("GOOD_FILTER_FROM_PAGE_NO", 1);
                intent.putExtra("GOOD_FILTER_GOODS_PROPERTY", goodsProperty);
                intent.putExtra("GOOD_FILTER_ISINDEX", isIndex);
                intent.putExtra("GOOD_FILTER_SALESTATUS", saleStatus);
                intent.putExtra("GOOD_FILTER_THIRTYMONTHUPNEW", thirtyMonthUpNew);
                intent.putExtra("GOOD_FILTER_SHOWALL", showAll);
                intent.putIntegerArrayListExtra("GOOD_FILTER_CATEGORY", selectedCategoryIds);
                intent.putIntegerArrayListExtra("GOOD_FILTER_BRAND", selectedBrandIds);
                startActivityForResult(intent, 100);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_bottom_out);
                break;
            //关闭分类抽屉菜单
            case R.id.btn_check_categary_close:
                if (isEdit) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                mDrawerLayout.closeDrawer(mDrawerRight);
                break;
            //显示品牌列表
            case R.id.show_brand:
                // Categories picked in the drawer are copied before the brand request, because
                // requestBrands reads selectedCategoryIds.
                selectedCategoryIds.clear();
                selectedCategoryIds.addAll(categoryAdapter.getSelectedCategaryIds());
                requestBrands();
                break;
            //抽屉菜单重置
            case R.id.tv_reset:
                // Reset rebuilds the category tree with nothing selected and restores the default
                // brand order, but the selected id lists only change when the user confirms.
                showCategories(categorys);
                if(brands != null) {
                    brandAdapter.setBrands(brands.getDefaultList());
                }
                mShowBrandsTv.setText("全部");
                break;
            //抽屉菜单确定
            case R.id.tv_confrom:
                // Confirm copies the drawer's category and brand picks into the filter lists and
                // then reloads the list from the first page.
                selectedCategoryIds.clear();
                selectedCategoryIds.addAll(categoryAdapter.getSelectedCategaryIds());
                selectedBrands.clear();
                selectedBrands.addAll(brandAdapter.getSelectedBrands());
                selectedBrandIds.clear();
                for (Brand brand : selectedBrands) {
                    selectedBrandIds.add(brand.getBrandId());
                }
                mSwipeLayout.setRefreshing(true);
                sourceData = new SourceData("shangPinGuanLi_ShaiXuan", 1, "shangPinGuanLi_ShaiXuan_QueDing", "shangPinGuanLi_ShaiXuan");
                onRefresh();
                mDrawerLayout.closeDrawer(mDrawerRight);
                break;
            //关闭品牌抽屉
            case R.id.brand_btn_close:
                rlbrandLayout.setAnimation(brandOutAnim);
                rlbrandLayout.setVisibility(View.INVISIBLE);
                brandOutAnim.start();
                // Closing without confirming puts back the default brand list, dropping
                // unconfirmed picks. This reads brands as set by showBrands.
                brandAdapter.setBrands(brands.getDefaultList());
                break;
            //关闭品牌抽屉，并保存品牌
            case R.id.brand_btn_confrom:
                rlbrandLayout.setAnimation(brandOutAnim);
                rlbrandLayout.setVisibility(View.INVISIBLE);
                brandOutAnim.start();

                selectedBrands.clear();
                selectedBrands.addAll(brandAdapter.getSelectedBrands());
                // The names are joined with a trailing comma; for example, two brands give "A,B,".
                // An empty selection shows 全部.
                StringBuilder sb = new StringBuilder();
                for (Brand brand : brandAdapter.getSelectedBrands()) {
                    sb.append(brand.getBrandName() + ",");
                }
                mShowBrandsTv.setText(sb.length() == 0 ? "全部" : sb.toString());
                break;
            //默认排序
            case R.id.btn_sort_defult:
                mBrandsSortViews.get(0).setTextColor(Color.parseColor("#fd7e00"));
                mBrandsSortViews.get(1).setTextColor(Color.parseColor("#333333"));
                // brands is only set by showBrands, so these brand sort buttons rely on the panel
                // having been opened first.
                brandAdapter.setBrands(brands.getDefaultList());
                break;
            //abc排序
            case R.id.btn_sort_abc:
                mBrandsSortViews.get(0).setTextColor(Color.parseColor("#333333"));
                mBrandsSortViews.get(1).setTextColor(Color.parseColor("#fd7e00"));
                brandAdapter.setBrands(brands.getFirstLetterSort().getAll());
                break;
            //默认排序
            case R.id.tv_sort_defult:
                if (isEdit) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // The default tab sends the "sort" field with an empty direction and resets both
                // arrows.
                updateSortState(0, "sort", "");
                mIvortImgViews.get(0).setBackgroundResource(R.drawable.activity_goods_list_sort_nomal);
                mIvortImgViews.get(1).setBackgroundResource(R.drawable.activity_goods_list_sort_nomal);
                sourceData = new SourceData("shangPinGuanLi", 1, "shangPinGuanLi_PaiXu_MoRen", "shangPinGuanLi");
                onRefresh();
                break;
            //利润排序
            case R.id.ll_sort_return:
                if (isEdit) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if(!"profit".equals(sortField)){
                    updateSortState(2, "profit", "desc");
                    mIvortImgViews.get(1).setBackgroundResource(R.drawable.activity_goods_list_sort_desc);
                }else if("asc".equals(sortType)){
                    updateSortState(2, "profit", "desc");
                    mIvortImgViews.get(1).setBackgroundResource(R.drawable.activity_goods_list_sort_desc);
                }else{
                    updateSortState(2, "profit", "asc");
                    mIvortImgViews.get(1).setBackgroundResource(R.drawable.activity_goods_list_sort_asc);
                }
                mIvortImgViews.get(0).setBackgroundResource(R.drawable.activity_goods_list_sort_nomal);
                sourceData = new SourceData("shangPinGuanLi", 1, "shangPinGuanLi_PaiXu_LiRun", "shangPinGuanLi");
                onRefresh();
                break;
            //显示已推荐到首页的商品
            case R.id.tv_home:
                if (isEdit) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // The home tab asks for isIndex 1 with sale status and new-item flag cleared.
                tabIndex = 2;
                updateFilterTabs(2, 0, 1, 0);
                sourceData = new SourceData("shangPinGuanLi", 1, "shangPinGuanLi_YiTuiShouYe", "shangPinGuanLi");
                onRefresh();
                break;
            //返回顶部
            case R.id.back_to_top:
                mRecyclerView.scrollToPosition(0);
                mBackTop.setVisibility(View.GONE);
                break;
            case R.id.tv_close_check:
            case R.id.tv_edit:
                // Both the edit button and the close button toggle edit mode. Pull-to-refresh is
                // turned off while editing so a reload cannot replace rows being picked.
                isEdit = !isEdit;
                goodsAdapter.setSelectMode(isEdit);
                mSwipeLayout.setEnabled(isEdit ? false : true);
                if (isEdit) {
                    mRlEditLayout.setAnimation(editInAnim);
                    mRlEditLayout.setVisibility(View.VISIBLE);
                    editInAnim.start();
                    mTvEdit.setText("完成");
                } else {
                    mRlEditLayout.setAnimation(editOutAnim);
                    mRlEditLayout.setVisibility(View.GONE);
                    editOutAnim.start();
                    mTvEdit.setText("一键上架");
                    mCheckAll.setSelected(false);
                }
                break;
            case R.id.tv_up:
                if (isEdit) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // The on-sale tab asks for saleStatus 1, the off-sale tab for 2, and the
                // thirty-day tab for thirtyMonthUpNew 1; each also clears the other flags.
                tabIndex = 0;
                updateFilterTabs(0, 1, 0, 0);
                sourceData = new SourceData("shangPinGuanLi", 1, "shangPinGuanLi_YiShangJia", "shangPinGuanLi");
                onRefresh();
                break;
            case R.id.tv_down:
                if (isEdit) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                tabIndex = 1;
                updateFilterTabs(1, 2, 0, 0);
                sourceData = new SourceData("shangPinGuanLi", 1, "shangPinGuanLi_WeiShangJia", "shangPinGuanLi");
                onRefresh();
                break;
            case R.id.tv_days:
                if (isEdit) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                tabIndex = 3;
                updateFilterTabs(3, 0, 0, 1);
                sourceData = new SourceData("shangPinGuanLi", 1, "shangPinGuanLi_30TianShangXin", "shangPinGuanLi");
                onRefresh();
                break;
            case R.id.check_all:
                // Check-all flips on each tap. The count shown is the adapter's item count minus
                // one, not the size of displayGoods.
                allChecked = !allChecked;
                mCheckAll.setSelected(allChecked);
                goodsAdapter.setAllSelected(allChecked);
                if (allChecked) {
                    mCheckCount.setText("已选择" + (goodsAdapter.getItemCount() - 1) + "件");
                }else {
                    mCheckCount.setText("已选择0件");
                }
                break;
            case R.id.tv_down_text:
                // The batch buttons only send a request when the adapter has something selected;
                // otherwise a toast asks the user to pick goods.
                currentAction = "offsaleAll";
                if (goodsAdapter.getSelectedGoods().size() > 0) {
                    batchUpdateGoods(goodsAdapter.getSelectedGoods(), "offsaleAll");
                } else {
                    ToastUtils.showShortToast(getActivity(), "您还没有选择商品");
                }
                break;
            case R.id.tv_up_text:
                currentAction = "onsaleAll";
                if (goodsAdapter.getSelectedGoods().size() > 0) {
                    batchUpdateGoods(goodsAdapter.getSelectedGoods(), "onsaleAll");
                } else {
                    ToastUtils.showShortToast(getActivity(), "您还没有选择商品");
                }
                break;
            case R.id.tv_one_check_all:
                // The one-click action sends an empty id list.
                currentAction = "oneClickOnsaleAll";
                batchUpdateGoods(new ArrayList<Goods>(), "oneClickOnsaleAll");
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Stores the sort used by the next request and selects only the matching sort label.
     */
    private void updateSortState(int index, String field, String type) {
        this.sortField = field;
        this.sortType = type;
        for (int i = 0; i < sortViews.size(); i++) {
            TextView textView = sortViews.get(i);
            if (i == index) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
        }
    }

    @Override
    public void showGoods(GoodsList goodsList) {
        // Total pages come from the first response only; for example 45 records give 45 % 20 = 5,
        // so 45 / 20 + 1 = 3 pages.
        if (firstPage) {
            int total = goodsList.getTotalRecordCount();
            totalPages = total % 20 > 0 ? total / 20 + 1 : total / 20;
        }
        ArrayList<Goods> goods = goodsList.getGoodsList();
        mNullView.setVisibility(View.GONE);
        this.goodsList.addAll(goods);
        // A full page means more may follow; a short page ends paging, so 45 records end after a
        // page of 5.
        hasMore = goods.size() == pageSize;
        if (firstPage) {
            mRecyclerView.scrollToPosition(0);
            // An empty first page hides the list and shows the empty tip in its place.
            if (goods.size() == 0) {
                mRecyclerView.setVisibility(View.GONE);
                mNull_tips.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mNull_tips.setVisibility(View.GONE);
            }
            firstPage = false;
            displayGoods.clear();
        }
        displayGoods.addAll(goods);
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
        // The adapter gets the whole display list on every page, together with whether more can
        // load.
        goodsAdapter.setGoods(displayGoods, hasMore);
    }

    public void showCategories(Categorys categories) {
        // A null argument leaves the current tree as it is; otherwise the tree is kept for the
        // reset button and rebuilt with selection cleared.
        if (categories != null) {
            this.categorys = categories;
            categoryItems.clear();
            categoryItems.addAll(convertCategories(categories.all));
            categoryAdapter.clearSelection();
            categoryAdapter.setNewData(categoryItems);
        }
    }

    @Override
    public void showBrands(Brands brands) {
        if (brands != null) {
            // The brands are kept so that closing the panel, reset and the two brand sort buttons
            // can reuse them without a new request.
            this.brands = brands;
            brandAdapter.setBrands(brands.getDefaultList());
            rlbrandLayout.setAnimation(brandInAnim);
            rlbrandLayout.setVisibility(View.VISIBLE);
            brandInAnim.start();
        }
    }

    /**
     * Reports whether the drawer was open, so a caller can treat a back press as closing it.
     */
    public boolean closeDrawerIfOpen() {
        boolean isDrawerOpen = mDrawerLayout.isDrawerOpen(mDrawerRight);
        if (isDrawerOpen) {
            mDrawerLayout.closeDrawer(mDrawerRight);
        }
        return isDrawerOpen;
    }

    /**
     * Sets the filter flags sent by the next request, tells the adapter which tab it is showing
     * and selects only that tab's label.
     */
    private void updateFilterTabs(int tabPosition, int saleStatus, int isIndex, int thirtyMonthUpNew) {
        goodsAdapter.setFilterType(tabPosition);
        this.saleStatus = saleStatus;
        this.isIndex = isIndex;
        this.thirtyMonthUpNew = thirtyMonthUpNew;
        for (int i = 0; i < mTvfilterViews.size(); i++) {
            TextView textView = mTvfilterViews.get(i);
            if (i == tabPosition) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
        }
    }

    /**
     * Builds a three-level expandable tree; each third-level item also carries its parent's id and
     * starts unselected.
     */
    private ArrayList<MultiItemEntity> convertCategories(List<CategoryLevel1> categories) {
        ArrayList<MultiItemEntity> items = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            CategoryLevel1 category1 = categories.get(i);
            Level1Item level1 = new Level1Item(category1.name, category1.id);
            for (int j = 0; j < category1.subCategory.size(); j++) {
                CategoryLevel2 category2 = category1.subCategory.get(j);
                Level2Item level2 = new Level2Item(category2.name, category2.id);
                for (int k = 0; k < category2.subCategory.size(); k++) {
                    CategoryLevel3 category3 = category2.subCategory.get(k);
                    level2.addSubItem(new Level3Item(category3.name, category3.id, category2.id, false));
                }
                level1.addSubItem(level2);
            }
            items.add(level1);
        }
        return items;
    }

    public void updateCheckCount(int count) {
        mCheckCount.setText("已选择" + count + "件");
    }


    private String currentAction;
    private int saleStatus, isIndex;
    private SourceData sourceData;
    private int showAll;
    private boolean emptyResult = false;
    /**
     * Keeps a copy of the goods for showMessage, picks tracking data by action, and sends the ids
     * to the presenter. Any action not matched, such as "cancelrecommend", falls to the last
     * branch.
     */
    public void batchUpdateGoods(ArrayList<Goods> goods, String action) {
        selectedGoods.clear();
        selectedGoods.addAll(goods);
        currentAction = action;
        SourceData goodsManage;
        if ("onsaleAll".equals(action)) {
            goodsManage = new SourceData("shangPinGuanLi_BianJi", 1, "shangPinGuanLi_BianJi_ShangJia", "shangPinGuanLi_BianJi");
        } else if ("oneClickOnsaleAll".equals(action)) {
            goodsManage = new SourceData("shangPinGuanLi_BianJi", 1, "shangPinGuanLi_BianJi_ShangJiaQuanBu", "shangPinGuanLi_BianJi");
        } else if ("offsaleAll".equals(action)) {
            goodsManage = new SourceData("shangPinGuanLi_BianJi", 1, "shangPinGuanLi_BianJi_XiaJia", "shangPinGuanLi_BianJi");
        } else if ("onsale".equals(action)) {
            //我要上架
            goodsManage = new SourceData("shangPinGuanLi", 1, "shangPinGuanLi_WoYaoShangJia", "shangPinGuanLi");
        } else if ("offsale".equals(action)) {
            //我要下架
            goodsManage = new SourceData("shangPinGuanLi", 1, "shangPinGuanLi_WoYaoXiaJia", "shangPinGuanLi");
        } else if ("recommend".equals(action)) {
            //推至首页
            goodsManage = new SourceData("shangPinGuanLi", 1, "shangPinGuanLi_TuiZhiShouYe", "shangPinGuanLi");
        } else {
            //取消首页推荐
            goodsManage = new SourceData("shangPinGuanLi", 1, "shangPinGuanLi_QuXiaoShouYeTuiJian", "shangPinGuanLi");
        }

        JsonObject jsonObject = HttpLoader.getBaseHttpParams(goodsManage);
        // Both batch on-sale forms send "onsale" and batch off-sale sends "offsale"; single-row
        // actions send the action string unchanged.
        if ("onsaleAll".equals(action) || "oneClickOnsaleAll".equals(action)) {
            jsonObject.addProperty("operateType", "onsale");
        } else if ("offsaleAll".equals(action)) {
            jsonObject.addProperty("operateType", "offsale");
        } else {
            jsonObject.addProperty("operateType", action);
        }
        JsonArray goodIds = new JsonArray();
        for (Goods good : goods) {
            goodIds.add(good.getGoodsId());
        }
        jsonObject.add("goodsIds", goodIds);
        // The answer comes back through showMessage, which reads currentAction and selectedGoods
        // set above.
        presenter.requestCategories(getActivity(), jsonObject);
    }

    @Override
    public void showMessage(String msg) {
        // performClick toggles edit mode off through the same branch as the edit button, so the
        // bar closes and its animation runs.
        if (isEdit) {
            mTvEdit.performClick();
        }
        mCheckAll.setSelected(false);
        ToastUtils.showShortToast(getActivity(), msg);
        // For one row's sale change, the cover and spinner show and message 2 clears them after
        // three seconds. On tabs filtered by sale or home status the row no longer belongs and is
        // removed; tab -1 keeps the previous emptyResult.
        if ("onsale".equals(currentAction) || "offsale".equals(currentAction)) {
            mNullView.setVisibility(View.VISIBLE);
            mSwipeLayout.setRefreshing(true);
            handler.sendEmptyMessageDelayed(2, 3000);
            if (tabIndex == 0 || tabIndex == 1 || tabIndex == 2) {
                emptyResult = true;
            } else if (tabIndex == 3) {
                emptyResult = false;
            }
            // The changed row gets status 1 when put on sale and 2 when taken off.
            selectedGoods.get(0).setSaleStatus(("onsale".equals(currentAction) ? 1 : 2));
        } else if ("recommend".equals(currentAction) || "cancelrecommend".equals(currentAction)) {
            mNullView.setVisibility(View.VISIBLE);
            mSwipeLayout.setRefreshing(true);
            handler.sendEmptyMessageDelayed(2, 3000);
            // After home-page recommend or cancel, only the home tab drops the row; the on-sale
            // and thirty-day tabs keep it and update it.
            if (tabIndex == 0 || tabIndex == 3) {
                emptyResult = false;
            } else if (tabIndex == 2) {
                emptyResult = true;
            }
            selectedGoods.get(0).setIsIndex(("recommend".equals(currentAction) ? 1 : 0));
        } else if ("offsaleAll".equals(currentAction) || "onsaleAll".equals(currentAction)) {
            // After a batch on- or off-sale on tabs -1 through 2, the list reloads three seconds
            // later through message 1 and the rest is skipped; on tab 3 the list is hidden and the
            // change is applied below.
            if (tabIndex == 1 || tabIndex == -1 || tabIndex == 0 || tabIndex == 2) {
                mSwipeLayout.setRefreshing(true);
                handler.sendEmptyMessageDelayed(1, 3000);
                mNullView.setVisibility(View.VISIBLE);
                return;
            } else if (tabIndex == 3) {
                mRecyclerView.setVisibility(View.INVISIBLE);
            }
        } else if ("oneClickOnsaleAll".equals(currentAction)) {
            // After one-click on-sale, tabs -1, 0 and 3 mark the loaded rows as on sale and reload
            // after three seconds; the off-sale tab shows the empty tip, as its rows now belong
            // elsewhere.
            if (tabIndex == 0 || tabIndex == -1 || tabIndex == 3) {
                goodsAdapter.applySaleStatus("onsaleAll");
                mSwipeLayout.setRefreshing(true);
                handler.sendEmptyMessageDelayed(1, 3000);
                mNullView.setVisibility(View.VISIBLE);
                return;
            } else if (tabIndex == 1) {
                mRecyclerView.setVisibility(View.INVISIBLE);
                mNull_tips.setVisibility(View.VISIBLE);
            }
            return;
        }

        // Rows that no longer match the tab are removed; otherwise a batch updates every selected
        // row's status and a single action redraws just that row.
        if (emptyResult) {
            goodsAdapter.removeClickedGoods();
        } else {
            if (selectedGoods.size() > 1) {
                goodsAdapter.applySaleStatus(currentAction);
            } else {
                goodsAdapter.refreshItem(selectedGoods.get(0));
            }
        }
    }

    private ArrayList<Goods> selectedGoods = new ArrayList<>();
    /**
     * Asks the server for this item's QR code image. On code 200 it opens the share screen with
     * the item's share text, price and link plus the returned QR code URL; any other code does
     * nothing, and a failed call shows a toast.
     */
    public void shareGoods(final Goods good) {
        SourceData sourceData = new SourceData("shangPinGuanLi", 1, "shangPinGuanLi_FenXiang", "shangPinGuanLi");
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(sourceData);
        jsonObject.addProperty("goodsId", good.getGoodsId());
        jsonObject.addProperty("skuId", good.getSkuId());
        HttpLoader.post("https://api.mall.example/api/android/goods/GetGoodsQRCodeImg", jsonObject, true, new JsonCallback<BaseResponse<GoodsShareQRCode>>() {
            @Override
            public void onSuccess(BaseResponse<GoodsShareQRCode> body, Call call, Response response) {
                onQRCodeResponse(body, call, response);
            }

            public void onQRCodeResponse(BaseResponse<GoodsShareQRCode> baseResponse, Call call, Response response) {
                if (baseResponse.code == 200) {
                    baseResponse.data.getShareGoodsQRCodeUrl();
                    Intent intent = new Intent(getActivity(), ShareActivity.class);
                    GoodsShareInfo shareInfo = good.getShareInfo();
                    ShareParams shareParams = new ShareParams();
                    shareParams.setShareType(0);
                    shareParams.setPrice(shareInfo.getShareMakeProfit());
                    shareParams.setPriceContent(shareInfo.getShareMoneyDesc());
                    shareParams.setQrCodeUrl(baseResponse.data.getShareGoodsQRCodeUrl());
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
                super.onError(call, response, e);
                ToastUtils.showShortToast(getActivity(), "分享失败");
            }
        });
    }

    /**
     * Clears every filter flag, the selected ids and the search key without sending a request;
     * needRefresh makes the next onResume reload. Sort and tab state are kept.
     */
    public void resetFilter() {
        needRefresh = true;
        isIndex = 0;
        saleStatus = 0;
        thirtyMonthUpNew = 0;
        goodsProperty = 0;
        showAll = 0;
        selectedCategoryIds.clear();
        selectedBrandIds.clear();
        searchKey = "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the filter screen's result with data is handled. The reset branch clears the
        // filters first, but the values read just after replace all of them except searchKey.
        if (requestCode == 100 && data != null) {
            if (data.getBooleanExtra("GOOD_FILTER_IS_RESET", false)) {
                isIndex = 0;
                saleStatus = 0;
                thirtyMonthUpNew = 0;
                goodsProperty = 0;
                showAll = 0;
                selectedCategoryIds.clear();
                selectedBrandIds.clear();
                searchKey = "";
            }
            // Missing flags read as 0, so a result without one of them clears that filter.
            isIndex = data.getIntExtra("GOOD_FILTER_ISINDEX", 0);
            saleStatus = data.getIntExtra("GOOD_FILTER_SALESTATUS", 0);
            thirtyMonthUpNew = data.getIntExtra("GOOD_FILTER_THIRTYMONTHUPNEW", 0);
            goodsProperty = data.getIntExtra("GOOD_FILTER_GOODS_PROPERTY", 0);
            showAll = data.getIntExtra("GOOD_FILTER_SHOWALL", 0);
            selectedCategoryIds.clear();
            selectedCategoryIds.addAll(data.getIntegerArrayListExtra("GOOD_FILTER_CATEGORY"));
            selectedBrandIds.clear();
            selectedBrandIds.addAll(data.getIntegerArrayListExtra("GOOD_FILTER_BRAND"));
            mSwipeLayout.setRefreshing(true);
            mNullView.setVisibility(View.VISIBLE);
            // The list is requested before tabIndex is set; tabIndex is only read by later
            // response handling, and the tab labels are not reselected here.
            onRefresh();
            // The tab is worked out from the result: saleStatus 1 maps to tab 0, 2 to tab 1, and 0
            // to tab 2 when isIndex is 1 or 2 or else tab 3. For example saleStatus 0 with isIndex
            // 1 gives tab 2.
            if (saleStatus == 0) {
                if (isIndex == 0) {
                    tabIndex = 3;
                } else if (isIndex == 1 || isIndex == 2) {
                    tabIndex = 2;
                } else {
                    tabIndex = 3;
                }
            } else if (saleStatus == 1) {
                tabIndex = 0;
            } else if (saleStatus == 2) {
                tabIndex = 1;
            }
        }
    }
}
