/*
 * Parcelable description of one goods item with brand details, price text, media URLs, an image
 * list and a list of NormListBean entries. The protected constructor, reached through CREATOR,
 * reads sixteen values in the exact order writeToParcel writes them. That order differs from the
 * field declaration order, so the two methods, not the field list, define the Parcel layout.
 * NormListBean does the same for its seven values and is rebuilt through its own CREATOR when the
 * outer object is read.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopGift implements Parcelable {

    private String expireDateDesc;
    private int goodsId;
    private String countryName;
    private String goodsDescript;
    /**
     * Text, not a number: comparing or summing prices needs parsing first, and a string compare
     * puts "10" before "9".
     */
    private String price;
    /**
     * goodsId and skuId are separate ints, both 0 until set or read; nothing here checks that the
     * sku belongs to the goods.
     */
    private int skuId;
    private String priceDesc;
    private String brandName;
    private String detailUrl;
    private String brandStory;
    private String nationalFlag;
    private String brandLogo;
    private String goodsName;
    private String videoUrl;
    /**
     * Both lists are stored and returned by reference, not copied, so changes made through a
     * getter's result change this object.
     */
    private List<NormListBean> normList;
    private List<String> goodsImgList;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * nationalFlag and brandLogo are read before goodsName, detailUrl, videoUrl and brandStory,
     * although detailUrl and brandStory are declared earlier. A new field has to go at the same
     * position here and in writeToParcel, or every later value shifts.
     */
    protected ShopGift(Parcel in) {
        expireDateDesc = in.readString();
        goodsId = in.readInt();
        countryName = in.readString();
        goodsDescript = in.readString();
        price = in.readString();
        skuId = in.readInt();
        priceDesc = in.readString();
        brandName = in.readString();
        nationalFlag = in.readString();
        brandLogo = in.readString();
        goodsName = in.readString();
        detailUrl = in.readString();
        videoUrl = in.readString();
        brandStory = in.readString();
        // Both lists are read last, matching writeToParcel. A list written as null is read back as
        // null, so getNormList and getGoodsImgList can return null even after a round trip.
        normList = in.createTypedArrayList(NormListBean.CREATOR);
        goodsImgList = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(expireDateDesc);
        dest.writeInt(goodsId);
        dest.writeString(countryName);
        dest.writeString(goodsDescript);
        dest.writeString(price);
        dest.writeInt(skuId);
        dest.writeString(priceDesc);
        dest.writeString(brandName);
        dest.writeString(nationalFlag);
        dest.writeString(brandLogo);
        dest.writeString(goodsName);
        dest.writeString(detailUrl);
        dest.writeString(videoUrl);
        dest.writeString(brandStory);
        // Each normList element is written by its own NormListBean.writeToParcel through
        // writeTypedList, which is why reading needs NormListBean.CREATOR.
        dest.writeTypedList(normList);
        dest.writeStringList(goodsImgList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopGift> CREATOR = new Creator<ShopGift>() {
        @Override
        public ShopGift createFromParcel(Parcel in) {
            return new ShopGift(in);
        }

        @Override
        public ShopGift[] newArray(int size) {
            return new ShopGift[size];
        }
    };

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getBrandStory() {
        return brandStory;
    }

    public void setBrandStory(String brandStory) {
        this.brandStory = brandStory;
    }

    public String getExpireDateDesc() {
        return expireDateDesc;
    }

    public void setExpireDateDesc(String expireDateDesc) {
        this.expireDateDesc = expireDateDesc;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getGoodsDescript() {
        return goodsDescript;
    }

    public void setGoodsDescript(String goodsDescript) {
        this.goodsDescript = goodsDescript;
    }

    public String getPrice() {
        return price;
    }

    /**
     * This is the setter paired with getPrice; outside the Parcel constructor, it is the only
     * method here that assigns price.
     */
    public void setPirce(String price) {
        this.price = price;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getNationalFlag() {
        return nationalFlag;
    }

    public void setNationalFlag(String nationalFlag) {
        this.nationalFlag = nationalFlag;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public List<NormListBean> getNormList() {
        return normList;
    }

    public void setNormList(List<NormListBean> normList) {
        this.normList = normList;
    }

    public List<String> getGoodsImgList() {
        return goodsImgList;
    }

    public void setGoodsImgList(List<String> goodsImgList) {
        this.goodsImgList = goodsImgList;
    }

    /**
     * Static nested Parcelable for one normList entry. Its goodsId, skuId and price belong to it
     * alone and are not kept in step with the outer ShopGift fields of the same names.
     */
    public static class NormListBean implements Parcelable {

        private String goodsDefaultImage;
        private int goodsId;
        private String giftName;
        /**
         * Defaults to false, is accessed through isIsChecked and setIsChecked, and crosses a
         * Parcel as one byte.
         */
        private boolean isChecked;
        private String price;
        private int skuId;
        private String goodsName;

        protected NormListBean(Parcel in) {
            goodsDefaultImage = in.readString();
            goodsId = in.readInt();
            giftName = in.readString();
            // Any non-zero byte reads as true, and writeToParcel writes only 1 or 0, so a round
            // trip keeps the value: true becomes 1 and then true again, false becomes 0 and then
            // false.
            isChecked = in.readByte() != 0;
            price = in.readString();
            skuId = in.readInt();
            goodsName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(goodsDefaultImage);
            dest.writeInt(goodsId);
            dest.writeString(giftName);
            dest.writeByte((byte) (isChecked ? 1 : 0));
            dest.writeString(price);
            dest.writeInt(skuId);
            dest.writeString(goodsName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NormListBean> CREATOR = new Creator<NormListBean>() {
            @Override
            public NormListBean createFromParcel(Parcel in) {
                return new NormListBean(in);
            }

            @Override
            public NormListBean[] newArray(int size) {
                return new NormListBean[size];
            }
        };

        public String getGoodsDefaultImage() {
            return goodsDefaultImage;
        }

        public void setGoodsDefaultImage(String goodsDefaultImage) {
            this.goodsDefaultImage = goodsDefaultImage;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public boolean isIsChecked() {
            return isChecked;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }


    }
}
