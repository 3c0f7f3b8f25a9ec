/*
 * Shows one brand's goods as a strip of tiles, ending with a "more" tile when the brand has six or
 * more goods. The constructor copies the brand's goods and id into the adapter, and every position
 * inflates the same tile layout. onBindViewHolder either fills a goods tile or turns the last tile
 * into the "more" entry. Taps on a goods tile open goods detail, and taps on the "more" tile open
 * the brand page using the stored brand id.
 */
package com.zenbelia.mall.feature.store.newmanage.must2bug;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.StoreManageHotSaleBrand;
import com.zenbelia.mall.bean.StoreManageHotSaleBrandGoods;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.feature.brand.BrandDetilsActivity;
import com.zenbelia.mall.feature.goodsdetail.GoodsDetailActivity;

import java.util.ArrayList;

public class StoreManageMustBuyBrandGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<StoreManageHotSaleBrandGoods> items = new ArrayList<>();
    /**
     * Captured at construction and read later by the "more" click to open this brand's page.
     */
    private int brandId;

    public StoreManageMustBuyBrandGoodsAdapter(Context context, StoreManageHotSaleBrand parent) {
        this.context = context;
        brandId = parent.getBrandId();
        ArrayList<StoreManageHotSaleBrandGoods> goodses = parent.getGoodsList();
        items.clear();
        items.addAll(goodses);
        // an empty trailing item serves as the "more" entry
        if (items.size() >= 6) {
            items.add(new StoreManageHotSaleBrandGoods());
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_store_manage_must_buy_header_brand, parent, false);
        return new GoodsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsViewHolder) {
            // After construction the list holds six or more items only when the empty entry was
            // appended, so this matches that entry alone. The branch clears the image, texts and
            // image click listener because a recycled holder may still show an earlier goods tile.
            if (position == (items.size() - 1) && items.size() >= 6) {
                ((GoodsViewHolder) holder).mMore.setVisibility(View.VISIBLE);
                ((GoodsViewHolder) holder).mGoodsImg.setImageDrawable(null);
                ((GoodsViewHolder) holder).mGoodsName.setText("");
                ((GoodsViewHolder) holder).mGoodsPrice.setText("");
                ((GoodsViewHolder) holder).mGoodsImg.setOnClickListener(null);
                ((GoodsViewHolder) holder).mGoodsImg.setClickable(false);
                ((GoodsViewHolder) holder).mMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        Intent intent = new Intent(context, BrandDetilsActivity.class);
                        intent.putExtra("BRAND_ID", brandId);
                        intent.putExtra("BRAND_OPEN_TYPE", 1);
                        intent.putExtra("BRAND_SHOW_ALL", false);
                        context.startActivity(intent);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            } else {
                // A recycled holder may have been the "more" tile, so its icon is hidden again
                // before the goods is shown.
                final StoreManageHotSaleBrandGoods goods = items.get(position);
                ((GoodsViewHolder) holder).mMore.setVisibility(View.GONE);
                ImageLoader.loadImage(context, goods.getImgUrl(), ((GoodsViewHolder) holder).mGoodsImg);
                // Group goods get their group name and a "|" in orange ahead of the goods name,
                // rendered through Html.fromHtml; a group name "A" and goods "B" reads as orange
                // "A|" then "B".
                if(goods.isIsGroup()){
                    String groupNormName="<font color=\"#fd7e00\">"+goods.getGroupNormName()+"|"+"</font>";
                    ((GoodsViewHolder) holder).mGoodsName.setText(Html.fromHtml(groupNormName+goods.getGoodsName()));
                }else {
                    ((GoodsViewHolder) holder).mGoodsName.setText(goods.getGoodsName());
                }
                ((GoodsViewHolder) holder).mGoodsPrice.setText("￥" + goods.getPrice());
                ((GoodsViewHolder) holder).mGoodsImg.setOnClickListener(new View.OnClickListener() {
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
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds one tile's views. The row-wide click listener is installed once here, while the image
     * and more listeners are set again on every bind.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_img)
        ImageView mGoodsImg;
        @BindView(R.id.goods_name)
        TextView mGoodsName;
        @BindView(R.id.goods_price)
        TextView mGoodsPrice;
        @BindView(R.id.more)
        ImageView mMore;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The position is read at click time rather than captured at creation, since
                    // the holder is reused for different positions.
                    int position = GoodsViewHolder.this.getAdapterPosition();
                    // Same test as in onBindViewHolder. On the "more" tile the trace is closed
                    // first and the tap is forwarded to mMore, whose listener from the last bind
                    // opens the brand page.
                    if (position == (items.size() - 1) && items.size() >= 6) {
                        NBSEventTraceEngine.onClickEventExit();
                        mMore.performClick();
                        return;
                    }
                    StoreManageHotSaleBrandGoods goods = items.get(position);
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("GOODS_DETAILS_ID", goods.getGoodsId());
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            ButterKnife.bind(this, itemView);
        }
    }
}
