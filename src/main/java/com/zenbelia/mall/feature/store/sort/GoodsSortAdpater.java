/*
 * Adapts a list of Goods to rows that can be dragged, each showing the goods name and an image
 * loaded through ImageLoader with the stored context.
 */
package com.zenbelia.mall.feature.store.sort;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.Goods;
import com.zenbelia.mall.core.image.ImageLoader;

import java.util.ArrayList;

public class GoodsSortAdpater extends BaseItemDraggableAdapter<Goods, BaseViewHolder> {
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        bindGoods(helper, item);
    }

    /**
     * goodsList is handed straight to the base adapter as its backing data, and every row uses the
     * one item layout.
     */
    public GoodsSortAdpater(Context context, ArrayList<Goods> goodsList) {
        super(R.layout.item_store_manage_goods_sort_list, goodsList);
        this.context = context;
    }

    protected void bindGoods(BaseViewHolder helper, Goods item) {
        helper.setText(R.id.tv_item_goods_name, item.getGoodsName());
        ImageLoader.loadImage(this.context, item.getImgUrl(), (ImageView) helper.getView(R.id.iv_item_goods_img));
    }
}
