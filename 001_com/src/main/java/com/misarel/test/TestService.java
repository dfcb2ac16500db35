package com.misarel.test;

import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * Service whose lifecycle events are forwarded to native code; static helpers read the running
 * instance, so they need onCreate to have run and onDestroy not yet.
 */
public class TestService extends Service {
    private static String LOGCHANNEL = "";
    /**
     * Set in onCreate and cleared in onDestroy; static helpers that use it fail while it is null.
     */
    private static TestService instance = null;
    private Intent startCommandIntent = null;

    @Override
    public IBinder onBind(Intent intent) {
        if (LOGCHANNEL != null && LOGCHANNEL != "")
            Log.d(LOGCHANNEL, "on bind");
        TestService.onIntentBind();
        return null;
    }

    /**
     * Shared across instances, so at most one ticker thread is started per process.
     */
    private static Thread ticker = null;

    @Override
    public void onCreate() {
        if (LOGCHANNEL != null && LOGCHANNEL != "")
            Log.d(LOGCHANNEL, "on create");
        super.onCreate();
        instance = this;
        // Replaces the process-wide handler; uncaught exceptions from any thread are only logged
        // here.
        Thread.setDefaultUncaughtExceptionHandler(new MyUncaughtExceptionHandler());

        // The ticker runs only when a log channel is set, and never stops once started.
        if (LOGCHANNEL != null && LOGCHANNEL != "" && ticker == null) {
            ticker = new Thread() {
                @Override
                public void run() {
                    long i = 0;
                    while (true) {
                        System.out.println(LOGCHANNEL + ": service has lived in " + i + " seconds");
                        try {
                            Thread.sleep(10 * 1000);
                            // Counts only completed sleeps, so an interrupt does not add 10
                            // seconds.
                            i += 10;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }
            };
            ticker.start();
        }

        // The library must be loaded before any native method here, initLua included, is called.
        System.loadLibrary("hegame");
        TestService.initLua();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (LOGCHANNEL != null && LOGCHANNEL != "")
            Log.d(LOGCHANNEL, "on start");
        // Kept even when null, so getStartCommandIntentInformation later returns "" for a restart
        // without an intent.
        this.startCommandIntent = intent;
        if (intent != null)
            TestService.onIntentStartCommand();
        // Native test calls run only with logging on; any Throwable from them is swallowed.
        if (LOGCHANNEL != null && LOGCHANNEL != "") {
            try {
                Log.d("arts ", TestService.tryCallJni("call from tryCallJni"));
                TestService.tryCallJni2("print('call from tryCallJni2')\n");
            } catch (Throwable e) {
            }
        }
        // The return value from super sets the restart policy.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (LOGCHANNEL != null && LOGCHANNEL != "")
            Log.d(LOGCHANNEL, "on destroy");
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        if (LOGCHANNEL != null && LOGCHANNEL != "")
            Log.d(LOGCHANNEL, "on low memory");
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        if (LOGCHANNEL != null && LOGCHANNEL != "")
            Log.d(LOGCHANNEL, "on trim memory: level = " + level);
        super.onTrimMemory(level);
    }

    /**
     * Wraps the application context so it reports pname as its package name.
     */
    public static Context createMyContext(String pname) {
        return new MyContext(instance.getApplicationContext(), pname);
    }

    public static Class<TestService> getPrimitive() {
        return TestService.class;
    }

    public static native void initLua();

    /**
     * Inner class so it can read LOGCHANNEL; t.getMessage() may be null.
     */
    private class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
        public void uncaughtException(Thread thread, Throwable t) {
            if (LOGCHANNEL != null && LOGCHANNEL != "")
                Log.d(LOGCHANNEL, t.getMessage());
        }
    }

    public static TestService getInstance() {
        return TestService.instance;
    }

    /**
     * Context wrapper that reports a given package name and returns itself as its own application
     * context.
     */
    public static class MyContext extends ContextWrapper {
        public MyContext(Context base, String pname) {
            super(base);
            this.pname = pname;
        }

        @Override
        public String getPackageName() {
            return pname;
        }

        @Override
        public Context getApplicationContext() {
            // Returns itself so callers asking for the application context still see the
            // overridden package name.
            return this;
        }

        private String pname;

    }

    public static native void onIntentStartCommand();

    public static native void onIntentBind();

    public static Intent getStartCommandIntent() {
        return instance.startCommandIntent;
    }

    /**
     * Returns "" when there is no intent or no such extra, so native callers never get null.
     */
    public static String getStartCommandIntentInformation (String name) {
        if (instance.startCommandIntent == null)
            return "";

        String s = instance.startCommandIntent.getStringExtra(name);
        return  s == null ? "" : s;
    }

    public static String getStartCommandIntentInformation1 () {
        return getStartCommandIntentInformation("intentinformation");
    }

    public static String getStartCommandIntentInformation2 () {
        return getStartCommandIntentInformation("intentinformationpath");
    }

    public static native String tryCallJni (String message);
    public static native int tryCallJni2 (String script);

    /**
     * Returns "" on any failure, including a null instance.
     */
    public static String getApplicationFileDir() {
        String r = "";
        try {
            r = instance.getApplicationContext().getFilesDir().getAbsolutePath();
        }
        catch (Throwable e) {
        }
        return r;
    }

    public static String getApplicationPackageResourceDir() {
        String r = "";
        try {
            r = instance.getApplicationContext().getPackageResourcePath();
        }
        catch (Throwable e) {
        }

        return r;
    }

    public static String getApplicationPackageCodeDir() {
        String r = "";
        try {
            r = instance.getApplicationContext().getPackageCodePath();
        }
        catch (Throwable e) {
        }

        return r;
    }
}
