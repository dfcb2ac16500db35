/*
 * Translates Weibo share outcomes into a ResultCallback<Void>: completion is success with null,
 * cancellation is a failure whose message is "cancel", and errors become a failure carrying the
 * SDK's message, detail and code joined together.
 */
package com.misarel.android.platform.weibo;

import com.misarel.android.ResultCallback;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

public class WbShareCallbackAdapter implements WbShareCallback {
    private ResultCallback<Void> delegate;

    public WbShareCallbackAdapter(ResultCallback<Void> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onComplete() {
        delegate.onSuccess(null);
    }

    @Override
    public void onCancel() {
        delegate.onFail(new Exception("cancel"));
    }

    @Override
    public void onError(UiError uiError) {
        delegate.onFail(new Exception(uiError.errorMessage + uiError.errorDetail + uiError.errorCode));
    }
}
