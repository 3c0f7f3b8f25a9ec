package com.zenbelia.mall.bean;

import android.os.Parcel;

/**
 * A payment option of the checkout: the same option as GiftCheckData.PayTypeListBean, under the
 * name the checkout uses, with the selection read and set as isSelect/setSelect.
 */
public class PayType extends GiftCheckData.PayTypeListBean {

    protected PayType(Parcel in) {
        super(in);
    }

    public static final Creator<PayType> CREATOR = new Creator<PayType>() {
        @Override
        public PayType createFromParcel(Parcel in) {
            return new PayType(in);
        }

        @Override
        public PayType[] newArray(int size) {
            return new PayType[size];
        }
    };

    public boolean isSelect() {
        return isIsSelect();
    }

    public void setSelect(boolean select) {
        setIsSelect(select);
    }
}
