/*
 * Creates and opens the local SQLite file zenbelia.db at schema version 1. On first creation it
 * builds two tables, shop_cart for cart entries and invalid_good for goods recorded as invalid;
 * both statements use IF NOT EXISTS, so running them again leaves existing tables untouched.
 */
package com.zenbelia.mall.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    private Context context;

    public DatabaseHelper(Context context) {
        super(context, "zenbelia.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String create_shop_cart_sql = buildCartTableSql();
        db.execSQL(create_shop_cart_sql);
        String invalid_good_sql = buildInvalidGoodTableSql();
        db.execSQL(invalid_good_sql);
    }

    /**
     * 构建创建购物车表的sql语句
     *
     * @return sql
     */
    private String buildCartTableSql() {
        // Produces CREATE TABLE IF NOT EXISTS shop_cart(id INTEGER PRIMARY KEY,goods_id
        // INTEGER,...,isSelected INTEGER); id is SQLite's row id and is assigned when an insert
        // omits it, and the DAO writes 0 or 1 into isSelected.
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS ")
                .append("shop_cart")
                .append("(")
                .append("id")
                .append(" INTEGER PRIMARY KEY,")
                .append("goods_id")
                .append(" INTEGER,")
                .append("goods_sku_id")
                .append(" INTEGER,")
                .append("goods_order_detail_id")
                .append(" INTEGER,")
                .append("goods_count")
                .append(" INTEGER,")
                .append("isSelected")
                .append(" INTEGER")
                .append(")");
        return sql.toString();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            int index = oldVersion + 1;
        }
    }

    /**
     * Same shape as the cart table without the selection flag: id plus invalid_Id, invalid_SkuId,
     * invalid_order_detail_id and invalid_count.
     */
    private String buildInvalidGoodTableSql() {
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS ")
                .append("invalid_good")
                .append("(")
                .append("id")
                .append(" INTEGER PRIMARY KEY,")
                .append("invalid_Id")
                .append(" INTEGER,")
                .append("invalid_SkuId")
                .append(" INTEGER,")
                .append("invalid_order_detail_id")
                .append(" INTEGER,")
                .append("invalid_count")
                .append(" INTEGER")
                .append(")");
        return sql.toString();
    }


}
