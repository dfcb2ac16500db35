/*
 * Stand-in for the super-app SDK's MonitorConnection (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.oem.superapp.scorewall;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Hands the bound monitor service to the score wall. */
class MonitorConnection implements ServiceConnection {
    private final AppMonitorManager manager;

    MonitorConnection(AppMonitorManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        manager.mMonitorService = ((AppMonitorService.LocalBinder) binder).getService();
        manager.mIsBound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        manager.mMonitorService = null;
        manager.mIsBound = false;
    }
}
