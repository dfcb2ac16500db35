/*
 * Stand-in for the super-app SDK's CollectionUtils (the store SDK, not served): the members the project
 * calls.
 */

package com.oem.superapp.mid.util;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.assistant.global.GlobalManager;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Collection;

/** Collection and stream helpers, the SDK's cache folders and its notification builder. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The folder under the app's cache folder (made if missing). */
    public static String getCacheDir(String name) {
        File dir = new File(GlobalManager.self().getContext().getCacheDir(), name);
        dir.mkdirs();
        return dir.getPath();
    }

    public static void closeQuietly(Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (IOException e) {
        }
    }

    /** A notification with the small icon, ticker, title and text, opening the intent on a tap. */
    public static Notification buildNotification(Context context, int icon, Bitmap largeIcon,
            String title, String text, String ticker, long when, PendingIntent intent,
            PendingIntent deleteIntent, boolean autoCancel, boolean ongoing) {
        return new Notification.Builder(context, "superapp")
                .setSmallIcon(icon).setLargeIcon(largeIcon).setContentTitle(title)
                .setContentText(text).setTicker(ticker).setWhen(when).setContentIntent(intent)
                .setDeleteIntent(deleteIntent).setAutoCancel(autoCancel).setOngoing(ongoing).build();
    }
}
