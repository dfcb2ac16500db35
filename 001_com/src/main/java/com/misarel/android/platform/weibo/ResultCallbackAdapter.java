/*
 * Adapts a typed ResultCallback to an InvokeCallback wrapped in SafeInvokeCallback: success passes
 * straight through, and failures are split into cancel or error by the exception's localized
 * message.
 */
package com.misarel.android.platform.weibo;

import com.misarel.android.InvokeCallback;
import com.misarel.android.ResultCallback;
import com.misarel.android.SafeInvokeCallback;

public class ResultCallbackAdapter<T> implements ResultCallback<T> {

    private SafeInvokeCallback delegate = null;

    public ResultCallbackAdapter(InvokeCallback delegate) {
        this.delegate = new SafeInvokeCallback(delegate);
    }

    @Override
    public void onSuccess(T result) {
        delegate.onSuccess(result);
    }

    @Override
    public void onFail(Exception ex) {
        if (ex.getLocalizedMessage() == "cancel") {
            delegate.onCancel();
        } else {
            // Any failure not treated as a cancel reaches the caller as error code -1 with the
            // exception's message.
            delegate.onError(-1, ex.getLocalizedMessage());
        }
    }
}
