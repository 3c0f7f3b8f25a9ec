/*
 * Holds a list of pay types and a list of goods lines and moves both through Android Parcels. The
 * outer class writes each list with writeTypedList and rebuilds it with createTypedArrayList,
 * using the nested class's CREATOR. Each nested bean flattens its own ints, strings and one
 * boolean, which is stored as a byte. The read order in every Parcel constructor must equal the
 * write order in its writeToParcel.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * No no-argument constructor is declared, so plain Java code creates instances only by reading a
 * Parcel; the setters then replace the lists.
 */
public class GiftCheckData implements Parcelable {

    private List<PayTypeListBean> payTypeList;
    private List<GoodsListBean> goodsList;

    protected GiftCheckData(Parcel in) {
        // createTypedArrayList builds each element with the given CREATOR and writes no class
        // names, so elements are always restored as exactly PayTypeListBean or GoodsListBean; a
        // list written as null comes back as null.
        payTypeList = in.createTypedArrayList(PayTypeListBean.CREATOR);
        goodsList = in.createTypedArrayList(GoodsListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the size and then each element through its own writeToParcel; the
        // pay-type list goes first, matching the read order in the constructor.
        dest.writeTypedList(payTypeList);
        dest.writeTypedList(goodsList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GiftCheckData> CREATOR = new Creator<GiftCheckData>() {
        @Override
        public GiftCheckData createFromParcel(Parcel in) {
            return new GiftCheckData(in);
        }

        @Override
        public GiftCheckData[] newArray(int size) {
            return new GiftCheckData[size];
        }
    };

    public List<PayTypeListBean> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<PayTypeListBean> payTypeList) {
        this.payTypeList = payTypeList;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * One pay option: an int id, three strings and a selection flag.
     */
    public static class PayTypeListBean implements Parcelable {

        private int id;
        private String iconImgUrl;
        private String name;
        private String tag;
        private boolean isSelect;

        protected PayTypeListBean(Parcel in) {
            id = in.readInt();
            iconImgUrl = in.readString();
            name = in.readString();
            tag = in.readString();
            // The flag travels as a byte, 1 or 0; any nonzero byte reads back as true.
            isSelect = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(iconImgUrl);
            dest.writeString(name);
            dest.writeString(tag);
            dest.writeByte((byte) (isSelect ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PayTypeListBean> CREATOR = new Creator<PayTypeListBean>() {
            @Override
            public PayTypeListBean createFromParcel(Parcel in) {
                return new PayTypeListBean(in);
            }

            @Override
            public PayTypeListBean[] newArray(int size) {
                return new PayTypeListBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIconImgUrl() {
            return iconImgUrl;
        }

        public void setIconImgUrl(String iconImgUrl) {
            this.iconImgUrl = iconImgUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Returns the selection flag exactly as set or read from the Parcel; nothing here clears
         * the flag on other entries, so several entries can be marked selected at once.
         */
        public boolean isIsSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean select) {
            isSelect = select;
        }
    }

    /**
     * One goods line: three ints (goodsCount, goodsId, skuId), four strings, and a boolean group
     * flag; price stays a string with no numeric handling.
     */
    public static class GoodsListBean implements Parcelable {

        private int goodsCount;
        private int goodsId;
        private String goodsName;
        private String normsName;
        private String price;
        private String goodsMainImage;
        private int skuId;
        private boolean isGroup;

        /**
         * The ints and strings are read in write order; skuId is the seventh value, after
         * goodsMainImage, so moving it in one method alone would misalign the rest.
         */
        protected GoodsListBean(Parcel in) {
            goodsCount = in.readInt();
            goodsId = in.readInt();
            goodsName = in.readString();
            normsName = in.readString();
            price = in.readString();
            goodsMainImage = in.readString();
            skuId = in.readInt();
            isGroup = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(goodsCount);
            dest.writeInt(goodsId);
            dest.writeString(goodsName);
            dest.writeString(normsName);
            dest.writeString(price);
            dest.writeString(goodsMainImage);
            dest.writeInt(skuId);
            // Stored as byte 1 for true and 0 for false; the constructor treats any nonzero byte
            // as true.
            dest.writeByte((byte) (isGroup ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<GoodsListBean> CREATOR = new Creator<GoodsListBean>() {
            @Override
            public GoodsListBean createFromParcel(Parcel in) {
                return new GoodsListBean(in);
            }

            @Override
            public GoodsListBean[] newArray(int size) {
                return new GoodsListBean[size];
            }
        };

        public int getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getNormsName() {
            return normsName;
        }

        public void setNormsName(String normsName) {
            this.normsName = normsName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGoodsMainImage() {
            return goodsMainImage;
        }

        public void setGoodsMainImage(String goodsMainImage) {
            this.goodsMainImage = goodsMainImage;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public boolean isIsGroup() {
            return isGroup;
        }

        public void setIsGroup(boolean group) {
            isGroup = group;
        }
    }
}
