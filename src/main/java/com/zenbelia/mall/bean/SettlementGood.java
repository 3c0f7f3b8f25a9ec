/*
 * Describes one goods line in a settlement: ids, count, buyability code, names, prices, main image
 * and a group-buy flag. It parcels these eleven fields, and Settlement writes and reads lists of
 * them through writeTypedList and this class's CREATOR. The write and read sequences must stay in
 * the same order. The group-buy flag is declared after CREATOR but is the last value in both
 * sequences.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 结算商品信息
 */
@SuppressWarnings("unused")
public class SettlementGood implements Parcelable{
    
    /** 商品数量 */
    private int goodsCount;
    /** 商品id */
    private int goodsId;
    /** 0：商品能购买 1：商品不能购买 */
    private int isFail;
    /** 商品名称 */
    private String goodsName;
    /** 商品规格 */
    private String normsName;
    /** 商品价格 */
    private String price;
    /** 订单明细Id */
    private int orderDetailId;
    /** 商品主图 */
    private String goodsMainImage;
    /** 商品sku的Id */
    private int skuId;
    /** 商品实际价格 */
    private String sellPrice;
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(goodsCount);
        dest.writeInt(goodsId);
        dest.writeInt(isFail);
        dest.writeString(goodsName);
        dest.writeString(normsName);
        dest.writeString(price);
        dest.writeInt(orderDetailId);
        dest.writeString(goodsMainImage);
        dest.writeInt(skuId);
        dest.writeString(sellPrice);
        dest.writeByte((byte) (isGroup ? 1 : 0));     //if isGroup == true, byte == 1
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Parcel uses this to rebuild each element of Settlement's goods list.
     */
    public static final Creator<SettlementGood> CREATOR = new Creator<SettlementGood>() {
        @Override
        public SettlementGood createFromParcel(Parcel in) {
            return new SettlementGood(in);
        }
        
        @Override
        public SettlementGood[] newArray(int size) {
            return new SettlementGood[size];
        }
    };
    
    /** 是否是团购商品 */
    private boolean isGroup;
    
    /**
     * Reads the values back in writeToParcel's order; price and sellPrice stay Strings exactly as
     * they were written.
     */
    protected SettlementGood(Parcel in) {
        goodsCount = in.readInt();
        goodsId = in.readInt();
        isFail = in.readInt();
        goodsName = in.readString();
        normsName = in.readString();
        price = in.readString();
        orderDetailId = in.readInt();
        goodsMainImage = in.readString();
        skuId = in.readInt();
        sellPrice = in.readString();
        isGroup = in.readByte() != 0;     //isGroup == true if byte != 0
    }
    
    public boolean isGroup() {
        return isGroup;
    }
    
    public void setGroup(boolean group) {
        isGroup = group;
    }
    
    public int getGoodsCount() {
        return goodsCount;
    }
    
    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }
    
    public int getGoodsId() {
        return goodsId;
    }
    
    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }
    
    /**
     * Returns the raw int code rather than a boolean, so callers compare it against the values
     * described on the field.
     */
    public int getIsFail() {
        return isFail;
    }
    
    public void setIsFail(int isFail) {
        this.isFail = isFail;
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
    
    public String getPrice() {
        return price;
    }
    
    public void setPrice(String price) {
        this.price = price;
    }
    
    public int getOrderDetailId() {
        return orderDetailId;
    }
    
    public void setOrderDetailId(int orderDetailId) {
        this.orderDetailId = orderDetailId;
    }
    
    public String getGoodsMainImage() {
        return goodsMainImage;
    }
    
    public void setGoodsMainImage(String goodsMainImage) {
        this.goodsMainImage = goodsMainImage;
    }
    
    public int getSkuId() {
        return skuId;
    }
    
    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }
    
    public String getSellPrice() {
        return sellPrice;
    }
    
    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }
}
