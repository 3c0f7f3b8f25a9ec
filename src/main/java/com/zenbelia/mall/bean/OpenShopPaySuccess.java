/*
 * Parcelable carrier for six values: an int openStates followed by five strings. The protected
 * constructor, called by CREATOR, reads them in exactly the order writeToParcel writes them, which
 * is also the field order, so a new field must be added at the same position in both methods.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenShopPaySuccess implements Parcelable{

    /**
     * An unvalidated int, 0 until read or set; no value of it is interpreted in this class.
     */
    private int openStates;
    private String trueName;
    private String giftPrice;
    private String useDateExp;
    private String loginMobile;
    private String idCard;

    /**
     * Strings written as null are read back as null, so every string getter here may return null.
     */
    protected OpenShopPaySuccess(Parcel in) {
        openStates = in.readInt();
        trueName = in.readString();
        giftPrice = in.readString();
        useDateExp = in.readString();
        loginMobile = in.readString();
        idCard = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(openStates);
        dest.writeString(trueName);
        dest.writeString(giftPrice);
        dest.writeString(useDateExp);
        dest.writeString(loginMobile);
        dest.writeString(idCard);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The public static CREATOR field is what the Android Parcelable mechanism looks up to rebuild
     * instances from a Parcel.
     */
    public static final Creator<OpenShopPaySuccess> CREATOR = new Creator<OpenShopPaySuccess>() {
        @Override
        public OpenShopPaySuccess createFromParcel(Parcel in) {
            return new OpenShopPaySuccess(in);
        }

        @Override
        public OpenShopPaySuccess[] newArray(int size) {
            return new OpenShopPaySuccess[size];
        }
    };

    public int getOpenStates() {
        return openStates;
    }

    public void setOpenStates(int openStates) {
        this.openStates = openStates;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
    }

    public String getUseDateExp() {
        return useDateExp;
    }

    public void setUseDateExp(String useDateExp) {
        this.useDateExp = useDateExp;
    }

    public String getLoginMobile() {
        return loginMobile;
    }

    public void setLoginMobile(String loginMobile) {
        this.loginMobile = loginMobile;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
