package com.zenbelia.mall.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Second level of the expandable category tree (item type 1), built from a CategoryLevel2.
 */
public class Level2Item extends AbstractExpandableItem<Level3Item> implements MultiItemEntity {

    public String categary2Name;
    public int categary2Id;

    public Level2Item(String categary2Name, int categary2Id) {
        this.categary2Name = categary2Name;
        this.categary2Id = categary2Id;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
