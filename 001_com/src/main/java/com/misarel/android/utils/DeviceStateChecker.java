/*
 * Checks device conditions that matter before a payment or similar action: SIM readiness, airplane
 * mode, lock screen and battery saver. The SIM and airplane checks also show a dialog to the user
 * when they fail. It can also forward battery-saver changes to the Cocos2d-x side as a
 * "POWER_MODE_CHANGED" notification on the GL thread. A lazily created shared instance holds the
 * receiver, so registering and unregistering must go through the same instance.
 */
package com.misarel.android.utils;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.MetaInfo;
import com.misarel.android.R;

import org.cocos2dx.lib.Cocos2dxRenderer;

public class DeviceStateChecker {
    private static DeviceStateChecker instance = null;

    /**
     * Not synchronized. The instance keeps the ACTIVITY present at the first call, and later
     * changes to ACTIVITY are not picked up.
     */
    public static DeviceStateChecker getInstance() {
        if (instance == null) {
            instance = new DeviceStateChecker(MainActivityHolder.ACTIVITY);
        }
        return instance;
    }

    private Context context;
    private BroadcastReceiver systemStateReceiver;

    public DeviceStateChecker(Context context) {
        this.context = context;
    }

    /**
     * Returns true without any UI when MetaInfo reports a ready SIM. Otherwise it shows an
     * information dialog whose OK button only dismisses it, and returns false. Because it builds a
     * dialog directly, it must run on the UI thread.
     */
    public boolean isAnySimCardAlready() {
        if (MetaInfo.isSimCardAlready()) {
            return true;
        }

        new AlertDialog.Builder(context)
                .setTitle(R.string.animal_title_pay_disable)
                .setMessage(R.string.animal_tip_check_sim_state)
                .setPositiveButton(R.string.animal_button_ok, null)
                .create()
                .show();

        return false;
    }

    public boolean isSimCardAlready(SubscriptionsInfo.NetOperatorType operatorType) { return true; }

    /**
     * The sense is inverted from a "ready" check: false means airplane mode is off and nothing is
     * shown. True means the user was shown a dialog offering to open the settings screen.
     */
    public boolean isAirPlaneModeOn() {
        if (!MetaInfo.isAirPlaneModeOn()) {
            return false;
        }

        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intentToSetting = new Intent(Settings.ACTION_SETTINGS);
                // This check avoids an ActivityNotFoundException on devices that have no activity
                // for the settings action.
                if (context.getPackageManager().resolveActivity(intentToSetting, 0) != null) {
                    context.startActivity(intentToSetting);
                }
            }
        };
        new AlertDialog.Builder(MainActivityHolder.ACTIVITY)
                .setTitle(R.string.animal_title_pay_disable)
                .setMessage(R.string.animal_tip_pay_change_airplane_mode)
                .setPositiveButton(R.string.animal_button_goto_airplane_setting, onClickListener)
                .setNegativeButton(R.string.animal_button_disable_confirm, null).create().show();

        return true;
    }

    public boolean isScreenLocked() {
        KeyguardManager keyguardManager = (KeyguardManager) context
                .getSystemService(Context.KEYGUARD_SERVICE);
        // True while the keyguard restricts input, for example when the lock screen is showing.
        return keyguardManager.inKeyguardRestrictedInputMode();
    }

    public boolean isPowerSaveMode() {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) {
            return false;
        }

        // PowerManager.isPowerSaveMode exists from API 21, so older devices always report false.
        if (Build.VERSION.SDK_INT >= 21) {
            return powerManager.isPowerSaveMode();
        }
        return false;
    }

    /**
     * ACTION_POWER_SAVE_MODE_CHANGED exists only from API 21, so this is a no-op on older devices.
     */
    @TargetApi(21)
    public void registerSystemStateChangeListener() {
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        // Guard so that repeated calls do not register a second receiver for the same broadcast.
        if (systemStateReceiver != null) {
            return; // already registered
        }

        systemStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (PowerManager.ACTION_POWER_SAVE_MODE_CHANGED.equals(intent.getAction())) {
                    // The broadcast carries no new state; the engine side has to call
                    // isPowerSaveMode to learn it. The notification is posted through
                    // runOnGLThread so it runs on the GL thread.
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxRenderer.postNotification("POWER_MODE_CHANGED");
                        }
                    });
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);
        context.registerReceiver(systemStateReceiver, intentFilter);
    }

    public void unregisterSystemStateChangeListener() {
        if (systemStateReceiver != null) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is ignored. The field is cleared either way, so a later register call works
            // again.
            try {
                context.unregisterReceiver(systemStateReceiver);
            } catch (IllegalArgumentException e) {
                // ignore
            }
            systemStateReceiver = null;
        }
    }
}
