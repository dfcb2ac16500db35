/*
 * Static helpers for the game's Android host. They cover device memory, CPU and disk figures read
 * from ActivityManager, Debug, /proc and sysfs, and screen geometry: status and navigation bar
 * sizes and a chain of notch probes. initSafeAreaNew combines that geometry with rounded-corner
 * metrics and pushes safe insets and the real screen size to SafeAreaUtil and the Cocos2dx
 * renderer. Toasts and dialogs are built on the UI thread, and every dialog outcome is reposted to
 * the GL thread. Most methods read the shared MainActivityHolder.ACTIVITY, so it must be set
 * before they run. screenOrientation, __shouldAutoOrientation and needAdjustCornerDevices are
 * static state that persists across calls.
 */
package com.misarel.hellolua.share;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.StatFs;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.misarel.android.BaseActivity;
import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.MetaInfo;
import com.misarel.android.platform.PlatformType;
import com.misarel.android.utils.LogUtils;
import com.misarel.android.video.VideoPlayer;
import com.misarel.core.SafeAreaManager;
import com.misarel.hellolua.StartupConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.cocos2dx.lib.SafeAreaUtil;

/**
 * app info utility
 */
public class DisplayUtil {
    public static final String TAG = "DisplayUtil";
    /**
     * Memo for shouldAutoOrientation. Null means not yet computed; once set it is never cleared,
     * so it ignores later changes in SafeAreaManager support.
     */
    private static Boolean __shouldAutoOrientation;

    /**
     * Returns 0 for landscape or 1 for the listed natural-portrait model. The result is computed
     * once and cached in the public screenOrientation field, whose initial -1 marks it as
     * undecided. Any non-negative value written there by other code is returned as is.
     */
    public static int getGameScreenOrientation() {
        if (screenOrientation >= 0) {
            // already decide it
            return screenOrientation;
        }
        // default is landscape
        screenOrientation = 0;

        // some device is natural PORTRAIT Screen
        if (isStringInArray(MetaInfo.getDeviceModel(), new String[]{"DBPADGO1S"})) {
            // The model match is case-insensitive, via isStringInArray.
            screenOrientation = 1;
        }
        return screenOrientation;
    }

