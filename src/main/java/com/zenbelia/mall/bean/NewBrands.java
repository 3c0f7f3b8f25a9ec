/*
 * Parcelable holder for a grouped brand list: NewBrands holds BrandListBean groups, and each group
 * has a letter and a list of ListBean entries with sort, brandName and brandId. Each type writes
 * its fields to a Parcel and reads them back in the same order through its protected constructor,
 * which its CREATOR calls. Nested lists are written with writeTypedList and rebuilt with
 * createTypedArrayList using the element type's CREATOR, so the whole tree round-trips through one
 * Parcel.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewBrands implements Parcelable {

    private List<BrandListBean> brandList;

    /**
     * The only constructor needs a Parcel. A list written as null is read back as null rather than
     * as an empty list.
     */
    protected NewBrands(Parcel in) {
        brandList = in.createTypedArrayList(BrandListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(brandList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewBrands> CREATOR = new Creator<NewBrands>() {
        @Override
        public NewBrands createFromParcel(Parcel in) {
            return new NewBrands(in);
        }

        @Override
        public NewBrands[] newArray(int size) {
            return new NewBrands[size];
        }
    };

    public List<BrandListBean> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandListBean> brandList) {
        this.brandList = brandList;
    }

    public static class BrandListBean implements Parcelable {

        private String letter;

        private List<ListBean> list;

        /**
         * letter is read before list because writeToParcel writes them in that order; swapping
         * either side alone would misread every value after the swap point.
         */
        protected BrandListBean(Parcel in) {
            letter = in.readString();
            list = in.createTypedArrayList(ListBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(letter);
            dest.writeTypedList(list);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<BrandListBean> CREATOR = new Creator<BrandListBean>() {
            @Override
            public BrandListBean createFromParcel(Parcel in) {
                return new BrandListBean(in);
            }

            @Override
            public BrandListBean[] newArray(int size) {
                return new BrandListBean[size];
            }
        };

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

    }
    /**
     * Declared directly inside NewBrands rather than inside BrandListBean, although BrandListBean
     * is the only type here that uses it.
     */
    public static class ListBean implements Parcelable {
        private int sort;
        private String brandName;
        private int brandId;

        /**
         * The int, string, int read order must match writeToParcel exactly: a sort of 3 and a
         * brandId of 12 come back as 3 and 12, but reversing the two int reads would swap them
         * with no error, since both are ints.
         */
        protected ListBean(Parcel in) {
            sort = in.readInt();
            brandName = in.readString();
            brandId = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(sort);
            dest.writeString(brandName);
            dest.writeInt(brandId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }
    }
}
