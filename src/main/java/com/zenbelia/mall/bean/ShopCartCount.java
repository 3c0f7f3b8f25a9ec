package com.zenbelia.mall.bean;

/**
 * Number of goods in the cart.
 */
public class ShopCartCount {

    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }
}
