/*
 * Receives a login's outcome: cancelled, succeeded with a LoginResult, or failed.
 */
package com.zenbelia.mall.core.thirdparty.login;

public abstract class LoginCallback {
    public abstract void onCancel();

    public abstract void onSuccess(LoginResult loginResult);

    public abstract void onFailure(Exception e);
}
