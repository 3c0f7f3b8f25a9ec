/*
 * Holds shop-owner identity verification data (real name, ID card, a load tip, verification text
 * and a service URL) and makes it Parcelable for passing between Android components. Its only
 * constructor takes a Parcel, so every instance starts from parcelled data; setters can then
 * change fields in place.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VerifyIdentityShopOwner implements Parcelable {
    private String trueName;
    private String idCard;
    private String loadTip;
    private String verifyInformation;
    private String shopServiceWeChatUrl;

    /**
     * The read order is verifyInformation, shopServiceWeChatUrl, loadTip, trueName, idCard. This
     * differs from the field declaration order but matches writeToParcel, and the two must change
     * together because Parcel reads by position, not by name.
     */
    protected VerifyIdentityShopOwner(Parcel in) {
        verifyInformation = in.readString();
        shopServiceWeChatUrl = in.readString();
        loadTip = in.readString();
        trueName = in.readString();
        idCard = in.readString();
    }

    public static final Creator<VerifyIdentityShopOwner> CREATOR = new Creator<VerifyIdentityShopOwner>() {
        @Override
        public VerifyIdentityShopOwner createFromParcel(Parcel in) {
            return new VerifyIdentityShopOwner(in);
        }

        @Override
        public VerifyIdentityShopOwner[] newArray(int size) {
            return new VerifyIdentityShopOwner[size];
        }
    };

    /**
     * Writes the five strings in the same positional order the constructor reads them; a null
     * string comes back as null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(verifyInformation);
        parcel.writeString(shopServiceWeChatUrl);
        parcel.writeString(loadTip);
        parcel.writeString(trueName);
        parcel.writeString(idCard);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors or other special objects are parcelled.
        return 0;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getLoadTip() {
        return loadTip;
    }

    public void setLoadTip(String loadTip) {
        this.loadTip = loadTip;
    }

    public String getVerifyInformation() {
        return verifyInformation;
    }

    public void setVerifyInformation(String verifyInformation) {
        this.verifyInformation = verifyInformation;
    }

    public String getShopServiceWeChatUrl() {
        return shopServiceWeChatUrl;
    }

    public void setShopServiceWeChatUrl(String shopServiceWeChatUrl) {
        this.shopServiceWeChatUrl = shopServiceWeChatUrl;
    }
}
