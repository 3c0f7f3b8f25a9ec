package com.zenbelia.mall.bean;

/**
 * Answer of the order actions that name the order they acted on.
 */
public class OrderId {

    private String orderId;
}
