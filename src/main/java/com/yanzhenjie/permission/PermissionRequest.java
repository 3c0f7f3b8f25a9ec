package com.yanzhenjie.permission;

import android.support.annotation.NonNull;

/**
 * Returned by PermissionManager.with; set the request code and permissions, then call start.
 */
public interface PermissionRequest {

    /**
     * 设置请求权限时的请求码，获得结果时会通过requestCode传递回来，用来作为分发.
     *
     * @param requestCode 请求码.
     */
    @NonNull
    PermissionRequest requestCode(int requestCode);

    /**
     * 设置需要请求的权限.
     *
     * @param permissions 且有的权限.
     */
    @NonNull
    PermissionRequest permissions(String... permissions);

    /**
     * 开始请求权限.
     */
    void start();

}
