/*
 * Holds the GSP app id, secret key and server node for each supported platform. It can look up a
 * platform by app id and keeps one process-wide current platform, which GspProxy.initGSPSDK sets
 * before it starts the SDK.
 */
package com.misarel.android.gsp;

import com.misarel.gsp.android.GspEnvironment;

public enum AppPlatformInfo {
	CUCM("YOUR_CUCM_GSP_APP_ID", "YOUR_CUCM_GSP_SECRET_KEY", GspEnvironment.ServerNode.CN), 
	QQ_ZONE("YOUR_QQ_ZONE_GSP_APP_ID", "YOUR_QQ_ZONE_GSP_SECRET_KEY", GspEnvironment.ServerNode.CN),;
		
	private String gsp_app_id;
	private String gsp_secret_key;
	private GspEnvironment.ServerNode serverNode;
	
	
	private AppPlatformInfo(String gsp_app_id, String gsp_secret_key, GspEnvironment.ServerNode serverNode){
		this.gsp_app_id = gsp_app_id;
		this.gsp_secret_key = gsp_secret_key;
		this.serverNode = serverNode;
	}
	
	public String getAppId(){
		return gsp_app_id;
	}
	
	public String getSecretKey(){
		return gsp_secret_key;
	}
	
	public GspEnvironment.ServerNode getServerNode(){
		return serverNode;
	}
	
	/**
	 * The caller's id is the receiver of equals, so a null appId throws NullPointerException. An
	 * id that matches no constant returns null.
	 */
	public static AppPlatformInfo getAppInfoByGspId(String appId){
		for(AppPlatformInfo panfo : AppPlatformInfo.values()){
			if(appId.equals(panfo.getAppId())){
				return panfo;
			}
		}
		return null;
	}
	
	/**
	 * This is static and shared by every caller. It stays null until initGSPSDK runs, and each
	 * later call overwrites it.
	 */
	private static AppPlatformInfo currentPlatform = null;
	
	public static void setCurrentPlatform(AppPlatformInfo platform){
		currentPlatform = platform;
	}
	
	public static AppPlatformInfo getCurrentPlatform(){
		return currentPlatform;
	}
}
