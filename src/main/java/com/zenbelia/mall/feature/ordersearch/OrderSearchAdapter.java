/*
 * Binds each order-search history string to one item_order_search row by setting it as the
 * tv_order_search_name text; the list given to the constructor is the data source.
 */
package com.zenbelia.mall.feature.ordersearch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;

import java.util.List;

public class OrderSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OrderSearchAdapter(List<String> data) {
        super(R.layout.item_order_search, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        bindName(baseViewHolder, item);
    }

    protected void bindName(BaseViewHolder viewHolder, String myFavorite) {
        viewHolder.setText(R.id.tv_order_search_name, myFavorite);
    }
}
