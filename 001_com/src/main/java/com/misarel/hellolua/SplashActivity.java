/*
 * Acts as a pass-through launcher. Each onStart and onNewIntent forwards the incoming intent's
 * extras to MainActivity in a freshly cleared task, adding the launch referrer when it can be
 * read.
 */
package com.misarel.hellolua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.lang.reflect.Field;

public class SplashActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		System.out.println("SplashActivity, onCreate");
		super.onCreate(savedInstanceState);
	}

	private void startMainActivity() {
		Intent intent = getIntent();
		Intent intentMainActivity = new Intent(this, MainActivity.class);
		intentMainActivity.putExtras(intent);
		try {
			// The referrer is read by reflection from Activity's private mReferrer field. Any
			// failure is swallowed, so the _transmit_referrer extra is simply absent.
			Field f = Class.forName("android.app.Activity").getDeclaredField("mReferrer");
			f.setAccessible(true);
			String referrer = (String)f.get(this);
			System.out.println("SplashActivity, referrer: " + referrer);
			intentMainActivity.putExtra("_transmit_referrer", referrer);
		} catch(Throwable e) {
		}
		// CLEAR_TASK combined with NEW_TASK removes the activities already in the target task, so
		// MainActivity starts as its root.
		intentMainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intentMainActivity);
	}

	@Override 
	public void onStart() {
		System.out.println("SplashActivity, onStart");
		super.onStart();
		startMainActivity();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		System.out.println("SplashActivity, onNewIntent");
		super.onNewIntent(intent);
		startMainActivity();
	}
}
