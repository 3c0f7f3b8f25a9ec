/*
 * Stand-in for com.lzy.okgo.callback.AbsCallback of OkGo 2.x (com.lzy.net:okgo 2.x is not on
 * Maven Central). Only the members the app and its HttpLoader use, over okhttp3. Written for this
 * project from the calls the app makes; no OkGo code.
 */
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request's callback. The loader calls, on the main thread: onBefore, then onSuccess with the
 * value convertSuccess made from the response (convertSuccess runs on the network thread), or
 * onError, then onAfter.
 */
public abstract class AbsCallback<T> {

    /** Called before the request is sent. */
    public void onBefore(Request request) {
    }

    /** Turns the response into the value handed to onSuccess; a throw ends in onError. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** A network failure, an unsuccessful HTTP status or a failed conversion. response may be null. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Called last, with the value on success or the exception on error (the other is null). */
    public void onAfter(T t, Exception e) {
    }
}
