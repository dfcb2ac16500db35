/*
 * Keeps a process-wide pre-package no-network flag, loaded once from SharedPreferences and written
 * back on every change.
 */
package com.misarel.android.utils;

import android.content.SharedPreferences;

import com.misarel.android.MainActivityHolder;

public class PrepackageUtils {	
	static private String PREFS_NAME = "_pre_package_utils_prefs_";
	static private String PRE_PACKAGE_NO_NETWORK_MODE = "PRE_PACKAGE_NO_NETWORK_MODE";
	
	static private PrepackageUtils instance = null;
	
	/**
	 * Held only in memory, unlike the no-network flag.
	 */
	public boolean isPrePackage = false;
	
	private boolean prePackageNoNetworkMode = true;
	
	/**
	 * The first call builds the instance and reads the stored flag, defaulting to true when
	 * nothing was saved yet.
	 */
	public static PrepackageUtils getInstance(){		
		if (instance == null)
		{
			synchronized (PrepackageUtils.class) {
				instance = new PrepackageUtils();
			
				SharedPreferences settings = MainActivityHolder.ACTIVITY.getSharedPreferences(PREFS_NAME, 0);
				instance.prePackageNoNetworkMode = settings.getBoolean(PRE_PACKAGE_NO_NETWORK_MODE, true);
			}
		}
		return instance;
	}
	
	public boolean isPrePackageNoNetworkMode() {
		return prePackageNoNetworkMode;
	}
	
	/**
	 * Updates the cached value and persists it with commit, which writes synchronously, so
	 * getInstance after a restart reads the new value.
	 */
	public void setPrePackageNoNetworkMode(boolean network) {
		prePackageNoNetworkMode = network;
		SharedPreferences settings = MainActivityHolder.ACTIVITY.getSharedPreferences(PREFS_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(PRE_PACKAGE_NO_NETWORK_MODE, prePackageNoNetworkMode);
		editor.commit();
	}
}
