/*
 * Stand-in for the super-app SDK's CollectionUtils (the store SDK, not served): the members the project
 * calls.
 */

package com.oem.superapp.mid.util;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.Collection;

/** Collection checks and the SDK's notification builder. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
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
