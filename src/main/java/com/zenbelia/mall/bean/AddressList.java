/*
 * Wraps a list of Address items so the whole list can travel in one Parcel. The list is written
 * with writeTypedList and rebuilt element by element with Address.CREATOR.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AddressList implements Parcelable {
    private ArrayList<Address> addressList;

    protected AddressList(Parcel in) {
        // Each element is rebuilt by Address.CREATOR, so it must read the same layout that Address
        // writes. A null list written by writeTypedList comes back as null, and an empty list
        // comes back empty.
        addressList = in.createTypedArrayList(Address.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(addressList);
    }

    public static final Creator<AddressList> CREATOR = new Creator<AddressList>() {
        @Override
        public AddressList createFromParcel(Parcel in) {
            return new AddressList(in);
        }

        @Override
        public AddressList[] newArray(int size) {
            return new AddressList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<Address> getAddressList() {
        return addressList;
    }

    public void setAddressList(ArrayList<Address> addressList) {
        this.addressList = addressList;
    }
}
