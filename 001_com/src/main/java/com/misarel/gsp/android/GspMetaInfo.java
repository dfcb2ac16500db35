/*
 * Gathers device, app, SIM, display and network facts into static fields and exposes them through
 * static getters. init(Context) must run first: it stores the context that later context-free
 * calls such as getImei(), getUdid() and updatePhoneStatePermition() read. It also fills most
 * cached fields in an order where getUUID reads deviceSerialNumber, imei and deviceModel set
 * before it. Some getters return values cached by init, while others, such as getNetworkInfo() and
 * getUdid(), query the system at call time. Phone-state values are read only when READ_PHONE_STATE
 * is granted, the Android ID only after setUserPrivacyHasAgreed(true), and the install key is kept
 * through GspLocalSetting.
 */
package com.misarel.gsp.android;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.misarel.AndroidAnimal.DeviceInfo.InfoCachedManager;
import com.misarel.AndroidAnimal.DeviceInfo.InfoManager;
import com.misarel.gsp.android.utils.RuntimeHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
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

/**
 * 本类用于采集并保存本地的设备、应用与网络信息
 *
 */
public class GspMetaInfo {

    private static final String LOG_TAG = GspMetaInfo.class.getName();

    //网络状态
    public static final int NETWORK_NONE = 0; //无网络
    public static final int NETWORK_WIFI = 1; //WIFI网络
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    public static final int NETWORK_MOBILE = 5; //移动网络
    public static final int NETWORK_ETHERNET = 6; //以太网
    public static final int NETWORK_BLUETOOTH = 7; //蓝牙

    /**
     * Set by init and read by the helpers that take no context argument; null until init runs.
     */
    private static Context context;

    /**
     * Cached READ_PHONE_STATE grant; once true it is not checked again.
     */
    private static boolean phoneStatePermitted;

    // App内容相关
    private static String packageName = "";
    private static String apkVersion = "";
    private static int apkVersionCode;
    private static String crashLogDir = ""; // filesDir + "/crashlog-" + apkVersion
    private static String filesDir = "";

    // 系统属性相关
    private static String deviceName = Build.DEVICE;
    private static String deviceModel = Build.MODEL;
    private static String machineType = Build.MODEL;
    private static String osVersion = Build.VERSION.RELEASE;
    private static int sdk = Build.VERSION.SDK_INT;
    private static boolean jailbreak = false;
    private static String macAddress;

    private static String cpuAbi; // cpu abi
    private static String language = Locale.getDefault().getLanguage();
    private static String country = Locale.getDefault().getCountry();
    /**
     * Whole hours from the raw offset, so daylight saving is ignored and division truncates toward
     * zero: a +5:30 zone gives 19800000 / 3600000 = 5, and a -3:30 zone gives -3.
     */
    private static int timeZone = TimeZone.getDefault().getRawOffset() / 3600000;
    private static String ipAddress;
    private static String phoneNum;

    //sim 卡数据
    private static String imei;
    private static String simCountry;
    private static String netOperatorName;
    private static String netOperatorNum;
    private static String iccid;
    private static String imsi;

    private static int simNetworkType  ;
    private static int simPhoneType   ;

    private static String sdCardRoot; // 外部存储的应用目录，未挂载时为 null
    private static String deviceSerialNumber;
    private static String androidId; //android ID
    private static float densityIndependentPixel;
    private static int dotsPerInch;
    private static String resolution;
    private static int resolutionHeight;
    private static int resolutionWidth;

    /**
     * Regenerated on every init, unlike installKey, which is read back from GspLocalSetting across
     * runs.
     */
    private static String sessionUuid;
    private static String installKey;
    /**
     * True only when init found no stored install key and created one.
     */
    private static boolean newInstalled;
    private static String uuid;

    // 用户隐私：玩家未同意隐私协议前，不读取 android ID
    private static boolean userPrivacyHasAgreed = false;
    /**
     * Cache used by getAndroidId; stays null until privacy is agreed and a read returns non-null.
     */
    private static String myAndroidId = null;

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
     * Relies on the static context, so init must have run.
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

    public static int getNetworkInfo(){
        return getNetworkInfo(context);

    }



    public static float getDensityIndependentPixel(){
        return   densityIndependentPixel;
    }

