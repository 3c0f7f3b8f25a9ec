package com.zenbelia.mall.bean;

/**
 * Plain bean for one goods entry of the ranking list held by StoreManageMain. It carries ids,
 * stock and sale figures, several price strings, image URLs, flag-like ints and a nested
 * ShareInfoBean. There is no validation, derivation or cross-field rule, so for example stock and
 * saleStatus are not kept in step. Unset ints read as 0, and unset strings or shareInfo read as
 * null.
 */
public class StoreManageMainHotPushGoods {

    /**
     * All price fields (dealerPrice, price and costPrice) are strings, so no rounding or
     * arithmetic happens here; comparing or summing them needs parsing by the caller.
     */
    private String dealerPrice;
    private String imgUrl;
    private int stock;
    private int goodsId;
    private String goodsName;
    /**
     * skuId and goodsId are independent ints; nothing in this bean ties one to the other.
     */
    private int skuId;
    private int saleUserCount;
    private int saleStatus;
    /**
     * Null until setShareInfo is called, so callers reaching into the share fields must check it
     * first.
     */
    private ShareInfoBean shareInfo;
    /**
     * isGroup, isIndex and isMaterial are ints rather than booleans; the bean passes whatever
     * number it is given through unchanged.
     */
    private int isGroup;
    private int profitStyle;
    private String price;
    private String costPrice;
    private String bigImgUrl;
    private String priceProfitDesc;
    private int isIndex;
    private int isMaterial;
    private String groupNormName;

    public String getGroupNormName() {
        return groupNormName;
    }

    public void setGroupNormName(String groupNormName) {
        this.groupNormName = groupNormName;
    }

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public void setBigImgUrl(String bigImgUrl) {
        this.bigImgUrl = bigImgUrl;
    }

    public int getSaleUserCount() {
        return saleUserCount;
    }

    public void setSaleUserCount(int saleUserCount) {
        this.saleUserCount = saleUserCount;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public int getIsIndex() {
        return isIndex;
    }

    public void setIsIndex(int isIndex) {
        this.isIndex = isIndex;
    }

    public int getIsMaterial() {
        return isMaterial;
    }

    public void setIsMaterial(int isMaterial) {
        this.isMaterial = isMaterial;
    }

    public ShareInfoBean getShareInfo() {
        return shareInfo;
    }

    /**
     * Stores the given ShareInfoBean reference itself, so edits made to that object later are
     * visible through getShareInfo.
     */
    public void setShareInfo(ShareInfoBean shareInfo) {
        this.shareInfo = shareInfo;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getDealerPrice() {
        return dealerPrice;
    }

    public void setDealerPrice(String dealerPrice) {
        this.dealerPrice = dealerPrice;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public String getPriceProfitDesc() {
        return priceProfitDesc;
    }

    public void setPriceProfitDesc(String priceProfitDesc) {
        this.priceProfitDesc = priceProfitDesc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    public int getProfitStyle() {
        return profitStyle;
    }

    public void setProfitStyle(int profitStyle) {
        this.profitStyle = profitStyle;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Text for sharing this goods entry: a URL, an image URL, a title, a description, a goods name
     * and two money-related strings, all stored exactly as set, with no formatting.
     */
    public static class ShareInfoBean {

        private String shareGoodsUrl;
        private String shareGoodsImgUrl;
        private String shareTitle;
        private String shareMoneyDesc;
        private String shareMakeProfit;
        private String shareDescription;
        private String shareGoodsName;

        public String getShareGoodsUrl() {
            return shareGoodsUrl;
        }

        public void setShareGoodsUrl(String shareGoodsUrl) {
            this.shareGoodsUrl = shareGoodsUrl;
        }

        public String getShareGoodsImgUrl() {
            return shareGoodsImgUrl;
        }

        public void setShareGoodsImgUrl(String shareGoodsImgUrl) {
            this.shareGoodsImgUrl = shareGoodsImgUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareMoneyDesc() {
            return shareMoneyDesc;
        }

        public void setShareMoneyDesc(String shareMoneyDesc) {
            this.shareMoneyDesc = shareMoneyDesc;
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

        public String getShareGoodsName() {
            return shareGoodsName;
        }

        public void setShareGoodsName(String shareGoodsName) {
            this.shareGoodsName = shareGoodsName;
        }
    }
}
