/*
 * Defines what a third-party login handler must offer: start a login, take the result the host
 * activity receives, and release resources; the constructor stores nothing, so subclasses keep
 * their own references.
 */
package com.zenbelia.mall.core.thirdparty.login.wechat;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.zenbelia.mall.core.thirdparty.login.LoginCallback;

public abstract class LoginHandler {
    public LoginHandler(@NonNull Activity activity, LoginCallback callback, boolean mForceRefreshToken) {

    }

    public abstract void release();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void login(Activity activity, LoginCallback LoginCallback, boolean forceRefreshToken);

}
