package com.zenbelia.mall.bean;

/**
 * Answer to adding goods to the cart: the id of the new order line.
 */
public class AddCart {

    private int orderDetailId;

    public int getOrderDetailId() {
        return orderDetailId;
    }
}
