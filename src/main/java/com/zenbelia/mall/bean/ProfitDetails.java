/*
 * Holds one row of the profit list for a multi-item adapter of the BaseRecyclerViewAdapterHelper
 * library, which reads getItemType to pick the row layout. A header row uses the month fields and
 * a record row uses the others; nothing here checks which set is filled.
 */
package com.zenbelia.mall.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the profit details: a month header (itemType 1) or a profit record (itemType 0).
 */
public class ProfitDetails implements MultiItemEntity {

    /**
     * Returned as is, so any value other than 0 or 1 reaches the adapter unchanged.
     */
    private int itemType;
    private String time;
    private String profitAmount;
    private String description;
    private String status;
    private String shopLogoUrl;
    private String monthHeadTitle;
    private String monthTotalProfitAmount;
    private String monthTotalProfitDesc;

    public String getTime() {
        return time;
    }

    public String getProfitAmount() {
        return profitAmount;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public String getShopLogoUrl() {
        return shopLogoUrl;
    }

    public String getMonthHeadTitle() {
        return monthHeadTitle;
    }

    public String getMonthTotalProfitAmount() {
        return monthTotalProfitAmount;
    }

    public String getMonthTotalProfitDesc() {
        return monthTotalProfitDesc;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
