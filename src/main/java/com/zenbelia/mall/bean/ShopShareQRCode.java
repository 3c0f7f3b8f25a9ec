/*
 * Wraps a single shop QR code address so it can travel in a Parcel. The only constructor takes a
 * Parcel, so code outside the package and its subclasses gets instances through CREATOR.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopShareQRCode implements Parcelable {
    /**
     * 店铺分享二维码
     */
    private String shopQRCodeUrl;

    protected ShopShareQRCode(Parcel in) {
        shopQRCodeUrl = in.readString();
    }

    public static final Creator<ShopShareQRCode> CREATOR = new Creator<ShopShareQRCode>() {
        @Override
        public ShopShareQRCode createFromParcel(Parcel in) {
            return new ShopShareQRCode(in);
        }

        @Override
        public ShopShareQRCode[] newArray(int size) {
            return new ShopShareQRCode[size];
        }
    };

    public String getShopQRCodeUrl() {
        return shopQRCodeUrl;
    }

    public void setShopQRCodeUrl(String shopQRCodeUrl) {
        this.shopQRCodeUrl = shopQRCodeUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the one string the Parcel constructor reads back; a null address stays null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopQRCodeUrl);
    }
}
