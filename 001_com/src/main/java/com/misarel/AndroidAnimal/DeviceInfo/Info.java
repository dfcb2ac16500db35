/*
 * One device value source, readable directly or as a promise, reporting whether direct reads work.
 */
package com.misarel.AndroidAnimal.DeviceInfo;

import android.content.Context;

import com.onehilltech.promises.Promise;

public interface Info {
    String getSync(Context context);

    Promise<String> get(Context context);

    boolean supportSync();
}
