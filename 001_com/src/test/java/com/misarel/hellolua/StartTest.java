package com.misarel.hellolua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.misarel.AndroidAnimal.MainApplication;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.MiniSocialPlatformHelper;
import com.misarel.android.SocialPlatformHelper;
import com.misarel.android.platform.PlatformType;
import com.misarel.android.platform.tencent.YYBYsdkSocialPlatform;
import com.misarel.android.privacy.PrivacyProxy;
import com.misarel.android.step.StepManager;
import com.misarel.hellolua.aps.APSManager;
import com.misarel.hellolua.aps.proxy.SocialPlatformHelperProxy;
import com.misarel.hellolua.share.NotificationUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** A platform helper as a channel SDK would register one; it records what reaches it. */
    public static class RecordingHelper extends MiniSocialPlatformHelper {
        static final List<String> events = new ArrayList<>();

        @Override
        public void onActivityCreate(Bundle savedInstanceState) {
            events.add("create");
        }

        @Override
        public void onActivityResume() {
            events.add("resume");
        }
    }

    @Before
    public void freshProxy() throws Exception {
        // the proxy is a process-wide singleton: each test starts as a new process would
        Field instance = SocialPlatformHelperProxy.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        RecordingHelper.events.clear();
    }

    @Test
    public void appStartReadsThePlistAndRegistersThePlatformHelpers() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertEquals("yingyongbao", MainActivityHolder.PLATFORM_NAME);
        assertEquals(PlatformType.QQ, MainActivityHolder.PLATFORM);
        boolean stepManager = false;
        boolean yyb = false;
        for (SocialPlatformHelper helper : APSManager.getInstance().getPlatformHelpers()) {
            stepManager |= helper instanceof StepManager;
            yyb |= helper instanceof YYBYsdkSocialPlatform;
        }
        assertTrue(stepManager);
        assertTrue(yyb);
        assertFalse(APSManager.getInstance().registerPlatformHelper("no.such.Helper"));
        assertFalse(APSManager.getInstance().registerPlatformHelper(" "));
    }

    @Test
    public void splashStartsMainActivityWithItsExtras() {
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("from", "widget");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("widget", next.getStringExtra("from"));
        assertTrue(next.hasExtra("_transmit_referrer"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertSame(main, MainActivityHolder.ACTIVITY);
        assertSame(main, NotificationUtil.kMainActivity);
        assertNotNull(main.getFrameLayout());
    }

    @Test
    public void glThreadTasksRun() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final boolean[] ran = {false};
        main.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ran[0] = true;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
    }

    @Test
    public void helpersGetActivityEventsOnlyAfterPrivacyIsAgreed() {
        assertTrue(APSManager.getInstance().registerPlatformHelper(RecordingHelper.class.getName()));

        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(RecordingHelper.events.isEmpty());

        PrivacyProxy.getInstance().setHasAgreed();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("create", RecordingHelper.events.get(0));
        assertTrue(RecordingHelper.events.contains("resume"));
    }
}