    public static int getDotsPerInch(){
        return   dotsPerInch;
    }

    public static String getPhoneNum(Context context) {
        // Returns an empty string whatever the permission result, but the call still refreshes the
        // cached permission flag.
        return updatePhoneStatePermition() ? "" : "";
    }

    public static String getResolution(){
        return resolution;
    }

    /**
     * Asks the system only while the cached flag is false, so a grant seen once sticks for the
     * process and a later revocation is not noticed here.
     */
    public static boolean updatePhoneStatePermition() {
        if (!phoneStatePermitted) {
            phoneStatePermitted = PermissionChecker.checkSelfPermission(context,Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;

        }
        return  phoneStatePermitted;
    }


    public static String getImei(Context context) {
        return  "" ;
    }


    public static String getSimCountry(Context context) {
        // Each of these three SIM getters returns an empty string when READ_PHONE_STATE is not
        // granted.
        return  updatePhoneStatePermition() ? ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso() : "";
    }
    public static String getNetOperatorName(Context context) {
        return  updatePhoneStatePermition() ? ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName() : "";
    }
    public static String getNetOperatorNum(Context context) {
        return  updatePhoneStatePermition() ? ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator() : "";
    }
    public static String getIccid(Context context) {
        return  "";
    }

    public static String getImsi(Context context) {
        return  "";
    }
    public static int getResolutionHeight(){
        return  resolutionHeight;
    }

    public static int getResolutionWidth(){
        return  resolutionWidth;
    }

    public static String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }
    /**
     * Calls getAndroidId again whenever the cached value is null or empty, so an ID can appear
     * after privacy agreement without running init again.
     */
    public static String getUdid() {
        if(androidId==null||androidId.length()==0){
            androidId= getAndroidId(context);
        }
        return androidId;
    }

    public static String getMacAddress(Context context) {
        // Ignores the context and always returns the fixed twelve-character default below.
        String result = defaultMacAddress;
        return result;
    }

    static final String defaultMacAddress = "000000000000";

    public static int getSdk(){
        return  sdk;
    }


    public static int getSimNetworkType(){
        return  simNetworkType;
    }

    public static int getSimPhoneType(){
        return  simPhoneType;
    }

    public static String getCpuAbi(){
        return  cpuAbi;
    }


    /** 是否是armeabi-v7a */
    public static boolean isCpuArmv7a() {
        // cpuAbi is assigned only in init, so this is false before init.
        if (cpuAbi == null)
            return false;

        return cpuAbi.equals("armeabi-v7a"); // ARM V7a
    }

    public static String getSessionUuid() {
        return sessionUuid;
    }

