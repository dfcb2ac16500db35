/*
 * Turns a scheduled broadcast into a system notification. onReceive reads the title, body, id,
 * sound choice and text id from the intent extras. It can also parse a type and a timestamp from
 * the intent's data URI and report them through DcSender. It then builds a notification whose tap
 * opens the app's launch activity with those values attached. On Android 8 and later it first
 * creates a high-importance channel for the chosen sound.
 */
package com.misarel.hellolua.share;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.misarel.AndroidAnimal.R;
import com.misarel.android.DcSender;
import com.misarel.android.utils.LogUtils;

public class AlarmManagerReceiver extends BroadcastReceiver {
    public static final String ID_KEY = "id_key";
    public static final String TEXT_ID = "textId";
    public static final String TITLE_KEY = "title_key";
    public static final String BODY_KEY = "body_key";
    public static final String VOICE_KEY = "voice_key";
    public static final String TAG = "AlarmManagerReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive");
        String title = intent.getStringExtra(TITLE_KEY);
        String body = intent.getStringExtra(BODY_KEY);
        // id is both the PendingIntent request code and the notification id. A second alarm with
        // the same id therefore replaces the earlier notification, and FLAG_UPDATE_CURRENT
        // replaces the tap intent's extras.
        int id = intent.getIntExtra(ID_KEY, 0);
        int voice = intent.getIntExtra(VOICE_KEY, 0);
        int textid = intent.getIntExtra(TEXT_ID, 0);
        int typeId = 0;
        String timeStamp = null;
        Uri data = intent.getData();
        if (data != null) {
            String str = data.toString();
            // 格式: typeId:timeStamp
            String array[] = str.split(":");
            try {
                typeId = Integer.parseInt(array[0]);
                timeStamp = array[1];
                DcSender.sendReceiveNotiInfo(context, typeId, timeStamp, textid);
                LogUtils.i(TAG, "MainActivity=onResume=sendReceiveNotiInfo==typeId:" + typeId + "------timeStamp:" + timeStamp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Intent intent2 = context.getPackageManager().getLaunchIntentForPackage(context.getApplicationInfo().packageName);
        // Extras are added only when parsing produced a non-zero type or a timestamp; otherwise
        // the plain launch intent is used.
        if (typeId != 0 || timeStamp != null) {
            intent2.putExtra("notiFlag", true);
            intent2.putExtra("typeId", typeId);
            intent2.putExtra("timeStamp", timeStamp);
            intent2.putExtra("textId", textid);
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(R.drawable.icon_new)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        //将消息发送给通知管理器
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence channelName;
            // Each voice value gets its own channel id; for example, voice 2 gives
            // "local_notify_2". On these Android versions a channel's sound is fixed when the
            // channel is first created, so creating it again with the same id does not change the
            // sound.
            String channelId = "local_notify_" + voice;
            if (voice == 1) {
                channelName = "消息";
            } else {
                channelName = "重要通知";
            }
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            final String voiceName = "local_notify_chanel_" + voice;
            // Only voices 1 and 2 look up a raw sound named after the voice, such as
            // local_notify_chanel_1. getIdentifier returns 0 when no such resource exists, and the
            // channel then keeps its default sound.
            if (voice >= 1 && voice <= 2) {
                int soundId = context.getResources().getIdentifier(voiceName, "raw", context.getPackageName()); // 获取声音资源
                if (soundId != 0) {
                    Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + soundId);
                    channel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                }
            }
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelId);
        }

        notificationManager.notify(id, builder.build());
    }

}
