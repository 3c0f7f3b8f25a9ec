package com.zenbelia.mall.core.http;

/**
 * The envelope of every API answer: {"code": int, "msg": String, "data": T}. code 200 means
 * success; msg is the text shown to the user.
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;
}
