/*
 * Wraps a list of Area items so the whole list can travel in one Parcel. Each element is written
 * by writeTypedList and rebuilt by Area.CREATOR.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AreaList implements Parcelable {
    private ArrayList<Area> areaList;

    protected AreaList(Parcel in) {
        // The element layout read here is whatever Area.CREATOR reads, so it relies on Area's
        // writeToParcel staying in step with it. A null list round-trips as null.
        areaList = in.createTypedArrayList(Area.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(areaList);
    }

    public static final Creator<AreaList> CREATOR = new Creator<AreaList>() {
        @Override
        public AreaList createFromParcel(Parcel in) {
            return new AreaList(in);
        }

        @Override
        public AreaList[] newArray(int size) {
            return new AreaList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<Area> getAreaList() {
        return areaList;
    }

    public void setAreaList(ArrayList<Area> areaList) {
        this.areaList = areaList;
    }
}
