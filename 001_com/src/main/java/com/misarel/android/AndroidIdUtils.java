/*
 * Produces a per-project device identifier and keeps it in a serialized HashMap file named .device
 * under the app's external files directory. getUdid loads that file into the shared static
 * androidIdMap. On API 25 and below it takes the cached AndroidID value and rewrites the file
 * whenever the stored entry differs. On newer APIs it reuses a stored entry, else falls back from
 * Android ID to VAID to a SharedPreferences value to a fresh random UUID. Any non-empty result is
 * also copied into Cocos2dxPrefsFile as last_login_udid, and the single-value getters memoize in
 * static fields.
 */
package com.misarel.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.misarel.AndroidAnimal.DeviceInfo.InfoCachedManager;
import com.misarel.android.utils.LogUtils;
import com.misarel.android.utils.StringUtil;
import com.misarel.android.utils.XiaomiIdentifierManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AndroidIdUtils implements Serializable {

    private static final String TAG = AndroidIdUtils.class.getName();
    private static final long serialVersionUID = 1L;
    /**
     * Null means not yet fetched, or that the lookup returned null, so each getter retries until
     * it gets a non-null value; an empty string is kept and never retried.
     */
    private static String androidId;
    private static String storedId;
    private static String deviceVAID;
    /**
     * Set on the first successful resolution and reused afterwards, even if a different context is
     * passed later.
     */
    private static String FILE_PATH;
    /**
     * Shared by getUdid and updateAndroidId; getUdid replaces it on each successful file read and
     * keeps the previous contents when reading fails.
     */
    private static Map<String, String> androidIdMap;

    private static final String KEY_ID_MODE = "mode";
    private static final String KEY_DEVICE_ID = "udid";
    private static final String MODE_VAID = "VAID";
    private static final String MODE_ANDROID_ID = "AndroidId";
    private static final String MODE_UUID = "UUID";
    private static final String MODE_STORED_ID = "StoredId";

    private static final String SP_NAME = "animal_device_id";
    private static final String PROJECT_NAME = "animal";

    /**
     * The no-argument variants depend on MainActivityHolder.ACTIVITY having been set, for example
     * by BaseActivity.onCreate.
     */
    public static String getStoredDeviceId() {
        return getStoredDeviceId(MainActivityHolder.ACTIVITY);
    }

    public static String getAndroidId() {
        return getAndroidId(MainActivityHolder.ACTIVITY);
    }

    public static String getDeviceVAID() {
        return getDeviceVAID(MainActivityHolder.ACTIVITY);
    }

    public static String getUdid() {
        return getUdid(MainActivityHolder.ACTIVITY, PROJECT_NAME);
    }

    public static String getAndroidId(final Context context) {
        if (androidId == null) {
            androidId = InfoCachedManager.getInstance().getInfoValueSync("AndroidID", false);
            LogUtils.d(TAG, "getAndroidId=" + androidId);
            // A sixteen-zero value is turned into an empty string, so the fallback chain in
            // getUdid moves on to the VAID.
            if ("0000000000000000".equalsIgnoreCase(androidId)) {
                androidId = "";
            }
        }
        return androidId;
    }

    public static String getDeviceVAID(final Context context) {
        if (deviceVAID == null) {
            // Unsupported devices get an empty string, which is cached so XiaomiIdentifierManager
            // is not asked again.
            if (XiaomiIdentifierManager.isSupported()) {
                deviceVAID = XiaomiIdentifierManager.getVAID(context);
                LogUtils.d(TAG, "getDeviceVAID=" + deviceVAID);
            } else {
                deviceVAID = "";
            }
        }
        return deviceVAID;
    }

    public static String getStoredDeviceId(final Context context) {
        if (storedId == null) {
            // Reads through getAndroidIdReadOnly, so it never writes the file; the first non-null
            // answer is kept for the process even if getUdid later rewrites the entry.
            storedId = getAndroidIdReadOnly(PROJECT_NAME);
            LogUtils.d(TAG, "getStoredDeviceId=" + storedId);
        }
        return storedId;
    }

    private static String getDeviceDataFilePath(final Context context) {
        if (FILE_PATH != null) {
            return FILE_PATH;
        }
        // A null context falls back to the main activity; with neither available, null is returned
        // and callers skip the file entirely.
        Context con = context != null ? context : MainActivityHolder.ACTIVITY;
        if (con == null) {
            return null;
        }
        // getExternalFilesDir returns null when external storage is unavailable, in which case no
        // path is cached and a later call tries again.
        File dir = con.getExternalFilesDir(null);
        if (dir == null) {
            return null;
        }
        FILE_PATH = dir.getAbsolutePath() + "/.device";
        return FILE_PATH;
    }

    public static synchronized String getUdid(final Context context, final String project) {
        String path = getDeviceDataFilePath(context);
        File file = path != null ? new File(path) : null;
        // A missing file is not an error; the map simply starts empty below.
        if (file != null && file.exists()) {
            try {
                ObjectInputStream in = openMapInput(file);
                try {
                    // The cast is unchecked, but openMapInput only lets HashMap and String classes
                    // through, so other content fails as an exception that is logged.
                    androidIdMap = (Map<String, String>) in.readObject();
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                Log.e(TAG, "AndroidIdUtils read file error!", e);
            }
        }

        if (androidIdMap == null) {
            androidIdMap = new HashMap<>();
        }

        String udid = null;
        // Example: the file holds "abc" for the project and the current AndroidID is "def", so
        // updateAndroidId stores and writes "def" and "def" is returned.
        if (Build.VERSION.SDK_INT <= 25) {
            udid = InfoCachedManager.getInstance().getInfoValueSync("AndroidID", false);
            if (!StringUtil.equals(androidIdMap.get(project), udid)) {
                updateAndroidId(project, udid);
            }
        } else {
            // A stored entry wins on newer APIs; only without one does the fallback chain run.
            if (androidIdMap.get(project) == null) {
                udid = getAndroidId(context);
                if (StringUtil.isEmpty(udid)) {
                    udid = getDeviceVAID(context);
                    if (StringUtil.isEmpty(udid)) {
                        // The context is dereferenced here and at the mirror step below, so it
                        // must be non-null whenever a non-empty id results.
                        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
                        udid = sp.getString(KEY_DEVICE_ID, "");
                        if (StringUtil.isEmpty(udid)) {
                            udid = UUID.randomUUID().toString();
                            // commit writes synchronously, so the same UUID is found in
                            // preferences on the next call instead of a new one being generated.
                            sp.edit().putString(KEY_DEVICE_ID, udid).commit();
                        }
                    }
                }
            } else {
                udid = androidIdMap.get(project);
            }
        }

        if (udid != null && !udid.isEmpty()) {
            SharedPreferences sp = context.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
            sp.edit().putString("last_login_udid", udid).commit();
        }

        LogUtils.d(TAG, "anipop udid:" + udid);
        return udid;
    }

    /**
     * The local map shadows the static field, so reading here never changes getUdid's state; null
     * comes back when there is no path, no file, a read error or no entry for the project.
     */
    public static synchronized String getAndroidIdReadOnly(String project) {
        String path = getDeviceDataFilePath(null);
        File file = path != null ? new File(path) : null;
        Map<String, String> androidIdMap = null;
        if (file != null && file.exists()) {
            try {
                ObjectInputStream in = openMapInput(file);
                try {
                    androidIdMap = (Map<String, String>) in.readObject();
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                Log.e(TAG, "AndroidIdUtils read file error!", e);
            }
        }
        return androidIdMap != null ? androidIdMap.get(project) : null;
    }

    /**
     * Deserialization is limited to an allowlist: any class other than HashMap or String, and any
     * proxy class, raises InvalidClassException before it is resolved.
     */
    private static ObjectInputStream openMapInput(File file) throws IOException {
        return new ObjectInputStream(new FileInputStream(file)) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                String name = desc.getName();
                if (!HashMap.class.getName().equals(name) && !String.class.getName().equals(name)) {
                    throw new InvalidClassException(name, "Unexpected class in stored map");
                }
                return super.resolveClass(desc);
            }

            @Override
            protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                throw new InvalidClassException("Unexpected proxy class in stored map");
            }
        };
    }

    /**
     * The in-memory map is updated first and the whole map is then rewritten; write failures are
     * only logged, so memory and file can differ until the next successful write.
     */
    private static void updateAndroidId(String project, String androidId) {

        androidIdMap.put(project, androidId);

        try {
            // With no resolvable path, new File(null) throws NullPointerException, which lands in
            // the catch below.
            File file = new File(getDeviceDataFilePath(null));
            if (!file.exists()) {
                file.getParentFile().mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(file);
            try {
                ObjectOutputStream out = new ObjectOutputStream(fos);
                out.writeObject(androidIdMap);
                out.close();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "AndroidIdUtils write file error!", e);
        }
    }
}
