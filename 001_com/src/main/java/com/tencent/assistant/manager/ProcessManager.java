/*
 * Lists running app processes through the native library libps, loaded at construction from the
 * system path or, failing that, from the app data directory. On the first getInstance call it
 * decides whether a compatibility mode is needed. If so, it reads the framework's oom adjustment
 * levels by reflection and passes them with a score table to initNative. Each
 * getRunningAppProcessInfo call moves the last result into a backup set and lets the native scan
 * refill the current set through addProcessInfo.
 */
package com.tencent.assistant.manager;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Log;

import com.tencent.assistant.global.DebugFlags;
import com.tencent.assistant.global.GlobalManager;
import com.tencent.assistant.model.ProcessInfo;
import com.tencent.assistant.patch.PatchFlags;
import com.tencent.assistant.utils.DeviceUtils;
import com.tencent.assistant.utils.LibraryHelper;
import com.tencent.radio.dalvikhack.AntiLazyLoad;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ProcessManager {
    private static final String TAG = "ProcessManager";
    private static ProcessManager sInstance = null;
    /**
     * Both sets are copy-on-write, so a caller can keep iterating a returned set while a later
     * scan changes it.
     */
    private Set<ProcessInfo> mProcessInfos;
    private Set<ProcessInfo> mOldProcessInfos;

    static boolean useCompat = false;
    volatile boolean isRunning = false;

    /**
     * Defaults for the framework's oom adjustment levels; initAjd overwrites each one with the
     * value read from the system ProcessList class when that field can be read.
     */
    static int UNKNOWN_ADJ = 16;
    static int CACHED_APP_MAX_ADJ = 15;
    static int CACHED_APP_MIN_ADJ = 9;
    static int SERVICE_B_ADJ = 8;
    static int PREVIOUS_APP_ADJ = 7;
    static int HOME_APP_ADJ = 6;
    static int SERVICE_ADJ = 5;
    static int HEAVY_WEIGHT_APP_ADJ = 4;
    static int BACKUP_APP_ADJ = 3;
    static int PERCEPTIBLE_APP_ADJ = 2;
    static int VISIBLE_APP_ADJ = 1;
    static int FOREGROUND_APP_ADJ = 0;
    static int oomAjds[] = null;
    static int oomScores[] = null;

    private ProcessManager(Context context) {
        // 引用AntiLazyLoad以避免类被预校验
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.ENABLED) {
            System.out.print(AntiLazyLoad.class);
        }
        this.mProcessInfos = new CopyOnWriteArraySet<ProcessInfo>();
        this.mOldProcessInfos = new CopyOnWriteArraySet<ProcessInfo>();
        this.isRunning = false;
        try {
            // loadLibrary resolves libps from the app's library path; if that throws, the copy
            // under dataDir/superApp_lib is tried. A failure there is only logged, and the native
            // calls later fail with UnsatisfiedLinkError.
            System.loadLibrary("ps");
        } catch (Throwable e) {
            try {
                LibraryHelper.setForceLoad(true);
                System.load(GlobalManager.self().getContext().getApplicationInfo().dataDir + "/superApp_lib/libps.so");
            } catch (Throwable t) {
                Log.e(TAG, "load libps.so failed : ", t);
            }
        }

    }

    public static synchronized ProcessManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ProcessManager(context);
            // init runs only when the instance is first created, after the constructor has loaded
            // the library that initNative needs.
            init();
        }
        return sInstance;
    }

    private static void init() {
        useCompat = shouldCallCompatMethod();
        if (useCompat) {
            initAjd();
            oomAjds = new int[] { VISIBLE_APP_ADJ, PERCEPTIBLE_APP_ADJ, SERVICE_ADJ, HOME_APP_ADJ, SERVICE_B_ADJ, CACHED_APP_MIN_ADJ,
                    UNKNOWN_ADJ };
            oomScores = new int[] { 100, 200, 130, 300, 400, 500 };
            try {
                initNative(oomAjds, oomScores);
            } catch (Throwable e) {
            }

        }
    }

    private static boolean shouldCallCompatMethod() {
        boolean b = false;
        // API 22 and above, or API 21 when DeviceUtils.isMiRom() is true, always use compat mode.
        // Otherwise API 20 and 21 decide by probing with testCompat, and anything older never uses
        // it.
        if (Build.VERSION.SDK_INT >= 22 || (DeviceUtils.isMiRom() && Build.VERSION.SDK_INT >= 21)) {
            b = true;
        } else if (Build.VERSION.SDK_INT >= 20) {
            b = testCompat();
        }
        return b;
    }

    private static boolean testCompat() {
        Context context = GlobalManager.self().getContext();
        boolean flag = true;
        if (context != null) {
            List<String> laucherPkgs = getLaucherPkgs(context);
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<RunningAppProcessInfo> process = am.getRunningAppProcesses();
            if (process != null) {
                for (RunningAppProcessInfo i : process) {
                    // A name like "com.example.app:remote" is reduced to "com.example.app" so
                    // helper processes match their package.
                    String processName = i.processName.indexOf(":") == -1 ? i.processName : i.processName.split(":")[0];
                    // Importance above 100 ranks below foreground on ActivityManager's scale. One
                    // such process that is neither a home launcher nor this app turns the probe
                    // false, and a null context or process list leaves it true.
                    if (i.importance > 100 && !laucherPkgs.contains(processName) && !processName.equals(context.getPackageName()))
                        flag = false;
                }
            }
        }
        return flag;
    }

    public static List<String> getLaucherPkgs(Context context) {
        List<String> ret = new ArrayList<String>();
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // Home launchers are the activities that resolve ACTION_MAIN with CATEGORY_HOME; a
            // null context yields an empty list.
            List<ResolveInfo> infos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo info : infos) {
                ret.add(info.activityInfo.packageName);
                Log.i(TAG, "packageName =" + info.activityInfo.packageName);
            }
        }
        return ret;
    }

    public Set<ProcessInfo> getRunningAppProcessInfo(Context context, boolean isDetailed) {
        // A scan already in progress makes callers get the previous snapshot instead of waiting.
        // The flag is checked and set under a lock, so only one caller starts a scan.
        synchronized (this) {
            if (isRunning) {
                return mOldProcessInfos;
            }
            isRunning = true;
        }
        try {
            // The previous result is copied into the backup set before the current set is cleared,
            // so callers arriving mid-scan receive the last complete list.
            this.mOldProcessInfos.clear();
            this.mOldProcessInfos.addAll(mProcessInfos);
            this.mProcessInfos.clear();
            try {
                // The native scan reports each process back through addProcessInfo. A missing
                // library raises UnsatisfiedLinkError, which this Exception catch does not take,
                // so the outer Throwable catch resets ProcessObserverManager.
                getRunningAppProcessInfoNative(isDetailed);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            ProcessObserverManager.getInstance().reset();
            if (DebugFlags.isDebug()) {
                Log.e(TAG, "getRunningAppProcessInfo", e);
            }
        }
        // Cleared on every path that reaches here, including after a caught failure, so the next
        // call can scan again.
        isRunning = false;
        return mProcessInfos;
    }

    private native void getRunningAppProcessInfoNative(boolean isDetailed);

    private static native void initNative(int[] oomAjds, int[] oomScores);

    private static void initAjd() {
        Class cls = null;
        String processListClassName = "com.android.server.am.ProcessList";
        try {
            // If the class cannot be found, cls stays null and each lookup below throws a
            // NullPointerException that its catch absorbs, so every default stays.
            cls = Class.forName(processListClassName);
        } catch (ClassNotFoundException e) {

        }

        try {
            Field field = cls.getDeclaredField("UNKNOWN_ADJ");
            field.setAccessible(true);
            UNKNOWN_ADJ = field.getInt(null);
        } catch (Exception e) {

        }

        try {
            Field field = cls.getDeclaredField("CACHED_APP_MIN_ADJ");
            field.setAccessible(true);
            CACHED_APP_MIN_ADJ = field.getInt(null);
        } catch (Exception e) {

        }
        try {
            Field field;
            // Like the others, this uses getDeclaredField, which also finds non-public fields.
            field = cls.getDeclaredField("SERVICE_B_ADJ");
            field.setAccessible(true);
            SERVICE_B_ADJ = field.getInt(null);
        } catch (Exception e) {

        }

        try {
            Field field = cls.getDeclaredField("HOME_APP_ADJ");
            field.setAccessible(true);
            HOME_APP_ADJ = field.getInt(null);
        } catch (Exception e) {

        }

        try {
            Field field = cls.getDeclaredField("SERVICE_ADJ");
            field.setAccessible(true);
            SERVICE_ADJ = field.getInt(null);
        } catch (Exception e) {

        }

        try {
            Field field = cls.getDeclaredField("PERCEPTIBLE_APP_ADJ");
            field.setAccessible(true);
            PERCEPTIBLE_APP_ADJ = field.getInt(null);
        } catch (Exception e) {

        }
        try {
            Field field = cls.getDeclaredField("VISIBLE_APP_ADJ");
            field.setAccessible(true);
            VISIBLE_APP_ADJ = field.getInt(null);
        } catch (Exception e) {

        }

    }

    // 由native层回调添加进程信息
    private void addProcessInfo(ProcessInfo processInfo) {
        mProcessInfos.add(processInfo);
    }

}
