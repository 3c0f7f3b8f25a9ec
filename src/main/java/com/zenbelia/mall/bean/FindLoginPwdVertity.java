/*
 * Wraps a single interfacetoken string so it can be passed between components in a Parcel. The
 * protected constructor reads back exactly the one string that writeToParcel writes.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * describe: 忘记登录密码验证码验证
 **/
public class FindLoginPwdVertity implements Parcelable {
    /**
     * A null token is written and read back as null, so code using it after a Parcel round trip
     * still needs its own null check.
     */
    private String interfacetoken;

    protected FindLoginPwdVertity(Parcel in) {
        interfacetoken = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(interfacetoken);
    }

    public static final Creator<FindLoginPwdVertity> CREATOR = new Creator<FindLoginPwdVertity>() {
        @Override
        public FindLoginPwdVertity createFromParcel(Parcel in) {
            return new FindLoginPwdVertity(in);
        }

        @Override
        public FindLoginPwdVertity[] newArray(int size) {
            return new FindLoginPwdVertity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getInterfacetoken() {
        return interfacetoken;
    }

    public void setInterfacetoken(String interfacetoken) {
        this.interfacetoken = interfacetoken;
    }
}
