/*
 * Binds each Order into one list row: bindOrder fills the order id, state name, goods area and
 * totals, then picks which action buttons show. The goods area has two forms: an order with
 * exactly one detail shows its image, name, count and price, while any other count fills a
 * horizontal strip of thumbnails built at bind time. Action buttons sit in a seller group and a
 * buyer group chosen by isIsMySaled, and within each group visibility depends on getState and
 * isIsShowProlongButton.
 */
package com.zenbelia.mall.feature.orderlist;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.Order;
import com.zenbelia.mall.bean.OrderListDetail;
import com.zenbelia.mall.core.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {

  private Resources resources;
  private Context   context;

  public OrderListAdapter(Context context, List<Order> data) {
    super(R.layout.item_order_list_goods, data);
    this.context = context;
    resources = context.getResources();
  }

  /**
   * convert is the base adapter's per-row hook and only forwards to bindOrder, which is protected
   * so a subclass can reuse or override the binding.
   */
  @Override protected void convert(BaseViewHolder helper, Order item) {
    bindOrder(helper, item);
  }

  protected void bindOrder(BaseViewHolder holder, Order order) {
    holder.setText(R.id.tv_item_order_id,
        resources.getString(R.string.item_order_list_id, String.valueOf(order.getOrderId())));
    holder.setText(R.id.tv_item_order_state, order.getStateName());
    final ArrayList<OrderListDetail> details = (ArrayList<OrderListDetail>) order.getDetail();
    // Any count other than one takes the gallery path, including an empty detail list, which just
    // leaves the strip empty.
    if (details.size() != 1) {

      // Rows are recycled, so both goods containers get an explicit visibility on every bind;
      // otherwise a row reused from the other form could show both.
      holder.setVisible(R.id.ll_item_order_goods_image, false);
      holder.setVisible(R.id.ll_item_order_goods_images, true);
      final LinearLayout gallery = holder.getView(R.id.ll_item_order_goods_images);
      // Clears thumbnails left by the previous order bound to this recycled row; without it images
      // would pile up on each rebind.
      gallery.removeAllViews();
      // One params instance, 65dp square with an 8dp right margin, is shared by every thumbnail in
      // the strip.
      final LinearLayout.LayoutParams lp =
          new LinearLayout.LayoutParams(ConvertUtils.dp2px(context, 65),
              ConvertUtils.dp2px(context, 65));
      lp.setMargins(0, 0, ConvertUtils.dp2px(context, 8), 0);
      for (int i = 0; i < details.size(); i++) {
        final OrderListDetail detail = details.get(i);
        final View view = View.inflate(context, R.layout.item_order_list_image, null);
        final ImageView iv = (ImageView) view;
        iv.setLayoutParams(lp);
        gallery.addView(iv);
        ImageLoader.loadImage(context, detail.getImg(), iv);
        // The check runs after the image is added, so at most six thumbnails appear: indices 0 to
        // 5, breaking once i reaches 5.
        if (i > 4) {
          break;
        }
      }
    } else {
      // Exactly one detail exists here, so index 0 is its only item.
      final OrderListDetail goodsDetail = details.get(0);
      holder.setVisible(R.id.ll_item_order_goods_images, false);
      holder.setVisible(R.id.ll_item_order_goods_image, true);
      holder.setText(R.id.tv_item_order_goods_item_count, String.valueOf("x" + goodsDetail.getCount()));
      holder.setText(R.id.tv_item_order_goods_price, String.valueOf("¥" + goodsDetail.getPrice()));
      // The profit line shows only for an order the user sold with a non-empty return amount;
      // every other case hides it, so a recycled row does not keep an old value.
      if (order.isIsMySaled()) {
        if (TextUtils.isEmpty(order.getReturnAmount())) {
          holder.setVisible(R.id.tv_item_order_goods_return_amount, false);
        } else {
          holder.setVisible(R.id.tv_item_order_goods_return_amount, true);
          holder.setText(R.id.tv_item_order_goods_return_amount, String.valueOf("利润¥" + order.getReturnAmount()));
        }
      } else {
        holder.setVisible(R.id.tv_item_order_goods_return_amount, false);
      }
      ImageLoader.loadImage(context, goodsDetail.getImg(),
          (ImageView) holder.getView(R.id.iv_item_order_goods_image));
      holder.setText(R.id.tv_item_order_goods_name, goodsDetail.getGoodsName());
    }
    // States -10 and 0 get the first label wording and every other state the second.
    if (order.getState() == -10 || order.getState() == 0) {
      holder.setText(R.id.tv_item_order_goods_count, "共" + order.getGoodsTotal() + "件,需付:");
    } else {
      holder.setText(R.id.tv_item_order_goods_count, "共" + order.getGoodsTotal() + "件,实付:");
    }
    holder.setText(R.id.tv_item_order_goods_paytotal,
        resources.getString(R.string.item_order_list_paytotal, order.getPayTotal()));

    // Registers each action id with the base adapter's child click handling so taps reach its
    // item-child click listener; ids are registered whether or not the button ends up visible.
    holder.addOnClickListener(R.id.tv_buy_action_shanchudingdan)
        .addOnClickListener(R.id.tv_buy_action_lijizhifu)
        .addOnClickListener(R.id.tv_buy_action_quxiaodingdan)
        .addOnClickListener(R.id.tv_buy_action_chakanwuliu)
        .addOnClickListener(R.id.tv_buy_action_querenshouhuo)
        .addOnClickListener(R.id.tv_buy_action_yanchangshouhuo)
        .addOnClickListener(R.id.tv_buy_action_chankanxiangqing)
        .addOnClickListener(R.id.tv_sale_action_chakanwuliu)
        .addOnClickListener(R.id.tv_sale_action_chankanxiangqing)
        .addOnClickListener(R.id.tv_sale_action_yanchangshouhuo);

    // Seller rows always show the detail button, show logistics only for state 20 and show prolong
    // as the flag says; the buyer container is hidden.
    if (order.isIsMySaled()) {
      holder.setVisible(R.id.ll_sale_item_order_action, true) ;
      holder.setVisible(R.id.ll_buy_item_order_action, false) ;
      holder.setVisible(R.id.tv_sale_action_chankanxiangqing, true);
      if (order.getState() == 20) {
        holder.setVisible(R.id.tv_sale_action_chakanwuliu, true);
      } else {
        holder.setVisible(R.id.tv_sale_action_chakanwuliu, false);
      }
      if (order.isIsShowProlongButton()) {
        holder.setVisible(R.id.tv_sale_action_yanchangshouhuo, true) ;
      } else {
        holder.setVisible(R.id.tv_sale_action_yanchangshouhuo, false) ;
      }
    }else{
      //默认隐藏我卖出的
      holder.setVisible(R.id.ll_buy_item_order_action, true) ;
      holder.setVisible(R.id.ll_sale_item_order_action, false) ;

      // Buyer buttons are reset to hidden first and then turned on per state, because the row may
      // be recycled from an order in another state; state 20, for example, ends with only the
      // logistics and confirm buttons, plus prolong when flagged.
      holder.setVisible(R.id.tv_buy_action_quxiaodingdan, false);
      holder.setVisible(R.id.tv_buy_action_lijizhifu, false);
      holder.setVisible(R.id.tv_buy_action_shanchudingdan, false);
      holder.setVisible(R.id.tv_buy_action_chakanwuliu, false);
      holder.setVisible(R.id.tv_buy_action_querenshouhuo, false);
      holder.setVisible(R.id.tv_buy_action_chankanxiangqing, false);
      if (order.getState() == 0) {
        holder.setVisible(R.id.tv_buy_action_lijizhifu, true);
        holder.setVisible(R.id.tv_buy_action_quxiaodingdan,true);
      }
      if (order.getState() == -10) {
        holder.setVisible(R.id.tv_buy_action_shanchudingdan, true);
      }
      if (order.getState() == 20) {
        holder.setVisible(R.id.tv_buy_action_chakanwuliu, true);
        holder.setVisible(R.id.tv_buy_action_querenshouhuo, true);
      }
      if (order.getState() == 30) {
        holder.setVisible(R.id.tv_buy_action_chankanxiangqing, true);
      }
      if (order.getState() == -20) {
        holder.setVisible(R.id.tv_buy_action_shanchudingdan, true);
      }
      if (order.isIsShowProlongButton()) {
        holder.setVisible(R.id.tv_buy_action_yanchangshouhuo, true);
      }else{
        holder.setVisible(R.id.tv_buy_action_yanchangshouhuo, false);
      }
    }
  }
}
