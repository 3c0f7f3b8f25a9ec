/*
 * Wraps the link to one product's share QR code image and carries it through an Android Parcel as
 * a single string.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsShareQRCode implements Parcelable {
    private String shareGoodsQRCodeUrl;

    /**
     * This is the only constructor, so code outside the package or a subclass gets instances
     * through CREATOR.
     */
    protected GoodsShareQRCode(Parcel in) {
        shareGoodsQRCodeUrl = in.readString();
    }

    public String getShareGoodsQRCodeUrl() {
        return shareGoodsQRCodeUrl;
    }

    public void setShareGoodsQRCodeUrl(String shareGoodsQRCodeUrl) {
        this.shareGoodsQRCodeUrl = shareGoodsQRCodeUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value written. A null link reads back as null.
        dest.writeString(shareGoodsQRCodeUrl);
    }

    /**
     * Rebuilds an instance from the single string that writeToParcel wrote.
     */
    public static final Creator<GoodsShareQRCode> CREATOR = new Creator<GoodsShareQRCode>() {
        @Override
        public GoodsShareQRCode createFromParcel(Parcel in) {
            return new GoodsShareQRCode(in);
        }

        @Override
        public GoodsShareQRCode[] newArray(int size) {
            return new GoodsShareQRCode[size];
        }
    };
}
