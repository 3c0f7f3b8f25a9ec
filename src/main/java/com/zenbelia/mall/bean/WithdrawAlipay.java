/*
 * Carries a withdrawal to an Alipay account: whether withdrawing is allowed, the withdrawable
 * balance, the account and holder name, an amount, a time string and a limit note. writeToParcel
 * and the Parcel constructor handle seven values in one order: a byte, a double, two strings, a
 * double and two strings. The two methods must stay in step.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Note 支付宝提现
 */

public class WithdrawAlipay implements Parcelable {

    private boolean isCanWithdrawCash;
    private double canWithdrawCash;
    private String alipayAccount;
    private String openUserName;
    private double amount;
    private String dtime;
    private String cashLimit;// 提现限制说明

    /**
     * Reads in write order, with the flag byte counting as true when non-zero. Swapping a
     * readDouble and a readString position would corrupt every value after it.
     */
    protected WithdrawAlipay(Parcel in) {
        isCanWithdrawCash = in.readByte() != 0;
        canWithdrawCash = in.readDouble();
        alipayAccount = in.readString();
        openUserName = in.readString();
        amount = in.readDouble();
        dtime = in.readString();
        cashLimit = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isCanWithdrawCash ? 1 : 0));
        dest.writeDouble(canWithdrawCash);
        dest.writeString(alipayAccount);
        dest.writeString(openUserName);
        dest.writeDouble(amount);
        dest.writeString(dtime);
        dest.writeString(cashLimit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WithdrawAlipay> CREATOR = new Creator<WithdrawAlipay>() {
        @Override
        public WithdrawAlipay createFromParcel(Parcel in) {
            return new WithdrawAlipay(in);
        }

        @Override
        public WithdrawAlipay[] newArray(int size) {
            return new WithdrawAlipay[size];
        }
    };

    public String getCashLimit() {
        return cashLimit;
    }

    public void setCashLimit(String cashLimit) {
        this.cashLimit = cashLimit;
    }

    public boolean isCanWithdrawCash() {
        return isCanWithdrawCash;
    }

    /**
     * The setCanWithdrawCash overloads set different fields. The boolean version sets the flag
     * isCanWithdrawCash, and the double version sets the balance canWithdrawCash. Only the
     * argument type decides which runs, so setCanWithdrawCash(1) widens the int to double and
     * changes the balance, not the flag.
     */
    public void setCanWithdrawCash(boolean canWithdrawCash) {
        isCanWithdrawCash = canWithdrawCash;
    }

    /**
     * Second accessor pair over the same flag as isCanWithdrawCash() and
     * setCanWithdrawCash(boolean).
     */
    public boolean isIsCanWithdrawCash() {
        return isCanWithdrawCash;
    }

    public void setIsCanWithdrawCash(boolean isCanWithdrawCash) {
        this.isCanWithdrawCash = isCanWithdrawCash;
    }

    public double getCanWithdrawCash() {
        return canWithdrawCash;
    }

    public void setCanWithdrawCash(double canWithdrawCash) {
        this.canWithdrawCash = canWithdrawCash;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getOpenUserName() {
        return openUserName;
    }

    public void setOpenUserName(String openUserName) {
        this.openUserName = openUserName;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getDtime() {
        return dtime;
    }

    public void setDtime(String dtime) {
        this.dtime = dtime;
    }
}
