package com.misarel.android;

/**
 * The result of an asynchronous job handed back to its caller (often a Lua proxy): a value, an
 * error code with its message, or a cancel.
 */
public interface InvokeCallback {

    void onSuccess(Object result);

    void onError(int code, String message);

    void onCancel();
}
