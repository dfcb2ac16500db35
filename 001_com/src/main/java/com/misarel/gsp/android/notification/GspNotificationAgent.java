/*
 * Sets up push notifications from the notification config and shows incoming pushes. On the GCM
 * path, init registers with Google Cloud Messaging and then hands the registration ID and game
 * user ID to the GSP server through ServerUtilities on a background AsyncTask. On the GCN path, it
 * starts NotificationService with the app credentials. The static isGcm flag and the pending
 * mRegisterTask carry state from init to destroy. handleNotification posts a system notification
 * that reopens the app, broadcasts the message and reports receipt through GspDcAgent.
 */
package com.misarel.gsp.android.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;
import com.misarel.gsp.android.GspEnvironment;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.GspMetaInfo;
import com.misarel.gsp.android.GspModule;
import com.misarel.gsp.android.config.GspConfigManager;
import com.misarel.gsp.android.dc.GspDcAgent;
import com.misarel.gsp.android.exception.GspException;
import com.misarel.gsp.android.notification.gcn.NotificationService;
import com.misarel.gsp.android.utils.LogUtils;

import java.util.Map;

public class GspNotificationAgent implements GspModule {
	public static final String LOG_TAG = "com.misarel.gsp.android.notification.GspNotificationAgent";

	private static GspNotificationAgent instance = new GspNotificationAgent();

	private AsyncTask<Void, Void, Void> mRegisterTask = null;

	/**
	 * Static and set by init, so destroy tears down the GCM registrar only when the latest init
	 * chose GCM.
	 */
	private static boolean isGcm = false;

	public enum TYPE {
		GCM, GCN
	}

	private GspNotificationAgent() {
	}

	public static GspNotificationAgent getInstance() {
		return instance;
	}

	/**
	 * Throws when the config, is_open or service_type is missing. When is_open is anything but
	 * "true" in any case, it returns without registering. A service_type matching neither GCM nor
	 * GCN also does nothing.
	 */
	@Override
	public void init(Context context) throws GspException {
		LogUtils.d(LOG_TAG,">>>>> Begin init Gsp Notification Module >>>>>");
		Map<String, Object> data = null;
		data = GspConfigManager.getInstance().getNotificationConfig(context);
		if (data == null || data.isEmpty()) {
			throw new GspException(" Notification module init interrupt, the config is null ");
		}

		String isOpen = (String) data.get("is_open");
		String serviceType = (String) data.get("service_type");

		if (isOpen == null) {
			throw new GspException(" Notification module init interrupt, the is_open is null ");
		}
		if (serviceType == null) {
			throw new GspException(" Notification module init interrupt, the service_type is null ");
		}
		if (!isOpen.equalsIgnoreCase("true")) {
			return;
		}
		if (serviceType.equalsIgnoreCase(TYPE.GCM.toString())) {
			isGcm = true;
			String senderId = (String) data.get("sender_id");
			// An empty sender_id is rejected just like a missing one, so GCM registration never
			// starts without a sender.
			if (senderId == null || "".equalsIgnoreCase(senderId)) {
				throw new GspException(" Notification module init interrupt, the sender_id is required ");
			}
			LogUtils.d(LOG_TAG,"notification module ,the senderId=" + senderId);
			registeredForGcm(context, senderId);

		} else if (serviceType.equalsIgnoreCase(TYPE.GCN.toString())) {
			isGcm = false;
			String period = (String) data.get("loop_period");
			String gcnserver=GspEnvironment.getInstance().getPushUrl();
			registeredForGcn(context, GspMetaHive.getInstance().getGspAppId(), GspMetaHive.getInstance().getGspAppSecret(), period,gcnserver);
		}
	}

	/**
	 * Ignores gameUserid and re-runs init with the stored context. The GCM branch reads the game
	 * user ID from GspMetaHive, not from this argument.
	 */
	@Override
	public void setGameUserId(String gameUserid) throws GspException {
		Context context = GspEnvironment.getInstance().getAndroidContext();
		if (context != null) {
			init(context);
		}
	}

	public void registeredForGcn(Context context, String appId, String appSecret,
			String period,String gcnserver) {
		Intent i = new Intent(context, NotificationService.class);
		i.putExtra("gspAppId", appId);
		i.putExtra("gspAppKey", appSecret);
		i.putExtra("period", period);
		i.putExtra("pushurl", gcnserver);
		context.startService(i);
	}

