/*
 * Shows a list of goods images, inflating one image tile per entry and loading each entry's show
 * image into it. The list is read at bind time and counts as empty while it is null.
 */
package com.zenbelia.mall.feature.store.newmanage.must2bug;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.StoreManageMain;
import com.zenbelia.mall.core.image.ImageLoader;

import java.util.ArrayList;

public class StoreManageMustBuyGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<StoreManageMain.BoutiqueGoodsListBean> goods;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context, so this step needs no stored context.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_manage_must_buy_header_single_goods, parent, false);
        return new ImageViewViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ImageViewViewHolder){
            StoreManageMain.BoutiqueGoodsListBean goodsListBean = goods.get(position);
            // Loads with the holder view's own context for the same reason.
            ImageLoader.loadImage(holder.itemView.getContext(),goodsListBean.getShowImg(),((ImageViewViewHolder) holder).mGoodsImg);
        }
    }

    @Override
    public int getItemCount() {
        // While goods is null the count is zero, so onBindViewHolder is never asked to read it.
        return goods == null ? 0 : goods.size();
    }
    class ImageViewViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.goods_img)
        ImageView mGoodsImg;
        public ImageViewViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
