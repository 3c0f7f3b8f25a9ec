/*
 * Carries one nested Identity object across a Parcel by handing the work to Identity's own
 * Parcelable code. The write here and the read in the constructor are a single matching pair.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressInfo implements Parcelable {
    private Identity addressInfo;

    protected AddressInfo(Parcel in) {
        // Identity's class loader is passed so that readParcelable can find and create the class
        // recorded in the Parcel. A null written by writeParcelable reads back as null.
        addressInfo = in.readParcelable(Identity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(addressInfo, flags);
    }

    public static final Creator<AddressInfo> CREATOR = new Creator<AddressInfo>() {
        @Override
        public AddressInfo createFromParcel(Parcel in) {
            return new AddressInfo(in);
        }

        @Override
        public AddressInfo[] newArray(int size) {
            return new AddressInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Identity getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(Identity addressInfo) {
        this.addressInfo = addressInfo;
    }
}