	/**
	 * On a device or manifest lacking GCM support, the check throws and registration is abandoned
	 * with only a log line.
	 */
	private void registeredForGcm(final Context context, String senderId) {
		try{
			// 设备是否支持GCM推送功能
			GCMRegistrar.checkDevice(context);
			GCMRegistrar.checkManifest(context);
		} 
		catch (Exception e) {
			e.printStackTrace();
			Log.i("registeredOnGCMServer","no google api service");
			return;
		}


		// 获得google服务器的regId
		final String regId = GCMRegistrar.getRegistrationId(context);
		LogUtils.d(LOG_TAG,"notification module ,从Google服务器获得的RegistrationId=" + regId);
		// With no stored registration ID, it only asks Google to register and returns. The server
		// call below runs only when a registration ID already exists.
		if (regId.equals("")) {
			LogUtils.d(LOG_TAG,"notification module ,从Google服务器获得的RegistrationId是空串，重新注册");
			GCMRegistrar.register(context, senderId);

		} else {
			// 找到程序的gameUserId
			final String gameUserId = GspMetaHive.getInstance().getGameUserId();
			LogUtils.d(LOG_TAG,">>>>> gameUserId="+gameUserId);
			if (gameUserId == null || "".equalsIgnoreCase(gameUserId)) {
				LogUtils.d(LOG_TAG,">>>>> gameUserId is null,return...");
				return;
			}
			else {
				// Prepares a Looper on the calling thread when it has none, so the AsyncTask can
				// be built off the main thread.
				if (Looper.myLooper() == null) {
					Looper.prepare();
				}
				// 在服务器注册
				mRegisterTask = new AsyncTask<Void, Void, Void>() {
					@Override
					protected Void doInBackground(Void... params) {
						// 获取手机设备id
						String macAddress = GspMetaInfo.getMacAddress(context);
						LogUtils.d(LOG_TAG,"macAddress="+macAddress);
						boolean registered = ServerUtilities.register(context,
								gameUserId, regId, macAddress);

						// If the GSP server call fails after its retries, the device is
						// unregistered from GCM as well.
						if (!registered) {
							GCMRegistrar.unregister(context);
						}
						else {
							LogUtils.d(LOG_TAG,"notification module ,成功将从GCM获得的RegId注册到GSP服务端");
						}
						return null;
					}

					@Override
					protected void onPostExecute(Void result) {
						mRegisterTask = null;
					}
				};
				// execute AsyncTask
				if (Build.VERSION.SDK_INT >= 11) {
					mRegisterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
				} else {
					mRegisterTask.execute(null, null, null);
				}
			}
		}
	}

	/**
	 * Cancels an in-flight server registration by interrupting it, which makes register stop
	 * retrying. Releases GCMRegistrar only when GCM was chosen.
	 */
	public void destroy(final Context context) {
		if (mRegisterTask != null) {
			mRegisterTask.cancel(true);
		}
		if (isGcm) {
			GCMRegistrar.onDestroy(context);
		}
	}

	public void handleNotification(Context context, String message,
			String id, int nid, String textId, String title) {
		generateNotification(context, message, id, nid,textId,title);
		Intent intent = new Intent("com.misarel.gsp.android.notification.HANDLE_MESSAGE");
		intent.putExtra("gsp.notify" ,message);
		context.sendBroadcast(intent);
		
		// Only a non-empty id and message are reported; the notification and broadcast above
		// happen regardless.
		if(id.length()>0 && message.length()>0)
		{
			LogUtils.d(LOG_TAG,"ready dc 88 point");
			GspDcAgent.dcReceiveNotification_88(context,id, false, textId);
		}
	}
	
	private void generateNotification(Context context,String message, String id,int nid,String textId,String title) {
		
		// A null or empty title falls back to the app's name.
		if( title== null || title.isEmpty() ){
			title= GspMetaInfo.getAppName(context);
		}
		
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getApplicationInfo().packageName);
		// Without a launch activity, no notification is posted.
		if(intent==null){
			Log.e(LOG_TAG,"getLaunchIntentForPackage return null");
			return;
		}
		intent.putExtra("id",id);
		intent.putExtra("msg",message);
		intent.putExtra("textId",textId);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// nid serves as both the request code and the notification ID. A repeated nid replaces the
		// earlier notification, and FLAG_UPDATE_CURRENT swaps in the new extras for its
		// PendingIntent.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, nid, intent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
		
		Notification.Builder builder = new Notification.Builder(context)
		.setSmallIcon(GspMetaInfo.getIcon(context))
		.setContentTitle(title)
		.setContentText(message)
		.setContentIntent(pendingIntent)
		.setAutoCancel(true)
		.setWhen(System.currentTimeMillis()); 

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// From API 26 a notification needs a channel. Creating one that already exists leaves it
		// unchanged, so it is simply created on every call.
		if (Build.VERSION.SDK_INT >= 26) {
			NotificationChannel notificationChannel = new NotificationChannel("5", "channel_remote_server", NotificationManager.IMPORTANCE_HIGH);
			notificationManager.createNotificationChannel(notificationChannel);
			builder.setChannelId("5");
		}
		notificationManager.notify(nid, builder.build());
	}

	/**
	 * Returns null; this module reports no info.
	 */
	@Override
	public Map moduleInfo() throws GspException {
		return null;
	}
}
