/*
 * MarsDelegate invokes these on the GL thread for task results, pushes, connection reports and
 * resync requests.
 */
package com.misarel.android.mars;

public interface MarsLuaCallback {
	void recheckSync();
	void onTaskEnd(Object response, int cmdId, int taskId, int errType, int errcode); 
	void reportConnectInfo(int status, int longlinkstatus);
}
