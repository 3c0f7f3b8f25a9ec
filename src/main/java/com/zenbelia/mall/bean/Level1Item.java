package com.zenbelia.mall.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * First level of the expandable category tree (item type 0), built from a CategoryLevel1.
 */
public class Level1Item extends AbstractExpandableItem<Level2Item> implements MultiItemEntity {

    public String categary1Name;
    public int categary1Id;

    public Level1Item(String categary1Name, int categary1Id) {
        this.categary1Name = categary1Name;
        this.categary1Id = categary1Id;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
