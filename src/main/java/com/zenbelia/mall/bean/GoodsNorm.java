/*
 * Holds the specification data of one goods item: summary fields (ids, name, image, price, stock),
 * the norms with their values, the SKU list, and the group SKUs. A norm's id equals the pId of
 * each of its values, and each SkuList entry pairs up to three value strings with one skuId and
 * goodsId. Every field is read through getters only.
 */
package com.zenbelia.mall.bean;

import java.util.List;

/**
 * Specifications of one goods item for the buy drawer: up to three norms with their values,
 * the SKU combinations, and the group (set) SKUs when isGroup is set.
 */
public class GoodsNorm {

    private int goodsId;
    private int skuId;
    /**
     * The flag is an int, not a boolean. The class comment ties a set value to the group SKUs in
     * skuGroupModule.
     */
    private int isGroup;
    private int stock;
    private String goodsName;
    private String imgUrl;
    /**
     * Price and stock description are strings, so any arithmetic on the price needs parsing first.
     */
    private String costPrice;
    private String stockDesc;
    private List<SkuGroupModule> skuGroupModule;
    private List<Norms> norms;
    private List<SkuList> skuList;

    public int getGoodsId() {
        return goodsId;
    }

    public int getSkuId() {
        return skuId;
    }

    public int getIsGroup() {
        return isGroup;
    }

    public int getStock() {
        return stock;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public String getStockDesc() {
        return stockDesc;
    }

    public List<SkuGroupModule> getSkuGroupModule() {
        return skuGroupModule;
    }

    public List<Norms> getNorms() {
        return norms;
    }

    public List<SkuList> getSkuList() {
        return skuList;
    }

    /**
     * One norm (for example colour); its id is the pId of its values.
     */
    public static class Norms {

        private int id;
        private String headName;
        private List<ValueList> valueList;

        public int getId() {
            return id;
        }

        public String getHeadName() {
            return headName;
        }

        public List<ValueList> getValueList() {
            return valueList;
        }

        /**
         * state: 1 selected, 2 sold out.
         */
        public static class ValueList {

            private String key;
            private int state;
            private int pId;

            public String getKey() {
                return key;
            }

            public int getState() {
                return state;
            }

            /**
             * The getter name getpId keeps the lower-case p of the field name pId.
             */
            public int getpId() {
                return pId;
            }
        }
    }

    /**
     * state: 1 selected, 2 sold out.
     */
    public static class SkuGroupModule {

        private String key;
        private int state;
        /**
         * skuId and goodsId say which SKU of which goods this group entry stands for.
         */
        private int skuId;
        private int goodsId;

        public String getKey() {
            return key;
        }

        public int getState() {
            return state;
        }

        public int getSkuId() {
            return skuId;
        }

        public int getGoodsId() {
            return goodsId;
        }
    }

    /**
     * One SKU and the norm values that pick it.
     */
    public static class SkuList {

        /**
         * With three value slots, a SKU here is picked by the values of at most three norms.
         */
        private String firstValue;
        private String secondValue;
        private String thirdValue;
        private int skuId;
        private int goodsId;

        public String getFirstValue() {
            return firstValue;
        }

        public String getSecondValue() {
            return secondValue;
        }

        public String getThirdValue() {
            return thirdValue;
        }

        public int getSkuId() {
            return skuId;
        }

        public int getGoodsId() {
            return goodsId;
        }
    }
}
