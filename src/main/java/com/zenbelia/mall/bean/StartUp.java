/*
 * Holds the startup response: an interface token, an int version state, and three nested beans.
 * The nested beans cover the splash advertisement, the version update text and file address, and
 * configuration holding a service phone number. Each nested bean is Parcelable on its own, and
 * StartUp writes them with writeParcelable between its own fields. The outer read order and each
 * inner read order must therefore mirror their write order. The toString methods dump every field,
 * nesting the inner beans' own toString output.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StartUp implements Parcelable {
    /**
     * Plain string copied into Parcels and printed in full by toString.
     */
    private String interfacetoken;
    private AdvertisingImgInfoBean advertisingImgInfo;
    /**
     * Int with no range check, parcelled between the advertisement and the update info.
     */
    private int versionState;
    private VersionUpdateInfoBean versionUpdateInfo;
    private ConfigInfoBean configInfo;

    public String getInterfacetoken() {
        return interfacetoken;
    }

    public void setInterfacetoken(String interfacetoken) {
        this.interfacetoken = interfacetoken;
    }

    public AdvertisingImgInfoBean getAdvertisingImgInfo() {
        return advertisingImgInfo;
    }

    public void setAdvertisingImgInfo(AdvertisingImgInfoBean advertisingImgInfo) {
        this.advertisingImgInfo = advertisingImgInfo;
    }

    public int getVersionState() {
        return versionState;
    }

    public void setVersionState(int versionState) {
        this.versionState = versionState;
    }

    public VersionUpdateInfoBean getVersionUpdateInfo() {
        return versionUpdateInfo;
    }

    public void setVersionUpdateInfo(VersionUpdateInfoBean versionUpdateInfo) {
        this.versionUpdateInfo = versionUpdateInfo;
    }

    public ConfigInfoBean getConfigInfo() {
        return configInfo;
    }

    public void setConfigInfo(ConfigInfoBean configInfo) {
        this.configInfo = configInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable stores each nested object's class name before its fields, or a null marker.
     * A missing advertisement, update info or config therefore survives the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(interfacetoken);
        dest.writeParcelable(advertisingImgInfo, flags);
        dest.writeInt(versionState);
        dest.writeParcelable(versionUpdateInfo, flags);
        dest.writeParcelable(configInfo, flags);
    }

    public StartUp() {
    }

    /**
     * Reads in write order: token, advertisement, version state, update info, config. Each
     * readParcelable gets the nested class's loader so the written class name can be resolved; a
     * null marker yields null.
     */
    protected StartUp(Parcel in) {
        interfacetoken = in.readString();
        advertisingImgInfo = in.readParcelable(AdvertisingImgInfoBean.class.getClassLoader());
        versionState = in.readInt();
        versionUpdateInfo = in.readParcelable(VersionUpdateInfoBean.class.getClassLoader());
        configInfo = in.readParcelable(ConfigInfoBean.class.getClassLoader());
    }

    public static final Creator<StartUp> CREATOR = new Creator<StartUp>() {
        @Override
        public StartUp createFromParcel(Parcel in) {
            return new StartUp(in);
        }

        @Override
        public StartUp[] newArray(int size) {
            return new StartUp[size];
        }
    };

    /**
     * Concatenation prints an unset nested bean as the text null and a set one through its own
     * toString.
     */
    @Override
    public String toString() {
        return "StartUp{" +
                "interfacetoken='" + interfacetoken + '\'' +
                ", advertisingImgInfo=" + advertisingImgInfo +
                ", versionState=" + versionState +
                ", versionUpdateInfo=" + versionUpdateInfo +
                ", configInfo=" + configInfo +
                '}';
    }

    /**
     * Splash advertisement settings: image address, interval, an int for showing a button, a
     * double transparency, background and font colour strings, and a data type with its value.
     */
    public static class AdvertisingImgInfoBean implements Parcelable {
        private String advertisingImgUrl;
        private int advertisingInterval;
        /**
         * Kept as an int rather than a boolean, so any value written is read back unchanged.
         */
        private int isShowBotton;
        /**
         * Parcelled with writeDouble and readDouble, so a fractional value such as 0.5 round-trips
         * exactly.
         */
        private double transparency;
        private String backgroundColorValue;
        private String fontColorValue;
        private int dataType;
        private String dataValue;

        public String getAdvertisingImgUrl() {
            return advertisingImgUrl;
        }

        public void setAdvertisingImgUrl(String advertisingImgUrl) {
            this.advertisingImgUrl = advertisingImgUrl;
        }

        public int getAdvertisingInterval() {
            return advertisingInterval;
        }

        public void setAdvertisingInterval(int advertisingInterval) {
            this.advertisingInterval = advertisingInterval;
        }

        public int getIsShowBotton() {
            return isShowBotton;
        }

        public void setIsShowBotton(int isShowBotton) {
            this.isShowBotton = isShowBotton;
        }

        public double getTransparency() {
            return transparency;
        }

        public void setTransparency(double transparency) {
            this.transparency = transparency;
        }

        public String getBackgroundColorValue() {
            return backgroundColorValue;
        }

        public void setBackgroundColorValue(String backgroundColorValue) {
            this.backgroundColorValue = backgroundColorValue;
        }

        public String getFontColorValue() {
            return fontColorValue;
        }

        public void setFontColorValue(String fontColorValue) {
            this.fontColorValue = fontColorValue;
        }

        public int getDataType() {
            return dataType;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public String getDataValue() {
            return dataValue;
        }

        /**
         * The only setter for dataValue; getDataValue reads the same field, and writeToParcel
         * sends it last.
         */
        public void setAndroidDataValue(String dataValue) {
            this.dataValue = dataValue;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order is string, int, int, double, string, string, int, string; the Parcel constructor
         * reads the same eight types in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.advertisingImgUrl);
            dest.writeInt(this.advertisingInterval);
            dest.writeInt(this.isShowBotton);
            dest.writeDouble(this.transparency);
            dest.writeString(this.backgroundColorValue);
            dest.writeString(this.fontColorValue);
            dest.writeInt(this.dataType);
            dest.writeString(this.dataValue);
        }

        /**
         * Leaves numbers at 0 and strings null, so a default bean parcels as zeros and null
         * markers.
         */
        public AdvertisingImgInfoBean() {
        }

        /**
         * Reading transparency with anything other than readDouble would misalign every field
         * after it.
         */
        protected AdvertisingImgInfoBean(Parcel in) {
            this.advertisingImgUrl = in.readString();
            this.advertisingInterval = in.readInt();
            this.isShowBotton = in.readInt();
            this.transparency = in.readDouble();
            this.backgroundColorValue = in.readString();
            this.fontColorValue = in.readString();
            this.dataType = in.readInt();
            this.dataValue = in.readString();
        }

        /**
         * StartUp's readParcelable finds this field by the name CREATOR on the class written into
         * the parcel.
         */
        public static final Creator<AdvertisingImgInfoBean> CREATOR = new Creator<AdvertisingImgInfoBean>() {
            @Override
            public AdvertisingImgInfoBean createFromParcel(Parcel source) {
                return new AdvertisingImgInfoBean(source);
            }

            @Override
            public AdvertisingImgInfoBean[] newArray(int size) {
                return new AdvertisingImgInfoBean[size];
            }
        };

        @Override
        public String toString() {
            return "AdvertisingImgInfoBean{" +
                    "advertisingImgUrl='" + advertisingImgUrl + '\'' +
                    ", advertisingInterval=" + advertisingInterval +
                    ", isShowBotton=" + isShowBotton +
                    ", transparency=" + transparency +
                    ", backgroundColorValue='" + backgroundColorValue + '\'' +
                    ", fontColorValue='" + fontColorValue + '\'' +
                    ", dataType=" + dataType +
                    ", dataValue='" + dataValue + '\'' +
                    '}';
        }
    }

    /**
     * Text shown for an update, plus the address of the update file; four strings parcelled in
     * declaration order.
     */
    public static class VersionUpdateInfoBean implements Parcelable {
        private String updateTitle;
        private String updateContent;
        private String updateTip;
        private String updateFileUrl;

        public String getUpdateTitle() {
            return updateTitle;
        }

        public void setUpdateTitle(String updateTitle) {
            this.updateTitle = updateTitle;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
        }

        public String getUpdateTip() {
            return updateTip;
        }

        public void setUpdateTip(String updateTip) {
            this.updateTip = updateTip;
        }

        public String getUpdateFileUrl() {
            return updateFileUrl;
        }

        public void setUpdateFileUrl(String updateFileUrl) {
            this.updateFileUrl = updateFileUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A null string is written as a null marker and read back as null, so unset fields need no
         * special case.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.updateTitle);
            dest.writeString(this.updateContent);
            dest.writeString(this.updateTip);
            dest.writeString(this.updateFileUrl);
        }

        public VersionUpdateInfoBean() {
        }

        /**
         * Four readString calls in the same order as the four writes above.
         */
        protected VersionUpdateInfoBean(Parcel in) {
            this.updateTitle = in.readString();
            this.updateContent = in.readString();
            this.updateTip = in.readString();
            this.updateFileUrl = in.readString();
        }

        public static final Creator<VersionUpdateInfoBean> CREATOR = new Creator<VersionUpdateInfoBean>() {
            @Override
            public VersionUpdateInfoBean createFromParcel(Parcel source) {
                return new VersionUpdateInfoBean(source);
            }

            @Override
            public VersionUpdateInfoBean[] newArray(int size) {
                return new VersionUpdateInfoBean[size];
            }
        };

        @Override
        public String toString() {
            return "VersionUpdateInfoBean{" +
                    "updateTitle='" + updateTitle + '\'' +
                    ", updateContent='" + updateContent + '\'' +
                    ", updateTip='" + updateTip + '\'' +
                    ", updateFileUrl='" + updateFileUrl + '\'' +
                    '}';
        }
    }

    /**
     * Configuration holding only the service telephone string, parcelled as one string.
     */
    public static class ConfigInfoBean implements Parcelable {
        private String serviceTelephone;

        public String getServiceTelephone() {
            return serviceTelephone;
        }

        public void setServiceTelephone(String serviceTelephone) {
            this.serviceTelephone = serviceTelephone;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.serviceTelephone);
        }

        public ConfigInfoBean() {
        }

        protected ConfigInfoBean(Parcel in) {
            this.serviceTelephone = in.readString();
        }

        /**
         * Looked up by name through readParcelable when StartUp is read back.
         */
        public static final Creator<ConfigInfoBean> CREATOR = new Creator<ConfigInfoBean>() {
            @Override
            public ConfigInfoBean createFromParcel(Parcel source) {
                return new ConfigInfoBean(source);
            }

            @Override
            public ConfigInfoBean[] newArray(int size) {
                return new ConfigInfoBean[size];
            }
        };

        @Override
        public String toString() {
            return "ConfigInfoBean{" +
                    "serviceTelephone='" + serviceTelephone + '\'' +
                    '}';
        }
    }
}
