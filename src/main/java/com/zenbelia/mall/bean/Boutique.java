/*
 * Holds one list entry for a multi-type list adapter and lets it travel through an Android Parcel.
 * Boutique carries a templateType plus four nested parts: goods display data, goods share data,
 * brand display data and brand share data. getItemType hands templateType to an adapter from the
 * BaseRecyclerViewAdapterHelper library through MultiItemEntity. Each nested class flattens its
 * own fields in a fixed order. Boutique writes templateType and the four parts, delegating each
 * part to that part's writeToParcel and rebuilding it through that part's CREATOR, so every read
 * sequence must mirror its write sequence exactly in order and type.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

/**
 * Implementing MultiItemEntity is what lets one adapter mix entry kinds; nothing here checks that
 * the filled parts match templateType, so any of the four parts may be null whatever the type.
 */
public class Boutique implements Parcelable, MultiItemEntity {

    // templateType values, also used as the adapter item types
    public static final int SKU = 0;
    public static final int BRAND = 1;

    private GoodsShareInfo goodsShareInfo;
    /**
     * An int defaults to 0, which equals SKU, so an instance whose templateType was never set
     * reports itself as SKU.
     */
    private int templateType;
    private GoodsInfo goodsInfo;
    private BrandShareInfo brandShareInfo;
    private BrandInfo brandInfo;

    @Override
    public int getItemType() {
        return templateType;
    }

    public GoodsShareInfo getGoodsShareInfo() {
        return goodsShareInfo;
    }

