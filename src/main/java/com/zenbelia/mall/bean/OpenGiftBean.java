/*
 * Holds the open-shop gift page data: the gift's image, name, price and giftEwmUrl; the share
 * title, description, image and link; the gift's goods and SKU ids; and a list of short messages.
 * The class has getters only.
 */
package com.zenbelia.mall.bean;

import java.util.ArrayList;

/**
 * The open-shop gift package: the gift goods, its share content and the recent messages.
 */
public class OpenGiftBean {

    private ArrayList<GiftMssageListBean> giftMssageList;
    private String giftImgUrl;
    private String giftName;
    private String giftPrice;
    private String giftEwmUrl;
    private String shareTitle;
    private String shareDesc;
    private String shareImg;
    private String giftLink;
    /**
     * giftGoodsId and giftSkuId together name one SKU of the gift goods, the same id pair that
     * GoodsNorm uses.
     */
    private int giftGoodsId;
    private int giftSkuId;

    public ArrayList<GiftMssageListBean> getGiftMssageList() {
        return giftMssageList;
    }

    public String getGiftImgUrl() {
        return giftImgUrl;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public String getGiftEwmUrl() {
        return giftEwmUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getGiftLink() {
        return giftLink;
    }

    public int getGiftGoodsId() {
        return giftGoodsId;
    }

    public int getGiftSkuId() {
        return giftSkuId;
    }

    /**
     * Each entry wraps a single message string.
     */
    public static class GiftMssageListBean {

        private String message;

        public String getMessage() {
            return message;
        }
    }
}
