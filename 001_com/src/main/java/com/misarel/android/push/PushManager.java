/*
 * Loads a push client class by name, registers it with the PushMaster base, installs a selector,
 * points the push intent service at PushHandlerService and then registers for push. When a
 * notification is opened, parseIntentParmas asks each listed client class for a static
 * translate(Intent) result and, if none gives a map, reads a fixed set of extras from the intent
 * bundle. The callback given to initSDK is kept in a static field, so each later call replaces it.
 */
package com.misarel.android.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.misarel.AndroidAnimal.PushMaster.PushClient;
import com.misarel.AndroidAnimal.PushMaster.PushMaster;
import com.misarel.android.BaseActivity;
import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class PushManager extends PushMaster {
    private static String TAG = "PushManager";
    public static InvokeCallback sCbk;

    private static Pattern pattern = Pattern.compile("[0-9]*");

    /**
     * Class names tried in order by parseIntentParmas; each is expected to have a public static
     * translate(Intent) method that returns a Map of String to String.
     */
    private static List<String> clientList = new ArrayList<String>(){{
        add("com.misarel.android.platform.mi.push.MiPushClient");
    }};

    private PushManager() {}

    /**
     * True only when a running process entry has this process's pid and a name equal to the
     * package name, which is the default name of the app's main process.
     */
    private boolean shouldInit() {
        Context context = BaseActivity.getContext();
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * The class must implement PushClient and have a public no-argument constructor; if loading,
     * creating, casting or registering throws, the callback gets error code 0.
     */
    public static void initSDK(String pushClass, final InvokeCallback cbk) {
        sCbk = cbk;
        try {
            /** 新增选择push实现的方式 */
            PushClient client = (PushClient) Class.forName(pushClass).newInstance();
            addPushClient(client);

            /** 自选push实现 */
            PushMaster.setSelector(new ReSelector() {
                @Override
                public String select(Map<String, PushClient> pushClientMap, String capablitiesString) {
                    String reslut = "xiaomi_push";
                    for (String key : pushClientMap.keySet()) {
                        reslut = key;
                    }
                    return reslut;
                }
            });

            /** service注册 */
            PushMaster.setPushIntentService(PushHandlerService.class);
            // Registration comes last so the selector and the intent service are already set when
            // it runs.
            registerPush(BaseActivity.getContext());
        } catch (Exception e) {
            /** 找不到或无法创建push实现 */
            sCbk.onError(0, "no delegate");
        }
    }


    /**
     * 解析推送点开时intent中的参数
     * @param intent
     * @return
     */
    public static Map<String, String> parseIntentParmas(Intent intent) {
        // A client that returns null or throws is skipped; a non-empty map stops the loop, while
        // an empty map is kept but later clients are still tried and may overwrite it.
        Map<String, String> pushMap = null;
        for (String clientClazz : clientList) {
            try {
                Class clientCls = Class.forName(clientClazz);
                Method method = clientCls.getMethod("translate", Intent.class);
                Object objResult = method.invoke(null, intent);
                if (objResult == null) {
                    continue;
                } else {
                    pushMap = (Map<String, String>) objResult;
                }
            } catch (Exception e) {
                continue;
            }
            if (pushMap != null && !pushMap.isEmpty()) break;
        }

        // The fallback runs only when no client returned any map, so an empty map from a client is
        // returned as it is.
        if (pushMap == null) {
            pushMap = commonTranslate(intent);
        }
        return pushMap;
    }


    /**
     * Returns null when the intent has no extras; otherwise a map with exactly these five keys,
     * where a key's value is null if the extra is absent or is not a String.
     */
    public static Map<String, String> commonTranslate(Intent intent) {
        Map<String, String> params = null;
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            try {
                Map<String, String> values = new HashMap<String, String>();
                values.put("systemPush", bundle.getString("systemPush"));
                values.put("id", bundle.getString("id"));
                values.put("textId", bundle.getString("textId"));
                values.put("timeStamp", bundle.getString("timeStamp"));
                values.put("rewards", bundle.getString("rewards"));
                params = values;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return params;
    }


}
