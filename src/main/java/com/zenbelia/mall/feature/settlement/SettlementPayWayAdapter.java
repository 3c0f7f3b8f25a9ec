/*
 * RecyclerView adapter listing payment types, with a check image marking the selected one.
 * setPayTypes copies the list in. Tapping an unselected row sets its select flag, clears every
 * other flag and redraws. Rebinding that row then records its id in selectedId, which
 * getSelectedId returns. The selection therefore lives in the PayType objects, and selectedId only
 * follows it through binding.
 */
package com.zenbelia.mall.feature.settlement;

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

import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.PayType;
import com.zenbelia.mall.core.image.ImageLoader;

import java.util.ArrayList;

public class SettlementPayWayAdapter
        extends RecyclerView.Adapter {

    /**
     * Used for inflating rows and loading icons.
     */
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public SettlementPayWayAdapter(Context context) {
        this.context = context;
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_settlement_pay_way, null);
        return new ViewHolder(view);
    }

    /**
     * position is final so the click listener below can capture it.
     */
    public void bindItem(ViewHolder holder, final int position) {
        final PayType payType = payTypes.get(position);
        ImageLoader.loadImage(context, payType.getIconImgUrl(), holder.id_icon);
        holder.tv_name.setText(String.valueOf(payType.getName()));
        // selectedId is written only here, while a selected row is being bound. If no PayType is
        // selected, it keeps its last value, which is 0 before any selected row is bound.
        if (payType.isSelect()) {
            selectedId = payType.getId();
            holder.img_check.setBackgroundResource(R.drawable.activity_address_defult_true);
        }
        else {
            holder.img_check.setBackgroundResource(R.drawable.activity_address_defult_false);
        }
        if (!TextUtils.isEmpty(payType.getTag())) {
            holder.tv_recommend.setVisibility(View.VISIBLE);
            holder.tv_recommend.setText(String.valueOf(payType.getTag()));
        }
        else {
            holder.tv_recommend.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so it always holds the position of the latest
        // binding.
        holder.ll_payway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected changes nothing and triggers no redraw.
                if (!payTypes.get(position).isSelect()) {
                    // For three types with position 1 tapped, the flags become false, true, false.
                    for (int i = 0; i < payTypes.size(); i++) {
                        if (position == i) {
                            payTypes.get(i).setSelect(true);

                        }
                        else {
                            payTypes.get(i).setSelect(false);
                        }
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return payTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position is used as the view type, so each row keeps its own holder pool and holders
        // are never reused for other positions.
        return position;
    }

    private ArrayList<PayType> payTypes = new ArrayList<>();

    /**
     * Clears, copies and redraws; a null argument throws at addAll.
     */
    public void setPayTypes(ArrayList<PayType> newPayTypes) {
        payTypes.clear();
        payTypes.addAll(newPayTypes);
        notifyDataSetChanged();
    }

    /**
     * Defaults to 0 until a selected row has been bound.
     */
    private int selectedId;

    /**
     * Reflects the last selected row bound, not the flags directly, so it is current only after a
     * redraw has run.
     */
    public int getSelectedId() {
        return selectedId;
    }

    class ViewHolder
            extends RecyclerView.ViewHolder {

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
            ButterKnife.bind(this, view);
        }
    }
}
