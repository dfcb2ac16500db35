/*
 * Collects a snapshot of app, device, display, locale, network and telephony details into static
 * fields and serves them through static getters. init must run first: it stores the context that
 * the permission check and the storage lookup read, then fills every cached field in an order
 * where the serial number and IMEI are set before the identifier that is hashed from them. Most
 * getters return the cached snapshot, while getImei(), getNetworkInfo() and the Context-taking
 * helpers recompute on each call. The read-phone-state grant is cached and shared by every
 * telephony helper. Root detection runs an external listing command and parses its output.
 */
package com.misarel.promotion.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.misarel.AndroidAnimal.DeviceInfo.InfoCachedManager;
import com.misarel.AndroidAnimal.DeviceInfo.InfoManager;
import com.misarel.gsp.android.utils.RuntimeHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class MetaInfo {
  private static final String LOG_TAG = MetaInfo.class.getName();

  /**
   * Starts false and becomes true only when a check sees the grant; once true it is never cleared,
   * so later revocations are not seen.
   */
  private static boolean phoneStatePermitted = false;

  private static String
      apkVersion = "",
      crashLogDir = "",
      filesDir = "",
      packageName = "",
      sdCardRoot,
      ipAddress,
      macAddress,
      phoneNum,
      imei,
      simCountry,
      netOperatorName,
      netOperatorNum,
      iccid,
      imsi,
      deviceModel = Build.MODEL,
      deviceName = Build.DEVICE,
      machineType = Build.MODEL,
      osVersion = Build.VERSION.RELEASE,
      language = Locale.getDefault().getLanguage(),
      country = Locale.getDefault().getCountry(),
      resolution,
      deviceSerialNumber,
      androidId,
      cpuAbi,
      installKey,
      sessionUuid;

  /**
   * Integer fields filled by init; sdk and timeZone are fixed when the class loads.
   */
  private static int
      apkVersionCode,
      dotsPerInch,
      resolutionWidth,
      resolutionHeight,
      sdk = Build.VERSION.SDK_INT,
      timeZone = (TimeZone.getDefault().getRawOffset()) / (3600000), simNetworkType, simPhoneType;

  private static float densityIndependentPixel;

  private static boolean
      jailbreak = false,
      newInstalled;


  private static Context context;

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
   * Recomputes on every call through the Context overload, which returns an empty string, so this
   * does not depend on init having stored a context.
   */
  public static String getImei() {
    return getImei(context);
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

  public static String getImsi() {
    return imsi;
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
   * Recomputes on every call rather than returning a cached value.
   */
  public static int getNetworkInfo() {
    return getNetworkInfo(context);
  }

  public static float getDensityIndependentPixel() {
    return densityIndependentPixel;
  }

  public static int getDotsPerInch() {
    return dotsPerInch;
  }

  public static String getResolution() {
    return resolution;
  }

  /**
   * Queries the package manager only while the cached flag is false; it reads the static context,
   * so calling it before init fails.
   */
  public static boolean updatePhoneStatePermition() {
    if (!phoneStatePermitted) {
      phoneStatePermitted = context.getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE, context.getPackageName()) ==
          PackageManager.PERMISSION_GRANTED;
    }
    return phoneStatePermitted;
  }

  /**
   * Yields an empty string when the read-phone-state grant is missing; otherwise it returns the
   * telephony network country code.
   */
  public static String getSimCountry(Context context) {
    if (updatePhoneStatePermition()) {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      return tm.getNetworkCountryIso();
    }
    return "";
  }

  public static String getNetOperatorName(Context context) {
    if (updatePhoneStatePermition()) {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      return tm.getNetworkOperatorName();
    }
    return "";
  }

  public static String getNetOperatorNum(Context context) {
    if (updatePhoneStatePermition()) {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      return tm.getNetworkOperator();
    }
    return "";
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
    return androidId;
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
   * Null-safe: gives false before init has set cpuAbi.
   */
  public static boolean isCpuArmv7a() {
    if (cpuAbi == null) {
      return false;
    }
    return cpuAbi.equals("armeabi-v7a");
  }


  public static String getUuid() {
    return uuid;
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

  /**
   * Assignment order matters: context is stored first because updatePhoneStatePermition and
   * getExternalStorageDirectory read it, and uuid is computed only after deviceSerialNumber and
   * imei are assigned, since getUUID reads those fields.
   */
  public static void init(Context context) {
    MetaInfo.context = context;
    phoneStatePermitted = context.getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE, context.getPackageName()) ==
        PackageManager.PERMISSION_GRANTED;
    packageName = context.getPackageName();
    apkVersion = getApkVersionName(context);
    apkVersionCode = getApkVersionCode(context);
    macAddress = getMacAddress(context);
    try {
      filesDir = context.getFilesDir().getAbsolutePath();
      // With apkVersion "1.2" this yields filesDir + "/crashlog-1.2"; if apkVersion is null the
      // suffix becomes "crashlog-null".
      crashLogDir = filesDir + "/crashlog-" + apkVersion;
    } catch (NullPointerException e) {
      Log.e(LOG_TAG, e.getMessage(), e);
    }
    jailbreak = isRoot();
    ipAddress = getLocalIpAddress();
    phoneNum = getPhoneNum(context);
    imei = getImei(context);
    simCountry = getSimCountry(context);
    netOperatorName = getNetOperatorName(context);
    netOperatorNum = getNetOperatorNum(context);
    iccid = getIccid(context);
    imsi = getImsi(context);

    sdCardRoot = getExternalStorageDirectory();
    densityIndependentPixel = getDensityIndependentPixel(context);
    dotsPerInch = getDotsPerInch(context);
    deviceSerialNumber = getDeviceSerialNumber(context);
    androidId = getAndroidId(context);
    simNetworkType = getSimNetworkType(context);
    simPhoneType = getSimPhoneType(context);
    cpuAbi = Build.CPU_ABI;
    uuid = getUUID(context);

    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    resolutionHeight = dm.heightPixels;
    resolutionWidth = dm.widthPixels;
    // With width 1080 and height 1920 this gives "1080x1920".
    resolution = resolutionWidth + "x" + resolutionHeight;
    sessionUuid = UUID.randomUUID().toString();
  }

  /**
   * Looks for an su binary in three system directories and lists the first one found. The result
   * is true only when some output line of that listing has an 's' in its first four characters.
   * For example "-rwsr-xr-x" starts with "-rws", which holds an 's'. Missing su, or any failure
   * while running or reading, gives false.
   */
  public static boolean isRoot() {
    String[] dir = new String[3];
    dir[0] = "system/bin";
    dir[1] = "system/xbin";
    dir[2] = "data/bin";

    String command = "ls -l /%s/su";
    boolean isExistSu = false;
    boolean isAccessSystem = false;

    // The checks stop at the first match, so only one directory's su is ever listed.
    if (new File("/system/bin/su").exists()) {
      isExistSu = true;
      command = String.format(command, dir[0]);
    } else if (new File("/system/xbin/su").exists()) {
      isExistSu = true;
      command = String.format(command, dir[1]);
    } else if (new File("/data/bin/su").exists()) {
      isExistSu = true;
      command = String.format(command, dir[2]);
    }

    if (isExistSu) {
      InputStream inputStream = null;
      BufferedReader bufferedReader = null;
      Process process = null;
      try {
        process = RuntimeHelper.doExec(command);
        inputStream = process.getInputStream();
        bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String lineText = bufferedReader.readLine();

        while (lineText != null) {
          // Lines of four characters or fewer are skipped, so substring(0, 4) cannot go out of
          // range.
          if (lineText.length() > 4) {
            String strPermission = lineText.substring(0, 4);
            if (strPermission.contains("s")) {
              isAccessSystem = true;
            }
          }

          lineText = bufferedReader.readLine();
        }
      } catch (Exception ignored) {

      } finally {
        // Streams are closed and the process destroyed even when reading throws, and close errors
        // are ignored so destroy still runs.
        try {
          if (inputStream != null) {
            inputStream.close();
          }

          if (bufferedReader != null) {
            bufferedReader.close();
          }
        } catch (Exception ignored) {
        }
        if (process != null) {
          process.destroy();
        }
      }
    }

    return isAccessSystem;
  }

  public static int getApkVersionCode(final Context context) {
    int verCode = 0;
    try {
      PackageManager manager = context.getPackageManager();
      // The version comes from the cached PackageInfo; any exception leaves the result at 0.
      PackageInfo info = InfoCachedManager.getInstance().getPackageInfo(false);
      verCode = info.versionCode;
    } catch (Exception e) {
      // do nothing
    }

    return verCode;
  }

  public static String getApkVersionName(final Context context) {
    String verName = null;
    try {
      PackageManager manager = context.getPackageManager();
      // Any failure leaves the name null, and init then stores that null in apkVersion.
      PackageInfo info = InfoCachedManager.getInstance().getPackageInfo(false);
      verName = info.versionName;
    } catch (Exception e) {
      // do nothing
    }

    return verName;
  }

  public static int getIcon(final Context context) {
    return context.getApplicationInfo().icon;
  }

  public static String getAppName(final Context context) {
    try {
      PackageManager packageManager = context.getPackageManager();
      PackageInfo packageInfo = InfoCachedManager.getInstance().getPackageInfo(false);
      // Returns null only when NameNotFoundException is thrown; other exceptions propagate to the
      // caller.
      return packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Returns the ConnectivityManager type constant of the active network when it is connected, and
   * -1 when there is no active network or it is not connected.
   */
  public static int getNetworkInfo(final Context context) {

    ConnectivityManager mConnectivityManager = InfoManager.getInstance().getConnectivityManager();


    NetworkInfo mNetwork = mConnectivityManager.getActiveNetworkInfo();

    if (mNetwork != null && mNetwork.isConnected()) {
      return mNetwork.getType();
    }
    return -1;
  }

  /**
   * Walks interfaces and their addresses in enumeration order and returns the first IPv4 address
   * that is not loopback. It gives null when none exists or when enumerating throws.
   */
  public static String getLocalIpAddress() {
    try {
      for (Enumeration<NetworkInterface> en = NetworkInterface
          .getNetworkInterfaces(); en.hasMoreElements(); ) {
        NetworkInterface intf = en.nextElement();
        for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
            .hasMoreElements(); ) {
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

  static final String defaultMacAddress = "000000000000";
  private static String uuid;

  /**
   * Builds a seed from the serial number and IMEI, each dropped when null, empty, "0" or
   * "unknown"; the IMEI is also dropped when it is fifteen zeros. The model prefix goes on the
   * serial, or on the IMEI only when no serial remains. For example, model "X1" with serial "AB12"
   * gives the seed "X1.AB12" followed by the IMEI. The seed's MD5 digest is fed to
   * UUID.nameUUIDFromBytes, which hashes it again into a name-based UUID, and the result is
   * upper-cased. An empty seed or a hashing error returns the fixed zero UUID.
   */
  private static String getUUID(Context mApp) {
    String originUUID = "";
    String serialNo = deviceSerialNumber;
    if (serialNo == null || "".equals(serialNo) || "0".equals(serialNo) || "unknown".equals(serialNo.toLowerCase())) {
      serialNo = "";
    } else {
      if (MetaInfo.deviceModel != null) {
        serialNo = MetaInfo.deviceModel + "." + serialNo;
      }
    }

    String imeiNo = imei;
    if (imeiNo == null || "".equals(imeiNo) || "0".equals(imeiNo) || "000000000000000".equals(imeiNo) || "unknown".equals(imeiNo.toLowerCase())) {
      imeiNo = "";
    } else {
      if ("".equals(serialNo) && MetaInfo.deviceModel != null) {
        imeiNo = MetaInfo.deviceModel + "." + imeiNo;
      }
    }
    originUUID = serialNo + imeiNo;

    if ("".equals(originUUID)) {
      return "00000000-0000-0000-0000-000000000000";
    } else {
      try {
        MessageDigest indigest = MessageDigest.getInstance("MD5");
        indigest.update(originUUID.getBytes("UTF-8"));
        originUUID = UUID.nameUUIDFromBytes(indigest.digest()).toString().toUpperCase();
      } catch (Exception ignored) {
        return "00000000-0000-0000-0000-000000000000";
      }
    }

    return originUUID;
  }

  public static String getExternalStorageDirectory() {

    // Needs init's stored context and mounted external storage; otherwise it returns null.
    if (context != null && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      return context.getExternalFilesDir(null).getAbsolutePath();
    }

    return null;
  }

  public static float getDensityIndependentPixel(Context context) {
    return context.getResources().getDisplayMetrics().density;
  }

  public static int getDotsPerInch(Context context) {
    return context.getResources().getDisplayMetrics().densityDpi;
  }

  private static String getAndroidId(Context context) {
    return com.misarel.android.MetaInfo.getAndroidId();
  }

  /**
   * From Android P onward it reports the data network type; earlier releases use getNetworkType.
   * Without the phone-state grant it returns 0.
   */
  public static int getSimNetworkType(Context context) {
    if (updatePhoneStatePermition()) {
      TelephonyManager telphonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return telphonyManager.getDataNetworkType();
      }
      return telphonyManager.getNetworkType();
    }
    return 0;
  }

  public static int getSimPhoneType(Context context) {
    if (updatePhoneStatePermition()) {
      TelephonyManager telphonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      return telphonyManager.getPhoneType();
    }
    return 0;
  }

  /**
   * Formats the current time in GMT+8 as fourteen digits, year through second. Calendar months are
   * zero-based, hence the +1.
   */
  public static String getBeijingTimeStr() {
    Calendar now = Calendar.getInstance();
    now.setTimeZone(TimeZone.getTimeZone("GMT+8"));
    return String.format("%04d%02d%02d%02d%02d%02d",
        now.get(Calendar.YEAR),
        now.get(Calendar.MONTH) + 1,
        now.get(Calendar.DAY_OF_MONTH),
        now.get(Calendar.HOUR_OF_DAY),
        now.get(Calendar.MINUTE),
        now.get(Calendar.SECOND));
  }

  public static int getWifiState() {
    ConnectivityManager connectivityManager =
        InfoManager.getInstance().getConnectivityManager();


    NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    // Gives 1 only when a Wi-Fi network info exists and is connected, otherwise 0.
    return wifiInfo != null && wifiInfo.isConnected() ? 1 : 0;
  }

  public static String getDeviceSerialNumber(Context context) {
    return "";
  }

  public static String getIccid(Context context) {
    return "";
  }

  public static String getImei(Context context) {
    return "";
  }

  public static String getImsi(Context context) {
    return "";
  }

  public static String getMacAddress(Context context) {
    return defaultMacAddress;
  }

  public static String getPhoneNum(Context context) {
    return "";
  }

  public static void initLanguageFirst() {

  }
}
