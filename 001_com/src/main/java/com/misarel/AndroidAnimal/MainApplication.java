/*
 * Application entry point that hands startup and lifecycle work to a MainAppWrapper.
 * attachBaseContext creates the wrapper once, the other lifecycle callbacks forward to it, and a
 * low-memory callback becomes an app-wide event. It also reads the current process name from /proc
 * to tell whether it is running in the main process.
 */
package com.misarel.AndroidAnimal;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.misarel.android.utils.EventDispatchCenter;
import com.misarel.android.utils.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class MainApplication extends MultiDexApplication {

    private static final String LOG_TAG = "MainApplication";
    /**
     * Created in attachBaseContext. onCreate, onTerminate and onConfigurationChanged dereference
     * it, so they depend on attachBaseContext having run first.
     */
    private MainAppWrapper appWrapper;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // A repeated call keeps the existing wrapper and only logs an error, so startup runs once.
        if (appWrapper == null) {
            appWrapper = new MainAppWrapper(this);
            appWrapper.attachBaseContext(base);
            LogUtils.i(LOG_TAG, "MainApplication super.attachBaseContext init...");
        } else {
            LogUtils.e(LOG_TAG, "attachBaseContext called again...");
        }
    }

    public void initX5Environment() {
        return;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        System.out.println("application onCreate");
        appWrapper.onCreate();
        LogUtils.i(LOG_TAG, "MainApplication super.onCreate init...");
        // The activity-start hook is installed only after the wrapper's onCreate has finished.
        InstrumentationProxy.hookStartActivity();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Low memory is broadcast as a named event with a null payload.
        EventDispatchCenter.getInstance().dispatchEvent("DID_RECEIVE_MEMORY_WARNING", null);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        appWrapper.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        appWrapper.onConfigurationChanged(newConfig);
    }

    /**
     * The main process is the one whose name equals the package name. A null or empty name gives
     * false, as does a name such as "pkg:remote" for a package "pkg".
     */
    public boolean isMainProcess() {
        String currentProcessName = getProcessName();
        return !TextUtils.isEmpty(currentProcessName) && currentProcessName.equals(this.getPackageName());
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline. That file separates arguments with NUL, and
     * trim() strips characters at or below U+0020, so "com.app\0" becomes "com.app". Any exception
     * is printed and null is returned.
     */
    public static String getProcessName() {
        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
            String processName = mBufferedReader.readLine().trim();
            mBufferedReader.close();
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
