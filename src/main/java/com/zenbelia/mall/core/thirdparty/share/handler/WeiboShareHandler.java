/*
 * Every share method builds a WXMediaMessage and passes it to send, which keeps the callback in a
 * field and hands a SendMessageToWX request to the SDK. WeChat's later answer goes through
 * handleResult, where onResp turns the error code into one callback call. The callback field is
 * the only state a share and handleResult share, so a share must come first, and release must come
 * last: it clears that field and detaches the API.
 */
package com.zenbelia.mall.core.thirdparty.share.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenbelia.mall.core.thirdparty.share.ShareCallback;
import com.zenbelia.mall.core.thirdparty.share.ShareImage;

import java.io.InputStream;
import java.net.URL;

/**
 * ShareManager builds this handler for its platforms 3 (微信好友) and 4 (朋友圈), with the WeChat
 * app id of ShareConfig (see the numbering note in ShareActivity.onClick). It shares through the
 * WeChat open SDK; WeChat's reply reaches ThirdPartyActionActivity and comes back here through
 * handleResult. Without the WeChat app, isAppInstalled is false and ShareManager reports the share
 * as failed.
 */
public class WeiboShareHandler implements ShareHandler {

    // WeChat takes a thumb of at most 32 KB
    private static final int THUMB_SIZE = 150;

    private final IWXAPI api;
    private final String appId;
    /**
     * Set by send and read by onResp; it is null before the first share and after release, and an
     * answer is then dropped.
     */
    private ShareCallback callback;

    public WeiboShareHandler(Context context, String appId) {
        this.appId = appId;
        api = WXAPIFactory.createWXAPI(context, appId, true);
    }

    @Override
    public boolean isAppInstalled(Activity activity) {
        return api.isWXAppInstalled();
    }

    @Override
    public void shareText(int platform, String text, Activity activity, ShareCallback callback) {
        // The text object carries the text that is sent, and the description repeats it.
        WXMediaMessage message = new WXMediaMessage(new WXTextObject(text));
        message.description = text;
        send(platform, message, callback);
    }

    @Override
    public void shareLink(Activity activity, int platform, String title, String text, String imageUrl,
                          String url, ShareCallback callback) {
        // The link is the body of the message, with title and text on its card.
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = text;
        // Blocks until the image has downloaded or failed.
        Bitmap thumb = loadThumb(imageUrl);
        if (thumb != null) {
            message.setThumbImage(thumb);
        }
        send(platform, message, callback);
    }

    @Override
    public void shareImage(int platform, ShareImage image, Activity activity, ShareCallback callback) {
        // A failure here goes straight to the callback; send never runs, so the field keeps any
        // earlier callback.
        if (image == null || image.getBitmap() == null) {
            callback.onFailure(new Exception("No image to share"));
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(image.getBitmap()));
        // The thumb is scaled without keeping the aspect ratio: a 600×300 image becomes a 150×150
        // square.
        message.setThumbImage(Bitmap.createScaledBitmap(image.getBitmap(), THUMB_SIZE, THUMB_SIZE, true));
        send(platform, message, callback);
    }

    @Override
    public void shareMultimedia(int platform, String title, String summary, String url, ShareImage image,
                                Activity activity, ShareCallback callback) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = summary;
        // Unlike shareImage, a missing image is no failure here; the link goes out with no thumb.
        if (image != null && image.getBitmap() != null) {
            message.setThumbImage(Bitmap.createScaledBitmap(image.getBitmap(), THUMB_SIZE, THUMB_SIZE, true));
        }
        send(platform, message, callback);
    }

    private void send(int platform, WXMediaMessage message, ShareCallback callback) {
        // Stored before sending, because WeChat answers later through handleResult.
        this.callback = callback;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        // Platform 4 (朋友圈) posts to the timeline; any other number, 3 included, goes to a chat
        // session.
        req.scene = platform == 4 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.registerApp(appId);
        // False means WeChat did not take the request, so no answer will come and the failure is
        // reported at once.
        if (!api.sendReq(req)) {
            callback.onFailure(new Exception("WeChat did not take the share request"));
        }
    }

    /**
     * Fetched on the calling thread: ShareActivity lifts StrictMode's thread checks for this. A
     * missing or unreadable image leaves the share without a thumb.
     */
    private static Bitmap loadThumb(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        try (InputStream in = new URL(imageUrl).openStream()) {
            Bitmap image = BitmapFactory.decodeStream(in);
            // A stream that does not decode gives null; any decoded image is scaled to 150×150
            // whatever its size.
            return image == null ? null : Bitmap.createScaledBitmap(image, THUMB_SIZE, THUMB_SIZE, true);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void handleResult(Intent data) {
        api.handleIntent(data, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {

            }

            @Override
            public void onResp(BaseResp baseResp) {
                // No callback means no share from this handler is waiting, because none was sent
                // or release ran, so the answer is ignored.
                if (callback == null) {
                    return;
                }
                // ERR_OK and ERR_USER_CANCEL become success and cancel; every other code becomes a
                // failure that carries WeChat's errStr.
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        callback.onSuccess();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        callback.onCancel();
                        break;
                    default:
                        callback.onFailure(new Exception(baseResp.errStr));
                        break;
                }
            }
        });
    }

    @Override
    public void release() {
        // Cleared here, so a result that arrives after release fires nothing.
        callback = null;
        api.detach();
    }
}
