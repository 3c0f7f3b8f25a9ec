/*
 * Shows a gift order's payment methods as a RecyclerView list with single selection.
 * setPayTypeList copies the given beans into the adapter's own list, and bindPayWay draws each row
 * from the bean's isSelect flag and tag. A row click moves the selection flag to that row and
 * redraws the list. getSelectedId reports the id recorded during binding.
 */
package com.zenbelia.mall.feature.register;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.GiftCheckData;
import com.zenbelia.mall.core.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GiftPayWayAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * Owned list whose contents are replaced by setPayTypeList; the caller's list is not kept, but
     * the bean objects are shared, so selection changes show on them too.
     */
    private List<GiftCheckData.PayTypeListBean> payTypeList = new ArrayList<>();
    /**
     * Written only while binding a row whose bean is selected, so it holds the id from the latest
     * such bind and stays 0 until one happens.
     */
    private int selectedId;
    public GiftPayWayAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPayWayHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPayWay((GiftPayWayAdapter.ViewHolder) holder, position);
    }

    public GiftPayWayAdapter.ViewHolder createPayWayHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_settlement_pay_way, null);
        return new GiftPayWayAdapter.ViewHolder(view);
    }

    public void bindPayWay(GiftPayWayAdapter.ViewHolder holder, final int position) {
        final GiftCheckData.PayTypeListBean payTypeListBean = payTypeList.get(position);
        ImageLoader.loadImage(context, payTypeListBean.getIconImgUrl(), holder.id_icon);
        holder.tv_name.setText(String.valueOf(payTypeListBean.getName()));
        // The check image follows the bean's flag, and binding a selected row also records its id
        // in selectedId.
        if (payTypeListBean.isIsSelect()) {
            selectedId = payTypeListBean.getId();
            holder.img_check.setBackgroundResource(R.drawable.activity_address_defult_true);
        } else {
            holder.img_check.setBackgroundResource(R.drawable.activity_address_defult_false);
        }
        // An empty or null tag hides the recommend label; GONE also frees the space it took.
        if (!TextUtils.isEmpty(payTypeListBean.getTag())) {
            holder.tv_recommend.setVisibility(View.VISIBLE);
            holder.tv_recommend.setText(String.valueOf(payTypeListBean.getTag()));
        } else {
            holder.tv_recommend.setVisibility(View.GONE);
        }
        holder.ll_payway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Clicking the row that is already selected does nothing. Otherwise only the bean
                // at the position captured at bind time is set, and every other bean is cleared,
                // so exactly one stays selected. Redrawing then rebinds rows, which updates
                // selectedId.
                if (!payTypeList.get(position).isIsSelect()) {
                    for (int i = 0; i < payTypeList.size(); i++) {
                        if (position == i) {
                            payTypeList.get(i).setIsSelect(true);
                        } else {
                            payTypeList.get(i).setIsSelect(false);
                        }
                        notifyDataSetChanged();
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return payTypeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same position.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_payway)
        LinearLayout ll_payway;
        @BindView(R.id.id_icon)
        ImageView id_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_recommend)
        TextView tv_recommend;
        @BindView(R.id.img_check)
        ImageView img_check;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);// 使用了butterknife 必须要加，否则控件不会被识别
        }
    }

    public int getSelectedId() {
        return selectedId;
    }

    /**
     * Replaces the contents instead of the list reference, then redraws; an empty list gives zero
     * rows.
     */
    public void setPayTypeList(List<GiftCheckData.PayTypeListBean> payTypeList) {
        this.payTypeList.clear();
        this.payTypeList.addAll(payTypeList);
        notifyDataSetChanged();
    }
}
