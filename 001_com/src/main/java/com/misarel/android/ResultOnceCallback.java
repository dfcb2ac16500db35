/*
 * Wraps a callback so it receives at most one outcome: the first onSuccess or onFail is forwarded
 * and the delegate is then dropped, so later calls do nothing. set installs a new delegate and
 * re-arms the wrapper.
 */
package com.misarel.android;

public class ResultOnceCallback<T> implements ResultCallback<T> {

    private ResultCallback<T> delegate = null;

    public ResultOnceCallback(ResultCallback<T> deledate) {
        set(deledate);
    }

    public void set(ResultCallback<T> deledate) {
        delegate = deledate;
    }

    @Override
    public void onSuccess(T ret) {
        if (delegate != null) {
            delegate.onSuccess(ret);
            // Cleared only after the delegate returns, so a delegate that throws stays in place.
            delegate = null;
        }
    }

    @Override
    public void onFail(Exception e) {
        if (delegate != null) {
            delegate.onFail(e);
            delegate = null;
        }
    }
}
