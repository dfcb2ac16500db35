/*
 * Central source of device details, mapping fixed string keys to Info readers and recording, per
 * key, the last second each was requested. setContext must be called before the first getInstance,
 * because the constructor reads the static context to open its preferences file. Every lookup
 * stamps an access time, and getAllAccessTime exports those stamps as JSON. Synchronized blocks on
 * the instance keep the timestamp map consistent across threads.
 */
package com.misarel.AndroidAnimal.DeviceInfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import com.onehilltech.promises.Promise;

import java.util.HashMap;

import org.json.JSONObject;

public class InfoManager {
    public final static String INFO_ANDROID_ID = "AndroidID";
    public final static String INFO_OAID_AAID_VAID = "OAID/AAID/VAID";
    public final static String INFO_DEVICE_MODEL = "DeviceModel";
    public final static String INFO_OS_VERSION = "OsVersion";
    public final static String INFO_NETWORK_STATUS = "NetworkStatus";
    public final static String INFO_ICCID_IMSI = "ICCID/IMSI";
    public final static String INFO_PACKAGE_INFO = "PackageInfo";

    private static final String[] ALL_INFO_KEY = {
            INFO_ANDROID_ID,
            INFO_OAID_AAID_VAID,
            INFO_DEVICE_MODEL,
            INFO_OS_VERSION,
            INFO_NETWORK_STATUS,
            INFO_ICCID_IMSI,
            INFO_PACKAGE_INFO
    };

    private static Context mContext = null;
    private static InfoManager instance = null;
    private final SharedPreferences cache;
    private final HashMap<String, Info> infoMap = new HashMap<>();
    private final HashMap<String, Long> accessTimeMap = new HashMap<>();

    /**
     * Only four of the seven keys get a reader here; package info and network status go through
     * getPackageInfo and getConnectivityManager instead.
     */
    public InfoManager() {
        // The preferences file is named after this class's canonical name and kept private to the
        // app.
        cache = mContext.getSharedPreferences(this.getClass().getCanonicalName(), Context.MODE_PRIVATE);

        infoMap.put(INFO_ANDROID_ID, new AndroidId());
        infoMap.put(INFO_OAID_AAID_VAID, new MSA());
        infoMap.put(INFO_DEVICE_MODEL, new DeviceModel());
        infoMap.put(INFO_OS_VERSION, new OsVersion());
    }

    public static void setContext(Context context) {
        mContext = context;
    }

    synchronized static public InfoManager getInstance() {
        if (instance == null) {
            instance = new InfoManager();
        }
        return instance;
    }

    public PackageInfo getPackageInfo() throws PackageManager.NameNotFoundException {
        synchronized (this) {
            updateAccessTime(INFO_PACKAGE_INFO);
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
        }
    }

    public void updateAccessTimeNow(String key) {
        synchronized (this) {
            updateAccessTime(key);
        }
    }

    private void updateAccessTime(String key) {
        // Whole seconds, truncated: 12,345,678 ms is stored as 12,345.
        long ts = System.currentTimeMillis() / 1000;
        accessTimeMap.put(key, ts);
    }

    public ConnectivityManager getConnectivityManager() {
        synchronized (this) {
            updateAccessTime(INFO_NETWORK_STATUS);
        }
        // Only the timestamp update is locked; the system-service lookup runs outside the lock.
        return (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public long getAccessTime(String key) {
        synchronized (this) {
            // Zero means the key has never been requested.
            if (accessTimeMap.containsKey(key)) {
                return accessTimeMap.get(key);
            }
            return 0;
        }
    }

    public boolean supportSync(String key) {
        synchronized (this) {
            Info info = getInfo(key);
            return info.supportSync();
        }
    }

    public String getInfoValueSync(String key) {
        synchronized (this) {
            Info info = getInfo(key);
            return info.getSync(mContext);
        }
    }

    public Promise<String> getInfoValue(String key) {
        synchronized (this) {
            Info info = getInfo(key);
            return info.get(mContext);
        }
    }

    /**
     * Callers already hold the instance lock. The access time is stamped before the map lookup, so
     * a key with no reader still gets a timestamp, and the returned Info is null for it.
     */
    private Info getInfo(String key) {
        Info info;

        updateAccessTime(key);
        info = infoMap.get(key);
        return info;
    }

    public String getAllAccessTime() {
        synchronized (this) {
            try {
                // Produces, for example, {"DeviceModel":12345}; any failure is printed and yields
                // an empty string.
                JSONObject jo = new JSONObject();
                for (String key : accessTimeMap.keySet()) {
                    jo.put(key, accessTimeMap.get(key).longValue());
                }

                return jo.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return "";
        }
    }

}
