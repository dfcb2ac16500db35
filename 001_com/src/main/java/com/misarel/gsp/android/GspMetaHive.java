/*
 * Singleton store for the app id and secret, game user id, game platform and dynamic host. Each
 * setter keeps the value in memory and, once a context is known, also writes it to
 * GspLocalSetting. Each getter prefers the in-memory value and falls back to the stored one, so
 * values survive a process restart once a context is supplied through init or setContext. With no
 * context and no in-memory value, getters return null.
 */
package com.misarel.gsp.android;

import android.content.Context;

import com.misarel.gsp.android.GspLocalSetting.KEY;

public class GspMetaHive {

	private static GspMetaHive instance = new GspMetaHive();

	private GspMetaHive() {}
	
	public static GspMetaHive getInstance() {
		return instance;
	}
	
	/**
	 * Persists the id and secret right away with the given context, and keeps that context for
	 * later setters and getters.
	 */
	public void init(Context context, String gspAppId, String gspAppSecret) {
		m_context = context;
		this.gspAppId = gspAppId;
		this.gspAppSecret = gspAppSecret;

		GspLocalSetting.getInstance().setStringValueByKey(context, KEY.metahive_gsp_appid, gspAppId);
		GspLocalSetting.getInstance().setStringValueByKey(context, KEY.metahive_gsp_appkey, gspAppSecret);
	}
	
	/**
	 * Lets a restarted process read stored values without running init again.
	 */
	public void setContext(Context context) {
		m_context = context;
	}

	private Context m_context = null;
	
	private String gspAppId;
	private String gspAppSecret;
	private String gameUserId;
	private String gamePlatform;
	private String dynamicHost;


    /**
     * Before any context is set, the id is held only in memory and is lost when the process ends.
     */
    public void setGameUserId(String gameUserId) {
    	this.gameUserId = gameUserId;
    	if(m_context != null) {
    		GspLocalSetting.getInstance().setStringValueByKey(m_context, KEY.metahive_game_userid, gameUserId);
    	}
    }
    
    /**
     * In a fresh process after an earlier init, gspAppId is null. If setContext has been called,
     * the stored id is returned; null is returned if nothing was ever stored.
     */
    public String getGspAppId() {
    	if(gspAppId != null) return gspAppId;
    	if(m_context == null) return null;
    	return GspLocalSetting.getInstance().getStringValueByKey(m_context, KEY.metahive_gsp_appid, null);
    }

    public String getGspAppSecret() {
    	if(gspAppSecret != null) return gspAppSecret;
    	if(m_context == null) return null;
    	return GspLocalSetting.getInstance().getStringValueByKey(m_context, KEY.metahive_gsp_appkey, null);
    }
    
    public String getGameUserId() {
    	if(gameUserId != null) return gameUserId;
    	if(m_context == null) return null;
    	return GspLocalSetting.getInstance().getStringValueByKey(m_context, KEY.metahive_game_userid, null);
    }

    public void setGamePlatform(String pf) {
    	gamePlatform = pf;
    	if(m_context != null) {
    		GspLocalSetting.getInstance().setStringValueByKey(m_context, KEY.metahive_game_platform, pf);
    	}
    }

    public String getGamePlatform() {
    	if(gamePlatform != null) return gamePlatform;
    	if(m_context == null) return null;
    	return GspLocalSetting.getInstance().getStringValueByKey(m_context, KEY.metahive_game_platform, null);
    }
    
    /**
     * Stored under its own key, just as the platform is.
     */
    public void setDynamicHost(String host) {
    	dynamicHost = host;
    	if(m_context != null) {
    		GspLocalSetting.getInstance().setStringValueByKey(m_context, KEY.metahive_game_host, host);
    	}
    }

    public String getDynamicHost() {
    	if(dynamicHost != null) return dynamicHost;
    	if(m_context == null) return null;
    	return GspLocalSetting.getInstance().getStringValueByKey(m_context, KEY.metahive_game_host, null);
    }
}
