/*
 * Wraps a self-update manager in a lazily created singleton whose constructor initializes the
 * manager on the UI thread of the held main activity and starts an update check at once. Each
 * check result is cached in currUpdateInfo and handed to the queued IGetTMSelfUpdateInfo
 * callbacks, after which the queue is replaced. A 5-second timer answers the queued callbacks with
 * null and sets isTimeout if no info has arrived by then. showUpdatePanel stores the
 * IStartSelfUpdateCallback, then either opens a YYBTMSelfUpdatePanel from the cached info or
 * reports a numeric code through cancelUpdate. startSelfUpdate likewise starts the update only
 * once info is present.
 */
package com.misarel.animal.yybtmselfupdatesdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.misarel.android.MainActivityHolder;
import com.tencent.tmselfupdatesdk.TMSelfUpdateManager;
import com.tencent.tmselfupdatesdk.model.TMSelfUpdateUpdateInfo;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class YYBTMSelfUpdateProxy {

	static final String TAG = YYBTMSelfUpdateProxy.class.getName();

	private TMSelfUpdateManager manager;
	private UpdateListener sdkUpdateListener = null;
	private Boolean isInUpdating = false;//是否在更新软件
	private Boolean isCheckUpdating = false;//是否正在检查更新信息
	private TMSelfUpdateUpdateInfo currUpdateInfo = null;

	private IStartSelfUpdateCallback startSelfUpdateCallback;
	private Boolean isTimeout = false;

	private Activity gameActivity;

	YYBTMSelfUpdatePanel currPanel = null;

	private ArrayList<IGetTMSelfUpdateInfo> checkSelfUpdateCallbackList = new ArrayList<IGetTMSelfUpdateInfo>();

	private static YYBTMSelfUpdateProxy instance = null;

	/**
	 * Creates the instance on the first call, so MainActivityHolder.ACTIVITY must already be set:
	 * the constructor calls getApplicationContext on it.
	 */
	public static YYBTMSelfUpdateProxy getInstance() {
		Log.i(TAG, "Get Instance-----");
		if (instance == null) {
			instance = new YYBTMSelfUpdateProxy();
		}
		return instance;
	}

	private YYBTMSelfUpdateProxy() {
		init(MainActivityHolder.ACTIVITY, "999125", null);
	}

	/**
	 * Does nothing until the UI-thread task started in init has assigned the manager.
	 */
	public void onActivityResume(){

		if(this.manager != null){
			this.manager.onActivityResume();
		}
	}
	public void init(Activity activity, String channelid, Bundle bundle) {

		gameActivity = activity;

		final Context applicationContext = gameActivity.getApplicationContext();

		this.sdkUpdateListener = new UpdateListener();

		Log.i(TAG, "RRR  YYBTMSelfUpdateProxy init  applicationContext = " + applicationContext.toString() + "  channelid = "+ channelid );

		// The manager is assigned only when this runnable runs, so until then getUpdateInfo only
		// queues callbacks.
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				YYBTMSelfUpdateProxy.this.manager = TMSelfUpdateManager.getInstance();
				// The same listener object is passed for both listener parameters.
				YYBTMSelfUpdateProxy.this.manager.init(applicationContext, channelid, YYBTMSelfUpdateProxy.this.sdkUpdateListener, YYBTMSelfUpdateProxy.this.sdkUpdateListener, null);

				// Passing null queues nothing and only starts the first check.
				YYBTMSelfUpdateProxy.this.getUpdateInfo(null);

			}
		});

	}

	/**
	 * Queues a non-null callback and starts a check only when none is flagged as running, so
	 * callbacks added during a check wait for that check's single answer.
	 */
	public void getUpdateInfo(IGetTMSelfUpdateInfo callback){

		if(callback != null){
			this.checkSelfUpdateCallbackList.add(callback);
		}

		// The init task starts the check once the manager exists; queued callbacks are answered then.
		if (this.manager == null) {
			return;
		}

		if (this.isCheckUpdating == false) {
			this.isCheckUpdating = true;

			Log.i(TAG, "RRR  manager.checkSelfUpdate()  isCheckUpdating = " + this.isCheckUpdating);
			this.manager.checkSelfUpdate();

			// The timer fires once after 5000 ms and cancels itself so its thread ends; the check
			// moves to the UI thread before it reads the shared fields.
			final Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					timer.cancel();
					MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// A result that arrives first sets currUpdateInfo and clears
							// isCheckUpdating, so the timeout then does nothing.
							if (YYBTMSelfUpdateProxy.this.currUpdateInfo == null && YYBTMSelfUpdateProxy.this.isCheckUpdating) {
								for (IGetTMSelfUpdateInfo callback : YYBTMSelfUpdateProxy.this.checkSelfUpdateCallbackList) {
									callback.onGetTMSelfUpdateInfo(null);
								}
								YYBTMSelfUpdateProxy.this.checkSelfUpdateCallbackList = new ArrayList<IGetTMSelfUpdateInfo>();
								YYBTMSelfUpdateProxy.this.isTimeout = true;
							}
						}
					});
				}
			}, 5000);

		}
	}

	/**
	 * Stores the result, answers every queued callback, then swaps in a new list instead of
	 * clearing the one that was iterated, and finally allows a new check.
	 */
	void onGetUpdateInfoResult(TMSelfUpdateUpdateInfo updateInfo) {
		this.currUpdateInfo = updateInfo;
		for (IGetTMSelfUpdateInfo callback : this.checkSelfUpdateCallbackList) {
			callback.onGetTMSelfUpdateInfo(updateInfo);
		}
		this.checkSelfUpdateCallbackList = new ArrayList<IGetTMSelfUpdateInfo>();
		this.isCheckUpdating = false;

		Log.i(TAG, "RRR   TMSelfUpdateUpdateInfo 0  1  2");
		Log.i(TAG, "RRR  onCheckSelfUpdateResult updateInfo.getNewApkSize   = " + String.valueOf(updateInfo.getNewApkSize()));
		Log.i(TAG, "RRR  onCheckSelfUpdateResult updateInfo.newFeature   = " + String.valueOf(updateInfo.getNewFeature()));
		Log.i(TAG, "RRR  onCheckSelfUpdateResult updateInfo.patchSize   = " + String.valueOf(updateInfo.getPatchSize()));
		Log.i(TAG, "RRR  onCheckSelfUpdateResult updateInfo.updateDownloadUrl   = " + String.valueOf(updateInfo.getUpdateDownloadUrl()));
		Log.i(TAG, "RRR  onCheckSelfUpdateResult updateInfo.status   = " + String.valueOf(updateInfo.getStatus()));
		Log.i(TAG, "RRR  onCheckSelfUpdateResult updateInfo.updateMethod   = " + String.valueOf(updateInfo.getUpdateMethod()));
	}

	/**
	 * Returns the manager's answer, or 1 while the manager does not exist yet.
	 */
	public int checkYYBInstallState() {
		if (this.manager != null) {
			return this.manager.checkYYBInstallState();
		}
		return 1;
	}

	/**
	 * Passes the code to onUpdateFailed of the callback stored by showUpdatePanel, and does
	 * nothing if none has been stored.
	 */
	public void cancelUpdate(int cancelType) {

		if (this.startSelfUpdateCallback != null) {
			this.startSelfUpdateCallback.onUpdateFailed(cancelType);
		}

	}

	/**
	 * With no cached info, the queued callback starts the update only on a non-null answer, so a
	 * timeout drops this request.
	 */
	public void startSelfUpdate(final Boolean useYYB) {
		Log.i(TAG, "RRR startSelfUpdate");
		if (this.currUpdateInfo == null) {

			this.getUpdateInfo(new IGetTMSelfUpdateInfo(){
				@Override
				public void onGetTMSelfUpdateInfo(TMSelfUpdateUpdateInfo updateInfo) {
					if(updateInfo != null){
						YYBTMSelfUpdateProxy.this.doUpdate(useYYB);
					}
				}
			});
		} else {
			this.doUpdate(useYYB);
		}
	}

	private void doUpdate(Boolean useYYB) {
		// Returns without any notice when the manager is missing.
		if (isInUpdating == false && this.manager != null) {
			this.manager.startSelfUpdate(useYYB);
		}
	}

	IStartSelfUpdateCallback getStartSelfUpdateCallback(){
		return this.startSelfUpdateCallback;
	}

	public void showUpdatePanel(IStartSelfUpdateCallback startSelfUpdateCallback) {

		Log.i(TAG, "RRR showUpdatePanel 1 ");

		this.startSelfUpdateCallback = startSelfUpdateCallback;

		// After a timed-out check that left no info, this fails at once with 3000 and starts no
		// new check.
		if (this.isTimeout && this.currUpdateInfo == null) {
			this.cancelUpdate(3000);
		} else {

			MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Only cached info with status 0 opens the panel directly; missing info or any
					// other status waits for a check first.
					if (YYBTMSelfUpdateProxy.this.currUpdateInfo == null || YYBTMSelfUpdateProxy.this.currUpdateInfo.getStatus() != 0) {
						Log.i(TAG, "RRR showUpdatePanel 3 ");
						// Joins the running check's queue; a null answer, such as one from the
						// timeout, yields code 3000.
						if(YYBTMSelfUpdateProxy.this.isCheckUpdating){
							Log.i(TAG, "RRR showUpdatePanel 4 ");
							IGetTMSelfUpdateInfo getInfoCallback = new IGetTMSelfUpdateInfo(){
								@Override
								public void onGetTMSelfUpdateInfo(TMSelfUpdateUpdateInfo updateInfo) {
									Log.i(TAG, "RRR showUpdatePanel 6 ");
									if(updateInfo != null){
										YYBTMSelfUpdateProxy.this.doShowUpdatePanel();
									} else {
										YYBTMSelfUpdateProxy.this.cancelUpdate(3000);
									}
								}
							};
							YYBTMSelfUpdateProxy.this.checkSelfUpdateCallbackList.add(getInfoCallback);
						}else{
							Log.i(TAG, "RRR showUpdatePanel 5 ");
							// No check is running, so getUpdateInfo queues this callback and
							// starts a new check.
							YYBTMSelfUpdateProxy.this.getUpdateInfo(new IGetTMSelfUpdateInfo(){
								@Override
								public void onGetTMSelfUpdateInfo(TMSelfUpdateUpdateInfo updateInfo) {
									if(updateInfo != null){
										YYBTMSelfUpdateProxy.this.doShowUpdatePanel();
									} else {
										YYBTMSelfUpdateProxy.this.cancelUpdate(3000);
									}
								}
							});
						}

					} else {
						Log.i(TAG, "RRR showUpdatePanel 2 ");
						doShowUpdatePanel();
					}

				}
			});
		}
	}

	/**
	 * Opens the panel only when the cached info reports a new APK size above zero, and calls
	 * onOpenPanelDone after popout. A size of 0 or less gives code 1000, and missing info gives
	 * code 2000.
	 */
	private void doShowUpdatePanel() {

		Log.i(TAG, "RRR showUpdatePanel 7 ");

		if (YYBTMSelfUpdateProxy.this.currUpdateInfo != null) {

			Log.i(TAG, "RRR showUpdatePanel 7.1 ");
			if (YYBTMSelfUpdateProxy.this.currUpdateInfo.getNewApkSize() > 0){

				Log.i(TAG, "RRR showUpdatePanel 7.2 ");
				YYBTMSelfUpdateProxy.this.currPanel = new YYBTMSelfUpdatePanel(gameActivity);
				YYBTMSelfUpdateProxy.this.currPanel.update(YYBTMSelfUpdateProxy.this.currUpdateInfo);
				YYBTMSelfUpdateProxy.this.currPanel.popout();
				if(YYBTMSelfUpdateProxy.this.startSelfUpdateCallback != null){
					YYBTMSelfUpdateProxy.this.startSelfUpdateCallback.onOpenPanelDone();
				}
			} else{
				Log.i(TAG, "RRR showUpdatePanel 7.3 ");
				cancelUpdate(1000);
			}

		} else {
			Log.i(TAG, "RRR showUpdatePanel 7.4 ");
			cancelUpdate(2000);
		}
	}

	/**
	 * Drops the panel reference and reports code 0 through the stored callback.
	 */
	public void removeUpdatePanel() {

		this.currPanel = null;
		this.cancelUpdate(0);
	}


}
