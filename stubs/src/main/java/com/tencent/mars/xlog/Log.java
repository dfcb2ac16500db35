/*
 * Stand-in for the Mars xlog library's com.tencent.mars.xlog.Log (a native logging library, not
 * served): keeps only the members the project's code calls, handing on to android.util.Log
 * (through Xlog once it is set as the log's writer).
 */
package com.tencent.mars.xlog;

public class Log {

    /** Where the log goes. */
    public interface LogImp {
        void log(int priority, String tag, String msg);

        void appenderClose();
    }

    private static LogImp logImp = new LogImp() {
        @Override
        public void log(int priority, String tag, String msg) {
            android.util.Log.println(priority, tag, msg);
        }

        @Override
        public void appenderClose() {
        }
    };

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void appenderClose() {
        logImp.appenderClose();
    }

    public static void e(String tag, String msg) {
        logImp.log(android.util.Log.ERROR, tag, msg);
    }

    public static void i(String tag, String msg) {
        logImp.log(android.util.Log.INFO, tag, msg);
    }

    public static void d(String tag, String format, Object... args) {
        logImp.log(android.util.Log.DEBUG, tag, String.format(format, args));
    }
}
