package com.misarel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.android.id.impl.IdProviderImpl;
import com.misarel.AndroidAnimal.DeviceInfo.InfoCachedManager;
import com.misarel.android.privacy.PrivacyProxy;
import com.misarel.hellolua.MainActivity;

import java.lang.reflect.Field;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {

    private Application app;

    @Before
    public void startGame() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        newProcess();
    }

    /** Drops the ids and files that a process keeps once read, as a new process starts without them. */
    private static void newProcess() throws Exception {
        for (String name : new String[]{"androidId", "deviceVAID", "storedId", "FILE_PATH", "androidIdMap"}) {
            clear(AndroidIdUtils.class, name);
        }
        clear(AndroidKeyChainUtils.class, "androidData");
        clear(InfoCachedManager.class, "instance");
    }

    private static void clear(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void metaInfoReadsTelephonyOnlyAfterPrivacyConsent() {
        // MetaInfo.init ran when the app started
        assertEquals(app.getPackageName(), MetaInfo.getPackageName());
        assertEquals("1.158", MetaInfo.getApkVersion());
        assertEquals(161, MetaInfo.getApkVersionCode());
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        assertEquals(dm.widthPixels + "." + dm.heightPixels, MetaInfo.getResolution());
        String installKey = MetaInfo.getInstallKey();
        assertNotNull(installKey);

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setNetworkCountryIso("cn");
        shadowOf(tm).setNetworkOperatorName("Carrier A");
        MetaInfo.refreshMeta(app);
        assertEquals("", MetaInfo.getSimCountry());
        assertEquals("", MetaInfo.getNetOperatorName());
        assertNull(MetaInfo.getUdid());

        PrivacyProxy.getInstance().setHasAgreed();
        MetaInfo.refreshMeta(app);
        assertEquals("cn", MetaInfo.getSimCountry());
        assertEquals("Carrier A", MetaInfo.getNetOperatorName());
        assertNotNull(MetaInfo.getUdid());
        assertEquals(installKey, MetaInfo.getInstallKey());
        assertFalse(MetaInfo.isNewInstalled());
    }

    @Test
    public void udidIsTheAndroidIdElseTheVaidElseASavedUuid() throws Exception {
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        assertEquals("a1b2c3d4e5f60718", AndroidIdUtils.getUdid());
        assertEquals("a1b2c3d4e5f60718", app.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE)
                .getString("last_login_udid", null));

        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0000000000000000");
        IdProviderImpl.vaid = "vaid-42";
        newProcess();
        assertEquals("vaid-42", AndroidIdUtils.getUdid());

        IdProviderImpl.vaid = null;
        newProcess();
        String uuid = AndroidIdUtils.getUdid();
        assertEquals(uuid, UUID.fromString(uuid).toString());
        newProcess();
        assertEquals(uuid, AndroidIdUtils.getUdid());
    }

    @Test
    public void keyChainKeepsValuesPerProject() throws Exception {
        assertTrue(AndroidKeyChainUtils.setKeyChain("animal", "token", "t1"));
        assertEquals("t1", AndroidKeyChainUtils.getKeyChain("animal", "token"));
        assertEquals("none", AndroidKeyChainUtils.getKeyChain("other", "token", "none"));

        assertFalse(AndroidKeyChainUtils.setKeyChain("animal", "", "x"));
        assertEquals("dflt", AndroidKeyChainUtils.getKeyChain("animal", "", "dflt"));

        newProcess();
        assertEquals("t1", AndroidKeyChainUtils.getKeyChain("animal", "token"));
        assertTrue(AndroidKeyChainUtils.setKeyChain("animal", "token", null));
        assertEquals("gone", AndroidKeyChainUtils.getKeyChain("animal", "token", "gone"));
    }
}
