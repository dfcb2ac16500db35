/*
 * Reports the hardware model string from Build.MODEL, either directly or as a promise that is
 * already resolved, so it never waits.
 */
package com.misarel.AndroidAnimal.DeviceInfo;

import android.content.Context;
import android.os.Build;

import com.onehilltech.promises.Promise;

public class DeviceModel implements Info {
    @Override
    public String getSync(Context context) {
        return Build.MODEL;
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
