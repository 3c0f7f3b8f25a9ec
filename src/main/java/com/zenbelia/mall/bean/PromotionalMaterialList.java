/*
 * Wraps a list of PromotionalMaterial items so the whole list can travel as one Parcelable.
 * writeTypedList and createTypedArrayList hand each element to PromotionalMaterial's own
 * writeToParcel and CREATOR.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * @desc 推广商品列表实体类
 */
public class PromotionalMaterialList implements Parcelable{
    
    /** 商品推广素材 */
    private ArrayList<PromotionalMaterial> promotionalMaterial;
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the element count and then each element, without its class name; a null list is
        // recorded so that reading it back yields null.
        dest.writeTypedList(promotionalMaterial);
    }
    
    public static final Creator<PromotionalMaterialList> CREATOR = new Creator<PromotionalMaterialList>() {
        @Override
        public PromotionalMaterialList createFromParcel(Parcel source) {
            return new PromotionalMaterialList(source);
        }
    
        @Override
        public PromotionalMaterialList[] newArray(int size) {
            return new PromotionalMaterialList[size];
        }
    };
    
    public PromotionalMaterialList() {
    }
    
    /**
     * Rebuilds the list with PromotionalMaterial.CREATOR, the same type that writeTypedList wrote.
     */
    protected PromotionalMaterialList(Parcel source) {
        promotionalMaterial = source.createTypedArrayList(PromotionalMaterial.CREATOR);
    }
    
    public ArrayList<PromotionalMaterial> getPromotionalMaterial() {
        return promotionalMaterial;
    }
    
    public void setPromotionalMaterial(
        ArrayList<PromotionalMaterial> promotionalMaterial) {
        this.promotionalMaterial = promotionalMaterial;
    }
}
