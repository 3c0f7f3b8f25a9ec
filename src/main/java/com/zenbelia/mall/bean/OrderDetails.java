/*
 * Holds one order's details as read from JSON. info carries the order's state, times, receiver,
 * amounts and flags, and it nests a LogisticsBean for the delivery and a list of DetailBean, one
 * per goods line. No member sets any field, so each value stays at its Java default (null, 0 or
 * false) until a parser such as Gson in JsonCallback fills the fields by name.
 */
package com.zenbelia.mall.bean;

import java.util.List;

/**
 * Details of one order: its state and times, the receiver, the goods and the delivery.
 */
public class OrderDetails {

    /**
     * Null when the answer has no info object, so callers check getInfo() before reading any of
     * its getters.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * completeReceiveTime is the number of seconds left before receipt is confirmed automatically.
     */
    public static class InfoBean {

        private String orderId;
        /**
         * state is the numeric order state and stateName is its text for display; nothing here
         * derives one from the other.
         */
        private int state;
        private String stateName;
        /**
         * The times are kept as the text the server sent and are never parsed, so a missing one is
         * null rather than a zero time.
         */
        private String createTime;
        private String payTime;
        private String deliveryTime;
        private String completeTime;
        private long completeReceiveTime;
        private String payWayName;
        private String receiverName;
        private String receiverPhone;
        private String receiverAddress;
        private String orderRemark;
        /**
         * The amounts are text, not numbers, so arithmetic on them needs parsing first, e.g. new
         * BigDecimal(getPaidAmount()).
         */
        private String paidByProfit;
        private String paidAmount;
        private String subTotal;
        /**
         * With field-name mapping and no renaming annotation, the JSON keys for the boolean fields
         * keep the is prefix: isGiftOrder, isMySaled and isShowProlongButton.
         */
        private boolean isGiftOrder;
        private boolean isMySaled;
        private boolean isShowProlongButton;
        private LogisticsBean logistics;
        /**
         * getDetail returns this list itself, so a change made through it changes the bean.
         */
        private List<DetailBean> detail;

        public String getOrderId() {
            return orderId;
        }

        public int getState() {
            return state;
        }

        public String getStateName() {
            return stateName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public long getCompleteReceiveTime() {
            return completeReceiveTime;
        }

        public String getPayWayName() {
            return payWayName;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public String getOrderRemark() {
            return orderRemark;
        }

        public String getPaidByProfit() {
            return paidByProfit;
        }

        public String getPaidAmount() {
            return paidAmount;
        }

        public String getSubTotal() {
            return subTotal;
        }

        public boolean isGiftOrder() {
            return isGiftOrder;
        }

        public boolean isMySaled() {
            return isMySaled;
        }

        public boolean isShowProlongButton() {
            return isShowProlongButton;
        }

        public LogisticsBean getLogistics() {
            return logistics;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }
    }

    /**
     * One goods line of the order, with its price as text and goodsCount as an int.
     */
    public static class DetailBean {

        private int goodsId;
        private int skuId;
        private String img;
        private String goodsName;
        private String price;
        private int goodsCount;

        public int getGoodsId() {
            return goodsId;
        }

        public int getSkuId() {
            return skuId;
        }

        public String getImg() {
            return img;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getPrice() {
            return price;
        }

        public int getGoodsCount() {
            return goodsCount;
        }
    }

    /**
     * The delivery data; price is text, like the order amounts.
     */
    public static class LogisticsBean {

        private String company;
        private String deliveryNo;
        private String url;
        private String price;

        public String getCompany() {
            return company;
        }

        public String getDeliveryNo() {
            return deliveryNo;
        }

        public String getUrl() {
            return url;
        }

        public String getPrice() {
            return price;
        }
    }
}
