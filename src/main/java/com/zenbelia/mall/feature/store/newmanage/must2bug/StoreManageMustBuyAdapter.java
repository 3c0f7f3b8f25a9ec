/*
 * Builds the scrolling list of a store's must-buy page: one header row, one row per hot-sale
 * brand, then one footer row. The constructor copies five lists out of a StoreManageMain; the
 * header shows four of them through nested adapters, brand rows read hotSaleBrands at position
 * minus one, and the footer shows a loading or end text chosen by the loading flag.
 * appendHotSaleBrands adds the next page of brands and refreshes. getItemViewType and getItemCount
 * both rely on the header sitting at 0 and the footer at size + 1. The header is filled only on
 * its first bind.
 */
package com.zenbelia.mall.feature.store.newmanage.must2bug;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.StoreManageHotSaleBrand;
import com.zenbelia.mall.bean.StoreManageMain;
import com.zenbelia.mall.bean.StoreManageMainCountry;
import com.zenbelia.mall.bean.StoreManageMainHotPushGoods;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.brand.BrandDetilsActivity;
import com.zenbelia.mall.feature.html.HtmlActivity;
import com.zenbelia.mall.widget.ItemDecorationAlbumColumns;

import java.util.ArrayList;

/**
 * 必买推荐的Adpater
 */
