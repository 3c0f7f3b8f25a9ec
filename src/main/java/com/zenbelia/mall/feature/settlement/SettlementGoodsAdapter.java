/*
 * RecyclerView adapter listing the goods of a settlement, one row per SettlementGood. setGoods
 * replaces the adapter's own list and redraws every row. onCreateViewHolder and onBindViewHolder
 * delegate to newViewHolder and bindItem, which inflate the row, bind its fields with ButterKnife,
 * and fill in image, name, spec, price, count and group badge. getItemViewType returns the
 * position, so each row is its own view type.
 */
package com.zenbelia.mall.feature.settlement;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.SettlementGood;
import com.zenbelia.mall.core.image.ImageLoader;

import java.util.ArrayList;

public class SettlementGoodsAdapter
        extends RecyclerView.Adapter {

    /**
     * Used as the Context for inflating rows and loading images.
     */
    private SettlementActivity activity;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds this adapter's ViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return newViewHolder(parent,viewType);
    }

    public SettlementGoodsAdapter(SettlementActivity activity) {
        this.activity = activity;
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root's layout size attributes are not applied
        // against the RecyclerView.
        View view = View.inflate(activity, R.layout.item_settlement_good, null);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        SettlementGood good = goods.get(position);
        // A null or empty URL is still passed to the loader, as an empty string, so the image view
        // is always handed to ImageLoader.
        if (!TextUtils.isEmpty(good.getGoodsMainImage()))
            ImageLoader.loadImage(activity, good.getGoodsMainImage(), holder.img_good_pic);
        else
            ImageLoader.loadImage(activity, "", holder.img_good_pic);
        holder.tv_good_name.setText(good.getGoodsName());
        // For normsName "Red" the line reads "规格：Red"; without a spec the text is cleared but the
        // view stays in the layout.
        if (!TextUtils.isEmpty(good.getNormsName()))
            holder.tv_good_property.setText(String.valueOf("规格：" + good.getNormsName()));
        else {
            holder.tv_good_property.setText("");
        }
        // Price and count are concatenated as is, without formatting: price 12.5 and count 3 show
        // "¥12.5" and "x3".
        holder.tv_good_price.setText(String.valueOf("¥" + good.getPrice()));
        holder.tv_good_number.setText(String.valueOf("x" + good.getGoodsCount()));
        if (good.isGroup()) {
            holder.img_good_group.setVisibility(View.VISIBLE);
        }
        else {
            holder.img_good_group.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public int getItemViewType(int position){
        return position;
    }

    /**
     * The adapter's own list; setGoods copies into it, so later changes to the caller's list do
     * not reach the adapter.
     */
    private ArrayList<SettlementGood> goods = new ArrayList<>();

    /**
     * Clears, then copies every element and redraws all rows; a null argument throws at addAll.
     */
    public void setGoods(ArrayList<SettlementGood> newGoods) {
        goods.clear();
        goods.addAll(newGoods);
        notifyDataSetChanged();
    }

    class ViewHolder
            extends RecyclerView.ViewHolder {

        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.img_good_pic)
        ImageView img_good_pic;
        @BindView(R.id.tv_good_name)
        TextView tv_good_name;
        @BindView(R.id.tv_good_property)
        TextView tv_good_property;
        @BindView(R.id.img_good_group)
        ImageView img_good_group;
        @BindView(R.id.tv_good_price)
        TextView tv_good_price;
        @BindView(R.id.tv_good_number)
        TextView tv_good_number;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
