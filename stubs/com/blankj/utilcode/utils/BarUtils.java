/*
 * Stand-in for com.blankj.utilcode.utils.BarUtils (AndroidUtilCode 1.3.x, not served by Maven).
 * setTranslucent: makes the status bar translucent so the activity's content runs beneath it.
 */
package com.blankj.utilcode.utils;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class BarUtils {

    private BarUtils() {
    }

    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            ViewGroup root = (ViewGroup) content.getChildAt(0);
            root.setFitsSystemWindows(true);
            root.setClipToPadding(true);
        }
    }
}
