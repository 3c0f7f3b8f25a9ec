/*
 * Describes one country-of-origin entry with a name, a detail URL, an image URL and an id, and
 * makes it Parcelable so it can travel through an Android Parcel, for example inside an Intent or
 * Bundle. The Parcel constructor and writeToParcel must agree on the order of the values.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreManageMainCountry implements Parcelable {
    private String countryName;
    private String countryDetailUrl;
    private String countryImgUrl;
    private int countryId;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: three strings, then an int.
     * Parcel values carry no names, so reordering one side alone would put, say, the detail URL
     * into countryName.
     */
    protected StoreManageMainCountry(Parcel in) {
        countryName = in.readString();
        countryDetailUrl = in.readString();
        countryImgUrl = in.readString();
        countryId = in.readInt();
    }

    /**
     * Parcelable requires this public static CREATOR; the framework uses it to rebuild single
     * instances and to allocate arrays of the given size.
     */
    public static final Creator<StoreManageMainCountry> CREATOR = new Creator<StoreManageMainCountry>() {
        @Override
        public StoreManageMainCountry createFromParcel(Parcel in) {
            return new StoreManageMainCountry(in);
        }

        @Override
        public StoreManageMainCountry[] newArray(int size) {
            return new StoreManageMainCountry[size];
        }
    };

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryDetailUrl() {
        return countryDetailUrl;
    }

    public void setCountryDetailUrl(String countryDetailUrl) {
        this.countryDetailUrl = countryDetailUrl;
    }

    public String getCountryImgUrl() {
        return countryImgUrl;
    }

    public void setCountryImgUrl(String countryImgUrl) {
        this.countryImgUrl = countryImgUrl;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled contents hold no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(countryName);
        parcel.writeString(countryDetailUrl);
        parcel.writeString(countryImgUrl);
        parcel.writeInt(countryId);
    }
}
