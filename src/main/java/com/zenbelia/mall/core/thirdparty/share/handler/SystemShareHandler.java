package com.zenbelia.mall.core.thirdparty.share.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * ShareManager builds this handler for its platform 5 (微博), with the Weibo app key of ShareConfig
 * (see the numbering note in ShareActivity.onClick). The Weibo SDK is not in the build, so the key
 * goes unused and the share opens the system share sheet (ACTION_SEND) instead. The sheet is part
 * of the system, so it is always there (with no app that takes the text it says so itself). It
 * sends back a result with no data, which ShareManager.handleResult expects for platform 5; no
 * callback fires.
 */
public class SystemShareHandler extends ContextShareHandler {

    private static final int REQUEST_SHARE = 5;

    public SystemShareHandler(Context context, String content) {
        super(context, content);
    }

    @Override
    public boolean isAppInstalled(Activity activity) {
        return true;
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
