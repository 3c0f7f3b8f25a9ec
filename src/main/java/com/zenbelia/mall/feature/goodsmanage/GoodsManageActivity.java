/*
 * Runs a paged goods management list with sorting, sale-status and recommendation filters, a
 * category and brand drawer, a batch edit mode and per-item sharing. Each sort or filter change
 * updates fields and calls onRefresh, which resets paging and has loadGoods build one request for
 * the presenter. The overridden view methods showGoods, showCategories, showBrands and showMessage
 * apply the results to the adapters and views. Sale and recommendation operations go through
 * operateGoods, which records operateType and operatedGoods so that showMessage can patch the
 * adapter in place or schedule a full reload through the handler three seconds later. The drawer
 * adapters hold the pending category and brand picks, and loadGoods reads only the copies kept in
 * selectedCategoryIds and selectedBrands.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SPUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.feature.search.SearchActivity;
import com.zenbelia.mall.feature.share.ShareActivity;
import com.zenbelia.mall.widget.CustomeRecyclerView;
import com.zenbelia.mall.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Acts as the refresh listener of the swipe layout and as the view side of the goods manage
 * contract. Most list buttons are ignored while editMode is on, so the list cannot be reloaded
 * under a half-made selection.
 */
public class GoodsManageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, GoodsManageContract.GoodsManageView {
    @BindViews({R.id.tv_up, R.id.tv_down, R.id.tv_home, R.id.tv_days})
    List<TextView> mTvfilterViews;
    @BindViews({R.id.tv_sort_defult, R.id.tv_price_text, R.id.tv_return_text})
    List<TextView> sortViews;
    @BindViews({R.id.iv_ort_1_img, R.id.iv_ort_2_img})
    List<ImageView> mIvortImgViews;
    @BindViews({R.id.btn_sort_defult, R.id.btn_sort_abc})
    List<TextView> mBrandsSortViews;
    @BindView(R.id.btn_back)
    Button mBack;
    @BindView(R.id.tv_go_search_activity)
    TextView mGoSearchActivity;
    @BindView(R.id.tv_sort_defult)
    TextView mTvSortDefult;
    @BindView(R.id.show_brand)
    TextView mShowBrandsTv;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.check_all)
    ImageView mCheckAll;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.tv_days)
    TextView mTvDays;
    @BindView(R.id.swipe_target)
    CustomeRecyclerView mRecyclerView;
    @BindView(R.id.ll_sort_price)
    LinearLayout mLlSortPrice;
    @BindView(R.id.ll_sort_return)
    LinearLayout mLlSortReturn;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.drawer_right)
    RelativeLayout mDrawerRight;
    @BindView(R.id.rl_edit_layout)
    RelativeLayout mRlEditLayout;
    @BindView(R.id.ll_check_good)
    LinearLayout mLlCheckGood;
    @BindView(R.id.goods_manager_check_count)
    TextView mCheckCount;
    @BindView(R.id.tv_down)
    TextView mTvDown;
    @BindView(R.id.tv_up)
    TextView mTvUp;
    @BindView(R.id.tv_up_text)
    TextView mTvUpText;
    @BindView(R.id.tv_down_text)
    TextView mTvDownText;
    @BindView(R.id.tv_one_check_all)
    TextView mTvOneCheckAll;
    @BindView(R.id.tv_one_check_all_text)
    TextView mTvOneCheckAllText;
    @BindView(R.id.type_select_list)
    RecyclerView mTypeRecyclerView;
    @BindView(R.id.brand_select_list)
    RecyclerView mBrandRecyclerView;
    @BindView(R.id.null_view)
    View mNullView;
    @BindView(R.id.null_tips)
    TextView mNull_tips;
    @BindView(R.id.goods_manager_slide_vPager)
    NoScrollViewPager mPager;
    @BindView(R.id.rl_brand_layout)
    LinearLayout rlbrandLayout;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    /**
     * The sort field and direction are sent as the single orderBy entry of every goods request.
     * selectSort sets them, and the price and return buttons read them back to decide the next
     * direction.
     */
    private String sortField = "sort";
    private String sortType = ""; // desc asc
    /**
     * The presenter is built while the fields are initialised and holds this activity as its view.
     */
    private GoodsManageContract.GoodsManagePresenter presenter = new GoodsManagePresenter(this);
    private Animation editLayoutInAnim;
    private Animation editLayoutOutAnim;
    private boolean editMode = false;
    private GoodsManageAdapter goodsAdapter;
    private boolean allChecked = false;
    /**
     * The next three fields are the filter values sent with each goods request. They start at 0
     * and are set together by setFilterSelected.
     */
    private int isIndex;
    private int saleStatus;
    private int thirtyMonthUpNew;
    /**
     * Holds which filter tab is chosen: -1 for none yet, then 0 for up, 1 for down, 2 for home and
     * 3 for days. The edit animation and showMessage branch on it.
     */
    private int filterIndex = -1;

    private CategaryItemAdapter categoryAdapter;
    /**
     * Holds the category ids that are actually sent. The drawer's own selection lives in
     * categoryAdapter until it is copied here.
     */
    private ArrayList<Integer> selectedCategoryIds = new ArrayList<>();
    private Categorys categorys;

    private BrandItemAdapter brandAdapter;
    /**
     * Holds the brands that are actually sent. Their ids become brandIds in the goods request.
     */
    private ArrayList<Brand> selectedBrands = new ArrayList<>();
    private Brands brands;

    /**
     * Collects every goods item received. onResume only uses its size to decide whether a first
     * load is needed.
     */
    private ArrayList<Goods> allGoods = new ArrayList<>();
    /**
     * pageStart is the row offset of the next request. pageSize is both the rows asked for and the
     * size that signals a further page.
     */
    private int pageStart = 0;
    private int pageSize = 20;
    /**
     * Holds the rows handed to the adapter. It is cleared when a first page arrives and grows with
     * each later page.
     */
    private ArrayList<Goods> pageGoods = new ArrayList<>();
    private boolean hasMore = true;
    private boolean firstPage = true;
    private String searchKey = "";

    private ArrayList<Integer> guideImages = new ArrayList<>();
    private GoodsManagerGuideAdapter guideAdapter;

    @BindView(R.id.goods_manager_filter_layout)
    LinearLayout mFilterLayout;

    private Animation brandLayoutInAnim;
    private Animation brandLayoutOutAnim;
    private String operateType;

    /**
     * Delayed messages from showMessage. Message 1 reloads the list from the start, and message 2
     * stops the spinner and hides the overlay view once the three-second wait ends.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) { //全部上架下架需要刷新全部
                onRefresh();
            } else if (msg.what == 2) {
                mSwipeLayout.setRefreshing(false);
                mNullView.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Sent as "type" in every goods request and never changed in this class.
     */
    private int goodsType = 3;
    private ArrayList<MultiItemEntity> categoryItems = new ArrayList<>();
    /**
     * Holds the goods of the last operation. showMessage updates their flags, and it reads the
     * first entry for single-item operations.
     */
    private ArrayList<Goods> operatedGoods = new ArrayList<>();
    /**
     * Decides whether showMessage removes the clicked goods from the list or updates them in
     * place. Only some operation and filter pairs assign it, so other pairs keep the previous
     * value.
     */
    private boolean needRefreshAll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the layout already exists when the
        // base class's onCreate runs.
        setContentView(R.layout.activity_goods_manage);
        super.onCreate(savedInstanceState);
        // A search key passed in the intent narrows every goods request and is shown in the search
        // field.
        if (getIntent().hasExtra("searchKey")) {
            searchKey = getIntent().getExtras().getString("searchKey");
        }
        // Views and animations must exist before resetSortDefault marks the default sort tab.
        // Categories are requested at once, so the drawer can be filled before it is opened.
        initViews();
        initAnimations();
        resetSortDefault();
        loadCategories();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the first page only while nothing has been received, so coming back to this screen
        // keeps the loaded list.
        if (allGoods.size() == 0) {
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed messages so no reload or view change runs after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initViews() {
        // The guide flag is written false as soon as it is read true, so the six-page guide
        // appears only on the first visit.
        SPUtils spUtils = new SPUtils(this, "SP_XML_NAME");
        Boolean isGoodsManagedFirst = spUtils.getBoolean("GOODS_MANAGER_FIRST", true);
        if (isGoodsManagedFirst) {
            mPager.setVisibility(View.VISIBLE);
            spUtils.putBoolean("GOODS_MANAGER_FIRST", false);
            guideImages.add(R.drawable.good_manager_guide_1);
            guideImages.add(R.drawable.good_manager_guide_2);
            guideImages.add(R.drawable.good_manager_guide_3);
            guideImages.add(R.drawable.good_manager_guide_4);
            guideImages.add(R.drawable.good_manager_guide_5);
            guideImages.add(R.drawable.good_manager_guide_6);
            guideAdapter = new GoodsManagerGuideAdapter(this, guideImages);
            mPager.setAdapter(guideAdapter);
        } else {
            mPager.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            mGoSearchActivity.setText(searchKey);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Loading more sets firstPage false, which makes loadGoods move pageStart on by pageSize.
        // The check-all state is also cleared for the new rows.
        mRecyclerView.setLoadingData(new CustomeRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    firstPage = false;
                    mSwipeLayout.setRefreshing(true);
                    loadGoods();
                    allChecked = false;
                    mCheckAll.setSelected(allChecked);
                }
            }
        });
        goodsAdapter = new GoodsManageAdapter(this);
        mRecyclerView.setAdapter(goodsAdapter);
        mSwipeLayout.setOnRefreshListener(this);

        // Locked closed, the drawer cannot be swiped open. It opens only through openDrawer from
        // the check-goods button.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        categoryAdapter = new CategaryItemAdapter(this, categoryItems);
        mTypeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTypeRecyclerView.setAdapter(categoryAdapter);
        mBrandRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        brandAdapter = new BrandItemAdapter(this);
        mBrandRecyclerView.setAdapter(brandAdapter);
    }

    /**
     * Moves the guide forward one page, and the click after the last page hides it. With six
     * images, pages 0 to 4 move on and page 5 closes. When no guide was loaded the list is empty,
     * the last index is -1, and neither branch runs.
     */
    public void showGuidePage(int currentItem) {
        if (guideImages != null && currentItem < guideImages.size() - 1) {
            mPager.setCurrentItem(++currentItem, false);
        } else if (currentItem == guideImages.size() - 1) {
            mPager.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the default sort tab and sorts by "sort" ascending. The default-sort button instead
     * sends an empty sortType.
     */
    private void resetSortDefault() {
        selectSort(0, "sort", "asc");
    }


    /**
     * Builds the full goods request from the current paging, sort, filter, drawer selection and
     * search key, and hands it to the presenter.
     */
    private void loadGoods() {
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(new SourceData("", 0, ""));
        // A first page starts at row 0. Every later call moves the offset by pageSize, so with 20
        // rows the requests start at 0, 20, 40 and so on.
        if (firstPage) {
            pageStart = 0;
        } else {
            pageStart += pageSize;
        }
        jsonObject.addProperty("start", pageStart);
        jsonObject.addProperty("rows", pageSize);
        jsonObject.addProperty("type", goodsType);

        JsonArray orderBysArray = new JsonArray();
        JsonObject orderBy = new JsonObject();
        orderBy.addProperty("sortField", sortField);
        orderBy.addProperty("sortType", sortType);
        orderBysArray.add(orderBy);
        jsonObject.add("orderBy", orderBysArray);//多关键字排序

        // The filter values come from setFilterSelected and stay 0 until a filter tab is tapped.
        JsonObject filterObj = new JsonObject();
        filterObj.addProperty("isIndex", isIndex);
        filterObj.addProperty("saleStatus", saleStatus);
        filterObj.addProperty("thirtyMonthUpNew", thirtyMonthUpNew);

        JsonArray categoryArray = new JsonArray();
        for (Integer c : this.selectedCategoryIds) {
            categoryArray.add(c);
        }
        filterObj.add("categoryIds", categoryArray);

        JsonArray brandArray = new JsonArray();
        for (Brand b : this.selectedBrands) {
            brandArray.add(b.getBrandId());
        }
        filterObj.add("brandIds", brandArray);

        filterObj.addProperty("key", this.searchKey);
        jsonObject.add("filter", filterObj);

        presenter.requestGoodsList(this, jsonObject);
    }

    /**
     * Asks the presenter for the data that showCategories uses to build the drawer tree.
     */
    private void loadCategories() {
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(new SourceData("", 0, ""));
        presenter.requestOnsaleGoods(this, jsonObject);
    }

    /**
     * Requests brands limited to the given category ids as selectClassIds. showBrands then fills
     * the brand list and slides its panel in.
     */
    private void loadBrands() {
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(new SourceData("", 0, ""));
        JsonArray array = new JsonArray();
        for (Integer c : this.selectedCategoryIds) {
            array.add(c);
        }
        jsonObject.add("selectClassIds", array);
        presenter.requestBrands(this, jsonObject);
    }

    private void initAnimations() {
        editLayoutInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        editLayoutOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        editLayoutOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            // The views are restored when the exit animation ends, so the buttons hidden for one
            // filter come back for the next edit session.
            @Override
            public void onAnimationEnd(Animation animation) {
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

        editLayoutInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Hides the button that does not fit the current tab. In the up (0) and home (2)
                // tabs the put-on-sale button goes; in the down tab (1) the take-off-sale button
                // goes. With no tab or the days tab, both stay.
                if (filterIndex == 0 || filterIndex == 2) {
                    mTvUpText.setVisibility(View.GONE);
                } else if (filterIndex == 1) {//下架商品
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


        brandLayoutInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
        brandLayoutOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_right_out);
    }


    /**
     * Resets paging and the check-all and edit flags, reloads from row 0 and scrolls to the top.
     * Sort and filter buttons call it after changing their fields.
     */
    @Override
    public void onRefresh() {
        pageStart = 0;
        firstPage = true;
        allChecked = false;
        editMode = false;
        loadGoods();
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * Every bound button goes through this one switch. Most list actions do nothing while editMode
     * is on.
     */
    @OnClick({R.id.btn_back, R.id.tv_go_search_activity, R.id.ll_sort_price,
            R.id.ll_check_good, R.id.btn_check_categary_close, R.id.show_brand,
            R.id.tv_reset, R.id.tv_confrom, R.id.brand_btn_close, R.id.brand_btn_confrom,
            R.id.btn_sort_defult, R.id.btn_sort_abc, R.id.tv_edit, R.id.tv_sort_defult,
            R.id.ll_sort_return, R.id.tv_up, R.id.tv_down, R.id.tv_home, R.id.tv_days,
            R.id.check_all, R.id.tv_close_check, R.id.tv_down_text, R.id.tv_up_text,
            R.id.tv_one_check_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.tv_go_search_activity:
                if (!editMode) {
                    Intent serachActivity = new Intent(this, SearchActivity.class);
                    serachActivity.putExtra("openType", "goodsManage");
                    startActivity(serachActivity);
                }
                break;
            case R.id.ll_sort_price:
                if (!editMode) {
                    // The first tap on price sorts descending and later taps swap the direction:
                    // desc, then asc, then desc. The return arrow is reset, since only one sort
                    // field is active.
                    if (!"price".equals(sortField)) {
                        selectSort(1, "price", "desc");
                        mIvortImgViews.get(0).setBackgroundResource(R.drawable.activity_goods_list_sort_desc);
                    } else {
                        if ("asc".equals(sortType)) {
                            selectSort(1, "price", "desc");
                            mIvortImgViews.get(0).setBackgroundResource(R.drawable.activity_goods_list_sort_desc);
                        } else {
                            selectSort(1, "price", "asc");
                            mIvortImgViews.get(0).setBackgroundResource(R.drawable.activity_goods_list_sort_asc);
                        }

                    }
                    mIvortImgViews.get(1).setBackgroundResource(R.drawable.activity_goods_list_sort_nomal);
                    onRefresh();
                }
                break;
            case R.id.ll_check_good:
                if (!editMode) {
                    mDrawerLayout.openDrawer(mDrawerRight);
                }
                break;
            case R.id.btn_check_categary_close:
                if (!editMode) {
                    mDrawerLayout.closeDrawer(mDrawerRight);
                }
                break;
            // Copies the drawer's current category picks first, so the brand request is limited to
            // them.
            case R.id.show_brand:
                selectedCategoryIds.clear();
                selectedCategoryIds.addAll(categoryAdapter.getSelectedCategaryIds());
                loadBrands();
                break;
            // Rebuilding the categories clears their selection, and the brand list goes back to
            // default order. The sent selections change only when confirm copies them.
            case R.id.tv_reset:
                showCategories(this.categorys);
                if (brands != null) {
                    brandAdapter.setBrands(brands.getDefaultList());
                }
                mShowBrandsTv.setText("全部");
                break;
            // Copies both drawer selections into the fields that loadGoods reads. firstPage true
            // makes the request start again at row 0.
            case R.id.tv_confrom:
                firstPage = true;
                selectedCategoryIds.clear();
                selectedCategoryIds.addAll(categoryAdapter.getSelectedCategaryIds());
                selectedBrands.clear();
                selectedBrands.addAll(brandAdapter.getSelectedBrands());
                mSwipeLayout.setRefreshing(true);
                loadGoods();
                mDrawerLayout.closeDrawer(mDrawerRight);
                break;
            // Closing the brand panel reloads the default-ordered brand list. brands is set
            // whenever the panel has been opened by showBrands.
            case R.id.brand_btn_close:
                rlbrandLayout.setAnimation(brandLayoutOutAnim);
                rlbrandLayout.setVisibility(View.INVISIBLE);
                brandLayoutOutAnim.start();
                brandAdapter.setBrands(brands.getDefaultList());
                break;
            // Keeps the brand picks and shows their names on the drawer's brand row.
            case R.id.brand_btn_confrom:
                rlbrandLayout.setAnimation(brandLayoutOutAnim);
                rlbrandLayout.setVisibility(View.INVISIBLE);
                brandLayoutOutAnim.start();
                selectedBrands.clear();
                selectedBrands.addAll(brandAdapter.getSelectedBrands());
                StringBuilder brandBuilder = new StringBuilder();
                for (Brand b : brandAdapter.getSelectedBrands()) {
                    // Each name gets a trailing comma, so picking A and B shows "A,B,"; an empty
                    // pick shows 全部.
                    brandBuilder.append(b.getBrandName() + ",");
                }
                mShowBrandsTv.setText(brandBuilder.length() == 0 ? "全部" : brandBuilder.toString());
                break;
            // The two brand sort buttons swap the highlight colour between them. The list is
            // switched between the default order and the first-letter order.
            case R.id.btn_sort_defult:
                mBrandsSortViews.get(0).setTextColor(Color.parseColor("#fd7e00"));
                mBrandsSortViews.get(1).setTextColor(Color.parseColor("#333333"));
                brandAdapter.setBrands(brands.getDefaultList());
                break;
            case R.id.btn_sort_abc:
                mBrandsSortViews.get(0).setTextColor(Color.parseColor("#333333"));
                mBrandsSortViews.get(1).setTextColor(Color.parseColor("#fd7e00"));
                brandAdapter.setBrands(brands.getFirstLetterSort().getAll());
                break;
            // Both the edit button and the close button toggle edit mode. Pull-to-refresh is
            // disabled while editing, and the bottom edit bar slides in or out.
            case R.id.tv_edit:
            case R.id.tv_close_check:
                editMode = !editMode;
                goodsAdapter.setSelectMode(editMode);
                mSwipeLayout.setEnabled(!editMode);
                if (editMode) {
                    mRlEditLayout.setAnimation(editLayoutInAnim);
                    mRlEditLayout.setVisibility(View.VISIBLE);
                    editLayoutInAnim.start();
                    mTvEdit.setText("完成");
                } else {
                    mRlEditLayout.setAnimation(editLayoutOutAnim);
                    mRlEditLayout.setVisibility(View.GONE);
                    editLayoutOutAnim.start();
                    mTvEdit.setText("编辑");
                    mCheckAll.setSelected(false);
                }
                break;
            // The default sort sends "sort" with an empty direction and resets both arrows.
            case R.id.tv_sort_defult:
                if (!editMode) {
                    selectSort(0, "sort", "");
                    mIvortImgViews.get(0).setBackgroundResource(R.drawable.activity_goods_list_sort_nomal);
                    mIvortImgViews.get(1).setBackgroundResource(R.drawable.activity_goods_list_sort_nomal);
                    onRefresh();
                }
                break;
            case R.id.ll_sort_return:
                if (!editMode) {
                    if (!"profit".equals(sortField)) {
                        selectSort(2, "profit", "desc");
                        mIvortImgViews.get(1).setBackgroundResource(R.drawable.activity_goods_list_sort_desc);
                    } else {
                        if ("asc".equals(sortType)) {
                            selectSort(2, "profit", "desc");
                            mIvortImgViews.get(1).setBackgroundResource(R.drawable.activity_goods_list_sort_desc);
                        } else {
                            selectSort(2, "profit", "asc");
                            mIvortImgViews.get(1).setBackgroundResource(R.drawable.activity_goods_list_sort_asc);
                        }

                    }
                    mIvortImgViews.get(0).setBackgroundResource(R.drawable.activity_goods_list_sort_nomal);
                    onRefresh();
                }
                break;
            // The four filter tabs map as (tab, saleStatus, isIndex, thirtyMonthUpNew). Up is
            // (0,1,0,0), down is (1,2,0,0), home is (2,0,1,0) and days is (3,0,0,1).
            case R.id.tv_up:
                if (!editMode) {
                    filterIndex = 0;
                    setFilterSelected(0, 1, 0, 0);
                    onRefresh();
                }
                break;
            case R.id.tv_down:
                if (!editMode) {
                    filterIndex = 1;
                    setFilterSelected(1, 2, 0, 0);
                    onRefresh();
                }
                break;
            case R.id.tv_home:
                if (!editMode) {
                    filterIndex = 2;
                    setFilterSelected(2, 0, 1, 0);
                    onRefresh();
                }
                break;
            case R.id.tv_days:
                if (!editMode) {
                    filterIndex = 3;
                    setFilterSelected(3, 0, 0, 1);
                    onRefresh();
                }
                break;
            // Toggles select-all in the adapter and shows the count.
            case R.id.check_all:
                allChecked = !allChecked;
                mCheckAll.setSelected(allChecked);
                goodsAdapter.setAllSelected(allChecked);
                if (allChecked) {
                    // The count is getItemCount() minus one, so an adapter that reports 21 items
                    // shows 20.
                    mCheckCount.setText("已选择" + (goodsAdapter.getItemCount() - 1) + "件");
                } else {
                    mCheckCount.setText("已选择0件");
                }
                break;
            // The batch buttons send only when something is selected. Otherwise they show a toast
            // and send nothing.
            case R.id.tv_down_text:
                operateType = "offsaleAll";
                if (goodsAdapter.getSelectedGoods().size() > 0) {
                    operateGoods(goodsAdapter.getSelectedGoods(), "offsaleAll");
                } else {
                    ToastUtils.showShortToast(this, "您还没有选择商品");
                }
                break;
            case R.id.tv_up_text:
                operateType = "onsaleAll";
                if (goodsAdapter.getSelectedGoods().size() > 0) {
                    operateGoods(goodsAdapter.getSelectedGoods(), "onsaleAll");
                } else {
                    ToastUtils.showShortToast(this, "您还没有选择商品");
                }
                break;
            case R.id.tv_one_check_all:
                operateType = "one_to_onsale";
                // Sends one_to_onsale with an empty goods id list: the server puts every goods item on sale.
                operateGoods(new ArrayList<Goods>(), "one_to_onsale");
                break;
        }
    }

    /**
     * Stores the sort and marks only the tab at the given index. The tabs are default (0), price
     * (1) and return (2).
     */
    private void selectSort(int index, String field, String sort) {
        this.sortField = field;
        this.sortType = sort;
        for (int i = 0; i < sortViews.size(); i++) {
            TextView textView = sortViews.get(i);
            if (i == index) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
        }
    }

    /**
     * Applies one page of results. A first page replaces the shown rows and switches between the
     * list and the empty tip; later pages are added on.
     */
    @Override
    public void showGoods(GoodsList goodsList) {
        ArrayList<Goods> goods = goodsList.getGoodsList();
        mNullView.setVisibility(View.GONE);
        allGoods.addAll(goods);
        // A full page means there may be more. For example, 20 rows keep loading on, and a next
        // page of 7 brings the shown rows to 27 and stops it.
        hasMore = goods.size() == pageSize;
        if (firstPage) {
            if (goods.size() == 0) {
                mRecyclerView.setVisibility(View.GONE);
                mNull_tips.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mNull_tips.setVisibility(View.GONE);
            }
            firstPage = false;
            pageGoods.clear();
        }
        pageGoods.addAll(goods);
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
        goodsAdapter.setGoods(pageGoods, hasMore);
    }

    /**
     * Ignores null. Otherwise it keeps the categories, rebuilds the three-level tree and clears
     * any selection.
     */
    @Override
    public void showCategories(Categorys categories) {
        if (categories != null) {
            this.categorys = categories;
            categoryItems.clear();
            categoryItems.addAll(buildCategoryItems(this.categorys.all));
            categoryAdapter.clearSelection();
            categoryAdapter.setNewData(categoryItems);
        }
    }

    /**
     * Ignores null. Otherwise it keeps the brands for the sort and close buttons, shows the
     * default list and slides the brand panel in.
     */
    @Override
    public void showBrands(Brands brands) {
        if (brands != null) {
            this.brands = brands;
            brandAdapter.setBrands(this.brands.getDefaultList());
            rlbrandLayout.setAnimation(brandLayoutInAnim);
            rlbrandLayout.setVisibility(View.VISIBLE);
            brandLayoutInAnim.start();
        }
    }

    /**
     * Returns whether the drawer was open before closing it, so the caller can treat the back
     * press as used.
     */
    public boolean closeDrawerIfOpen() {
        boolean isDrawerLayoutOpen = mDrawerLayout.isDrawerOpen(mDrawerRight);
        if (mDrawerLayout.isDrawerOpen(mDrawerRight)) {
            mDrawerLayout.closeDrawer(mDrawerRight);
        }
        return isDrawerLayoutOpen;
    }


    /**
     * Sets the three request filter values, tells the adapter the tab, and marks the tab at
     * position type. The tab order is up, down, home, days.
     */
    private void setFilterSelected(int type, int status, int isIndex, int thirtyMonthUpNew) {
        goodsAdapter.setFilterType(type);
        this.saleStatus = status;
        this.isIndex = isIndex;
        this.thirtyMonthUpNew = thirtyMonthUpNew;
        for (int i = 0; i < mTvfilterViews.size(); i++) {
            TextView textView = mTvfilterViews.get(i);
            if (i == type) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
        }
    }

    /**
     * Turns the level-1 list into an expandable tree of Level1Item, Level2Item and Level3Item. For
     * example, one top category with two subcategories holding three and one leaves gives one
     * root, two children and four leaves.
     */
    private ArrayList<MultiItemEntity> buildCategoryItems(List<CategoryLevel1> categoryLevel1List) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < categoryLevel1List.size(); i++) {
            CategoryLevel1 categoryLevel1 = categoryLevel1List.get(i);
            Level1Item level1Item = new Level1Item(categoryLevel1.name, categoryLevel1.id);
            for (int j = 0; j < categoryLevel1.subCategory.size(); j++) {
                CategoryLevel2 categoryLevel2 = categoryLevel1.subCategory.get(j);
                Level2Item level2Item = new Level2Item(categoryLevel2.name, categoryLevel2.id);
                for (int k = 0; k < categoryLevel2.subCategory.size(); k++) {
                    CategoryLevel3 categoryLevel3 = categoryLevel2.subCategory.get(k);
                    // Each leaf keeps its parent level-2 id and starts unselected.
                    Level3Item level3Item = new Level3Item(categoryLevel3.name, categoryLevel3.id, categoryLevel2.id, false);
                    level2Item.addSubItem(level3Item);
                }
                level1Item.addSubItem(level2Item);
            }
            res.add(level1Item);
        }
        return res;
    }

    /**
     * The first back press closes an open drawer. Only a back press with the drawer closed leaves
     * the screen.
     */
    @Override
    public void onBackPressed() {
        if (!closeDrawerIfOpen()) {
            super.onBackPressed();
        }
    }

    /**
     * Shows a given number as the selected count in the edit bar.
     */
    public void updateCheckCount(int size) {
        mCheckCount.setText("已选择" + size + "件");
    }

    // The back button of a hosted GoodsManageFragment leaves the screen as btn_back does.
    public void goBack() {
        finish();
    }

    /**
     * Records the goods and the type for showMessage, then sends one operation request through the
     * presenter. The batch types onsaleAll and offsaleAll go out as onsale and offsale, while
     * operateType keeps the batch name so showMessage can tell them apart.
     */
    public void operateGoods(ArrayList<Goods> goodsList, String type) {
        operatedGoods.clear();
        operatedGoods.addAll(goodsList);
        operateType = type;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("auth", Zenbelia.auth);
        jsonObject.addProperty("userId", Zenbelia.userId);
        jsonObject.addProperty("userType", Zenbelia.userType);
        if ("onsaleAll".equals(type)) {
            jsonObject.addProperty("operateType", "onsale");
        } else if ("offsaleAll".equals(type)) {
            jsonObject.addProperty("operateType", "offsale");
        } else {
            jsonObject.addProperty("operateType", type);
        }
        JsonArray jsonArray = new JsonArray();
        for (Goods goods : goodsList) {
            jsonArray.add(goods.getGoodsId());
        }
        jsonObject.add("goodsIds", jsonArray);
        // The auth fields and sourceData are set by hand here rather than by
        // HttpLoader.getBaseHttpParams, with sourceType 3 and sourceEventCode "Browser".
        JsonObject sourceObject = new JsonObject();
        sourceObject.addProperty("sourcePage", "");
        sourceObject.addProperty("sourceType", 3);
        sourceObject.addProperty("sourceEventCode", "Browser");
        jsonObject.add("sourceData", sourceObject);
        presenter.requestCategories(this, jsonObject);
    }

    /**
     * Handles the result of an operation: it leaves edit mode, shows the message, then updates the
     * list according to operateType and filterIndex.
     */
    @Override
    public void showMessage(String msg) {
        // performClick runs the edit toggle, so the bar, the adapter mode and the button text all
        // leave edit mode together.
        if (editMode) {
            mTvEdit.performClick();
        }
        mCheckAll.setSelected(false);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

        // A single sale change shows the overlay and spinner for three seconds. The list is pruned
        // in the up, down and home tabs but updated in place in the days tab, and the item gets
        // saleStatus 1 for on sale or 2 for off sale, the same values the up and down tabs filter
        // by.
        if ("onsale".equals(operateType) || "offsale".equals(operateType)) {//上下架单个
            mNullView.setVisibility(View.VISIBLE);
            mSwipeLayout.setRefreshing(true);
            handler.sendEmptyMessageDelayed(2, 3000);
            if (filterIndex == 0 || filterIndex == 1 || filterIndex == 2) {
                needRefreshAll = true;
            } else if (filterIndex == 3) {//新品30天
                needRefreshAll = false;
            }
            boolean statusFlag = "onsale".equals(operateType);
            operatedGoods.get(0).setSaleStatus(statusFlag ? 1 : 2);
        } else if ("recommend".equals(operateType) || "cancelrecommend".equals(operateType)) {//推荐或取消推荐
            mNullView.setVisibility(View.VISIBLE);
            mSwipeLayout.setRefreshing(true);
            handler.sendEmptyMessageDelayed(2, 3000);
            if (filterIndex == 0 || filterIndex == 3) {
                needRefreshAll = false;
            } else if (filterIndex == 2) {
                needRefreshAll = true;
            }
            boolean isRecommend = "recommend".equals(operateType);
            operatedGoods.get(0).setIsIndex(isRecommend ? 1 : 0);
        } else if ("offsaleAll".equals(operateType) || "onsaleAll".equals(operateType)) {//全部上架下架
            // A batch change with no tab or the up, down or home tab reloads the whole list after
            // three seconds and stops here. The days tab hides the list and goes on to the adapter
            // update below.
            if (filterIndex == -1 || filterIndex == 0
                    || filterIndex == 1 || filterIndex == 2) {
                mSwipeLayout.setRefreshing(true);
                handler.sendEmptyMessageDelayed(1, 3000);
                mNullView.setVisibility(View.VISIBLE);
                return;
            } else if (filterIndex == 3) {//新品30天
                mRecyclerView.setVisibility(View.INVISIBLE);
            }
        } else if ("one_to_onsale".equals(operateType)) {//一键上架
            if (filterIndex == 0) {
                goodsAdapter.applySaleStatus("onsaleAll");
                mSwipeLayout.setRefreshing(true);
                handler.sendEmptyMessageDelayed(1, 3000);
                mNullView.setVisibility(View.VISIBLE);
                return;
            } else if (filterIndex == 1) {//如果是从下架分类中进入，点击一键上架之后无数据显示
                mRecyclerView.setVisibility(View.INVISIBLE);
                mNull_tips.setVisibility(View.VISIBLE);
                return;
            } else if (filterIndex == -1 || filterIndex == 3) {
                goodsAdapter.applySaleStatus("onsaleAll");
                return;
            }
        }
        // Without a prune, more than one operated item gets the batch status applied in the
        // adapter, and exactly one is redrawn from its updated object.
        if (needRefreshAll) {
            goodsAdapter.removeClickedGoods();//上下架状态之后，上下架置顶推荐在此列表均无用
        } else {
            if (operatedGoods.size() > 1) {//批量上下架
                goodsAdapter.applySaleStatus(operateType);
            } else if (!operatedGoods.isEmpty()) {//上下架、置顶推荐
                goodsAdapter.refreshItem(operatedGoods.get(0));
            }
        }
    }

    /**
     * Requests a share QR code for the goods' id and sku. On code 200 it opens ShareActivity with
     * ShareParams built from the goods' share info and the returned QR url.
     */
    public void shareGoods(final Goods goods) {
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(new SourceData("", 0, ""));
        jsonObject.addProperty("goodsId", goods.getGoodsId());
        jsonObject.addProperty("skuId", goods.getSkuId());

        HttpLoader.post("https://api.mall.example/api/android/goods/GetGoodsQRCodeImg", jsonObject, true, new JsonCallback<BaseResponse<GoodsShareQRCode>>(){
            @Override
            public void onSuccess(BaseResponse<GoodsShareQRCode> data, Call call, Response response) {
                // Any code other than 200 does nothing, and only a failed call shows the
                // share-failed toast.
                if (data.code == 200) {
                    String shareGoodsQRCodeUrl = data.data.getShareGoodsQRCodeUrl();
                    Intent intent = new Intent(GoodsManageActivity.this, ShareActivity.class);
                    GoodsShareInfo shareInfo = goods.getShareInfo();
                    ShareParams shareParams = new ShareParams();
                    shareParams.setShareType(0);
                    shareParams.setPrice(shareInfo.getShareMakeProfit());
                    shareParams.setPriceContent(shareInfo.getShareMoneyDesc());
                    shareParams.setQrCodeUrl(data.data.getShareGoodsQRCodeUrl());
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
                ToastUtils.showShortToast(GoodsManageActivity.this, "分享失败");
            }
        });
    }
}
