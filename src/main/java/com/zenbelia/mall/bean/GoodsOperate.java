package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodsOperate implements Parcelable{
    private List<Integer> successGoodsIds;

    /**
     * Reads the int and the id list that writeToParcel writes. Any value added to the parcel must be read
     * here at the same position.
     */
    protected GoodsOperate(Parcel in) {
        successGoodsCount = in.readInt();
        successGoodsIds = in.readArrayList(Integer.class.getClassLoader());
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
        // These are the values written, and the constructor above reads them back in order.
        dest.writeInt(successGoodsCount);
        dest.writeList(successGoodsIds);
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
