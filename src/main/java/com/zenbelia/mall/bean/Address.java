/*
 * Holds one delivery address and carries it between Android components as a Parcelable.
 * writeToParcel writes eleven fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two lists must always change together. The
 * three area names have getters but no setters, so changing an id through setProvince, setCity or
 * setZone leaves its name as it was.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One delivery address. province, city and zone are area ids; the names go with them for display.
 */
public class Address implements Parcelable {

    private int addressId;
    private String trueName;
    private String handPhone;
    private int province;
    private int city;
    private int zone;
    private String provinceName;
    private String cityName;
    private String zoneName;
    private String detailAddress;
    /**
     * A Parcel is written here without a boolean call, so this flag travels as one byte, 1 for
     * true and 0 for false.
     */
    private boolean isDefault;

    /**
     * Every field keeps its Java default (0, null or false) until a setter runs.
     */
    public Address() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Address(Parcel in) {
        addressId = in.readInt();
        trueName = in.readString();
        handPhone = in.readString();
        province = in.readInt();
        city = in.readInt();
        zone = in.readInt();
        provinceName = in.readString();
        cityName = in.readString();
        zoneName = in.readString();
        detailAddress = in.readString();
        // Any nonzero byte reads as true, which matches the 1 written for true.
        isDefault = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(addressId);
        dest.writeString(trueName);
        dest.writeString(handPhone);
        dest.writeInt(province);
        dest.writeInt(city);
        dest.writeInt(zone);
        dest.writeString(provinceName);
        dest.writeString(cityName);
        dest.writeString(zoneName);
        dest.writeString(detailAddress);
        // This write stays last, to match the readByte at the end of the Parcel constructor.
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild Address objects and arrays from a Parcel.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getHandPhone() {
        return handPhone;
    }

    public void setHandPhone(String handPhone) {
        this.handPhone = handPhone;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getZone() {
        return zone;
    }

    public void setZone(int zone) {
        this.zone = zone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getZoneName() {
        return zoneName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    /**
     * The getter is named getIsDefault, and the flag has no setter.
     */
    public boolean getIsDefault() {
        return isDefault;
    }
}
