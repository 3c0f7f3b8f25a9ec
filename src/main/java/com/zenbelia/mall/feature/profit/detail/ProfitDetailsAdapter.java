/*
 * Shows income detail rows in two layouts, a month header and a normal entry. The layout for each
 * item is chosen by its item type. convert passes every row to convertDetails, which fills the
 * views for that layout. Normal rows split their time into day and time parts and load a circular
 * shop logo through ImageLoader using the stored context.
 */
package com.zenbelia.mall.feature.profit.detail;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.ProfitDetails;
import com.zenbelia.mall.core.image.ImageLoader;

import java.util.List;

public class ProfitDetailsAdapter extends BaseMultiItemQuickAdapter<ProfitDetails, BaseViewHolder> {

    /**
     * Used only as the context for the logo image load.
     */
    private Context context;
    public ProfitDetailsAdapter(Context context, List<ProfitDetails> details) {
        super(details);
        // Item type 1 uses the month header layout and 0 the normal row layout; a type without a
        // registered layout has no case in convertDetails.
        addItemType(1, R.layout.item_profit_details_month);
        addItemType(0, R.layout.item_profit_details_normal);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProfitDetails profitDetails) {
        convertDetails(holder, profitDetails);
    }

    protected void convertDetails(BaseViewHolder holder, ProfitDetails details) {
        switch (holder.getItemViewType()) {
            case 0:
                String time = details.getTime();
                if (!TextUtils.isEmpty(time)) {
                    // Expects the day and the time separated by a space, with the first part shown
                    // as the day and the second as the time.
                    String[] times = time.split(" ");
                    holder.setText(R.id.tv_profit_details_normal_day, times[0]);
                    holder.setText(R.id.tv_profit_details_normal_time, times[1]);
                }
                holder.setText(R.id.tv_profit_details_normal_amount, details.getProfitAmount());
                holder.setText(R.id.tv_profit_details_normal_desc, details.getDescription());
                holder.setText(R.id.tv_profit_details_normal_status, details.getStatus());
                ImageLoader.loadCircleImage(context, details.getShopLogoUrl(), holder.getView(R.id.iv_profit_details_normal_img));
                break;
            case 1:
                holder.setText(R.id.tv_profit_details_month, details.getMonthHeadTitle());
                // The header text is the description followed directly by the amount, with no
                // separator between them.
                holder.setText(R.id.tv_profit_details_month_desc, details.getMonthTotalProfitDesc() + details.getMonthTotalProfitAmount());
                break;
            default:
        }
    }
}
