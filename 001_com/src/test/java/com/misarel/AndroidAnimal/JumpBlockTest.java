package com.misarel.AndroidAnimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;

import com.misarel.hellolua.MainActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JumpBlockTest {

    private Field current;
    private Field instrumentation;
    /** The host's instrumentation: the proxy hands it each start that passes. */
    private Instrumentation original;

    /**
     * On a device ActivityThread.sCurrentActivityThread holds the process's thread when
     * MainApplication hooks it; the host keeps its thread elsewhere, so the test puts it there and
     * makes the same hook call.
     */
    @Before
    public void hookAsOnADevice() throws Exception {
        current = Class.forName("android.app.ActivityThread").getDeclaredField("sCurrentActivityThread");
        current.setAccessible(true);
        current.set(null, RuntimeEnvironment.getActivityThread());
        instrumentation = current.getType().getDeclaredField("mInstrumentation");
        instrumentation.setAccessible(true);
        original = (Instrumentation) instrumentation.get(RuntimeEnvironment.getActivityThread());
        InstrumentationProxy.hookStartActivity();
    }

    @After
    public void unhook() throws Exception {
        instrumentation.set(RuntimeEnvironment.getActivityThread(), original);
        current.set(null, null);
    }

    /** What reached the host's instrumentation, read through the host's own record of it. */
    private Intent nextStarted() throws Exception {
        Object proxy = instrumentation.get(RuntimeEnvironment.getActivityThread());
        instrumentation.set(RuntimeEnvironment.getActivityThread(), original);
        try {
            return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } finally {
            instrumentation.set(RuntimeEnvironment.getActivityThread(), proxy);
        }
    }

    @Test
    public void quickAppJumpsAreCountedDuringAnAdAndBlockedAfterIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent quickApp = new Intent(Intent.ACTION_VIEW, Uri.parse("hap://app/com.example.game"));
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/page"));

        InstrumentationProxy.playAd(1);
        main.startActivity(quickApp);
        assertEquals(quickApp, nextStarted());
        main.startActivity(quickApp);
        assertNull(nextStarted());
        main.startActivity(web);
        assertEquals(web, nextStarted());

        InstrumentationProxy.onAdEnd();
        main.startActivity(quickApp);
        assertNull(nextStarted());
        main.startActivity(web);
        assertEquals(web, nextStarted());
    }
}
