/*
 * Maps a permission host (an Activity, a support Fragment or a platform Fragment) to a Context,
 * and asks the host whether any of several permissions should get a rationale. Both methods check
 * for the same three host kinds.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

class PermissionHelper {

    /**
     * 通过宿主环境返回对应的上下文.
     *
     * @param object host.
     * @return {@link Context}.
     */
    static Context getContext(Object object) {
        // An Activity is its own Context; either fragment kind answers with its hosting activity
        // from getActivity().
        if (object instanceof Activity) {
            return (Activity) object;
        }
        if (object instanceof android.support.v4.app.Fragment) {
            return ((android.support.v4.app.Fragment) object).getActivity();
        }
        if (object instanceof android.app.Fragment) {
            return ((android.app.Fragment) object).getActivity();
        }
        // A null host also reaches this line, but getClass() then throws NullPointerException
        // instead of this IllegalArgumentException.
        throw new IllegalArgumentException("The " + object.getClass().getName() + " is not support.");
    }

    /**
     * 是否显示请求权限的界面？
     */
    static boolean shouldShowRationale(Object host, String... permission) {
        boolean shouldShowRequestPermissionRationale = false;
        // Below API 23 permissions are granted at install time, so no rationale is ever needed and
        // the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String perm : permission) {
                if (host instanceof Activity) {
                    shouldShowRequestPermissionRationale =
                            ActivityCompat.shouldShowRequestPermissionRationale((Activity) host, perm);
                } else if (host instanceof android.support.v4.app.Fragment) {
                    shouldShowRequestPermissionRationale =
                            ((android.support.v4.app.Fragment) host).shouldShowRequestPermissionRationale(perm);
                } else if (host instanceof android.app.Fragment) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        shouldShowRequestPermissionRationale =
                                ((android.app.Fragment) host).shouldShowRequestPermissionRationale(perm);
                }

                // Returns true at the first permission the host flags; a host of any other type
                // leaves the flag false for every permission, so the result is false.
                if (shouldShowRequestPermissionRationale)
                    return true;
            }
        }
        return false;
    }
}
