/*
 * Holds the data for a store-management main screen as one plain bean: an int flag, a URL string
 * and five lists of section items, two of whose item types are nested here. Nothing here computes
 * anything; each getter returns exactly what the matching setter last stored. Any field never set
 * keeps its Java default: 0 for ints, false for booleans, null for strings and lists. The nested
 * beans follow the same pattern, so callers must null-check every list and string before use.
 */
package com.zenbelia.mall.bean;

import java.util.ArrayList;

public class StoreManageMain {

    /**
     * Kept as an int, not a boolean, so any number the setter receives is preserved; no code here
     * maps it to true or false.
     */
    private int isEmpty;
    private String countryListWebUrl;

    public String getCountryListWebUrl() {
        return countryListWebUrl;
    }

    public void setCountryListWebUrl(String countryListWebUrl) {
        this.countryListWebUrl = countryListWebUrl;
    }

    public int getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(int isEmpty) {
        this.isEmpty = isEmpty;
    }

    private ArrayList<StoreManageHotSaleBrand> hotSaleBrandList; // 店铺热销品牌

    private ArrayList<BoutiqueBrandListBean> boutiqueBrandList; // 品牌商品专区

    private ArrayList<BoutiqueGoodsListBean> boutiqueGoodsList; // 精品商品专区

    private ArrayList<StoreManageMainHotPushGoods> hotPushGoodsList; // 店主推荐分销排行榜
    private ArrayList<StoreManageMainCountry> countryList;//商城首页原产地

    public ArrayList<StoreManageHotSaleBrand> getHotSaleBrandList() {
        return hotSaleBrandList;
    }

    /**
     * Setters store the caller's list reference, not a copy, so later changes to that list show
     * through the getter and the reverse; this holds for every list setter in this file.
     */
    public void setHotSaleBrandList(ArrayList<StoreManageHotSaleBrand> hotSaleBrandList) {
        this.hotSaleBrandList = hotSaleBrandList;
    }

    public ArrayList<BoutiqueBrandListBean> getBoutiqueBrandList() {
        return boutiqueBrandList;
    }

    public void setBoutiqueBrandList(ArrayList<BoutiqueBrandListBean> boutiqueBrandList) {
        this.boutiqueBrandList = boutiqueBrandList;
    }

    public ArrayList<BoutiqueGoodsListBean> getBoutiqueGoodsList() {
        return boutiqueGoodsList;
    }

    public void setBoutiqueGoodsList(ArrayList<BoutiqueGoodsListBean> boutiqueGoodsList) {
        this.boutiqueGoodsList = boutiqueGoodsList;
    }

    public ArrayList<StoreManageMainHotPushGoods> getHotPushGoodsList() {
        return hotPushGoodsList;
    }

    public void setHotPushGoodsList(ArrayList<StoreManageMainHotPushGoods> hotPushGoodsList) {
        this.hotPushGoodsList = hotPushGoodsList;
    }

    public ArrayList<StoreManageMainCountry> getCountryList() {
        return countryList;
    }

    public void setCountryList(ArrayList<StoreManageMainCountry> countryList) {
        this.countryList = countryList;
    }

    /**
     * Item of the brand section: two image strings, a brand id and the goods under that brand,
     * each held as a GoodsListBeanX.
     */
    public static class BoutiqueBrandListBean {

        private String showImg;
        private String titileImg;
        private int brandId;
        /**
         * Null until setGoodsList is called; an empty list and a missing list are different states
         * here.
         */
        private ArrayList<GoodsListBeanX> goodsList;

        public String getShowImg() {
            return showImg;
        }

        public void setShowImg(String showImg) {
            this.showImg = showImg;
        }

        public String getTitileImg() {
            return titileImg;
        }

        public void setTitileImg(String titileImg) {
            this.titileImg = titileImg;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public ArrayList<GoodsListBeanX> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(ArrayList<GoodsListBeanX> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * One goods entry inside a brand. Here isGroup is a boolean read through isIsGroup,
         * whereas StoreManageMainHotPushGoods holds its isGroup as an int.
         */
        public static class GoodsListBeanX {

            private int goodsId;
            private String imgUrl;
            /**
             * Price is held as text; no parsing or formatting happens in this bean, so any
             * conversion to a number is left to the code that reads it.
             */
            private String price;
            private String groupNormName;
            private String goodsName;
            private boolean isGroup;

            public boolean isIsGroup() {
                return isGroup;
            }

            public void setIsGroup(boolean isGroup) {
                this.isGroup = isGroup;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getGroupNormName() {
                return groupNormName;
            }

            public void setGroupNormName(String groupNormName) {
                this.groupNormName = groupNormName;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }
        }
    }

    /**
     * Item of the goods section: a single goods id with its two image strings and no nested list,
     * unlike BoutiqueBrandListBean.
     */
    public static class BoutiqueGoodsListBean {

        private String showImg;
        private int goodsId;
        private String titileImg;

        public String getShowImg() {
            return showImg;
        }

        public void setShowImg(String showImg) {
            this.showImg = showImg;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getTitileImg() {
            return titileImg;
        }

        public void setTitileImg(String titileImg) {
            this.titileImg = titileImg;
        }
    }
}
