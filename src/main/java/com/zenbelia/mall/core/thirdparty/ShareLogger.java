/*
 * Writes share messages under one log tag, only while the held config's debug flag is set. The
 * config must already be stored.
 */
package com.zenbelia.mall.core.thirdparty;

import android.util.Log;

public class ShareLogger {
    public static void info(String string) {
        if (ShareConfigHolder.config.isDebug()) {
            Log.i("share_util_log", string);
        }
    }

    public static void error(String string) {
        if (ShareConfigHolder.config.isDebug()) {
            Log.e("share_util_log", string);
        }

    }
}
