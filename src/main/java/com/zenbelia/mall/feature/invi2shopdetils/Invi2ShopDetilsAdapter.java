/*
 * Shows shop-opening invitation income as a RecyclerView list: one header row of totals, one row
 * per invited shop, and one footer row for load status. updateHeader stores totals from an
 * InvitationMain and redraws only position 0. updateItems replaces the row list and the loading
 * flag, then redraws everything. Positions are laid out with the header at 0, items at 1 to n and
 * the footer at n+1, and onBindViewHolder picks what to show by holder class.
 */
package com.zenbelia.mall.feature.invi2shopdetils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.InvitationInCome;
import com.zenbelia.mall.bean.InvitationMain;

import java.util.ArrayList;

/**
 * 开店收益详情adapter
 */

public class Invi2ShopDetilsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled by copying the elements of the list passed to updateItems, so later adds or removes
     * on the caller's list do not reach the adapter until the next update.
     */
    private ArrayList<InvitationInCome.InviteOpenShopListBean> items = new ArrayList<>();
    private String totalIncome;
    /**
     * Header totals are kept between calls so a rebound header shows the last values from
     * updateHeader. The counts start at 0 and totalIncome starts null.
     */
    private int totalCount, codeCount, giftCount;
    /**
     * When true, the footer shows a progress bar and the loading text. When false, it hides the
     * bar and shows the end-of-list text.
     */
    private boolean loading;
    private Context context;

    public Invi2ShopDetilsAdapter(Context context) {
        this.context = context;
    }

    public void updateHeader(InvitationMain main) {
        this.totalCount = main.getInviteTotalShopManCount();
        this.codeCount = main.getCodeInviteShopManCount();
        this.giftCount = main.getGiftInviteShopManCount();
        this.totalIncome = main.getProfitMarketingAmount();
        // Only the header's data changed, so only position 0 is redrawn.
        notifyItemChanged(0);
    }

    public void updateItems(ArrayList<InvitationInCome.InviteOpenShopListBean> data, boolean loading) {
        items.clear();
        items.addAll(data);
        this.loading = loading;
        // The whole list is redrawn because both the item count and the footer's state can change.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == ItemType.ITEM_TYPE_HEADER.ordinal()) {
            view = LayoutInflater.from(context).inflate(R.layout.invi_open_shop_detils_list_header, parent, false);
            holder = new HeaderViewHolder(view);
        } else if (viewType == ItemType.ITEM_TYPE_NORMAL.ordinal()) {
            view = LayoutInflater.from(context).inflate(R.layout.item_invitation_shoper_income, parent, false);
            holder = new NormalViewHolder(view);
        } else {
            // Any view type other than header or normal, which in practice is the footer, gets the
            // footer layout.
            view = LayoutInflater.from(context).inflate(R.layout.footer_layout, parent, false);
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).mTotalCount.setText(String.valueOf(totalCount));
            ((HeaderViewHolder) holder).mCodeCount.setText(String.valueOf(codeCount));
            ((HeaderViewHolder) holder).mGiftCount.setText(String.valueOf(giftCount));
            ((HeaderViewHolder) holder).mTotalIncome.setText(totalIncome);
        } else if (holder instanceof NormalViewHolder) {
            // Position 0 is the header, so row position p reads items index p - 1. With three
            // items, positions 1 to 3 read indexes 0 to 2.
            InvitationInCome.InviteOpenShopListBean bean = items.get(position - 1);
            ((NormalViewHolder) holder).tv_shop_name.setText(bean.getShopName());
            ((NormalViewHolder) holder).tv_shoper_name.setText(bean.getShopUserName());
            ((NormalViewHolder) holder).tv_shoper_income.setText("￥" + bean.getTotalAmount());
        } else if (holder instanceof FooterViewHolder) {
            // With no items the footer is hidden entirely, so an empty list shows just the header.
            if (items.size() == 0) {
                ((FooterViewHolder) holder).mFooterLayout.setVisibility(View.GONE);
            } else {
                ((FooterViewHolder) holder).mFooterLayout.setVisibility(View.VISIBLE);
                // The loading flag is read at bind time, so a change only shows after updateItems
                // triggers a rebind.
                if (loading) {
                    ((FooterViewHolder) holder).mFooterProgressBar.setVisibility(View.VISIBLE);
                    ((FooterViewHolder) holder).mFooterText.setText("加载中...");
                } else {
                    ((FooterViewHolder) holder).mFooterProgressBar.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).mFooterText.setText("你看到我底线了");
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ItemType.ITEM_TYPE_HEADER.ordinal();
        } else if (position == items.size() + 1) {
            return ItemType.ITEM_TYPE_FOOTER.ordinal();
        }
        return ItemType.ITEM_TYPE_NORMAL.ordinal();
    }

    @Override
    public int getItemCount() {
        // Two extra rows, the header and the footer, are counted even when items is empty.
        return items.size() + 2;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.total_num)
        TextView mTotalCount;
        @BindView(R.id.code_open)
        TextView mCodeCount;
        @BindView(R.id.gift_open)
        TextView mGiftCount;
        @BindView(R.id.totalIncome)
        TextView mTotalIncome;

        HeaderViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields from this view through the matching
            // _ViewBinding class, so the ids above must exist in the header layout.
            ButterKnife.bind(this, view);
        }
    }

    class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shoper_name)
        TextView tv_shoper_name;
        @BindView(R.id.tv_shop_name)
        TextView tv_shop_name;
        @BindView(R.id.tv_shoper_income)
        TextView tv_shoper_income;

        NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.footer_progressbar)
        ProgressBar mFooterProgressBar;
        @BindView(R.id.footer_text)
        TextView mFooterText;
        @BindView(R.id.footer_layout)
        LinearLayout mFooterLayout;

        FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The ordinals of these constants serve as the view type ids in both getItemViewType and
     * onCreateViewHolder.
     */
    private enum ItemType {
        ITEM_TYPE_HEADER, ITEM_TYPE_NORMAL, ITEM_TYPE_FOOTER
    }
}
