/*
 * Wraps the TADownloadSdkManager task SDK: it initialises the SDK and opens its view on the UI
 * thread, and results go back on the GL thread. Each completed task's PrizeInfo becomes a map that
 * is delivered to the registered callback. The map is also saved in the "supperappdata"
 * preferences as data1..dataN, with data_number holding N. checkData replays and then clears those
 * saved records. Register a callback with registerCallback and call initSupperAppSDK before
 * rewards arrive, or they are only stored.
 */
package com.misarel.android.platform.tencent;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.UserIdHolder;
import com.misarel.android.operatorpayment.OrderIdGenerator;
import com.tencent.assistant.supersdk.PrizeInfo;
import com.tencent.assistant.supersdk.SDKInitCallback;
import com.tencent.assistant.supersdk.SDKInitResult;
import com.tencent.assistant.supersdk.TADownloadSdkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SupperAppManager {
	private static String TAG = "SupperAppManager";
	/**
	 * SEP1 joins key to value and SEP2 ends each pair, giving "key:value_"; DATANUM is the
	 * preference key for the stored record count.
	 */
	private static String SEP1 = ":";
	private static String SEP2 = "_";
	private static String DATANUM = "data_number";
	private static String appKey = "YOUR_APP_KEY";
	private static String appSecret = "YOUR_APP_SECRET";
	private static SupperAppManager instance = null;
	private InvokeCallback callback;
	
	private TADownloadSdkManager sdkManager = null;
	
	
	public SupperAppManager(){	
		sdkManager = TADownloadSdkManager.getInstance();
	}
	
	/**
	 * Creates the shared instance lazily on the first call; the completed-task listener routes
	 * rewards back through it.
	 */
	public static SupperAppManager getInstance(){
		if (instance == null) {
			synchronized (SupperAppManager.class) {
				instance = new SupperAppManager();		
			}
		}
		return instance;
	}
	
	/**
	 * Set only from onInitFinished; the already-initialised branch reports success without
	 * changing it.
	 */
	private boolean isInit = false;
	private void initSDK(final InvokeCallback initCallback){
		String userid = UserIdHolder.getUserId();

		// The scene list holds only scene 1, the same number later passed to showSDKView.
		ArrayList<Integer> sceneList = new ArrayList<Integer>();
		sceneList.add(1);
		SDKInitCallback callback = new SDKInitCallback()
		{
			@Override
			public void onInitFinished(SDKInitResult arg)
			{
				Log.d(TAG, "arg.resultCode="+arg.resultCode);
				// Result code 0 counts as success; any other code is reported to the caller as
				// error 1.
				if (arg.resultCode == 0)
				{
					Log.d(TAG, "suppersdk-->supper sdk init success!!!");
					isInit = true;
					MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							initCallback.onSuccess(null);
						}
					});
				}
				else
				{
					Log.e(TAG, "suppersdk-->supper sdk init failed!!!");
					isInit = false;
					MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							initCallback.onError(1, "init sdk error!");
						}
					});
					
				}
			}

			@Override
			public void onUserTaskCompleted(PrizeInfo prizeInfo)
			{
				Log.d(TAG, "suppersdk-->onUserTaskCompleted!!!");
				// Goes through the singleton so the reward reaches whichever callback was
				// registered on the shared instance.
				SupperAppManager.getInstance().onUserTaskCompleted(prizeInfo);
			}
		};

		try {
			Log.e(TAG, "suppersdk-->supper sdk init ---1");
			sdkManager.setContext(MainActivityHolder.ACTIVITY);
			
			// If the SDK is already initialised, init is skipped and success is reported straight
			// away.
			if(!sdkManager.isInit()){
				sdkManager.initSDK(MainActivityHolder.ACTIVITY, appKey, appSecret, userid, sceneList, callback);
			} else {
				MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						initCallback.onSuccess(null);
					}
				});
			}

		} catch (Exception e) {
			// Exceptions are logged and reported through initCallback.onError.
			Log.d(TAG, String.valueOf(e.getMessage()), e);
			MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					initCallback.onError(1, "init sdk error!");
				}
			});
		}
	}
	
	/**
	 * initSDK runs on the UI thread, and its outcome is posted to initCallback on the GL thread.
	 */
	public void initSupperAppSDK(final InvokeCallback callback){
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				initSDK(callback);
			}
		});
	}
	
	public void showJiFenView(){
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				sdkManager.showSDKView(1);
			}
		});
		
	}
	
	public boolean isInit(){
		return isInit;
	}
	
	/**
	 * Builds "k1:v1_k2:v2_" in map iteration order, with a trailing separator and null keys
	 * skipped; values must be non-null, and keys or values containing ':' or '_' will not survive
	 * StringToMap, e.g. {appId=7} gives "appId:7_".
	 */
	public String MapToString(Map<?, ?> skvMap )
	{
		StringBuffer skvStr = new StringBuffer();
		for(Object key : skvMap.keySet()){
			if(key == null)
				continue;
			Object value = skvMap.get(key);
			skvStr.append(key.toString() + SEP1 + value.toString());
			skvStr.append(SEP2);
		}
		return skvStr.toString();
	}
	
	/**
	 * Null or empty input returns null; otherwise each '_' piece is split on ':', only the first
	 * two parts are kept, and pieces without ':' are dropped, so "appId:7_taskId:3_" gives
	 * {appId="7", taskId="3"} with String values.
	 */
	public Map<String, Object> StringToMap(String keyValueMapStr){
		if(keyValueMapStr==null || keyValueMapStr.equals(""))
			return null;
		Map<String, Object> keyValueMap = new HashMap<String, Object>();
		String[] keyValueSet = keyValueMapStr.split("\\"+SEP2);
		
		for(String keyValue:keyValueSet)
		{
			String[] ss = keyValue.split(SEP1);
			if(ss.length >= 2)
			{
				String key = ss[0];
				String val = ss[1];
				keyValueMap.put(key, val);
			}
		}
		
		return keyValueMap;
	}
	
	
	
	
	/**
	 * Calls callback.onSuccess directly on the calling thread for each stored record from data1 to
	 * dataN. Each key is removed even when its string is missing, then the count resets to 0 in a
	 * single commit.
	 */
	public void checkData(InvokeCallback callback){
		
		SharedPreferences preferences = MainActivityHolder.ACTIVITY.getSharedPreferences("supperappdata", Context.MODE_PRIVATE);
		
		int num = preferences.getInt(DATANUM, 0);
		SharedPreferences.Editor editor = preferences.edit();
		if(num > 0){
			
			for (int i = 1; i <= num; i++) {
				String key = "data"+i;
				String stData = preferences.getString(key, null);
				Map<String, Object> result = this.StringToMap(stData);
				if(result != null){
					callback.onSuccess(result);
				}
				
				editor.remove(key);
			}
			editor.putInt(DATANUM, 0);
			editor.commit();
			
		}
	}
	
	/**
	 * Only the fields put below, plus tradeId, are stored and delivered; superUserId and userId
	 * appear only in the log.
	 */
	public void onUserTaskCompleted(PrizeInfo prizeInfo){
		
		String TAG = "SupperAppManager";
		String log = "suppersdk-->" +
				"signature:" + prizeInfo.signature + "||" +
				"appId:" + prizeInfo.appId + "||" +
				"issueNum:" + prizeInfo.issueNum + "||" +
				"issueTime:" + prizeInfo.issueTime + "||" +
				"prizeNum:" + prizeInfo.prizeNum + "||" +
				"superUserId:" + prizeInfo.superUserId + "||" +
				"taskGroup:" + prizeInfo.taskGroup + "||" +
				"taskId:" + prizeInfo.taskId + "||" +
				"taskIndex:" + prizeInfo.taskIndex + "||" +
				"totalNum:" + prizeInfo.totalNum + "||" +
				"userId:" + prizeInfo.userId+ "||" +
				"moneyUnit:" + prizeInfo.moneyUnit + "||" +
				"hashCode:"+ prizeInfo.hashCode();
		
		Log.d(TAG, log);	
		
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("signature", prizeInfo.signature);
		result.put("appId", prizeInfo.appId);
		result.put("issueNum", prizeInfo.issueNum);
		result.put("issueTime", prizeInfo.issueTime);
		result.put("prizeNum", prizeInfo.prizeNum);
		result.put("taskGroup", prizeInfo.taskGroup);
		result.put("taskId", prizeInfo.taskId);
		result.put("taskIndex", prizeInfo.taskIndex);
		result.put("totalNum", prizeInfo.totalNum);
		result.put("moneyUnit", prizeInfo.moneyUnit);
		
		// Each reward record gets a fresh id from OrderIdGenerator under "tradeId".
		String tradeId = OrderIdGenerator.genOrderId();
		result.put("tradeId", tradeId);
		
		String storageString =  this.MapToString(result);
		
		android.content.SharedPreferences mPreferences = MainActivityHolder.ACTIVITY.
				getSharedPreferences("supperappdata", MainActivityHolder.ACTIVITY.MODE_PRIVATE);
		// The record goes into the next slot, e.g. a stored count of 2 becomes 3 and the record is
		// saved under data3.
		int num = mPreferences.getInt(DATANUM, 0);
		num++;
		SharedPreferences.Editor editor = mPreferences.edit();
		editor.putInt(DATANUM, num);
		String key = "data"+num;
		editor.putString(key, storageString);
		
		// commit writes synchronously, so the record is persisted before delivery is posted.
		editor.commit();
		
		
		// The record stays stored after delivery until checkData clears it.
		onSuccess(result);

	}
	
	/**
	 * The callback field is read when the Runnable runs on the GL thread; if none is set, delivery
	 * is skipped but the stored record remains.
	 */
	public void onSuccess(final Object obj) {
		MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.onSuccess(obj);
				}
			}
		});
	}
	
	public void setCallback(InvokeCallback c){
		callback = c;
	}
	
	/**
	 * The assignment is posted to the UI thread, so it takes effect only after that thread runs
	 * it.
	 */
	public void registerCallback(final InvokeCallback c){
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SupperAppManager.getInstance().setCallback(c);
			}
		});
	}

}
