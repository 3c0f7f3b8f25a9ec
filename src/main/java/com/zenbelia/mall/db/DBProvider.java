package com.zenbelia.mall.db;

import android.annotation.SuppressLint;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.annotation.NonNull;

public class DBProvider extends ContentProvider {
    private DatabaseHelper helper;

    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // No pattern such as shop_cart/# is registered, so a row URI like shop_cart/5 does not
        // match and is rejected.
        uriMatcher.addURI("com.zenbelia.mall.db.provider", "shop_cart", 1);
    }

    @Override
    public boolean onCreate() {
        helper = new DatabaseHelper(getContext());
        // Opening once makes SQLiteOpenHelper create the tables on first run; the connection is
        // closed straight away.
        SQLiteDatabase db = helper.getReadableDatabase();
        db.close();
        return false;
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        switch (uriMatcher.match(uri)) {
            case 1:
                long newId = db.insert("shop_cart", null, values);
                // SQLite returns the new row id, so id 5 gives .../shop_cart/5; a failed insert
                // returns -1, giving .../shop_cart/-1.
                return ContentUris.withAppendedId(uri, newId);
            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        switch (uriMatcher.match(uri)) {
            case 1:
                // A null selection deletes every row; the return value is the number of rows
                // removed.
                return db.delete("shop_cart", selection, selectionArgs);
            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        switch (uriMatcher.match(uri)) {
            case 1:
                // With a null selection every row changes; updateAllSelected relies on this to
                // flag the whole cart.
                return db.update("shop_cart", values, selection, selectionArgs);
            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = helper.getWritableDatabase();
        switch (uriMatcher.match(uri)) {
            case 1:
                return db.query("shop_cart", projection,
                        selection, selectionArgs, null, null, sortOrder);
            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
    }

    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @SuppressLint("NewApi")
    @Override
    public void shutdown() {
        helper.close();
        super.shutdown();
    }
}
