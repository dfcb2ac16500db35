/*
 * Stand-in for the one-click login SDK's cn.fly.verify.common.callback.OperationCallback (a
 * sign-in service SDK, not served).
 */
package cn.fly.verify.common.callback;

import cn.fly.verify.common.exception.VerifyException;

/** Receives the result of one SDK operation. */
public abstract class OperationCallback<T> {
    public abstract void onComplete(T data);

    public abstract void onFailure(VerifyException e);
}
