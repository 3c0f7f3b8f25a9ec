/*
 * Carries a withdrawal to a bank card: date string, card number, holder name, amount, opening
 * branch, withdrawable balance, bank name, an allowed flag and a limit note. It parcels them in a
 * fixed order shared by writeToParcel and the Parcel constructor. Several field names match
 * WithdrawAlipay, but the slot order differs, so parcel code cannot be copied between the two
 * classes unchanged.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Note 银行卡提现
 */

public class WithdrawBank implements Parcelable {

    private String dtime;
    private String bankNo;
    private String openUserName;
    private double amount;
    private String openBank;
    private double canWithdrawCash;
    private String bankName;
    private boolean isCanWithdrawCash;
    private String cashLimit;

    /**
     * Reads the nine values by position in the order writeToParcel writes them. The doubles sit at
     * positions 4 and 6 and the flag byte at 8, and a non-zero byte means true.
     */
    protected WithdrawBank(Parcel in) {
        dtime = in.readString();
        bankNo = in.readString();
        openUserName = in.readString();
        amount = in.readDouble();
        openBank = in.readString();
        canWithdrawCash = in.readDouble();
        bankName = in.readString();
        isCanWithdrawCash = in.readByte() != 0;
        cashLimit = in.readString();
    }



    /**
     * Must mirror the constructor item for item. Null strings are fine because Parcel records
     * null, and the two doubles and the flag byte always keep their fixed slots.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dtime);
        dest.writeString(bankNo);
        dest.writeString(openUserName);
        dest.writeDouble(amount);
        dest.writeString(openBank);
        dest.writeDouble(canWithdrawCash);
        dest.writeString(bankName);
        dest.writeByte((byte) (isCanWithdrawCash ? 1 : 0));
        dest.writeString(cashLimit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WithdrawBank> CREATOR = new Creator<WithdrawBank>() {
        @Override
        public WithdrawBank createFromParcel(Parcel in) {
            return new WithdrawBank(in);
        }

        @Override
        public WithdrawBank[] newArray(int size) {
            return new WithdrawBank[size];
        }
    };

    public String getCashLimit() {
        return cashLimit;
    }

    public void setCashLimit(String cashLimit) {
        this.cashLimit = cashLimit;
    }

    /**
     * Returns the same field as isIsCanWithdrawCash().
     */
    public boolean isCanWithdrawCash() {
        return isCanWithdrawCash;
    }

    /**
     * This overload takes a boolean and sets the flag. setCanWithdrawCash(double) further down
     * sets the balance, so passing an int literal such as 1 picks the double version.
     */
    public void setCanWithdrawCash(boolean canWithdrawCash) {
        isCanWithdrawCash = canWithdrawCash;
    }

    public String getDtime() {
        return dtime;
    }

    public void setDtime(String dtime) {
        this.dtime = dtime;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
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

    public String getOpenBank() {
        return openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public double getCanWithdrawCash() {
        return canWithdrawCash;
    }

    /**
     * This overload takes a double and sets the balance canWithdrawCash, not the allowed flag.
     */
    public void setCanWithdrawCash(double canWithdrawCash) {
        this.canWithdrawCash = canWithdrawCash;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Second accessor pair over isCanWithdrawCash; it behaves the same as isCanWithdrawCash() and
     * setCanWithdrawCash(boolean).
     */
    public boolean isIsCanWithdrawCash() {
        return isCanWithdrawCash;
    }

    public void setIsCanWithdrawCash(boolean isCanWithdrawCash) {
        this.isCanWithdrawCash = isCanWithdrawCash;
    }
}
