/*
 * Shows brands as tappable rows and lets the user pick any number of them. setBrands replaces the
 * whole list and drops the previous selection. Each tap on a brand name adds that brand to
 * selectedBrands or removes it, then updates the row's selected state and check image on the spot,
 * with no rebind. getSelectedBrands returns the adapter's own list, so later taps and setBrands
 * calls change what the caller holds.
 */
package com.zenbelia.mall.feature.goodsmanage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.Brand;

import java.util.ArrayList;

public class BrandItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Rows appear in this list's order, and getItemCount returns its size.
     */
    private ArrayList<Brand> brands = new ArrayList<>();

    /**
     * The picked subset of brands. contains and remove go through Brand.equals, so two equal
     * brands share one selected state.
     */
    private ArrayList<Brand> selectedBrands = new ArrayList<>();

    public BrandItemAdapter(Context context) {
        super();
        this.context = context;
    }


    /**
     * Entries are copied into the adapter's own list, so later changes to the argument do not
     * reach the rows. A null argument throws from addAll after both lists have already been
     * emptied.
     */
    public void setBrands(ArrayList<Brand> brands) {
        this.brands.clear();
        this.selectedBrands.clear();
        this.brands.clear();
        this.brands.addAll(brands);
        notifyDataSetChanged();
    }

    public ArrayList<Brand> getSelectedBrands() {
        return selectedBrands;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.item_goods_manage_list_brand, parent, false);
        return new BrandAdapterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BrandAdapterViewHolder) {
            final Brand brand = brands.get(position);
            (((BrandAdapterViewHolder) holder).mBrandName).setText(brand.getBrandName());
            // A recycled holder still shows the previous row's state, so both branches set the
            // text's selected flag and the check image's visibility explicitly.
            if (selectedBrands.contains(brand)) {
                ((BrandAdapterViewHolder) holder).mBrandName.setSelected(true);
                ((BrandAdapterViewHolder) holder).iv.setVisibility(View.VISIBLE);
            } else {
                ((BrandAdapterViewHolder) holder).mBrandName.setSelected(false);
                ((BrandAdapterViewHolder) holder).iv.setVisibility(View.INVISIBLE);
            }
            ((BrandAdapterViewHolder) holder).mBrandName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on a selected brand removes it and hides the image. Otherwise the
                    // brand is added and the image shown.
                    if (selectedBrands.contains(brand)) {
                        selectedBrands.remove(brand);
                        ((BrandAdapterViewHolder) holder).mBrandName.setSelected(false);
                        ((BrandAdapterViewHolder) holder).iv.setVisibility(View.INVISIBLE);
                    } else {
                        selectedBrands.add(brand);
                        ((BrandAdapterViewHolder) holder).mBrandName.setSelected(true);
                        ((BrandAdapterViewHolder) holder).iv.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    /**
     * Non-static inner class. ButterKnife.bind fills mBrandName and iv through the generated
     * binding class for this holder.
     */
    public class BrandAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_brand_name)
        TextView mBrandName;

        @BindView(R.id.iv)
        ImageView iv;

        public BrandAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
