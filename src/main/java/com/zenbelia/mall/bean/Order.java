/*
 * Holds one order of the order list and carries it through a Parcel, together with its
 * OrderListDetail lines. writeToParcel and the Parcel constructor must keep the same nine-field
 * order. The detail list is written with writeTypedList and read back with
 * createTypedArrayList(OrderListDetail.CREATOR), so OrderListDetail must be Parcelable with a
 * CREATOR. The class has getters only, and its only constructor takes a Parcel.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One order of a root order in the order list: its state, its goods and the amounts.
 */
public class Order implements Parcelable {

    private String orderId;
    private int state;
    private String stateName;
    /**
     * The field is typed as ArrayList, which is what createTypedArrayList returns.
     */
    private ArrayList<OrderListDetail> detail;
    private boolean isMySaled;
    private boolean isShowProlongButton;
    private String returnAmount;
    private int goodsTotal;
    private String payTotal;

    /**
     * Reads the fields in the order writeToParcel writes them; detail is rebuilt with
     * OrderListDetail.CREATOR.
     */
    protected Order(Parcel in) {
        orderId = in.readString();
        state = in.readInt();
        stateName = in.readString();
        // createTypedArrayList reads the count that writeTypedList wrote first. A list written as
        // null comes back as null, not as an empty list.
        detail = in.createTypedArrayList(OrderListDetail.CREATOR);
        // Each boolean travels as one byte, and any nonzero byte reads as true. The two reads stay
        // in the same order as the two writes.
        isMySaled = in.readByte() != 0;
        isShowProlongButton = in.readByte() != 0;
        returnAmount = in.readString();
        // goodsTotal is an int count, while payTotal and returnAmount are strings that need
        // parsing before any arithmetic.
        goodsTotal = in.readInt();
        payTotal = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeInt(state);
        dest.writeString(stateName);
        dest.writeTypedList(detail);
        dest.writeByte((byte) (isMySaled ? 1 : 0));
        dest.writeByte((byte) (isShowProlongButton ? 1 : 0));
        dest.writeString(returnAmount);
        dest.writeInt(goodsTotal);
        dest.writeString(payTotal);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    public String getOrderId() {
        return orderId;
    }

    public int getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public ArrayList<OrderListDetail> getDetail() {
        return detail;
    }

    /**
     * The getter names repeat "Is" (isIsMySaled, isIsShowProlongButton) because the field names
     * already start with "is".
     */
    public boolean isIsMySaled() {
        return isMySaled;
    }

    public boolean isIsShowProlongButton() {
        return isShowProlongButton;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public int getGoodsTotal() {
        return goodsTotal;
    }

    public String getPayTotal() {
        return payTotal;
    }
}
