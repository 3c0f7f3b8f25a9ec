package com.zenbelia.mall.core.thirdparty.share;

import android.graphics.Bitmap;

/**
 * 分享图片: the bitmap of an image or multimedia share. ShareManager recycles it when the share
 * ends.
 */
public class ShareImage {

    private final Bitmap bitmap;

    public ShareImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