    public static String getInstallKey() {
        return installKey;
    }
    public static void setInstallKey(String installkey){
        try{
            // The in-memory key is replaced before the write, so if persisting throws,
            // getInstallKey still returns the new key for this process.
            installKey=installkey;
            GspLocalSetting.getInstance().setStringValueByKeyWithEngineSameCacheFile(context,installKey);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static boolean isNewInstalled() {
        return newInstalled;
    }

    public static void init(Context context) {
        // Stored first because updatePhoneStatePermition and getExternalStorageDirectory, called
        // below, read the static context.
        GspMetaInfo.context = context;

        // Seeds the cached flag through the package manager, so later updatePhoneStatePermition
        // calls skip the lookup when it is already granted.
        phoneStatePermitted=(context.getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED);

        packageName = context.getPackageName();
        apkVersion = getApkVersionName(context);
        apkVersionCode = getApkVersionCode(context);

        macAddress = getMacAddress(context);

        try {
            filesDir = context.getFilesDir().getAbsolutePath();
            // Depends on apkVersion assigned above, so these two steps must stay in this order.
            crashLogDir = filesDir + "/crashlog-" + apkVersion;
        } catch (NullPointerException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }

        jailbreak = isRoot();
        ipAddress = getLocalIpAddress();
        phoneNum=getPhoneNum(context);
        imei = getImei(context);
        simCountry=getSimCountry(context);
        netOperatorName=getNetOperatorName(context);
        netOperatorNum=getNetOperatorNum(context);
        iccid=getIccid(context);
        imsi=getImsi(context);
        sdCardRoot = getExternalStorageDirectory();
        densityIndependentPixel = getDensityIndependentPixel(context);
        dotsPerInch=getDotsPerInch(context);
        deviceSerialNumber = getDeviceSerialNumber(context);
        // Stays null here unless setUserPrivacyHasAgreed(true) was called before init.
        androidId = getAndroidId(context);
        simNetworkType = getSimNetworkType(context);
        simPhoneType = getSimPhoneType(context);
        cpuAbi = Build.CPU_ABI;
        // Must come after the serial number, IMEI and model are set, because getUUID reads those
        // fields rather than the context.
        uuid = getUUID(context);


        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        resolutionHeight = metrics.heightPixels;
        resolutionWidth = metrics.widthPixels;
        // Width comes first: 1080 by 2340 pixels gives "1080x2340".
        resolution=resolutionWidth+"x"+resolutionHeight;

        // 从GspLocalSetting获取installKey和是否是新安装的标志
        sessionUuid = UUID.randomUUID().toString();
        installKey = GspLocalSetting.getInstance().getStringValueByKeyWithEngineSameCacheFile(context);
        // A null or empty stored key marks a first run: a random UUID is stored and newInstalled
        // is set, otherwise the stored key is reused.
        if (installKey == null || "".equals(installKey)) {
            installKey=UUID.randomUUID().toString();
            GspLocalSetting.getInstance().setStringValueByKeyWithEngineSameCacheFile(context,installKey);
            newInstalled = true;
        } else {
            newInstalled = false;
        }

    }


    public static boolean isRoot() {
        String binPath = "/system/bin/su";
        String xBinPath = "/system/xbin/su";
        String dataPath = "/data/bin/su";
        String execStr = "ls -l /%s/su";
        // Used only as a flag: 1 means one of the su paths exists and its listing should be run.
        int exitValue = 0;
        boolean ret = false;
        String execPath="";
        // Paths are checked in this order and only the first one found is listed, e.g.
        // /system/bin/su gives the command "ls -l /system/bin/su".
        if (new File(binPath).exists()) {
            execPath=String.format(execStr, "system/bin");
            exitValue=1;
        } else if (new File(xBinPath).exists()) {
            execPath=String.format(execStr, "system/xbin");
            exitValue=1;
        } else if (new File(dataPath).exists()) {
            execPath=String.format(execStr, "data/bin");
            exitValue=1;
        }
        if(exitValue==1) {
            Process process = null;
            BufferedReader in = null;
            try {
                // Exceptions are swallowed, so if the command cannot run or be read the result
                // stays false.
                process = RuntimeHelper.doExec(execPath);
                in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                ret = false;
                String lineStr;
                // 权限位中含有 s (setuid) 视为已 root
                while ((lineStr = in.readLine()) != null) {
                    if (lineStr.length() > 4) {
                        // Looks only at the first four characters, the file type and owner bits:
                        // "-rwsr-xr-x" gives "-rws" and counts, while "-rwxr-xr-x" does not.
                        if (lineStr.substring(0,4).contains("s")) {
                            ret = true ;
                        }
                    }
                }
            } catch (Exception e) {
            } finally {
                try {
                    if (process != null){
                        process.getInputStream().close();
                        process.destroy();
                    }
                    if (in != null){
                        in.close();
                    }
                } catch (Exception e) {
                }
            }
        }
        return ret ;
    }

    public static int getApkVersionCode(Context context) {
        int version = 0;
        try {
            // Returns 0 if the cached package info cannot be read.
            version = InfoCachedManager.getInstance().getPackageInfo(false).versionCode;
        } catch (Exception e) {
        }
        return version;
    }

    public static String getApkVersionName(Context context) {
        String versionName = null;
        try {
            // Returns null if the cached package info cannot be read.
            versionName = InfoCachedManager.getInstance().getPackageInfo(false).versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

    public static int getIcon(Context context) {
        int appIcon = 0;
        // Resource ID of the application icon, 0 when none is set.
        appIcon = context.getApplicationInfo().icon;
        return appIcon;
    }

    public static String getAppName(Context context) {
        String applicationName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Takes the ApplicationInfo from the cached package info but the label from the live
            // PackageManager; null is returned when the package lookup fails.
            PackageInfo packageInfo = InfoCachedManager.getInstance().getPackageInfo(false);
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            applicationName = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return applicationName;
    }

    /**
     * Unlike getConnectNetworkType, returns ConnectivityManager TYPE_* values rather than the
     * NETWORK_* constants, or -1 when nothing is connected.
     */
    public static int getNetworkInfo(Context context) {
        ConnectivityManager connectivityManager = InfoManager.getInstance().getConnectivityManager();
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isConnected()) { // 网络已经连接
            return activeNetInfo.getType();
        }
        return -1;//无网络
    }


    public static int getConnectNetworkType(Context context) {
        int netType = GspMetaInfo.NETWORK_NONE;
        ConnectivityManager connectivityManager = InfoManager.getInstance().getConnectivityManager();
        // Without a ConnectivityManager the result is NETWORK_NONE, the same as when no network is
        // both available and connected.
        if(connectivityManager==null){
            return netType;
        }
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isAvailable() && activeNetInfo.isConnected()) {
            int netTypeInfo = activeNetInfo.getType();
            // Wi-Fi, Ethernet and Bluetooth map directly; every other connected type is treated as
            // cellular and refined by its telephony subtype.
            if (netTypeInfo == ConnectivityManager.TYPE_WIFI) {
                netType = GspMetaInfo.NETWORK_WIFI;
            } else if (netTypeInfo == ConnectivityManager.TYPE_ETHERNET) {
                netType = GspMetaInfo.NETWORK_ETHERNET;
            } else if (netTypeInfo == ConnectivityManager.TYPE_BLUETOOTH) {
                netType = GspMetaInfo.NETWORK_BLUETOOTH;
            } else {
                int subType = 0;
                TelephonyManager mTelephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                // With READ_PHONE_STATE, API 28 and up reads the data network type; without it
                // subType stays 0 and maps to NETWORK_MOBILE.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        subType = mTelephonyManager.getDataNetworkType();
                    } else {
                        subType = mTelephonyManager.getNetworkType();
                    }
                }
                // LTE maps to NETWORK_4G; subtypes not listed, such as NR, fall to NETWORK_MOBILE.
                switch (subType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = GspMetaInfo.NETWORK_2G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        netType = GspMetaInfo.NETWORK_3G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = GspMetaInfo.NETWORK_4G;
                        break;
                    default:
                        netType = GspMetaInfo.NETWORK_MOBILE;
                        break;
                }
            }
        }
        return netType;
    }