public class StoreManageMustBuyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, load images, build nested adapters and start activities from click
     * handlers.
     */
    private Context context;

    /**
     * 热卖品牌是否正在加载更多标志
     */
    private boolean loading = true;

    /**
     * Kept only so the all-country click can read the country web URL; the lists below are taken
     * from it once, at construction.
     */
    private StoreManageMain main;

    /**
     * 精品推荐
     */
    private ArrayList<StoreManageMain.BoutiqueGoodsListBean> boutiqueGoods = new ArrayList<>();

    /**
     * 品牌精品推荐
     */
    private ArrayList<StoreManageMain.BoutiqueBrandListBean> boutiqueBrands = new ArrayList<>();

    /**
     * 店长精选
     */
    private ArrayList<StoreManageMainHotPushGoods> hotPushGoods = new ArrayList<>();

    /**
     * 国家馆
     */
    private ArrayList<StoreManageMainCountry> countries = new ArrayList<>();

    /**
     * 热卖品牌
     */
    private ArrayList<StoreManageHotSaleBrand> hotSaleBrands = new ArrayList<>();

    /**
     * Each list is cleared and then filled with addAll, so the adapter holds its own list objects;
     * a null main, or a null list from any of the five getters, makes construction throw
     * NullPointerException.
     */
    public StoreManageMustBuyAdapter(Context context, StoreManageMain main, boolean loading) {
        this.loading = loading;
        this.context = context;
        this.main = main;

        // 精品推荐
        boutiqueGoods.clear();
        boutiqueGoods.addAll(main.getBoutiqueGoodsList());

        // 品牌精品推荐
        boutiqueBrands.clear();
        boutiqueBrands.addAll(main.getBoutiqueBrandList());

        // 店长精选
        hotPushGoods.clear();
        hotPushGoods.addAll(main.getHotPushGoodsList());

        // 国家馆
        countries.clear();
        countries.addAll(main.getCountryList());

        // 热卖品牌
        hotSaleBrands.clear();
        hotSaleBrands.addAll(main.getHotSaleBrandList());

        notifyDataSetChanged();
    }

    /**
     * 追加热卖品牌
     */
    public void appendHotSaleBrands(StoreManageMain main, boolean loading) {
        // The new flag takes effect on the footer's next bind: true shows the spinner with the
        // loading text, false hides it and shows the end text.
        this.loading = loading;
        // Only hotSaleBrands grows; the other four lists keep their constructor values. Example:
        // with 10 brands and 10 appended, getItemCount goes from 12 to 22 and the footer moves
        // from position 11 to 21.
        hotSaleBrands.addAll(main.getHotSaleBrandList());
        // The full refresh rebinds brand rows and the footer, but the header returns early because
        // headerBound is already set.
        notifyDataSetChanged();
    }

    /**
     * The ordinals serve as view type ints: header 0, normal 1, footer 2; both getItemViewType and
     * onCreateViewHolder go through ordinal(), so they stay in step if constants are reordered.
     */
    private enum ItemType {
        ITEM_TYPE_HEADER, // 头部视图
        ITEM_TYPE_NORMAL, // 热销品牌列表
        ITEM_TYPE_FOOTER  // 底部加载状态
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ItemType.ITEM_TYPE_HEADER.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_store_manage_must_buy_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == ItemType.ITEM_TYPE_NORMAL.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_store_manage_must_buy_normal, parent, false);
            return new NormalViewHolder(view);
        } else {
            // Any view type other than header or normal falls through to the footer layout.
            View view = LayoutInflater.from(context).inflate(R.layout.footer_layout, parent, false);
            return new FooterViewHolder(view);
        }
    }

    /**
     * Set on the first header bind and never reset in this class, so any later header bind, on
     * this or another holder, returns without touching its views.
     */
    private boolean headerBound = false;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            if (headerBound) {
                return;
            }
            headerBound = true;

            final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

            // 商品精品推荐
            if (boutiqueGoods.size() > 0) {
                headerHolder.mGoodsRecommendLayout.setVisibility(View.VISIBLE);
                // Only the first bean's title image serves as the section title; the whole list
                // goes to the nested adapter.
                StoreManageMain.BoutiqueGoodsListBean bean = boutiqueGoods.get(0);
                ImageLoader.loadImage(context, bean.getTitileImg(), headerHolder.mGoodsRecommendTitleImg);

                // A LinearLayoutManager built this way lays items out vertically.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                headerHolder.mGoodsRecommendRecycle.setLayoutManager(linearLayoutManager);
                StoreManageMustBuyJingPinGoodsAdapter adapter = new StoreManageMustBuyJingPinGoodsAdapter(context, boutiqueGoods);
                headerHolder.mGoodsRecommendRecycle.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                headerHolder.mGoodsRecommendLayout.setVisibility(View.GONE);
            }

            // 品牌精品推荐
            if (boutiqueBrands.size() > 0) {
                headerHolder.mBrandRecommendLayout.setVisibility(View.VISIBLE);
                StoreManageMain.BoutiqueBrandListBean bean = boutiqueBrands.get(0);
                ImageLoader.loadImage(context, bean.getTitileImg(), headerHolder.mBrandRecommendTitleImg);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                headerHolder.mBrandRecommendRecycle.setLayoutManager(linearLayoutManager);
                StoreManageMustBuyJingPinBrandAdapter adapter = new StoreManageMustBuyJingPinBrandAdapter(context, boutiqueBrands);
                headerHolder.mBrandRecommendRecycle.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                headerHolder.mBrandRecommendLayout.setVisibility(View.GONE);
            }

            // 店长推荐
            if (hotPushGoods.size() > 0) {
                // The shop-owner section swaps its list against the empty-state pair: in each
                // branch the pair is visible exactly when the list is not.
                headerHolder.mShoperRecommendRecycle.setVisibility(View.VISIBLE);
                headerHolder.mRecommendNull.setVisibility(View.GONE);
                headerHolder.mGoCheckGoods.setVisibility(View.GONE);
                // Two-column grid; the item decoration is added here, and because the header binds
                // only once, it is added only once per holder.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                headerHolder.mShoperRecommendRecycle.setLayoutManager(gridLayoutManager);
                headerHolder.mShoperRecommendRecycle.addItemDecoration(new ItemDecorationAlbumColumns(context));
                StoreManageMustBuyShoperRecommAdapter adapter = new StoreManageMustBuyShoperRecommAdapter(context, hotPushGoods);
                headerHolder.mShoperRecommendRecycle.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // The listener is attached after the adapter; when the nested adapter calls
                // onEmpty, the section switches to the empty-state text and link.
                adapter.setListener(new StoreManageMustBuyShoperRecommAdapter.OnEmptyListener() {
                    @Override
                    public void onEmpty() {
                        headerHolder.mShoperRecommendRecycle.setVisibility(View.GONE);
                        headerHolder.mRecommendNull.setVisibility(View.VISIBLE);
                        headerHolder.mGoCheckGoods.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                headerHolder.mShoperRecommendRecycle.setVisibility(View.GONE);
                headerHolder.mRecommendNull.setVisibility(View.VISIBLE);
                headerHolder.mGoCheckGoods.setVisibility(View.VISIBLE);
            }

            // Wired in both branches, though the link is visible only in the empty state; it opens
            // HomeActivity on the TAB_CLASSROOM tab.
            headerHolder.mGoCheckGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The enter and exit calls bracket the click body for the NetworkBench click
                    // tracing.
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Intent intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("HOME_FRAGMENT_TYPE", HomeActivity.TAB_CLASSROOM);
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            // 国家馆
            if (countries.size() > 0) {
                headerHolder.mCountryRecommendLayout.setVisibility(View.VISIBLE);
                // The country strip scrolls horizontally, unlike the goods and brand sections
                // above it.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                headerHolder.mCountryRecommendRecycle.setLayoutManager(linearLayoutManager);
                StoreManageMustBuyCountryAdapter adapter = new StoreManageMustBuyCountryAdapter(context, countries);
                headerHolder.mCountryRecommendRecycle.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                headerHolder.mCountryRecommendLayout.setVisibility(View.GONE);
            }
            // This listener is set whether or not any countries exist.
            headerHolder.mAllCountry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Intent intent = new Intent(context, HtmlActivity.class);
                    // The URL is read from main when clicked, not when the header is bound.
                    intent.putExtra("HTML5_URL", main.getCountryListWebUrl());
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

        } else if (holder instanceof NormalViewHolder) {
            NormalViewHolder normalHolder = (NormalViewHolder) holder;
            // Position 1 is the first brand row, so only it shows the hot-sale title image.
            if (position == 1) {
                normalHolder.mHotSaleTtile.setVisibility(View.VISIBLE);
            } else {
                normalHolder.mHotSaleTtile.setVisibility(View.GONE);
            }

            // Rows 1 to size map to hotSaleBrands indexes 0 to size - 1; with 3 brands, position 3
            // reads index 2 and position 4 is the footer.
            final StoreManageHotSaleBrand brand = hotSaleBrands.get(position - 1);
            // Without a brand image URL the row falls back to logo plus name; with one, it shows
            // only the image and hides that layout.
            if (TextUtils.isEmpty(brand.getBrandImgUrl())) {
                normalHolder.mBrandImg.setVisibility(View.GONE);
                normalHolder.mBrandLayout.setVisibility(View.VISIBLE);
                normalHolder.mBrandName.setText(brand.getBrandName());
                ImageLoader.loadImage(context, brand.getBrandLogoUrl(), normalHolder.mBrandLogo);
            } else {
                normalHolder.mBrandImg.setVisibility(View.VISIBLE);
                normalHolder.mBrandLayout.setVisibility(View.GONE);
                ImageLoader.loadImage(context, brand.getBrandImgUrl(), normalHolder.mBrandImg);
            }
            // A new layout manager and goods adapter are made on every bind because a recycled
            // holder may carry another brand's list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            normalHolder.mRecycleView.setLayoutManager(linearLayoutManager);
            StoreManageMustBuyBrandGoodsAdapter adapter = new StoreManageMustBuyBrandGoodsAdapter(context, brand);
            normalHolder.mRecycleView.setAdapter(adapter);

            // brand is captured as final, so each click opens the detail of the brand this row was
            // last bound to; rebinding replaces the listener.
            normalHolder.mBrandImgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Intent intent = new Intent(context, BrandDetilsActivity.class);
                    intent.putExtra("BRAND_ID", brand.getBrandId());
                    intent.putExtra("BRAND_OPEN_TYPE", 1);
                    intent.putExtra("BRAND_SHOW_ALL", false);
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // With no brands, position 1 is the footer and its whole layout is hidden, so neither
            // loading nor end text appears.
            if (hotSaleBrands.size() == 0) {
                footerViewHolder.mFooterLayout.setVisibility(View.GONE);
            } else {
                footerViewHolder.mFooterLayout.setVisibility(View.VISIBLE);
                // The flag comes from the constructor or the last appendHotSaleBrands call: true
                // shows the spinner with the loading text, false shows the end-of-list text.
                if (loading) {
                    footerViewHolder.mFooterProgressBar.setVisibility(View.VISIBLE);
                    footerViewHolder.mFooterText.setText("加载中...");
                } else {
                    footerViewHolder.mFooterProgressBar.setVisibility(View.GONE);
                    footerViewHolder.mFooterText.setText("你看到我底线了");
                }
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Example with 2 brands: position 0 is the header, 1 and 2 are brand rows, and 3 (size +
        // 1) is the footer.
        if (position == 0) {
            return ItemType.ITEM_TYPE_HEADER.ordinal();
        } else {
            if (position == hotSaleBrands.size() + 1) {
                return ItemType.ITEM_TYPE_FOOTER.ordinal();
            } else {
                return ItemType.ITEM_TYPE_NORMAL.ordinal();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Two extra rows for header and footer, so an empty brand list still gives a count of 2.
        return hotSaleBrands.size() + 2;
    }

    /**
     * Holds the four recommendation sections; the binding class fills these fields when the
     * constructor calls ButterKnife.bind.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.goods_recommend_layout)
        LinearLayout mGoodsRecommendLayout;

        @BindView(R.id.goods_recommend_img)
        ImageView mGoodsRecommendTitleImg;

        @BindView(R.id.goods_recommend_recycleview)
        RecyclerView mGoodsRecommendRecycle;

        @BindView(R.id.brand_recommend_layout)
        LinearLayout mBrandRecommendLayout;

        @BindView(R.id.brand_recommend_img)
        ImageView mBrandRecommendTitleImg;

        @BindView(R.id.brand_recommend_recycleview)
        RecyclerView mBrandRecommendRecycle;

        @BindView(R.id.shoper_recommend_layout)
        LinearLayout mShoperRecommendLayout;

        @BindView(R.id.shoper_recommend_img)
        ImageView mShoperRecommendTitleImg;

        @BindView(R.id.shoper_recommend_recycleview)
        RecyclerView mShoperRecommendRecycle;

        @BindView(R.id.recommend_null)
        TextView mRecommendNull;

        @BindView(R.id.go_check_goods)
        TextView mGoCheckGoods;

        @BindView(R.id.country_layout)
        LinearLayout mCountryRecommendLayout;

        @BindView(R.id.country_img)
        ImageView mCountryRecommendTitleImg;

        @BindView(R.id.country_recycleview)
        RecyclerView mCountryRecommendRecycle;

        @BindView(R.id.all_country)
        TextView mAllCountry;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // Binding here runs once per holder, before onBindViewHolder reads any of these
            // fields.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One hot-sale brand row: a title shown only on the first row, either a brand image or a logo
     * and name, and a nested goods list.
     */
    class NormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.hot_sale_title)
        ImageView mHotSaleTtile;

        @BindView(R.id.brand_img)
        ImageView mBrandImg;

        @BindView(R.id.brand_img_layout)
        LinearLayout mBrandImgLayout;

        @BindView(R.id.brand_layout)
        LinearLayout mBrandLayout;

        @BindView(R.id.brand_logo)
        ImageView mBrandLogo;

        @BindView(R.id.brand_name)
        TextView mBrandName;

        @BindView(R.id.recyclerView)
        RecyclerView mRecycleView;

        public NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer row whose spinner and text reflect the loading flag, hidden while the brand list is
     * empty.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.footer_progressbar)
        ProgressBar mFooterProgressBar;

        @BindView(R.id.footer_text)
        TextView mFooterText;

        @BindView(R.id.footer_layout)
        LinearLayout mFooterLayout;

        FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
