/*
 * Stand-in for com.blankj.utilcode.utils.ConvertUtils (AndroidUtilCode 1.3.x, not served by Maven).
 * dp2px: density-independent pixels to pixels with the display's density.
 */
package com.blankj.utilcode.utils;

import android.content.Context;

public final class ConvertUtils {

    private ConvertUtils() {
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
