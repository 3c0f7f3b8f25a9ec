/*
 * Holds one goods item's promotional material: its text, its title, a nested set of share
 * parameters and two lists of image URLs. It travels between Android components as a Parcel.
 * writeToParcel and the Parcel constructor walk the seven fields in one fixed order, and the two
 * sequences must change together. The nested ShareInfo is written through its own writeToParcel
 * and rebuilt through its CREATOR. No public constructor is declared, so instances come from
 * CREATOR and are then read or adjusted through the getters and setters.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @desc 商品推广素材
 */
@SuppressWarnings("unused")
public class PromotionalMaterial implements Parcelable{
    
    /** 商品id */
    private int goodsId;
    /** 是否在店内上架（ 1:是0:否 ） */
    private boolean isShopOnSave;
    /** 分享参数，包括分享商品系列信息用到的标题、描述以及URL等参数 */
    private ShareInfo shareInfo;
    /** 推广素材文字 */
    private String promotionalMaterialContent;
    /** 推广素材标题 */
    private String promotionalMaterialTitle;
    /** 如果分享为可下载的图片，该数组里保存的为图片下载地址（ URL地址 ） */
    private List<String> downLoadImgUrlArray;
    /** 如果分享为多图，且图片不可下载，该数组里保存的为图片URL地址（ 用户可以点击查看大图 ） */
    private List<String> showImgUrlArray;
    
    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel values carry no
     * names, so a reordered read would assign bytes to the wrong fields or misread the rest of the
     * stream.
     */
    protected PromotionalMaterial(Parcel in) {
        goodsId = in.readInt();
        // The boolean travels as one byte, and any non-zero byte reads as true, so the 1 written
        // for true comes back as true.
        isShopOnSave = in.readByte() != 0;
        // ShareInfo's class loader is passed so the class named in the Parcel can be resolved; a
        // null shareInfo given to writeParcelable reads back as null.
        shareInfo = in.readParcelable(PromotionalMaterial.ShareInfo.class.getClassLoader());
        promotionalMaterialContent = in.readString();
        promotionalMaterialTitle = in.readString();
        // createStringArrayList returns a new ArrayList, or null when writeStringList was given a
        // null list, so either URL list may be null after unparcelling.
        downLoadImgUrlArray = in.createStringArrayList();
        showImgUrlArray = in.createStringArrayList();
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(goodsId);
        dest.writeByte((byte) (isShopOnSave ? 1 : 0));
        dest.writeParcelable(shareInfo, flags);
        dest.writeString(promotionalMaterialContent);
        dest.writeString(promotionalMaterialTitle);
        dest.writeStringList(downLoadImgUrlArray);
        dest.writeStringList(showImgUrlArray);
    }
    
    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Parcel looks up this static CREATOR field to rebuild the type, for example from
     * createTypedArrayList in PromotionalMaterialList. newArray sizes typed arrays of this class.
     */
    public static final Creator<PromotionalMaterial> CREATOR = new Creator<PromotionalMaterial>() {
        @Override
        public PromotionalMaterial createFromParcel(Parcel in) {
            return new PromotionalMaterial(in);
        }
        
        @Override
        public PromotionalMaterial[] newArray(int size) {
            return new PromotionalMaterial[size];
        }
    };
    
    public int getGoodsId() {
        return goodsId;
    }
    
    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }
    
    public boolean isShopOnSave() {
        return isShopOnSave;
    }
    
    public void setShopOnSave(boolean shopOnSave) {
        isShopOnSave = shopOnSave;
    }
    
    public ShareInfo getShareInfo() {
        return shareInfo;
    }
    
    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }
    
    public String getPromotionalMaterialContent() {
        return promotionalMaterialContent;
    }
    
    public void setPromotionalMaterialContent(String promotionalMaterialContent) {
        this.promotionalMaterialContent = promotionalMaterialContent;
    }
    
    public String getPromotionalMaterialTitle() {
        return promotionalMaterialTitle;
    }
    
    public void setPromotionalMaterialTitle(String promotionalMaterialTitle) {
        this.promotionalMaterialTitle = promotionalMaterialTitle;
    }
    
    /**
     * Returns the stored list itself, so changes made through it show up in this object and in the
     * next writeToParcel.
     */
    public List<String> getDownLoadImgUrlArray() {
        return downLoadImgUrlArray;
    }
    
    public void setDownLoadImgUrlArray(List<String> downLoadImgUrlArray) {
        this.downLoadImgUrlArray = downLoadImgUrlArray;
    }
    
    public List<String> getShowImgUrlArray() {
        return showImgUrlArray;
    }
    
    public void setShowImgUrlArray(List<String> showImgUrlArray) {
        this.showImgUrlArray = showImgUrlArray;
    }
    
    /**
     * Carries seven String share parameters. Its fields are declared after the methods, so the
     * parcel order is set only by the matching sequences in the constructor and writeToParcel.
     */
    public static class ShareInfo implements Parcelable{
    
        /**
         * Reads the seven strings in the order writeToParcel writes them; a null string that was
         * written reads back as null.
         */
        protected ShareInfo(Parcel in) {
            shareTitle = in.readString();
            shareGoodsName = in.readString();
            shareDescription = in.readString();
            shareGoodsUrl = in.readString();
            shareMakeProfit = in.readString();
            shareMoneyDesc = in.readString();
            shareGoodsImgUrl = in.readString();
        }
    
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(shareTitle);
            dest.writeString(shareGoodsName);
            dest.writeString(shareDescription);
            dest.writeString(shareGoodsUrl);
            dest.writeString(shareMakeProfit);
            dest.writeString(shareMoneyDesc);
            dest.writeString(shareGoodsImgUrl);
        }
    
        @Override
        public int describeContents() {
            return 0;
        }
    
        /**
         * PromotionalMaterial's readParcelable finds this CREATOR to rebuild the nested share
         * info.
         */
        public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
            @Override
            public ShareInfo createFromParcel(Parcel in) {
                return new ShareInfo(in);
            }
        
            @Override
            public ShareInfo[] newArray(int size) {
                return new ShareInfo[size];
            }
        };
    
        public String getShareTitle() {
            return shareTitle;
        }
    
        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }
    
        public String getShareGoodsName() {
            return shareGoodsName;
        }
    
        public void setShareGoodsName(String shareGoodsName) {
            this.shareGoodsName = shareGoodsName;
        }
    
        public String getShareDescription() {
            return shareDescription;
        }
    
        public void setShareDescription(String shareDescription) {
            this.shareDescription = shareDescription;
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
    
        public String getShareGoodsImgUrl() {
            return shareGoodsImgUrl;
        }
    
        public void setShareGoodsImgUrl(String shareGoodsImgUrl) {
            this.shareGoodsImgUrl = shareGoodsImgUrl;
        }
    
        /** 商品分享标题 */
        private String shareTitle;
        /** 商品分享名 */
        private String shareGoodsName;
        /** 商品分享描述 */
        private String shareDescription;
        /** 商品分享URL */
        private String shareGoodsUrl;
        /** 商品可赚金额 */
        private String shareMakeProfit;
        /** 显示金额的内容描述 */
        private String shareMoneyDesc;
        /** 商品分享图片URL */
        private String shareGoodsImgUrl;
        
    }
}
