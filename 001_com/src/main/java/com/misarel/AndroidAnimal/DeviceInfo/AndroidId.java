/*
 * Reads the Android ID from the system settings provider and offers it both synchronously and
 * wrapped in an already-resolved promise.
 */
package com.misarel.AndroidAnimal.DeviceInfo;

import android.content.Context;
import android.provider.Settings;

import com.onehilltech.promises.Promise;

public class AndroidId implements Info {
    @Override
    public String getSync(Context context) {
        String androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An all-zero id is treated as missing.
        if ("0000000000000000".equalsIgnoreCase(androidId)) {
            return "";
        }

        // May be null if the settings provider holds no value for this key; only the exact
        // sentinel match above is replaced.
        return androidId;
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
