/*
 * Sends one result to many callbacks: onSuccess and onFail forward to every pushed callback in the
 * order it was pushed. Callbacks stay after a dispatch until clear is called, and a callback
 * pushed twice runs twice.
 */
package com.misarel.android;

import java.util.LinkedList;
import java.util.List;

public class ResultCallbackHolder<T> implements ResultCallback<T> {

    private final List<ResultCallback<T>> callbacks = new LinkedList<ResultCallback<T>>();

    @Override
    public void onSuccess(T ret) {
        for (ResultCallback<T> cb : callbacks) {
            cb.onSuccess(ret);
        }
    }

    @Override
    public void onFail(Exception e) {
        for (ResultCallback<T> cb : callbacks) {
            cb.onFail(e);
        }
    }

    public void push(ResultCallback<T> cb) {
        // Pushing from inside a dispatch throws ConcurrentModificationException from the
        // LinkedList iterator.
        callbacks.add(cb);
    }

    public void clear() {
        callbacks.clear();
    }
}
