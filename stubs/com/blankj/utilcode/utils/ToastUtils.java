/*
 * Stand-in for com.blankj.utilcode.utils.ToastUtils (AndroidUtilCode 1.3.x, not served by Maven).
 * Only the members the app calls: short toasts from a text or a string resource.
 */
package com.blankj.utilcode.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShortToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
