/*
 * Receives the alarm broadcasts scheduled by LocalServerNotiUtil and turns each one into a
 * status-bar notification that relaunches the app, then reports receipt through GspDcAgent. The
 * alarm's data URI carries the log key, and the extras carry the title, body, notification id,
 * sound number and text id. The log key and text id are copied into the launch intent so the app
 * can tell which notification opened it.
 */
package com.misarel.gsp.android.notification.gcn;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.misarel.gsp.android.GspMetaInfo;
import com.misarel.gsp.android.dc.GspDcAgent;

public class LocalServerNotiReceiver extends BroadcastReceiver
{
    public static final String TAG = LocalServerNotiReceiver.class.getSimpleName();
    public static final String ID_KEY = "id_key";
    public static final String BODY_KEY = "body_key";
    public static final String TITLE_KEY = "title_key";
    public static final String VOICE_KEY = "voice_key";
    public static final String TEXT_ID = "textId";

    public void onReceive(Context context, Intent intent)
    {
        Log.d(TAG, "onReceive");

        String title = intent.getStringExtra(TITLE_KEY);
        String body = intent.getStringExtra(BODY_KEY);
        // The id is the log key's hashCode set by LocalServerNotiUtil, so a second alarm for the
        // same key replaces the shown notification instead of adding another.
        int id = intent.getIntExtra(ID_KEY,0);
        int voice = intent.getIntExtra(VOICE_KEY, 0);
        String textId = intent.getStringExtra(TEXT_ID);

        String logId = "";
        Uri uri = intent.getData();

        // Intents without a data URI are ignored. The GspDcAgent report is sent only after the
        // notification has been posted; an exception skips the report and is printed.
        if(uri!=null){
            logId = uri.toString();

            try
            {
                generateNotification(context, title, body, logId, id, voice,textId);
                Log.d(TAG, "send localserver dc 88 point");
                GspDcAgent.dcReceiveNotification_88(context, logId, true, textId);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    private void generateNotification(Context context, String title, String body, String serverMsg, int notificationId, int voice, String textId)
    {
        // A null or empty title falls back to the app name.
        String _title = (title == null || title.isEmpty()) ? GspMetaInfo.getAppName(context) : title;

        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getApplicationInfo().packageName;
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        intent.putExtra("id", serverMsg);
        intent.putExtra("msg_server", body);
        intent.putExtra("textId", textId);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Using the notification id as the request code keeps the pending intents of different
        // notifications apart, and FLAG_UPDATE_CURRENT refreshes the extras of an existing one
        // with the same id.
        PendingIntent localPendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(GspMetaInfo.getIcon(context))
                .setContentTitle(_title)
                .setContentText(body)
                .setContentIntent(localPendingIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android 8.0 every notification must name a channel, so channel "2" is created, or
        // reused if it exists, and set on the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "channel_local_server";
            NotificationChannel mChannel = new NotificationChannel("2", name, NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(mChannel);
            builder.setChannelId("2");
        }
        Notification notification = builder.build();

        // The sound is looked up as a raw resource named from the voice number; for example, voice
        // 3 looks for ani_push_3. getIdentifier returns 0 when no such resource exists, and the
        // default sound is used instead.
        String sound = "ani_push_" + voice;
        int soundId = context.getResources().getIdentifier(sound, "raw", context.getPackageName());
        if (soundId == 0) {
            notification.defaults = Notification.DEFAULT_SOUND;
        } else {
            Uri soundPath = Uri.parse("android.resource://" + context.getPackageName() + "/" + soundId);
            notification.sound = soundPath;
        }
        manager.notify(notificationId, notification);
    }
}
