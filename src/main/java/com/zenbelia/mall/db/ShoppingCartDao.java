/*
 * Static helpers that read and change the cart and invalid-goods tables. Each method except
 * updateAllSelected works on a DatabaseHelper it builds itself (findCartGoods through
 * getCartGoods), runs its statement directly on SQLite and closes the helper before returning;
 * updateAllSelected goes through the ContentResolver to DBProvider instead. addToCart and
 * findCartGoods identify a cart row by goods, sku and order detail id, but removeFromCart and
 * updateGoodsCount match only goods and sku id, and updateSelected only the order detail id, so
 * those can touch several rows.
 */
package com.zenbelia.mall.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenbelia.mall.bean.ShoppingNormalGoods;

import java.util.ArrayList;

public class ShoppingCartDao {
    /**
     * 将商品添加到购物车
     *
     * @param context component context
     * @param params  goods order detail
     */
    public static void addToCart(Context context, ShoppingNormalGoods params) {
        // The lookup reads the whole cart first, so each add costs a full table read before the
        // write.
        ShoppingNormalGoods goods = findCartGoods(context
                , params.getGoodsId()
                , params.getSkuId()
                , params.getOrderDetailId());
        if (goods != null) {
            DatabaseHelper helper = new DatabaseHelper(context);
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues value = new ContentValues();
            value.put("goods_count", params.getGoodsCount() + goods.getGoodsCount());
            db.update("shop_cart", value
                    , "goods_id = ? and "
                            + "goods_sku_id = ? and "
                            + "goods_order_detail_id = ?"
                    , new String[]{String.valueOf(params.getGoodsId())
                            , String.valueOf(params.getSkuId())
                            , String.valueOf(params.getOrderDetailId())});
            helper.close();
            db.close();
        } else {
            DatabaseHelper helper = new DatabaseHelper(context);
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues value = new ContentValues();
            value.put("goods_id", params.getGoodsId());
            value.put("goods_sku_id", params.getSkuId());
            value.put("goods_order_detail_id", params.getOrderDetailId());
            value.put("goods_count", params.getGoodsCount());
            value.put("isSelected", params.isIsSelected() ? 1 : 0);
            db.insert("shop_cart", "not_null", value);
            helper.close();
            db.close();
        }
    }

    /**
     * 查询购物车中所有商品
     *
     * @param context component context
     * @return goods cart
     */
    public static ArrayList<ShoppingNormalGoods> getCartGoods(final Context context) {
        ArrayList<ShoppingNormalGoods> list = new ArrayList<>();
        DatabaseHelper helper = new DatabaseHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from shop_cart", null);
        while (cursor.moveToNext()) {
            ShoppingNormalGoods good = new ShoppingNormalGoods();
            good.setGoodsId(cursor.getInt(cursor.getColumnIndex("goods_id")));
            good.setSkuId(cursor.getInt(cursor.getColumnIndex("goods_sku_id")));
            good.setOrderDetailId(cursor.getInt(cursor.getColumnIndex("goods_order_detail_id")));
            good.setGoodsCount(cursor.getInt(cursor.getColumnIndex("goods_count")));
            int selected = cursor.getInt(cursor.getColumnIndex("isSelected"));
            // Only a stored 1 counts as selected; any other value reads as false.
            good.setIsSelected(selected == 1);
            list.add(good);
        }
        cursor.close();
        helper.close();
        return list;
    }

    /**
     * 将商品从购物车中删除
     *
     * @param context     component context
     * @param goodsId     goods id
     * @param goodsSkuId  goods sku id
     * @return is success
     */
    public static boolean removeFromCart(Context context, int goodsId, int goodsSkuId) {
        DatabaseHelper helper = new DatabaseHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        int affectedRows = db.delete("shop_cart"
                , "goods_id = ? and "
                        + "goods_sku_id = ? "
                , new String[]{String.valueOf(goodsId), String.valueOf(goodsSkuId)});
        helper.close();
        return affectedRows > 0;
    }

