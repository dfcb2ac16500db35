package com.misarel.hellolua.share;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.misarel.AndroidAnimal.R;
import com.misarel.android.DcSender;
import com.misarel.android.push.PushManager;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.utils.URLParserUtils;
import com.misarel.hellolua.MainActivity;

import java.util.Map;

/**
 * Static holder for the activity and helpers that schedule, cancel and decode local and push
 * notifications; every scheduling method needs kMainActivity set first.
 */
public class NotificationUtil {

    final static String LOG_TAG = NotificationUtil.class.getName();

    public static String kSerializableKey = "com.misarel.hellolua.MainActivity" + ".NotificationMsg";

    public static int notifyIdCounter = 0;
    public static MainActivity kMainActivity = null;

	public static void onLuaStartup() {
		if (kMainActivity != null) {
			kMainActivity.onLuaStartup();
		}
	}
	
	/**
	 * Masks the sign bit so the request code is never negative; e.g. a hash of -5 becomes
	 * 2147483643. Different ids can still share a code.
	 */
	public static int getRequstCodeById(final String id) 
	{
        int nowId = id.hashCode() & 0x7fffffff;
	    return nowId;
	}
	
    /**
     * Looks up the alarm with the same request code and receiver class. FLAG_NO_CREATE returns
     * null when none exists, so an unknown id is a no-op.
     */
    public static void cancelLocalNotification(final String id) {
        Log.d(LOG_TAG, "cancelLocalNotification " + id);
        Intent intent = new Intent(NotificationUtil.kMainActivity, AlarmManagerReceiver.class);
        intent.setData(Uri.parse(id)); // the same data as the alarm, so the lookup matches it
        int nowId = getRequstCodeById(id);
        AlarmManager am = (AlarmManager) NotificationUtil.kMainActivity
                .getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingstartIntent = PendingIntent.getBroadcast(
                NotificationUtil.kMainActivity, nowId, intent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingstartIntent != null) {
            try {
                am.cancel(pendingstartIntent);
                pendingstartIntent.cancel();
            } catch (Exception e) {
                Log.e(LOG_TAG, "Alarm can not cancel. " + e.toString());
            }
        }

    }

