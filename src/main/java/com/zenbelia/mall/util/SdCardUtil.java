package com.zenbelia.mall.util;

import android.content.Context;
import android.os.Environment;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

/**
 * Small checks used by the screens: whether the SD card can be written, text and password input
 * checks, the notification setting and dp to pixel conversion.
 */
public class SdCardUtil {

    /**
     * True when external storage is mounted read-write, so files can be saved there.
     */
    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isSdCardMounted() {
        return isSdCardAvailable();
    }

    public static boolean hasSdCard() {
        return isSdCardAvailable();
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * True when no id card number was entered.
     */
    public static boolean isEmptyIdCard(String idCard) {
        return TextUtils.isEmpty(idCard);
    }

    /**
     * True when both texts are equal; two nulls count as equal.
     */
    public static boolean isEqual(String first, String second) {
        return TextUtils.equals(first, second);
    }

    /**
     * True when the password and its repetition are the same.
     */
    public static boolean isPasswordEqual(String password, String confirmPassword) {
        return TextUtils.equals(password, confirmPassword);
    }

    /**
     * Whether the user lets this app show notifications.
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Converts dp to whole pixels for the screen's density, rounding to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