    public void setGoodsShareInfo(GoodsShareInfo goodsShareInfo) {
        this.goodsShareInfo = goodsShareInfo;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public BrandShareInfo getBrandShareInfo() {
        return brandShareInfo;
    }

    public void setBrandShareInfo(BrandShareInfo brandShareInfo) {
        this.brandShareInfo = brandShareInfo;
    }

    public BrandInfo getBrandInfo() {
        return brandInfo;
    }

    public void setBrandInfo(BrandInfo brandInfo) {
        this.brandInfo = brandInfo;
    }

    /**
     * Share data for one goods entry: seven strings and the int goodsId, all set and read only
     * through the plain accessors below.
     */
    public static class GoodsShareInfo implements Parcelable {

        private String shareMoneyDesc;
        private String shareGoodsUrl;
        private String shareGoodsImgUrl;
        private int goodsId;
        private String shareTitle;
        private String shareMakeProfit;
        private String shareDescription;
        private String shareGoodsName;

        public String getShareMoneyDesc() {
            return shareMoneyDesc;
        }

        public void setShareMoneyDesc(String shareMoneyDesc) {
            this.shareMoneyDesc = shareMoneyDesc;
        }

        public String getShareGoodsUrl() {
            return shareGoodsUrl;
        }

        public void setShareGoodsUrl(String shareGoodsUrl) {
            this.shareGoodsUrl = shareGoodsUrl;
        }

        public String getShareGoodsImgUrl() {
            return shareGoodsImgUrl;
        }

        public void setShareGoodsImgUrl(String shareGoodsImgUrl) {
            this.shareGoodsImgUrl = shareGoodsImgUrl;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareMakeProfit() {
            return shareMakeProfit;
        }

        public void setShareMakeProfit(String shareMakeProfit) {
            this.shareMakeProfit = shareMakeProfit;
        }

        public String getShareDescription() {
            return shareDescription;
        }

        public void setShareDescription(String shareDescription) {
            this.shareDescription = shareDescription;
        }

        public String getShareGoodsName() {
            return shareGoodsName;
        }

        public void setShareGoodsName(String shareGoodsName) {
            this.shareGoodsName = shareGoodsName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.shareMoneyDesc);
            dest.writeString(this.shareGoodsUrl);
            dest.writeString(this.shareGoodsImgUrl);
            dest.writeInt(this.goodsId);
            dest.writeString(this.shareTitle);
            dest.writeString(this.shareMakeProfit);
            dest.writeString(this.shareDescription);
            dest.writeString(this.shareGoodsName);
        }

        public GoodsShareInfo() {
        }

        /**
         * Reads back in the exact write order; a string written as null comes back as null rather
         * than empty.
         */
        protected GoodsShareInfo(Parcel in) {
            this.shareMoneyDesc = in.readString();
            this.shareGoodsUrl = in.readString();
            this.shareGoodsImgUrl = in.readString();
            this.goodsId = in.readInt();
            this.shareTitle = in.readString();
            this.shareMakeProfit = in.readString();
            this.shareDescription = in.readString();
            this.shareGoodsName = in.readString();
        }

        /**
         * Parcelable requires a public static field named CREATOR; Boutique's readParcelable looks
         * it up by the class name stored in the Parcel.
         */
        public static final Creator<GoodsShareInfo> CREATOR = new Creator<GoodsShareInfo>() {
            @Override
            public GoodsShareInfo createFromParcel(Parcel source) {
                return new GoodsShareInfo(source);
            }

            @Override
            public GoodsShareInfo[] newArray(int size) {
                return new GoodsShareInfo[size];
            }
        };
    }

    /**
     * Goods display data. price and priceProfit are kept as strings, so no parsing, rounding or
     * currency handling happens in this class.
     */
    public static class GoodsInfo implements Parcelable {

        private String marketingDocuments;
        private int goodsId;
        private String imgUrl;
        private String goodsTip;
        private String price;
        private String priceProfit;
        private String goodsName;
        private ArrayList<String> downLoadImgUrlArray;
        private ArrayList<String> showImgUrlArray;

        public String getMarketingDocuments() {
            return marketingDocuments;
        }

        public void setMarketingDocuments(String marketingDocuments) {
            this.marketingDocuments = marketingDocuments;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getGoodsTip() {
            return goodsTip;
        }

        public void setGoodsTip(String goodsTip) {
            this.goodsTip = goodsTip;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPriceProfit() {
            return priceProfit;
        }

        public void setPriceProfit(String priceProfit) {
            this.priceProfit = priceProfit;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public ArrayList<String> getDownLoadImgUrlArray() {
            return downLoadImgUrlArray;
        }

        public void setDownLoadImgUrlArray(ArrayList<String> downLoadImgUrlArray) {
            this.downLoadImgUrlArray = downLoadImgUrlArray;
        }

        public ArrayList<String> getShowImgUrlArray() {
            return showImgUrlArray;
        }

        public void setShowImgUrlArray(ArrayList<String> showImgUrlArray) {
            this.showImgUrlArray = showImgUrlArray;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.marketingDocuments);
            dest.writeInt(this.goodsId);
            dest.writeString(this.imgUrl);
            dest.writeString(this.goodsTip);
            dest.writeString(this.price);
            dest.writeString(this.priceProfit);
            dest.writeString(this.goodsName);
            dest.writeStringList(this.downLoadImgUrlArray);
            dest.writeStringList(this.showImgUrlArray);
        }

        public GoodsInfo() {
        }

        /**
         * Field order matches writeToParcel: one string, the int goodsId, five strings, then the
         * two lists, first the download list and then the show list.
         */
        protected GoodsInfo(Parcel in) {
            this.marketingDocuments = in.readString();
            this.goodsId = in.readInt();
            this.imgUrl = in.readString();
            this.goodsTip = in.readString();
            this.price = in.readString();
            this.priceProfit = in.readString();
            this.goodsName = in.readString();
            this.downLoadImgUrlArray = in.createStringArrayList();
            this.showImgUrlArray = in.createStringArrayList();
        }

        public static final Creator<GoodsInfo> CREATOR = new Creator<GoodsInfo>() {
            @Override
            public GoodsInfo createFromParcel(Parcel source) {
                return new GoodsInfo(source);
            }

            @Override
            public GoodsInfo[] newArray(int size) {
                return new GoodsInfo[size];
            }
        };
    }

    /**
     * Brand share data. brandId is written first here, unlike GoodsShareInfo where the id is
     * fourth; each class keeps its own layout and the two cannot be read as each other.
     */
    public static class BrandShareInfo implements Parcelable {

        private int brandId;
        private String sharebrandName;
        private String shareTitle;
        private String shareDescription;
        private String sharebrandUrl;
        private String shareDesc;
        private String shareBrandImgUrl;

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public String getSharebrandName() {
            return sharebrandName;
        }

        public void setSharebrandName(String sharebrandName) {
            this.sharebrandName = sharebrandName;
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

        public String getSharebrandUrl() {
            return sharebrandUrl;
        }

        public void setSharebrandUrl(String sharebrandUrl) {
            this.sharebrandUrl = sharebrandUrl;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public String getShareBrandImgUrl() {
            return shareBrandImgUrl;
        }

        public void setShareBrandImgUrl(String shareBrandImgUrl) {
            this.shareBrandImgUrl = shareBrandImgUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.brandId);
            dest.writeString(this.sharebrandName);
            dest.writeString(this.shareTitle);
            dest.writeString(this.shareDescription);
            dest.writeString(this.sharebrandUrl);
            dest.writeString(this.shareDesc);
            dest.writeString(this.shareBrandImgUrl);
        }

        public BrandShareInfo() {
        }

        protected BrandShareInfo(Parcel in) {
            this.brandId = in.readInt();
            this.sharebrandName = in.readString();
            this.shareTitle = in.readString();
            this.shareDescription = in.readString();
            this.sharebrandUrl = in.readString();
            this.shareDesc = in.readString();
            this.shareBrandImgUrl = in.readString();
        }

        public static final Creator<BrandShareInfo> CREATOR = new Creator<BrandShareInfo>() {
            @Override
            public BrandShareInfo createFromParcel(Parcel source) {
                return new BrandShareInfo(source);
            }

            @Override
            public BrandShareInfo[] newArray(int size) {
                return new BrandShareInfo[size];
            }
        };
    }

    /**
     * Brand display data: the int brandId, four strings and one list of image URLs, the only list
     * in this class.
     */
    public static class BrandInfo implements Parcelable {

        private int brandId;
        private String brandLogo;
        private String brandName;
        private String brandImage;
        private String marketingDocuments;
        private ArrayList<String> downLoadImgUrlArray;

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public String getBrandLogo() {
            return brandLogo;
        }

        public void setBrandLogo(String brandLogo) {
            this.brandLogo = brandLogo;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getBrandImage() {
            return brandImage;
        }

        public void setBrandImage(String brandImage) {
            this.brandImage = brandImage;
        }

        public String getMarketingDocuments() {
            return marketingDocuments;
        }

        public void setMarketingDocuments(String marketingDocuments) {
            this.marketingDocuments = marketingDocuments;
        }

        public ArrayList<String> getDownLoadImgUrlArray() {
            return downLoadImgUrlArray;
        }

        public void setDownLoadImgUrlArray(ArrayList<String> downLoadImgUrlArray) {
            this.downLoadImgUrlArray = downLoadImgUrlArray;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.brandId);
            dest.writeString(this.brandLogo);
            dest.writeString(this.brandName);
            dest.writeString(this.brandImage);
            dest.writeString(this.marketingDocuments);
            dest.writeStringList(this.downLoadImgUrlArray);
        }

        public BrandInfo() {
        }

        /**
         * Reads the int, four strings and then the list; a null list written by writeToParcel is
         * restored as null.
         */
        protected BrandInfo(Parcel in) {
            this.brandId = in.readInt();
            this.brandLogo = in.readString();
            this.brandName = in.readString();
            this.brandImage = in.readString();
            this.marketingDocuments = in.readString();
            this.downLoadImgUrlArray = in.createStringArrayList();
        }

        public static final Creator<BrandInfo> CREATOR = new Creator<BrandInfo>() {
            @Override
            public BrandInfo createFromParcel(Parcel source) {
                return new BrandInfo(source);
            }

            @Override
            public BrandInfo[] newArray(int size) {
                return new BrandInfo[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.goodsShareInfo, flags);
        dest.writeInt(this.templateType);
        dest.writeParcelable(this.goodsInfo, flags);
        dest.writeParcelable(this.brandShareInfo, flags);
        dest.writeParcelable(this.brandInfo, flags);
    }

    /**
     * Leaves all four parts null and templateType at 0; callers fill the fields through the
     * setters.
     */
    public Boutique() {
    }

    protected Boutique(Parcel in) {
        // The class loader resolves the class name that writeParcelable stored; a null part
        // written earlier comes back as null, so a goods-only entry round-trips with its brand
        // parts still null.
        this.goodsShareInfo = in.readParcelable(GoodsShareInfo.class.getClassLoader());
        this.templateType = in.readInt();
        this.goodsInfo = in.readParcelable(GoodsInfo.class.getClassLoader());
        this.brandShareInfo = in.readParcelable(BrandShareInfo.class.getClassLoader());
        this.brandInfo = in.readParcelable(BrandInfo.class.getClassLoader());
    }

    /**
     * Lets Boutique objects and Boutique arrays be rebuilt from a Parcel, for example when an
     * entry is passed in a Bundle.
     */
    public static final Creator<Boutique> CREATOR = new Creator<Boutique>() {
        @Override
        public Boutique createFromParcel(Parcel source) {
            return new Boutique(source);
        }

        @Override
        public Boutique[] newArray(int size) {
            return new Boutique[size];
        }
    };
}
