/*
 * Wraps the list of SelectedGoods chosen for settlement so it can be parcelled as one object. Each
 * element is written and rebuilt through SelectedGoods' own writeToParcel and CREATOR.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * @desc 结算所有已选中商品所对应的请求参数实体类
 */
@SuppressWarnings("unused")
public class SelectedGoodsListParam implements Parcelable{
    
    private ArrayList<SelectedGoods> selectedGoodsListParam;
    
    /**
     * This constructor reads from a Parcel and is the only one, so instances come from CREATOR.
     */
    protected SelectedGoodsListParam(Parcel in) {
        selectedGoodsListParam = in.createTypedArrayList(SelectedGoods.CREATOR);
    }
    
    public static final Creator<SelectedGoodsListParam> CREATOR = new Creator<SelectedGoodsListParam>() {
        @Override
        public SelectedGoodsListParam createFromParcel(Parcel in) {
            return new SelectedGoodsListParam(in);
        }
        
        @Override
        public SelectedGoodsListParam[] newArray(int size) {
            return new SelectedGoodsListParam[size];
        }
    };
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Element types are not recorded, which is why the reader must supply
        // SelectedGoods.CREATOR; a null list reads back as null.
        dest.writeTypedList(selectedGoodsListParam);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public ArrayList<SelectedGoods> getSelectedGoodsListParam() {
        return selectedGoodsListParam;
    }
    
    public void setSelectedGoodsListParam(
        ArrayList<SelectedGoods> selectedGoodsListParam) {
        this.selectedGoodsListParam = selectedGoodsListParam;
    }
}