    /**
     * Schedules a broadcast to AlarmManagerReceiver interval seconds from now, titled with the app
     * name. A zero or negative interval schedules nothing.
     */
    public static void addLocalNotification(final int interval, final String msg,
            final String id, final int voiceNum, final int textId) {
        Log.d(LOG_TAG, "addLocalNotification " + id);
        if (interval <= 0) {
            return;
        }
        // Multiplying by 1000L widens to long before the multiplication, so large intervals do not
        // overflow int; e.g. 3600 gives 3,600,000 ms.
        long timeMillis = System.currentTimeMillis() + interval * 1000L;
        // The counter is the notification id inside the extras. It is separate from the request
        // code, which comes from the string id.
        int idd = ++notifyIdCounter;

        Intent intent = new Intent(NotificationUtil.kMainActivity, AlarmManagerReceiver.class);
        // The id ("typeId:timeStamp") is the data that AlarmManagerReceiver reads.
        intent.setData(Uri.parse(id));

        intent.putExtra("title_key",
                NotificationUtil.kMainActivity.getResources().getString(R.string.app_name));
        intent.putExtra("body_key", msg);
        intent.putExtra("id_key", idd);
        intent.putExtra("voice_key", voiceNum);
        intent.putExtra("textId", textId);

        int nowId = getRequstCodeById(id);
        AlarmManager am = (AlarmManager) NotificationUtil.kMainActivity
                .getSystemService(Context.ALARM_SERVICE);
        // FLAG_CANCEL_CURRENT replaces any pending alarm with the same string id, so rescheduling
        // an id overrides it instead of stacking.
        PendingIntent pendingstartIntent = PendingIntent.getBroadcast(
                NotificationUtil.kMainActivity, nowId, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        setAlarmCompat(am, timeMillis, pendingstartIntent);
    }

    /**
     * Same as addLocalNotification but takes the title from the caller instead of the app name.
     */
    public static void addLocalNotification2(final int interval, final String title,
            final String msg, final String id, final int voiceNum, final int textId) {
        Log.d(LOG_TAG, "addLocalNotification " + id);
        if (interval <= 0) {
            return;
        }
        long timeMillis = System.currentTimeMillis() + interval * 1000L;
        int idd = ++notifyIdCounter;

        Intent intent = new Intent(NotificationUtil.kMainActivity, AlarmManagerReceiver.class);
        intent.setData(Uri.parse(id));

        intent.putExtra("title_key", title);
        intent.putExtra("body_key", msg);
        intent.putExtra("id_key", idd);
        intent.putExtra("voice_key", voiceNum);
        intent.putExtra("textId", textId);

        int nowId = getRequstCodeById(id);
        AlarmManager am = (AlarmManager) NotificationUtil.kMainActivity
                .getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingstartIntent = PendingIntent.getBroadcast(
                NotificationUtil.kMainActivity, nowId, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        setAlarmCompat(am, timeMillis, pendingstartIntent);

    }
    
    /**
     * Chooses the most precise alarm call the API level allows. Any exception falls back to plain
     * set, and a second failure is only logged.
     */
    private static void setAlarmCompat(final AlarmManager am, long timeMillis, final PendingIntent pendingstartIntent) {
    	if (am == null || pendingstartIntent == null) {
			Log.d(LOG_TAG, "alarmManager is null");
			return;
		}

		try {
			// From API 31, exact alarms need the user's permission, so the check picks between
			// exact and inexact scheduling.
			if (Build.VERSION.SDK_INT >= 31/*Build.VERSION_CODES.S*/) {  // Android 12+
				// 检查是否有精确闹钟权限
				if (am.canScheduleExactAlarms()) {
					am.setExactAndAllowWhileIdle(AlarmManager.RTC, timeMillis, pendingstartIntent);
				} else {
					// 没有权限使用不精确闹钟
					Log.w(LOG_TAG, "没有精确闹钟权限，使用不精确闹钟");
					am.setAndAllowWhileIdle(AlarmManager.RTC, timeMillis, pendingstartIntent);
				}
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  // Android 6+
				am.setExactAndAllowWhileIdle(AlarmManager.RTC, timeMillis, pendingstartIntent);
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				am.setExact(AlarmManager.RTC, timeMillis, pendingstartIntent);
			} else {
				am.set(AlarmManager.RTC, timeMillis, pendingstartIntent);
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, "设置闹钟失败: " + e.getMessage());
			try {
				am.set(AlarmManager.RTC, timeMillis, pendingstartIntent);
				Log.d(LOG_TAG, "添加闹钟成功：降级处理");
			} catch (Exception fallbackError) {
				Log.e(LOG_TAG, "降级设置也失败: " + fallbackError.getMessage());
			}
		}
	}

	/**
	 * When the first dash-separated part is "0", it is replaced by the current game user id and
	 * the parts are rejoined; e.g. "0-7-9" becomes "<userId>-7-9". Other ids are returned
	 * unchanged. A null id throws.
	 */
	public static String formatViralId(final String id){
    	Log.d("formatViralId", id);

    	String[] viralIds = id.split("-");
    	Log.d("formatViralId 000", viralIds[0] + viralIds);
    	if(viralIds[0].equals("0")){
    		viralIds[0] = GspMetaHive.getInstance().getGameUserId();

    		StringBuilder sb = new StringBuilder();
	        for (int i = 0; i < viralIds.length; i++) {
				if(i < viralIds.length -1){
					sb.append(viralIds[i] + "-");
				}
				else{
					sb.append(viralIds[i]);
				}
			}
		    String realId = sb.toString();
		    Log.d("formatViralId 001",realId);

	        return realId;
    	}
    	else{
    		return id;
    	}
    }

    /**
     * Works out whether the launch intent came from a notification. If it did, it reports the
     * click and writes typeId, textId, rewards and type into params when params is not null. Any
     * exception in parsing leaves the result false.
     */
    public static boolean processNotificationParams(final Context context, Intent intent, boolean existNotification) {
    	Boolean isFromPush = false;
		String isSystemPushType = "server_system";
		Map<String, String>params = null;
		String typeId = null;
		String textId = null;
		String timeStamp = null;
		String rewards = null;

		try{

			// Non-string "msg" extras belong to a different push channel and are not handled here.
			// If getExtras() returns null, it throws into the catch.
			Object msgObject = intent.getExtras().get("msg");
            if (msgObject != null && !(msgObject instanceof String)) {

                Log.d( LOG_TAG, "MobTech Push Notification:");

                return false;
            }

			// only becomes the result if no exception is thrown
			boolean foundPush = false;

			Uri data = intent.getData();
			// A happyanimal3 deep link counts as a push only when its last path segment is
			// "HuaweiPush". Other segments clear the push type.
			if(data != null  && "happyanimal3".equals(data.getScheme().toLowerCase())){
				String lastPath = data.getLastPathSegment();
				if("HuaweiPush".equals(lastPath)) {
					String url = data.toString();
					params = URLParserUtils.URLRequest(url);
					typeId = formatViralId(params.get("id"));
					textId = params.get("textId");
					timeStamp = params.get("timeStamp");
					rewards = params.get("rewards");
					foundPush = true;
				} else {
					isSystemPushType = null;
				}
			} else {
				params = PushManager.parseIntentParmas(intent);
				if (params != null && params.get("systemPush") != null) {
					typeId = params.get("id");
					textId = params.get("textId");
					timeStamp = params.get("timeStamp");
					rewards = params.get("rewards");
					if (typeId != null) {
						typeId = formatViralId(typeId);
						foundPush = true;
					}
				} else {
					isSystemPushType = null;
				}
			}

			// Later sources override earlier ones: a client-local flag, then msg/msg_server
			// extras, take priority over URI or parsed parameters.
			boolean notiFlag = intent.getBooleanExtra("notiFlag", false);
			if(notiFlag == true){
				typeId = String.valueOf(intent.getIntExtra("typeId", 0));
				textId = String.valueOf(intent.getIntExtra("textId", 0));
				timeStamp = intent.getStringExtra("timeStamp");
				foundPush = true;
				isSystemPushType = "client_local";
			}

			String msg = intent.getStringExtra("msg");
			String serverMsg = intent.getStringExtra("msg_server");
			if(msg != null || serverMsg != null){ //表明一定是从推送启动的
				typeId = formatViralId(intent.getStringExtra("id"));
				textId = intent.getStringExtra("textId");
				timeStamp = intent.getStringExtra("timeStamp");
				rewards = intent.getStringExtra("rewards");
				// msg_server present means "server_local", otherwise "server_gsp".
				isSystemPushType = serverMsg == null ? "server_gsp" : "server_local";
				foundPush = true;
			}

			isFromPush = foundPush;

		} catch (final Exception e) {
			Log.d(LOG_TAG, "processNotificationParams Exception:" + e.toString());
		}

		//大厅上报一下推送的点击信息
		if(isFromPush) {
			final String _typeId = typeId;
			final String _timeStamp = timeStamp;
			final String _textId =textId;
			final String _isSystemPushType =isSystemPushType;
			// For an app that was already running, the report is delayed 3 seconds on a Handler of
			// the current thread's looper.
			if (existNotification) {
				final Context ctx = context;
				new Handler().postDelayed(
						new Runnable() {
							@Override
							public void run() {
								DcSender.sendClickNotiInfo(ctx, _typeId, _timeStamp, _textId, _isSystemPushType);
							}
						},
						3 * 1000
				);
			} else {
				DcSender.sendClickNotiInfo(context, typeId, timeStamp, textId, isSystemPushType);
			}

			if (params != null) {
				params.put("typeId", typeId);
				params.put("textId", textId);
				params.put("rewards", rewards);
				params.put("type", isSystemPushType);
			}
		}

		return isFromPush;
	}

}
