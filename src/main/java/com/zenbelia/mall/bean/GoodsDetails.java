/*
 * Carries the detail view of one product: text and link fields, stock and sku numbers, a cart
 * count, label and material lists, image links and a nested ShareInfo. writeToParcel and the
 * protected Parcel constructor move all of it in one fixed sequence. The nested ShareInfo and
 * Labels types follow the same pattern with their own CREATOR fields, and the outer constructor
 * uses those fields to rebuild them. Unlike Goods, saleUserCount is a string here, and sharing
 * uses the nested ShareInfo instead of GoodsShareInfo. Because the two share types write different
 * values in different orders, neither can read the other's parcel.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 商品的详情
 */
public class GoodsDetails implements Parcelable {
    /**
     * 一件代发商品描述提示语
     */
    private String onePieceDesc;
    /**
     * 商品视频地址
     */
    private String videoUrl;
    /**
     * 商品销量
     */
    private String saleUserCount;
    /**
     * 商品成本价
     */
    private String costPrice;
    /**
     * 商品的分享信息
     */
    private ShareInfo shareInfo;
    /**
     * 商品库存
     */
    private int stock;
    /**
     * 商品购买须知
     */
    private String buyNotesUrl;
    /**
     * 商品详情
     */
    private String description;
    /**
     * 默认展示的规格
     */
    private int defaultSkuId;
    /**
     * 商品的配送信息
     */
    private String delivery;

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public int getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    /**
     * 商品的详情URL
     */
    private String detailUrl;
    /**
     * 商品的提示语
     */
    private String priceProfitDesc;

    /**
     * This field has no description. It is the last value written and read, after isGroup.
     */
    private int shopSaleStatus;

    public int getShopSaleStatus() {
        return shopSaleStatus;
    }

    public void setShopSaleStatus(int shopSaleStatus) {
        this.shopSaleStatus = shopSaleStatus;
    }

    /**
     * 购物车商品总数量
     */

    private int shoppingCartGoodsCount;
    /**
     * 默认展示的规格的描述
     */
    private String normDesc;
    /**
     * 当前默认规格下的库存描述
     */
    private String stockDesc;
    /**
     * 商品的名称
     */
    private String goodsName;
    /**
     * 商品售价
     */
    private String price;
    /**
     * 商品标签列表
     */
    private List<Labels> labels;
    /**
     * 商品的素材列表
     */
    private List<PromotionalMaterial> promotionalMaterial;
    /**
     * 商品展示的图片
     */
    private List<String> images;
    /**
     * 是否是组合销售
     */
    private int isGroup;

    /**
     * Leaves every reference field null and every int 0. The protected Parcel constructor is the
     * only other way to build an instance.
     */
    public GoodsDetails() {
    }

    public String getOnePieceDesc() {
        return onePieceDesc;
    }

