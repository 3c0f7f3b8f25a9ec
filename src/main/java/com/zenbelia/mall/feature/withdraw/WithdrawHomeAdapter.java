/*
 * Renders the withdrawal list as one header, the records in items, and one footer, so every record
 * sits one position after its index. The activity pushes the summary through setCash, which
 * refreshes only the header, and pushes pages through setItems, which appends or replaces records
 * and sets the footer's loading state. The header's two rows open either the withdrawal screen or
 * an account-binding screen, depending on flags in the stored summary.
 */
package com.zenbelia.mall.feature.withdraw;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.bean.WithdrawCash;
import com.zenbelia.mall.bean.WithdrawCashList;
import com.zenbelia.mall.feature.store.alipay.BindAliPayActivity;
import com.zenbelia.mall.feature.store.bank.BindBankActivity;
import com.zenbelia.mall.feature.tixian.TiXianActivity;

import java.util.ArrayList;

public class WithdrawHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<WithdrawCashList.WithdrawCashBean> items = new ArrayList<>();
    /**
     * Mirrors the hasMore passed to setItems: true shows a spinner in the footer, false shows the
     * end message.
     */
    private boolean loading;
    private WithdrawHomeActivity activity;
    /**
     * Latest summary; it stays null until setCash gets a non-null value, and until then the header
     * binds nothing.
     */
    private WithdrawCash cash;

    public WithdrawHomeAdapter(WithdrawHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * The ordinals serve as RecyclerView view types: 0 for the header, 1 for a record, 2 for the
     * footer.
     */
    private enum ItemType {
        ITEM_TYPE_HEADER,
        ITEM_TYPE_NORMAL,
        ITEM_TYPE_FOOTER;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any type other than header or footer inflates a record row.
        if (viewType == ItemType.ITEM_TYPE_HEADER.ordinal()) {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.withdraw_header, parent, false);
            holder = new HeaderViewHolder(inflate);
        } else if (viewType == ItemType.ITEM_TYPE_FOOTER.ordinal()) {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.footer_layout, parent, false);
            holder = new FooterViewHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.item_withdraw_home, parent, false);
            holder = new ViewHolder(inflate);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Subtracting one skips the header; for example, position 1 shows items.get(0).
            WithdrawCashList.WithdrawCashBean itemBean = items.get(position - 1);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_way.setText(itemBean.getAccountType());
            viewHolder.tv_time.setText(itemBean.getWithdrawTime());
            viewHolder.tv_money.setText(itemBean.getAmount());
            viewHolder.tv_state.setText(itemBean.getState());
        } else if (holder instanceof FooterViewHolder) {

            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            if (loading) {
                footerViewHolder.mFooterProgressBar.setVisibility(View.VISIBLE);
                footerViewHolder.mFooterText.setText("加载中...");
            } else {
                footerViewHolder.mFooterProgressBar.setVisibility(View.GONE);
                footerViewHolder.mFooterText.setText("没有更多数据了");
                // With fewer than 10 records (less than one page) the end message is hidden but
                // still takes its space, since INVISIBLE keeps the layout.
                if (items.size() < 10) {
                    footerViewHolder.footer_layout.setVisibility(View.INVISIBLE);
                } else {
                    footerViewHolder.footer_layout.setVisibility(View.VISIBLE);
                }

            }
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // Listeners are attached only once a summary exists, so taps before the first setCash
            // do nothing.
            if (cash != null) {
                //设置 累积提现
                headerViewHolder.tv_all_withdraw.setText(String.valueOf(cash.getHadWithdrawCash()));
                //设置银行卡提现的点击事件
                headerViewHolder.rl_bank.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openBankWithdraw(activity);
                    }
                });
                headerViewHolder.rl_alipay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openAlipayWithdraw(activity);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The header and footer are always present, so an empty list still has 2 positions.
        return items.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 records: position 0 is the header, 1 to 3 are records, and 4 is the footer.
        return position == 0 ? ItemType.ITEM_TYPE_HEADER.ordinal() :
                position == items.size() + 1 ? ItemType.ITEM_TYPE_FOOTER.ordinal() : ItemType.ITEM_TYPE_NORMAL.ordinal();
    }

    public void setCash(WithdrawCash cash) {
        if (cash != null) {
            this.cash = cash;
            // Only the header depends on cash, so only position 0 is rebound; a null argument
            // keeps the previous summary.
            notifyItemChanged(0);
        }
    }

    /**
     * 打开银行卡提现页,判断是否设置银行卡信息
     */
    private void openBankWithdraw(Context context) {
        if (cash != null) {
            // With a bank account set, this opens the withdrawal screen with type 1; otherwise it
            // opens bank binding. Both carry a SourceData that marks the bank entry.
            if (cash.isIsSetBank()) {
                Intent intent = new Intent(context, TiXianActivity.class);
                intent.putExtra("WITHDRAW_TYPE",1);
                intent.putExtra("sourceData", new SourceData("tiXian", 1, "tiXian_YinHangKa"));
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, BindBankActivity.class);
                intent.putExtra("sourceData", new SourceData("tiXian", 1, "tiXian_YinHangKa"));
                context.startActivity(intent);
            }

        }
    }
    /**
     * 打开支付宝提现页,判断是否设置支付宝信息
     */
    private void openAlipayWithdraw(Context context) {
        // cash is read without its own check here; the header attaches this listener only once
        // cash is non-null.
        if (context != null) {
            // Type 0 selects Alipay on the withdrawal screen, matching type 1 for the bank;
            // without an Alipay account it opens Alipay binding instead.
            if (cash.isIsSetAlipay()) {
                Intent intent = new Intent(context, TiXianActivity.class);
                intent.putExtra("WITHDRAW_TYPE",0);
                intent.putExtra("sourceData", new SourceData("tiXian", 1, "tiXian_ZhiFuBao"));
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, BindAliPayActivity.class);
                intent.putExtra("sourceData", new SourceData("tiXian", 1, "tiXian_ZhiFuBao"));
                context.startActivity(intent);
            }

        }
    }

    public void setItems(ArrayList<WithdrawCashList.WithdrawCashBean> list, boolean firstPage, boolean hasMore) {
        this.loading = hasMore;
        // firstPage drops earlier rows, so a reload replaces the list rather than adding to it.
        if (firstPage)
            items.clear();
        items.addAll(list);
        // A full refresh, because the header, the rows and the footer state may all change.
        notifyDataSetChanged();
    }


    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.footer_layout)
        LinearLayout footer_layout;
        @BindView(R.id.footer_progressbar)
        ProgressBar mFooterProgressBar;

        @BindView(R.id.footer_text)
        TextView mFooterText;

        FooterViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the annotated fields through the matching ViewBinding class;
            // the same call appears in each holder below.
            ButterKnife.bind(this, view);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_bank)
        RelativeLayout rl_bank;
        @BindView(R.id.rl_alipay)
        RelativeLayout rl_alipay;
        @BindView(R.id.tv_all_withdraw)
        TextView tv_all_withdraw;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_way)
        TextView tv_way;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_state)
        TextView tv_state;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
