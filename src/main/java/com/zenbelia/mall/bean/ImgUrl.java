package com.zenbelia.mall.bean;

/**
 * Address of an uploaded image.
 */
public class ImgUrl {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
