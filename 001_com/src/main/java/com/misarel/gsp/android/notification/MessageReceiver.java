/*
 * Forwards each received broadcast to a GSPMessageHandler set through setMessageHandler. Until one
 * is set, broadcasts are only logged and then dropped.
 */
package com.misarel.gsp.android.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MessageReceiver extends BroadcastReceiver {
	
	protected GSPMessageHandler handler = null;
	
	public void onReceive(Context context, Intent data) {
		Log.i("com.misarel.gsp.android.notification", "|====================|");
		this.handleMessage(context, data);
	}
	
	public void setMessageHandler(GSPMessageHandler handler){
		this.handler = handler;
	}
	
	/**
	 * Subclasses can override this hook to handle messages without a handler.
	 */
	protected void handleMessage(Context context, Intent data){
		if(this.handler != null){
			this.handler.handleMessage(context, data);
		}
	}
}
