package com.misarel.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import com.misarel.hellolua.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class SdkProxyTest {

    private Application app;

    @Before
    public void startGame() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void oneClickLoginAnswersJsonOnTheGlThread() throws Exception {
        Field instance = FlyVerifyInterface.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        final List<String> results = new ArrayList<>();
        FlyVerifyCallback callback = new FlyVerifyCallback() {
            @Override
            public void onSuccess(String data) {
                results.add(Thread.currentThread() == Looper.getMainLooper().getThread() ? data : "off GL");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                results.add("error " + errorCode);
            }

            @Override
            public void onCancel() {
                results.add("cancel");
            }
        };
        FlyVerifyInterface fly = FlyVerifyInterface.getInstance();

        fly.preVerify(callback);
        assertEquals(List.of("error -1000"), results);

        fly.init("key", "secret", callback);
        // a device without a SIM of a supported carrier
        fly.preVerify(callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("{\"success\": true}", results.get(1));
        assertEquals("error 2", results.get(2));

        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        shadowOf(tm).setSimOperator("46000");
        shadowOf(tm).setLine1Number("13812345678");
        fly.preVerify(callback);
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject preVerify = new JSONObject(results.get(3));
        assertTrue(preVerify.getBoolean("success"));
        assertEquals("138****5678", preVerify.getString("securityPhone"));
        assertEquals("CMCC", preVerify.getString("operator"));
    }

    @Test
    public void hapticsPlayOnlyAfterSetup() throws Exception {
        RichTapProxy.cleanup();
        RichTapProxy_New.cleanup();
        ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));

        RichTapProxy.playOneShot(100, 255);
        RichTapProxy_New.playOneShot(1, 80);
        assertFalse(vibrator.isVibrating());
        assertFalse(RichTapProxy.isSupport());

        RichTapProxy.setup();
        assertTrue(RichTapProxy.isSupport());
        RichTapProxy.playOneShot(100, 255);
        assertTrue(vibrator.isVibrating());
        assertEquals(100, vibrator.getMilliseconds());
        // a continuous event at half intensity, then a click, played twice
        RichTapProxy.playEffect("{\"Pattern\":[{\"Event\":{\"Type\":\"continuous\",\"RelativeTime\":0,"
                + "\"Duration\":100,\"Parameters\":{\"Intensity\":50}}},{\"Event\":{\"Type\":\"transient\","
                + "\"RelativeTime\":150,\"Parameters\":{\"Intensity\":100}}}]}", 2, 255);
        assertArrayEquals(new long[]{100, 50, 20, 100, 50, 20}, vibrator.getPattern());
        RichTapUIThreadProxy.stop();
        assertFalse(vibrator.isVibrating());

        // the game asks from its GL thread; the UI thread answers
        RichTapUIThreadProxy_New.setup();
        RichTapUIThreadProxy_New.playOneShot(1, 80);
        assertTrue(vibrator.isVibrating());
        FutureTask<Boolean> playing = new FutureTask<>(RichTapUIThreadProxy_New::isPlaying);
        new Thread(playing, "GLThread").start();
        assertTrue(HelpersTest.await(playing));
        RichTapUIThreadProxy_New.stop();
        assertFalse(RichTapProxy_New.isPlaying());
    }
}
