package com.zenbelia.mall.feature.store.type;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenbelia.mall.bean.ShopTrades;

/**
 * Single-choice click handler. The trade id is saved on every click, but the highlight and the
 * name change only when a different row is tapped.
 */
class ShopTypeActivity$1 implements BaseQuickAdapter.OnItemClickListener {
    final ShopTypeActivity activity;

    ShopTypeActivity$1(ShopTypeActivity shopTypeActivity) {
        this.activity = shopTypeActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.activity.selectedTradeId = ((ShopTrades.ShopTrade) this.activity.shopTrades.get(position)).getId();
        if (this.activity.selectedPosition != position) {
            ((ShopTrades.ShopTrade) this.activity.shopTrades.get(this.activity.selectedPosition)).setIsSelected(0);
            this.activity.adapter.notifyItemChanged(this.activity.selectedPosition);
            this.activity.selectedPosition = position;
            ((ShopTrades.ShopTrade) this.activity.shopTrades.get(this.activity.selectedPosition)).setIsSelected(1);
            this.activity.adapter.notifyItemChanged(this.activity.selectedPosition);
            this.activity.selectedTradeName = ((ShopTrades.ShopTrade) this.activity.shopTrades.get(this.activity.selectedPosition)).getName();
        }
    }
}
