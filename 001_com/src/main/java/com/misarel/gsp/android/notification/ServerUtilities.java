/*
 * Registers and unregisters a device's push registration ID with the GSP server for one user,
 * keyed by the app ID and secret from GspMetaHive. register retries with exponential backoff and
 * records success in GCMRegistrar. unregister tries once and only logs a failure.
 */
package com.misarel.gsp.android.notification;

import android.content.Context;

import com.google.android.gcm.GCMRegistrar;
import com.misarel.gsp.android.GspEnvironment;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.base.backend.Commucation;
import com.misarel.gsp.android.base.log.Logger;
import com.misarel.gsp.android.exception.GspException;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;

/**
 * Helper class used to communicate with the GSP server.
 */
public final class ServerUtilities {

	/**
	 * Notifies the server that this device was registered.
	 */
	public static boolean register(final Context context, final String userId,
			final String regId, String macAddress) {
		final String packageName = context.getApplicationInfo().packageName;
		Map<String, String> args = new HashMap<String, String>();
		args.put("user_token", regId);
		args.put("udid", macAddress);
		args.put("bundle_id", packageName);
		
		// The first wait is 2000 ms plus up to 999 ms of jitter, and it doubles after each
		// failure. With a 2500 ms start, the four waits between five attempts are 2500, 5000,
		// 10000 and 20000 ms, 37.5 s in all.
		long backoff = BACKOFF_MILLI_SECONDS + random.nextInt(1000);
		for (int i = 1; i <= MAX_ATTEMPTS; i++) {
			logger.d("Attempt #" + i + " to register");
			try {
				ServerUtilities.put(args,userId,GspMetaHive.getInstance().getGspAppId(),GspMetaHive.getInstance().getGspAppSecret());
				GCMRegistrar.setRegisteredOnServer(context, true);
				return true;
			} catch (Exception e) {
				logger.e("Failed to register on attempt " + i, e);
				// No sleep follows the last failed attempt.
				if (i == MAX_ATTEMPTS) {
					break;
				}
				try {
					logger.d("Sleeping for " + backoff + " ms before retry");
					Thread.sleep(backoff);
				} catch (InterruptedException e1) {
					logger.d("Thread interrupted: abort remaining retries!");
					// Restores the interrupt flag so the caller, such as a cancelled AsyncTask,
					// can still see it.
					Thread.currentThread().interrupt();
					return false;
				}
				backoff *= 2;
			}
		}
		return false;
	}

	/**
	 * Notifies the server that this device was unregistered.
	 */
	public static void unregister(final Context context,final String userId,final String regId, String macAddress) {
		logger.i("unregistering device (regId = " + regId + ")");
		Map<String, String> args = new HashMap<String, String>();
		args.put("user_token", regId);
		args.put("udid", macAddress);
		try {
			ServerUtilities.delete(args,userId,GspMetaHive.getInstance().getGspAppId(),GspMetaHive.getInstance().getGspAppSecret());
			GCMRegistrar.setRegisteredOnServer(context, false);
		} catch (Exception e) {
			logger.e("Failed to register on attempt " ,e);
		}
	}

	/**
	 * Adds a fresh random value to args, and since register reuses args across attempts, each
	 * attempt overwrites it. The same value goes into the query string and, with the secret, to
	 * doPutRequest.
	 */
	private static void put(Map<String, String> args,String userId,String appId,String secret)throws GspException, JSONException{
		String r = String.valueOf(Math.abs(new Random().nextInt() + 10));
		args.put("random", r);
		String pureDomain = GspEnvironment.getInstance().getServerAddress() + "/rest_v2/app_" + appId + "/user_" + userId
				+ REGISTER_URI;
		String reqUrl = pureDomain + "?random=" + r;
		Commucation.doPutRequest(reqUrl, args, secret, r, false);
	}
	
	/**
	 * Unlike put, the random value is sent only in the body and as an argument, not in the URL.
	 */
	private static void delete(Map<String, String> args,String userId,String appId,String secret)throws GspException, JSONException{
		String rd = String.valueOf(Math.abs(new Random().nextInt() + 10));
		args.put("random", rd);
		String pureDomain = GspEnvironment.getInstance().getServerAddress() + "/rest_v2/app_" + appId + "/user_" + userId
				+ REGISTER_URI;
		Commucation.doDeleteRequest(pureDomain, args, secret, rd);
	}

	private static final Random random = new Random();
	private static Logger logger = Logger
			.getLogger("com.misarel.gsp.android.notification");

	private static final int MAX_ATTEMPTS = 5;
	private static final int BACKOFF_MILLI_SECONDS = 2000;

	private static final String REGISTER_URI = "/token";
	
	

}
