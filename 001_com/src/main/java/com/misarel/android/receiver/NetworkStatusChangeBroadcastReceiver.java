/*
 * Tracks network connectivity changes for the app through one shared receiver instance. `register`
 * and `unregister` attach it to or detach it from the main activity. Each `CONNECTIVITY_CHANGE`
 * broadcast first notifies the registered `Observer` objects on the receiving thread. It then
 * posts the single `InvokeCallback` to the GL thread. The observer list, callback, instance and
 * registration flag are all static, so every instance shares them. The static helpers answer
 * Wi-Fi, connected and mobile questions from the current context.
 */
package com.misarel.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.misarel.android.BaseActivity;
import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.gsp.android.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class NetworkStatusChangeBroadcastReceiver extends BroadcastReceiver {
	public interface Observer {
		public void _notify(); 
	}

	/**
	 * Static, so `addObserver` and `removeObserver` on any instance change the same list; `remove`
	 * drops only the first equal entry if an observer was added twice.
	 */
	private static List<Observer> observers = new ArrayList<Observer>();
	
	public void addObserver(Observer ob) {
		observers.add(ob);
	}
	
	public void removeObserver(Observer ob) {
		observers.remove(ob);
	}
	
	private static NetworkStatusChangeBroadcastReceiver s_instance;
	private static InvokeCallback s_callback;
	private static boolean isRegistered = false;
	
	/**
	 * Constructing any instance resets the shared registration flag, even though `getInstance`
	 * normally creates just one.
	 */
	public NetworkStatusChangeBroadcastReceiver() {
		isRegistered = false;
	}
	
	public static NetworkStatusChangeBroadcastReceiver getInstance() {
		if (s_instance == null) s_instance = new NetworkStatusChangeBroadcastReceiver();
		return s_instance;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// One try block covers both steps, so an exception from any observer skips the remaining
		// observers and the GL-thread post.
		try {
			for(int i = 0; i < observers.size(); i++) {
				Observer ob = observers.get(i);
				ob._notify();
			}

			// `s_callback` is read when the runnable runs on the GL thread, not when the broadcast
			// arrives, so a `setCallback` in between takes effect.
			MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {

				@Override
				public void run() {
					try {
						if (s_callback != null) {
							s_callback.onSuccess(null);
						} 
					} catch(Exception e) {
						
					}
				}
				
			});
			
		} catch(Exception e) {
			
		}
	}
	
	public static void setCallback(InvokeCallback callback) {
		s_callback = callback;
	}
	
	public static void register() {
		try {
			// Makes repeat calls no-ops; the flag is set only after `registerReceiver` returns
			// without throwing.
			if (isRegistered) return;
			NetworkStatusChangeBroadcastReceiver receiver = NetworkStatusChangeBroadcastReceiver.getInstance();
			IntentFilter filter = new IntentFilter(); 
			// The literal string matches `ConnectivityManager.CONNECTIVITY_ACTION`.
			filter.addAction("android.net.conn.CONNECTIVITY_CHANGE"); 
			MainActivityHolder.ACTIVITY.registerReceiver(receiver, filter);
			isRegistered = true;
		} catch(Exception e) {
		}
	}
	
	public static void unregister() {
		try {
			// Skipping when the flag is clear keeps `unregisterReceiver` from being called on a
			// receiver that was never registered.
			if (!isRegistered) return;
			NetworkStatusChangeBroadcastReceiver receiver = NetworkStatusChangeBroadcastReceiver.getInstance();
			MainActivityHolder.ACTIVITY.unregisterReceiver(receiver);
			isRegistered = false;
		} catch(Exception e) {
		}
	}
	
	/**
	 * Returns true only when an active network exists and its type is `TYPE_WIFI`; a missing
	 * manager or no active network gives false.
	 */
	public static boolean isEnableWIFI() {
		boolean enableWIFI = false;
		
		ConnectivityManager connMgr = (ConnectivityManager) BaseActivity.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);   
		NetworkInfo activeInfo = null;
		if (connMgr != null)  activeInfo = connMgr.getActiveNetworkInfo();
		if (activeInfo != null && activeInfo.getType() == ConnectivityManager.TYPE_WIFI) enableWIFI = true;
		
		return enableWIFI;
	}
	
	public static boolean isConnected() {
		return NetworkUtils.isConnect(BaseActivity.getContext());
	}

	/**
	 * True for any connected network that is not Wi-Fi, so every non-Wi-Fi type counts here, not
	 * only cellular.
	 */
	public static boolean isMobileNetwork() {
		return NetworkStatusChangeBroadcastReceiver.isConnected()
				&& !NetworkStatusChangeBroadcastReceiver.isEnableWIFI();
	}
}
