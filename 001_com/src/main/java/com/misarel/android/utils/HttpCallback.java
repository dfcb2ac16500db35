package com.misarel.android.utils;

/**
 * The outcome of one of HttpUtil's asynchronous requests: the body of a 2xx answer, or the status
 * code (0 when no answer came), a message and the body or the exception's details.
 */
public interface HttpCallback {

    void onSuccess(String responseText);

    void onError(int statusCode, String message, String detail);
}
