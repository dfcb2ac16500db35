/*
 * Gathers facts about the app, device, locale, display, network and telephony into static fields
 * of MetaInfo, and exposes them through static getters. init(context, refresh) fills most fields
 * in one pass and stores the Context, which later no-argument methods such as getImei,
 * getNetworkInfo, getAndroidId, getBrowserUserAgent and isAirPlaneModeOn read, so init must run
 * first. Telephony lookups go through updatePhoneStatePermition, which needs both the user's
 * privacy agreement and the READ_PHONE_STATE grant; without them they fall back to empty strings,
 * 0 or PHONE_TYPE_NONE. Some values are live on every call rather than cached, such as network
 * type, Wi-Fi state and the sequence id.
 */
package com.misarel.android;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.PermissionChecker;

import com.misarel.AndroidAnimal.DeviceInfo.InfoCachedManager;
import com.misarel.AndroidAnimal.DeviceInfo.InfoManager;
import com.misarel.android.privacy.PrivacyProxy;
import com.misarel.android.utils.LogUtils;
import com.misarel.android.utils.SubscriptionsInfo;
import com.misarel.gsp.android.utils.RuntimeHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class MetaInfo {
	private static final String TAG = "com.misarel.android.MetaInfo";
	/**
	 * Both getMacAddress overloads return this value whatever they are given, so init stores it as
	 * macAddress.
	 */
	static final String defaultMacAddress = "000000000000";
	
	/**
	 * Bit set of values known to be loaded; getImei returns the cached imei only when the
	 * FLAG_MASK_IMEI bit is set here, and otherwise computes it again.
	 */
	private static int initedFlags = 0;
	private static int FLAG_MASK_IMEI = 0x1;
	private static int FLAG_MASK_IMSI = 0x2;
	
	/**
	 * Copied from the refresh argument of init; getLocalIpAddress returns null while this is
	 * false, so the IP address is looked up only through refreshMeta.
	 */
	private static boolean delayInit = false;
	private static boolean jailbreak;
	private static boolean lenovoPCEmulator;
	/**
	 * Set by init straight from PackageManager, and by updatePhoneStatePermition after the privacy
	 * check; once true it is not checked again.
	 */
	private static boolean phoneStatePermitted;
	private static int simNetworkType;
	private static int simPhoneType;

	/**
	 * These defaults hold until init runs; init can replace apkVersion with null and
	 * apkVersionCode with 0 if the package info lookup throws.
	 */
	private static String apkVersion = "1.5", deviceModel;
	private static int apkVersionCode = 10506;
	private static String deviceName;				/* android.os.Build.DEVICE */
	private static int sdk;							/* android.os.Build.VERSION.SDK_INT */
	private static String ipAddress;				/* InetAddress, at runtime */
	private static String imei, iccid, machineType;
	private static String udid;
	private static String imsi;
	private static String filesDir = "";
	private static String crashLogDir = "";
	private static String packageName = "com.misarel.androidanimal";
	private static String phoneNum;
	private static SubscriptionsInfo subscriptionsInfo;
	private static String simCountry; 				/* getNetworkCountryIso */
	private static String netOperatorName;			/* getNetworkOperatorName */
	private static String netOperatorNum;			/* getNetworkOperator */
	private static String uuid;
	private static String sdCardRoot;/*SDKCARD ROOT */
	private static String macAddress;/*MAC ADDRESS */
	private static String deviceSerialNumber;
	private static String osVersion;
	/**
	 * Defaults used until initLanguageFirst or init reads the real locale.
	 */
	private static String language = "zh";
	private static String country = "CN";
	private static String resolution;
	private static String sessionUuid;
	private static String cpuAbi;	
	/**
	 * Whole hours from UTC, from the raw offset without daylight saving; integer division
	 * truncates, so a +5:30 zone (19800000 ms) gives 5.
	 */
	private static int timeZone = 8;
	private static int resolutionHeight;
	private static int resolutionWidth;
	private static float densityIndependentPixel;
	private static int dotsPerInch;
	private static float fontSize;
	private static float fontScale;
	private static float densityScale;
	/**
	 * Random key kept in the InstallInfo preferences, so it survives restarts but not a data wipe.
	 */
	private static String installKey;
	private static boolean newInstalled;
	/**
	 * Stored by init; null until then, which is why the no-argument methods depend on init having
	 * run.
	 */
	private static Context context;
	/**
	 * Guards ua, which the background thread writes and getBrowserUserAgent reads.
	 */
	private static Object mLock = new Object();
	/**
	 * Counter behind getSeqid; starts at 0, so the first id handed out is 1.
	 */
	private static AtomicInteger seqid = new AtomicInteger(0);
	private static String ua = "";
	public static String getSdCardRoot() {
		return sdCardRoot;
	}

	public static String getIpAddress() {
		return ipAddress;
	}
	
	public static String getPhoneNum() {
		return phoneNum;
	}

	/**
	 * Unlike the other getters, this can recompute the value with the stored context when the imei
	 * flag bit is not set.
	 */
	public static String getImei() {
		if ((initedFlags & FLAG_MASK_IMEI) > 0) {
			return imei;
		} else {
			return getImei(context);
		}
		
	}

	/**
	 * Null-safe form for callers that need a string; getIccid_ and getImsi_ follow the same rule.
	 */
	public static String getImei_() {
		return imei == null ? "" : imei;
	}

	
	public static String getSimCountry() {
		return simCountry;
	}

	public static String getNetOperatorName() {
		return netOperatorName;
	}
	
	public static String getNetOperatorNum() {
		return netOperatorNum;
	}

	public static String getIccid() {
		return iccid;
	}
	
	public static String getIccid_() {
		return iccid == null ? "" : iccid;
	}
	
	public static String getImsi() {
		return imsi;
	}
	
	public static String getImsi_() {
		return imsi == null ? "" : imsi;
	}

	public static String getFilesDir() {
		return filesDir;
	}

	public static String getCrashLogDir() {
		return crashLogDir;
	}

	public static String getPackageName() {
		return packageName;
	}
	
	public static String getApkVersion() {
		return apkVersion;
	}
	
	public static int getApkVersionCode() {
		return apkVersionCode;
	}
	
	public static String getMacAddress() {
		return macAddress;
	}
	
	public static String getLanguage() {
		return language;
	}
	
	public static String getCountry() {
		return country;
	}
	
	public static int getTimeZone() {
		return timeZone;
	}
	
	public static String getOsVersion() {
		return osVersion;
	}
	
	public static String getDeviceName() {
		return deviceName;
	}
	
	public static String getMachineType() {
		return machineType;
	}

	public static boolean isJailbreak() {
		return jailbreak;
	}
	
	public static String getDeviceModel() {
		return deviceModel;
	}
	/**
	 * Computed live on each call with the stored context, not taken from init.
	 */
	public static int  getNetworkInfo() {
		
		return getNetworkInfo(context);
	}
	
    public static int  getNetworkSubType() {
		
		return getNetworkSubType(context);
	}
	    
	public static float getDensityIndependentPixel() {
		return densityIndependentPixel;
	}
	
    public static int getDotsPerInch() {
		return dotsPerInch;
	}

    /**
     * incrementAndGet gives each caller, on any thread, a distinct increasing id within this
     * process.
     */
    public static int getSeqid() {
        return seqid.incrementAndGet();
    }
    
    public static String getResolution() {
    	return resolution;
    }
    
	/**
	 * Privacy agreement is checked first and returns false without touching the permission; while
	 * the flag is false the permission is checked again on each call, so a grant made after init
	 * is picked up.
	 */
	public static boolean updatePhoneStatePermition(){
		if (!PrivacyProxy.getInstance().getHasAgreed(context)) {
			return false;
		}

		if (!phoneStatePermitted) {
			phoneStatePermitted = PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
		}
		return phoneStatePermitted;
	}
    /**
     * Returns an empty string unless updatePhoneStatePermition passes; the two operator lookups
     * below use the same gate.
     */
    public static String getSimCountry(Context context) {
		String ret="";

		if (updatePhoneStatePermition()) {
			TelephonyManager m = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			ret = m.getNetworkCountryIso();
		}

		return ret;
	}
	public static String getNetOperatorName(Context context){
		String ret="";
		if (updatePhoneStatePermition()) {
			TelephonyManager m = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			ret = m.getNetworkOperatorName();
		}
		return ret;
	}
	public static String getNetOperatorNum (Context context){
		String ret="";
		if (updatePhoneStatePermition()) {
			TelephonyManager m = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			ret = m.getNetworkOperator();
		}
		return ret;
	}
	
	public static int getResolutionHeight() {
		return resolutionHeight;
	}

	public static int getResolutionWidth() {
		return resolutionWidth;
	}
	
	public static String getDeviceSerialNumber() {
		return deviceSerialNumber;
	}

	public static String getUdid() {
		return udid;
	}

	/** @return null if the user has not agreed to the privacy policy */
	public static String getAndroidId() {
		if (!PrivacyProxy.getInstance().getHasAgreed(context)) {
			return null;
		}
		return AndroidIdUtils.getAndroidId(context);
	}
	
	public static int getSdk() {
		return sdk;
	}
	
	public static int getSimNetworkType() {
		return simNetworkType;
	}

	public static int getSimPhoneType() {
		return simPhoneType;
	}
	
	public static String getCpuAbi() {
		return cpuAbi;
	}
	
	/**
	 * False before init because cpuAbi is still null; compares the primary ABI only.
	 */
	public static boolean isCpuArmv7a() {
		if (cpuAbi == null) {
			return false;
		}
		return cpuAbi.equals("armeabi-v7a");
	}

	public static String getSessionUuid() {
		return sessionUuid;
	}
	
	public static String getInstallKey() {
		return installKey;
	}
	
	public static boolean isNewInstalled() {
		return newInstalled;
	}
	
	public static float getFontSize() {
		return fontSize;
	}
	
	public static float getFontScale() {
		return fontScale;
	}
	
	/**
	 * Lets locale and time zone be set before the full init, without touching telephony or the
	 * stored context.
	 */
	public static void initLanguageFirst() {	
		MetaInfo.language = Locale.getDefault().getLanguage();
		MetaInfo.country = Locale.getDefault().getCountry();
		MetaInfo.timeZone = TimeZone.getDefault().getRawOffset()/3600000;
	}
	
	/**
	 * Same as init but with delayInit set, which lets getLocalIpAddress run.
	 */
	public static void refreshMeta(Context context) {
		init(context, true);
	}
	
	public static void init(Context context) {	
		init(context, false);
	}
	
	public static void init(Context context, boolean refresh) {
		// Must be set first: updatePhoneStatePermition, getUdid and getExternalStorageDirectory,
		// called later in this method, read MetaInfo.context rather than their argument.
		MetaInfo.context = context;
		MetaInfo.delayInit = refresh;

		// Raw permission check without the privacy gate; this flag is also what
		// getSubscriptionsInfo receives below.
		MetaInfo.phoneStatePermitted = context.getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
		MetaInfo.packageName = context.getPackageName();
		MetaInfo.apkVersion = getApkVersionName(context);
		MetaInfo.apkVersionCode = getApkVersionCode(context);
		MetaInfo.macAddress = getMacAddress(context);
		MetaInfo.language = Locale.getDefault().getLanguage();
		MetaInfo.country = Locale.getDefault().getCountry();
		MetaInfo.timeZone = TimeZone.getDefault().getRawOffset()/3600000;
		try {
		    MetaInfo.filesDir = context.getFilesDir().getAbsolutePath();
		    // The crash log folder is a sibling of the files directory, reached through "..".
		    MetaInfo.crashLogDir = MetaInfo.filesDir + "/../errorlogs";
		} catch (NullPointerException e) {
		    Log.e(TAG, e.getMessage(), e);
		}
		
		// May start a shell command when an su binary exists; see isRoot.
		MetaInfo.jailbreak = MetaInfo.isRoot();
		MetaInfo.deviceModel = InfoCachedManager.getInstance().getInfoValueSync("DeviceModel", false);
		MetaInfo.osVersion = InfoCachedManager.getInstance().getInfoValueSync("OsVersion", false);
		MetaInfo.sdk = Build.VERSION.SDK_INT;		
		// Same cached value as deviceModel.
		MetaInfo.machineType = InfoCachedManager.getInstance().getInfoValueSync("DeviceModel", false);
		MetaInfo.deviceName = Build.DEVICE;
		
		// Null unless this is a refresh call.
		MetaInfo.ipAddress = getLocalIpAddress();

		// The phone number, IMEI, ICCID and IMSI helpers return empty strings, so these fields
		// hold "" after init.
		MetaInfo.phoneNum = getPhoneNum(context);
		MetaInfo.imei = getImei(context);
		MetaInfo.simCountry = getSimCountry(context);
		MetaInfo.netOperatorName = getNetOperatorName(context);
		MetaInfo.netOperatorNum = getNetOperatorNum(context);
		MetaInfo.iccid = getIccid(context);
		MetaInfo.imsi = getImsi(context);
		MetaInfo.subscriptionsInfo = getSubscriptionsInfo(context, MetaInfo.phoneStatePermitted);

		// Works only because MetaInfo.context was set at the top of this method.
		MetaInfo.sdCardRoot = getExternalStorageDirectory();
		MetaInfo.densityIndependentPixel = getDensityIndependentPixel(context);
		MetaInfo.dotsPerInch = getDotsPerInch(context);
		// This helper returns "", so getUUID later sees an empty serial.
		MetaInfo.deviceSerialNumber = getDeviceSerialNumber(context);
		MetaInfo.udid = getUdid(context);
		MetaInfo.simNetworkType = getSimNetworkType(context);
		MetaInfo.simPhoneType = getSimPhoneType(context);
		MetaInfo.cpuAbi = Build.CPU_ABI;
		MetaInfo.lenovoPCEmulator = detectLenovoPCEmulatorFiles();
		
		MetaInfo.fontScale = context.getResources().getConfiguration().fontScale;
		MetaInfo.densityScale = context.getResources().getDisplayMetrics().scaledDensity;

		// Must come after deviceSerialNumber, deviceModel and imei are set, because getUUID reads
		// those fields, not its argument.
		MetaInfo.uuid = getUUID(context);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		MetaInfo.resolutionHeight = dm.heightPixels;
		MetaInfo.resolutionWidth = dm.widthPixels;
		// Width and height joined by a dot, e.g. 1080 by 2340 gives "1080.2340".
		MetaInfo.resolution = MetaInfo.resolutionWidth + "." + MetaInfo.resolutionHeight;
		// A new session id on each init or refreshMeta call.
		MetaInfo.sessionUuid = UUID.randomUUID().toString();

		// getPackageName returns the field set above, so the file is named after the running
		// package plus ".InstallInfo".
		SharedPreferences preference = context.getSharedPreferences(getPackageName() + ".InstallInfo", Context.MODE_PRIVATE);
		MetaInfo.installKey = preference.getString("InstallKey", null);
		if (MetaInfo.installKey == null) {
			MetaInfo.installKey = UUID.randomUUID().toString();
			// commit writes synchronously; newInstalled is true only during the run that created
			// the key, and later runs in the same install see false.
			preference.edit().putString("InstallKey", MetaInfo.installKey).commit();
			MetaInfo.newInstalled = true;
		} else {
			MetaInfo.newInstalled = false;
		}
	}
	
	public static boolean isLenovoPCEmulator() {
		return lenovoPCEmulator;
	}
	

	static public boolean detectLenovoPCEmulatorFiles() {
		// True only when both module paths exist.
		return (new File("/sys/module/lg")).exists() && (new File("/sys/module/lsf")).exists();
	}

	/**
	 * Looks for su in /system/bin, /system/xbin and /data/bin in that order; if one exists it
	 * lists it with ls -l and reports true when any output line has an "s" in its first four
	 * characters, e.g. "-rwsr-xr-x" gives "-rws". With no su file nothing is run and the result is
	 * false.
	 */
	public static boolean isRoot() {
		String binPath = "/system/bin/";
		String xBinPath = "/system/xbin/";
		String dataPath = "/data/bin/";

		String suPath;
		boolean rooted;
		rooted = false;
		if(new File(binPath + "su").exists()){
			// substring drops the leading and trailing slash and the format puts them back, so
			// "/system/bin/" becomes "ls -l /system/bin/su".
			suPath = String.format("ls -l /%s/su", binPath.substring(1, binPath.length() - 1));
			rooted = true;
		}else if(new File(xBinPath + "su").exists()){
			suPath = String.format("ls -l /%s/su", xBinPath.substring(1, xBinPath.length() - 1));
			rooted = true;
		}else if(new File(dataPath + "su").exists()){
			suPath = String.format("ls -l /%s/su", dataPath.substring(1, dataPath.length() - 1));
			rooted = true;
		}else{
			// Never run, because rooted stays false on this branch.
			suPath = "ls -l /system/bin/su";			
		}
		
		// An "s" in the permission bits of the su binary marks it as setuid
		boolean isRooted = false;
		InputStream is = null;
		BufferedReader br = null;
		String readed = null;
		Process curr = null;
		if (rooted) {
			try {
				curr = RuntimeHelper.doExec(suPath);
				is = curr.getInputStream();
				br = new BufferedReader(new InputStreamReader(is));
				while ((readed = br.readLine()) != null) {
					// Lines of four characters or fewer cannot hold permission bits and are
					// skipped.
					if (readed.length() > 4) {
						String subReaded = readed.substring(0, 4);
						if (subReaded.contains("s")) {
							isRooted = true;
						}
					}
				}
			} catch (Exception e) {
			}finally{
				// Cleanup runs whether or not the command worked; any failure leaves isRooted
				// false and close errors are ignored.
				if (is != null) {
					try {
						is.close();
					} catch (Exception e2) {
					}
				}
				if (br != null) {
					try {
						br.close();
					} catch (Exception e2) {
					}
				}
				if (curr != null) {
					try {
						curr.getErrorStream().close();
					} catch (Exception e2) {
					}
					curr.destroy();
				}
			}
		}
		return isRooted;
	}

	 /**
	  * Any exception from the package info lookup is swallowed and reported as version code 0.
	  */
	 public static int getApkVersionCode(Context context){
	       try {
			   context.getPackageManager();
			   return InfoCachedManager.getInstance().getPackageInfo(false).versionCode;
	        } catch (Exception e) {
	        }
	        return 0;
	    } 
	    
	 /**
	  * Returns null on failure, which init stores as apkVersion.
	  */
	 public static String getApkVersionName(Context context){
	        try {
	            context.getPackageManager();
	            return InfoCachedManager.getInstance().getPackageInfo(false).versionName;
	        } catch (Exception e) {
	        }
	        return null;
	    } 
	 
	 /**
	  * -1 when there is no active network or it is not connected; otherwise the
	  * ConnectivityManager type, e.g. 1 for Wi-Fi and 0 for mobile.
	  */
	 public static int getNetworkInfo(Context context) {
		 ConnectivityManager connectivityManager = InfoManager.getInstance().getConnectivityManager();
		 NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		 if (networkInfo == null || !networkInfo.isConnected()) return -1;
		 
		 return networkInfo.getType();
	 }
	 
	 /**
	  * Returns the first non-loopback IPv4 address in interface enumeration order; IPv6 addresses
	  * are passed over, and null comes back when delayInit is false, nothing matches or
	  * enumeration throws.
	  */
	 public static String getLocalIpAddress() {
			if (!delayInit) {
				return null;
			}

			try {
				for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
					NetworkInterface intf = en.nextElement();
					for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
						InetAddress inetAddress = enumIpAddr.nextElement();
						if (!inetAddress.isLoopbackAddress() && Inet4Address.class.isInstance(inetAddress)) {
							return inetAddress.getHostAddress().toString();
						}
					}
				}
			} catch (IOException ex) {
				return null;
			}
			return null;
		}
	 /**
	  * Builds a device id from the serial and IMEI fields, prefixing the model once: serial "S1"
	  * with model "M" gives "M.S1" and the IMEI is appended bare; with no serial the model goes
	  * before the IMEI instead. If both are empty, or hashing fails, the constant zero UUID string
	  * is returned.
	  */
	 public static String getUUID(Context context) {
			String serial = deviceSerialNumber;
			// Null, empty, "0" and "unknown" in any case all count as no serial.
			if (serial == null || "".equals(serial) || "0".equals(serial) || "unknown".equals(serial.toLowerCase(Locale.getDefault()))) {
				serial = "";
			}
			else if (deviceModel != null) {
				serial = deviceModel + "." + serial;
			}

			String imeiImsi = imei;
			// The IMEI also treats fifteen zeros as missing.
			if (imeiImsi == null || "".equals(imeiImsi) || "0".equals(imeiImsi) || "000000000000000".equals(imeiImsi) || "unknown".equals(imeiImsi.toLowerCase(Locale.getDefault()))) {
				imeiImsi = "";
			}
			else if (("".equals(serial)) && (deviceModel != null)) {
				imeiImsi = deviceModel + "." + imeiImsi;
			}

			String id = serial + imeiImsi;
			if ("".equals(id)) {
				return "00000000-0000-0000-0000-000000000000";
			}

			try {
				MessageDigest messageDigest = MessageDigest.getInstance("MD5");
				messageDigest.update(id.getBytes("UTF-8"));
				// nameUUIDFromBytes applies MD5 again to the digest and sets the version 3 bits,
				// so equal inputs always give the same uppercased UUID.
				id = UUID.nameUUIDFromBytes(messageDigest.digest()).toString();
				return id.toUpperCase();
			} catch (Exception e) {
				return "00000000-0000-0000-0000-000000000000";
			}
		}
	 public static String getUuid(){
		 return uuid;
	 }
	 /**
	  * Returns the app-specific external files directory, not the storage root; null when the
	  * context is unset, storage is not mounted or the directory is unavailable.
	  */
	 public static String getExternalStorageDirectory() {
			if (context != null && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				File dir = context.getExternalFilesDir(null);
				if (dir != null) {
					String extDir = dir.getAbsolutePath();
					return extDir;
				}
			}
			return null;
		   }

		/**
		 * Returns an empty string for any context; getImei, getIccid, getImsi and
		 * getDeviceSerialNumber below do the same.
		 */
		public static String getPhoneNum(Context context) {
			return "";
		}

		public static String getImei(Context context) {
		    String ret = "";

		    return ret;
		}

		public static String getIccid(Context context) {
		    String ret = "";
			
		    return ret;
		}
		 
		public static String getImsi(Context context) {
			String ret = "";

			return ret;
		}

		public static String getDeviceSerialNumber(Context context) {
			String ret = "";

			return ret;
		}

		/**
		 * Scale factor relative to 160 dpi, e.g. 3.0 on a 480 dpi screen.
		 */
		public static float getDensityIndependentPixel(Context context){
			return context.getResources().getDisplayMetrics().density;
		}
		/**
		 * @see DisplayMetrics
		 */
		public static int getDotsPerInch(Context context) {
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			return dm.densityDpi;
		}

		public static String getUdid(Context context) {
			// null if the user has not agreed to the privacy policy
			if (!PrivacyProxy.getInstance().getHasAgreed(MetaInfo.context)) {
				return null;
			}
			// The privacy check above reads the stored MetaInfo.context, while the id itself is
			// built from the argument.
			return AndroidIdUtils.getUdid(context, "animal");
		}

		public static String getMacAddress(Context context) {
			return defaultMacAddress;
		}
		
		/**
		 * The address argument does not change the result.
		 */
		public static String getMacAddress (String ipaddr) {
			return defaultMacAddress;
		}
		
	   	/**
	   	 * Uses getDataNetworkType from Android P on, getNetworkType before; 0, the unknown network
	   	 * type, is returned without permission or when the call throws, which is logged.
	   	 */
	   	public static int getSimNetworkType(Context context) {
			int iNetworkType=0;
			if (updatePhoneStatePermition()) {
				TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				try {
					if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
						iNetworkType = tm.getDataNetworkType();
					}
					else {
						iNetworkType = tm.getNetworkType();
					}
				}
				catch (Exception e) {
					LogUtils.e("MetaInfo", e.getMessage());
				}
			}

			return iNetworkType;
		}
		
		/**
		 * PHONE_TYPE_NONE stands for both no permission and no radio.
		 */
		public static int getSimPhoneType(Context context) {
			if (updatePhoneStatePermition()) {
				TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				return tm.getPhoneType();
			}
			return TelephonyManager.PHONE_TYPE_NONE;
		}
		/**
		 * Formats the current time in the fixed GMT+8 zone as 14 digits: a 4-digit year then
		 * month, day, hour, minute and second at 2 digits each; Calendar months start at 0, hence
		 * the +1.
		 */
		public static String getBeijingTimeStr() {
	    	Calendar currentTime = Calendar.getInstance();
	    	currentTime.setTimeZone(TimeZone.getTimeZone("GMT+8"));
	    	return String.format("%04d%02d%02d%02d%02d%02d", 
	    			currentTime.get(Calendar.YEAR),
	    			currentTime.get(Calendar.MONTH) + 1,
	    			currentTime.get(Calendar.DAY_OF_MONTH),
	    			currentTime.get(Calendar.HOUR_OF_DAY),
	    			currentTime.get(Calendar.MINUTE),
	    			currentTime.get(Calendar.SECOND));
	    }
		
		/**
		 * 1 when the Wi-Fi network is connected, 0 otherwise; read live each call.
		 */
		public static int getWifiState() {
			NetworkInfo nwInfo = InfoManager.getInstance().getConnectivityManager().getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if(nwInfo!=null && nwInfo.isConnected()) {
				return 1;
			}
			return 0;
		}
		
		/**
		 * Subtype is reported only for mobile connections, type 0; Wi-Fi, other types and no
		 * connection all give -1.
		 */
		public static int getNetworkSubType(Context context) {
			ConnectivityManager connectivityManager = InfoManager.getInstance().getConnectivityManager();
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			
			if (networkInfo != null && networkInfo.isConnected()) {
				/* ConnectivityManager.TYPE_MOBILE */
				final int NETWORK_TYPE = networkInfo.getType();
				if (NETWORK_TYPE == 0) {
					return networkInfo.getSubtype();
				}
			}
			
			return -1;
		} 
		
		/**
		 * "WIFI" for type 1, "2G", "3G" or "4G" for mobile types in the switch, "UNKNOWN" for
		 * mobile types not listed (5G included) or when permission is missing and the type stays
		 * 0, and "UNAVAILABLE" for no connection or any other network type.
		 */
		public static String getNetworkTypeName() {
			ConnectivityManager connectivityManager = InfoManager.getInstance().getConnectivityManager();
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			
			int stateType = -1;
			if (networkInfo != null && networkInfo.isConnected()) {
				stateType = networkInfo.getType();
			}

			if (stateType == 1)  {
				return "WIFI";
			}
			else if (stateType == 0) {
				// The manager is fetched before the permission check, but only queried if the
				// check passes.
				TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
				int nNetworkType = 0;
				if (updatePhoneStatePermition()) {
					if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
						nNetworkType = tm.getDataNetworkType();
					} else {
						nNetworkType = tm.getNetworkType();
					}
				}
				
				switch(nNetworkType){
				case TelephonyManager.NETWORK_TYPE_1xRTT:
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_IDEN:
				case TelephonyManager.NETWORK_TYPE_GPRS:
					return "2G";
					
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
				case TelephonyManager.NETWORK_TYPE_EHRPD:
				case TelephonyManager.NETWORK_TYPE_HSPAP:
					return "3G";
					
				case TelephonyManager.NETWORK_TYPE_LTE:
					return "4G";
					
				default:
					return "UNKNOWN";
				}
			}
			
			return "UNAVAILABLE";		
		}
		
		/**
		 * Builds a new SubscriptionsInfo on each call; init keeps one in subscriptionsInfo.
		 */
		public static SubscriptionsInfo getSubscriptionsInfo(Context context, boolean phoneStatePermitted) {
			return new SubscriptionsInfo(context, phoneStatePermitted);
		}
		  
		/**
		 * Reads the SubscriptionsInfo that init built, so it reflects SIM state at that time.
		 */
		public static SubscriptionsInfo.NetOperatorType getNetOperatorType() {
            return subscriptionsInfo.getDefaultOperatorType(context);
		}
		  
		public static List<SubscriptionsInfo.NetOperatorType> getMutiNetOperatorTypes() {
            return subscriptionsInfo.getOperators();
		}

		/**
		 * Checks the permission with PackageManager directly, without the privacy gate.
		 */
		public static SubscriptionsInfo getSubscriptionsInfo(Context context) {
			boolean phoneStatePermitted = context.getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
			return getSubscriptionsInfo(context, phoneStatePermitted);
		}
		
		/**
		 * Unlike getMutiNetOperatorTypes, builds a fresh snapshot so current SIM changes are seen.
		 */
		public static List<SubscriptionsInfo.NetOperatorType> getActiveNetOperatorTypes() {
		    return getSubscriptionsInfo(context).getOperators();
		}
		
		public static boolean isAirPlaneModeOn(){
			// A missing setting counts as 0, so airplane mode reads as off.
			return 0 != Settings.System.getInt(context.getContentResolver(),Settings.System.AIRPLANE_MODE_ON, 0);
		}
		
		/**
		 * True only when the permission gate passes and the SIM reports SIM_STATE_READY.
		 */
		public static boolean isSimCardAlready(){
			if(updatePhoneStatePermition()) {
			TelephonyManager tm = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE));
				int simState = tm.getSimState();
				if(simState == TelephonyManager.SIM_STATE_READY){
					return true;
				}
			}
			return false;
		}

		/**
		 * Starts a new thread on each call; API 17 and up use the static default user agent, older
		 * versions create a WebView to read it. On an exception ua keeps its old value.
		 */
		public static void getBrowserUserAgentAsync() {
			new Thread(new Runnable() {
				public void run() {
					String ua=null;
					try {
						if (Build.VERSION.SDK_INT >= 17/*Build.VERSION_CODES.JELLY_BEAN_MR1*/) {
							ua = WebSettings.getDefaultUserAgent(context);
						} else {
							WebView webview = new WebView(context);
							webview.layout(0, 0, 0, 0);
							WebSettings webSettings = webview.getSettings();
							ua = webSettings.getUserAgentString();
						}
						synchronized (mLock){
							MetaInfo.ua=ua;
						}
					} catch (Exception e) {
						Log.e(TAG, "zhijian" + e.toString());
					}
				}
			}).start();
		 }

		/**
		 * Returns whatever is stored now, which is "" until a background fetch finishes; each call
		 * that finds it empty starts another fetch.
		 */
		public static String getBrowserUserAgent() {
			synchronized (mLock){
				if (TextUtils.isEmpty(ua)){
					getBrowserUserAgentAsync();
				}
				return ua;
			}
		 }
		/**
		 * Runs cat on /proc/version with stderr merged into stdout; lines are joined with no
		 * separator, and any failure leaves the text read so far, possibly "".
		 */
		public static String getLinuxKernalInfo(){
			String result = "";
			String cmd = "/system/bin/cat";
			String flag = "/proc/version";
			String[] command = {cmd, flag};
			ProcessBuilder ssPB = new ProcessBuilder(command);
			ssPB.directory(new File("/system/bin/"));
			ssPB.redirectErrorStream(true);
			Process obj;
			try {
				obj = ssPB.start();
				InputStream is = obj.getInputStream();
				InputStreamReader isr = new InputStreamReader(is);
				BufferedReader br = new BufferedReader(isr, 8 * 1024);
				String line;
				while((line = br.readLine())!= null){
					result+=line;
				}
				is.close();
			} catch (Throwable e) {
				e.printStackTrace();
			}
			
			return result;
		}
		
		/**
		 * Returns the trimmed value after the first colon of the first line starting with
		 * "hardware" in any case; the limit of 2 keeps later colons in the value, e.g. "Hardware :
		 * A:B" gives "A:B". "unknow" comes back when no line matches or reading fails.
		 */
		public static String getCpuType(Context context){
			FileReader fr = null;
			BufferedReader br = null;
			String result = null;
			try {
				fr = new FileReader("/proc/cpuinfo");
				if(fr!=null){
					br = new BufferedReader(fr);
					if(br != null){
						String line = br.readLine();
						while ( line != null){	
							if ( line.toLowerCase().startsWith("hardware")){
								String[] strArray =  line.split(":", 2);
								if(strArray.length ==2 && strArray[1] != null){
									result =   strArray[1].trim(); 
									break;
								}
							}
							line = br.readLine();
						}
						if (result != null) {
							return result;
						}
					}					
				}					
			} catch (Throwable e) {
			}finally{
				try {
					if(br!=null)
						br.close();
				} catch (Throwable e1) {
				}
				try {
					if(fr!=null)
						fr.close();
				} catch (Throwable e2) {
				}
			}			
			
			return "unknow";			
		}
		
		
		/**
		 * Same lookup as getSimNetworkType, but without its try/catch, so an exception from
		 * TelephonyManager reaches the caller.
		 */
		public static int getNetworkType(Context context) {
			int nNetworkType = 0;
			
			if (updatePhoneStatePermition()) {
				TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
				if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
					nNetworkType = tm.getDataNetworkType();
				} else {
					nNetworkType = tm.getNetworkType();
				}
			}

			return nNetworkType;
		}
		
		// Queries the current Wi-Fi connection details; the values are not kept
		public static void testWifiState(Context context) {
			try {
				WifiManager wifiMgr = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
				WifiInfo info = wifiMgr.getConnectionInfo();
				if(info != null){
					int rssi = info.getRssi();
					String ssid = info.getSSID();
					if(ssid!=null && ssid.length()>2){
						// The SSID is reported inside double quotes, so the first and last
						// characters are cut, e.g. "\"home\"" becomes home.
						ssid = ssid.substring(1, ssid.length()-1);
					}
					String bssid = info.getBSSID();
					int rate = info.getLinkSpeed();		//Mbps
		            String status = info.getSupplicantState().name();
		            int netId = info.getNetworkId();
					int frequency= 2345;
					
					// The frequency is read only above API 21; otherwise the initial value stays.
					if (android.os.Build.VERSION.SDK_INT > 21) {
						frequency = info.getFrequency();
					}
				}
			} catch (Throwable e) {
			}
		}
		
		/**
		 * Reads a manifest meta-data entry as a string, e.g. an integer value comes back as its
		 * decimal text; null when the key is absent, the app has no meta-data bundle, or the
		 * lookup throws.
		 */
		public static String getMetaData(Context context, String keyName) {
			try {
				ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				Bundle matedatas = app.metaData;
				Object res = matedatas.get(keyName);
				if (res != null) {
					return res.toString();
				}
			} catch (Throwable e) {
			}
			return null;
		}
}