    /**
     * Walks interfaces and their addresses in enumeration order and returns the first IPv4 address
     * that is not loopback; null when there is none or enumeration throws.
     */
    public static String getLocalIpAddress() {
        try {
            for (final Enumeration<NetworkInterface> listEn = NetworkInterface.getNetworkInterfaces(); listEn
                    .hasMoreElements();) {
                final NetworkInterface interfaceNet = listEn.nextElement();
                for (final Enumeration<InetAddress> listAddress = interfaceNet.getInetAddresses(); listAddress
                        .hasMoreElements();) {
                    final InetAddress noLoopbackIpAddress = listAddress
                            .nextElement();
                    if (!noLoopbackIpAddress.isLoopbackAddress() && Inet4Address.class.isInstance(noLoopbackIpAddress)) {
                        return noLoopbackIpAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (final IOException e) {
        }
        return null;
    }

    /**
     * 由设备序列号和IMEI生成UUID，两者均无效时返回全零UUID
     */
    private static String getUUID(Context context) {
        // Serial numbers that are null, empty, "0" or "unknown" in any case are dropped; a kept
        // one gets the model prefix, e.g. model M1 and serial ABC give "M1.ABC".
        String strDeviceSerialNumber = deviceSerialNumber;
        if (strDeviceSerialNumber == null || "".equals(strDeviceSerialNumber) || "0".equals(strDeviceSerialNumber)
                || "unknown".equals(strDeviceSerialNumber.toLowerCase())) {
            strDeviceSerialNumber = "";
        } else if (deviceModel != null) {
            strDeviceSerialNumber = deviceModel + "." + strDeviceSerialNumber;
        }

        String strUniqueId = imei;
        if (strUniqueId == null || "".equals(strUniqueId) || "0".equals(strUniqueId)
                || "000000000000000".equals(strUniqueId) || "unknown".equals(strUniqueId.toLowerCase())) {
            strUniqueId = "";
        } else if ("".equals(strDeviceSerialNumber) && deviceModel != null) {
            strUniqueId = deviceModel + "." + strUniqueId;
        }

        String content = strDeviceSerialNumber + strUniqueId;
        String result = "00000000-0000-0000-0000-000000000000";
        if (!"".equals(content)) {
            try {
                // The UTF-8 bytes are hashed with MD5 and the 16-byte digest goes to
                // nameUUIDFromBytes, which hashes again and sets the version 3 bits; any exception
                // leaves the fallback result.
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(content.getBytes("UTF-8"));
                byte[] result1 = digest.digest();

                UUID uuid = UUID.nameUUIDFromBytes(result1);
                result = uuid.toString().toUpperCase();

            } catch (Exception e) {

            }
        }
        return result;
    }
    public static String getUuid(  ) {
        return uuid;
    }

    public static String getExternalStorageDirectory() {

        String externalRoot = null;

        if ((context != null) && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
              // getExternalFilesDir(null) gives this app's own directory on external storage, not
              // the storage root.
              externalRoot =   context.getExternalFilesDir(null).getAbsolutePath();
        }

        return externalRoot;
    }

    public static float  getDensityIndependentPixel(Context context) {
        float   density;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        return density;
    }
    public static int  getDotsPerInch(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.densityDpi;
    }


    public static String getDeviceSerialNumber(Context context) {
        return "";
    }

    /**用户同意隐私协议*/
    public static void setUserPrivacyHasAgreed(boolean isAgree) {
        userPrivacyHasAgreed = isAgree;
    }
    /**android ID*/
    public static String getAndroidId(Context context) {
        // 用户同意隐私前，不会从api中读取
        if(myAndroidId == null && userPrivacyHasAgreed) {
            myAndroidId = InfoCachedManager.getInstance().getInfoValueSync("AndroidID", false);

            // 全零值视为非法id
            if ("0000000000000000".equalsIgnoreCase(myAndroidId)) {
                myAndroidId = "";
            }
        }

        return myAndroidId;
    }


    /**网络状类型*/
    public static int getSimNetworkType(Context context) {
        if (updatePhoneStatePermition()) {
            TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // API 28 and later reads the data network type, earlier levels use getNetworkType; 0
            // is returned without READ_PHONE_STATE.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P  ? mTelephonyManager.getDataNetworkType() : mTelephonyManager.getNetworkType() ;
        }else{
            return 0;
        }

    }

    /**电话类型*/
    public static int getSimPhoneType(Context context) {
        // Returns 0 without READ_PHONE_STATE.
        return  updatePhoneStatePermition() ? ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType() : 0;
    }

    public static void initLanguageFirst() {

    }

    public static String getBeijingTimeStr(){
        // Fields are read after switching the calendar to GMT+8, so the text is that zone's wall
        // time whatever the device zone; MONTH is zero-based, hence the +1, and the result has 14
        // digits as yyyyMMddHHmmss.
        Calendar clnd = Calendar.getInstance();
        TimeZone gmtTimeZone=TimeZone.getTimeZone("GMT+8");
        clnd.setTimeZone(gmtTimeZone);

        int nYear = clnd.get(Calendar.YEAR);
        int nMonth = 1 + clnd.get(Calendar.MONTH);
        int nDay = clnd.get(Calendar.DATE);
        int nHour = clnd.get(Calendar.HOUR_OF_DAY);
        int nMinute = clnd.get(Calendar.MINUTE);
        int nSecond = clnd.get(Calendar.SECOND);
        String strTime = String.format("%04d%02d%02d%02d%02d%02d", nYear, nMonth,
                nDay, nHour, nMinute, nSecond);
        return strTime;
    }


    public static int getWifiState() {
        // Returns 1 only while Wi-Fi is connected and 0 otherwise, whatever other networks are
        // active.
        NetworkInfo wifiNetInfo = InfoManager.getInstance().getConnectivityManager().getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetInfo != null && wifiNetInfo.isConnected()) { // 网络已经连接
            return 1;
        }
        return 0;
    }

}
