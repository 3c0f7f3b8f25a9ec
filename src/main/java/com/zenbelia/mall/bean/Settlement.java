/*
 * Holds one checkout's totals, payment choices, identity and card flags, address, goods list and
 * payment-method list, and parcels all eighteen fields. Money values and the goods count are kept
 * as Strings, so no arithmetic happens here. writeToParcel and the Parcel constructor list the
 * fields in one fixed sequence that does not follow declaration order. Nested objects are handed
 * to SettlementGood, PayType and Address for their own parcelling. Getters return the stored lists
 * and objects themselves, so changes made through them are seen by the next writeToParcel.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * @desc 用户结算实体类
 */
@SuppressWarnings("unused")
public class Settlement implements Parcelable{

    /** 总商品价格 */
    private String totalGoodsPrice;
    /** 总商品数量 */
    private String totalGoodsCount;
    /** 应付金额 */
    private String payAmount;
    /** 运费 */
    private String freightCharge;
    /** 是否需要身份证 */
    private boolean isNeedIdCard;
    /** 总金额 */
    private String totalAmount;
    /** 用户选择的支付方式 */
    private int payWay;
    
    /**
     * Writes the eighteen fields in the exact sequence the Parcel constructor reads them. A new
     * field must be added at the same position in both places, or every later read lands on the
     * wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.totalGoodsPrice);
        dest.writeString(this.totalGoodsCount);
        dest.writeString(this.payAmount);
        dest.writeString(this.freightCharge);
        // Each boolean goes out as a single byte: 1 for true, 0 for false.
        dest.writeByte(this.isNeedIdCard ? (byte) 1 : (byte) 0);
        dest.writeString(this.totalAmount);
        dest.writeInt(this.payWay);
        dest.writeByte(this.isNeedCardInfo ? (byte) 1 : (byte) 0);
        dest.writeString(this.idCardX);
        // Typed lists store no class names, so the reader supplies SettlementGood.CREATOR and
        // PayType.CREATOR; a null list comes back null.
        dest.writeTypedList(this.goodsList);
        // writeParcelable records Address's class name before its content, so the reader passes
        // Address's class loader; a null address reads back as null.
        dest.writeParcelable(this.addressInfo, flags);
        dest.writeString(this.canUsedAmount);
        dest.writeByte(this.isHasCardPhotos ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHasSetPwd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCanUsedAmount ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUsedAmount ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.payTypeList);
        dest.writeString(this.shopKeeperMobie);
    }
    
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /** 是否需要银行卡信息 */
    private boolean isNeedCardInfo;
    /** 身份证后四位 */
    private String idCardX;
    /** 商品列表 */
    private ArrayList<SettlementGood> goodsList;
    /** 地址信息 */
    private Address addressInfo;
    /** 可使用金额 */
    private String canUsedAmount;
    /** 是否上传过身份证照片 */
    private boolean isHasCardPhotos;
    /** 是否设置过支付密码 */
    private boolean isHasSetPwd;
    /** 是否能使用可使用金额 */
    private boolean isCanUsedAmount;
    /** 是否使用可使用金额进行支付 */
    private boolean isUsedAmount;
    /** 支付方式列表 */
    private ArrayList<PayType> payTypeList;
    /** 店长手机号 */
    private String shopKeeperMobie;
    
    /**
     * Mirrors writeToParcel step for step. For example, if isNeedIdCard was written as 1, the
     * fifth read gives a non-zero byte and the flag becomes true again.
     */
    protected Settlement(Parcel in) {
        totalGoodsPrice = in.readString();
        totalGoodsCount = in.readString();
        payAmount = in.readString();
        freightCharge = in.readString();
        isNeedIdCard = in.readByte() != 0;
        totalAmount = in.readString();
        payWay = in.readInt();
        isNeedCardInfo = in.readByte() != 0;
        idCardX = in.readString();
        // Each element is rebuilt through SettlementGood.CREATOR, matching writeTypedList on the
        // write side.
        goodsList = in.createTypedArrayList(SettlementGood.CREATOR);
        addressInfo = in.readParcelable(Address.class.getClassLoader());
        canUsedAmount = in.readString();
        isHasCardPhotos = in.readByte() != 0;
        isHasSetPwd = in.readByte() != 0;
        isCanUsedAmount = in.readByte() != 0;
        isUsedAmount = in.readByte() != 0;
        // Same pattern for the payment-method list, using PayType.CREATOR.
        payTypeList = in.createTypedArrayList(PayType.CREATOR);
        shopKeeperMobie = in.readString();
    }
    
