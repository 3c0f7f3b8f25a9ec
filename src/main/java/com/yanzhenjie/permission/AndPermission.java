package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

/**
 * The project's own runtime-permission entry point, under the name and call shape of the old
 * AndPermission 1.0.x API that the screens use (that library is not a dependency). It is a thin
 * front over PermissionManager: hasPermission checks, with(...) builds a request that is sent
 * through the system dialog, and the host's onRequestPermissionsResult hands the answer back through
 * onRequestPermissionsResult to a PermissionListener.
 */
public class AndPermission {

    private AndPermission() {
    }

    /**
     * Whether every one of the permissions is already granted.
     */
    public static boolean hasPermission(@NonNull Context context, @NonNull String... permissions) {
        return PermissionManager.hasPermissions(context, permissions);
    }

    /**
     * A request whose result arrives in the activity's onRequestPermissionsResult.
     */
    @NonNull
    public static Request with(@NonNull Activity activity) {
        return new PermissionRequestImpl(activity);
    }

    /**
     * A request whose result arrives in the fragment's onRequestPermissionsResult.
     */
    @NonNull
    public static Request with(@NonNull Fragment fragment) {
        return new PermissionRequestImpl(fragment);
    }

    /**
     * Splits the system result into granted and denied permissions and calls the listener.
     */
    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                  int[] grantResults, @NonNull PermissionListener listener) {
        PermissionManager.dispatchResult(requestCode, permissions, grantResults, listener);
    }

    /**
     * The request built by with(...): requestCode(int), permission(String...), then send().
     */
    public interface Request extends PermissionRequest {

        @NonNull
        @Override
        Request requestCode(int requestCode);

        @NonNull
        @Override
        Request permissions(String... permissions);

        /**
         * Same as permissions(String...).
         */
        @NonNull
        Request permission(String... permissions);

        /**
         * Same as start(): shows the system dialog for the permissions.
         */
        void send();
    }
}
