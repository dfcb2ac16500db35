/*
 * Value reader with no direct path: getSync always throws and supportSync reports false, so
 * callers must use the promise form.
 */
package com.misarel.AndroidAnimal.DeviceInfo;

import android.content.Context;

import com.onehilltech.promises.Promise;

public class MSA implements Info {
    /**
     * Static and shared by every instance; until setDelegate runs, get returns a rejected promise.
     */
    private static Info delegate = null;

    @Override
    public String getSync(Context context) {
        throw new RuntimeException("can not getSync for MSA");
    }

    @Override
    public Promise<String> get(Context context) {
        if (delegate != null) {
            return delegate.get(context);
        } else {
            return Promise.reject(new RuntimeException("no implement MSA"));
        }
    }

    public static void setDelegate(Info d) {
        delegate = d;
    }

    @Override
    public boolean supportSync() {
        return false;
    }
}
