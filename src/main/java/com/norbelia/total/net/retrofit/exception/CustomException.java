/*
 * Maps any Throwable to an ApiException that carries a numeric code, the original message and a
 * short Chinese text for display. Checks run in order: null, parse failures, network failures, an
 * existing ApiException, and finally everything else. It is used through the single INSTANCE,
 * since the constructor is private.
 */
package com.norbelia.total.net.retrofit.exception;

import android.net.ParseException;

import g1.ResponseParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 描述：根据实际情况异常根据业务需求来捕获异常
 */
public final class CustomException {

    public static final CustomException INSTANCE = new CustomException();

    public final static int UNKNOWN = 1000;          // 未知错误
    public final static int PARSE_ERROR = 1001;      // 解析错误
    public final static int NETWORK_ERROR = 1002;    // 网络错误
    public final static int HTTP_ERROR = 1003;       // 协议错误

    private CustomException() {
        super();
    }

    public final ApiException handleException(Throwable e) {
        if (e == null) {
            return new ApiException(UNKNOWN, "未知异常 throwable 为 null", "未知异常 throwable 为 null");
        }
        // Every non-null error is printed before it is classified.
        e.printStackTrace();
        if (e instanceof ResponseParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            return new ApiException(PARSE_ERROR, e.getMessage(), "数据出错啦~");
        }
        if (e instanceof UnknownHostException
                || e instanceof ConnectException
                || e instanceof SocketTimeoutException
                || e instanceof HttpException
        ) {
            return new ApiException(NETWORK_ERROR, e.getMessage(), "网络出错啦~");
        }
        // An ApiException passes through unchanged, so the code it already carries is kept instead
        // of being replaced by UNKNOWN.
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else {
            return new ApiException(UNKNOWN, e.getMessage(), "系统异常");
        }

    }

}
