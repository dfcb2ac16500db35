/*
 * Handles Google Cloud Messaging callbacks for the app. When the device gets or loses a
 * registration id, it passes that id, the current game user id and the device MAC address to
 * ServerUtilities. When a push arrives, it pulls the message, id and numeric nid extras from the
 * intent and hands them to GspNotificationAgent. The GCM sender id comes from the notification
 * config held by GspConfigManager, and errors and deleted-message counts are only logged.
 */
package com.misarel.gsp.android.notification.gcm;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.GspMetaInfo;
import com.misarel.gsp.android.config.GspConfigManager;
import com.misarel.gsp.android.notification.GspNotificationAgent;
import com.misarel.gsp.android.notification.ServerUtilities;
import com.misarel.gsp.android.utils.LogUtils;

import java.util.Map;

/**
 * IntentService responsible for handling GCM messages.
 */

public class GSPGCMIntentService extends GCMBaseIntentService {

    public static final String LOG_TAG = GSPGCMIntentService.class.getName();

    public GSPGCMIntentService() {
    }

    @Override
    protected String[] getSenderIds(Context context) {
        // The config map is read on every call and its "sender_id" value is returned as the only
        // sender, so a config without that key yields an array holding one null.
        Map<String, Object> notificationConfig = GspConfigManager.getInstance()
                .getNotificationConfig(context);
        String senderIds = (String) notificationConfig.get("sender_id");
        return new String[]{
                senderIds
        };
    }

    @Override
    protected void onRegistered(Context context, String regId) {

        final String gameUserId = GspMetaHive.getInstance().getGameUserId();
        String mac = GspMetaInfo.getMacAddress(context);
        LogUtils.d(LOG_TAG, "macAddress=" + mac);
		
		/**
		 * 向消息服务器注册，接收消息
		 */
        if (gameUserId != null && !"".equals(gameUserId)) {
            ServerUtilities.register(context, gameUserId, regId, mac);
        }
    }

    @Override
    protected void onUnregistered(Context context, String regId) {
        LogUtils.d(LOG_TAG, "Device unregistered");

        final String gameUserId = GspMetaHive.getInstance().getGameUserId();
        String mac = GspMetaInfo.getMacAddress(context);

        // Only a device that the GCM library has marked as registered on the server is
        // unregistered there; otherwise the callback is just logged.
        if (GCMRegistrar.isRegisteredOnServer(context)) {
			/**
			 * 向消息服务器取消注册，不再只能无法接收消息
			 */
            if (gameUserId != null && !"".equals(gameUserId)) {
                LogUtils.d(LOG_TAG, "ServerUtilities.unregister begin");
                ServerUtilities.unregister(context, gameUserId, regId, mac);
            } else {
                LogUtils.d(LOG_TAG, "GCMRegistrar gameUserId is null");
            }

        } else {
			// We need do nothing on client
            LogUtils.d(LOG_TAG, "Ignoring unregister callback");
        }
    }

    @Override
    protected void onMessage(final Context context, Intent intent) {

        Log.i("onMessage", "Received message");

        // Missing extras become empty strings, so handleNotification receives no null for msg or
        // id.
        String msg = "";
        if (intent.getStringExtra("message") != null) {
            msg = intent.getStringExtra("message");
        }

        String id = "";
        if (intent.getStringExtra("id") != null) {
            id = intent.getStringExtra("id");
        }

        String msgKey = "";

        int nid = 0;

        // nid must be a decimal int: "12" gives 12, while a missing or non-numeric value such as
        // "abc" leaves nid at 0.
        if (intent.getStringExtra("nid") != null) {
            msgKey = intent.getStringExtra("nid");
            try {
                nid = Integer.parseInt(msgKey);

            } catch (Exception e) {
                Log.d("onMessage", "nid is not int");
                nid = 0;
            }

        }

        Log.d("onMessage", "msg=" + msg + ",id=" + id + ",nid=" + nid);


        GspNotificationAgent.getInstance().handleNotification(context,
                msg,
                id,
                nid,
                "",
                "");
    }

    @Override
    protected void onDeletedMessages(Context context, int total) {
        LogUtils.i(LOG_TAG, "Received deleted messages notification" + ':'
                + total);
    }

    @Override
    public void onError(Context context, String errorId) {
        LogUtils.d(LOG_TAG, "Received error: " + errorId);
    }

    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
        LogUtils.d(LOG_TAG, "Received recoverable error: " + errorId);
        // The base class's answer is returned unchanged, so retry behaviour stays the library
        // default.
        return super.onRecoverableError(context, errorId);
    }

}
