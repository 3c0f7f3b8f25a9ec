/*
 * Identifies one chosen goods entry by order-detail id, goods id, SKU id and count. It parcels
 * these four ints so a selection can be passed between components or gathered into
 * SelectedGoodsListParam.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 已选中商品信息
 */
@SuppressWarnings("unused")
public class SelectedGoods implements Parcelable{
    private int orderDetailId;
    private int goodsId;
    private int skuId;
    private int goodsCount;
    
    /**
     * The parameters come in the order goodsId, skuId, orderDetailId, goodsCount, which differs
     * from the parcel order that starts with orderDetailId. For example, new SelectedGoods(12, 5,
     * 300, 2) sets goodsId 12, skuId 5, orderDetailId 300 and goodsCount 2.
     */
    public SelectedGoods(int goodsId,
                         int skuId,
                         int orderDetailId,
                         int goodsCount) {
        this.goodsId = goodsId;
        this.skuId = skuId;
        this.orderDetailId = orderDetailId;
        this.goodsCount = goodsCount;
    }
    
    /**
     * Reads the four ints in the order writeToParcel writes them. All four are ints, so swapping
     * two lines would not fail but would silently exchange their values.
     */
    protected SelectedGoods(Parcel in) {
        orderDetailId = in.readInt();
        goodsId = in.readInt();
        skuId = in.readInt();
        goodsCount = in.readInt();
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay identical to the read order in the Parcel constructor.
        dest.writeInt(orderDetailId);
        dest.writeInt(goodsId);
        dest.writeInt(skuId);
        dest.writeInt(goodsCount);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public static final Creator<SelectedGoods> CREATOR = new Creator<SelectedGoods>() {
        @Override
        public SelectedGoods createFromParcel(Parcel in) {
            return new SelectedGoods(in);
        }
        
        @Override
        public SelectedGoods[] newArray(int size) {
            return new SelectedGoods[size];
        }
    };
    
    public int getGoodsCount() {
        return goodsCount;
    }
    
    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }
    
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
}
