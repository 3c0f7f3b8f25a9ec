/*
 * Parcels a withdrawal summary: a total already withdrawn, kept as a string, and two flags for
 * whether a bank card and an Alipay account are bound. writeToParcel and the Parcel constructor
 * both handle the string first and then the two flag bytes, in that order.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Note 提现
 */

public class WithdrawCash implements Parcelable {

    private String hadWithdrawCash;
    private boolean isSetBank;//  是否绑定银行卡
    private boolean isSetAlipay;// 是否绑定支付宝账号


    /**
     * The order must match writeToParcel: the string first, then the bank flag, then the Alipay
     * flag. Each flag reads as true for any non-zero byte, and writeToParcel emits 1 or 0.
     */
    protected WithdrawCash(Parcel in) {
        hadWithdrawCash = in.readString();
        isSetBank = in.readByte() != 0;
        isSetAlipay = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hadWithdrawCash);
        dest.writeByte((byte) (isSetBank ? 1 : 0));
        dest.writeByte((byte) (isSetAlipay ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WithdrawCash> CREATOR = new Creator<WithdrawCash>() {
        @Override
        public WithdrawCash createFromParcel(Parcel in) {
            return new WithdrawCash(in);
        }

        @Override
        public WithdrawCash[] newArray(int size) {
            return new WithdrawCash[size];
        }
    };

    /**
     * The total is held as text, so it is returned exactly as it was set, with no numeric
     * formatting or rounding.
     */
    public String getHadWithdrawCash() {
        return hadWithdrawCash;
    }

    public void setHadWithdrawCash(String hadWithdrawCash) {
        this.hadWithdrawCash = hadWithdrawCash;
    }

    public boolean isIsSetBank() {
        return isSetBank;
    }

    public void setIsSetBank(boolean isSetBank) {
        this.isSetBank = isSetBank;
    }

    public boolean isIsSetAlipay() {
        return isSetAlipay;
    }

    public void setIsSetAlipay(boolean isSetAlipay) {
        this.isSetAlipay = isSetAlipay;
    }
}
