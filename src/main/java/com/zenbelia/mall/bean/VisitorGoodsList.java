/*
 * Holds the goods a visitor viewed as GoodsListBean rows, each with an id, a name, an image link
 * and a sale count; VisitorList.GoodsInfoBean reuses this row type.
 */
package com.zenbelia.mall.bean;

import java.util.ArrayList;

/**
 * Goods a visitor looked at, with their sales of the last seven days.
 */
public class VisitorGoodsList {

    private ArrayList<GoodsListBean> goodsList;

    public ArrayList<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public static class GoodsListBean {

        private int goodsId;
        private String goodsName;
        private String imgUrl;
        /**
         * An int count, 0 when the key is absent.
         */
        private int saleCount;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getSaleCount() {
            return saleCount;
        }
    }
}
