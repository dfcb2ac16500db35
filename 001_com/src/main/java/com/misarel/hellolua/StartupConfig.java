/*
 * Holds the app's startup settings in static fields, filled from StartupConfig.plist and read
 * through static getters. The Context overload parses the plist from the app's assets and the File
 * overload parses it from a given directory. Both feed into init(PlistDictionary), which assigns
 * each field from the key of the same name. If parsing fails, the error is logged and the fields
 * keep their earlier values. Getters called before a successful init therefore return false, null,
 * or "normal" for PackageMode.
 */
package com.misarel.hellolua;

import android.content.Context;
import android.util.Log;

import com.misarel.android.PlistDictionary;

import java.io.File;

public class StartupConfig {
	/**
	 * All fields are static, so one init affects every caller in the process, and a later init
	 * overwrites the earlier values.
	 */
	private static boolean LocalDevelopMode;
	private static boolean DisplayFps;
	private static String ResolutionPolicy;
	private static boolean ExternalLibLoaderEnabled;
	private static boolean LogServiceEnabled;
	private static String LogUploadUrl;
	private static boolean CIServiceEnabled;
	private static String CIServiceUrl;
	private static String DcUrl;
	private static String DcUniqueKey;
	private static String StaticSettingsUrl;
	private static String DynamicHost;
	private static boolean LuaDebugEnable;
	private static String LuaDebugIdeIp;
	private static String LuaDebugMode;
	private static String GspAppId;
	private static String GspSecretKey;
	private static String QzoneAppId;
	private static String FacebookAppId;
	private static String PlatformName;
	private static String AppNameType;
	private static boolean IsPrePackage;
	private static String InsideVersion;
	/**
	 * This default lasts only until init(PlistDictionary) runs, which replaces it with whatever
	 * the plist returns for PackageMode.
	 */
	private static String PackageMode = "normal";
	private static boolean CmgameTiShen;
	private static String DateVersion;
	private static boolean IsPermPhoneStateOpen;
	private static boolean IsPermExtStorageOpen;
	private static String HeGameBuildIds;

	/**
	 * Assigns the fields one after another with no checks. A null plist throws before any field
	 * changes. An exception partway through leaves the earlier fields updated and the later ones
	 * untouched.
	 */
	public static void init(PlistDictionary plist) {
		LocalDevelopMode = plist.getBool("LocalDevelopMode");
		DisplayFps = plist.getBool("DisplayFps");
		ResolutionPolicy = plist.getString("ResolutionPolicy");
		ExternalLibLoaderEnabled = plist.getBool("ExternalLibLoaderEnabled");
		LogServiceEnabled = plist.getBool("LogServiceEnabled");
		LogUploadUrl = plist.getString("LogUploadUrl");
		CIServiceEnabled = plist.getBool("CIServiceEnabled");
		CIServiceUrl = plist.getString("CIServiceUrl");
		DcUrl = plist.getString("DcUrl");
		DcUniqueKey = plist.getString("DcUniqueKey");
		StaticSettingsUrl = plist.getString("StaticSettingsUrl");
		LuaDebugEnable = plist.getBool("LuaDebugEnable");
		LuaDebugIdeIp = plist.getString("LuaDebugIdeIp");
		LuaDebugMode = plist.getString("LuaDebugMode");
		GspAppId = plist.getString("GspAppId");
		GspSecretKey = plist.getString("GspSecretKey");
		QzoneAppId = plist.getString("QzoneAppId");
		FacebookAppId = plist.getString("FacebookAppId");
		PlatformName = plist.getString("PlatformName");
		AppNameType = plist.getString("AppNameType");
		DynamicHost = plist.getString("DynamicHost");
		IsPrePackage = plist.getBool("IsPrePackage");
		InsideVersion = plist.getString("InsideVersion");
		CmgameTiShen = plist.getBool("CmgameTiShen");
		DateVersion = plist.getString("DateVersion");
		IsPermPhoneStateOpen = plist.getBool("IsPermPhoneStateOpen");
		IsPermExtStorageOpen = plist.getBool("IsPermExtStorageOpen");
		PackageMode = plist.getString("PackageMode");
		HeGameBuildIds = plist.getString("HeGameBuildIds");
	}

	public static void init (Context context) {
		try {
			// Reads the plist from the APK's assets. Exceptions are logged and swallowed, so
			// startup continues with the previous values.
			init(PlistDictionary.mapFromAssetsFile(context, "StartupConfig.plist"));
		} catch (Exception e) {
			Log.e("StartupConfig", "Unable to parse StartupConfig.plist", e);
		}
	}

	public static void init (File documentRoot) {
		try {
			init(PlistDictionary.mapFromFile(new File(documentRoot, "StartupConfig.plist")));
		} catch (Exception e) {
			Log.e("StartupConfig", "Unable to parse StartupConfig.plist", e);
		}
	}

	/**
	 * The getters only read the static fields and none of them reloads the plist, so an init must
	 * run before they return configured values.
	 */
	public static boolean isLocalDevelopMode() {
		return LocalDevelopMode;
	}

	public static boolean isDisplayFps() {
		return DisplayFps;
	}

	public static String getResolutionPolicy() {
		return ResolutionPolicy;
	}

	public static boolean isExternalLibLoaderEnabled() {
		return ExternalLibLoaderEnabled;
	}

	public static boolean isLogServiceEnabled() {
		return LogServiceEnabled;
	}

	public static String getLogUploadUrl() {
		return LogUploadUrl;
	}

	public static boolean isCIServiceEnabled() {
		return CIServiceEnabled;
	}

	public static String getCIServiceUrl() {
		return CIServiceUrl;
	}

	public static String getDcUrl() {
		return DcUrl;
	}

	public static String getDcUniqueKey() {
		return DcUniqueKey;
	}

	public static String getStaticSettingsUrl() {
		return StaticSettingsUrl;
	}

	public static String getDynamicHost() {
		return DynamicHost;
	}

	public static boolean isLuaDebugEnable() {
		return LuaDebugEnable;
	}

	public static String getLuaDebugIdeIp() {
		return LuaDebugIdeIp;
	}

	public static String getLuaDebugMode() {
		return LuaDebugMode;
	}

	public static String getGspAppId() {
		return GspAppId;
	}

	public static String getGspSecretKey() {
		return GspSecretKey;
	}

	public static String getQzoneAppId() {
		return QzoneAppId;
	}

	public static String getFacebookAppId() {
		return FacebookAppId;
	}

	public static String getPlatformName() {
		return PlatformName;
	}

	public static String getAppNameType() {
		return AppNameType;
	}

	public static boolean isPrePackage() {
		return IsPrePackage;
	}

	public static String getInsideVersion() {
		return InsideVersion;
	}

	/**
	 * Returns "normal" only when no init has reached the PackageMode assignment.
	 */
	public static String getPackageMode() {
		return PackageMode;
	}

	public static boolean isCmgameTiShen() {
		return CmgameTiShen;
	}

	public static String getDateVersion() {
		return DateVersion;
	}

	/**
	 * Both of these getters return false until an init sets them from the plist's boolean keys.
	 */
	public static boolean IsPermPhoneStateOpen() {
		return IsPermPhoneStateOpen;
	}

	public static boolean IsPermExtStorageOpen() {
		return IsPermExtStorageOpen;
	}

	/**
	 * The value is returned as one string, exactly as the plist stored it.
	 */
	public static String getHeGameBuildIds() {
		return HeGameBuildIds;
	}
}
