/*
 * Reports the Android release string from Build.VERSION.RELEASE, directly or as a promise already
 * resolved with that same value.
 */
package com.misarel.AndroidAnimal.DeviceInfo;

import android.content.Context;
import android.os.Build;

import com.onehilltech.promises.Promise;

public class OsVersion implements Info {
    @Override
    public String getSync(Context context) {
        return Build.VERSION.RELEASE;
    }

    @Override
    public Promise<String> get(Context context) {
        return Promise.resolve(getSync(context));
    }

    @Override
    public boolean supportSync() {
        return true;
    }
}
