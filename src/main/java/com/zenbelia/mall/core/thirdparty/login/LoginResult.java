/*
 * Carries a finished third-party login's profile (ids, nickname, avatar URL and a numeric type)
 * and can travel in a Parcel, for example inside an Intent or Bundle.
 */
package com.zenbelia.mall.core.thirdparty.login;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginResult implements Parcelable {

    public String openId;
    public String nickName;
    public int type;
    public String avatarUrl;
    public String unionId;

    public LoginResult() {
    }

    protected LoginResult(Parcel in) {
        openId = in.readString();
        nickName = in.readString();
        type = in.readInt();
        avatarUrl = in.readString();
        unionId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the same order the Parcel constructor reads them; changing one
        // sequence without the other misreads every field that follows.
        dest.writeString(openId);
        dest.writeString(nickName);
        dest.writeInt(type);
        dest.writeString(avatarUrl);
        dest.writeString(unionId);
    }


    public static final Creator<LoginResult> CREATOR = new Creator<LoginResult>() {
        @Override
        public LoginResult createFromParcel(Parcel in) {
            return new LoginResult(in);
        }

        @Override
        public LoginResult[] newArray(int size) {
            return new LoginResult[size];
        }
    };
}
