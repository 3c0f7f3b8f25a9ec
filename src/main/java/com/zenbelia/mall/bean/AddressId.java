/*
 * Wraps one integer address id so it can be passed through a Parcel. CREATOR rebuilds it with the
 * protected constructor, which reads back the single int that writeToParcel writes.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressId implements Parcelable {
    private int addressId;

    protected AddressId(Parcel in) {
        addressId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(addressId);
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds the object from a
     * Parcel.
     */
    public static final Creator<AddressId> CREATOR = new Creator<AddressId>() {
        @Override
        public AddressId createFromParcel(Parcel in) {
            return new AddressId(in);
        }

        @Override
        public AddressId[] newArray(int size) {
            return new AddressId[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }
}
