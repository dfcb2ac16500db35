package com.misarel.hellolua.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.misarel.gsp.android.GspMetaHive;
import com.misarel.hellolua.MainActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Test
    public void localNotificationFiresOnItsChannelAndItsClickIsParsed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        long before = System.currentTimeMillis();

        NotificationUtil.addLocalNotification(3600, "The cows are hungry", "7:1700000000", 1, 42);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() >= before + 3600 * 1000L);

        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("AndroidAnimal", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The cows are hungry", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("local_notify_1", n.getChannelId());
        NotificationChannel channel = nm.getNotificationChannel("local_notify_1");
        assertTrue(channel.getSound().toString().startsWith("android.resource://" + main.getPackageName() + "/"));

        // tapping it opens the game with the local-notification data
        Intent click = shadowOf(n.contentIntent).getSavedIntent();
        assertTrue(click.getBooleanExtra("notiFlag", false));
        assertEquals(7, click.getIntExtra("typeId", 0));
        assertEquals("1700000000", click.getStringExtra("timeStamp"));
        assertEquals(42, click.getIntExtra("textId", 0));
        assertTrue(NotificationUtil.processNotificationParams(main, click, false));
    }

    @Test
    public void cancelRemovesTheAlarmAndNoIntervalSetsNone() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));

        NotificationUtil.addLocalNotification2(60, "Farm", "Harvest time", "9:1", 2, 3);
        assertEquals(1, alarms.getScheduledAlarms().size());
        NotificationUtil.cancelLocalNotification("9:1");
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        NotificationUtil.addLocalNotification(0, "never", "10:1", 1, 1);
        NotificationUtil.addLocalNotification2(-5, "t", "never", "11:1", 1, 1);
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void pushClicksAreParsedFromDeepLinksAndExtras() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GspMetaHive.getInstance().setGameUserId("5001");
        assertEquals("5001-7-9", NotificationUtil.formatViralId("0-7-9"));
        assertEquals("3-7-9", NotificationUtil.formatViralId("3-7-9"));

        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("happyanimal3://open/HuaweiPush?id=0-12&textId=4&timeStamp=99&rewards=gold"))
                .putExtra("from", "push");
        assertTrue(NotificationUtil.processNotificationParams(main, link, false));

        Intent server = new Intent().putExtra("msg_server", "hi").putExtra("id", "0-3")
                .putExtra("textId", "8").putExtra("rewards", "r");
        assertTrue(NotificationUtil.processNotificationParams(main, server, false));

        // other deep links, plain starts and non-string push payloads are no push clicks
        assertFalse(NotificationUtil.processNotificationParams(main,
                new Intent(Intent.ACTION_VIEW, Uri.parse("happyanimal3://open/Other")).putExtra("a", 1), false));
        assertFalse(NotificationUtil.processNotificationParams(main, new Intent(), false));
        assertFalse(NotificationUtil.processNotificationParams(main, new Intent().putExtra("msg", 5), false));
    }
}
