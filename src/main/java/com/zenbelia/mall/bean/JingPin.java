/*
 * Plain data holders: JingPin carries a list of Boutique objects, and its static nested
 * BoutiqueList groups one goods object with goods details, a template number, brand details, and
 * share details for the goods and for the brand. Nothing here parses, checks or converts values.
 * Each setter stores the given reference and each getter hands that same reference back, so lists
 * and nested objects stay shared with whoever set them. Unlike the Parcelable beans in this
 * package, none of these types can be written to a Parcel.
 */
package com.zenbelia.mall.bean;

import java.util.ArrayList;

public class JingPin {

    /**
     * Starts as null because there is no initializer and nothing here creates an empty list, so
     * iterating the result of getBoutiqueList needs a null check if setBoutiqueList may not have
     * been called.
     */
    private ArrayList<Boutique> boutiqueList;

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this object's contents.
     */
    public ArrayList<Boutique> getBoutiqueList() {
        return boutiqueList;
    }

    /**
     * Keeps the caller's list by reference: later changes the caller makes to that list show up
     * here, and passing null clears the field.
     */
    public void setBoutiqueList(ArrayList<Boutique> boutiqueList) {
        this.boutiqueList = boutiqueList;
    }


    /**
     * Being static, it can be created without a JingPin instance. Its six parts are independent:
     * any of the five object fields may be null while others are set, and templateType stays 0
     * until it is set.
     */
    public static class BoutiqueList {

        private Goods goods;
        private GoodsInfo goodsInfo;
        /**
         * Plain int with no range check; no value is interpreted anywhere in this class, so
         * whatever code branches on it decides what each number means.
         */
        private int templateType;
        private BrandShareInfo brandShareInfo;
        private BrandInfo brandInfo;
        private GoodsShareInfo goodsShareInfo;

        public Goods getGoods() {
            return goods;
        }

        public void setGoods(Goods goods) {
            this.goods = goods;
        }

        public GoodsInfo getGoodsInfo() {
            return goodsInfo;
        }

        public void setGoodsInfo(GoodsInfo goodsInfo) {
            this.goodsInfo = goodsInfo;
        }

        public int getTemplateType() {
            return templateType;
        }

        public void setTemplateType(int templateType) {
            this.templateType = templateType;
        }

        public BrandShareInfo getBrandShareInfo() {
            return brandShareInfo;
        }

        public void setBrandShareInfo(BrandShareInfo brandShareInfo) {
            this.brandShareInfo = brandShareInfo;
        }

        public BrandInfo getBrandInfo() {
            return brandInfo;
        }

        public void setBrandInfo(BrandInfo brandInfo) {
            this.brandInfo = brandInfo;
        }

        public GoodsShareInfo getGoodsShareInfo() {
            return goodsShareInfo;
        }

        public void setGoodsShareInfo(GoodsShareInfo goodsShareInfo) {
            this.goodsShareInfo = goodsShareInfo;
        }


        /**
         * goodsId here is a separate field from GoodsInfo.goodsId in the same BoutiqueList;
         * nothing keeps the two equal, so a caller that needs them to match has to set both.
         */
        public static class GoodsShareInfo {

            private String shareGoodsImgUrl;
            /**
             * The profit and money descriptions are kept as text, not numbers, so any calculation
             * has to parse them first and deal with null or non-numeric values itself.
             */
            private String shareMakeProfit;
            private String shareMoneyDesc;
            private String shareGoodsName;
            private String shareTitle;
            private String shareDescription;
            private String shareGoodsUrl;
            private int goodsId;

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getShareMoneyDesc() {
                return shareMoneyDesc;
            }

            public void setShareMoneyDesc(String shareMoneyDesc) {
                this.shareMoneyDesc = shareMoneyDesc;
            }

            public String getShareGoodsImgUrl() {
                return shareGoodsImgUrl;
            }

            public void setShareGoodsImgUrl(String shareGoodsImgUrl) {
                this.shareGoodsImgUrl = shareGoodsImgUrl;
            }


            public String getShareGoodsName() {
                return shareGoodsName;
            }

            public void setShareGoodsName(String shareGoodsName) {
                this.shareGoodsName = shareGoodsName;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }


            public String getShareGoodsUrl() {
                return shareGoodsUrl;
            }

            public void setShareGoodsUrl(String shareGoodsUrl) {
                this.shareGoodsUrl = shareGoodsUrl;
            }

            public String getShareMakeProfit() {
                return shareMakeProfit;
            }

            public void setShareMakeProfit(String shareMakeProfit) {
                this.shareMakeProfit = shareMakeProfit;
            }


            public String getShareDescription() {
                return shareDescription;
            }

            public void setShareDescription(String shareDescription) {
                this.shareDescription = shareDescription;
            }
        }


