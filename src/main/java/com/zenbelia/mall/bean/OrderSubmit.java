package com.zenbelia.mall.bean;

/**
 * Answer to submitting an order: the order to pay and the chosen way of payment.
 */
public class OrderSubmit {

    private String orderId;
    private int payWay;

    public String getOrderId() {
        return orderId;
    }

    public int getPayWay() {
        return payWay;
    }
}
