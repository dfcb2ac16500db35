package com.misarel.android.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.misarel.android.MainActivityHolder;

/**
 * The service that push messages are started with: each message's fields reach the game through
 * the callback it gave PushManager.initSDK, on the GL thread.
 */
public class PushHandlerService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && PushManager.sCbk != null && MainActivityHolder.ACTIVITY != null) {
            final Object message = PushManager.commonTranslate(intent);
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    PushManager.sCbk.onSuccess(message);
                }
            });
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
