/*
 * Broadcast receiver that checks the notification config on any delivered action. When pushes are
 * switched on and the service type is GCN, it starts GCN registration through GspNotificationAgent
 * with the app id, app secret, poll period and push URL.
 */
package com.misarel.gsp.android.notification.gcn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.config.GspConfigManager;
import com.misarel.gsp.android.notification.GspNotificationAgent;

import java.util.Map;

public class GcnBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Log.i("GcnBroadcastReceiver", "onReceive start ... action="+intent.getAction());

			Map<String, Object> notificationConfig = GspConfigManager.getInstance().getNotificationConfig(context);
			if (notificationConfig != null && !notificationConfig.isEmpty()) {
				String isOpen = (String) notificationConfig.get("is_open");
				String type = (String) notificationConfig.get("service_type");
				String sender_id = (String) notificationConfig.get("sender_id");
				String loop_period = (String) notificationConfig.get("loop_period");
				String push_url = (String) notificationConfig.get("push_url");

				Log.i("GcnBroadcastReceiver", "is_open=" + isOpen + ",service_type=" + type +",sender_id="+sender_id + ",loop_period="+loop_period + ",push_url="+push_url);

				// Both checks compare case-insensitively, so "TRUE" also passes, while a missing
				// is_open or service_type key stops here.
				if (isOpen != null && isOpen.equalsIgnoreCase("true")
						&& type != null
						&& type.equalsIgnoreCase(GspNotificationAgent.TYPE.GCN.toString())) {

					// The context is stored in GspMetaHive before the user id, app id and secret
					// are read from it.
					GspMetaHive.getInstance().setContext(context);
					final String gameUserId = GspMetaHive.getInstance()
							.getGameUserId();
					String gspAppId = GspMetaHive.getInstance().getGspAppId();
					String gspAppKey = GspMetaHive.getInstance().getGspAppSecret();

					// The game user id is only checked for null here and is not passed on to
					// registration.
					if (gspAppId != null && gspAppKey != null && gameUserId != null) {
						Log.i("GcnBroadcastReceiver", "gameUserId=" + gameUserId + ",gspAppId=" + gspAppId);

						GspNotificationAgent.getInstance().registeredForGcn(context,
								gspAppId,
								gspAppKey,
								loop_period,
								push_url);
					}
				}
			}

		} catch (Error error) {
			// Both Error and Exception are caught, and only their message is logged.
			Log.e("GcnBroadcastReceiver", error.getMessage());
		} catch (Exception exception) {
			Log.e("GcnBroadcastReceiver", exception.getMessage());
		}
	}
}
