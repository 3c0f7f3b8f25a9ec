/*
 * Defines the content URI for shop cart data behind a content provider.
 */
package com.zenbelia.mall.db;

import android.net.Uri;

public interface DbContract {

    /**
     * Interface fields are implicitly public, static and final.
     */
    Uri CONTENT_URI = Uri.parse("content://com.zenbelia.mall.db.provider/shop_cart");

}
