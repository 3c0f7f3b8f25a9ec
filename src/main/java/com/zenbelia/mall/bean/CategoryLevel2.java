/*
 * Middle level of the category tree. It is an expandable item that reports item type 1 and keeps
 * CategoryLevel3 entries in its public subCategory list.
 */
package com.zenbelia.mall.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CategoryLevel2 extends AbstractExpandableItem<CategoryLevel3> implements MultiItemEntity {
    public int id;

    public String name;

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public List<CategoryLevel3> subCategory;
}
