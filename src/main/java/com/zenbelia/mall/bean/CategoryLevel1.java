/*
 * Top level of a three-level category tree for the imported expandable multi-item adapter. It
 * reports item type 0 and keeps its CategoryLevel2 children in the public subCategory list, next
 * to the child list it inherits.
 */
package com.zenbelia.mall.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CategoryLevel1 extends AbstractExpandableItem<CategoryLevel2> implements MultiItemEntity {
    public int id;
    public String name;
    public List<CategoryLevel2> subCategory;
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

}
