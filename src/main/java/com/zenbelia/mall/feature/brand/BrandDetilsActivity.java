/*
 * Shows one brand's goods as a paged grid. onCreate reads the extras, sets up the grid, the
 * pull-to-refresh and the load-more listener, picks the default sort and starts a refresh. Each
 * sort button changes sortField and sortType, and each path ends in loadGoods, which builds the
 * request from those fields and the paging state. start, isRefresh and hasMore are shared between
 * loadGoods and its async callback, so isRefresh must be set before each call.
 */
package com.zenbelia.mall.feature.brand;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.bean.Goods;
import com.zenbelia.mall.bean.GoodsList;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.widget.CustomeRecyclerView;
import com.zenbelia.mall.widget.ExpandableTextViewLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 品牌详情: the goods of one brand (extra BRAND_ID) in two columns, 20 a page, sorted by default,
 * sales, price, return or newest. BRAND_SHOW_ALL (default true) goes to the list filter's showAll.
 */
public class BrandDetilsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.bt_back)
    Button mBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.brand_img)
    ImageView mBrandImage;
    @BindView(R.id.brand_name)
    TextView mBrandName;
    @BindView(R.id.brand_logo)
    ImageView mBrandLogo;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.expand_text_view)
    ExpandableTextViewLayout mBrandHistoryText;
    @BindView(R.id.recyclerView)
    CustomeRecyclerView mRecycleView;
    @BindView(R.id.tv_sort_defult)
    TextView tvSortDefult;
    @BindView(R.id.ll_sort_return)
    LinearLayout mSortLayout;
    @BindView(R.id.share_brand)
    TextView mShareBrand;
    @BindView(R.id.onOrOffsale_brand)
    TextView mOnOrOffSaleBrand;
    @BindView(R.id.save_img)
    TextView mSaveImg;
    @BindView(R.id.copy_text)
    TextView mCopyText;
    @BindView(R.id.control_layout)
    LinearLayout mControlLayout;
    // default, sale, price, return, new
    @BindViews({R.id.tv_sort_defult, R.id.tv_sort_sale, R.id.tv_price_text, R.id.tv_return_text, R.id.tv_new_text})
    List<TextView> sortViews;
    // price, return
    @BindViews({R.id.iv_price_sort_img, R.id.iv_return_sort_img})
    List<ImageView> mIvortImgViews;

    private BrandDetilsAdapter adapter;
    private SourceData sourceData;
    private int brandId;
    private boolean showAll;
    /**
     * The order sent to the server. setSort changes both, and onClick reads them to decide whether
     * a second tap flips price or return.
     */
    private String sortField = "sort";
    private String sortType = "asc";
    /**
     * Offset of the last page asked for: 0 after a refresh, moved by pageSize for each load-more.
     */
    private int start = 0;
    private int pageSize = 20;
    /**
     * Set just before loadGoods; the callback reads it to decide whether to scroll to the top and
     * whether to undo the offset step.
     */
    private boolean isRefresh = true;
    /**
     * Becomes false once a page comes back short, which stops load-more until a refresh brings a
     * full page again.
     */
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_brand_detils);
        super.onCreate(savedInstanceState);
        // Without the extra the id is 0, and the request filters on brand id 0.
        brandId = getIntent().getIntExtra("BRAND_ID", 0);
        showAll = getIntent().getBooleanExtra("BRAND_SHOW_ALL", true);
        sourceData = Zenbelia.sourceData;
        // sourceData is the shared Zenbelia object, and loadGoods builds its base params from it,
        // so the current page is set first.
        sourceData.setCurrentPage("PinPaiXiangQing");
        mTitle.setText("品牌详情");

        adapter = new BrandDetilsAdapter(this, false);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // The footer takes the whole row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isFooterPosition(position) ? layoutManager.getSpanCount() : 1;
            }
        });
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(adapter);
        mRecycleView.setLoadingData(new CustomeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the next page only while the last page was full.
                if (hasMore) {
                    isRefresh = false;
                    loadGoods();
                }
            }
        });
        refreshLayout.setOnRefreshListener(this);
        // Selects the default sort view before the first load.
        setSort(0, "sort", "asc");
        // setRefreshing shows the spinner but does not call the listener, so onRefresh is called
        // directly.
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        loadGoods();
    }

    /**
     * A refresh asks from 0; each later page advances the offset by pageSize first, and a failed
     * page takes that step back so that the next load-more asks for it again.
     */
    private void loadGoods() {
        JsonObject params = HttpLoader.getBaseHttpParams(sourceData);
        if (isRefresh) {
            start = 0;
        } else {
            // With pageSize 20, the first load-more after a refresh asks start 20 and the next
            // asks start 40.
            start = start + pageSize;
        }
        params.addProperty("start", start);
        params.addProperty("rows", pageSize);
        params.addProperty("type", 3);
        JsonArray orderBy = new JsonArray();
        JsonObject sort = new JsonObject();
        sort.addProperty("sortField", sortField);
        sort.addProperty("sortType", sortType);
        orderBy.add(sort);
        params.add("orderBy", orderBy);
        JsonObject filter = new JsonObject();
        JsonArray brandIds = new JsonArray();
        brandIds.add(brandId);
        filter.add("brandIds", brandIds);
        // The boolean extra is sent as 1 or 0.
        filter.addProperty("showAll", showAll ? 1 : 0);
        params.add("filter", filter);
        HttpLoader.post("https://api.mall.example/api/android/goods/GoodsList", params, true, new JsonCallback<BaseResponse<GoodsList>>() {
            @Override
            public void onSuccess(BaseResponse<GoodsList> body, Call call, Response response) {
                refreshLayout.setRefreshing(false);
                // A code other than 200, no data or no list counts as a failed page.
                if (body.code == 200 && body.data != null && body.data.getGoodsList() != null) {
                    ArrayList<Goods> goods = body.data.getGoodsList();
                    // A full page means more may follow.
                    hasMore = goods.size() == pageSize;
                    adapter.updateGoods(goods, hasMore, isRefresh);
                    if (isRefresh) {
                        // A refresh also follows each sort change, so the grid goes back to the
                        // top of the new order.
                        mRecycleView.scrollToPosition(0);
                    }
                } else if (!isRefresh) {
                    // Example: a failed page at 40 puts start back to 20, and the next load-more
                    // asks for 40 again.
                    start -= pageSize;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                refreshLayout.setRefreshing(false);
                // A failed refresh needs no step back, since start is already 0.
                if (!isRefresh) {
                    start -= pageSize;
                }
                // The default error handling runs after the offset is restored.
                super.onError(call, response, e);
            }
        });
    }

    /**
     * index follows the sortViews order; only the view at that index is selected.
     */
    private void setSort(int index, String field, String type) {
        sortField = field;
        sortType = type;
        for (int i = 0; i < sortViews.size(); i++) {
            sortViews.get(i).setSelected(i == index);
        }
    }

    /**
     * Back returns before any reload. Each sort button sets the order, redraws both arrows and
     * reloads from the first page.
     */
    @OnClick({R.id.bt_back, R.id.tv_sort_defult, R.id.tv_sort_sale, R.id.ll_sort_price, R.id.ll_sort_return, R.id.ll_new_good})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                return;
            case R.id.tv_sort_defult:
                setSort(0, "sort", "asc");
                break;
            case R.id.tv_sort_sale:
                setSort(1, "sales", "desc");
                break;
            // Price and return start descending and flip on each further tap.
            case R.id.ll_sort_price:
                // Example: the first tap gives price desc, the second asc, the third desc again;
                // coming from another field it is desc.
                setSort(2, "price", "price".equals(sortField) && "desc".equals(sortType) ? "asc" : "desc");
                break;
            case R.id.ll_sort_return:
                setSort(3, "profit", "profit".equals(sortField) && "desc".equals(sortType) ? "asc" : "desc");
                break;
            case R.id.ll_new_good:
                setSort(4, "shopUpShelf", "desc");
                break;
            default:
                // An unknown id leaves the sort and the list as they are.
                return;
        }
        // Both arrows are redrawn, because a tap on one field must reset the other's arrow.
        mIvortImgViews.get(0).setBackgroundResource(sortArrow("price"));
        mIvortImgViews.get(1).setBackgroundResource(sortArrow("profit"));
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    /**
     * The arrow is normal unless this field is the current sort. Default, sales and newest have no
     * arrow, so both arrows show normal then.
     */
    private int sortArrow(String field) {
        if (!field.equals(sortField)) {
            return R.drawable.activity_goods_list_sort_nomal;
        }
        return "asc".equals(sortType) ? R.drawable.activity_goods_list_sort_asc : R.drawable.activity_goods_list_sort_desc;
    }
}
