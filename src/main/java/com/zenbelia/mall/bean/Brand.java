package com.zenbelia.mall.bean;

import android.os.Parcel;

/**
 * A brand in the goods filters: the same brand entry as NewBrands.ListBean (brandId, brandName,
 * sort), under the name the goods lists use.
 */
public class Brand extends NewBrands.ListBean {

    protected Brand(Parcel in) {
        super(in);
    }

    public static final Creator<Brand> CREATOR = new Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel in) {
            return new Brand(in);
        }

        @Override
        public Brand[] newArray(int size) {
            return new Brand[size];
        }
    };
}
