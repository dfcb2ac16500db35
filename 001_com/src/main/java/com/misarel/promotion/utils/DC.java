/*
 * Builds a GET URL carrying one event name plus device and app details, then sends it from a
 * background thread with retries. setPlatform fills the shared static platform, udid and
 * resolution fields, so it is expected to run before sendToDC. Until then the defaults "cnsa", ""
 * and "" are sent. userId is read as it stands at send time.
 */
package com.misarel.promotion.utils;

import android.util.Log;

import com.misarel.android.AppConfig;

public class DC {

	//dctrack support
	private static String platfrom = "cnsa"; //cnsa,cns,cn360,cnmi,cnjingping
	public static String udid = ""; //Unique Device ID

	public static String userId = "0"; //the user id of the Happyfish user
	public static String resolution = "";

	public static void sendToDC(final String eventName, Boolean groupBySystem) {
		final String fixedHost = AppConfig.getDcUrl();
		// The timestamp is taken at call time, so a send that succeeds only after retries still
		// reports when the event was raised.
		String timeStamp = MetaInfo.getBeijingTimeStr();

		URLBuilder urlBuilder = null;
		if (!fixedHost.startsWith("http://")) {
			urlBuilder = new URLBuilder("http://" + fixedHost);
		} else {
			urlBuilder = new URLBuilder(fixedHost);
		}

		urlBuilder.put("_ac_type", "101");
		urlBuilder.put("category", "promotion_animal");
		urlBuilder.put("sub_category", "download");
		urlBuilder.put("_uniq_key", "androidfish_cn_prod");
		// groupBySystem true puts the name under t1, false under t2. The name is also always sent
		// as "event". A null Boolean throws on unboxing here.
		if(groupBySystem) {
			urlBuilder.put("t1", eventName);
		} else {
			urlBuilder.put("t2", eventName);
		}
		urlBuilder.put("event", eventName);

		urlBuilder.put("_user_id", userId);
		urlBuilder.put("platform", platfrom);
		urlBuilder.put("udid", udid);
		urlBuilder.put("location", MetaInfo.getCountry());
		urlBuilder.put("clienttype", MetaInfo.getDeviceModel());
		urlBuilder.put("clientversion", MetaInfo.getOsVersion());
		urlBuilder.put("time", timeStamp);

		//client's ip address
		urlBuilder.put("ip", MetaInfo.getIpAddress());
		//client's mac address
		urlBuilder.put("mac", MetaInfo.getMacAddress());

		urlBuilder.put("package", MetaInfo.getPackageName());
		urlBuilder.put("resolution", resolution);

		final String url = urlBuilder.toString();
		Log.d("DC", "send to Dc" + url);
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				// Up to 10 attempts, each with 60 s connect and read timeouts. Any exception, a
				// non-2xx status included, waits 5 s and tries again, and an interrupt does not
				// end the loop.
				for (int i = 0; i < 10; ++i) {
					try {
						HttpUtils.bytesFromUrl(url, 60 * 1000);
						Log.d("dc", "Success to post client notification to " + url);
						break;
					} catch (Exception e) {
						// Backoff for 5 seconds.
						try {
							Thread.sleep(5000);
						} catch (InterruptedException ex) {
							// Ignored.
						}
					}
				}
			}
		});
		// Daemon, so a pending retry does not keep the JVM from exiting.
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * An unknown package name leaves platfrom at its previous value, but udid and resolution are
	 * refreshed either way.
	 */
	public static void setPlatform(String packageName) {
		if (packageName.equals("com.misarel.happyfishandroidcn")) {
			platfrom = "cnsa";
		} else if (packageName.equals("com.misarel.happyfishandroidcns")) {
			platfrom = "cns";
		} else if (packageName.equals("com.misarel.happyfishandroid360")) {
			platfrom = "cn360";
		} else if (packageName.equals("com.misarel.happyfishandroidmi")) {
			platfrom = "cnmi";
		} else if (packageName.equals("com.tencent.tmgp.happyfishs")) {
			platfrom = "cnjingping";
		}

		udid = MetaInfo.getUdid();
		resolution = MetaInfo.getResolution();
	}
}
