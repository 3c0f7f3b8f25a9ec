package com.zenbelia.mall.core.http;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.bean.SourceData;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's HTTP calls, over okhttp. Every request is tagged with its url as written, so
 * cancel(url) stops it. Callbacks run on the main thread: onBefore, then onSuccess or onError
 * (network failure, HTTP error status, or a body the callback cannot convert), then onAfter.
 * A cancelled request gets no further callback.
 *
 * Setting: the system property {@value #API_BASE_PROPERTY} (for example
 * -Dmall.api.base=http://127.0.0.1:12345) points the app at another API server: when it is set,
 * the scheme, host and port of EVERY url (post, postFile, getFile, postWX) are replaced by its
 * scheme, host and port, keeping path and query (web pages too, through resolve). When it is
 * not set, urls stay as written.
 */
public class HttpLoader {

    public static final String API_BASE_PROPERTY = "mall.api.base";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FILE = MediaType.parse("application/octet-stream");

    private static OkHttpClient client;
    private static Handler mainHandler;
    private static String appVersion = "";

    public static void init(Application application) {
        client = new OkHttpClient();
        mainHandler = new Handler(Looper.getMainLooper());
        try {
            appVersion = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "";
        }
    }

    /**
     * The parameters every request carries: the session (userId, auth, userType,
     * interfaceToken), the device (deviceId, channel, appVersion) and, when given, the
     * sourceData object (sourcePage, sourceType, sourceEventCode, currentPage).
     */
    public static JsonObject getBaseHttpParams(SourceData sourceData) {
        JsonObject params = new JsonObject();
        params.addProperty("userId", Zenbelia.userId);
        params.addProperty("auth", Zenbelia.auth);
        params.addProperty("userType", Zenbelia.userType);
        params.addProperty("interfaceToken", Zenbelia.interfaceToken);
        params.addProperty("deviceId", Zenbelia.deviceId);
        params.addProperty("channel", Zenbelia.channel);
        params.addProperty("appVersion", appVersion);
        if (sourceData != null) {
            JsonObject source = new JsonObject();
            source.addProperty("sourcePage", sourceData.getSourcePage());
            source.addProperty("sourceType", sourceData.getSourceType());
            source.addProperty("sourceEventCode", sourceData.getSourceEventCode());
            source.addProperty("currentPage", sourceData.getCurrentPage());
            params.add("sourceData", source);
        }
        return params;
    }

    /** Posts params as a JSON body. The boolean every caller passes as true changes nothing. */
    public static void post(String url, JsonObject params, boolean b, JsonCallback<?> callback) {
        Request request = new Request.Builder().url(resolve(url)).tag(url)
                .post(RequestBody.create(JSON, params.toString())).build();
        enqueue(request, callback);
    }

    /** Posts params and the file (as part fileKey) as multipart/form-data. */
    public static void postFile(String url, HashMap<String, String> params, boolean b, String fileKey,
                                File file, JsonCallback<?> callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue());
        }
        body.addFormDataPart(fileKey, file.getName(), RequestBody.create(FILE, file));
        Request request = new Request.Builder().url(resolve(url)).tag(url).post(body.build()).build();
        enqueue(request, callback);
    }

    /** Downloads url into the callback's file. */
    @SuppressWarnings("unchecked")
    public static void getFile(String url, FileCallback callback) {
        enqueue(new Request.Builder().url(resolve(url)).tag(url).get().build(), callback);
    }

    /** The WeChat sns look-ups (access_token, userinfo): a GET, the answer as a String. */
    @SuppressWarnings("unchecked")
    public static void postWX(String url, StringCallback callback) {
        enqueue(new Request.Builder().url(resolve(url)).tag(url).get().build(), callback);
    }

    /** Cancels the queued and running requests whose tag (their url as written) equals tag. */
    public static void cancel(Object tag) {
        for (Call call : client().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** Applies the {@value #API_BASE_PROPERTY} setting (see the class comment). */
    public static String resolve(String url) {
        String base = System.getProperty(API_BASE_PROPERTY);
        if (base == null || base.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(url);
        HttpUrl server = HttpUrl.parse(base);
        if (target == null || server == null) {
            return url;
        }
        return target.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port())
                .build().toString();
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static <T> void enqueue(final Request request, final AbsCallback<T> callback) {
        final Handler handler = mainHandler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(request);
            }
        });
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(handler, callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    final T result = callback.convertSuccess(response);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (call.isCanceled()) {
                                return;
                            }
                            callback.onSuccess(result, call, response);
                            callback.onAfter(result, null);
                        }
                    });
                } catch (Exception e) {
                    deliverError(handler, callback, call, response, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void deliverError(Handler handler, final AbsCallback<T> callback, final Call call,
                                         final Response response, final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                callback.onError(call, response, e);
                callback.onAfter(null, e);
            }
        });
    }
}
