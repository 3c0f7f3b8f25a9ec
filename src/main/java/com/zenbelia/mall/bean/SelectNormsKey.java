package com.zenbelia.mall.bean;

/**
 * A norm value picked in the buy drawer, and the id of the norm it belongs to.
 */
public class SelectNormsKey {

    private String keyValue;
    private int pId;

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public int getpId() {
        return pId;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }
}
