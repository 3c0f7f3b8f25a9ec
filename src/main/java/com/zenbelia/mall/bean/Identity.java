/*
 * Holds a receiver's identity record and passes it through a Parcel. It is tied to an address by
 * addressId, and it holds the name, the id card number, and two photo strings. writeToParcel and
 * the Parcel constructor handle the five fields in one order: addressId, trueName, idCard,
 * idCardPhotoA, idCardPhotoB. Every field has a getter and a setter, so the object can be built
 * empty and then filled.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Identity of the receiver of a cross-border order: name, id card number and the two id card
 * photos, tied to an address.
 */
public class Identity implements Parcelable {

    private int addressId;
    private String trueName;
    private String idCard;
    private String idCardPhotoA;
    private String idCardPhotoB;

    /**
     * The object starts with addressId 0 and every string null until the setters run.
     */
    public Identity() {
    }

    /**
     * Four of the five fields are strings, so reading out of the write order would silently put
     * one string into another field rather than fail.
     */
    protected Identity(Parcel in) {
        addressId = in.readInt();
        trueName = in.readString();
        idCard = in.readString();
        idCardPhotoA = in.readString();
        idCardPhotoB = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(addressId);
        dest.writeString(trueName);
        dest.writeString(idCard);
        dest.writeString(idCardPhotoA);
        dest.writeString(idCardPhotoB);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Identity> CREATOR = new Creator<Identity>() {
        @Override
        public Identity createFromParcel(Parcel in) {
            return new Identity(in);
        }

        @Override
        public Identity[] newArray(int size) {
            return new Identity[size];
        }
    };

    public int getAddressId() {
        return addressId;
    }

    /**
     * addressId is the link to an Address with the same getAddressId() value.
     */
    public void setAddressId(int addressId) {
        this.addressId = addressId;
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

    public String getIdCardPhotoA() {
        return idCardPhotoA;
    }

    public void setIdCardPhotoA(String idCardPhotoA) {
        this.idCardPhotoA = idCardPhotoA;
    }

    public String getIdCardPhotoB() {
        return idCardPhotoB;
    }

    public void setIdCardPhotoB(String idCardPhotoB) {
        this.idCardPhotoB = idCardPhotoB;
    }
}
