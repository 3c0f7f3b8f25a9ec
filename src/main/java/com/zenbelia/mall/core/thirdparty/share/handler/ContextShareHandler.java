package com.zenbelia.mall.core.thirdparty.share.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.zenbelia.mall.core.thirdparty.share.ShareCallback;
import com.zenbelia.mall.core.thirdparty.share.ShareImage;

/**
 * ShareManager builds this handler for its platforms 1 (QQ) and 2 (QQ空间), with the QQ app id of
 * ShareConfig (see the numbering note in ShareActivity.onClick). The QQ SDK is not in the build,
 * so the app id goes unused: the share is handed to the QQ app as an ACTION_SEND intent from the
 * activity, and the QQ app offers friends and QQ空间 itself. Without the QQ app, isAppInstalled is
 * false and ShareManager reports the share as failed. A handed-over share sends no result back,
 * so no callback fires after it.
 */
public class ContextShareHandler implements ShareHandler {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    public ContextShareHandler(Context context, String appId) {
    }

    @Override
    public boolean isAppInstalled(Activity activity) {
        return !activity.getPackageManager().queryIntentActivities(newSendIntent(), 0).isEmpty();
    }

    @Override
    public void shareText(int platform, String text, Activity activity, ShareCallback callback) {
        send(activity, null, text, null, callback);
    }

    @Override
    public void shareLink(Activity activity, int platform, String title, String text, String imageUrl,
                          String url, ShareCallback callback) {
        send(activity, title, join(text, url), null, callback);
    }

    @Override
    public void shareImage(int platform, ShareImage image, Activity activity, ShareCallback callback) {
        if (image == null || image.getBitmap() == null) {
            callback.onFailure(new Exception("No image to share"));
            return;
        }
        send(activity, null, null, image, callback);
    }

    @Override
    public void shareMultimedia(int platform, String title, String summary, String url, ShareImage image,
                                Activity activity, ShareCallback callback) {
        send(activity, title, join(summary, url), image, callback);
    }

    @Override
    public void handleResult(Intent data) {
    }

    @Override
    public void release() {
    }

    Intent newSendIntent() {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(QQ_PACKAGE);
    }

    void start(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    private void send(Activity activity, String title, String text, ShareImage image, ShareCallback callback) {
        Intent intent = newSendIntent();
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (image != null && image.getBitmap() != null) {
            // Other apps read a shared image through a content Uri, so the bitmap goes into the
            // media store first.
            String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                    image.getBitmap(), title, null);
            if (uri == null) {
                callback.onFailure(new Exception("The image could not be stored"));
                return;
            }
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        }
        start(activity, intent);
    }

    private static String join(String text, String url) {
        if (TextUtils.isEmpty(url)) {
            return text;
        }
        return TextUtils.isEmpty(text) ? url : text + " " + url;
    }
}
