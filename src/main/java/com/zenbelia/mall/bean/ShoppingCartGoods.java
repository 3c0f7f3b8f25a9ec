/*
 * Groups cart items into a normal list and an invalid list, both of ShoppingNormalGoods, and
 * parcels them as two typed lists one after the other.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 购物车商品
 */
public class ShoppingCartGoods implements Parcelable {
    private List<ShoppingNormalGoods> normalGoodsList;//正常商品
    private List<ShoppingNormalGoods> invalidGoodsList;//失效商品

    /**
     * Private, so instances come only from CREATOR. Reads the normal list before the invalid list,
     * matching writeToParcel; a list written as null is read back as null, not as an empty list.
     */
    private ShoppingCartGoods(Parcel in) {
        normalGoodsList = in.createTypedArrayList(ShoppingNormalGoods.CREATOR);
        invalidGoodsList = in.createTypedArrayList(ShoppingNormalGoods.CREATOR);
    }

    public static final Creator<ShoppingCartGoods> CREATOR = new Creator<ShoppingCartGoods>() {
        @Override
        public ShoppingCartGoods createFromParcel(Parcel in) {
            return new ShoppingCartGoods(in);
        }

        @Override
        public ShoppingCartGoods[] newArray(int size) {
            return new ShoppingCartGoods[size];
        }
    };

    public List<ShoppingNormalGoods> getNormalGoodsList() {
        return normalGoodsList;
    }

    public void setNormalGoodsList(List<ShoppingNormalGoods> normalGoodsList) {
        this.normalGoodsList = normalGoodsList;
    }

    public List<ShoppingNormalGoods> getInvalidGoodsList() {
        return invalidGoodsList;
    }

    public void setInvalidGoodsList(List<ShoppingNormalGoods> invalidGoodsList) {
        this.invalidGoodsList = invalidGoodsList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Elements are written through ShoppingNormalGoods.writeToParcel without their class name,
        // which is why the reader must pass ShoppingNormalGoods.CREATOR.
        dest.writeTypedList(normalGoodsList);
        dest.writeTypedList(invalidGoodsList);
    }
}
