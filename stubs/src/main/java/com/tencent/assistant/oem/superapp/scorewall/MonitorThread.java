/*
 * Stand-in for the super-app SDK's MonitorThread (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.oem.superapp.scorewall;

import android.content.Context;

/** The score wall's loop: checks each second which trial app is in front. */
class MonitorThread extends AppMonitorManager.LoopThread {
    private final AppMonitorManager manager;
    private final Context context;

    MonitorThread(AppMonitorManager manager, Context context) {
        manager.super();
        this.manager = manager;
        this.context = context;
    }

    @Override
    protected void doWork() {
        manager.appMonitorStart(context);
    }
}