    /**
     * Linear scan with equalsIgnoreCase over each element. A null key never matches, because
     * equalsIgnoreCase returns false for null. An empty array gives false.
     */
    private static boolean isStringInArray(String key, String[] arr) {
        for (String value : arr) {
            if (value.equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

    public static boolean shouldAutoOrientation() {
        if (__shouldAutoOrientation != null) {
            return __shouldAutoOrientation.booleanValue();
        }
        // The assignment inside the return both fills the Boolean cache and unboxes it. The &&
        // skips the model checks entirely when SafeAreaManager reports no support.
        return __shouldAutoOrientation = (SafeAreaManager.isSupport() && isWidthScreenDevice());
    }

    private static boolean isXiaoPackage() {
        // Case-insensitive comparison of the startup platform name against the MI platform type's
        // name.
        return (StartupConfig.getPlatformName().equalsIgnoreCase(PlatformType.MI.getPfName()));
    }

    private static boolean isWidthScreenDevice() {
        // True when any of the four DeviceModelHelper checks matches; evaluation stops at the
        // first true.
        return (DeviceModelHelper.isXiaomiAuto() ||
                DeviceModelHelper.isXiaomiFold() ||
                DeviceModelHelper.isXiaomiTablet() || DeviceModelHelper.isVivoTablet());
    }

    /*
       签名验证
     */
    public static void verifySignature(String packageName) {
        // Looks up the package's signing certificates through the package manager. An unknown
        // package name is caught and leaves pi null, so the loop over signatures is skipped.
        Context context = BaseActivity.getContext();
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pi != null) {
            Signature[] signs = pi.signatures;
            for (Signature sig : signs) {
                String resultString = sig.toCharsString();
            }
        }
    }

    public static long getSysMemory() {
        // Returns total RAM in bytes; any Exception or Error gives 0.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ActivityManager activityManager = (ActivityManager) BaseActivity.getContext()
                        .getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                return memoryInfo.totalMem;
            } else {
                // Older releases parse the first line of /proc/meminfo, which reads like
                // "MemTotal:  3867564 kB". Splitting on whitespace puts the number at index 1, and
                // multiplying by 1024 turns kB into bytes, e.g. 3867564 * 1024 = 3960385536.
                FileReader fileReader = new FileReader("/proc/meminfo");
                BufferedReader reader = new BufferedReader(fileReader, 8192);
                String firstLine = reader.readLine();
                String[] fields = firstLine.split("\\s+");
                long initialMemory = Long.valueOf(fields[1]) * 1024;
                reader.close();
                return initialMemory;
            }
        } catch (Error e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        return 0;
    }

    public static int getSdkInt() {
        // The catch-all guarantees an int, with 0 standing for failure.
        try {
            return Build.VERSION.SDK_INT;
        } catch (Throwable e) {
        }

        return 0;
    }

    public static String getOSRelease() {

        try {
            // User-visible release string of the OS; "" on failure.
            return Build.VERSION.RELEASE;
        } catch (Throwable e) {

        }
        return "";
    }

    public static long getSysFreeMemory() {
        // Free RAM in bytes as reported by availMem; 0 on any Exception.
        try {
            ActivityManager activityManager = (ActivityManager) BaseActivity.getContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            return memoryInfo.availMem;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getDataDirectoryPath(Context context) {
        // Absolute path of the app-private files directory. Any Throwable, including one from a
        // null context, gives "".
        try {
            return context.getFilesDir().getAbsolutePath();
        } catch (Throwable e) {

        }
        return "";
    }

    //当前可用内存小于系统阈值的 k 倍时候预警
    //或当前可用内存小于 M MB时候预警
    public static boolean getSysLowMemory(float k, float m) {
        // Applies three tests in order and returns true at the first hit. Any exception, such as
        // an unset context, gives false.
        try {
            ActivityManager activityManager = (ActivityManager) BaseActivity.getContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // threshold is a long and k a float, so the product is a float. For example, a
            // threshold of 200 MB with k 1.5 flags anything at or below 300 MB.
            if (memoryInfo.availMem <= memoryInfo.threshold * k) {
                return true;
            }
            // m is in megabytes, computed in float: m = 500 becomes 500*1024*1024 = 524288000
            // bytes.
            if (memoryInfo.availMem <= m * 1024 * 1024) {
                return true;
            }
            // Otherwise the result falls back to the system's own lowMemory flag.
            return memoryInfo.lowMemory;
        } catch (Exception e) {
            return false;
        }
    }

    public static long getSysMemoryThreshold() {
        // The availMem level, in bytes, at which the system considers memory low; 0 on failure.
        try {
            ActivityManager activityManager = (ActivityManager) BaseActivity.getContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            return memoryInfo.threshold;
        } catch (Exception e) {
            return 0;
        }
    }

    public static long getSysUsedMemory() {
        // Both terms are bytes, and each falls back to 0 when its own query fails.
        return getSysMemory() - getSysFreeMemory();
    }

    public static long getAppUsedMemory() {
        // Scans running processes for one whose name equals the package name and returns its total
        // PSS in kilobytes. Only an exact name match counts, so processes whose names carry a ":"
        // suffix are ignored. Returns 0 when the list is null, nothing matches or an exception
        // occurs.
        try {
            ActivityManager activityManager = (ActivityManager) BaseActivity.getContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // Needs MainActivityHolder.ACTIVITY to be set. A null holder throws
            // NullPointerException, which the catch turns into 0.
            String packageName = MainActivityHolder.ACTIVITY.getPackageName();
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager
                    .getRunningAppProcesses();
            if (runningAppProcesses == null) {
                return 0;
            }
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = iterator.next();
                if (info.processName.equals(packageName)) {
                    // getProcessMemoryInfo returns one entry per pid passed in, so index 0 belongs
                    // to info.pid.
                    android.os.Debug.MemoryInfo[] m = activityManager.getProcessMemoryInfo(new int[]{info.pid});
                    return m[0].getTotalPss();
                }
            }

        } catch (Exception e) {

        }
        return 0;
    }


    public static int getPssMemory() {
        try {
            // Total PSS of the calling process in kilobytes, read through Debug without
            // ActivityManager; 0 on exception.
            android.os.Debug.MemoryInfo memInfo = new android.os.Debug.MemoryInfo();
            android.os.Debug.getMemoryInfo(memInfo);
            return memInfo.getTotalPss();
        } catch (Exception e) {

        }
        return 0;
    }

    public static long getAppUsedMemoryApproximate() {
        try {
            ActivityManager activityManager = (ActivityManager) BaseActivity.getContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // The memory class is the per-app heap budget in megabytes. Multiplying by 1024 gives
            // kilobytes, e.g. 256 becomes 262144. This is a limit, not a measured usage.
            return activityManager.getMemoryClass() * 1024;
        } catch (Exception e) {
            return 0;
        }
    }

    public static long getFreeDiskSpace() {
        // Free space in megabytes on the filesystem holding the engine's writable path.
        final String dataPath = Cocos2dxHelper.getCocos2dxWritablePath();
        final StatFs status = new StatFs(dataPath);
        final long blockSize = status.getBlockSize();
        final long availableBlocks = status.getAvailableBlocks();

        // Integer division truncates: 1,000,000 available blocks of 4096 bytes give 4096000000 /
        // 1024 / 1024 = 3906 MB. There is no catch, so a StatFs failure on a bad path reaches the
        // caller.
        return (availableBlocks * blockSize) / 1024 / 1024;
    }

    public static float getTotalCpu() {
        try {
            // Reads only the first line of /proc/stat, the aggregate cpu line with counters
            // accumulated since boot.
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/stat")), 1000);
            String load = reader.readLine();
            reader.close();
            // split(" ") keeps an empty token where two spaces meet. After the "cpu" label and its
            // double space, the first numeric field sits at index 2, and indices 2 to 8 are the
            // seven leading time counters, in clock ticks. A short line is caught as an index
            // error and gives 0. A non-numeric token raises NumberFormatException to the caller.
            String[] toks = load.split(" ");
            return Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[4])
                    + Long.parseLong(toks[6]) + Long.parseLong(toks[5])
                    + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);
        } catch (IOException ex) {
            return 0;
        } catch (ArrayIndexOutOfBoundsException e) {
            return 0;
        }
    }

