/*
 * Lists country images, and tapping one opens that country's detail page in HtmlActivity. The
 * constructor copies the passed countries into the adapter's own list, so adding to or removing
 * from the caller's list later does not change what this adapter shows. onCreateViewHolder
 * inflates one country layout, and onBindViewHolder loads the image and installs a click listener
 * for that position.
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
import com.zenbelia.mall.bean.StoreManageMainCountry;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.feature.html.HtmlActivity;

import java.util.ArrayList;

public class StoreManageMustBuyCountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<StoreManageMainCountry> countries = new ArrayList<>();
    public StoreManageMustBuyCountryAdapter(Context context, ArrayList<StoreManageMainCountry> countries){
        this.context = context;
        this.countries.clear();
        this.countries.addAll(countries);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.item_store_manage_must_buy_header_country, parent, false);
        return new CountryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CountryViewHolder){
            // The country is final so the listener below can read it. Setting a fresh listener on
            // every bind keeps a recycled holder from opening the previous country's page.
            final StoreManageMainCountry country = countries.get(position);
            ImageLoader.loadImage(context, country.getCountryImgUrl(), ((CountryViewHolder) holder).mCountryImg);
            ((CountryViewHolder) holder).mCountryImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Intent intent = new Intent(context, HtmlActivity.class);
                    intent.putExtra("HTML5_URL", country.getCountryDetailUrl());
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    /**
     * Holds only the country image. Clicks are wired in onBindViewHolder rather than here because
     * they depend on the bound country.
     */
    class CountryViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.country_img)
        ImageView mCountryImg;
        public CountryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
