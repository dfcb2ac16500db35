package com.misarel.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;

import com.misarel.android.InvokeCallback;
import com.misarel.android.R;
import com.misarel.android.privacy.PrivacyProxy;
import com.misarel.hellolua.MainActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.PostedNotifications;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PostedNotifications.class)
public class UtilsTest {

    private MainActivity main;

    @Before
    public void startGame() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Keeps the last result handed to onSuccess. */
    static class Result implements InvokeCallback {
        Object value = "none";

        @Override
        public void onSuccess(Object result) {
            value = result;
        }

        @Override
        public void onError(int code, String msg) {
        }

        @Override
        public void onCancel() {
        }
    }

    @Test
    public void clipboardPastesRecentTextOnly() {
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipBoardUtil.copyString("invite code 42");
        // the system's clipboard service stamps each clip with the time it was set
        clipboard.getPrimaryClipDescription().setTimestamp(System.currentTimeMillis());
        assertEquals("invite code 42", paste());

        clipboard.getPrimaryClipDescription().setTimestamp(System.currentTimeMillis() - 6 * 60 * 1000);
        assertEquals("none", paste());

        clipboard.setPrimaryClip(ClipData.newIntent("open", new Intent("x")));
        clipboard.getPrimaryClipDescription().setTimestamp(System.currentTimeMillis());
        assertEquals("none", paste());
    }

    private static Object paste() {
        Result paste = new Result();
        ClipBoardUtil.getPasteString(paste);
        shadowOf(Looper.getMainLooper()).idle();
        return paste.value;
    }

    @Test
    public void jsonBecomesMapsAndLists() throws Exception {
        Map<String, Object> map = ConvertUtil.JSONObject2Map(
                new JSONObject("{\"id\":7,\"gift\":{\"items\":[1,{\"name\":\"hat\"}]}}"));
        assertEquals(7, map.get("id"));
        List<?> items = (List<?>) ((Map<?, ?>) map.get("gift")).get("items");
        assertEquals(1, items.get(0));
        assertEquals(Collections.singletonMap("name", "hat"), items.get(1));
    }

    @Test
    public void bannedWordsMatchAnywhereIgnoringCase() throws Exception {
        File list = File.createTempFile("words", ".txt");
        Files.write(list.toPath(), "Cheat\n\n  bad word \n".getBytes(StandardCharsets.UTF_8));
        IllegalWordFilter filter = IllegalWordFilter.getInstance();
        filter.clearFilterWords();
        filter.loadWordsWithFullPath(list.getPath());

        assertTrue(filter.isIllegalWord("noCHEATS please"));
        assertTrue(filter.isIllegalWord("a BAD WORD"));
        assertFalse(filter.isIllegalWord("bad"));
        assertFalse(filter.isIllegalWord("   "));
        filter.loadWordsWithFullPath(list.getPath() + ".missing");
        filter.clearFilterWords();
        assertFalse(filter.isIllegalWord("cheat"));
    }

    @Test
    public void typedLookupFallsBackOnMissOrBadNumber() {
        Map<String, Object> order = new HashMap<>();
        order.put("uid", "1001");
        order.put("amount", "3.9");
        order.put("price", 6.5);
        order.put("bad", "6.5x");
        MapHelper helper = new MapHelper(order);
        assertEquals(Long.valueOf(1001), helper.optLong("uid", 0L));
        assertEquals(Integer.valueOf(3), helper.optInt("amount", 1));
        assertEquals(Long.valueOf(0), helper.optLong("amount", 0L));
        assertEquals(Double.valueOf(6.5), helper.optDouble("price", 0d));
        assertEquals(Double.valueOf(-1), helper.optDouble("bad", -1d));
        assertEquals("6.5", helper.optString("price", null));
        assertEquals("none", helper.optString("missing", "none"));
        assertNull(new MapHelper(null).getValue("uid", "default"));
    }

