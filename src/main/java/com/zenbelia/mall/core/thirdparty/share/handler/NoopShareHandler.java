package com.zenbelia.mall.core.thirdparty.share.handler;

import android.app.Activity;
import android.content.Intent;

import com.zenbelia.mall.core.thirdparty.share.ShareCallback;
import com.zenbelia.mall.core.thirdparty.share.ShareImage;

/**
 * Handler for a platform number ShareManager does not know. There is no app to share with, so
 * ShareManager reports the share as failed before any share call.
 */
public class NoopShareHandler implements ShareHandler {

    @Override
    public boolean isAppInstalled(Activity activity) {
        return false;
    }

    @Override
    public void shareText(int platform, String text, Activity activity, ShareCallback callback) {
    }

    @Override
    public void shareLink(Activity activity, int platform, String title, String text, String imageUrl,
                          String url, ShareCallback callback) {
    }

    @Override
    public void shareImage(int platform, ShareImage image, Activity activity, ShareCallback callback) {
    }

    @Override
    public void shareMultimedia(int platform, String title, String summary, String url, ShareImage image,
                                Activity activity, ShareCallback callback) {
    }

    @Override
    public void handleResult(Intent data) {
    }

    @Override
    public void release() {
    }
}
