package com.zenbelia.mall.core.thirdparty.share;

/**
 * 分享结果回调. ShareManager wraps the caller's callback, and each share ends in at most one of
 * these calls.
 */
public abstract class ShareCallback {

    public abstract void onSuccess();

    public abstract void onFailure(Exception exception);

    public abstract void onCancel();
}
