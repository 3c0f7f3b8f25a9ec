package com.zenbelia.mall.bean;

/**
 * A goods item of a hot-selling brand: the same fields as a goods item of a boutique brand.
 */
public class StoreManageHotSaleBrandGoods extends StoreManageMain.BoutiqueBrandListBean.GoodsListBeanX {
}
