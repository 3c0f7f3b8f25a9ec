/*
 * Wraps a single UserInfo so it can be parcelled as one nested value.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Note 个人信息
 */

public class UserInfoData implements Parcelable{
    private UserInfo userInfo; //个人信息

    /**
     * Passes UserInfo's class loader so Parcel can find UserInfo.CREATOR. A null written by
     * writeToParcel reads back as null.
     */
    protected UserInfoData(Parcel in) {
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Forwards flags to the nested UserInfo, whose writeToParcel does not use them.
        dest.writeParcelable(userInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserInfoData> CREATOR = new Creator<UserInfoData>() {
        @Override
        public UserInfoData createFromParcel(Parcel in) {
            return new UserInfoData(in);
        }

        @Override
        public UserInfoData[] newArray(int size) {
            return new UserInfoData[size];
        }
    };

    public UserInfo getUserInfo() {

        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
