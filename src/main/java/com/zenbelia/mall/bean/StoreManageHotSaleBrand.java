/*
 * Holds one hot-selling brand, its name and image links, and its goods as
 * StoreManageHotSaleBrandGoods, which reuse the fields of a boutique brand's goods.
 */
package com.zenbelia.mall.bean;

import java.util.ArrayList;

/**
 * A hot-selling brand of the shop and its goods.
 */
public class StoreManageHotSaleBrand {

    private int brandId;
    private String brandName;
    private String brandImgUrl;
    private String brandLogoUrl;
    /**
     * Null when the answer has no goods list.
     */
    private ArrayList<StoreManageHotSaleBrandGoods> goodsList;

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandImgUrl() {
        return brandImgUrl;
    }

    public String getBrandLogoUrl() {
        return brandLogoUrl;
    }

    public ArrayList<StoreManageHotSaleBrandGoods> getGoodsList() {
        return goodsList;
    }
}