    public void setOnePieceDesc(String onePieceDesc) {
        this.onePieceDesc = onePieceDesc;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getSaleUserCount() {
        return saleUserCount;
    }

    public void setSaleUserCount(String saleUserCount) {
        this.saleUserCount = saleUserCount;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getBuyNotesUrl() {
        return buyNotesUrl;
    }

    public void setBuyNotesUrl(String buyNotesUrl) {
        this.buyNotesUrl = buyNotesUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDefaultSkuId() {
        return defaultSkuId;
    }

    public void setDefaultSkuId(int defaultSkuId) {
        this.defaultSkuId = defaultSkuId;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getPriceProfitDesc() {
        return priceProfitDesc;
    }

    public void setPriceProfitDesc(String priceProfitDesc) {
        this.priceProfitDesc = priceProfitDesc;
    }

    public int getShoppingCartGoodsCount() {
        return shoppingCartGoodsCount;
    }

    public void setShoppingCartGoodsCount(int shoppingCartGoodsCount) {
        this.shoppingCartGoodsCount = shoppingCartGoodsCount;
    }

    public String getNormDesc() {
        return normDesc;
    }

    public void setNormDesc(String normDesc) {
        this.normDesc = normDesc;
    }

    public String getStockDesc() {
        return stockDesc;
    }

    public void setStockDesc(String stockDesc) {
        this.stockDesc = stockDesc;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<Labels> getLabels() {
        return labels;
    }

    public void setLabels(List<Labels> labels) {
        this.labels = labels;
    }

    public List<PromotionalMaterial> getPromotionalMaterial() {
        return promotionalMaterial;
    }

    public void setPromotionalMaterial(List<PromotionalMaterial> promotionalMaterial) {
        this.promotionalMaterial = promotionalMaterial;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Returns the same static object as the CREATOR field.
     */
    public static Creator<GoodsDetails> getCREATOR() {
        return CREATOR;
    }

    /**
     * Seven share strings for the detail view. Unlike GoodsShareInfo it has no shareType, and it
     * parcels shareTitle last even though the field is declared first.
     */
    public static class ShareInfo implements Parcelable {
        /**
         * 分享的标题
         */
        private String shareTitle;
        /**
         * 商品的分享url
         */
        private String shareGoodsUrl;
        /**
         * 分享商品主图
         */
        private String shareGoodsImgUrl;
        /**
         * 分享赚钱提示语
         */
        private String shareMoneyDesc;
        /**
         * 分享赚钱
         */
        private String shareMakeProfit;
        /**
         * 商品的分享描述
         */
        private String shareDescription;
        /**
         * 商品的分享名称
         */
        private String shareGoodsName;

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public static Creator<ShareInfo> getCREATOR() {
            return CREATOR;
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

        public String getShareMoneyDesc() {
            return shareMoneyDesc;
        }

        public void setShareMoneyDesc(String shareMoneyDesc) {
            this.shareMoneyDesc = shareMoneyDesc;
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

        /**
         * Writes seven strings. The Parcel constructor reads them back in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.shareGoodsUrl);
            dest.writeString(this.shareGoodsImgUrl);
            dest.writeString(this.shareMoneyDesc);
            dest.writeString(this.shareMakeProfit);
            dest.writeString(this.shareDescription);
            dest.writeString(this.shareGoodsName);
            dest.writeString(this.shareTitle);
        }

        /**
         * Leaves all seven strings null until the setters are called.
         */
        public ShareInfo() {
        }

        /**
         * Reads in the same order writeToParcel writes, with shareTitle last. Moving the title to
         * match the declaration order on only one side would shift every string by one.
         */
        protected ShareInfo(Parcel in) {
            this.shareGoodsUrl = in.readString();
            this.shareGoodsImgUrl = in.readString();
            this.shareMoneyDesc = in.readString();
            this.shareMakeProfit = in.readString();
            this.shareDescription = in.readString();
            this.shareGoodsName = in.readString();
            this.shareTitle = in.readString();
        }

        /**
         * readParcelable in the outer constructor finds this field by reflection. Its name and
         * public static form must stay as they are.
         */
        public static final Parcelable.Creator<ShareInfo> CREATOR = new Parcelable.Creator<ShareInfo>() {
            @Override
            public ShareInfo createFromParcel(Parcel source) {
                return new ShareInfo(source);
            }

            @Override
            public ShareInfo[] newArray(int size) {
                return new ShareInfo[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twenty-two entries in a fixed order. The Parcel constructor below must read the same
     * types in the same sequence, or every later field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.onePieceDesc);
        dest.writeString(this.videoUrl);
        dest.writeString(this.saleUserCount);
        dest.writeString(this.costPrice);
        // Writes the class name of shareInfo and then its seven strings. A null shareInfo becomes
        // a null marker that reads back as null.
        dest.writeParcelable(this.shareInfo, flags);
        dest.writeInt(this.stock);
        dest.writeString(this.buyNotesUrl);
        dest.writeString(this.description);
        dest.writeInt(this.defaultSkuId);
        dest.writeString(this.delivery);
        dest.writeString(this.detailUrl);
        dest.writeString(this.priceProfitDesc);
        dest.writeInt(this.shoppingCartGoodsCount);
        dest.writeString(this.normDesc);
        dest.writeString(this.stockDesc);
        dest.writeString(this.goodsName);
        dest.writeString(this.price);
        // writeTypedList writes the size, or -1 for a null list, and then each element without its
        // class name. That is why the reader must pass the matching CREATOR instead of a class
        // loader.
        dest.writeTypedList(this.labels);
        dest.writeTypedList(this.promotionalMaterial);
        // Written the same way as the typed lists: a size, or -1 for null, followed by the
        // strings.
        dest.writeStringList(this.images);
        // isGroup and shopSaleStatus come after the lists, and the constructor reads them in that
        // same final position.
        dest.writeInt(this.isGroup);
        dest.writeInt(this.shopSaleStatus);
    }

    protected GoodsDetails(Parcel in) {
        this.onePieceDesc = in.readString();
        this.videoUrl = in.readString();
        this.saleUserCount = in.readString();
        this.costPrice = in.readString();
        // The class loader is needed because writeParcelable stored ShareInfo by class name.
        this.shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
        this.stock = in.readInt();
        this.buyNotesUrl = in.readString();
        this.description = in.readString();
        this.defaultSkuId = in.readInt();
        this.delivery = in.readString();
        this.detailUrl = in.readString();
        this.priceProfitDesc = in.readString();
        this.shoppingCartGoodsCount = in.readInt();
        this.normDesc = in.readString();
        this.stockDesc = in.readString();
        this.goodsName = in.readString();
        this.price = in.readString();
        // Labels.CREATOR rebuilds each element. A list written as null (-1) comes back null, not
        // empty. An empty list comes back as an empty ArrayList.
        this.labels = in.createTypedArrayList(Labels.CREATOR);
        // Needs PromotionalMaterial.CREATOR to read exactly what that type's writeToParcel wrote
        // for each element.
        this.promotionalMaterial = in.createTypedArrayList(PromotionalMaterial.CREATOR);
        // Returns null when a null list was written, so callers can get null images, not just an
        // empty list.
        this.images = in.createStringArrayList();
        this.isGroup = in.readInt();
        // Last read, matching the last write, so nothing trails in the parcel for this object.
        this.shopSaleStatus = in.readInt();
    }

    /**
     * Android looks up this public static field by name to rebuild GoodsDetails and arrays of it.
     */
    public static final Creator<GoodsDetails> CREATOR = new Creator<GoodsDetails>() {
        @Override
        public GoodsDetails createFromParcel(Parcel source) {
            return new GoodsDetails(source);
        }

        @Override
        public GoodsDetails[] newArray(int size) {
            return new GoodsDetails[size];
        }
    };

    /**
     * 标签列表的实体类
     */
    public static class Labels implements Parcelable {
        /**
         * 标签图片
         */
        private String imgUrl;
        /**
         * 标签名称
         */
        private String tagName;

        /**
         * Leaves imgUrl and tagName null.
         */
        public Labels() {
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes imgUrl then tagName, and the Parcel constructor reads them in that order. The
         * outer writeTypedList calls this method once for each label.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.imgUrl);
            dest.writeString(this.tagName);
        }

        /**
         * Called through Labels.CREATOR from createTypedArrayList in the outer Parcel constructor,
         * once per element.
         */
        protected Labels(Parcel in) {
            this.imgUrl = in.readString();
            this.tagName = in.readString();
        }

        /**
         * Passed directly to createTypedArrayList, so the outer class does not need a class loader
         * for labels.
         */
        public static final Parcelable.Creator<Labels> CREATOR = new Parcelable.Creator<Labels>() {
            @Override
            public Labels createFromParcel(Parcel source) {
                return new Labels(source);
            }

            @Override
            public Labels[] newArray(int size) {
                return new Labels[size];
            }
        };
    }
}
