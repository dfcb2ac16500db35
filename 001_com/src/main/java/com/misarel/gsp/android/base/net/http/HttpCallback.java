package com.misarel.gsp.android.base.net.http;

/**
 * The outcome of HttpUtil.asyncPost: the body of a 2xx answer, or the status code (0 when no
 * answer came), a message and the body or the exception's text.
 */
public interface HttpCallback {

    void onSuccess(String responseText);

    void onError(int statusCode, String message, String detail);
}
