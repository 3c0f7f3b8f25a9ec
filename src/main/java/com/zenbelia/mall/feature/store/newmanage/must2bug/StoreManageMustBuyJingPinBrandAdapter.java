/*
 * Lists featured brands, each row showing a brand image above a horizontal strip of that brand's
 * goods. onBindViewHolder gives every row a new horizontal layout manager and a new
 * StoreManageMustBuyJingPinBrandGoodsAdapter built from the row's brand. It also makes the brand
 * image open the brand page. The constructor copies the passed brands into the adapter's own list.
 */
package com.zenbelia.mall.feature.store.newmanage.must2bug;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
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
import com.zenbelia.mall.feature.brand.BrandDetilsActivity;

import java.util.ArrayList;

public class StoreManageMustBuyJingPinBrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<StoreManageMain.BoutiqueBrandListBean> brands =new ArrayList<>();
    public StoreManageMustBuyJingPinBrandAdapter(Context context, ArrayList<StoreManageMain.BoutiqueBrandListBean> brands){
        this.brands.clear();
        this.brands.addAll(brands);
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_store_manage_must_buy_header_jingpin_brand, parent, false);
        return new ImageViewViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewViewHolder){
            // The bean is final so the click listener below opens the brand bound in this call,
            // not one a recycled holder showed before.
            final StoreManageMain.BoutiqueBrandListBean bean = this.brands.get(position);
            ImageLoader.loadImage(this.context, bean.getShowImg(), ((ImageViewViewHolder) holder).mBrandImg);
            // A layout manager can serve only one RecyclerView, so a new one is built on each bind
            // instead of being shared between rows.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((ImageViewViewHolder) holder).mRecycleView.setLayoutManager(layoutManager);
            // The nested adapter is rebuilt on each bind, so a recycled row switches its goods
            // strip to the current brand.
            StoreManageMustBuyJingPinBrandGoodsAdapter adapter = new StoreManageMustBuyJingPinBrandGoodsAdapter(this.context, bean);
            ((ImageViewViewHolder) holder).mRecycleView.setAdapter(adapter);
            ((ImageViewViewHolder) holder).mBrandImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Intent intent = new Intent(context, BrandDetilsActivity.class);
                    intent.putExtra("BRAND_ID", bean.getBrandId());
                    // Sends open type 1 with show-all off, the same extras the "more" tile of the
                    // brand-goods adapter sends.
                    intent.putExtra("BRAND_OPEN_TYPE", 1);
                    intent.putExtra("BRAND_SHOW_ALL", false);
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }
    /**
     * Holds one row's brand image and its nested goods list.
     */
    class ImageViewViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.brand_img)
        ImageView mBrandImg;
        @BindView(R.id.recyclerView)
        RecyclerView mRecycleView;
        public ImageViewViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
