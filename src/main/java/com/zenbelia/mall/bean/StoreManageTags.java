package com.zenbelia.mall.bean;

import java.util.List;

/**
 * The shop navigation tags; an empty list means the shop has no goods on sale.
 */
public class StoreManageTags {

    private List<Object> navList;

    public List<Object> getNavList() {
        return navList;
    }
}
