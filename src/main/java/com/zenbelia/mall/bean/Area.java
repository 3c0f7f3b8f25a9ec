/*
 * Holds one area, an id and a name, as a Parcelable. writeToParcel writes the id and then the
 * name, and the Parcel constructor reads them in that order.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One province, city or zone that an address can be in.
 */
public class Area implements Parcelable {

    private int areaId;
    private String areaName;

    /**
     * This Parcel constructor is the only one, and CREATOR is what calls it.
     */
    protected Area(Parcel in) {
        areaId = in.readInt();
        areaName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(areaId);
        dest.writeString(areaName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Area> CREATOR = new Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel in) {
            return new Area(in);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
