/*
 * Runs screen recording as a foreground service. Each start command reads a screen capture
 * permission result from its intent extras, posts an ongoing notification, turns that result into
 * a MediaProjection through the ScreenRecorder singleton, and passes the projection to its
 * recorder. If any of these steps throws, it reports failure code 1 to ScreenRecorder, stops any
 * projection it already obtained, removes the notification and stops itself.
 */
package com.misarel.android.screen;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.IBinder;

import com.misarel.android.R;
import com.misarel.android.utils.LogUtils;


public class ScreenRecorderService extends Service {
    private static final String TAG = "ScreenRecorderService";

    private static final int NOTIFICATION_ID = 1102323;
    private static final String NOTIFICATION_CHANNEL = "animal_recording_channel";
    private static final String NOTIFICATION_NAME = "animal_recording";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Both extras are expected to hold the result of the user's screen capture consent
        // request. A missing code reads as -1.
        int resultCode = intent.getIntExtra("code", -1);
        Intent data = intent.getParcelableExtra("data");

        MediaProjection mediaProjection = null;
        try {
            // This runs first so the service is already in the foreground when the projection is
            // requested, which newer Android releases expect.
            createNotificationChannel();
            mediaProjection = ScreenRecorder.get().getMediaProjectionManager().getMediaProjection(resultCode,
                    data);
            ScreenRecorder.get().startMediaRecorder(mediaProjection);
        } catch (Exception e) {
            LogUtils.e("ScreenRecorder", "onStartCommand 444" + e);
            ScreenRecorder.get().onFailed(1, "start record failed");
            // The projection is still null if getMediaProjection itself threw, so only a
            // projection that was actually obtained gets stopped.
            if (mediaProjection != null) {
                mediaProjection.stop();
            }
            stopForeground(true);
            stopSelf();
            return Service.START_NOT_STICKY;
        }

        // A projection does not outlive the process, so the system must not restart the service
        // without the permission result that it reads above.
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // This is a start-only service and does not support binding.
        return null;
    }

    private void createNotificationChannel() {
        Context applicationContext = getApplicationContext();
        Notification.Builder builder = new Notification.Builder(applicationContext);
        // Tapping the notification opens the app's launch activity. FLAG_IMMUTABLE is required for
        // PendingIntents from Android 12 on.
        PendingIntent contentIntent = PendingIntent.getActivity(applicationContext,
                0, applicationContext.getPackageManager().
                        getLaunchIntentForPackage(applicationContext.getApplicationInfo().packageName),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(contentIntent)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_new))
                .setSmallIcon(R.drawable.icon_new)
                .setContentText("录屏中")
                .setWhen(System.currentTimeMillis());

        // Channels, and setChannelId, only exist from API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setChannelId(NOTIFICATION_CHANNEL);
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new
                    NotificationChannel(NOTIFICATION_CHANNEL, NOTIFICATION_NAME, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Notification notification = builder.build();
        notification.defaults = Notification.DEFAULT_SOUND;
        // Besides building the notification, this method also promotes the service to the
        // foreground here.
        startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the notification whenever the service is destroyed, not only on the failure
        // path.
        stopForeground(true);
    }
}
