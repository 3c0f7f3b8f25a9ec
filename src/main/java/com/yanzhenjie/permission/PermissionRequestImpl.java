package com.yanzhenjie.permission;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

/**
 * The project's request object behind PermissionManager.with and AndPermission.with. start() asks
 * the system through the host (activity or support fragment), so the answer comes back in that
 * host's onRequestPermissionsResult, which passes it on to PermissionManager.dispatchResult /
 * AndPermission.onRequestPermissionsResult.
 */
class PermissionRequestImpl implements AndPermission.Request {

    private final Object host;

    private int requestCode;

    private String[] permissions;

    PermissionRequestImpl(@NonNull Activity activity) {
        this.host = activity;
    }

    PermissionRequestImpl(@NonNull Fragment fragment) {
        this.host = fragment;
    }

    @NonNull
    @Override
    public AndPermission.Request requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    @NonNull
    @Override
    public AndPermission.Request permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    @NonNull
    @Override
    public AndPermission.Request permission(String... permissions) {
        return permissions(permissions);
    }

    /**
     * Below Android M the support library answers at once with the install-time grants, so the
     * host's onRequestPermissionsResult is called on every version.
     */
    @Override
    public void start() {
        if (host instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) host, permissions, requestCode);
        } else {
            ((Fragment) host).requestPermissions(permissions, requestCode);
        }
    }

    @Override
    public void send() {
        start();
    }
}
