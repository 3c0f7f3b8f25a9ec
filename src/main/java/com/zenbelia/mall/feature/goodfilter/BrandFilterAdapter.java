/*
 * Shows brand groups as collapsible rows and lets the user pick a single brand from them. setData
 * replaces the groups, takes the first passed id as the selection and opens every group that
 * contains it. bindItem draws each row either collapsed or with one chip per brand in its flow
 * layout. A tap on a row title flips that row's open flag, while a tap on a chip moves the
 * highlight and records the new brand id for the owner to read or reset.
 */
package com.zenbelia.mall.feature.goodfilter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.NewBrands;
import com.zenbelia.mall.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class BrandFilterAdapter extends RecyclerView.Adapter {
    /**
     * 0 is the value setData and clearSelection store when no brand is picked.
     */
    private int selectedBrandId;//品牌id
    private Context context;
    /**
     * One flag per group, in the same order and size as brandList; bindItem's get(position) relies
     * on setData having rebuilt it for the current data.
     */
    private ArrayList<Boolean> expanded = new ArrayList<>();
    /**
     * The chip currently drawn as selected, if any; a chip click greys it before highlighting the
     * new one, so only one chip across all groups looks selected.
     */
    private TextView selectedView;

    private List<NewBrands.BrandListBean> brandList = new ArrayList<>();

    public BrandFilterAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_class_title)
        TextView tv_class_title;
        @BindView(R.id.img_arrow)
        ImageView img_arrow;
        @BindView(R.id.flowLayout)
        FlowLayout mFlowLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_brand_filter, null);
        return new ViewHolder(view);
    }

    public void bindItem(final ViewHolder holder, final int position) {
        NewBrands.BrandListBean brandListBean = brandList.get(position);
        holder.tv_class_title.setText(String.valueOf(brandListBean.getLetter()));
        // The listener captures this bind's position; it toggles that open flag and redraws only
        // this row.
        holder.tv_class_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (expanded.get(position)) {
                    expanded.set(position, false);
                } else {
                    expanded.set(position, true);
                }
                notifyItemChanged(position);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        if (expanded.get(position)) {
            //展开状态
            holder.mFlowLayout.setVisibility(View.VISIBLE);
            // Emptied before filling because a holder bound again to this row still carries the
            // chips from its earlier bind.
            holder.mFlowLayout.removeAllViews();
            holder.img_arrow.setBackgroundResource(R.drawable.activity_brand_detils_arrow_up);//箭头朝上
            final List<NewBrands.ListBean> subCategory = brandListBean.getList();
            for (int i = 0; i < subCategory.size(); i++) {
                final NewBrands.ListBean subCategoryBean = subCategory.get(i);
                TextView textView = (TextView) View.inflate(context, R.layout.item_class_filter_btn, null);
                textView.setText(subCategoryBean.getBrandName());
                // Example: with selectedBrandId 42, only the chip whose brand id is 42 gets the
                // yellow style and becomes selectedView.
                if (selectedBrandId == subCategoryBean.getBrandId()) {
                    //是选中的品牌
                    textView.setTextColor(context.getResources().getColor(R.color.zenbeliaMainYellow));
                    textView.setBackgroundResource(R.drawable.shape_stroke_yellow);
                    selectedView = textView;
                } else {
                    //不是选中的品牌
                    textView.setTextColor(context.getResources().getColor(R.color.textTip999999));
                    textView.setBackgroundResource(R.drawable.shape_stroke_999999);
                }
                // A chip click repaints only the old and new chips directly, with no notify call,
                // and does not change which groups are open.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        TextView textView = (TextView) v;
                        if (selectedView != null) {
                            selectedView.setTextColor(context.getResources().getColor(R.color.textTip999999));
                            selectedView.setBackgroundResource(R.drawable.shape_stroke_999999);
                        }
                        textView.setTextColor(context.getResources().getColor(R.color.zenbeliaMainYellow));
                        textView.setBackgroundResource(R.drawable.shape_stroke_yellow);
                        //记录选中的品牌
                        selectedBrandId = subCategoryBean.getBrandId();
                        selectedView = textView;
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });

                holder.mFlowLayout.addView(textView);
            }
        } else {
            //折叠状态
            holder.mFlowLayout.setVisibility(View.GONE);
            holder.img_arrow.setBackgroundResource(R.drawable.activity_brand_detils_arrow_down);
            holder.mFlowLayout.removeAllViews();
        }
    }

    @Override
    public int getItemCount() {
        return brandList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }

    /**
     * Only the first id in selectedBrandIds is used; a null or empty list leaves the selection at
     * 0.
     */
    public void setData(List<NewBrands.BrandListBean> brandList, ArrayList<Integer> selectedBrandIds) {
        selectedBrandId=0;
        if (selectedBrandIds!=null&&selectedBrandIds.size()>0){
            selectedBrandId=selectedBrandIds.get(0);
        }
        this.brandList.clear();
        this.brandList.addAll(brandList);
        // Dropped because the old chips belong to rows about to be rebuilt; bindItem sets it again
        // when it draws the selected chip.
        selectedView = null;
        expanded.clear();
        for (int i = 0; i < this.brandList.size(); i++) {
            expanded.add(false);
        }
        // Example: group A holds brand ids [3, 5] and group B holds [42]; with selectedBrandId 42,
        // A stays closed and B opens. The break stops at the first match within a group.
        for (int i = 0; i < expanded.size(); i++) {
            List<NewBrands.ListBean> subCategory = this.brandList.get(i).getList();
            for (int j = 0; j < subCategory.size(); j++) {
                if (selectedBrandId == subCategory.get(j).getBrandId()) {
                    //在这个分组中有选中的品牌，则这个分组展开
                    expanded.set(i, true);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Closes every group and drops the selection, then redraws all rows so no chip stays yellow.
     */
    public void clearSelection() {
        selectedBrandId = 0;
        selectedView = null;
        for (int i = 0; i < expanded.size(); i++) {
            expanded.set(i, false);
        }
        notifyDataSetChanged();
    }

    public int getSelectedBrandId() {
        return selectedBrandId;
    }
}
