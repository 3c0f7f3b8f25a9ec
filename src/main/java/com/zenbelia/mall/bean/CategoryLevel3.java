/*
 * Leaf of the category tree. It holds an id, a name and secendCatalogId, and reports item type 1.
 */
package com.zenbelia.mall.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CategoryLevel3 implements MultiItemEntity {
    public int id;

    public String name;

    public int secendCatalogId;

    @Override
    public int getItemType() {
        return 1;
    }
}
