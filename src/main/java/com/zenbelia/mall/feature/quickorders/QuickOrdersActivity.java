/*
 * Shows a paged, sortable, filterable goods list for quick ordering, and lets the user add an item
 * to the cart with one tap. Every reload goes through loadGoodsList, which builds one request from
 * shared state (sort field and direction, item offset, selected category ids, selected brands,
 * search key), while isRefresh decides whether the reply replaces the list or is appended to it. A
 * locked right-hand drawer holds a category tree, and a brand panel that slides in over it. The
 * drawer's data comes back from the presenter through onCatalogLoaded and onBrandsLoaded. Filter
 * choices only take effect when the drawer's confirm action copies them into the selected lists
 * and reloads from offset 0.
 */
package com.zenbelia.mall.feature.quickorders;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.AddCart;
import com.zenbelia.mall.bean.Brand;
import com.zenbelia.mall.bean.Brands;
import com.zenbelia.mall.bean.CategoryLevel1;
import com.zenbelia.mall.bean.CategoryLevel2;
import com.zenbelia.mall.bean.CategoryLevel3;
import com.zenbelia.mall.bean.Categorys;
import com.zenbelia.mall.bean.Goods;
import com.zenbelia.mall.bean.GoodsList;
import com.zenbelia.mall.bean.Level1Item;
import com.zenbelia.mall.bean.Level2Item;
import com.zenbelia.mall.bean.Level3Item;
import com.zenbelia.mall.bean.ShoppingNormalGoods;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.db.ShoppingCartDao;
import com.zenbelia.mall.feature.goodsdetail.GoodsDetailActivity;
import com.zenbelia.mall.feature.goodsmanage.BrandItemAdapter;
import com.zenbelia.mall.feature.goodsmanage.CategaryItemAdapter;
import com.zenbelia.mall.feature.search.SearchActivity;
import com.zenbelia.mall.widget.ErrorView;
import com.zenbelia.mall.widget.loadmore.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 快捷下单首页
 */

public class QuickOrdersActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, QuickOrdersContract.Callback {

