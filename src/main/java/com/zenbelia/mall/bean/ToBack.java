/*
 * Wraps one interface token string for passing through a Parcel; CREATOR rebuilds it by reading
 * that string back.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ToBack implements Parcelable {

    private String interfacetoken;

    public String getInterfacetoken() {
        return interfacetoken;
    }

    public void setInterfacetoken(String interfacetoken) {
        this.interfacetoken = interfacetoken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.interfacetoken);
    }

    /**
     * The only constructor takes a Parcel, so code outside the package and its subclasses gets
     * instances through CREATOR.
     */
    protected ToBack(Parcel in) {
        this.interfacetoken = in.readString();
    }

    public static final Creator<ToBack> CREATOR = new Creator<ToBack>() {
        @Override
        public ToBack createFromParcel(Parcel source) {
            return new ToBack(source);
        }

        @Override
        public ToBack[] newArray(int size) {
            return new ToBack[size];
        }
    };
}
