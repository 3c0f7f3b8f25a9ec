/*
 * Stand-in for com.lzy.okgo.callback.StringCallback of OkGo 2.x (com.lzy.net:okgo 2.x is not on
 * Maven Central). Written for this project from the calls the app makes; no OkGo code.
 *
 * It extends the raw AbsCallback on purpose: its caller overrides onSuccess(Object, Call, Response)
 * and casts the value to String, which would clash in the erasure with AbsCallback<String>.
 */
package com.lzy.okgo.callback;

import okhttp3.Response;

/** Hands over the response body as a String. */
@SuppressWarnings("rawtypes")
public abstract class StringCallback extends AbsCallback {

    @Override
    public String convertSuccess(Response response) throws Exception {
        return response.body().string();
    }
}
