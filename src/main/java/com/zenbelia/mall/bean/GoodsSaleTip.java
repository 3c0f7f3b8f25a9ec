/*
 * Plain holder for one sale notice, with four strings and an int goodsId; it does not implement
 * Parcelable, so it cannot be put into a Parcel as it stands.
 */
package com.zenbelia.mall.bean;

public class GoodsSaleTip {

    /**
     * Held as a String, so whatever text is set is returned unchanged and is never parsed.
     */
    private String buyGoodsCount;
    private String userName;
    private String goodsImage;
    private int goodsId;
    private String userHeadLogo;

    public String getUserHeadLogo() {
        return userHeadLogo;
    }

    public void setUserHeadLogo(String userHeadLogo) {
        this.userHeadLogo = userHeadLogo;
    }

    public String getBuyGoodsCount() {
        return buyGoodsCount;
    }

    public void setBuyGoodsCount(String buyGoodsCount) {
        this.buyGoodsCount = buyGoodsCount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }
}