    public static final Creator<Settlement> CREATOR = new Creator<Settlement>() {
        @Override
        public Settlement createFromParcel(Parcel in) {
            return new Settlement(in);
        }
        
        @Override
        public Settlement[] newArray(int size) {
            return new Settlement[size];
        }
    };
    
    public boolean isCanUsedAmount() {
        return isCanUsedAmount;
    }
    
    /**
     * This setter takes a boolean and sets isCanUsedAmount, while the String overload of the same
     * name sets canUsedAmount. The argument type therefore picks the field: setCanUsedAmount(true)
     * changes the flag, and setCanUsedAmount("10") changes the amount.
     */
    public void setCanUsedAmount(boolean canUsedAmount) {
        isCanUsedAmount = canUsedAmount;
    }
    
    public String getShopKeeperMobie() {
        return shopKeeperMobie;
    }
    
    public void setShopKeeperMobie(String shopKeeperMobie) {
        this.shopKeeperMobie = shopKeeperMobie;
    }
    
    public ArrayList<PayType> getPayTypeList() {
        return payTypeList;
    }
    
    public void setPayTypeList(ArrayList<PayType> payTypeList) {
        this.payTypeList = payTypeList;
    }
    
    public boolean isUsedAmount() {
        return isUsedAmount;
    }
    
    public void setUsedAmount(boolean usedAmount) {
        isUsedAmount = usedAmount;
    }
    
    public boolean isHasCardPhotos() {
        return isHasCardPhotos;
    }
    
    public void setHasCardPhotos(boolean hasCardPhotos) {
        isHasCardPhotos = hasCardPhotos;
    }
    
    public boolean isHasSetPwd() {
        return isHasSetPwd;
    }
    
    public void setHasSetPwd(boolean hasSetPwd) {
        isHasSetPwd = hasSetPwd;
    }
    
    public String getCanUsedAmount() {
        return canUsedAmount;
    }
    
    /**
     * The String overload sets the amount text, not the isCanUsedAmount flag.
     */
    public void setCanUsedAmount(String canUsedAmount) {
        this.canUsedAmount = canUsedAmount;
    }
    
    public String getTotalGoodsPrice() {
        return totalGoodsPrice;
    }
    
    public void setTotalGoodsPrice(String totalGoodsPrice) {
        this.totalGoodsPrice = totalGoodsPrice;
    }
    
    public String getIdCardX() {
        return idCardX;
    }
    
    public void setIdCardX(String idCardX) {
        this.idCardX = idCardX;
    }
    
    public String getTotalGoodsCount() {
        return totalGoodsCount;
    }
    
    public void setTotalGoodsCount(String totalGoodsCount) {
        this.totalGoodsCount = totalGoodsCount;
    }
    
    public String getPayAmount() {
        return payAmount;
    }
    
    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }
    
    public String getFreightCharge() {
        return freightCharge;
    }
    
    public void setFreightCharge(String freightCharge) {
        this.freightCharge = freightCharge;
    }
    
    public boolean isNeedIdCard() {
        return isNeedIdCard;
    }
    
    public void setNeedIdCard(boolean needIdCard) {
        isNeedIdCard = needIdCard;
    }
    
    public String getTotalAmount() {
        return totalAmount;
    }
    
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
    
    public int getPayWay() {
        return payWay;
    }
    
    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }
    
    public boolean isNeedCardInfo() {
        return isNeedCardInfo;
    }
    
    public void setNeedCardInfo(boolean needCardInfo) {
        isNeedCardInfo = needCardInfo;
    }
    
    /**
     * Returns the live list, so items added or removed through it are included when the settlement
     * is next parcelled.
     */
    public ArrayList<SettlementGood> getGoodsList() {
        return goodsList;
    }
    
    public void setGoodsList(ArrayList<SettlementGood> goodsList) {
        this.goodsList = goodsList;
    }
    
    public Address getAddressInfo() {
        return addressInfo;
    }
    
    public void setAddressInfo(Address addressInfo) {
        this.addressInfo = addressInfo;
    }
}
