/*
 * Carries one integer flag through a Parcel, written with writeInt and read back with readInt.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * describe:支付密码短信验证失败返回实体类
 **/
public class CheckPayPwdSms implements Parcelable {

    /**
     * Kept as an int rather than a boolean, so its 0/1 meaning is only a convention. Nothing here
     * checks the value, and any other int passes through a Parcel unchanged.
     */
    private int isNeedInputOldPwd; // 0表示忘记支付密码，需要录入旧密码，1表示不需要录入旧密码

    protected CheckPayPwdSms(Parcel in) {
        isNeedInputOldPwd = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isNeedInputOldPwd);
    }

    public static final Creator<CheckPayPwdSms> CREATOR = new Creator<CheckPayPwdSms>() {
        @Override
        public CheckPayPwdSms createFromParcel(Parcel in) {
            return new CheckPayPwdSms(in);
        }

        @Override
        public CheckPayPwdSms[] newArray(int size) {
            return new CheckPayPwdSms[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getIsNeedInputOldPwd() {
        return isNeedInputOldPwd;
    }

    public void setIsNeedInputOldPwd(int isNeedInputOldPwd) {
        this.isNeedInputOldPwd = isNeedInputOldPwd;
    }
}
