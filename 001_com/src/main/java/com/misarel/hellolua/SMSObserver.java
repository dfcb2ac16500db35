/*
 * Watches a content URI and, on each change, reads the newest row of the SMS inbox and passes its
 * body to a callback on the UI thread. register must run first, because it captures the main
 * activity from MainActivityHolder and the callback that onChange and unRegister rely on. Query
 * failures, such as a missing permission to read SMS, are caught and logged.
 */
package com.misarel.hellolua;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SMSObserver extends ContentObserver {

	static final String LOG_TAG = SMSObserver.class.getSimpleName();
	public static final String URI = "";
	public static final String SMS_URI_INBOX = "";
	private Activity activity;
	private InvokeCallback callback;

	public SMSObserver() {
		// Change notifications are posted through the shared static myHandler.
		super(myHandler);
	}

	@Override
	public void onChange(boolean selfChange) {
		try {
			super.onChange(selfChange);
			LogUtils.i(LOG_TAG, "new sms coming!!!!!!!!!!!!");
			List<String> msgs = getSmsInfo(Uri.parse(SMS_URI_INBOX), activity);
			if (msgs.size() > 0) {
				final List<String> msg = msgs;
				LogUtils.i(LOG_TAG, "new coming sms: " + msgs.get(0));
				// The list is copied into a final local so the Runnable can read it. With no
				// callback, the message is only logged.
				if (callback != null) {
					activity.runOnUiThread(new Runnable() {
						@Override public void run() {
							callback.onSuccess(msg.get(0));
						}
					});
				}
			}
		} catch (Exception e) {
			Log.e("SMSObserver.onChange", "Unable get the read_sms permission", e);
		}
	}

	public void register(InvokeCallback callback) {
		activity = MainActivityHolder.ACTIVITY;
		this.callback = callback;
		// Passing true also reports changes to descendant URIs of the watched one.
		activity.getContentResolver().registerContentObserver(Uri.parse(URI), true, this);
	}

	public void unRegister() {
		activity.getContentResolver().unregisterContentObserver(this);
	}

	/**
	 * Its handleMessage is empty; the handler only gives ContentObserver a thread to deliver
	 * onChange on.
	 */
	public static Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		}
	};

	private List<String> getSmsInfo(Uri uri, Activity activity) {
		List<String> smsInfoList = new ArrayList<>();
		String[] projection = { "_id", "address", "person", "body",
				"date", "type" };
		Cursor cursor = activity.getContentResolver().query(uri, projection,
				null, null, "_id desc limit 10");
		if (cursor != null) {
			int nameColumn = cursor.getColumnIndex("person");
			int phoneNumberColumn = cursor.getColumnIndex("address");
			int smsbodyColumn = cursor.getColumnIndex("body");
			int dateColumn = cursor.getColumnIndex("date");
			int typeColumn = cursor.getColumnIndex("type");
			if (cursor.moveToFirst()) {
				smsInfoList.add(cursor.getString(smsbodyColumn));
			}
			cursor.close();
		}
		LogUtils.i(LOG_TAG, "smsInfoList.size()=" + smsInfoList.size());
		return smsInfoList;
	}
}
