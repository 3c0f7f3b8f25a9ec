package com.zenbelia.mall.core.thirdparty.share.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * ShareManager builds this handler for its platform 5 (微博), with the Weibo app key of ShareConfig
 * (see the numbering note in ShareActivity.onClick). The Weibo SDK is not in the build, so the key
 * goes unused and the share opens the system share sheet (ACTION_SEND) instead. The sheet sends
 * back a result with no data, which ShareManager.handleResult expects for platform 5; no callback
 * fires. With no app that takes ACTION_SEND, isAppInstalled is false and ShareManager reports the
 * share as failed.
 */
public class SystemShareHandler extends ContextShareHandler {

    private static final int REQUEST_SHARE = 5;

    public SystemShareHandler(Context context, String content) {
        super(context, content);
    }

    @Override
    Intent newSendIntent() {
        return new Intent(Intent.ACTION_SEND).setType("text/plain");
    }

    @Override
    void start(Activity activity, Intent intent) {
        activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_SHARE);
    }
}
