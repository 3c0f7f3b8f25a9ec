package com.yanzhenjie.permission;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * The project's own permission-result listener (not the AndPermission library's class, which this
 * package only borrows the name of). PermissionManager.dispatchResult and
 * AndPermission.onRequestPermissionsResult call exactly one of the two methods per result.
 */
public interface PermissionListener {

    /**
     * Every requested permission was granted.
     *
     * @param requestCode      the code given to requestCode(int).
     * @param grantPermissions the granted permissions.
     */
    void onSucceed(int requestCode, @NonNull List<String> grantPermissions);

    /**
     * At least one permission was denied.
     *
     * @param requestCode       the code given to requestCode(int).
     * @param deniedPermissions only the denied permissions.
     */
    void onFailed(int requestCode, @NonNull List<String> deniedPermissions);
}
