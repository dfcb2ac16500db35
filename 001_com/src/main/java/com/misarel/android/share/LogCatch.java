package com.misarel.android.share;

import android.content.Context;
import android.util.Log;

import com.misarel.gsp.android.utils.RuntimeHelper;

import java.io.File;

/**
 * Local develop mode's log capture: logcat of this process is written to files/logcat.log while
 * the game runs, and a crash writes the recent log to files/crash_logcat.log.
 */
public class LogCatch {

    private static final String TAG = "LogCatch";
    private static LogCatch instance;
    private Context context;
    private Process process;

    public static synchronized LogCatch getInstance() {
        if (instance == null) {
            instance = new LogCatch();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** A second call while logging runs is ignored. */
    public synchronized void startLogging() {
        if (process != null || context == null) {
            return;
        }
        String file = new File(context.getFilesDir(), "logcat.log").getAbsolutePath();
        try {
            process = RuntimeHelper.doExec(new String[]{"logcat", "-v", "time", "-f", file});
        } catch (Exception e) {
            Log.w(TAG, "startLogging failed: " + e);
        }
    }

    /** Runs in the crash handler, so it never throws; without a context it does nothing. */
    public static void grabLog() {
        try {
            Context context = getInstance().context;
            if (context == null) {
                return;
            }
            String file = new File(context.getFilesDir(), "crash_logcat.log").getAbsolutePath();
            RuntimeHelper.doExec(new String[]{"logcat", "-d", "-v", "time", "-f", file}).waitFor();
        } catch (Throwable e) {
            Log.w(TAG, "grabLog failed: " + e);
        }
    }
}
