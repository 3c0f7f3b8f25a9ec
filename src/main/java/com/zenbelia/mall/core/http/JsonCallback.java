package com.zenbelia.mall.core.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Parses the JSON body with Gson into T, the type argument the anonymous subclass gives, e.g.
 * new JsonCallback&lt;BaseResponse&lt;LoginData&gt;&gt;() { ... }. Without a type argument (or with
 * Object) the body is read as BaseResponse&lt;Object&gt;, the envelope every answer has.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private static final Gson GSON = new Gson();

    @Override
    public T convertSuccess(Response response) throws Exception {
        T result = GSON.fromJson(response.body().string(), responseType());
        if (result == null) {
            throw new IllegalStateException("Empty response body");
        }
        return result;
    }

    private Type responseType() {
        Type superType = getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
            if (argument != Object.class) {
                return argument;
            }
        }
        return new TypeToken<BaseResponse<Object>>() {}.getType();
    }
}
