/*
 * Holds the share data attached to a Goods item: image link, name, description, link, profit and
 * money texts, a numeric shareType and a title. Goods writes it with writeParcelable and reads it
 * with readParcelable, which finds CREATOR through this class's name and then runs the Parcel
 * constructor. The parcel order differs from the field declaration order, with shareDescription
 * last, so both Parcel methods must be edited together.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsShareInfo implements Parcelable {


    /**
     * 分享商品的图片
     */
    private String shareGoodsImgUrl;
    /**
     * 商品名称
     */
    private String shareGoodsName;
    /**
     * Declared third, but written and read last in the parcel.
     */
    private String shareDescription;
    /**
     * 商品的分享链接
     */
    private String shareGoodsUrl;
    /**
     * 分享赚钱提示
     */
    private String shareMakeProfit;
    /**
     * 分享赚钱金额
     */
    private String shareMoneyDesc;
    /**
     * 类型
     */
    private int shareType;
    /**
     * 分享商品的标题
     */
    private String shareTitle;

    /**
     * The only int in the share data. This class defines no constants for its values.
     */
    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    /**
     * Leaves every string null and shareType 0.
     */
    public GoodsShareInfo() {
    }

    /**
     * Reads five strings, the int shareType, then the title and description, in the same order
     * writeToParcel writes them.
     * Changing the order on either side alone misaligns the values.
     */
    protected GoodsShareInfo(Parcel in) {

        shareGoodsImgUrl = in.readString();
        shareGoodsName = in.readString();
        shareGoodsUrl = in.readString();
        shareMakeProfit = in.readString();
        shareMoneyDesc = in.readString();
        // The single int sits between the money text and the title. Reading it at any other
        // position shifts every later value.
        shareType = in.readInt();
        shareTitle = in.readString();
        // Read last, so a value added to the parcel must go after this read and after the matching
        // write.
        shareDescription = in.readString();
    }

    /**
     * The order must match the Parcel constructor: image URL, name, URL, profit text, money text,
     * then shareType, title and description.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(shareGoodsImgUrl);
        dest.writeString(shareGoodsName);
        dest.writeString(shareGoodsUrl);
        dest.writeString(shareMakeProfit);
        dest.writeString(shareMoneyDesc);
        // Written at the same sixth position the constructor reads it from.
        dest.writeInt(shareType);
        dest.writeString(shareTitle);
        dest.writeString(shareDescription);
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDescription() {
        return shareDescription;
    }

    public void setShareDescription(String shareDescription) {
        this.shareDescription = shareDescription;
    }

    /**
     * Returns the same static object as the CREATOR field.
     */
    public static Creator<GoodsShareInfo> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getShareGoodsImgUrl() {
        return shareGoodsImgUrl;
    }

    public void setShareGoodsImgUrl(String shareGoodsImgUrl) {
        this.shareGoodsImgUrl = shareGoodsImgUrl;
    }

    public String getShareGoodsName() {
        return shareGoodsName;
    }

    public void setShareGoodsName(String shareGoodsName) {
        this.shareGoodsName = shareGoodsName;
    }

    public String getShareGoodsUrl() {
        return shareGoodsUrl;
    }

    public void setShareGoodsUrl(String shareGoodsUrl) {
        this.shareGoodsUrl = shareGoodsUrl;
    }

    public String getShareMakeProfit() {
        return shareMakeProfit;
    }

    public void setShareMakeProfit(String shareMakeProfit) {
        this.shareMakeProfit = shareMakeProfit;
    }

    public String getShareMoneyDesc() {
        return shareMoneyDesc;
    }

    public void setShareMoneyDesc(String shareMoneyDesc) {
        this.shareMoneyDesc = shareMoneyDesc;
    }

    /**
     * Goods reaches this field through readParcelable, which finds it by name. It must stay
     * public, static and named CREATOR.
     */
    public static final Creator<GoodsShareInfo> CREATOR = new Creator<GoodsShareInfo>() {
        @Override
        public GoodsShareInfo createFromParcel(Parcel in) {
            return new GoodsShareInfo(in);
        }

        @Override
        public GoodsShareInfo[] newArray(int size) {
            return new GoodsShareInfo[size];
        }
    };
}
