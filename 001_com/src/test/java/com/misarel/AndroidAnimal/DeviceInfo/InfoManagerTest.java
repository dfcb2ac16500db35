package com.misarel.AndroidAnimal.DeviceInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class InfoManagerTest {

    @Test
    public void deviceFactsAreReadAndEachReadIsLogged() throws Exception {
        long start = System.currentTimeMillis() / 1000;
        ShadowBuild.setModel("M2012K11AC");
        ShadowBuild.setVersionRelease("14");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        InfoCachedManager cached = InfoCachedManager.getInstance();

        assertEquals("M2012K11AC", cached.getInfoValueSync(InfoManager.INFO_DEVICE_MODEL, true));
        assertEquals("14", cached.getInfoValueSync(InfoManager.INFO_OS_VERSION, true));
        // AndroidId reads the id through Settings.System, which a device hands on to Secure for
        // this key; the host's settings store does not, so the id is put where the read looks
        Settings.System.putString(resolver, Settings.Secure.ANDROID_ID, "0000000000000000");
        assertEquals("", cached.getInfoValueSync(InfoManager.INFO_ANDROID_ID, true));
        Settings.System.putString(resolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals("9774d56d682e549c", cached.getInfoValueSync(InfoManager.INFO_ANDROID_ID, true));

        final List<Throwable> refusals = new ArrayList<>();
        cached.getInfoValue(InfoManager.INFO_OAID_AAID_VAID, true).then(value -> null, reason -> {
            refusals.add(reason);
            return null;
        });
        assertEquals(1, refusals.size());

        JSONObject times = new JSONObject(InfoManager.getInstance().getAllAccessTime());
        for (String key : new String[]{InfoManager.INFO_DEVICE_MODEL, InfoManager.INFO_OS_VERSION,
                InfoManager.INFO_ANDROID_ID, InfoManager.INFO_OAID_AAID_VAID}) {
            assertTrue(key, times.getLong(key) >= start);
        }
    }
}
