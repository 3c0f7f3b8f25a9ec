/*
 * A Robolectric test of the database-backed local cart through ShoppingCartDao's static methods
 * and the application context. A single test runs the whole sequence, so each step depends on the
 * rows the earlier steps left.
 */
package com.zenbelia.mall.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zenbelia.mall.bean.ShoppingNormalGoods;
import com.zenbelia.mall.db.ShoppingCartDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local cart in db/: adding the same goods again adds up, counts change, items go. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartDaoTest {

    /**
     * Builds a selected item with order detail id 0, matching the 0 later passed to findCartGoods.
     */
    private static ShoppingNormalGoods goods(int id, int sku, int count) {
        ShoppingNormalGoods goods = new ShoppingNormalGoods();
        goods.setGoodsId(id);
        goods.setSkuId(sku);
        goods.setOrderDetailId(0);
        goods.setGoodsCount(count);
        goods.setIsSelected(true);
        return goods;
    }

    @Test
    public void addingChangingAndRemovingGoods() {
        Context context = RuntimeEnvironment.getApplication();
        ShoppingCartDao.addToCart(context, goods(1, 11, 2));
        // Same goods and SKU again: the counts add up in one row, 2 + 3 = 5, so only two distinct
        // rows remain.
        ShoppingCartDao.addToCart(context, goods(1, 11, 3));
        ShoppingCartDao.addToCart(context, goods(2, 21, 1));
        assertEquals(2, ShoppingCartDao.getCartGoods(context).size());
        assertEquals(5, ShoppingCartDao.findCartGoods(context, 1, 11, 0).getGoodsCount());

        assertTrue(ShoppingCartDao.updateGoodsCount(context, 2, 21, 4));
        assertEquals(4, ShoppingCartDao.findCartGoods(context, 2, 21, 0).getGoodsCount());

        // Clears the selection on every row, checked here on the one still present.
        assertTrue(ShoppingCartDao.updateAllSelected(context, false));
        assertFalse(ShoppingCartDao.findCartGoods(context, 2, 21, 0).isIsSelected());

        assertTrue(ShoppingCartDao.removeFromCart(context, 1, 11));
        assertNull(ShoppingCartDao.findCartGoods(context, 1, 11, 0));
        // Removing an item that is already gone returns false rather than failing.
        assertFalse(ShoppingCartDao.removeFromCart(context, 1, 11));
        assertTrue(ShoppingCartDao.clearCart(context));
        assertEquals(0, ShoppingCartDao.getCartGoods(context).size());
    }
}
