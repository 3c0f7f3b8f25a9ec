/*
 * Holds the cart summary: whether everything is selected, total price and profit as strings, the
 * item count, and the goods split into normal and invalid lists. Unlike the other cart types it is
 * not Parcelable, so only its cartGoodsList can go into a Parcel directly.
 */
package com.zenbelia.mall.bean;

public class ShoppingCart {
    private boolean isAllSelected;//是否全选
    private String totalPrice;
    /**
     * Plain int kept as given; nothing here recomputes it from the goods lists.
     */
    private int totalGoodsCount;
    private String totalProfit;
    private ShoppingCartGoods cartGoodsList;

    public boolean isIsAllSelected() {
        return isAllSelected;
    }

    public void setIsAllSelected(boolean isAllSelected) {
        this.isAllSelected = isAllSelected;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getTotalGoodsCount() {
        return totalGoodsCount;
    }

    public void setTotalGoodsCount(int totalGoodsCount) {
        this.totalGoodsCount = totalGoodsCount;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }

    public ShoppingCartGoods getCartGoodsList() {
        return cartGoodsList;
    }

    public void setCartGoodsList(ShoppingCartGoods cartGoodsList) {
        this.cartGoodsList = cartGoodsList;
    }
}
