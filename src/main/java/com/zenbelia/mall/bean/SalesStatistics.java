/*
 * Holds the shop's sales answer: a total, as text, for the recent days, one NearlyDaysBean per day
 * with its amount, and a page of DetailListBean records. The getters only read these back; nothing
 * here computes the total from the days.
 */
package com.zenbelia.mall.bean;

import java.util.ArrayList;

/**
 * Sales of the shop: the totals of the last days and one page of sale records.
 */
public class SalesStatistics {

    private String nearlyDaysTotalAmount;
    /**
     * Typed as ArrayList, so callers get the concrete list itself; it is null when the key is
     * absent.
     */
    private ArrayList<NearlyDaysBean> nearlyDays;
    private ArrayList<DetailListBean> detailList;

    public String getNearlyDaysTotalAmount() {
        return nearlyDaysTotalAmount;
    }

    public ArrayList<NearlyDaysBean> getNearlyDays() {
        return nearlyDays;
    }

    public ArrayList<DetailListBean> getDetailList() {
        return detailList;
    }

    public static class DetailListBean {

        /**
         * type is a bare int whose meanings this class does not define.
         */
        private int type;
        private String time;
        private String amount;
        private String totalSaleAmount;
        private String status;

        public int getType() {
            return type;
        }

        public String getTime() {
            return time;
        }

        public String getAmount() {
            return amount;
        }

        public String getTotalSaleAmount() {
            return totalSaleAmount;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * amount is a decimal number as text.
     */
    public static class NearlyDaysBean {

        private String time;
        private String amount;

        public String getTime() {
            return time;
        }

        public String getAmount() {
            return amount;
        }
    }
}
