package com.misarel.gsp.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Empty service that is never started. Its manifest declaration only carries the meta-data that
 * maps each GspModuleId name to the class GspEnvironment loads for it.
 */
public class GspModuleLoader extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
