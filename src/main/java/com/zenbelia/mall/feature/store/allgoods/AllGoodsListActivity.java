/*
 * Shows a paged, sortable list of store goods, filtered by an optional search key and by the
 * categories and brands picked in a right-hand drawer, and sends status changes and share requests
 * for goods. onCreate sets up the views and the sort state, then asks the presenter for the first
 * page and for the category tree. The presenter answers through showGoodsList, showCategories,
 * showBrands and showMessage. Shared fields carry the query between calls: sortField and sortType,
 * offset and isRefresh for paging, and selectedCategoryIds and selectedBrands, which loadGoodsList
 * reads each time it builds its JSON request. Sharing posts directly to a QR-code endpoint and
 * then opens ShareActivity.
 */
package com.zenbelia.mall.feature.store.allgoods;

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
import com.zenbelia.mall.feature.goodsmanage.BrandItemAdapter;
import com.zenbelia.mall.feature.goodsmanage.CategaryItemAdapter;
import com.zenbelia.mall.feature.search.SearchActivity;
import com.zenbelia.mall.feature.share.ShareActivity;
import com.zenbelia.mall.widget.CustomeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Acts as the swipe listener, so a pull-down calls onRefresh, and as the view that the presenter
 * created below calls back with results.
 */
public class AllGoodsListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AllGoodsContract.AllGoodsView {
    @BindView(R.id.btn_back)
    Button mBack;
    @BindView(R.id.tv_go_search_activity)
    TextView mGoSearchActivity;
    /**
     * Same order as sortViews and as applySort's index: 0 is newest, 1 is sales count, 2 is price.
     */
    @BindViews({R.id.iv_sort_new, R.id.iv_sort_sale_count, R.id.iv_sort_price})
    List<ImageView> mIvortImgViews;
    @BindViews({R.id.tv_show_new_goods, R.id.tv_show_sale_count, R.id.tv_show_price})
    List<TextView> sortViews;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.drawer_content)
    RelativeLayout mDrawerRight;
    @BindView(R.id.swipe_layout_all_goods_list)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.tv_sort_all_recycler)
    RecyclerView mTypeRecyclerView;
    @BindView(R.id.show_brands)
    TextView mShowBrandsTv;
    @BindView(R.id.rl_brand_layout)
    LinearLayout rlbrandLayout;
    @BindView(R.id.recycler_brands)
    RecyclerView mBrandRecyclerView;
    /**
     * Index 0 is the default brand order and index 1 is the first-letter order; the active one
     * gets the highlight color.
     */
    @BindViews({R.id.btn_sort_defult, R.id.btn_sort_abc})
    List<TextView> mBrandsSortViews;
    @BindView(R.id.null_view)
    View mNullView;
    @BindView(R.id.all_goods_null_tips)
    TextView mNull_tips;
    @BindView(R.id.rv_all_goods_list)
    CustomeRecyclerView mRecyclerView;

    /**
     * Sent as the single orderBy entry of every list request; resetSort in onCreate sets both
     * fields to shopUpShelf and desc before the first load.
     */
    private String sortField = "shopUpShelf";
    private String sortType = "asc";
    private AllGoodsManageAdapter goodsAdapter;

    private AllGoodsContract.AllGoodsPresenter presenter = new AllGoodsPresenter(this);
    private ArrayList<Integer> selectedCategoryIds = new ArrayList<Integer>();
    private ArrayList<Brand> selectedBrands = new ArrayList<Brand>();
    /**
     * Start index of the last page asked for; loadGoodsList moves it.
     */
    private int offset = 0;
    private int pageSize = 20;
    private ArrayList<Goods> goodsList = new ArrayList<>();
    /**
     * Set by showGoodsList: false as soon as a reply holds fewer than pageSize goods.
     */
    private boolean hasMore = true;
    /**
     * True means the next reply replaces the list instead of adding to it. It starts true, so the
     * first load in onCreate is a refresh, and showGoodsList clears it after each reply.
     */
    private boolean isRefresh = true;
    private String searchKey = "";
    /**
     * Sent as "type" in every list request.
     */
    private int goodsType = 2;
    /**
     * Shared with categoryAdapter, which is built on this list; showCategories refills it in
     * place.
     */
    private ArrayList<MultiItemEntity> categoryItems = new ArrayList<>();
    private CategaryItemAdapter categoryAdapter;
    /**
     * Last category tree received, kept so the reset button can rebuild the drawer from it.
     */
    private Categorys categories;
    /**
     * selectedGoods and operateType are saved by submitGoodsOperation so that showMessage knows
     * which goods to update and how.
     */
    private ArrayList<Goods> selectedGoods = new ArrayList<>();
    private String operateType;
    private BrandItemAdapter brandAdapter;
    /**
     * Last brand reply; the brand sort buttons and the panel close button read its lists.
     */
    private Brands brands;
    private Animation slideInAnimation;
    private Animation slideOutAnimation;

    /**
     * showMessage posts what 1 with a three-second delay; this ends the spinner and hides
     * mNullView that showMessage turned on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                mSwipeLayout.setRefreshing(false);
                mNullView.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and the bound views are used right after it, in
        // initViews and resetSort.
        setContentView(R.layout.activity_all_goods_list);
        super.onCreate(savedInstanceState);
        // A searchKey extra becomes the text of the search bar and the "key" filter of every list
        // request.
        if (getIntent().hasExtra("searchKey")) {
            searchKey = getIntent().getExtras().getString("searchKey");
        }
        initViews();
        resetSort();
        // isRefresh is still true here, so this asks for the first page from start 0.
        onRefresh();
        loadCategories();
        initAnimations();
    }

    private void initViews() {
        // Without a key the search bar keeps its layout text.
        if (!TextUtils.isEmpty(searchKey)) {
            mGoSearchActivity.setText(searchKey);
        }
        // 商品列表
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setLoadingData(new CustomeRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more is ignored once a short page has set hasMore to false, and while a
                // refresh still waits for its reply.
                if (hasMore && !isRefresh) {
                    isRefresh = false;
                    loadGoodsList();
                }
            }
        });
        // The adapter gets the whole list and hasMore from showGoodsList after every reply.
        goodsAdapter = new AllGoodsManageAdapter(this);
        mRecyclerView.setAdapter(goodsAdapter);
        mSwipeLayout.setOnRefreshListener(this);
        // 分类和品牌
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        categoryAdapter = new CategaryItemAdapter(this, categoryItems);
        mTypeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTypeRecyclerView.setAdapter(categoryAdapter);
        mBrandRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        brandAdapter = new BrandItemAdapter(this);
        mBrandRecyclerView.setAdapter(brandAdapter);
    }

    /**
     * Selects the newest tab with a descending arrow; the other two arrows keep their layout
     * images.
     */
    private void resetSort() {
        applySort(0, "shopUpShelf", "desc");
        mIvortImgViews.get(0).setBackgroundResource(R.drawable.activity_goods_list_sort_desc);
    }

    /**
     * Turns the spinner on, sets paging, type and sort, and builds a filter from the selected
     * category ids, brand ids and search key; showGoodsList turns the spinner off again.
     */
    private void loadGoodsList() {
        int start = 0;
        this.mSwipeLayout.setRefreshing(true);
        JsonObject params = HttpLoader.getBaseHttpParams(new SourceData("", 0, ""));
        if (!isRefresh) {
            // Each load-more adds one page to offset and asks from there. With pageSize 20 the
            // first load-more sends start 20 and the next sends 40. A refresh sends start 0 and
            // sets offset back to 0.
            start = offset += pageSize;
        } else {
            offset = 0;
        }
        // On a refresh this sends start 0 and rows 20.
        params.addProperty("start", start);
        params.addProperty("rows", pageSize);
        params.addProperty("type", goodsType);
        JsonArray orderByArray = new JsonArray();
        JsonObject params1 = new JsonObject();
        params1.addProperty("sortField", sortField);
        params1.addProperty("sortType", sortType);
        orderByArray.add(params1);
        params.add("orderBy", orderByArray);
        JsonObject filterParams = new JsonObject();
        JsonArray selectIds = new JsonArray();
        // With nothing selected, empty id arrays are sent.
        for (Integer catid : selectedCategoryIds) {
            selectIds.add(catid);
        }
        filterParams.add("categoryIds", selectIds);
        JsonArray selectBrands = new JsonArray();
        for (Brand brand : selectedBrands) {
            selectBrands.add(brand.getBrandId());
        }
        filterParams.add("brandIds", selectBrands);
        filterParams.addProperty("key", searchKey);
        params.add("filter", filterParams);
        presenter.loadGoodsList(this, params);
    }

    private void loadCategories() {
        // The tree arrives in showCategories.
        JsonObject params = HttpLoader.getBaseHttpParams(new SourceData("", 0, ""));
        presenter.loadCategories(this, params);
    }

    /**
     * Sends the categories now picked in the drawer as selectClassIds and asks the presenter for
     * brands; showBrands is the view method that fills the brand panel and slides it in.
     */
    private void loadFilterCategories() {
        JsonObject params = HttpLoader.getBaseHttpParams(new SourceData("", 0, ""));
        JsonArray selectIds = new JsonArray();
        for (Integer catid : selectedCategoryIds) {
            selectIds.add(catid);
        }
        params.add("selectClassIds", selectIds);
        presenter.loadBrands(this, params);
    }

    private void initAnimations() {
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_right_out);
    }

    /**
     * Runs on a pull-down, from onCreate and after each sort click, and always starts again from
     * the first page.
     */
    @Override
    public void onRefresh() {
        this.isRefresh = true;
        loadGoodsList();
    }

    @OnClick({R.id.btn_back, R.id.tv_go_search_activity, R.id.ll_sort_new, R.id.ll_sort_sale_count, R.id.ll_sort_price,
            R.id.ll_check_good, R.id.btn_check_categary_close,
            R.id.show_brand, R.id.tv_reset, R.id.tv_confrom,
            R.id.brand_btn_close, R.id.brand_btn_confrom,
            R.id.btn_sort_defult, R.id.btn_sort_abc})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back://返回
                finish();
                break;
            case R.id.tv_go_search_activity:
                Intent searchIntent = new Intent(this, SearchActivity.class);
                searchIntent.putExtra("openType", "allGoods");
                startActivity(searchIntent);
                break;
            case R.id.ll_sort_new://最新上架
                // A tap on a new column sorts it descending; a tap on the active column flips its
                // order. Example: while on sales desc, a tap on sales gives sales asc, a second
                // tap gives sales desc, and a tap on price gives price desc. The other two arrows
                // then go back to normal and the list reloads.
                if(!"shopUpShelf".equals(sortField)) {
                    applySort(0, "shopUpShelf", "desc");
                    mIvortImgViews.get(0).setBackgroundResource(R.drawable.activity_goods_list_sort_desc);
                } else {
                    if("asc".equals(sortType)) {
                        applySort(0, "shopUpShelf", "desc");
                        mIvortImgViews.get(0).setBackgroundResource(R.drawable.activity_goods_list_sort_desc);
                    } else {
                        applySort(0, "shopUpShelf", "asc");
                        mIvortImgViews.get(0).setBackgroundResource(R.drawable.activity_goods_list_sort_asc);
                    }
                }
                mIvortImgViews.get(1).setBackgroundResource(R.drawable.activity_goods_list_sort_nomal);
                mIvortImgViews.get(2).setBackgroundResource(R.drawable.activity_goods_list_sort_nomal);
                onRefresh();
                break;
            case R.id.ll_sort_sale_count:
                if(!"sales".equals(sortField)) {
                    applySort(1, "sales", "desc");
                    mIvortImgViews.get(1).setBackgroundResource(R.drawable.activity_goods_list_sort_desc);
                } else {
                    if("asc".equals(sortType)) {
                        applySort(1, "sales", "desc");
                        mIvortImgViews.get(1).setBackgroundResource(R.drawable.activity_goods_list_sort_desc);
                    } else {
                        applySort(1, "sales", "asc");
                        mIvortImgViews.get(1).setBackgroundResource(R.drawable.activity_goods_list_sort_asc);
                    }
                }
                mIvortImgViews.get(0).setBackgroundResource(R.drawable.activity_goods_list_sort_nomal);
                mIvortImgViews.get(2).setBackgroundResource(R.drawable.activity_goods_list_sort_nomal);
                onRefresh();
                break;
            case R.id.ll_sort_price:
                if(!"price".equals(sortField)) {
                    applySort(2, "price", "desc");
                    mIvortImgViews.get(2).setBackgroundResource(R.drawable.activity_goods_list_sort_desc);
                } else {
                    if("asc".equals(sortType)) {
                        applySort(2, "price", "desc");
                        mIvortImgViews.get(2).setBackgroundResource(R.drawable.activity_goods_list_sort_desc);
                    } else {
                        applySort(2, "price", "asc");
                        mIvortImgViews.get(2).setBackgroundResource(R.drawable.activity_goods_list_sort_asc);
                    }
                }
                mIvortImgViews.get(0).setBackgroundResource(R.drawable.activity_goods_list_sort_nomal);
                mIvortImgViews.get(1).setBackgroundResource(R.drawable.activity_goods_list_sort_nomal);
                onRefresh();
                break;
            case R.id.ll_check_good: //分类筛选
                mDrawerLayout.openDrawer(mDrawerRight);
                break;
            case R.id.btn_check_categary_close:
                mDrawerLayout.closeDrawer(mDrawerRight);
                break;
            case R.id.show_brand:   // 筛选品牌
                // The drawer's picked categories are copied first so the brand request matches
                // them; later list requests also use this copy.
                selectedCategoryIds.clear();
                selectedCategoryIds.addAll(categoryAdapter.getSelectedCategaryIds());
                loadFilterCategories();
                break;
            case R.id.tv_reset:// 重置
                // Rebuilds the drawer from the stored tree and clears its picks, puts the brand
                // list back in default order and shows all brands; before any tree has loaded,
                // showCategories ignores the null. The list only changes when the confirm button
                // is pressed.
                showCategories(categories);
                if (brands != null) {
                    brandAdapter.setBrands(brands.getDefaultList());
                }
                mShowBrandsTv.setText("全部");
                categoryAdapter.clearSelection();
                break;
            case R.id.tv_confrom://确定选择分类和品牌
                // Takes both selections from the adapters, reloads from start 0 and closes the
                // drawer.
                isRefresh = true;
                selectedCategoryIds.clear();
                selectedCategoryIds.addAll(categoryAdapter.getSelectedCategaryIds());
                selectedBrands.clear();
                selectedBrands.addAll(brandAdapter.getSelectedBrands());
                loadGoodsList();
                mDrawerLayout.closeDrawer(mDrawerRight);
                break;
            case R.id.brand_btn_close://返回分类
                // Slides the brand panel out and puts the brand list back in default order;
                // selectedBrands is left as it was.
                rlbrandLayout.setAnimation(slideOutAnimation);
                rlbrandLayout.setVisibility(View.INVISIBLE);
                slideOutAnimation.start();
                brandAdapter.setBrands(brands.getDefaultList());
                break;
            case R.id.brand_btn_confrom: //确定品牌
                rlbrandLayout.setAnimation(slideOutAnimation);
                rlbrandLayout.setVisibility(View.INVISIBLE);
                slideOutAnimation.start();
                // Only stores the brands and updates the label; the goods list reloads only when
                // the drawer's confirm button is pressed.
                selectedBrands.clear();
                selectedBrands.addAll(brandAdapter.getSelectedBrands());
                // Names are joined with a comma, so "A" and "B" show as "A,B". An empty
                // selection shows all brands.
                StringBuilder brandSb = new StringBuilder();
                for (Brand brand : brandAdapter.getSelectedBrands()) {
                    if (brandSb.length() > 0) {
                        brandSb.append(",");
                    }
                    brandSb.append(brand.getBrandName());
                }
                mShowBrandsTv.setText(brandSb.length() == 0 ? "全部" : brandSb.toString());
                break;
            case R.id.btn_sort_defult:
                mBrandsSortViews.get(0).setTextColor(Color.parseColor("#fd7e00"));
                mBrandsSortViews.get(1).setTextColor(Color.parseColor("#333333"));
                // Shows the brands in default order.
                brandAdapter.setBrands(brands.getDefaultList());
                break;
            case R.id.btn_sort_abc:
                mBrandsSortViews.get(0).setTextColor(Color.parseColor("#333333"));
                mBrandsSortViews.get(1).setTextColor(Color.parseColor("#fd7e00"));
                // Shows the first-letter list.
                brandAdapter.setBrands(brands.getFirstLetterSort().getAll());
                break;
            default:
                break;
        }
    }

    /**
     * Stores the sort and marks only the text at index as selected; each caller sets the arrow
     * images itself.
     */
    private void applySort(int index, String field, String type) {
        sortField = field;
        sortType = type;

        for (int i = 0; i < sortViews.size(); i++) {
            TextView sortview = sortViews.get(i);
            if (i == index) {
                sortview.setSelected(true);
            } else {
                sortview.setSelected(false);
            }
        }
    }


    @Override
    public void showGoodsList(ArrayList<Goods> goods) {
        // Example: a reply of 20 goods leaves hasMore true; a reply of 7 sets it false and stops
        // further load-more. An empty reply on a refresh hides the list and shows the empty tips.
        hasMore = goods.size() == pageSize;
        if (isRefresh) {
            if (goods.size() == 0) {
                mRecyclerView.setVisibility(View.GONE);
                mNull_tips.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mNull_tips.setVisibility(View.GONE);
            }
            isRefresh = false;
            goodsList.clear();
        }
        // A refresh has just cleared goodsList, so it holds only this page; a load-more adds to
        // the end.
        goodsList.addAll(goods);

        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }

        goodsAdapter.updateGoods(goodsList, hasMore);
    }

    @Override
    public void showCategories(Categorys categorys) {
        if (categorys != null) {
            this.categories = categorys;
            categoryItems.clear();
            categoryItems.addAll(buildCategoryItems(categorys.all));
            categoryAdapter.clearSelection();
            categoryAdapter.setNewData(categoryItems);
        }
    }

    @Override
    public void showBrands(Brands brands) {
        // A null reply leaves the panel hidden; otherwise the panel opens on the default brand
        // order.
        if (brands != null) {
            this.brands = brands;
            brandAdapter.setBrands(brands.getDefaultList());
            rlbrandLayout.setAnimation(slideInAnimation);
            rlbrandLayout.setVisibility(View.VISIBLE);
            slideInAnimation.start();
        }
    }

    /**
     * Returns whether the drawer was open before it was closed, so onBackPressed only leaves the
     * screen when the drawer was already shut.
     */
    public boolean closeDrawerIfOpen() {
        boolean result = mDrawerLayout.isDrawerOpen(mDrawerRight);
        if (mDrawerLayout.isDrawerOpen(mDrawerRight)) {
            mDrawerLayout.closeDrawer(mDrawerRight);
        }
        return result;
    }

    /**
     * Turns the three-level tree into expandable items: each level-1 item holds its level-2 items,
     * and each of those holds its level-3 items, which also get the id of their level-2 parent.
     * Every subCategory list is walked, so none may be null.
     */
    private ArrayList<MultiItemEntity> buildCategoryItems(List<CategoryLevel1> data) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            CategoryLevel1 level1 = data.get(i);
            Level1Item lv0 = new Level1Item(level1.name, level1.id);
            for (int j = 0; j < level1.subCategory.size(); j++) {
                CategoryLevel2 level2 = level1.subCategory.get(j);
                Level2Item lv1 = new Level2Item(level2.name, level2.id);
                for (int k = 0; k < level2.subCategory.size(); k++) {
                    CategoryLevel3 level3 = level2.subCategory.get(k);
                    lv1.addSubItem(new Level3Item(level3.name, level3.id, level2.id, false));
                }
                lv0.addSubItem(lv1);
            }
            res.add(lv0);
        }
        return res;
    }

    @Override
    public void onBackPressed() {
        if (!closeDrawerIfOpen()) {
            super.onBackPressed();
        }
    }

    /**
     * 提交商品上下架和推荐变更操作
     */
    public void submitGoodsOperation(ArrayList<Goods> items, String operateType) {
        // Saved first, because showMessage updates these goods by this type once the request has
        // answered.
        selectedGoods.clear();
        selectedGoods.addAll(items);
        this.operateType = operateType;
        JsonObject params = HttpLoader.getBaseHttpParams(new SourceData("", 0, ""));
        // Adds the user fields from Zenbelia, the ids of the given goods and the ids of the stored
        // brands.
        params.addProperty("auth", Zenbelia.auth);
        params.addProperty("userId", Zenbelia.userId);
        params.addProperty("userType", Zenbelia.userType);
        params.addProperty("operateType", operateType);
        JsonArray goodsIds = new JsonArray();
        for (Goods item: items) {
            goodsIds.add(item.getGoodsId());
        }
        params.add("goodsIds", goodsIds);
        JsonArray brandIds = new JsonArray();
        for (Brand brand : selectedBrands) {
            brandIds.add(brand.getBrandId() + ",");
        }
        params.add("brandIds", brandIds);
        presenter.updateGoodsStatus(this, params);
    }

    @Override
    public void showMessage(String message) {
        // Shows the spinner and mNullView for three seconds until the handler hides them, then
        // updates the adapter to match the operation.
        mSwipeLayout.setRefreshing(true);
        handler.sendEmptyMessageDelayed(1, 3000);
        mNullView.setVisibility(View.VISIBLE);
        if ("offsale".equals(this.operateType)) {       // 下架成功，移除列表内容
            goodsAdapter.removeItem();
        } else if("recommend".equals(this.operateType) || "cancelrecommend".equals(this.operateType)) {
            selectedGoods.get(0).setIsIndex("recommend".equals(this.operateType) ? 1 : 0);
            goodsAdapter.replaceItem(selectedGoods.get(0));
        } else if ("onsale".equals(this.operateType)) {
            selectedGoods.get(0).setSaleStatus(1);
            goodsAdapter.replaceItem(selectedGoods.get(0));
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void shareGoods(final Goods goods) {
        // Asks for the QR code of this goods and sku.
        JsonObject params = HttpLoader.getBaseHttpParams(new SourceData("", 0, ""));
        params.addProperty("goodsId", goods.getGoodsId());
        params.addProperty("skuId", goods.getSkuId());
        HttpLoader.post("https://appservice.shop.example/api/android/goods/GetGoodsQRCodeImg", params, true, new JsonCallback<BaseResponse<GoodsShareQRCode>>() {
            @Override
            public void onSuccess(BaseResponse<GoodsShareQRCode> data, Call call, Response response) {
                // Any other code ends here without a message; the share screen gets type 0, the
                // profit text and the texts, image and link from the goods' share info, plus the
                // QR code URL from the reply.
                if(data.code == 200){
                    data.data.getShareGoodsQRCodeUrl();
                    Intent intent = new Intent(AllGoodsListActivity.this, ShareActivity.class);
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
                ToastUtils.showShortToast(AllGoodsListActivity.this, "分享失败");
            }
        });
    }
}