    @BindView(R.id.rv_quick_orders)
    RecyclerView rvQuickOrders;
    @BindView(R.id.srfl_quick_orders)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.back)
    Button back;
    @BindView(R.id.rl_quick_orders_search)
    TextView rlSearch;
    @BindView(R.id.ll_quick_orders_sort_price)
    LinearLayout llQuickOrdersSortPrice;
    @BindView(R.id.ll_quick_orders_sort_profit)
    LinearLayout llProfit;
    @BindView(R.id.ll_quick_orders_check_good)
    LinearLayout llCheckGood;

    /**
     * List adapter backing rvQuickOrders; its load-more hooks call onLoadMoreRequested.
     */
    private QuickOrdersAdapter adapter;
    /**
     * Kept in step with the adapter's rows on each refresh or append, so the click listeners can
     * index it by adapter position.
     */
    private ArrayList<Goods> goodsList = new ArrayList<>();
    /**
     * These initial values match the default tab that initViews marks as selected.
     */
    private String sortField = "sort";
    private String sortType = "asc";
    /**
     * True when the last price request asked for descending order; each price tap flips it, and
     * choosing another sort does not reset it.
     */
    private boolean sortPriceDesc = false;
    /**
     * Same toggle as sortPriceDesc, for the profit sort.
     */
    private boolean sortProfitDesc = false;
    /**
     * Tells the response handler whether to replace the list (true) or append a page (false);
     * every action that restarts the list sets it before loading.
     */
    private boolean isRefresh = true;
    /**
     * Item offset sent as start, moved in steps of 20 to match the rows value; the third page
     * starts at 40.
     */
    private int pageStart = 0;
    /**
     * Empty means no search; also picks which empty view is shown when nothing comes back.
     */
    private String searchKey = "";
    /**
     * Gets this activity as its callback, so catalog and brand results arrive in onCatalogLoaded
     * and onBrandsLoaded.
     */
    private QuickOrdersContract.Model presenter = new QuickOrdersModelImpl(this);

    @BindView(R.id.tv_quick_orders_sort_defult)
    TextView tvDefult;
    @BindView(R.id.tv_quick_orders_sort_price)
    TextView tvPrice;
    @BindView(R.id.tv_quick_orders_profit_text)
    TextView tvProfit;
    @BindView(R.id.iv_quick_orders_price_sort_img)
    ImageView ivPriceImg;
    @BindView(R.id.iv_quick_orders_profit_sort_img)
    ImageView ivProfitImg;

    @BindView(R.id.id_drawerlayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.ll_drawer_right)
    RelativeLayout mDrawerRight;
    @BindView(R.id.show_brand)
    TextView mShowBrandsTv;
    @BindView(R.id.rv)
    RecyclerView mTypeRecyclerView;
    @BindView(R.id.brand_recycleview)
    RecyclerView mBrandRecyclerView;
    /**
     * Index 0 is the default-order button and index 1 the alphabetical one, in the order listed
     * here; the click cases rely on that order.
     */
    @BindViews({R.id.btn_sort_defult, R.id.btn_sort_abc})
    List<TextView> mBrandsSortViews;

    @BindView(R.id.brand_layout)
    LinearLayout rlbrandLayout;

    private CategaryItemAdapter categoryAdapter;
    private BrandItemAdapter brandAdapter;
    /**
     * Sent both as the brand-query filter and as the goods filter; filled from the category
     * adapter only when brands are shown or the drawer is confirmed.
     */
    private ArrayList<Integer> selectedCategoryIds = new ArrayList<>();
    /**
     * Brands committed by the panel's confirm button or the drawer's confirm; only these reach the
     * goods request.
     */
    private ArrayList<Brand> selectedBrands = new ArrayList<>();
    /**
     * Sent unchanged as the type field of every goods request.
     */
    private int goodsType = 4;
    /**
     * Same list instance given to categoryAdapter, so onCatalogLoaded refills it in place rather
     * than replacing it.
     */
    private ArrayList<MultiItemEntity> categoryItems = new ArrayList<>();
    /**
     * Last catalog received; the reset action rebuilds the tree from it without a new request.
     */
    private Categorys categorys;
    /**
     * Last brand result; stays null until onBrandsLoaded runs, and the brand sort and close cases
     * read it.
     */
    private Brands brands;

    private Animation slideInAnimation;

    private Animation slideOutAnimation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The ButterKnife bindings used by initViews depend on the layout being set before it
        // runs.
        setContentView(R.layout.activity_quick_orders);
        super.onCreate(savedInstanceState);
        initViews();
        // The search key is read before the first load, so the very first request is already
        // filtered by it.
        if (getIntent() != null && getIntent().hasExtra("searchKey")) {
            searchKey = getIntent().getStringExtra("searchKey");
            rlSearch.setText(searchKey);
        }
        // Goods and categories are requested one after the other without waiting, and each reply
        // updates its own view.
        loadGoodsList();
        loadCategories();

        //RecyclerView条目点击事件
        rvQuickOrders.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the mirrored goodsList; the detail screen gets both the goods
                // id and the SKU id.
                Goods goods = goodsList.get(position);
                Intent intent = new Intent(QuickOrdersActivity.this, GoodsDetailActivity.class);
                intent.putExtra("GOODS_DETAILS_ID", goods.getGoodsId());
                intent.putExtra("GOODS_DETAILS_SKU_ID", goods.getSkuId());
                startActivity(intent);
            }
        });

        //添加RecyclerView中的按钮点击事件
        rvQuickOrders.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final Goods goods = goodsList.get(position);
                // Only the add-to-cart button inside a row is handled; other child views fall
                // through.
                switch (view.getId()) {
                    case R.id.tv_item_quick_orders_add_cart:
                        addGoodsToCart(goods);
                        break;
                }
            }
        });

    }

    /**
     * Binds the list, pagination, drawer adapters and animations; must run before any load,
     * because the response handlers use these adapters.
     */
    private void initViews() {
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new QuickOrdersAdapter(QuickOrdersActivity.this);
        adapter.setOnLoadMoreListener(this, rvQuickOrders);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        rvQuickOrders.setLayoutManager(new LinearLayoutManager(this));
        rvQuickOrders.setAdapter(adapter);
        tvDefult.setSelected(true);

        // Locking the drawer closed blocks swipe gestures, so it opens only through the filter
        // button's openDrawer call.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        categoryAdapter = new CategaryItemAdapter(QuickOrdersActivity.this, categoryItems);
        mTypeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTypeRecyclerView.setAdapter(categoryAdapter);
        mBrandRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        brandAdapter = new BrandItemAdapter(QuickOrdersActivity.this);
        mBrandRecyclerView.setAdapter(brandAdapter);


        // Loaded once and reused each time the brand panel slides in or out.
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_right_out);

    }

    private void loadCategories() {
        // The catalog request sends only the base parameters and no filter.
        JsonObject baseHttpParams = HttpLoader.getBaseHttpParams(new SourceData("", 0, ""));
        presenter.loadCatalog(this, baseHttpParams);
    }

    /**
     * Asks for the brands that belong to the current selectedCategoryIds; the reply arrives in
     * onBrandsLoaded, which shows the brand panel.
     */
    private void loadBrands() {
        JsonObject baseHttpParams = HttpLoader.getBaseHttpParams(new SourceData("", 0, ""));
        JsonArray selectClassIdsArray = new JsonArray();
        for (Integer typeId : selectedCategoryIds) {
            selectClassIdsArray.add(typeId);
        }
        baseHttpParams.add("selectClassIds", selectClassIdsArray);
        presenter.loadBrands(this, baseHttpParams);
    }

    /**
     * 添加到购物车
     *
     * @param goods
     */

    private void addGoodsToCart(final Goods goods) {
        // Posts a single unit of the goods' SKU to the server cart, then mirrors it in the local
        // cart database when the call succeeds.
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(new SourceData("0", 0, "0", "0"));
        jsonObject.addProperty("goodsId", goods.getGoodsId());
        jsonObject.addProperty("skuId", goods.getSkuId());
        jsonObject.addProperty("count", 1);
        HttpLoader.post("https://shop-api.example/api/android/cart/AddGoodsToCart", jsonObject, true, new JsonCallback<BaseResponse<AddCart>>() {
            @Override
            public void onSuccess(BaseResponse<AddCart> o, Call call, Response response) {
                handleAddCart(o, call, response);
            }

            public void handleAddCart(BaseResponse<AddCart> result, Call call, Response response) {
                // Shows the message the server returned, whatever it says, before the local record
                // is written.
                ToastUtils.showShortToast(QuickOrdersActivity.this, result.msg);
                ShoppingNormalGoods shoppingNormalGoods = new ShoppingNormalGoods();
                shoppingNormalGoods.setGoodsCount(1);
                shoppingNormalGoods.setGoodsId(goods.getGoodsId());
                // Group goods are stored locally with SKU id 0 instead of their own SKU.
                if (goods.getIsGroup() == 1) {
                    shoppingNormalGoods.setSkuId(0);//设置默认值
                } else {
                    shoppingNormalGoods.setSkuId(goods.getSkuId());
                }

                shoppingNormalGoods.setIsSelected(true);
                // The order detail id from the response ties the local row to the server cart
                // entry; this line reads result.data with no null check.
                shoppingNormalGoods.setOrderDetailId(result.data.getOrderDetailId());
                // A failed local write is only printed, so the toast already shown stays and the
                // server cart still holds the goods.
                try {
                    ShoppingCartDao.addToCart(QuickOrdersActivity.this, shoppingNormalGoods);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(Call call, Response response, Exception e) {
                // Shows a fixed failure message, then hands over to the base callback's error
                // handling.
                ToastUtils.showShortToast(QuickOrdersActivity.this, R.string.add_cart_fail);
                super.onError(call, response, e);
            }
        });
    }

    /**
     * @function 商品列表
     */
    private void loadGoodsList() {
        // Shows the spinner for loads started by code too, not only by a swipe; both response
        // paths turn it off.
        swipeRefreshLayout.setRefreshing(true);
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(new SourceData("0", 0, "0", "0"));
        // Paging is by item offset with a fixed page size of 20; the handler and onError use the
        // same 20.
        jsonObject.addProperty("start", pageStart);
        jsonObject.addProperty("rows", 20);
        jsonObject.addProperty("type", goodsType);

        // orderBy is an array but always holds a single sort entry, built from sortField and
        // sortType.
        JsonArray orderByArray = new JsonArray();
        JsonObject sortObject = new JsonObject();
        sortObject.addProperty("sortField", sortField);
        sortObject.addProperty("sortType", sortType);
        orderByArray.add(sortObject);
        jsonObject.add("orderBy", orderByArray);

        //设置筛选值
        JsonObject filterObject = new JsonObject();
        // Empty arrays mean no category or brand filter; only brand ids are sent, not the whole
        // Brand objects.
        JsonArray categoryIdsArray = new JsonArray();
        for (Integer typeId : selectedCategoryIds) {
            categoryIdsArray.add(typeId);
        }
        filterObject.add("categoryIds", categoryIdsArray);
        JsonArray brandIdsArray = new JsonArray();
        for (Brand brand : selectedBrands) {
            brandIdsArray.add(brand.getBrandId());
        }
        filterObject.add("brandIds", brandIdsArray);
        filterObject.addProperty("key", searchKey);
        jsonObject.add("filter", filterObject);
        HttpLoader.post("https://shop-api.example/api/android/goods/GoodsList", jsonObject, true, new JsonCallback<BaseResponse<GoodsList>>() {
            @Override
            public void onSuccess(BaseResponse<GoodsList> o, Call call, Response response) {
                handleGoodsList(o, call, response);
            }

            public void handleGoodsList(BaseResponse<GoodsList> result, Call call, Response response) {
                swipeRefreshLayout.setRefreshing(false);
                // A missing or empty page means one of two things: on refresh, the list is cleared
                // and the empty view shown; on load more, there are no further pages.
                if (result.data == null || result.data.getGoodsList() == null
                        || result.data.getGoodsList().size() <= 0) {
                    if (isRefresh) {
                        goodsList.clear();
                        ErrorView errorView = new ErrorView(QuickOrdersActivity.this);
                        if (TextUtils.isEmpty(searchKey)) {
                            errorView.setType(9);
                        } else {
                            //无搜索结果显示
                            errorView.setType(1);
                        }
                        adapter.setEmptyView(errorView);
                        // Passing the cleared list makes the adapter show the empty view set just
                        // above.
                        adapter.setNewData(goodsList);
                    } else {
                        adapter.loadMoreEnd();
                    }
                    return;
                }
                // This local list shadows the field; the field is updated explicitly so click
                // positions keep matching the rows.
                ArrayList<Goods> goodsList = result.data.getGoodsList();
                if (isRefresh) {
                    QuickOrdersActivity.this.goodsList.clear();
                    QuickOrdersActivity.this.goodsList.addAll(goodsList);
                    adapter.setNewData(goodsList);
                } else {
                    QuickOrdersActivity.this.goodsList.addAll(goodsList);
                    adapter.addData(goodsList);
                    adapter.loadMoreComplete();
                }
                // A short page ends pagination; a page of 13 items, for example, means no request
                // is made for the next 20.
                if (result.data.getGoodsList().size() < 20) {
                    //通知没有更多了
                    adapter.loadMoreEnd();
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failed load more undoes its offset step, so a retry asks for the same page: 20
                // becomes 40 when requested and falls back to 20 on error. A failed refresh leaves
                // the offset at 0.
                if (!isRefresh) {
                    pageStart -= 20;
                    adapter.loadMoreFail();
                }
                swipeRefreshLayout.setRefreshing(false);
                super.onError(call, response, e);
            }
        });

    }


    @Override
    public void onLoadMoreRequested() {
        // Moves one page forward and appends; the offset is rolled back in onError if the request
        // fails.
        isRefresh = false;
        pageStart += 20;
        loadGoodsList();
    }

    @Override
    public void onRefresh() {
        // A pull to refresh keeps the current sort and filters and reloads from the first page.
        isRefresh = true;
        pageStart = 0;
        loadGoodsList();
    }

    @OnClick({R.id.back, R.id.rl_quick_orders_search, R.id.tv_quick_orders_sort_defult,
            R.id.ll_quick_orders_sort_price, R.id.ll_quick_orders_sort_profit,
            R.id.ll_quick_orders_check_good, R.id.btn_check_categary_close,
            R.id.brand_btn_confrom, R.id.btn_sort_defult, R.id.btn_sort_abc,
            R.id.brand_btn_close, R.id.show_brand, R.id.tv_reset, R.id.tv_confrom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_quick_orders_search:
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("openType", "quickOrder");
                startActivity(intent);
                break;
            // The default sort resets both arrow icons but leaves the price and profit toggles as
            // they were.
            case R.id.tv_quick_orders_sort_defult:
                tvDefult.setSelected(true);
                tvPrice.setSelected(false);
                tvProfit.setSelected(false);
                isRefresh = true;
                pageStart = 0;
                sortField = "sort";
                sortType = "asc";
                ivPriceImg.setImageResource(R.drawable.activity_goods_list_sort_nomal);
                ivProfitImg.setImageResource(R.drawable.activity_goods_list_sort_nomal);
                loadGoodsList();
                break;
            case R.id.ll_quick_orders_sort_price:
                tvDefult.setSelected(false);
                tvPrice.setSelected(true);
                tvProfit.setSelected(false);
                isRefresh = true;
                pageStart = 0;
                sortField = "price";
                // First tap on price sorts descending, the next ascending, and so on; coming back
                // from another sort continues from where the toggle was left.
                if (sortPriceDesc) {
                    sortPriceDesc = false;
                    ivPriceImg.setImageResource(R.drawable.activity_goods_list_sort_asc);
                    sortType = "asc";
                } else {
                    sortPriceDesc = true;
                    sortType = "desc";
                    ivPriceImg.setImageResource(R.drawable.activity_goods_list_sort_desc);
                }
                ivProfitImg.setImageResource(R.drawable.activity_goods_list_sort_nomal);
                loadGoodsList();
                break;
            case R.id.ll_quick_orders_sort_profit:
                tvDefult.setSelected(false);
                tvPrice.setSelected(false);
                tvProfit.setSelected(true);
                isRefresh = true;
                pageStart = 0;
                sortField = "profit";
                // Profit toggles the same way as price: false → desc, true → asc.
                if (sortProfitDesc) {
                    sortType = "asc";
                    sortProfitDesc = false;
                    ivProfitImg.setImageResource(R.drawable.activity_goods_list_sort_asc);
                } else {
                    sortProfitDesc = true;
                    sortType = "desc";
                    ivProfitImg.setImageResource(R.drawable.activity_goods_list_sort_desc);
                }
                ivPriceImg.setImageResource(R.drawable.activity_goods_list_sort_nomal);
                loadGoodsList();
                break;
            case R.id.ll_quick_orders_check_good:
                mDrawerLayout.openDrawer(mDrawerRight);
                break;

            case R.id.btn_check_categary_close:
                mDrawerLayout.closeDrawer(mDrawerRight);
                break;

            case R.id.brand_btn_confrom:

                // Hides the brand panel with the slide-out animation, then commits the brand
                // choices; goods are not reloaded until the drawer's confirm.
                rlbrandLayout.setAnimation(slideOutAnimation);
                rlbrandLayout.setVisibility(View.INVISIBLE);
                slideOutAnimation.start();

                selectedBrands.clear();
                selectedBrands.addAll(brandAdapter.getSelectedBrands());
                // Builds the label from the brand names, each followed by a comma (two brands give
                // "A,B,"); with no brand chosen the fixed default text is shown.
                StringBuilder stringBuilder = new StringBuilder();
                for (Brand brand : brandAdapter.getSelectedBrands()) {
                    stringBuilder.append(brand.getBrandName() + ",");
                }
                mShowBrandsTv.setText(stringBuilder.length() == 0 ? "全部" : stringBuilder.toString());
                break;

            case R.id.btn_sort_defult:
                // Highlights the tapped sort button and restores the other; brands must already be
                // loaded, or this dereferences null.
                mBrandsSortViews.get(0).setTextColor(Color.parseColor("#fd7e00"));
                mBrandsSortViews.get(1).setTextColor(Color.parseColor("#333333"));

                brandAdapter.setBrands(brands.getDefaultList());
                break;

            case R.id.btn_sort_abc:

                mBrandsSortViews.get(0).setTextColor(Color.parseColor("#333333"));
                mBrandsSortViews.get(1).setTextColor(Color.parseColor("#fd7e00"));
                // Shows the alphabetically ordered brand list in place of the default order.
                brandAdapter.setBrands(brands.getFirstLetterSort().getAll());
                break;
            case R.id.brand_btn_close:

                rlbrandLayout.setAnimation(slideOutAnimation);
                rlbrandLayout.setVisibility(View.INVISIBLE);
                slideOutAnimation.start();
                // Closing without confirming resets the panel to the default brand order;
                // selectedBrands is left untouched.
                brandAdapter.setBrands(brands.getDefaultList());
                break;
            case R.id.show_brand:

                // Commits the current category picks first, so the brand query matches them; the
                // panel only appears when the reply arrives.
                selectedCategoryIds.clear();
                selectedCategoryIds.addAll(categoryAdapter.getSelectedCategaryIds());
                loadBrands();

                break;
            case R.id.tv_reset:

                // Rebuilding from the cached catalog clears every checked category; if no catalog
                // has arrived, the call does nothing. The committed filter lists stay as they are
                // until the drawer is confirmed.
                onCatalogLoaded(categorys);
                if (brands != null) {
                    brandAdapter.setBrands(brands.getDefaultList());
                }
                mShowBrandsTv.setText("全部");
                categoryAdapter.clearSelection();
                break;
            case R.id.tv_confrom:

                // Confirming commits both selections, restarts at offset 0 and reloads, then
                // closes the drawer.
                isRefresh = true;
                pageStart = 0;
                selectedCategoryIds.clear();
                selectedCategoryIds.addAll(categoryAdapter.getSelectedCategaryIds());

                selectedBrands.clear();
                selectedBrands.addAll(brandAdapter.getSelectedBrands());
                loadGoodsList();
                mDrawerLayout.closeDrawer(mDrawerRight);

                break;
            default:
                break;
        }
    }


    @Override
    public void onCatalogLoaded(Categorys categorys) {
        // A null catalog is ignored and the previous tree and cache stay; otherwise the tree is
        // rebuilt and any selection cleared.
        if (categorys != null) {
            this.categorys = categorys;
            categoryItems.clear();
            categoryItems.addAll(buildCategoryTree(categorys.all));
            categoryAdapter.clearSelection();
            categoryAdapter.setNewData(categoryItems);
        }
    }

    @Override
    public void onBrandsLoaded(Brands brands) {
        // A null result leaves the panel hidden; otherwise the default-ordered brands are shown
        // and the panel slides in.
        if (brands != null) {
            this.brands = brands;
            brandAdapter.setBrands(brands.getDefaultList());

            rlbrandLayout.setAnimation(slideInAnimation);

            rlbrandLayout.setVisibility(View.VISIBLE);
            slideInAnimation.start();

        }

    }

    /**
     * Returns whether the drawer was open before this call, so the caller knows whether the back
     * press was used up.
     */
    public boolean closeDrawerIfOpen() {
        boolean open = mDrawerLayout.isDrawerOpen(mDrawerRight);
        if (mDrawerLayout.isDrawerOpen(mDrawerRight)) {
            mDrawerLayout.closeDrawer(mDrawerRight);
        }
        return open;
    }


    /**
     * Turns the three-level catalog into nested expandable items: level-1 items hold level-2
     * items, which hold level-3 leaves. Each leaf also keeps its level-2 parent's id and starts
     * unselected. Every subCategory list must be non-null, or this throws.
     */
    private ArrayList<MultiItemEntity> buildCategoryTree(List<CategoryLevel1> resultCategaryTree) {
        ArrayList<MultiItemEntity> resData = new ArrayList<>();
        for (int i = 0; i < resultCategaryTree.size(); i++) {
            CategoryLevel1 categoryLevel1 = resultCategaryTree.get(i);
            Level1Item level1Item = new Level1Item(categoryLevel1.name, categoryLevel1.id);
            for (int j = 0; j < categoryLevel1.subCategory.size(); j++) {
                CategoryLevel2 categoryLevel2 = categoryLevel1.subCategory.get(j);
                Level2Item level2item = new Level2Item(categoryLevel2.name, categoryLevel2.id);
                for (int k = 0; k < categoryLevel2.subCategory.size(); k++) {
                    CategoryLevel3 categoryLevel3 = categoryLevel2.subCategory.get(k);
                    Level3Item level3Item = new Level3Item(categoryLevel3.name, categoryLevel3.id, categoryLevel2.id, false);
                    level2item.addSubItem(level3Item);
                }
                level1Item.addSubItem(level2item);
            }
            resData.add(level1Item);
        }
        return resData;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when it was already closed does the activity
        // handle it as usual.
        if (closeDrawerIfOpen()) {
            return;
        }
        super.onBackPressed();
    }
}
