/*
 * Entry point for runtime permissions: checks whether permissions are already granted, creates a
 * request object bound to an Activity or support Fragment, and sorts a request's results into
 * granted and denied lists for a listener. dispatchResult takes a request code with parallel
 * permission and grant arrays, the shape the platform's permission result callback delivers, so a
 * caller can forward those values straight to it.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionManager {

    /**
     * 检查手机里是否已经有权限了？
     *
     * @param context     context.
     * @param permissions 一个或者多个权限.
     * @return 返回true代表有权限，返回false代表还有未授予的权限.
     */
    public static boolean hasPermissions(@NonNull Context context, @NonNull String... permissions) {
        // Below API 23 the method returns true without checking; an empty permission list also
        // returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                boolean hasIt = (ContextCompat.checkSelfPermission(context, permission)
                        == PackageManager.PERMISSION_GRANTED);
                if (!hasIt) return false;
            }
        }
        return true;
    }

    /**
     * 请求权限.
     *
     * @param activity activity.
     * @return {@link PermissionRequest}.
     */
    @NonNull
    public static PermissionRequest with(@NonNull Activity activity) {
        // Each call creates a fresh request object, so requests share no state through this class.
        return new PermissionRequestImpl(activity);
    }

    /**
     * 请求权限.
     *
     * @param fragment fragment.
     * @return {@link PermissionRequest}.
     */
    @NonNull
    public static PermissionRequest with(@NonNull Fragment fragment) {
        return new PermissionRequestImpl(fragment);
    }

    /**
     * 分发结果.
     *
     * @param requestCode  requestCode.
     * @param permissions  permissions.
     * @param grantResults grantResults.
     * @param listener     listener.
     */
    public static void dispatchResult(int requestCode, @NonNull String[] permissions, int[] grantResults,
                                      @NonNull PermissionListener listener) {
        // permissions and grantResults are read in parallel by index, so grantResults must be at
        // least as long as permissions or an ArrayIndexOutOfBoundsException is thrown.
        List<String> grantedPermission = new ArrayList<>();
        List<String> deniedPermission = new ArrayList<>();
        for (int i = 0, size = permissions.length; i < size; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantedPermission.add(permissions[i]);
            } else {
                deniedPermission.add(permissions[i]);
            }
        }

        // A single denial makes the request fail: for [CAMERA, READ_CONTACTS] with results
        // [GRANTED, DENIED], onFailed receives [READ_CONTACTS] and the granted list is dropped. An
        // empty permissions array reaches onSucceed with an empty list.
        if (deniedPermission.isEmpty()) {
            listener.onSucceed(requestCode, grantedPermission);
        } else {
            listener.onFailed(requestCode, deniedPermission);
        }
    }
}
