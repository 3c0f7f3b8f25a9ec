/*
 * Parcels a list of withdrawal records, each a WithdrawCashBean made of four strings: account
 * type, state, amount and time. writeToParcel passes the list to Parcel.writeTypedList, which
 * calls each bean's own writeToParcel. The constructor rebuilds the list through
 * createTypedArrayList using the bean's CREATOR.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Note 提现记录
 */

public class WithdrawCashList implements Parcelable {


    private ArrayList<WithdrawCashBean> withDrawCashList;

    protected WithdrawCashList(Parcel in) {
        // createTypedArrayList returns null when a null list was written. Otherwise it builds a
        // new ArrayList in which null entries stay null.
        withDrawCashList = in.createTypedArrayList(WithdrawCashBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(withDrawCashList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WithdrawCashList> CREATOR = new Creator<WithdrawCashList>() {
        @Override
        public WithdrawCashList createFromParcel(Parcel in) {
            return new WithdrawCashList(in);
        }

        @Override
        public WithdrawCashList[] newArray(int size) {
            return new WithdrawCashList[size];
        }
    };

    /**
     * Returns the stored list itself, not a copy, so a caller who changes it also changes this
     * object.
     */
    public ArrayList<WithdrawCashBean> getWithDrawCashList() {
        return withDrawCashList;
    }

    public void setWithDrawCashList(ArrayList<WithdrawCashBean> withDrawCashList) {
        this.withDrawCashList = withDrawCashList;
    }
    /**
     * Element type of the list; createTypedArrayList uses its CREATOR to rebuild each entry.
     */
    public static class WithdrawCashBean implements Parcelable{
        private String accountType;//   提现账号类型
        private String state;//   提现状态
        private String amount;//   提现金额
        private String withdrawTime;//   提现时间

        /**
         * Reads the four strings in the order writeToParcel writes them. The amount is a string,
         * so its text comes back unchanged, with no floating-point rounding.
         */
        protected WithdrawCashBean(Parcel in) {
            accountType = in.readString();
            state = in.readString();
            amount = in.readString();
            withdrawTime = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(accountType);
            dest.writeString(state);
            dest.writeString(amount);
            dest.writeString(withdrawTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<WithdrawCashBean> CREATOR = new Creator<WithdrawCashBean>() {
            @Override
            public WithdrawCashBean createFromParcel(Parcel in) {
                return new WithdrawCashBean(in);
            }

            @Override
            public WithdrawCashBean[] newArray(int size) {
                return new WithdrawCashBean[size];
            }
        };

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getWithdrawTime() {
            return withdrawTime;
        }

        public void setWithdrawTime(String withdrawTime) {
            this.withdrawTime = withdrawTime;
        }
    }
}
