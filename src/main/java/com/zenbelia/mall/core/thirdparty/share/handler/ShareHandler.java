package com.zenbelia.mall.core.thirdparty.share.handler;

import android.app.Activity;
import android.content.Intent;

import com.zenbelia.mall.core.thirdparty.share.ShareCallback;
import com.zenbelia.mall.core.thirdparty.share.ShareImage;

/**
 * One share target. ShareManager builds a handler per share from its platform number, checks
 * isAppInstalled, runs one share call, hands it the result intent that reaches
 * ThirdPartyActionActivity, and calls release when the share ends.
 */
public interface ShareHandler {

    boolean isAppInstalled(Activity activity);

    void shareText(int platform, String text, Activity activity, ShareCallback callback);

    void shareLink(Activity activity, int platform, String title, String text, String imageUrl,
                   String url, ShareCallback callback);

    void shareImage(int platform, ShareImage image, Activity activity, ShareCallback callback);

    void shareMultimedia(int platform, String title, String summary, String url, ShareImage image,
                         Activity activity, ShareCallback callback);

    void handleResult(Intent data);

    void release();
}
