package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodsOperate implements Parcelable{
    private List<Integer> successGoodsIds;

    /**
     * Reads the single int that writeToParcel writes. Any value added to the parcel must be read
     * here at the same position.
     */
    protected GoodsOperate(Parcel in) {
        successGoodsCount = in.readInt();
    }

    public int getSuccessGoodsCount() {
        return successGoodsCount;
    }

    public void setSuccessGoodsCount(int successGoodsCount) {
        this.successGoodsCount = successGoodsCount;
    }

    public List<Integer> getSuccessGoodsIds() {
        return successGoodsIds;
    }

    public void setSuccessGoodsIds(List<Integer> successGoodsIds) {
        this.successGoodsIds = successGoodsIds;
    }

    /**
     * Declaring this field below the constructor and accessors does not affect access, because
     * field order in the class body does not matter for Java methods.
     */
    private int successGoodsCount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value written, and the constructor above reads it back.
        dest.writeInt(successGoodsCount);
    }

    public static final Creator<GoodsOperate> CREATOR = new Creator<GoodsOperate>() {
        @Override
        public GoodsOperate createFromParcel(Parcel in) {
            return new GoodsOperate(in);
        }

        @Override
        public GoodsOperate[] newArray(int size) {
            return new GoodsOperate[size];
        }
    };
}
