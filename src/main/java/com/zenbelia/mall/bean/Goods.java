/*
 * Holds one product's listing data (ids, price strings, image links, sale and stock counts, flags
 * and a nested GoodsShareInfo) and lets it travel through an Android Parcel. writeToParcel and the
 * Parcel constructor move fourteen values in one fixed order, and CREATOR rebuilds single
 * instances and arrays from that stream. profitStyle, isGroup, isMaterial and isSelected are not
 * part of that stream, so a copy rebuilt from a Parcel has them as 0 or false. Prices are kept as
 * strings, so no arithmetic happens here.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品信息实体类
 */

public class Goods implements Parcelable {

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

    /**
     * Returns the same static object as the CREATOR field below.
     */
    public static Creator<Goods> getCREATOR() {
        return CREATOR;
    }

    /**
     * 收益模式
     */
    private int profitStyle;
    /**
     * 是否是组合销售
     */
    private int isGroup;

    public int getProfitStyle() {
        return profitStyle;
    }

    public void setProfitStyle(int profitStyle) {
        this.profitStyle = profitStyle;
    }

    public int getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    /**
     * 商品id
     */
    private int goodsId;
    /**
     * Second value in the parcel, right after goodsId.
     */
    private int skuId;
    /**
     * 商品成本价
     */
    private String costPrice;
    /**
     * 商品经销价
     */
    private String dealerPrice;
    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 商品图片
     */
    private String imgUrl;
    /**
     * This class has no setter for this field, so it is set here only by the Parcel constructor.
     */
    private String bigImgUrl;
    /**
     * 是否为首页推荐商品
     */
    private int isIndex;
    /**
     * 商品售价
     */
    private String price;
    /**
     * 商品赚钱提示语
     */
    private String priceProfitDesc;
    /**
     * 商品销售状态
     */
    private int saleStatus;

    /**
     * 商品销量
     */
    private int saleUserCount;
    /**
     * 商品的分享信息
     */
    private GoodsShareInfo shareInfo;

    /**
     * 是否选中付款
     */
    private boolean isSelected;

    /**
     * Not written to the parcel, so a copy rebuilt from a Parcel always starts unselected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * 商品的库存
     */
    private int stock;


    public String getDealerPrice() {
        return dealerPrice;
    }

    public void setDealerPrice(String dealerPrice) {
        this.dealerPrice = dealerPrice;
    }


    public int getIsMaterial() {
        return isMaterial;
    }

    public void setIsMaterial(int isMaterial) {
        this.isMaterial = isMaterial;
    }

    /**
     * 商品是否是素材
     */
    private int isMaterial;

    /**
     * Only constructor in this class, so instances are built from a Parcel, through CREATOR or by
     * a subclass.
     */
    protected Goods(Parcel in) {
        goodsId = in.readInt();
        skuId = in.readInt();
        costPrice = in.readString();
        dealerPrice = in.readString();
        goodsName = in.readString();
        imgUrl = in.readString();
        isIndex = in.readInt();
        price = in.readString();
        priceProfitDesc = in.readString();
        saleStatus = in.readInt();
        saleUserCount = in.readInt();
        // The class loader lets the Parcel load GoodsShareInfo by the class name stored in the
        // stream. A null written at the other end reads back as null.
        shareInfo = in.readParcelable(GoodsShareInfo.class.getClassLoader());
        stock = in.readInt();
        // Read last because it is written last, after stock.
        bigImgUrl = in.readString();
    }

    /**
     * The write order must stay in step with the Parcel constructor: two ints, four strings, an
     * int, two strings, two ints, the nested share info, stock, then bigImgUrl.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(goodsId);
        dest.writeInt(skuId);
        dest.writeString(costPrice);
        dest.writeString(dealerPrice);
        dest.writeString(goodsName);
        dest.writeString(imgUrl);
        dest.writeInt(isIndex);
        dest.writeString(price);
        dest.writeString(priceProfitDesc);
        dest.writeInt(saleStatus);
        dest.writeInt(saleUserCount);
        // writeParcelable stores the class name of shareInfo before its fields, or a null marker
        // when it is null.
        dest.writeParcelable(shareInfo, flags);
        dest.writeInt(stock);
        dest.writeString(bigImgUrl);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are carried in the parcel.
        return 0;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    /**
     * Reads the same dealerPrice field as getDealerPrice, so either getter returns the same value.
     */
    public String getDealerprice() {
        return dealerPrice;
    }

    /**
     * Writes the same dealerPrice field as setDealerPrice.
     */
    public void setDealerprice(String dealerPrice) {
        this.dealerPrice = dealerPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public int getIsIndex() {
        return isIndex;
    }

    public void setIsIndex(int isIndex) {
        this.isIndex = isIndex;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceProfitDesc() {
        return priceProfitDesc;
    }

    public void setPriceProfitDesc(String priceProfitDesc) {
        this.priceProfitDesc = priceProfitDesc;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public int getSaleUserCount() {
        return saleUserCount;
    }

    public void setSaleUserCount(int saleUserCount) {
        this.saleUserCount = saleUserCount;
    }

    public GoodsShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(GoodsShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     * Android finds this public static field by its name when unparcelling Goods, and GoodsList
     * passes it to createTypedArrayList.
     */
    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel in) {
            return new Goods(in);
        }

        @Override
        public Goods[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the Parcel then fills.
            return new Goods[size];
        }
    };
}
