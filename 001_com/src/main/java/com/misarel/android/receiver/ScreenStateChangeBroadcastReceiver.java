/*
 * Turns the system screen-on, screen-off and user-present broadcasts into app events. Each is
 * dispatched through `EventDispatchCenter` under the matching constant name with a null payload;
 * any other action is only logged.
 */
package com.misarel.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.misarel.android.utils.EventDispatchCenter;
import com.misarel.android.utils.LogUtils;

/**
 * 屏幕状态切换广播接收器
 *
 */
public class ScreenStateChangeBroadcastReceiver extends BroadcastReceiver {
	/**
	 * These event names are public, static and not final, so listeners must subscribe with the
	 * same values the dispatcher uses.
	 */
	public static String SCREEN_OFF = "ScreenStateChangeBroadcastReceiver.SCREEN_OFF";
	public static String SCREEN_ON = "ScreenStateChangeBroadcastReceiver.SCREEN_ON";
	public static String USER_PRESENT = "ScreenStateChangeBroadcastReceiver.USER_PRESENT";

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		LogUtils.d("ScreenStateChangeBroadcastReceiver", "action:" + action);

		if (Intent.ACTION_SCREEN_ON.equals(action)) {
			EventDispatchCenter.getInstance().dispatchEvent(SCREEN_ON, null);
		} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
			EventDispatchCenter.getInstance().dispatchEvent(SCREEN_OFF, null);
		} else if (Intent.ACTION_USER_PRESENT.equals(action)) {
			EventDispatchCenter.getInstance().dispatchEvent(USER_PRESENT, null);
		}
	}
}
