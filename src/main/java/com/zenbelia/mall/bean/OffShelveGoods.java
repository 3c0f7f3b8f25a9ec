package com.zenbelia.mall.bean;

/**
 * A goods item taken off sale. The off-shelve list reads none of its values yet.
 */
public class OffShelveGoods {
}
