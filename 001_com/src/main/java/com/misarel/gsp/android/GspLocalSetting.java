/*
 * Singleton wrapper over private SharedPreferences for the SDK's stored strings. Most keys live in
 * one shared file. The install key lives in a separate file named after the package name plus
 * ".InstallInfo". Reads return the given default when a key is absent. Writes are committed
 * synchronously.
 */
package com.misarel.gsp.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class GspLocalSetting {

	/**
	 * Constant names are used as the preference keys, so renaming a constant orphans any value
	 * already stored under the old name.
	 */
	public static enum KEY {
		ad_feed_back,
		config_version,
		game_config_info_json_fromat,
		gsp_data_count,
		data_all_key,
		pay_failed_orders,
		InstallKey,
		metahive_gsp_appid,
		metahive_gsp_appkey,
		metahive_game_userid,
		metahive_game_platform,
		metahive_game_host
	}
	
	private static final String GSPCLIENTCONFIG = "misarel_gsp_local_setting";
	private static GspLocalSetting instance = new GspLocalSetting();

	private GspLocalSetting(){		
	}
	
	public static GspLocalSetting getInstance(){
		return instance;
	}
	
	public String getStringValueByKey(Context context, KEY stringKey){
		// This overload returns "" for a missing key, while the GspMetaHive getters pass null.
		return getStringValueByKey(context, stringKey, "");
	}	

	public String getStringValueByKey(Context context, KEY stringKey, String defaultValue){
		SharedPreferences mySharedPreferences = context.getSharedPreferences(GSPCLIENTCONFIG, Activity.MODE_PRIVATE);
		return mySharedPreferences.getString(stringKey.toString(), defaultValue);
	}	

	/**
	 * Returns null if nothing was ever written. The file name depends on
	 * GspMetaInfo.getPackageName, so GspMetaInfo must already be set up.
	 */
	public String getStringValueByKeyWithEngineSameCacheFile(Context context){
		String localFile = GspMetaInfo.getPackageName()+ ".InstallInfo";
		SharedPreferences mySharedPreferences = context.getSharedPreferences(localFile, Activity.MODE_PRIVATE);
		return mySharedPreferences.getString(KEY.InstallKey.toString(), null);
	}

	public void setStringValueByKey(Context context, KEY stringKey, String value){
		setStringValueByKey(context, GSPCLIENTCONFIG, stringKey, value);
	}

	public void setStringValueByKeyWithEngineSameCacheFile(Context context, String value){
        String localFile = GspMetaInfo.getPackageName() + ".InstallInfo";
        setStringValueByKey(context, localFile, KEY.InstallKey, value);
	}

	/**
	 * commit writes synchronously and blocks the calling thread until the write finishes; its
	 * boolean result is ignored.
	 */
	private void setStringValueByKey(Context context, String localFile, KEY stringKey, String value){
		SharedPreferences mySharedPreferences = context.getSharedPreferences(localFile, Activity.MODE_PRIVATE);
		Editor myEditor = mySharedPreferences.edit();
		myEditor.putString(stringKey.toString(), value);
		myEditor.commit();
	}		
}
