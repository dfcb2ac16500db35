package com.misarel.test;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class TestServiceUtils {
    /**
     * Blocks the calling thread for delay milliseconds before launching; an interrupt only cuts
     * the wait short.
     */
    public static void relaunchApp (int delay) {

        try {
            Thread.sleep((long)delay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        String packagename = TestService.getInstance().getPackageName();
        System.out.println("launchapp, packagename = " + packagename);
        PackageManager pm = TestService.getInstance().getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage(packagename);//找到对应包名的目标类
        // Packages with no launcher activity give null, and then nothing starts.
        if (launchIntent != null) {
            // Needed to start an activity from a service context.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            TestService.getInstance().startActivity(launchIntent);
        }

    }

    public static boolean isAudioPlaying () {
        boolean ret;
        try {
            AudioManager mgr = (AudioManager) TestService.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            ret = mgr.isMusicActive();
        }
        catch (Throwable e) {
            ret = false;
        }
        return ret;
    }

    /**
     * Not volatile; the loop reads it each pass, and stopCheckAudioPlay is what ends the thread.
     */
    private static boolean isCheckAudioPlay = false;
    public static void stopCheckAudioPlay() {
        isCheckAudioPlay = false;
    }
    /**
     * Starts at most one polling thread, which checks once a second.
     */
    public static void startCheckAudioPlay() {
        if (isCheckAudioPlay)
            return;
        isCheckAudioPlay = true;

        new Thread() {
            public void run() {
                while (isCheckAudioPlay) {
                    boolean b = isAudioPlaying();
                    if (b) {
                        try {
                            String signFile = TestService.getApplicationFileDir() + "/_checkAudioPlay.txt";
                            File sign = new File(signFile);
                            if (!sign.exists())
                                sign.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Stops after the first detection; the marker file is created at most once
                        // per run.
                        isCheckAudioPlay = false;
                    }

                    try {
                        Thread.sleep(1000);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /**
     * delaySeconds is used both as the first delay and as the repeat interval.
     */
    public static void alarmTriggerService(Context context, Intent mServiceIntent, int delaySeconds) {
        try {
            System.out.println("arts: set alarm");
            // FLAG_CANCEL_CURRENT replaces any earlier alarm that uses the same request code and
            // intent.
            PendingIntent pendingIntent = PendingIntent.getService(context, 1831174778, mServiceIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The int product is computed before widening to long; 60 seconds gives 60000 ms.
            long delay = delaySeconds * 1000;
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, delay, pendingIntent);
        }
        catch (Throwable e) {
            System.out.println("arts: " + e.getMessage());
        }
    }

    /**
     * Matches on the full class name; returns false on any error.
     */
    public static boolean isServiceRunning(Context mContext, String serviceName) {
        try {
            boolean isRunning = false;
            ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningServiceInfo> runningServices = am.getRunningServices(Integer.MAX_VALUE);
            for (ActivityManager.RunningServiceInfo runningService : runningServices) {
                String className = runningService.service.getClassName();
                if (serviceName.equals(className)) {
                    isRunning = true;
                    break;
                }
            }

            return isRunning;
        }
        catch (Throwable e) {
            System.out.println("arts: " + e.getMessage());
            return false;
        }
    }
}
