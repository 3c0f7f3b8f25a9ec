/*
 * Carries the values a share action needs between Android components as a Parcel. These are a
 * numeric share type, a price and its caption text, a QR code address, and a title, body, image
 * and link. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, so the two must always change together.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页通用分享对象
 *
 */
public class ShareParams implements Parcelable {
    /**
     * Plain int with no range check; it stays 0 when the no-arg constructor is used and the setter
     * is never called.
     */
    private int shareType;//分享类型

    private String price;//金额
    private String priceContent;//文案
    private String qrCodeUrl;//二维码URL

    private String shareTitle;
    private String shareContent;
    private String shareImgUrl;
    private String shareLink;

    public ShareParams() {
    }

    /**
     * Reads one int, then seven strings; a string written as null comes back as null. A new field
     * must be read at the same position it is written, or every later field shifts by one slot.
     */
    protected ShareParams(Parcel in) {
        shareType = in.readInt();
        price = in.readString();
        priceContent = in.readString();
        qrCodeUrl = in.readString();
        shareTitle = in.readString();
        shareContent = in.readString();
        shareImgUrl = in.readString();
        shareLink = in.readString();
    }

    /**
     * The write order here is the wire format the Parcel constructor reads: shareType first,
     * shareLink last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(shareType);
        dest.writeString(price);
        dest.writeString(priceContent);
        dest.writeString(qrCodeUrl);
        dest.writeString(shareTitle);
        dest.writeString(shareContent);
        dest.writeString(shareImgUrl);
        dest.writeString(shareLink);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used when a ShareParams is read back from a Parcel or Intent extra; newArray only allocates
     * an array of nulls.
     */
    public static final Creator<ShareParams> CREATOR = new Creator<ShareParams>() {
        @Override
        public ShareParams createFromParcel(Parcel in) {
            return new ShareParams(in);
        }

        @Override
        public ShareParams[] newArray(int size) {
            return new ShareParams[size];
        }
    };

    public String getPriceContent() {
        return priceContent;
    }

    public void setPriceContent(String priceContent) {
        this.priceContent = priceContent;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }
}
