package com.zenbelia.mall.core.thirdparty.login;

public abstract class LoginCallback {
    public abstract void onCancel();

    public abstract void onSuccess2(LoginResult loginResult);

    public abstract void onFailure(Exception e);
}
