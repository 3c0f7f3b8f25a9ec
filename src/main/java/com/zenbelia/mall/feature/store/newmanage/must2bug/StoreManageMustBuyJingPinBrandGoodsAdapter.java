/*
 * Shows one brand's goods in a RecyclerView, with one inflated row per entry. The constructor
 * copies the brand's goods and keeps its id. When there are six or more goods, it appends an empty
 * entry. Both onBindViewHolder and the row click handler recognise that entry by its position as
 * the last slot. That slot shows only the more icon, which opens the brand page, while every other
 * row shows image, name and price and opens the goods detail page when tapped.
 */
package com.zenbelia.mall.feature.store.newmanage.must2bug;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.StoreManageMain;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.feature.brand.BrandDetilsActivity;
import com.zenbelia.mall.feature.goodsdetail.GoodsDetailActivity;

import java.util.ArrayList;

public class StoreManageMustBuyJingPinBrandGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Holds the brand's goods plus at most one trailing empty placeholder; getItemCount and every
     * position check read this list.
     */
    private ArrayList<StoreManageMain.BoutiqueBrandListBean.GoodsListBeanX> goodsList = new ArrayList<>();

    private int brandId;

    public StoreManageMustBuyJingPinBrandGoodsAdapter(Context context, StoreManageMain.BoutiqueBrandListBean brandListBean) {
        this.context = context;

        brandId = brandListBean.getBrandId();

        goodsList.clear();
        // Throws if the bean's goods list is null; the entries themselves are shared with the
        // bean, not cloned.
        goodsList.addAll(brandListBean.getGoodsList());

        // With six or more goods, an extra placeholder entry shows the "more" button
        if(goodsList.size() >= 6)
            goodsList.add(new StoreManageMain.BoutiqueBrandListBean.GoodsListBeanX());

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_manage_must_buy_header_brand, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsViewHolder) {

            // With 6 goods the list holds 7 entries, so position 6 (size - 1) is the placeholder.
            // With 5 goods nothing is appended, and size >= 6 keeps the last real item from being
            // treated as the placeholder. The image, text and image listener are cleared because a
            // recycled holder may still show a goods row.
            if(position == (goodsList.size() - 1) && goodsList.size() >= 6) {
                ((GoodsViewHolder) holder).mMore.setVisibility(View.VISIBLE);
                ((GoodsViewHolder) holder).mGoodsImg.setImageDrawable(null);
                ((GoodsViewHolder) holder).mGoodsImg.setOnClickListener(null);
                ((GoodsViewHolder) holder).mGoodsName.setText("");
                ((GoodsViewHolder) holder).mGoodsPrice.setText("");
                ((GoodsViewHolder) holder).mMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        // The brand page receives the id saved in the constructor, along with
                        // fixed open-type and show-all flags.
                        Intent intent = new Intent(context, BrandDetilsActivity.class);
                        intent.putExtra("BRAND_ID", brandId);
                        intent.putExtra("BRAND_OPEN_TYPE", 1);
                        intent.putExtra("BRAND_SHOW_ALL", false);
                        context.startActivity(intent);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
            else {
                ((GoodsViewHolder) holder).mMore.setVisibility(View.GONE);

                // mMore was hidden just above because a recycled holder may have shown the
                // placeholder. goods is final so the listener below captures this row's entry.
                final StoreManageMain.BoutiqueBrandListBean.GoodsListBeanX goods = goodsList.get(position);
                // The price is shown after a ￥ sign, so a price of 99 becomes ￥99.
                ImageLoader.loadImage(context, goods.getImgUrl(), ((GoodsViewHolder) holder).mGoodsImg);
                ((GoodsViewHolder) holder).mGoodsName.setText(goods.getGoodsName());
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
        return goodsList.size();
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_img)
        ImageView mGoodsImg;//商品图片
        @BindView(R.id.goods_name)
        TextView mGoodsName;//商品名称
        @BindView(R.id.goods_price)
        TextView mGoodsPrice;//商品价格
        @BindView(R.id.more)
        ImageView mMore;

        public GoodsViewHolder(View itemView) {
            super(itemView);

            // Registered once per holder, this listener reads the position at click time, so it
            // stays correct after items move or the holder is reused.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    int position = getAdapterPosition();
                    // Clicks on the placeholder row, or while the holder has no adapter position,
                    // do nothing. The trace exit is still called before returning so that enter
                    // and exit stay paired.
                    if (position == RecyclerView.NO_POSITION || (position == goodsList.size() - 1 && goodsList.size() >= 6)) {
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    final StoreManageMain.BoutiqueBrandListBean.GoodsListBeanX goods = goodsList.get(position);

                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("GOODS_DETAILS_ID", goods.getGoodsId());
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            // Fills the four @BindView fields that onBindViewHolder dereferences without null
            // checks.
            ButterKnife.bind(this, itemView);
        }
    }

}