        /**
         * shareDescription and shareDesc are two distinct fields with their own accessors; setting
         * one leaves the other untouched, so a reader must use the same one the writer filled.
         * brandId is likewise not linked to BrandInfo.brandId.
         */
        public static class BrandShareInfo {

            private String shareDescription;
            private String shareTitle;
            /**
             * The lower-case b in sharebrandName and sharebrandUrl carries into their accessors
             * (getSharebrandName, setSharebrandUrl), while shareBrandImgUrl keeps an upper-case B,
             * so each accessor must be called with its exact spelling.
             */
            private String sharebrandName;
            private String sharebrandUrl;
            private String shareBrandImgUrl;
            private int brandId;
            private String shareDesc;

            public String getShareBrandImgUrl() {
                return shareBrandImgUrl;
            }

            public void setShareBrandImgUrl(String shareBrandImgUrl) {
                this.shareBrandImgUrl = shareBrandImgUrl;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public String getShareDesc() {
                return shareDesc;
            }

            public void setShareDesc(String shareDesc) {
                this.shareDesc = shareDesc;
            }


            public String getSharebrandName() {
                return sharebrandName;
            }

            public void setSharebrandName(String sharebrandName) {
                this.sharebrandName = sharebrandName;
            }

            public String getSharebrandUrl() {
                return sharebrandUrl;
            }

            public void setSharebrandUrl(String sharebrandUrl) {
                this.sharebrandUrl = sharebrandUrl;
            }

            public int getBrandId() {
                return brandId;
            }

            public void setBrandId(int brandId) {
                this.brandId = brandId;
            }

            public String getShareDescription() {
                return shareDescription;
            }

            public void setShareDescription(String shareDescription) {
                this.shareDescription = shareDescription;
            }
        }

        /**
         * brandId is a plain int, 0 until set, and is not tied to any other brandId field;
         * downLoadImgUrlArray is held by reference like the other lists and is null until set.
         */
        public static class BrandInfo {

            private String brandName;
            private String brandImage;
            private String marketingDocuments;
            private int brandId;
            private String brandLogo;
            private ArrayList<String> downLoadImgUrlArray;

            public String getMarketingDocuments() {
                return marketingDocuments;
            }

            public void setMarketingDocuments(String marketingDocuments) {
                this.marketingDocuments = marketingDocuments;
            }

            public String getBrandImage() {
                return brandImage;
            }

            public void setBrandImage(String brandImage) {
                this.brandImage = brandImage;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public int getBrandId() {
                return brandId;
            }

            public void setBrandId(int brandId) {
                this.brandId = brandId;
            }

            public String getBrandLogo() {
                return brandLogo;
            }

            public void setBrandLogo(String brandLogo) {
                this.brandLogo = brandLogo;
            }

            public ArrayList<String> getDownLoadImgUrlArray() {
                return downLoadImgUrlArray;
            }

            public void setDownLoadImgUrlArray(ArrayList<String> downLoadImgUrlArray) {
                this.downLoadImgUrlArray = downLoadImgUrlArray;
            }
        }

        /**
         * Holds one single imgUrl string plus two URL lists, and the three are independent, so an
         * entry can have imgUrl set while both lists are null, or the reverse.
         */
        public static class GoodsInfo {

            private int goodsId;
            private String marketingDocuments;
            /**
             * price and priceProfit are strings, so comparing or adding them needs parsing first;
             * compared as strings, "10" sorts before "9" because '1' is less than '9'.
             */
            private String priceProfit;
            private String goodsName;
            private String goodsTip;
            private String imgUrl;
            private String price;
            /**
             * downLoadImgUrlArray and showImgUrlArray are separate lists; filling one does not
             * fill the other, and their getters return them without copying, so editing a returned
             * list edits this object.
             */
            private ArrayList<String> downLoadImgUrlArray;
            private ArrayList<String> showImgUrlArray;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }


            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }


            public String getGoodsTip() {
                return goodsTip;
            }

            public void setGoodsTip(String goodsTip) {
                this.goodsTip = goodsTip;
            }


            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getMarketingDocuments() {
                return marketingDocuments;
            }

            public void setMarketingDocuments(String marketingDocuments) {
                this.marketingDocuments = marketingDocuments;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getPriceProfit() {
                return priceProfit;
            }

            public void setPriceProfit(String priceProfit) {
                this.priceProfit = priceProfit;
            }

            public ArrayList<String> getDownLoadImgUrlArray() {
                return downLoadImgUrlArray;
            }

            public void setDownLoadImgUrlArray(ArrayList<String> downLoadImgUrlArray) {
                this.downLoadImgUrlArray = downLoadImgUrlArray;
            }

            public ArrayList<String> getShowImgUrlArray() {
                return showImgUrlArray;
            }

            public void setShowImgUrlArray(ArrayList<String> showImgUrlArray) {
                this.showImgUrlArray = showImgUrlArray;
            }
        }
    }
}
