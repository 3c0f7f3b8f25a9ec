/*
 * Shows a list of image URL strings, one per row of the item_boutique_sku_multi layout. Each row
 * loads its URL into its ImageView through ImageLoader. That image is registered as a child click
 * target, so the adapter's item-child click listener gets its taps. convert casts every item to
 * String, so the data list may hold only strings.
 */
package com.zenbelia.mall.feature.boutique;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.core.image.ImageLoader;

import java.util.List;

public class BoutiqueSKUAdapter extends BaseQuickAdapter {
    private Context context;

    public BoutiqueSKUAdapter(Context context, List<String> data) {
        super(R.layout.item_boutique_sku_multi, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw-typed, so this cast is the only check on item type; a non-String item
        // throws ClassCastException here.
        bindSkuView(helper, (String) item);
    }

    protected void bindSkuView(BaseViewHolder helper, String url) {
        ImageView imageView = helper.getView(R.id.iv_boutique_sku_multi);
        ImageLoader.loadImage(context, url, imageView);
        // This only registers the id for the adapter's child click callback; the click itself is
        // handled by whoever sets that listener.
        helper.addOnClickListener(R.id.iv_boutique_sku_multi);
    }
}
