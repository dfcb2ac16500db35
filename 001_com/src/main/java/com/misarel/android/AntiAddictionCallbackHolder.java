/*
 * Keeps one shared SafeInvokeCallback; set forwards the delegate to that same object instead of
 * replacing it.
 */
package com.misarel.android;

public class AntiAddictionCallbackHolder {

    private final static SafeInvokeCallback callback = new SafeInvokeCallback(null);

    public static void set(final InvokeCallback delegate) {
        callback.set(delegate);
    }

    public static SafeInvokeCallback get() {
        return callback;
    }
}
