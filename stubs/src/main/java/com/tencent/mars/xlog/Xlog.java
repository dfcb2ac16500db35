/*
 * Stand-in for the Mars xlog library's com.tencent.mars.xlog.Xlog (a native logging library, not
 * served): it opens no log file; with the console log open it writes to android.util.Log.
 */
package com.tencent.mars.xlog;

public class Xlog implements Log.LogImp {

    private static boolean consoleLogOpen;

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir,
                                    String nameprefix, int cacheDays, String pubkey) {
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        consoleLogOpen = isOpen;
    }

    @Override
    public void log(int priority, String tag, String msg) {
        if (consoleLogOpen) {
            android.util.Log.println(priority, tag, msg);
        }
    }

    @Override
    public void appenderClose() {
    }
}
