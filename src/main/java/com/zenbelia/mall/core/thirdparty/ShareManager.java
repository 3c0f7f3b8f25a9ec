/*
 * Runs a share through ThirdPartyActionActivity. launch stores the content and a wrapped callback
 * in static fields and starts that activity with code 798. The activity's onCreate calls dispatch,
 * which builds a handler for the platform and starts the share selected by shareType. Results
 * delivered to the activity reach the handler through handleResult. Every callback outcome calls
 * reset, which clears the fields, recycles any bitmap and releases the handler.
 */
package com.zenbelia.mall.core.thirdparty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenbelia.mall.core.thirdparty.share.ShareCallback;
import com.zenbelia.mall.core.thirdparty.share.ShareImage;
import com.zenbelia.mall.core.thirdparty.share.handler.ContextShareHandler;
import com.zenbelia.mall.core.thirdparty.share.handler.NoopShareHandler;
import com.zenbelia.mall.core.thirdparty.share.handler.ShareHandler;
import com.zenbelia.mall.core.thirdparty.share.handler.SystemShareHandler;
import com.zenbelia.mall.core.thirdparty.share.handler.WeiboShareHandler;

public class ShareManager {

    /**
     * Always a CallbackWrapper when set. A null value makes dispatch finish the activity without
     * sharing.
     */
    public static ShareCallback callback;

    private static String title;
    private static int platform;
    private static String text;
    private static String summary;
    private static String url;
    private static String imageUrl;
    private static ShareImage bitmap;
    /**
     * Selects the share method in dispatch: 0 is link, 1 is image, 2 is text, 3 is multimedia.
     */
    private static int shareType;
    private static ShareHandler handler;

    /**
     * 分享链接
     */
    public static void launch(Context context, int type, String title, String text,
                              String imageUrl, String url, ShareCallback callback) {
        // launch always selects the link share.
        shareType = 0;
        ShareManager.title = title;
        ShareManager.platform = type;
        ShareManager.text = text;
        ShareManager.imageUrl = imageUrl;
        // The url argument is stored in summary, and summary is what dispatch passes to shareLink.
        ShareManager.summary = url;
        ShareManager.callback = wrapCallback(callback);
        context.startActivity(ThirdPartyActionActivity.createIntent(context, 798));
    }

    private static ShareCallback wrapCallback(ShareCallback callback) {
        return new CallbackWrapper(callback);
    }

    /**
     * With both a handler and data, the handler processes the result. Missing data is logged as a
     * likely app id problem, except on platform 5.
     */
    public static void handleResult(Intent data) {
        if (handler != null && data != null) {
            handler.handleResult(data);
        } else if (data == null) {
            if (platform != 5) {
                ShareLogger.error("Handle the result, but the data is null, please check you app id");
            }
        } else {
            ShareLogger.error("Unknown error");
        }
    }

    /**
     * Creates the handler first, then stops early when no callback is pending or the target app is
     * missing. When the app is missing, the failure callback, and with it reset, runs before the
     * activity finishes.
     */
    static void dispatch(Activity context) {
        handler = createHandler(platform, context);

        //如果回调不存在则直接finish掉activity
        if (callback == null) {
            context.finish();
            return;
        }

        //检查是否含有当前的分享应用
        if (!handler.isAppInstalled(context)) {
            callback.onFailure(new Exception("The application is not install"));
            context.finish();
            return;
        }
        // An unknown shareType starts nothing and leaves the activity open, so it is closed by
        // ThirdPartyActionActivity's own resume or result handling.
        switch (shareType) {
            // 文字
            case 2:
                handler.shareText(platform, text, context, callback);
                break;
            // 链接
            case 0:
                handler.shareLink(context, platform, title, text, imageUrl, summary, callback);
                break;
            // 图片
            case 1:
                handler.shareImage(platform, bitmap, context, callback);
                break;
            // 多媒体
            case 3:
                handler.shareMultimedia(platform, title, summary, url, bitmap, context, callback);
                break;
            default:
                break;
        }

    }

    //创建分享操作流程持有类
    private static ShareHandler createHandler(int type, Context context) {

        // Platforms 1–2, 3–4 and 5 each share a handler class, and each class receives a different
        // field of the held config. Any other value gets NoopShareHandler.
        switch (type) {
            case 1:
            case 2:
                return new ContextShareHandler(context, ShareConfigHolder.config.getTitle());
            case 3:
            case 4:
                return new WeiboShareHandler(context, ShareConfigHolder.config.getAppId());
            case 5:
                return new SystemShareHandler(context, ShareConfigHolder.config.getContent());
            default:
                return new NoopShareHandler();
        }
    }

    //重置分享参数并释放资源
    public static void reset() {
        title = null;
        url = null;
        callback = null;
        // The bitmap is recycled only if it exists and is not already recycled; the references are
        // then dropped so a later share starts fresh.
        if ((bitmap != null) && (bitmap.getBitmap() != null) && (!bitmap.getBitmap().isRecycled())) {
            bitmap.getBitmap().recycle();
        }
        bitmap = null;
        if (handler != null) {
            handler.release();
        }
        handler = null;
    }

    /**
     * Logs each outcome, resets the shared state, then forwards to the caller. Because the reset
     * comes first, a new share started inside the caller's callback is not cleared.
     */
    private static class CallbackWrapper extends ShareCallback {
        private final ShareCallback delegate;

        CallbackWrapper(ShareCallback callback) {
            delegate = callback;
        }

        @Override
        public void onSuccess() {
            ShareLogger.info("call share success");
            reset();
            delegate.onSuccess();
        }

        @Override
        public void onFailure(Exception exception) {
            ShareLogger.info("call share failure");
            reset();
            delegate.onFailure(exception);
        }

        @Override
        public void onCancel() {
            ShareLogger.info("call share cancel");
            reset();
            delegate.onCancel();
        }
    }

}
