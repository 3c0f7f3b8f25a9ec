/*
 * Parcelable wrapper around one image URL string, which writeToParcel writes and the protected
 * constructor reads back unchanged, null included.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoCodeImgUrl implements Parcelable {

    private String photoCodeImgUrl;

    /**
     * The only constructor needs a Parcel; CREATOR calls it when unparcelling, and the setter can
     * replace the value afterwards.
     */
    protected PhotoCodeImgUrl(Parcel in) {
        photoCodeImgUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photoCodeImgUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public static final Creator<PhotoCodeImgUrl> CREATOR = new Creator<PhotoCodeImgUrl>() {
        @Override
        public PhotoCodeImgUrl createFromParcel(Parcel in) {
            return new PhotoCodeImgUrl(in);
        }

        @Override
        public PhotoCodeImgUrl[] newArray(int size) {
            return new PhotoCodeImgUrl[size];
        }
    };

    public String getPhotoCodeImgUrl() {
        return photoCodeImgUrl;
    }

    public void setPhotoCodeImgUrl(String photoCodeImgUrl) {
        this.photoCodeImgUrl = photoCodeImgUrl;
    }
}
