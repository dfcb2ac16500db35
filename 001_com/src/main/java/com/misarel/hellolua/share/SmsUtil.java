package com.misarel.hellolua.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.SmsManager;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.operatorpayment.OrderIdGenerator;
import com.misarel.android.utils.DeviceStateChecker;
import com.misarel.android.utils.SubscriptionsInfo;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * SMS sending with a confirmation dialog; results reach the callback on the GL thread.
 */
public class SmsUtil {

	/**
	 * Holds the SmsManager method name that sendSms looks up by reflection.
	 */
	private static byte[] sendMsg;
	static {
		byte[] sendMsg = {
			's', 'e', 'n', 'd', 
			'T', 'e', 'x', 't', 
			'M', 'e', 's', 's', 
			'a', 'g', 'e',
		};
		SmsUtil.sendMsg = sendMsg;
	}

	/**
	 * Asks for confirmation only when airplane mode is off and a CHINA_MOBILE SIM is ready;
	 * otherwise it reports cancel straight away.
	 */
	public static void sendAnimalTextMessage(final String address, final String message, final Map locals, final InvokeCallback callback) {
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!DeviceStateChecker.getInstance().isAirPlaneModeOn() &&
					DeviceStateChecker.getInstance().isSimCardAlready(SubscriptionsInfo.NetOperatorType.CHINA_MOBILE)) {
					AlertDialog.Builder builer = new AlertDialog.Builder(MainActivityHolder.ACTIVITY);
					builer.setTitle((String)locals.get("title"));
					builer.setMessage((String)locals.get("alert"));

					builer.setPositiveButton((String)locals.get("confirmLabel"), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							SmsUtil.sendSms(address, message, locals, callback);
						}
					});

					builer.setNegativeButton((String)locals.get("cancelLabel"), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (callback != null) {
								MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
									@Override
									public void run() {
										callback.onCancel();
									}
								});
							}
						}
					});

					builer.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							if (callback != null) {
								MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
									@Override
									public void run() {
										callback.onCancel();
									}
								});
							}
						}
					});
					
					builer.show();
				} else {
					MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							if (callback != null) {
								callback.onCancel();
							}
						}
					});
				}
			}
		});
	}

	/**
	 * The receiver unregisters itself after the first result, so each send gets one toast and one
	 * callback.
	 */
	public static void sendSms(final String address, final String message, final Map locals, final InvokeCallback callback) {
		BroadcastReceiver smsSent = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				int result = getResultCode();
				if (result != Activity.RESULT_OK) {
					DisplayUtil.toast((String)locals.get("failMsg"));
					if (callback != null) {
						MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								callback.onCancel();
							}
						});
					}
				} else {
					DisplayUtil.toast((String)locals.get("succeedMsg"));
					if (callback != null) {
						MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								Map result = new HashMap();
								result.put("orderId", OrderIdGenerator.genOrderId());
								callback.onSuccess(result);
							}
						});
					}
				}
				try {
					MainActivityHolder.ACTIVITY.unregisterReceiver(this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		// Register broadcast receivers for SMS
		if (Build.VERSION.SDK_INT >= 33/*Build.VERSION_CODES.TIRAMISU*/) {
			MainActivityHolder.ACTIVITY.registerReceiver(smsSent, new IntentFilter("sms_sent"), 0x4/*Context.RECEIVER_NOT_EXPORTED*/);
		} else {
			MainActivityHolder.ACTIVITY.registerReceiver(smsSent, new IntentFilter("sms_sent"));
		}

		Intent sentAction = new Intent("sms_sent");
		// Limiting the intent to this package means only this app's receiver gets the sent status.
		sentAction.setPackage(MainActivityHolder.ACTIVITY.getPackageName());
		PendingIntent sentIntent = PendingIntent.getBroadcast(MainActivityHolder.ACTIVITY, 0, sentAction, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		SmsManager smsManager = SmsManager.getDefault();
		String methodName = new String(SmsUtil.sendMsg);
		// If the reflective call fails, the exception is only printed, so the receiver stays
		// registered and the callback is never called.
		try {
			Method mth = smsManager.getClass().getMethod(methodName, new Class[]{String.class,String.class,String.class,PendingIntent.class,PendingIntent.class});
			mth.invoke(smsManager, new Object[]{address, null, message, sentIntent, null});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
