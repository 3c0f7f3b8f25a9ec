/*
 * Carries one goods line through a Parcel so it can pass between Android components. writeToParcel
 * writes img, goodsName, price and count in that order, and the Parcel constructor, reached
 * through CREATOR, reads them back in the same order.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One goods line of an order in the order list.
 */
public class OrderListDetail implements Parcelable {

    private String img;
    private String goodsName;
    private String price;
    private int count;

    /**
     * The reads must follow writeToParcel's order exactly, so a new field has to be added at the
     * same place in both methods.
     */
    protected OrderListDetail(Parcel in) {
        img = in.readString();
        goodsName = in.readString();
        price = in.readString();
        count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img);
        dest.writeString(goodsName);
        dest.writeString(price);
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Creator<OrderListDetail> CREATOR = new Creator<OrderListDetail>() {
        @Override
        public OrderListDetail createFromParcel(Parcel in) {
            return new OrderListDetail(in);
        }

        @Override
        public OrderListDetail[] newArray(int size) {
            return new OrderListDetail[size];
        }
    };

    public String getImg() {
        return img;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }
}
