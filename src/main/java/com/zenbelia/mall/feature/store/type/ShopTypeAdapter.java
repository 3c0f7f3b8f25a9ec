/*
 * Adapts a list of ShopTrade entries to rows showing a name, an image and a selected or unselected
 * look taken from each item's isSelected value. Changing the selection therefore means updating
 * that value and binding the row again. The context passed in is used both for colour resources
 * and for image loading.
 */
package com.zenbelia.mall.feature.store.type;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.ShopTrades;
import com.zenbelia.mall.core.image.ImageLoader;

import java.util.List;

public class ShopTypeAdapter extends BaseQuickAdapter<ShopTrades.ShopTrade, BaseViewHolder> {

    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, ShopTrades.ShopTrade item) {
        bindTrade(helper, item);
    }

    public ShopTypeAdapter(Context context, List<ShopTrades.ShopTrade> data) {
        super(R.layout.item_shop_type, data);
        this.context = context;
    }

    protected void bindTrade(BaseViewHolder helper, ShopTrades.ShopTrade item) {
        // Only a value of exactly 1 counts as selected, so 0 or 2 both take the unselected branch.
        // Both branches set the background and the checkmark so that a reused row never keeps the
        // state of its last item.
        if (item.getIsSelected() == 1) {
            // The colour is read through the context's resources each time a row is bound.
            helper.getView(R.id.rl_shop_type_bg).setBackgroundColor(context.getResources().getColor(R.color.c_ff7f00));
            helper.setVisible(R.id.iv_shop_type_checked, true);
        } else {
            helper.getView(R.id.rl_shop_type_bg).setBackgroundColor(context.getResources().getColor(R.color.c_cccccc));
            helper.setVisible(R.id.iv_shop_type_checked, false);
        }
        helper.setText(R.id.tv_shop_type_name, item.getName());
        ImageLoader.loadImage(context, item.getImageUrl(), (ImageView) helper.getView(R.id.iv_shop_type_img));
    }
}
