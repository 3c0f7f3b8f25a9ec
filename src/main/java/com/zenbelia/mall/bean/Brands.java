/*
 * Holds brand data in two shapes: a flat defaultList of Brand items, and a FirstLetterSortBean
 * that carries its own all list plus a GroupBean. It exposes the standard Parcelable members, a
 * CREATOR, describeContents and a Parcel constructor, together with getters and setters for both
 * fields.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Brands implements Parcelable {


    /**
     * firstLetterSort : {}
     */

    private FirstLetterSortBean firstLetterSort;
    private ArrayList<Brand> defaultList;

    protected Brands(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<Brands> CREATOR = new Creator<Brands>() {
        @Override
        public Brands createFromParcel(Parcel in) {
            return new Brands(in);
        }

        @Override
        public Brands[] newArray(int size) {
            return new Brands[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public FirstLetterSortBean getFirstLetterSort() {
        return firstLetterSort;
    }

    public void setFirstLetterSort(FirstLetterSortBean firstLetterSort) {
        this.firstLetterSort = firstLetterSort;
    }

    public ArrayList<Brand> getDefaultList() {
        return defaultList;
    }

    public void setDefaultList(ArrayList<Brand> defaultList) {
        this.defaultList = defaultList;
    }


    /**
     * A plain holder that does not implement Parcelable. Its fields are filled only through its
     * setters. Its all list is a separate field from the outer defaultList, so the two can hold
     * different brands.
     */
    public static class FirstLetterSortBean {
        /**
         * group : {}
         */

        private GroupBean group;
        private ArrayList<Brand> all;

        public GroupBean getGroup() {
            return group;
        }

        public void setGroup(GroupBean group) {
            this.group = group;
        }
        public ArrayList<Brand> getAll() {
            return all;
        }

        public void setAll(ArrayList<Brand> all) {
            this.all = all;
        }

        /**
         * Declares no fields or methods, so an instance carries no data of its own.
         */
        public static class GroupBean {
        }
    }
}
