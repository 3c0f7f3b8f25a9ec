package com.zenbelia.mall.bean;

import java.util.List;

/**
 * One page of orders, grouped by the root order they were placed in.
 */
public class OrderList {

    private List<RootOrder> list;

    public List<RootOrder> getList() {
        return list;
    }
}
