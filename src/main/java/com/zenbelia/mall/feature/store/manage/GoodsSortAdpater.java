/*
 * Draggable list adapter that shows one row per goods item, with its name and an image loaded by
 * URL, using the item layout passed to the base class.
 */
package com.zenbelia.mall.feature.store.manage;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.Goods;
import com.zenbelia.mall.core.image.ImageLoader;

import java.util.ArrayList;

public class GoodsSortAdpater extends BaseItemDraggableAdapter{
    private Context context;

    public GoodsSortAdpater(Context context, ArrayList<Goods> list) {
        super(R.layout.item_store_manage_goods_sort_list, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertGoods(helper, (Goods) item);
    }


    protected void convertGoods(BaseViewHolder helper, Goods goods) {
        helper.setText(R.id.tv_item_goods_name, goods.getGoodsName());
        ImageLoader.loadImage(context, goods.getImgUrl(), (ImageView) helper.getView(R.id.iv_item_goods_img));
    }
}
