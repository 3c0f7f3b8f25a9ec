/*
 * Counts a call within one second of the last accepted call as a repeated click, using a single
 * timestamp shared by all callers.
 */
package com.zenbelia.mall.util;

/**
 * 重复点击工具类
 *
 */
public class DoubleClickGuard {

    private static long lastClickTime;

    /**
     * 防止重复点击。
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
