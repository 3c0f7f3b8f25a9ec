/*
 * Binds goods into a staggered grid of quick-order cells and inserts one fixed-image cell at
 * position 4 once there are more than four goods. getItemCount adds that cell, and getItemViewType
 * gives the extra last position the default item type. bindGoods then either shows the fixed image
 * or binds goods, reading positions after 4 one index back in the data list.
 */
package com.zenbelia.mall.feature.quickorders;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.Goods;
import com.zenbelia.mall.core.image.ImageLoader;

/**
 * 快速叫货 模块
 */


public class QuickOrdersGridAdapter extends BaseQuickAdapter {
    /**
     * Kept from the constructor for image loading; resources is cached so the price strings can be
     * formatted on each bind.
     */
    private Context context;
    private Resources resources;

    public QuickOrdersGridAdapter(Context context) {
        super(R.layout.item_quick_orders_staggeredgrid);
        this.context = context;
        resources = context.getResources();

    }

    /** Past four goods, position 4 holds the fixed image, so the grid has one cell more. */
    @Override
    public int getItemCount() {
        return super.getItemCount() + (getData().size() > 4 ? 1 : 0);
    }

    /**
     * With six goods and no header views, positions run 0 to 6 and position 6 equals the data
     * size. It therefore takes getDefItemViewType, the type ordinary goods cells use, instead of
     * whatever the base class would pick for a position past the data.
     */
    @Override
    public int getItemViewType(int position) {
        return position == getData().size() && getData().size() > 4 ? getDefItemViewType(position) : super.getItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGoods(helper, (Goods) item);
    }

    protected void bindGoods(BaseViewHolder helper, Goods goods) {
        // position 4 shows the fixed image; items after it are shifted by one
        if (helper.getLayoutPosition() == 4) {
            helper.setVisible(R.id.ll_item_grid_quick_orders_content, false);
            helper.setVisible(R.id.iv_item_grid_quick_orders_fixed, true);
        } else {
            if (helper.getLayoutPosition() > 4) {
                // Example with six goods: position 5 binds index 4 and position 6 binds index 5,
                // so the item passed in for these positions is replaced.
                goods = (Goods) getData().get(helper.getLayoutPosition() - 1);
            }
            helper.setVisible(R.id.iv_item_grid_quick_orders_fixed, false);
            helper.setVisible(R.id.ll_item_grid_quick_orders_content, true);
            helper.setText(R.id.tv_item_grid_quick_orders_name, goods.getGoodsName())
                    .setText(R.id.tv_item_grid_quick_orders_price, resources.getString(R.string.rmb, goods.getCostPrice()))
                    .setText(R.id.tv_item_grid_quick_orders_price_profit, resources.getString(R.string.rmb, goods.getPriceProfitDesc()));
            ImageLoader.loadImage(context, goods.getBigImgUrl(), (ImageView) helper.getView(R.id.iv_item_grid_quick_orders_img));
        }

    }
}
