/*
 * Bundles a pay amount string, an integer cancelTime and a list of PayType options, and moves them
 * through a Parcel in that order. The list elements are written with writeTypedList and rebuilt by
 * PayType.CREATOR, so their layout is whatever PayType defines.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * describe: 去支付获取支付方式的实体类
 **/
public class GoPay implements Parcelable {

    private String payAmount;
    /**
     * A plain int with no unit attached here; the code that reads it decides what the number
     * counts.
     */
    private int cancelTime;
    private ArrayList<PayType> payTypeList;

    protected GoPay(Parcel in) {
        // The reads follow the write order exactly: string, int, list. Reordering either side
        // would read one field's data as another's type.
        payAmount = in.readString();
        cancelTime = in.readInt();
        payTypeList = in.createTypedArrayList(PayType.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payAmount);
        dest.writeInt(cancelTime);
        dest.writeTypedList(payTypeList);
    }

    public static final Creator<GoPay> CREATOR = new Creator<GoPay>() {
        @Override
        public GoPay createFromParcel(Parcel in) {
            return new GoPay(in);
        }

        @Override
        public GoPay[] newArray(int size) {
            return new GoPay[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public int getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(int cancelTime) {
        this.cancelTime = cancelTime;
    }

    public ArrayList<PayType> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(ArrayList<PayType> payTypeList) {
        this.payTypeList = payTypeList;
    }
}
