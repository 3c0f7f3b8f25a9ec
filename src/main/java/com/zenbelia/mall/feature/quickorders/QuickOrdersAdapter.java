/*
 * Turns each Goods item into one row of the quick-orders list. The base adapter inflates
 * item_quick_orders and calls convert for every row it shows, and convert hands off to bindGoods
 * to fill in the texts and the image.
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

public class QuickOrdersAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

  private Context context;
  private Resources resources;

  public QuickOrdersAdapter(Context context) {
    super(R.layout.item_quick_orders);
    this.context = context;
    this.resources = context.getResources();
  }

  @Override protected void convert(BaseViewHolder holder, Goods item) {
    bindGoods(holder, item);
  }

  /**
   * Protected so a subclass can reuse the same row filling. The chained setters format stock,
   * prices and profit through string resources. The add-to-cart view is only registered as a child
   * click, so the tap goes to the adapter's child-click listener rather than being handled here.
   */
  protected void bindGoods(BaseViewHolder holder, Goods goods) {
    holder.setText(R.id.tv_item_quick_orders_name, goods.getGoodsName())
        .setText(R.id.tv_item_quick_orders_count,
            resources.getString(R.string.item_quick_orders_stock, goods.getStock()))
        .setText(R.id.tv_item_quick_orders_price,
            resources.getString(R.string.rmb, goods.getPrice()))
        .setText(R.id.tv_item_quick_orders_dealer_price,
            resources.getString(R.string.rmb, goods.getDealerPrice()))
        .setText(R.id.tv_item_quick_orders_price_profit, resources.getString(
            R.string.item_quick_orders_price_profit, goods.getPriceProfitDesc()))
        .addOnClickListener(R.id.tv_item_quick_orders_add_cart);
    ImageLoader.loadImage(context, goods.getImgUrl(),
        (ImageView) holder.getView(R.id.iv_item_quick_orders_img)
    );
  }
}