    @Test
    public void digestsMoneyAndRsaCheck() throws Exception {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MathUtil.md5("abc"));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", MathUtil.sha1("abc"));
        assertEquals(650.0, MathUtil.multiply(6.5, 100, 0), 0);
        assertEquals(0.33, MathUtil.divide(1, 3), 0);

        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update("order=1&money=6".getBytes(StandardCharsets.UTF_8));
        String sign = java.util.Base64.getEncoder().encodeToString(signer.sign());
        String publicKey = java.util.Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());

        assertTrue(MathUtil.rsaVerify("order=1&money=6", sign, publicKey));
        assertFalse(MathUtil.rsaVerify("order=1&money=600", sign, publicKey));
        assertFalse(MathUtil.rsaVerify("order=1&money=6", sign, "not a key"));
    }

    @Test
    public void simOperatorsComeFromIccidThenMccMnc() {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((SubscriptionManager) main.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE))
                .setActiveSubscriptionInfos(
                        SubscriptionInfoBuilder.newBuilder().setId(1).setIccId("89860012345678901234")
                                .buildSubscriptionInfo(),
                        SubscriptionInfoBuilder.newBuilder().setId(2).setIccId("00000000000")
                                .setMcc("460").setMnc("01").buildSubscriptionInfo());
        SubscriptionsInfo info = new SubscriptionsInfo(main, true);
        assertEquals(Arrays.asList(SubscriptionsInfo.NetOperatorType.CHINA_MOBILE,
                SubscriptionsInfo.NetOperatorType.CHINA_UNICOM), info.getOperators());
        assertTrue(info.isOperatorActive(SubscriptionsInfo.NetOperatorType.CHINA_UNICOM));

        assertEquals(SubscriptionsInfo.NetOperatorType.UNKNOWN, new SubscriptionsInfo(main, false).getOperatorOne());
        assertEquals(SubscriptionsInfo.NetOperatorType.CHINA_TELCOM,
                SubscriptionsInfo.NetOperatorType.valueOfIMSI("460031234567890"));
        assertEquals(SubscriptionsInfo.NetOperatorType.UNKNOWN,
                SubscriptionsInfo.NetOperatorType.valueOfIMSI("31026"));
        assertEquals(SubscriptionsInfo.NetOperatorType.NO_SIM,
                SubscriptionsInfo.NetOperatorType.valueOfIMSI(" 460 "));
    }

    @Test
    public void prePayChecksWarnAndPowerSaveChangesReachTheEngine() throws Exception {
        Field instance = DeviceStateChecker.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        DeviceStateChecker checker = DeviceStateChecker.getInstance();

        // the SIM is ready, but before consent the phone state is not read
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_READY);
        assertFalse(checker.isAnySimCardAlready());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.animal_tip_check_sim_state),
                shadowOf(dialog).getMessage().toString());
        PrivacyProxy.getInstance().setHasAgreed();
        assertTrue(checker.isAnySimCardAlready());

        assertFalse(checker.isAirPlaneModeOn());
        Settings.System.putInt(main.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 1);
        assertTrue(checker.isAirPlaneModeOn());
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.animal_tip_pay_change_airplane_mode),
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        assertFalse(checker.isScreenLocked());
        shadowOf((android.app.KeyguardManager) main.getSystemService(Context.KEYGUARD_SERVICE))
                .setinRestrictedInputMode(true);
        assertTrue(checker.isScreenLocked());

        PostedNotifications.posted.clear();
        checker.registerSystemStateChangeListener();
        shadowOf((PowerManager) main.getSystemService(Context.POWER_SERVICE)).setIsPowerSaveMode(true);
        assertTrue(checker.isPowerSaveMode());
        main.sendBroadcast(new Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("POWER_MODE_CHANGED"), PostedNotifications.posted);
        checker.unregisterSystemStateChangeListener();
    }

    @Test
    public void weChatAuthCodeIsCachedOnlyForTheGamesOwnState() {
        SharedPreferences cache = main.getSharedPreferences(WXEntryHelper.WX_AUTH_CACHE, 0);
        assertTrue(WXEntryHelper.saveAuthCode(main, "other_state", "C0"));
        assertFalse(cache.contains("code"));
        assertTrue(WXEntryHelper.saveAuthCode(main, "animal_wx12ab_1700000000", "C1"));
        assertEquals("C1", cache.getString("code", null));
        assertEquals("wx12ab", cache.getString("appId", null));
        WXEntryHelper.cleanAuthCode();
        assertFalse(cache.contains("code"));
    }

    @Test
    public void nativeLibraryLoadsOnOneStageOnly() {
        SoLoader loader = new SoLoader(main, "megjb");
        loader.loadOnStage(SoLoader.LOAD_STAGE_SDK_INIT);
        assertEquals(SoLoader.LOAD_STAGE_SDK_INIT, loader.getLoadStage());
        loader.setSDKInitResult(false);
        assertFalse(loader.canLoadOnStage(SoLoader.LOAD_STAGE_SDK_INIT));
        assertTrue(new SoLoader(main, "other").canLoadOnStage(SoLoader.LOAD_STAGE_SDK_INIT));
    }

    @Test
    public void pressedImageClicksOnlyWhenReleasedInside() {
        final List<View> clicks = new ArrayList<>();
        View image = new View(main);
        image.layout(0, 0, 100, 100);
        ImageTouchListener touch = new ImageTouchListener(new ArrayList<View>(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks.add(v);
            }
        });
        touch.onTouch(image, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        touch.onTouch(image, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 50, 0));
        touch.onTouch(image, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        touch.onTouch(image, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 150, 50, 0));
        touch.onTouch(image, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 150, 50, 0));
        assertEquals(Arrays.asList(image), clicks);
    }
}