    public static float getPidCpu() {
        try {
            int pid = android.os.Process.myPid();//当前进程的 CPU 时间
            // The stat file of this process, found through its own pid.
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + pid + "/stat")), 1000);
            String load = reader.readLine();
            reader.close();
            String[] toks = load.split(" ");
            // Indices 13 to 16 are fields 14 to 17 of the stat line. They hold user and system
            // time for this process and for its waited-for children, in clock ticks.
            return Long.parseLong(toks[13]) + Long.parseLong(toks[14])
                    + Long.parseLong(toks[15]) + Long.parseLong(toks[16]);
        } catch (IOException ex) {
            return 0;
        } catch (ArrayIndexOutOfBoundsException e) {
            return 0;
        }
    }

    public static String getMaxCpuFreq() {
        // Runs cat on the cpu0 maximum-frequency file in a child process and joins its output,
        // read in 24-byte chunks. "N/A" stays when starting the process or reading fails. trim()
        // strips the line break and the unused zero bytes at the end of the buffer.
        String result = "N/A";
        try {
            String[] args = {"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
            ProcessBuilder cmd = new ProcessBuilder(args);
            Process process = cmd.start();
            InputStream in = process.getInputStream();
            byte[] re = new byte[24];
            String text = "";
            while (in.read(re) != -1) {
                text = text + new String(re);
            }
            in.close();
            result = text;
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Error e) {

        }
        return result.trim();
    }

    public static String getMinCpuFreq() {
        // Same procedure as getMaxCpuFreq, for the cpu0 minimum-frequency file.
        String result = "N/A";
        try {
            String[] args = {"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"};
            ProcessBuilder cmd = new ProcessBuilder(args);
            Process process = cmd.start();
            InputStream in = process.getInputStream();
            byte[] re = new byte[24];
            String text = "";
            while (in.read(re) != -1) {
                text = text + new String(re);
            }
            in.close();
            result = text;
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Error e) {

        }
        return result.trim();
    }

    public static String getCurCpuFreq() {
        // Reads the current cpu0 scaling frequency directly with a FileReader instead of a child
        // process. An empty file makes readLine return null, and the resulting exception is
        // caught, leaving "N/A".
        String result = "N/A";
        try {
            FileReader fr = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
            BufferedReader br = new BufferedReader(fr);
            String text = br.readLine();
            br.close();
            result = text.trim();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {

        }
        return result;
    }

    /**
     * 获取状态栏高度
     **/
    public static int getStatusBarHeight() {
        // Looks up the framework dimen by name. getIdentifier returns 0 when it is absent, which
        // gives height 0. Needs the holder activity to be set.
        Resources resources = MainActivityHolder.ACTIVITY.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resourceId > 0 ? MainActivityHolder.ACTIVITY.getResources().getDimensionPixelSize(resourceId)
                : 0;
        return height;
    }

    /**
     * 获取导航条高度
     **/
    public static int getNavigationBarHeight() {
        // Same lookup for the framework navigation bar dimen. This is the configured size,
        // reported whether or not a bar is visible.
        Resources resources = MainActivityHolder.ACTIVITY.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = resourceId > 0 ? MainActivityHolder.ACTIVITY.getResources().getDimensionPixelSize(resourceId)
                : 0;
        return height;
    }

    /**
     * Infers the visible navigation bar height from the gap between the real display size and the
     * app area. excludedHeight, such as a notch height, is first added to the app height so that
     * strip is not counted as bar.
     */
    public static int getNavigationBarHeight(int excludedHeight) {
        int navigationBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display d = MainActivityHolder.ACTIVITY.getWindowManager().getDefaultDisplay();
            Point realSize = new Point();
            Point smallSize = new Point();
            d.getSize(smallSize);
            d.getRealSize(realSize);
            smallSize.y += excludedHeight;
            LogUtils.d("matex", String.format("getNavigationBarHeight:realSize=(%d,%d), size=(%d,%d),excludedHeight=%d",
                    realSize.x, realSize.y, smallSize.x, smallSize.y, excludedHeight));
            if (realSize.y != 0 && smallSize.y != 0) {
                // Scales the app height to the real width before subtracting, so only a bar along
                // the bottom edge counts. Portrait example: real 1080x2400, app 1080x2180 and
                // excluded 80 give 2400 - 1080*(2260/1080) = 140. A side bar in landscape, real
                // 2400x1080 with app 2260x1080, gives 1080 - 2400*(1080/2260) ≈ -67, so 0 is
                // returned.
                float largeY = realSize.y - (float) realSize.x * ((float) (smallSize.y) * 1.0f / smallSize.x);
                // Differences under one pixel, including negative ones, mean no bar.
                if (largeY < 1) {
                    return 0;
                }
                // rounding largeY
                largeY = Math.round(largeY);
                navigationBarHeight = (int) largeY;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // getRealSize needs JELLY_BEAN_MR1, so older releases use a heuristic. A hardware menu
            // or back key is taken to mean there is no on-screen bar; otherwise the framework
            // dimen is used.
            boolean menu = ViewConfiguration.get(MainActivityHolder.ACTIVITY).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if (menu || back) {
                navigationBarHeight = 0;
            } else {
                navigationBarHeight = getNavigationBarHeight();
            }
        } else {
            navigationBarHeight = 0;
        }
        return navigationBarHeight;
    }

    public static boolean isNavigationBarShow(int excludedHeight) {
        // A nonzero global "force_fsg_nav_bar" setting returns false before any size math. Level
        // 17 is JELLY_BEAN_MR1, where Settings.Global is available.
        if (Build.VERSION.SDK_INT >= 17 &&
                0 != Settings.Global.getInt(MainActivityHolder.ACTIVITY.getContentResolver(),
                        "force_fsg_nav_bar", 0)) {
            // full screen gesture on
            return false;
        }
        return getNavigationBarHeight(excludedHeight) > 0;
    }

    /**
     * Reports a bar whenever the app area's aspect ratio differs from the real display's by more
     * than 0.0001. For example, 1080x2400 against 1080x2270 gives 0.45 versus about 0.476, so
     * true. Unlike the int overload, it ignores the notch and gesture settings.
     */
    public static boolean isNavigationBarShow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display d = MainActivityHolder.ACTIVITY.getWindowManager().getDefaultDisplay();

            Point realSize = new Point();
            Point smallSize = new Point();
            d.getSize(smallSize);
            d.getRealSize(realSize);

            LogUtils.d("matex", String.format("isNavigationBarShow:realSize=(%d,%d), size=(%d,%d)",
                    realSize.x, realSize.y, smallSize.x, smallSize.y));
            if (realSize.y != 0 && smallSize.y != 0) {
                boolean samePropotion = !(Math.abs((double) realSize.x * 1.0 / realSize.y
                        - (double) smallSize.x * 1.0 / smallSize.y) > 0.0001);
                return !samePropotion;
            } else {
                return false;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            boolean menu = ViewConfiguration.get(MainActivityHolder.ACTIVITY).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if (menu || back) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Read by initSafeAreaNew. While true, Android P and later get minimum top and bottom insets
     * even when no notch or bar is detected. It defaults to true, so callers that want raw values
     * must clear it before that call.
     */
    public static boolean needAdjustCornerDevices = true;

    public static void setNeedAdjustCornerDevices(boolean value) {
        needAdjustCornerDevices = value;
    }

    public static boolean isNioLikeFullScreenMode() {
        // These three platform values select a mode in which safe-area adjustment is skipped and
        // the navigation bar is hidden.
        switch (PlatformType.currentPlatfrom()) {
            case NIO_AUTO:
            case GEELY_AUTO:
            case HWCAR:
                return true;
        }
        return false;
    }

    public static boolean isNeedHideNavigationBar() {
        return isNioLikeFullScreenMode();
    }

    /**
     * Applies full-screen system UI flags to the given activity's decor view; which set is used
     * depends on isNeedHideNavigationBar.
     */
    public static void setFullScreen(Activity activity) {
        //make sure force dark mode off
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.getWindow().getDecorView().setForceDarkAllowed(false);
        }
        if (isNeedHideNavigationBar()) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Flags are OR'ed onto the current visibility, so bits set elsewhere survive.
                // Below Android O this branch applies nothing.
                int uiOptions = activity.getWindow().getDecorView().getSystemUiVisibility();
                if (Build.VERSION.SDK_INT >= 19) {
                    uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                    uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION; // 设置导航条
                    uiOptions |= 0x00001000;
                    uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;  //全屏
                    uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                    uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                    uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                    uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                    activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
                }
            }

        } else {
            // Other platforms lay content out full-screen with sticky immersive behaviour on
            // KitKat and later. The navigation bar is then made transparent instead of hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int uiOptions = activity.getWindow().getDecorView().getSystemUiVisibility();
                uiOptions |= 0x00001000;
                uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
                uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            }
            // A translucent pixel format plus a transparent bar let the game render beneath the
            // navigation bar.
            activity.getWindow().setFormat(PixelFormat.TRANSLUCENT);
            setNavigationBarTransparent();
        }
    }

    /**
     * 设置导航条透明
     */
    public static void setNavigationBarTransparent() {
        try {
            // Acts on the holder activity's window, not on the activity passed to setFullScreen.
            // Any Error or Exception, such as one from a null holder, is swallowed.
            Window window = MainActivityHolder.ACTIVITY.getWindow();
            // The system-bar-backgrounds flag is what lets setNavigationBarColor take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= 21) {
                window.setNavigationBarColor(Color.TRANSPARENT);
            }
            if (Build.VERSION.SDK_INT >= 19) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
            if (Build.VERSION.SDK_INT >= 29) {
                // On Android 10 and later this stops the system from drawing a contrast scrim
                // behind the transparent bar.
                window.setNavigationBarContrastEnforced(false);
            }
        } catch (Error e) {
        } catch (Exception e) {
        }

    }

    /**
     * 通知系统扫描指定的图片文件
     *
     */
    public static void notifySystemToScanPicFolder(String filePath) {

        // Broadcasts a media-scanner request carrying a file Uri for the path. It does nothing
        // when no activity is held, and any failure is swallowed.
        try {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file = new File(filePath);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            if (MainActivityHolder.ACTIVITY != null) {
                MainActivityHolder.ACTIVITY.sendBroadcast(intent);
            }

            Log.d("", "notifySystemToScanPicFolder");
        } catch (Error e) {
        } catch (Exception e) {
        }

    }

    /**
     * Builds top and bottom insets from notch and navigation bar detection and merges them with
     * rounded-corner metrics. It then pushes them to the safe-area stores and the renderer. The
     * holder activity and the GL surface view must already exist.
     */
    public static void initSafeAreaNew() {

        if (isNioLikeFullScreenMode()) {
            // no need any safeArea adjust in this section;
            return;
        }

        // 先获取刘海高度
        int notchHeightInScreen = getNotchHeightInScreen();

        int navigationBarHeight = 0;

        // The notch height is passed in so it is not mistaken for a navigation bar.
        boolean manualSetNavBarHeight = DisplayUtil.isNavigationBarShow(notchHeightInScreen);
        if (manualSetNavBarHeight) {
            // When a bar is detected, its framework dimen is used rather than the inferred size.
            navigationBarHeight = getNavigationBarHeight();
        }

        boolean isSamsungCornerDevice = needAdjustCornerDevices;

        if (isSamsungCornerDevice) {
            boolean isQplus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
            if (isQplus) {
                // Minimums apply only on P and later. With status bar 90 and no notch found, top
                // becomes max(30, 30) = 30. With a nav dimen of 130 but no visible bar, bottom
                // becomes max(32, 25) = 32.
                if (notchHeightInScreen == 0) {
                    // 小刘海适配
                    notchHeightInScreen = Math.max(getStatusBarHeight() / 3, 30);
                }
                if (navigationBarHeight == 0) {
                    navigationBarHeight = Math.max(getNavigationBarHeight() / 4, 25);
                }
            }
        }

        LogUtils.d("matex", "top, bottom=" + notchHeightInScreen + "," + navigationBarHeight);

        // Each edge takes the larger of the detected value and the corner metric, so rounded
        // corners alone can produce insets.
        SafeAreaManager.RoundedCornerMetric corner= SafeAreaManager.getRoundedCorner(MainActivityHolder.ACTIVITY);
        int top = Math.max(notchHeightInScreen, corner.getTop());
        int bottom = Math.max(navigationBarHeight, corner.getBottom());

        final Cocos2dxRenderer renderer = Cocos2dxGLSurfaceView.getInstance().getCocos2dxRenderer();
        // With no insets, only the real screen size is forwarded, and the safe-area stores keep
        // whatever they held.
        if (top == 0 && bottom == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Display d = MainActivityHolder.ACTIVITY.getWindowManager().getDefaultDisplay();

                Point realSize = new Point();
                d.getRealSize(realSize);
                renderer.setScreenRealSize(realSize.x, realSize.y);
            }
        } else {
            // The engine-side store gets both edges, while native views get only the top inset.
            // edge is then reread from the store, and that reread value is what the renderer
            // receives.
            SafeAreaUtil.EdgeInsets edge = new SafeAreaUtil.EdgeInsets(top, 0, bottom, 0);
            com.misarel.android.utils.SafeAreaUtil.setSafeEdgeInsets(edge);

            edge = new SafeAreaUtil.EdgeInsets(top, 0, 0, 0);
            com.misarel.android.utils.SafeAreaUtil.setNativeViewEdgeInsets(edge);
            edge = com.misarel.android.utils.SafeAreaUtil.getSafeEdgeInsets();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Display d = MainActivityHolder.ACTIVITY.getWindowManager().getDefaultDisplay();

                Point realSize = new Point();
                d.getRealSize(realSize);
                renderer.setScreenRealSize(realSize.x, realSize.y);
            }

            // When SafeAreaManager is supported, the renderer's insets are left to it; this call
            // only covers the unsupported case.
            if (!SafeAreaManager.isSupport()) {
                renderer.setSafeEdgeInsets(edge.getTop(), edge.getRight(), edge.getBottom(), edge.getLeft());
            }
        }
    }

    public static void initSafeArea() {
        initSafeAreaNew();
    }

    /**
     * -1 means undecided; see getGameScreenOrientation. The field is public, so external writes
     * override detection.
     */
    public static int screenOrientation = -1;

    /**
     * Lists system font file names ending in lowercase ".ttf", with the extension removed;
     * "Foo-Bold.ttf" gives "Foo-Bold". Other extensions are skipped. If the directory cannot be
     * listed, listFiles returns null, and the resulting exception is caught, giving an empty list.
     */
    public static ArrayList<String> getSupportedFonts() {
        ArrayList<String> fontNameList = new ArrayList<String>();

        try {
            File fontDir = new File("/system/fonts/");
            File[] files = fontDir.listFiles();

            for (File file : files) {
                String fileName = file.getName();
                if (fileName.endsWith(".ttf")) {
                    String substring = fileName.subSequence(0, fileName.lastIndexOf(".ttf")).toString();
                    fontNameList.add(substring);
                }
            }

        } catch (Exception e) {
        }

        return fontNameList;
    }

    public static void toast(final String message) {
        // Posts to the UI thread so this can be called from the GL thread.
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainActivityHolder.ACTIVITY, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void toastShort(final String message) {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainActivityHolder.ACTIVITY, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void build1ButtonDialog(final String title, final String message, final String button1label,
                                          final IDialogCallback callback) {
        // Cancelable by default.
        build1ButtonDialog(title, message, button1label, callback, true);
    }

    public static void build1ButtonDialog(final String title, final String message, final String button1label,
                                          final IDialogCallback callback, final boolean cancelable) {
        // The dialog is built and shown on the UI thread, and each outcome is reposted to the GL
        // thread so IDialogCallback methods run on the game's render thread. A null callback makes
        // every outcome a no-op.
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            public void run() {

                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivityHolder.ACTIVITY);
                builder.setTitle(title);
                builder.setMessage(message);
                builder.setCancelable(cancelable);

                builder.setPositiveButton(button1label, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                            public void run() {
                                if (callback != null) {
                                    callback.onButton1Click();
                                }
                            }
                        });

                    }
                });
                // onCancel fires only for back-key or outside-touch dismissal, and only when
                // cancelable allows it.
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                            public void run() {
                                if (callback != null) {
                                    callback.onCancel();
                                }
                            }
                        });
                    }
                });

                builder.show();

            }
        });
    }

    public static void playVideo(final String videoUrl) {
        // Binds the player to the held activity before every playback.
        VideoPlayer.shareInstance().SetActivity(MainActivityHolder.ACTIVITY);
        VideoPlayer.shareInstance().playVideo(videoUrl);
    }

    public static void playVideo(final String videoUrl, final String layoutName, final InvokeCallback cb) {
        VideoPlayer.shareInstance().SetActivity(MainActivityHolder.ACTIVITY);
        VideoPlayer.shareInstance().playVideoWithLayout(videoUrl, layoutName, cb);
    }

    public static void skipVideo() {
        VideoPlayer.shareInstance().skipVideo();
    }

    public static void buildInputDialog(final String title, final String message, final String input,
                                        final String button1label,
                                        final String button2label, final IDialogCallback callback) {
        // Text-input dialog with two buttons. There is no setCancelable call, so the builder's
        // default applies.
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            public void run() {

                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivityHolder.ACTIVITY);
                builder.setTitle(title);
                builder.setMessage(message);

                final EditText inputEdit = new EditText(MainActivityHolder.ACTIVITY);
                inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                inputEdit.setText(input);
                builder.setView(inputEdit);

                builder.setPositiveButton(button1label, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is read on the UI thread before hopping to the GL thread, since
                        // the view must not be touched from the render thread.
                        final String inputString = inputEdit.getText().toString();
                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                            public void run() {
                                // onTextInput always runs before onButton1Click, both within one
                                // GL-thread task.
                                if (callback != null) {
                                    callback.onTextInput(inputString);
                                }
                                if (callback != null) {
                                    callback.onButton1Click();
                                }
                            }
                        });

                    }
                });
                builder.setNegativeButton(button2label, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                            public void run() {
                                if (callback != null) {
                                    callback.onButton2Click();
                                }
                            }
                        });

                    }

                });
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                            public void run() {
                                if (callback != null) {
                                    callback.onCancel();
                                }
                            }
                        });
                    }
                });

                builder.show();

            }
        });
    }

    public static void build2ButtonDialog(final String title, final String message, final String button1label,
                                          final String button2label, final IDialogCallback callback) {
        build2ButtonDialog(title, message, button1label, button2label, callback, true);
    }

    public static void build2ButtonDialog(final String title, final String message, final String button1label,
                                          final String button2label, final IDialogCallback callback,
                                          final boolean cancelable) {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            public void run() {

                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivityHolder.ACTIVITY);
                builder.setTitle(title);
                builder.setMessage(message);
                builder.setCancelable(cancelable);

                builder.setPositiveButton(button1label, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                            public void run() {
                                if (callback != null) {
                                    callback.onButton1Click();
                                }
                            }
                        });

                    }
                });
                builder.setNegativeButton(button2label, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                            public void run() {
                                if (callback != null) {
                                    callback.onButton2Click();
                                }
                            }
                        });

                    }

                });
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                            public void run() {
                                if (callback != null) {
                                    callback.onCancel();
                                }
                            }
                        });
                    }
                });

                builder.show();

            }
        });
    }

    public static void buildButtonsDialog(final String title, final String message, final String[] items, final InvokeCallback callback, final boolean cancelable) {
        // List dialog: tapping item i posts callback.onSuccess(i) to the GL thread and then
        // dismisses, while cancel posts onCancel. A null callback skips posting.
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivityHolder.ACTIVITY);
                builder.setTitle(title).setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, final int which) {
                        if (callback != null) {
                            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                public void run() {
                                    callback.onSuccess(which);
                                }
                            });
                        }
                        dialog.dismiss();
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        if (callback != null) {
                            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                public void run() {
                                    callback.onCancel();
                                }
                            });
                        }
                    }
                });
                builder.setCancelable(cancelable);
                builder.create().show();
            }
        });
    }


    public static void launchApp2() {


        // Starts an explicit activity in another installed package with NEW_TASK and a uid extra
        // of 0. Any Throwable, such as one thrown when the target is not installed, is printed and
        // swallowed.
        System.out.println("launchApp2");
        Intent intent = null;
        try {


            intent = new Intent();
            ComponentName cn = new ComponentName("com.sina.weibo",
                    "com.sina.weibo.page.ProfileInfoActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cn);
            intent.putExtra("uid", 0);
            MainActivityHolder.ACTIVITY.startActivity(intent);
        } catch (Throwable e) {
            System.out.println("launchApp2 fail");
            e.printStackTrace();
        }

    }

    private static boolean hasVivoNotchInScreen() {
        // Asks a platform class, found by reflection, whether a feature bit is supported, invoking
        // the static method with a null receiver. Any reflection failure leaves ftFeature null,
        // which returns false.
        Method mGetFeatureVivo = null;
        Object ftFeature = null;
        final int VIVO_NOTCH = 0x00000020;
        try {
            Class<?> ftFeatureClass = Class.forName("android.util.FtFeature");
            mGetFeatureVivo = ftFeatureClass.getMethod("isFeatureSupport", int.class);
            ftFeature = mGetFeatureVivo.invoke(null, VIVO_NOTCH);
        }
        catch(Exception e) {
        }
        return ftFeature != null && (Boolean)ftFeature;
    }

    public static boolean hasOppoNotchInScreen(Context context) {
        // Always false from Android P on, which sends getNotchHeightInScreen on to its
        // DisplayCutout path. Before P, a system feature string decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return false;
        }

        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static boolean hasXiaoMiNotchInScreen(Context context) {
        // Reads an integer system property through the hidden SystemProperties.getInt by
        // reflection, defaulting to 0. Only a value of 1 means a notch, and failures give false.
        boolean isNotchInScreen = false;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method m = clazz.getMethod("getInt", String.class, int.class);
            isNotchInScreen = ((Integer) m.invoke(clazz, "ro.miui.notch", 0)).intValue() == 1;
        }
        catch(Exception e) {
        }
        return isNotchInScreen;
    }

    private static boolean isSpecalVivoModels() {
        // Exact case-insensitive match of the device model against a fixed list.
        final String MODELS[] = {"V1838A", "V1838T", "V1829A", "V1829T", "V1836A", "V1836T","vivo NEX S","vivo NEX A","V1821T",
        "V1831A","V1831T","V1923A","V1923T","V1924A","V1924T","V1950A"};
        for (String model : MODELS) {
            if (model.equalsIgnoreCase(MetaInfo.getDeviceModel()))
                return true;
        }
        return false;
    }

    public static int getXiaoMiNotchHeight(Context context) {
        // Uses a framework "notch_height" dimen when one exists, else the status bar height.
        int height;
        int resourceId = context.getResources().getIdentifier("notch_height", "dimen", "android");
        if (resourceId > 0) {
            height = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            height = getStatusBarHeight();
        }
        return height;
    }

    public static boolean hasXiaoMiHideNotchScreen(Context context) {
        // True when the global "force_black" setting is 1, read through the holder activity's
        // content resolver.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                && (Settings.Global.getInt(MainActivityHolder.ACTIVITY.getContentResolver(), "force_black", 0) == 1)) {
            return true;
        }
        return false;
    }

    public static boolean hasHuaweiNotchInScreen(Context context) {
        // Loads a platform helper class through the context's class loader and calls its static
        // hasNotchInScreen. Any Throwable, including one thrown when the class is absent, gives
        // false.
        boolean isNotchInScreen = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> ftFeatureClass = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = ftFeatureClass.getMethod("hasNotchInScreen");
            isNotchInScreen = (Boolean) get.invoke(ftFeatureClass);
        } catch (Throwable e) {
        }
        return isNotchInScreen;
    }


    public static int getHuaweiNotchHeight(Context context) {
        // The height is taken from index 1 of the array getNotchSize returns, so {200, 80} gives
        // 80. Arrays shorter than two give 0.
        int[] sizeNotch = {0,0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> ftFeatureClass = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = ftFeatureClass.getMethod("getNotchSize");
            sizeNotch = (int[]) get.invoke(ftFeatureClass);
            if (sizeNotch.length > 1)
                return sizeNotch[1];
            return 0;
        } catch (NoSuchMethodException e) {

        } catch (Exception e) {

        } catch (Throwable e) {

        }

        return sizeNotch[1];
    }

    private static boolean hasSumsungNotchInScreen(Context context) {
        // Treats any non-empty framework cutout specification string as a notch. An absent
        // resource or an exception gives false.
        boolean hasDisplayCutout = false;

        try {
            Resources resources = context.getResources();
            int hasCutoutResId = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
            String cutoutSpec = null;
            if (hasCutoutResId > 0) {
                cutoutSpec = resources.getString(hasCutoutResId);
            }
            hasDisplayCutout = cutoutSpec != null && !TextUtils.isEmpty(cutoutSpec);
        } catch (Exception e) {
            Log.e(TAG, "Can not update hasDisplayCutout. " + e.toString());
        }
        return hasDisplayCutout;
    }


    public static void showDeviceSpecs() {
        // Shows and logs a dialog with the app area size, the real display size and the navigation
        // bar dimen. Below JELLY_BEAN_MR1 it does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WindowManager mWindowManager = MainActivityHolder.ACTIVITY.getWindowManager();
                    StringBuffer sb = new StringBuffer();
                    Display defaultDisplay = mWindowManager.getDefaultDisplay();
                    Point smallSize = new Point();
                    Point realSize = new Point();
                    defaultDisplay.getRealSize(realSize);
                    defaultDisplay.getSize(smallSize);
                    int navigationBarHeihgt = getNavigationBarHeight();

                    sb.append("屏幕尺寸: ");
                    sb.append(smallSize.x);
                    sb.append("*");
                    sb.append(smallSize.y);
                    sb.append("\n");


                    sb.append("真实尺寸: ");
                    sb.append(realSize.x);
                    sb.append("*");
                    sb.append(realSize.y);
                    sb.append("\n");
                    sb.append("导航栏高度: ");
                    sb.append(navigationBarHeihgt);
                    sb.append("\n");

                    LogUtils.d(TAG, "DeviceSpecs:" + sb.toString());

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivityHolder.ACTIVITY);
                    builder
                            .setMessage(sb.toString())
                            .setCancelable(true);
                    AlertDialog alterDialog = builder.create();
                    alterDialog.show();
                }
            });
        }
    }

    public static int getNotchHeightInScreen() {
        // Tries the vendor probes in a fixed order and uses the first that matches. If none match,
        // on P and later it uses the DisplayCutout top inset, or the status bar height when the
        // framework cutout config is non-empty.
        int height = 0;
        int statusBarHeight = getStatusBarHeight();
        Activity activity = MainActivityHolder.ACTIVITY;

        if (hasVivoNotchInScreen()) {
            // The fixed 80-pixel results rely on the final clamp for devices with a shorter status
            // bar.
            height = 80;
        } else if (hasOppoNotchInScreen(activity)) {
            height = 80;
        } else if (hasHuaweiNotchInScreen(activity)) {
            height = getHuaweiNotchHeight(activity);
        } else if (hasXiaoMiNotchInScreen(activity)) {
            height = getXiaoMiNotchHeight(activity);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
                if (insets != null) {
                    DisplayCutout displayCutout = insets.getDisplayCutout();
                    if (displayCutout != null) {
                        // A cutout's top safe inset returns at once, skipping the clamp at the
                        // end.
                        height = displayCutout.getSafeInsetTop();
                        return height;
                    }
                }
                // 系统没有给出 DisplayCutout 时尝试 android 默认的 cutout 配置
                if (hasSumsungNotchInScreen(activity)) {
                    height = getStatusBarHeight();
                }
            }
        }

        // Every other path is capped at the status bar height: a probe result of 80 with a status
        // bar of 72 returns 72, and 0 stays 0.
        return height < statusBarHeight ? height : statusBarHeight;
    }

    public static boolean isFullScreenGestureMode() {
        // Three checks in order: the global full-screen-gesture flag, the secure navigation_mode
        // setting, then the absence of a detected bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                // This getInt overload has no default and throws SettingNotFoundException when the
                // key is absent; the catch moves on to the next check.
                if (Settings.Global.getInt(MainActivityHolder.ACTIVITY.getContentResolver(),
                        "force_fsg_nav_bar") == 1) {
                    return true;
                }
            } catch (Exception e) {
            }

            try{
                if (Settings.Secure.getInt(MainActivityHolder.ACTIVITY.getContentResolver(),
                        "navigation_mode", 0) == 2) {//手势导航模式
                    return true;
                }
            }catch (Exception e){

            }
        }

        // Above N_MR1, the absence of a detected bar, adjusted for the notch, is read as gesture
        // mode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            boolean navi = isNavigationBarShow(getNotchHeightInScreen());
            return !navi;
        }

        return false;
    }

    public static boolean isDebugCableEnabled() {

        try {
            // ADB_ENABLED is read through Settings.Secure with a default of 0, and any positive
            // value counts as enabled.
            return Settings.Secure.getInt(MainActivityHolder.ACTIVITY.getContentResolver(),
                    Settings.Global.ADB_ENABLED, 0) > 0;
        } catch (Throwable e) {

        }

        return false;
    }

    public static void testLaunchInAdjacent(String uri)
    {
        // Opens the URI with ACTION_VIEW. setFlags replaces any existing flags rather than adding
        // to them. There is no catch, so a URI no app handles throws ActivityNotFoundException to
        // the caller.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(0x1000);
        intent.setData(Uri.parse(uri));
        MainActivityHolder.ACTIVITY.startActivity(intent);
    }

    public static void testLaunchInAdjacent2(String packageName)
    {
    }

}
