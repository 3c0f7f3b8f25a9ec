/*
 * Supplies a RecyclerView with goods rows, using one layout and one holder type. getItemCount
 * fixes the row count at ten. onBindViewHolder gives every row the same image request and the same
 * name text, whatever its position.
 */
package com.zenbelia.mall.feature.offshelve;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.OffShelveGoods;
import com.zenbelia.mall.core.image.ImageLoader;

import java.util.ArrayList;

public class OffShelveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<OffShelveGoods> goods = new ArrayList<>();

    public OffShelveAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This check holds for every row, because onCreateViewHolder creates only GoodsViewHolder.
        if (holder instanceof GoodsViewHolder) {
            ImageLoader.loadImage(context, "", ((GoodsViewHolder) holder).goodsImage);
            ((GoodsViewHolder) holder).goodsName.setText("德国碧然德Brita滤水壶净水壶Marella 3.5L（一壶一芯标配）（海外版）");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent with attachToRoot false, so its layout params come
        // from the RecyclerView while the RecyclerView does the attaching itself.
        View goodsView = LayoutInflater.from(context).inflate(R.layout.item_off_shelve7_days_goods, parent, false);
        return new GoodsViewHolder(goodsView);
    }

    @Override
    public int getItemCount() {
        // The count is a constant, so exactly ten rows appear regardless of the goods list.
        return 10;
    }

    /**
     * Finds its two views by id once, when the holder is created, so each later bind reuses them
     * instead of searching the row again.
     */
    private class GoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsImage;
        TextView goodsName;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            goodsImage = (ImageView) itemView.findViewById(R.id.goods_img);
            goodsName = (TextView) itemView.findViewById(R.id.goods_name);
        }

    }
}
