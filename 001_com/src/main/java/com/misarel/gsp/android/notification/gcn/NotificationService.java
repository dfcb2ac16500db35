package com.misarel.gsp.android.notification.gcn;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.misarel.gsp.android.base.data.DataResult;
import com.misarel.gsp.android.base.net.http.HttpHelper;
import com.misarel.gsp.android.notification.GspNotificationAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The GCN push service. GspNotificationAgent and GcnBroadcastReceiver start it with the extras
 * gspAppId, gspAppKey, period and pushurl; it asks to be restarted with the same intent. Every
 * period seconds, on its own thread, it GETs pushurl?appid=ID&sign=md5(ID + key); the answer is a
 * JSON array of messages (message, id, nid, textId, title), each handed to handleNotification. A
 * failed or empty poll waits for the next period. A new start replaces the poll; destroy ends it.
 */
public class NotificationService extends Service {
    private static final String LOG_TAG = "NotificationService";

    private ScheduledExecutorService poller;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (poller != null) {
            poller.shutdownNow();
        }
        final String appId = intent.getStringExtra("gspAppId");
        final String appKey = intent.getStringExtra("gspAppKey");
        final String pushUrl = intent.getStringExtra("pushurl");
        poller = Executors.newSingleThreadScheduledExecutor();
        try {
            poller.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    poll(appId, appKey, pushUrl);
                }
            }, 0, Long.parseLong(intent.getStringExtra("period")), TimeUnit.SECONDS);
        } catch (IllegalArgumentException e) {
            // A missing, non-numeric or non-positive period starts no poll.
            Log.e(LOG_TAG, "no poll, period=" + intent.getStringExtra("period"));
        }
        return START_REDELIVER_INTENT;
    }

    private void poll(String appId, String appKey, String pushUrl) {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("appid", appId);
            params.put("sign", MathUtil.md5(appId + appKey));
            DataResult<String> result = new HttpHelper().get(pushUrl, params);
            if (result.getRcode() != 200) {
                Log.e(LOG_TAG, "poll answered " + result.getRcode());
                return;
            }
            JSONArray messages = new JSONArray(result.getData());
            for (int i = 0; i < messages.length(); i++) {
                JSONObject m = messages.getJSONObject(i);
                GspNotificationAgent.getInstance().handleNotification(this, m.optString("message"),
                        m.optString("id"), m.optInt("nid"), m.optString("textId"), m.optString("title"));
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "poll failed: " + e);
        }
    }

    @Override
    public void onDestroy() {
        if (poller != null) {
            poller.shutdownNow();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
