package com.misarel.hellolua.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.misarel.android.InvokeCallback;
import com.misarel.android.utils.SafeAreaUtil;
import com.misarel.android.utils.SmsUtil;
import com.misarel.hellolua.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareUiTest {

    /** What the game's Lua side would be told, in order. */
    static final List<String> calls = new ArrayList<>();

    static class Recorder implements IDialogCallback, ITrafficAlertDialogCallback, InvokeCallback {
        public void onButton1Click() { calls.add("button1"); }
        public void onButton2Click() { calls.add("button2"); }
        public void onTextInput(String text) { calls.add("text:" + text); }
        public void onButton1Click(boolean checked) { calls.add("button1:" + checked); }
        public void onButton2Click(boolean checked) { calls.add("button2:" + checked); }
        public void onCancel() { calls.add("cancel"); }
        public void onSuccess(Object result) { calls.add("success:" + result); }
        public void onError(int code, String message) { calls.add("error:" + code); }
    }

    private MainActivity main;
    private final Recorder recorder = new Recorder();

    @Before
    public void startGame() {
        calls.clear();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private AlertDialog click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void dialogButtonsReachTheGame() {
        DisplayUtil.build1ButtonDialog("Farm", "Saved", "OK", recorder);
        click(DialogInterface.BUTTON_POSITIVE);
        DisplayUtil.build2ButtonDialog("Farm", "Sell the cow?", "Yes", "No", recorder);
        click(DialogInterface.BUTTON_NEGATIVE);

        DisplayUtil.buildInputDialog("Name", "Name your farm", "", "OK", "Cancel", recorder);
        EditText input = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        input.setText("Sunny Acres");
        click(DialogInterface.BUTTON_POSITIVE);

        DisplayUtil.buildButtonsDialog("Pick", null, new String[]{"hen", "pig"}, recorder, true);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        DisplayUtil.toast("Welcome back");
        assertEquals("Welcome back", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("button1", "button2", "text:Sunny Acres", "button1", "success:1"), calls);
    }

    @Test
    public void trafficDialogsPassTheCheckboxAndRememberTheChoice() {
        TrafficAlertDialog.buildNetStatusDialog("Network", "Use mobile data?", "Ask again", "Go", "Stop", recorder);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((CheckBox) shadowOf(dialog).getView()).setChecked(false);
        click(DialogInterface.BUTTON_POSITIVE);

        CommonAlertDialog.buildNetStatusDialog("Network", "Download 30 MB?", "Don't remind", "dl_tip",
                "Go", "Stop", recorder, "1", "yingyongbao");
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.getSharedPreferences("pre_package_info", Context.MODE_PRIVATE).getBoolean("dl_tip", false));
        // remembered: the next ask answers at once, without a dialog
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        CommonAlertDialog.buildNetStatusDialog("Network", "Download 30 MB?", "Don't remind", "dl_tip",
                "Go", "Stop", recorder, "1", "yingyongbao");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(List.of("button1:false", "button1:true", "button1:true"), calls);
    }

    @Test
    public void screenAndSystemFacts() {
        DisplayUtil.initSafeArea();
        // no notch and no navigation bar on this screen: the minimum top and bottom insets apply
        assertEquals(30, SafeAreaUtil.getSafeEdgeInsets().getTop());
        assertEquals(25, SafeAreaUtil.getSafeEdgeInsets().getBottom());
        assertEquals(0, DisplayUtil.getNotchHeightInScreen());
        assertFalse(DisplayUtil.isNavigationBarShow());

        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        assertEquals(4L << 30, DisplayUtil.getSysMemory());
        ShadowStatFs.registerStats(org.cocos2dx.lib.Cocos2dxHelper.getCocos2dxWritablePath(), 1000, 600, 512);
        assertEquals(512L * ShadowStatFs.BLOCK_SIZE / 1024 / 1024, DisplayUtil.getFreeDiskSpace());

        assertFalse(DeviceModelHelper.isXiaomiTablet());
        ShadowSystemProperties.override("ro.product.brand", "Xiaomi");
        ShadowSystemProperties.override("ro.build.characteristics", "tablet,auto");
        ShadowSystemProperties.override("persist.sys.muiltdisplay_type", "2");
        assertTrue(DeviceModelHelper.isXiaomiTablet());
        assertTrue(DeviceModelHelper.isXiaomiAuto());
        assertTrue(DeviceModelHelper.isXiaomiFold());
        assertFalse(DeviceModelHelper.isVivoTablet());
    }

    @Test
    public void vibrationEtcLocationAndShake() throws Exception {
        Field kit = CommonHapticsKit.class.getDeclaredField("instance");
        kit.setAccessible(true);
        kit.set(null, null);
        CommonHapticsKit.getInstance().vibrateOnce(120, 200);
        Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
        for (int i = 0; i < 100 && shadowOf(vibrator).getMilliseconds() == 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(120, shadowOf(vibrator).getMilliseconds());

        byte[] red = new byte[6 * 6 * 3];
        for (int i = 0; i < red.length; i += 3) {
            red[i] = (byte) 255;
        }
        byte[] etc = ETCHelper.compressETC(red, 6, 6);
        assertEquals(32, ETCHelper.getEtcLength(6, 6));
        assertArrayEquals(new byte[]{(byte) 0xff, 0, 0, 0, 0, 0, 0, 0}, java.util.Arrays.copyOf(etc, 8));

        final double[] where = new double[2];
        LocationService.getInstance().requestLocationUpdate(new LocationInterface() {
            public void onLocationChanged(double longitude, double latitude) {
                where[0] = longitude;
                where[1] = latitude;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(116.4);
        fix.setLatitude(39.9);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new double[]{116.4, 39.9}, where, 1e-9);
        assertEquals(116.4, LocationService.getInstance().getLongtide(), 1e-9);

        SensorManager sm = (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sm).addSensor(accelerometer);
        SensorService.getInstance().onCreate(main); // as the game screen does at its start
        final List<Float> shakes = new ArrayList<>();
        SensorService.getInstance().startListenerShake(new SensorInterface() {
            public void onSensorChanged(float x, float y, float z) {
                shakes.add(x);
            }
        });
        float[][] readings = {{0f, 0f, 9.8f}, {30f, 0f, 9.8f}, {30f, 0f, 9.8f}};
        for (float[] values : readings) {
            Thread.sleep(100);
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(values).setTimestamp(1).build());
        }
        assertEquals(List.of(30f), shakes);
    }

    @Test
    public void permissionIdsAnswerWhenGrantedOrUnknown() {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA);
        DynamicRequestPermission.getInstance().requestFragmetPermission("1,2", recorder);
        DynamicRequestPermission.getInstance().requestFragmetPermission("9", recorder);
        assertEquals(List.of("button1:true", "button1:true"), calls);

        // a missing one is asked of the user instead
        DynamicRequestPermission.getInstance().requestFragmetPermission("1,5", recorder);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertEquals(2, calls.size());
    }

    @Test
    public void theSmsIdNeedsNoPermission() {
        DynamicRequestPermission.getInstance().requestFragmetPermission("3", recorder);
        assertEquals(List.of("button1:true"), calls);
    }

    @Test
    public void askedPermissionsAnswerTheGame() {
        DynamicRequestPermission.getInstance().requestFragmetPermission("5", recorder);
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        assertEquals(List.of("button1:true"), calls);

        DynamicRequestPermission.getInstance().requestFragmetPermission("1,5", recorder);
        answerPermissions(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        // another request's answer is not the game's
        main.onRequestPermissionsResult(7, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("button1:true", "button1:false"), calls);
    }

    /** The system's permission screen answers the last request, as Android delivers it. */
    private void answerPermissions(int... results) {
        Intent request = shadowOf(main).getNextStartedActivity();
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void smsIsSentAfterConfirmationUnlessInAirplaneMode() throws Exception {
        SmsUtil.SendMessageLocals locals = new SmsUtil.SendMessageLocals();
        locals.setTitle("Buy");
        locals.setText("Buy 10 gems for 1 yuan?");
        locals.setConfirmLabel("Buy");
        locals.setCancelLabel("Cancel");
        locals.setSendSuccessMsg("Bought!");
        locals.setSendFailMsg("Failed!");

        SmsUtil.sendAnimalTextMessage("10658", "PAY0042", locals, recorder);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Buy 10 gems for 1 yuan?", shadowOf(dialog).getMessage().toString());
        click(DialogInterface.BUTTON_POSITIVE);
        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("10658", sent.getDestinationAddress());
        assertEquals("PAY0042", sent.getText());
        sent.getSentIntent().send(main, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bought!", ShadowToast.getTextOfLatestToast());
        assertTrue(calls.get(0).startsWith("success:{orderId="));

        SmsUtil.sendAnimalTextMessage("10658", "PAY0042", locals, recorder);
        click(DialogInterface.BUTTON_NEGATIVE);
        Settings.System.putInt(main.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 1);
        SmsUtil.sendAnimalTextMessage("10658", "PAY0042", locals, recorder);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cancel", "cancel"), calls.subList(1, 3));
    }
}
