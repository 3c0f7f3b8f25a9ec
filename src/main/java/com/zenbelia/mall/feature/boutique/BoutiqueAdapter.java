/*
 * Binds each Boutique row of the feed to one of two layouts, chosen by item type: type 0 is a
 * goods card with text, two prices and either one image or a horizontal strip of images, and type
 * 1 is a brand card with a logo and a picture. The adapter only fills views, toggles buttons and
 * registers child views for click callbacks. The owning screen reacts to those clicks through the
 * library's item-child listener and receives the row position. A tap on an image inside the
 * multi-image strip is handled here instead, by opening the image preview at the tapped index.
 */
package com.zenbelia.mall.feature.boutique;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.Boutique;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.feature.discover.ImageDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 精品列表adapter
 */
public class BoutiqueAdapter extends BaseMultiItemQuickAdapter<Boutique, BaseViewHolder> {

    /**
     * Used for formatting strings, loading images and starting the preview activity. It is held
     * for the adapter's whole lifetime.
     */
    private Context context;

    public BoutiqueAdapter(List<Boutique> data, Context context) {
        super(data);
        this.context = context;
        // These type values must match the item type each Boutique reports: 0 maps to the goods
        // layout and 1 to the brand layout. convert switches on the same two values.
        addItemType(0, R.layout.item_boutique_sku);
        addItemType(1, R.layout.item_boutique_brand);
    }

    @Override
    protected void convert(BaseViewHolder helper, Boutique item) {
        // The type comes from the holder, so a row whose type matches neither registered value
        // takes the default branch and its views are left untouched.
        switch (helper.getItemViewType()) {
            case 0:
                final Boutique.GoodsInfo goodsInfo = item.getGoodsInfo();
                final Boutique.GoodsShareInfo goodsShareInfo = item.getGoodsShareInfo();
                // With no goods info, nothing is set, so a recycled holder keeps whatever text and
                // visibility the previous row gave it.
                if (goodsInfo != null) {
                    helper.setText(R.id.tv_boutique_sku_goods_tip, goodsInfo.getGoodsTip());
                    helper.setText(R.id.tv_boutique_sku_market_doc, goodsInfo.getMarketingDocuments());
                    helper.setText(R.id.tv_boutique_sku_goods_name, goodsInfo.getGoodsName());
                    // Both prices go through the same rmb format string resource, with the raw
                    // value as its argument.
                    helper.setText(R.id.tv_boutique_goods_price, context.getString(R.string.rmb, goodsInfo.getPrice()));
                    helper.setText(R.id.tv_boutique_goods_price_profit, context.getString(R.string.rmb, goodsInfo.getPriceProfit()));
                    // Registering these ids makes taps on them reach the fragment's item-child
                    // listener with this row's position.
                    helper.addOnClickListener(R.id.ll_boutique_sku_copy);
                    helper.addOnClickListener(R.id.ll_boutique_sku_save);
                    // The share button is shown and clickable only when a share URL exists, so the
                    // fragment's goods share handler is reachable only for such rows.
                    if (goodsShareInfo != null && !TextUtils.isEmpty(goodsShareInfo.getShareGoodsUrl())) {
                        helper.setVisible(R.id.ll_boutique_sku_share, true);
                        helper.addOnClickListener(R.id.ll_boutique_sku_share);
                    } else {
                        helper.setVisible(R.id.ll_boutique_sku_share, false);
                    }
                    // The list must be non-null here. Exactly one URL uses the single image view;
                    // zero URLs, or two or more, use the horizontal strip.
                    final List<String> showImgUrls = goodsInfo.getShowImgUrlArray();
                    if (showImgUrls.size() == 1) {
                        helper.setVisible(R.id.rv_boutique_sku, false);
                        helper.setVisible(R.id.iv_boutique_sku_img, true);
                        // A tap on the single image goes to the fragment, which opens the preview
                        // without a start index.
                        helper.addOnClickListener(R.id.iv_boutique_sku_img);
                        ImageLoader.loadImage(context, showImgUrls.get(0), (ImageView) helper.getView(R.id.iv_boutique_sku_img));
                    } else {
                        helper.setVisible(R.id.rv_boutique_sku, true);
                        helper.setVisible(R.id.iv_boutique_sku_img, false);
                        // A fresh layout manager and inner adapter are created on every bind, so a
                        // recycled holder never shows the previous row's images.
                        RecyclerView recyclerView = helper.getView(R.id.rv_boutique_sku);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        recyclerView.setLayoutManager(layoutManager);
                        BoutiqueSKUAdapter adapter = new BoutiqueSKUAdapter(context, showImgUrls);
                        recyclerView.setAdapter(adapter);
                        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // The cast requires the list from getShowImgUrlArray to be an
                                // ArrayList. position is the tapped image's index within the
                                // strip.
                                openImagePreview(position, (ArrayList<String>) showImgUrls);
                            }
                        });
                    }
                }
                break;
            case 1:
                //品牌推荐
                final Boutique.BrandInfo brandInfo = item.getBrandInfo();
                final Boutique.BrandShareInfo brandShareInfo = item.getBrandShareInfo();
                if (brandInfo != null) {
                    helper.setText(R.id.tv_boutique_brand_goods_name, brandInfo.getBrandName());
                    helper.setText(R.id.tv_boutique_brand_goods_market_doc, brandInfo.getMarketingDocuments());
                    ImageLoader.loadImage(context, brandInfo.getBrandLogo(), (ImageView) helper.getView(R.id.iv_boutique_brand_logo));
                    ImageLoader.loadImage(context, brandInfo.getBrandImage(), (ImageView) helper.getView(R.id.iv_boutique_brand_img));
                    // Same rule as for goods: the brand share button appears only when a share URL
                    // is present.
                    if (brandShareInfo != null && !TextUtils.isEmpty(brandShareInfo.getSharebrandUrl())) {
                        helper.setVisible(R.id.ll_boutique_brand_share, true);
                        helper.addOnClickListener(R.id.ll_boutique_brand_share);
                    } else {
                        helper.setVisible(R.id.ll_boutique_brand_share, false);
                    }
                    // Save and copy are made visible and clickable for every brand row that has
                    // brand info.
                    helper.setVisible(R.id.ll_boutique_brand_save, true);
                    helper.setVisible(R.id.ll_boutique_brand_copy, true);
                    helper.addOnClickListener(R.id.ll_boutique_brand_save);
                    helper.addOnClickListener(R.id.ll_boutique_brand_copy);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the whole URL list plus the starting index, under the keys LARGE_PHOTO_URLS and
     * LARGE_PHOTO_URLS_POSITION.
     */
    private void openImagePreview(int position, ArrayList<String> imgUrls) {
        Intent intent = new Intent(context, ImageDetailsActivity.class);
        intent.putStringArrayListExtra("LARGE_PHOTO_URLS", imgUrls);
        intent.putExtra("LARGE_PHOTO_URLS_POSITION", position);
        context.startActivity(intent);
    }
}