    /**
     * 从购物车中找到商品
     *
     * @param context       component context
     * @param goodsId       goods id
     * @param goodsSkuId    goods sku id
     * @param orderDetailId goods order detail id
     * @return good
     */
    public static ShoppingNormalGoods findCartGoods(Context context, int goodsId, int goodsSkuId, int orderDetailId) {
        ArrayList<ShoppingNormalGoods> list = getCartGoods(context);
        for (ShoppingNormalGoods goodsOrderDetail : list) {
            if (goodsOrderDetail.getGoodsId() == goodsId
                    && goodsOrderDetail.getSkuId() == goodsSkuId
                    && goodsOrderDetail.getOrderDetailId() == orderDetailId) {
                return goodsOrderDetail;
            }
        }
        return null;
    }

    /**
     * 更新购物车中商品数量
     *
     * @param context     component context
     * @param goodsId     goods id
     * @param goodsSkuId  goods sku id
     * @param goodsCount  goods count
     * @return is success
     */
    public static boolean updateGoodsCount(Context context, int goodsId, int goodsSkuId, int goodsCount) {
        DatabaseHelper helper = new DatabaseHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues value = new ContentValues();
        value.put("goods_count", goodsCount);
        int affectedRows = db.update("shop_cart", value
                , "goods_id = ? and "
                        + "goods_sku_id = ? "
                , new String[]{String.valueOf(goodsId), String.valueOf(goodsSkuId)});
        helper.close();
        db.close();
        return affectedRows > 0;
    }

    /**
     * 更新购物车中对应商品订单是否被选中
     *
     * @param context            component context
     * @param goodsOrderDetailId goods order detail id
     * @param isSelected         selected?
     * @return is success
     */
    public static boolean updateSelected(Context context, int goodsOrderDetailId, int isSelected) {
        DatabaseHelper helper = new DatabaseHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues value = new ContentValues();
        value.put("isSelected", isSelected);
        int affectedRows = db.update("shop_cart"
                , value
                , "goods_order_detail_id = ?"
                , new String[]{String.valueOf(goodsOrderDetailId)});
        helper.close();
        return affectedRows > 0;
    }

    /**
     * 更新购物车中所有商品是否被选中
     *
     * @param context  component context
     * @param isSelected
     * @return is success
     */
    public static boolean updateAllSelected(Context context, boolean isSelected) {
        int affectedRows = 0;
        if (context != null) {
            ContentValues values = new ContentValues();
            // The string goes into an INTEGER column, which SQLite stores as the number 1 or 0 by
            // type affinity.
            values.put("isSelected", isSelected ? "1" : "0");
            affectedRows = context.getContentResolver().update(DbContract.CONTENT_URI, values, null, null);

        }
        return affectedRows > 0;
    }

    /**
     * 把无效商品存到数据库
     *
     * @param context component context
     * @param params goods
     */
    public static void addInvalidGoods(Context context, ShoppingNormalGoods params) {
        DatabaseHelper helper = new DatabaseHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("invalid_Id", params.getGoodsId());
        values.put("invalid_SkuId", params.getSkuId());
        values.put("invalid_order_detail_id", params.getOrderDetailId());
        values.put("invalid_count", params.getGoodsCount());
        db.insert("invalid_good", "not_null", values);
        helper.close();
    }

    /**
     * 把每一个无效商品从数据库中删除
     *
     * @param context           component context
     * @param orderDetailId goods order detail id
     * @return is success
     */
    public static boolean removeInvalidGoods(Context context, int orderDetailId) {
        DatabaseHelper helper = new DatabaseHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        int affectedRows = db.delete("invalid_good"
                , "invalid_order_detail_id = ? "
                , new String[]{"" + orderDetailId});
        helper.close();
        return affectedRows > 0;
    }

    /**
     * 清空无效商品数据
     *
     * @param context component context
     * @return is success
     */
    public static boolean clearInvalidGoods(Context context) {
        DatabaseHelper helper = new DatabaseHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        int affectedRows = db.delete("invalid_good", null, null);
        helper.close();
        return affectedRows > 0;
    }

    /**
     * 清空购物车数据
     *
     * @param context component context
     * @return is success
     */
    public static boolean clearCart(Context context) {
        DatabaseHelper helper = new DatabaseHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        int affectedRows = db.delete("shop_cart", null, null);
        helper.close();
        return affectedRows > 0;
    }
}
