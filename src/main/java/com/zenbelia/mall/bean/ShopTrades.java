/*
 * Holds the trades to choose from. Each ShopTrade keeps its selection as an int flag that
 * setIsSelected can change, so a screen can mark a trade without rebuilding the list.
 */
package com.zenbelia.mall.bean;

import java.util.List;

/**
 * The trades a shop can be opened in.
 */
public class ShopTrades {

    private List<ShopTrade> list;

    public List<ShopTrade> getList() {
        return list;
    }

    /**
     * isSelected is 1 for the chosen trade, else 0.
     */
    public static class ShopTrade {

        private int id;
        private String name;
        private String imageUrl;
        private int isSelected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getIsSelected() {
            return isSelected;
        }

        /**
         * Nothing here clears the other trades' flags, so keeping a single selection is up to the
         * caller.
         */
        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
        }
    }
}
