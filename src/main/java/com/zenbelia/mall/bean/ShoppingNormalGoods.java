/*
 * Describes one cart line. It holds ids for the order detail, goods and SKU, the quantity and
 * purchase limit, and prices and add time as strings. It also holds the display name, image and
 * SKU attribute name, plus flags for selection, failure, invalidity and group. ShoppingCartGoods
 * rebuilds lists of it through CREATOR, so those lists depend on the field order shared by the
 * Parcel constructor and writeToParcel. Selection has two accessor pairs over the one field.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 购物车商品对象
 */
public class ShoppingNormalGoods implements Parcelable {
    private int orderDetailId;//商品明细id
    private int goodsId;//商品id
    private int skuId;//skuId
    private int goodsCount;//商品数量
    private String price;//商品价格
    private String sellPrice;//商品售价
    private String addTime;//加入商品的时间
    /**
     * Boolean flags like this one are parcelled as single bytes, 1 for true and 0 for false.
     */
    private boolean isSelected;//是否选中
    private String goodsMainImage;//商品图片
    private String goodsName;//商品名称
    private String normsName;//SKU属性名
    /**
     * Int flag stored exactly as given; it is parcelled as an int between normsName and
     * goodsMaxCount.
     */
    private int isFail;
    private int goodsMaxCount;//商品限购数量
    private boolean isInvalid;//商品是否失效
    private boolean isGroup;

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public int getGoodsMaxCount() {
        return goodsMaxCount;
    }

    public void setGoodsMaxCount(int goodsMaxCount) {
        this.goodsMaxCount = goodsMaxCount;
    }

    /**
     * isSelected() and isIsSelected() return the same field, and setSelected and setIsSelected
     * both write it, so a change through one pair shows through the other.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Stored independently of isFail; neither flag is derived from the other here.
     */
    public boolean isInvalid() {
        return isInvalid;
    }

    public void setInvalid(boolean invalid) {
        isInvalid = invalid;
    }

    /**
     * Leaves ints at 0, strings null and flags false until setters run.
     */
    public ShoppingNormalGoods() {
    }

    /**
     * Mirrors writeToParcel field for field. That is fifteen values in a fixed order: four ints,
     * three strings, one byte for isSelected, three strings, two ints, two bytes for isInvalid
     * and isGroup.
     */
    protected ShoppingNormalGoods(Parcel in) {
        orderDetailId = in.readInt();
        goodsId = in.readInt();
        skuId = in.readInt();
        goodsCount = in.readInt();
        price = in.readString();
        sellPrice = in.readString();
        addTime = in.readString();
        // Any nonzero byte reads as true, though writeToParcel writes only 1 or 0.
        isSelected = in.readByte() != 0;
        goodsMainImage = in.readString();
        goodsName = in.readString();
        normsName = in.readString();
        isFail = in.readInt();
        goodsMaxCount = in.readInt();
        isInvalid = in.readByte() != 0;
        isGroup = in.readByte() != 0;
    }

    /**
     * ShoppingCartGoods passes this to createTypedArrayList to rebuild each element of its two
     * lists.
     */
    public static final Creator<ShoppingNormalGoods> CREATOR = new Creator<ShoppingNormalGoods>() {
        @Override
        public ShoppingNormalGoods createFromParcel(Parcel in) {
            return new ShoppingNormalGoods(in);
        }

        @Override
        public ShoppingNormalGoods[] newArray(int size) {
            return new ShoppingNormalGoods[size];
        }
    };

    public int getOrderDetailId() {
        return orderDetailId;
    }

    public void setOrderDetailId(int orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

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

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public boolean isIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    public String getGoodsMainImage() {
        return goodsMainImage;
    }

    public void setGoodsMainImage(String goodsMainImage) {
        this.goodsMainImage = goodsMainImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getNormsName() {
        return normsName;
    }

    public void setNormsName(String normsName) {
        this.normsName = normsName;
    }

    public int getIsFail() {
        return isFail;
    }

    public void setIsFail(int isFail) {
        this.isFail = isFail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Values are read back purely by position. Swapping two writes of the same type, such as price
     * and sellPrice, would silently swap their values on the other side rather than fail. Swapping
     * writes of different types would misread every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orderDetailId);
        dest.writeInt(goodsId);
        dest.writeInt(skuId);
        dest.writeInt(goodsCount);
        dest.writeString(price);
        dest.writeString(sellPrice);
        dest.writeString(addTime);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(goodsMainImage);
        dest.writeString(goodsName);
        dest.writeString(normsName);
        dest.writeInt(isFail);
        dest.writeInt(goodsMaxCount);
        dest.writeByte((byte) (isInvalid ? 1 : 0));
        dest.writeByte((byte) (isGroup ? 1 : 0));
    }
}
