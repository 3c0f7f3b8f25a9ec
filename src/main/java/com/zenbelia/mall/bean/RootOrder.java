/*
 * Pairs a root order id with its list of Order objects and parcels both, so a root order can be
 * passed between Android components.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 根订单实体类
 */
@SuppressWarnings("unused")
public class RootOrder implements Parcelable{
    
    private String rootOrderId;
    private List<Order> orderList;
    
    public String getRootOrderId() {
        return rootOrderId;
    }
    
    public void setRootOrderId(String rootOrderId) {
        this.rootOrderId = rootOrderId;
    }
    
    public List<Order> getOrderList() {
        return orderList;
    }
    
    public void setOrderList(List<Order> orderList) {
        this.orderList = orderList;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rootOrderId);
        // writeList stores each element through writeValue, which records the element's type, so
        // readList needs Order's class loader to rebuild the elements.
        dest.writeList(this.orderList);
    }
    
    public RootOrder() {
    }
    
    /**
     * Reads the id first, matching the write order.
     */
    protected RootOrder(Parcel in) {
        this.rootOrderId = in.readString();
        // readList fills an existing list rather than returning one, so a fresh ArrayList is
        // created first; orderList is therefore non-null after unparcelling.
        this.orderList = new ArrayList<>();
        in.readList(this.orderList, Order.class.getClassLoader());
    }
    
    public static final Creator<RootOrder> CREATOR = new Creator<RootOrder>() {
        @Override
        public RootOrder createFromParcel(Parcel source) {
            return new RootOrder(source);
        }
        
        @Override
        public RootOrder[] newArray(int size) {
            return new RootOrder[size];
        }
    };
}
