/*
 * Wraps one amount string and passes it through a Parcel using a single writeString and readString
 * pair.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * describe: 提现最大金额
 **/
public class CashOutPrice implements Parcelable {
    /**
     * The value stays a String and nothing here parses it, so any numeric comparison has to
     * convert it first. A null written here reads back as null.
     */
    private String cashOutPrice;

    protected CashOutPrice(Parcel in) {
        cashOutPrice = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cashOutPrice);
    }

    public static final Creator<CashOutPrice> CREATOR = new Creator<CashOutPrice>() {
        @Override
        public CashOutPrice createFromParcel(Parcel in) {
            return new CashOutPrice(in);
        }

        @Override
        public CashOutPrice[] newArray(int size) {
            return new CashOutPrice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCashOutPrice() {
        return cashOutPrice;
    }

    public void setCashOutPrice(String cashOutPrice) {
        this.cashOutPrice = cashOutPrice;
    }
}
