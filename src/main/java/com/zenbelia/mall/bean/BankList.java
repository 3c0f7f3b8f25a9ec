/*
 * Carries a list of BankBean entries through a Parcel, each entry being a bank name, an integer id
 * and an icon string. The outer class writes the list with writeTypedList and rebuilds it with
 * BankBean.CREATOR. BankBean's own write and read order therefore fixes the layout of every
 * element.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * describe: 银行卡列表实体类
 **/
public class BankList implements Parcelable {
    private ArrayList<BankBean> bankList;

    protected BankList(Parcel in) {
        // A null list written by writeTypedList reads back as null, and an empty list reads back
        // as an empty ArrayList.
        bankList = in.createTypedArrayList(BankBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(bankList);
    }

    public static final Creator<BankList> CREATOR = new Creator<BankList>() {
        @Override
        public BankList createFromParcel(Parcel in) {
            return new BankList(in);
        }

        @Override
        public BankList[] newArray(int size) {
            return new BankList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<BankBean> getBankList() {
        return bankList;
    }

    public void setBankList(ArrayList<BankBean> bankList) {
        this.bankList = bankList;
    }

    public static class BankBean implements Parcelable {
        private String bankName;
        private int id;
        private String icon;

        /**
         * Fills the fields through the setters rather than directly. The call order has no effect,
         * since each setter only stores one value.
         */
        public BankBean(String bankName, int id, String icon) {
            setBankName(bankName);
            setIcon(icon);
            setId(id);
        }

        /**
         * Reads string, int, string in the same order writeToParcel writes them. Because the int
         * sits between the two strings, moving a line in only one of the two methods would read a
         * string slot as an int and shift every value after it.
         */
        protected BankBean(Parcel in) {
            bankName = in.readString();
            id = in.readInt();
            icon = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bankName);
            dest.writeInt(id);
            dest.writeString(icon);
        }

        public static final Creator<BankBean> CREATOR = new Creator<BankBean>() {
            @Override
            public BankBean createFromParcel(Parcel in) {
                return new BankBean(in);
            }

            @Override
            public BankBean[] newArray(int size) {
                return new BankBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }


        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
