/*
 * Lists top-level categories as collapsible rows and lets the user pick one subcategory id across
 * all of them. setData loads the categories, takes the first passed id as the current choice and
 * opens each category whose subcategories include it. bindItem draws a row either closed or open,
 * and an open row holds one chip per subcategory with the chosen one in yellow. Tapping a title
 * toggles that row, while tapping a chip moves the yellow style to it and stores its id for
 * getSelectedCatalogId. clearSelection undoes both the choice and the open rows.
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
import com.zenbelia.mall.bean.Cataloges;
import com.zenbelia.mall.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ClassFilterAdapter extends RecyclerView.Adapter {
    /**
     * 0 means nothing is chosen: setData falls back to it and clearSelection resets to it.
     */
    private int selectedCatalogId;//分类id
    private Context context;
    /**
     * Open flags indexed like catalogList; setData keeps both lists the same length, which
     * bindItem's expanded.get(position) depends on.
     */
    private ArrayList<Boolean> expanded = new ArrayList<>();
    /**
     * Reference to the single chip styled as chosen, so the next chip click can grey it out.
     */
    private TextView selectedView;
    private List<Cataloges.CatalogListBean> catalogList = new ArrayList<>();

    public ClassFilterAdapter(Context context) {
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
        View view = View.inflate(context, R.layout.item_class_filter, null);
        return new ViewHolder(view);
    }

    public void bindItem(final ViewHolder holder, final int position) {
        final Cataloges.CatalogListBean catalogListBean = catalogList.get(position);
        holder.tv_class_title.setText(catalogListBean.getName());
        holder.tv_class_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Toggles this row's flag using the position captured at bind time, then redraws
                // just this row through notifyItemChanged.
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
            // Without this, a holder bound again to the same row would add a second set of chips.
            holder.mFlowLayout.removeAllViews();
            holder.img_arrow.setBackgroundResource(R.drawable.activity_brand_detils_arrow_up);//箭头朝上
            List<Cataloges.SubCategoryBean> subCategory = catalogListBean.getSubCategory();
            for (int i = 0; i < subCategory.size(); i++) {
                final Cataloges.SubCategoryBean subCategoryBean = subCategory.get(i);
                TextView textView = (TextView) View.inflate(context, R.layout.item_class_filter_btn, null);
                textView.setText(subCategoryBean.getName());
                // Example: selectedCatalogId 17 paints only the subcategory with id 17 yellow and
                // records that chip as selectedView.
                if (selectedCatalogId == subCategoryBean.getId()) {
                    //是选中的分类
                    textView.setTextColor(context.getResources().getColor(R.color.zenbeliaMainYellow));
                    textView.setBackgroundResource(R.drawable.shape_stroke_yellow);
                    selectedView = textView;
                } else {
                    //不是选中的分类
                    textView.setTextColor(context.getResources().getColor(R.color.textTip999999));
                    textView.setBackgroundResource(R.drawable.shape_stroke_999999);
                }
                // Styling changes in place on the two chips without a notify call, so the open
                // rows stay as they are.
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
                        //记录选中的分类
                        selectedCatalogId = subCategoryBean.getId();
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
        return catalogList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row a distinct view type, so RecyclerView never
        // shares a holder between rows.
        return position;
    }

    public void setData(List<Cataloges.CatalogListBean> catalogList, ArrayList<Integer> catalogIds) {
        this.selectedCatalogId = 0;
        // Only catalogIds.get(0) counts; a null or empty list means no choice.
        if (catalogIds!=null&&catalogIds.size()>0){
            selectedCatalogId=catalogIds.get(0);
        }
        this.catalogList.clear();
        this.catalogList.addAll(catalogList);
        // The old chip is discarded on rebind, and bindItem sets this again for the chosen chip it
        // draws.
        selectedView = null;
        expanded.clear();
        for (int i = 0; i < this.catalogList.size(); i++) {
            expanded.add(false);
        }
        // Example: category X holds subcategory ids [4, 9] and category Y holds [17]; choosing 17
        // leaves X closed and opens Y.
        for (int i = 0; i < expanded.size(); i++) {
            List<Cataloges.SubCategoryBean> subCategory = this.catalogList.get(i).getSubCategory();
            for (int j = 0; j < subCategory.size(); j++) {
                if (selectedCatalogId == subCategory.get(j).getId()) {
                    //在这个tab中有选中的二级类目，则这个tab展开
                    expanded.set(i, true);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedCatalogId = 0;
        selectedView = null;
        for (int i = 0; i < expanded.size(); i++) {
            expanded.set(i, false);
        }
        // A full redraw so every row folds and no chip keeps the chosen style.
        notifyDataSetChanged();
    }

    public int getSelectedCatalogId() {
        return selectedCatalogId;
    }
}
