package com.zenbelia.mall.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Leaf of the expandable category tree (item type 2), built from a CategoryLevel3. It keeps the id
 * of its level-2 parent, because only leaves of one level-2 category may be selected together.
 */
public class Level3Item implements MultiItemEntity {

    public String categary3Name;
    public int categary3Id;
    public int categary2Id;
    public boolean isSelected;

    public Level3Item(String categary3Name, int categary3Id, int categary2Id, boolean isSelected) {
        this.categary3Name = categary3Name;
        this.categary3Id = categary3Id;
        this.categary2Id = categary2Id;
        this.isSelected = isSelected;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
