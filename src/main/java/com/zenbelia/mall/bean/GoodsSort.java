package com.zenbelia.mall.bean;

/**
 * One entry of the store goods order, built from a Goods on the sort screen.
 */
public class GoodsSort {

    private int goodsId;
    private int skuId;
    private String goodsName;
    private String goodsImgUrl;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }
}
