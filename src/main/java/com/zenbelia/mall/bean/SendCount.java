/*
 * Parcelable wrapper around a single int count, written by writeToParcel and read back by the
 * protected constructor that CREATOR calls.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SendCount implements Parcelable {

    private int sendCount;

    protected SendCount(Parcel in) {
        // This one readInt pairs with the one writeInt in writeToParcel; where the methods sit in
        // the class does not matter, only the order of Parcel calls.
        sendCount = in.readInt();
    }

    public static final Creator<SendCount> CREATOR = new Creator<SendCount>() {
        @Override
        public SendCount createFromParcel(Parcel in) {
            return new SendCount(in);
        }

        @Override
        public SendCount[] newArray(int size) {
            return new SendCount[size];
        }
    };

    public int getSendCount() {
        return sendCount;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sendCount);
    }

}
