/*
 * Shows a list of boutique goods as image tiles, one inflated row per entry. The constructor
 * copies the given goods. onBindViewHolder loads each entry's show image into its tile, and
 * tapping the image opens the goods detail page for that entry's id. No placeholder or extra
 * entries are added, so the item count equals the number of goods passed in.
 */
package com.zenbelia.mall.feature.store.newmanage.must2bug;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.StoreManageMain;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.feature.goodsdetail.GoodsDetailActivity;

import java.util.ArrayList;

public class StoreManageMustBuyJingPinGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<StoreManageMain.BoutiqueGoodsListBean> goodsList = new ArrayList<>();

    public StoreManageMustBuyJingPinGoodsAdapter(Context context, ArrayList<StoreManageMain.BoutiqueGoodsListBean> goodsList) {
        this.goodsList.clear();

        // Copies the caller's entries into this adapter's own list, so later additions or removals
        // on the caller's list are not seen; a null list throws here.
        this.goodsList.addAll(goodsList);

        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_store_manage_must_buy_header_jingpin_goods, parent, false);

        return new ImageViewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewViewHolder) {
            // goods is final so the listener set below keeps this row's entry. The listener is
            // replaced on every bind, so a recycled tile never opens an earlier item.
            final StoreManageMain.BoutiqueGoodsListBean goods = goodsList.get(position);

            ImageLoader.loadImage(context, goods.getShowImg(), ((ImageViewViewHolder) holder).mGoodsImg);

            ((ImageViewViewHolder) holder).mGoodsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("GOODS_DETAILS_ID", goods.getGoodsId());
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    class ImageViewViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_img)
        ImageView mGoodsImg;//商品图片

        public ImageViewViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
