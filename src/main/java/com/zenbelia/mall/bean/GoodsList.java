/*
 * Holds one page of Goods items together with a total record count, and moves both through an
 * Android Parcel, list first and then the count.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 商品的信息
 */
public class GoodsList implements Parcelable {

    /**
     * Rebuilt with Goods.CREATOR. A null list is written as -1 and comes back null, not empty.
     */
    private ArrayList<Goods> goodsList;
    /**
     * There is no setter, so in this class the Parcel constructor is the only code that sets it.
     */
    private int totalRecordCount;

    public ArrayList<Goods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<Goods> goodsList) {
        this.goodsList = goodsList;
    }

    public int getTotalRecordCount() {
        return totalRecordCount;
    }

    /**
     * Must read the list before the int, matching writeToParcel. Reversing only one side would
     * read the list size as the count.
     */
    protected GoodsList(Parcel in) {
        goodsList = in.createTypedArrayList(Goods.CREATOR);
        totalRecordCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(goodsList);
        dest.writeInt(totalRecordCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GoodsList> CREATOR = new Creator<GoodsList>() {
        @Override
        public GoodsList createFromParcel(Parcel in) {
            return new GoodsList(in);
        }

        @Override
        public GoodsList[] newArray(int size) {
            return new GoodsList[size];
        }
    };
}
