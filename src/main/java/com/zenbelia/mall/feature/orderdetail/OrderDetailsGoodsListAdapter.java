/*
 * Shows the goods lines of one order in a RecyclerView. setItems replaces the list and the click
 * flag and asks for a full redraw. RecyclerView then gets a holder inflated from item_goods for
 * each row, and ButterKnife fills its fields. Binding puts the image, name, price and count into
 * the row. A tap on the row opens GoodsDetailActivity for that goods and SKU, unless clicks were
 * disabled.
 */
package com.zenbelia.mall.feature.orderdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.OrderDetails;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.feature.goodsdetail.GoodsDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsGoodsListAdapter extends RecyclerView.Adapter<OrderDetailsGoodsListAdapter.ViewHolder> {
    /**
     * Read when the tap happens, not when the row is bound, so a later setItems also changes rows
     * that are already on screen.
     */
    private boolean clickDisabled;

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl)
        RelativeLayout rl;

        @BindView(R.id.iv_item_goods_img)
        ImageView iv_item_goods_img;

        @BindView(R.id.tv_item_goods_name)
        TextView tv_item_goods_name;

        @BindView(R.id.tv_item_goods_price)
        TextView tv_item_goods_price;

        @BindView(R.id.tv_item_goods_count)
        TextView tv_item_goods_count;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    private Context context;

    private ArrayList<OrderDetails.DetailBean> items = new ArrayList<>();

    public OrderDetailsGoodsListAdapter(Context context) {
        this.context = context;

    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView never recycles a
     * holder from one position to another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // init view
        View view = View.inflate(this.context, R.layout.item_goods, null);
        // create ViewHolder
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindItemViewHolder(ViewHolder holder, int position) {

        // Declared final so that the click listener below can capture this row's item.
        final OrderDetails.DetailBean detail = items.get(position);


        //商品图片
        ImageLoader
                .loadImage(this.context, detail.getImg(), holder.iv_item_goods_img);
        //商品名称
        holder.tv_item_goods_name.setText(detail.getGoodsName());
        //商品价格
        holder.tv_item_goods_price.setText(String.valueOf("\u00a5" + detail.getPrice()));
        //商品购买数量
        holder.tv_item_goods_count.setText(String.valueOf("x" + detail.getGoodsCount()));

        // A new listener is set on each bind and replaces the one from any earlier bind of this
        // holder.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickDisabled) {
                    return;
                }
                openGoodsDetail(detail);
            }
        });

    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list do
     * not show up until setItems is called again.
     */
    public void setItems(List<OrderDetails.DetailBean> orderDetails, boolean clickDisabled) {
        this.clickDisabled = clickDisabled;
        items.clear();
        items.addAll(orderDetails);
        // A full refresh is used because the whole list may have changed.
        notifyDataSetChanged();
    }

    private void openGoodsDetail(OrderDetails.DetailBean detailBean) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("GOODS_DETAILS_ID", detailBean.getGoodsId());
        intent.putExtra("GOODS_DETAILS_SKU_ID", detailBean.getSkuId());
        // The source tags are passed as is to the detail screen, together with the goods and SKU
        // ids set above.
        SourceData sourceData = new SourceData("dingDanXiangQing", 1, "dingDanXiangQing_ShangPinXiangQing");
        intent.putExtra("sourceData", sourceData);

        // Started from the context given to the constructor.
        context.startActivity(intent);
    }

}
