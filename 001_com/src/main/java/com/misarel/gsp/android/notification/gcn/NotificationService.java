package com.misarel.gsp.android.notification.gcn;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The GCN push service. GspNotificationAgent and GcnBroadcastReceiver start it with the extras
 * gspAppId, gspAppKey, period and pushurl; it asks to be restarted with the same intent. The poll
 * of the push address is not part of this tree.
 */
public class NotificationService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
