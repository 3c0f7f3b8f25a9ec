/*
 * Static holder for the shared ShareConfig; setConfig must run before ShareLogger or ShareManager
 * reads config.
 */
package com.zenbelia.mall.core.thirdparty;

public class ShareConfigHolder {
    private static boolean configured;
    public static ShareConfig config;

    public static void setConfig(ShareConfig config) {
        configured = true;
        ShareConfigHolder.config = config;
    }
}
