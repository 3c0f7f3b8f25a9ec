package com.zenbelia.mall.core.log;

import android.util.Log;

/**
 * Static logging over android.util.Log. The forms without a tag log under TAG.
 */
public class Logger {

    private static final String TAG = "Zenbelia";

    public static void log(String msg) {
        Log.v(TAG, msg);
    }

    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }

    public static void logDebugWithTag(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logInfoWithTag(String tag, String msg) {
        Log.i(tag, msg);
    }
}
