/*
 * Schedules and cancels one-shot local notifications through AlarmManager, one per log key. Each
 * alarm is a broadcast to LocalServerNotiReceiver whose data URI is the log key. Intent matching
 * compares data but not extras, so the key alone identifies the pending alarm for both add and
 * cancel.
 */
package com.misarel.gsp.android.notification.gcn;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class LocalServerNotiUtil {
	private static LocalServerNotiUtil instance = new LocalServerNotiUtil();

	public static LocalServerNotiUtil getInstance()
	{
		return instance;
	}

	private static final String LOG_TAG = "LocalServerNotiUtil";


	public static int notifyIdCounter = 0;

	public void cancelLocalServerNotification(Context context,String logKey)
	{
		Log.d(LOG_TAG, "cancelLocalServerNotification " + logKey);

		Intent localIntent = new Intent(context, LocalServerNotiReceiver.class);
		Uri uri = Uri.parse(logKey);
		localIntent.setData(uri);
		AlarmManager localAlarmManager = (AlarmManager)context.getSystemService("alarm");
		// FLAG_NO_CREATE returns null instead of creating a PendingIntent when no alarm for this
		// key is pending, so nothing is cancelled in that case.
		PendingIntent oldPi = PendingIntent.getBroadcast(context, 0, localIntent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
		try
		{
			if (null != oldPi) {
				localAlarmManager.cancel(oldPi);
			}
		}catch (Exception e){
			Log.e(LOG_TAG, "Alarm can not cancel. "+e.toString());
		}
	}

	public void addLocalServerNotification(Context context,String alertTitle,String alertBody, String logKey, long timeOffset, int voice, String textId)
	{
		// Any earlier alarm for the key is cancelled first, so a timeOffset of zero or less only
		// removes it.
		cancelLocalServerNotification(context,logKey);
		Log.d(LOG_TAG, "addLocalServerNotification " + logKey);
		if (timeOffset <= 0)
		{
			return;
		}
		
		// timeOffset is in milliseconds from now; for example, 60000 fires about a minute later.
		long notifyTime = System.currentTimeMillis() + timeOffset;
		Uri uri = Uri.parse(logKey);
		// Derived from the log key so ids stay stable across process restarts; each key has at most one pending alarm.
		int id = logKey.hashCode();

		Intent intent = new Intent(context, LocalServerNotiReceiver.class);
		int flag = PendingIntent.FLAG_CANCEL_CURRENT;
		
		intent.putExtra(LocalServerNotiReceiver.TITLE_KEY,alertTitle);
		intent.putExtra(LocalServerNotiReceiver.BODY_KEY,alertBody);
		intent.putExtra(LocalServerNotiReceiver.ID_KEY,id);
		intent.putExtra(LocalServerNotiReceiver.VOICE_KEY, voice);
		intent.putExtra(LocalServerNotiReceiver.TEXT_ID,textId);

		intent.setData(uri);

		// FLAG_CANCEL_CURRENT drops any existing matching PendingIntent so that the new extras are
		// the ones delivered.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flag | PendingIntent.FLAG_IMMUTABLE);

		AlarmManager localAlarmManager = (AlarmManager)context.getSystemService("alarm");
		// RTC is a wall-clock time that does not wake the device.
		localAlarmManager.set(AlarmManager.RTC, notifyTime, pendingIntent);

	}
}
