/*
 * Fetches promotion data for one app on a background thread, keeps the parsed ApkInfo in a single
 * shared instance, and opens PromotionActivity on request. The URL is built on that thread, so
 * setLanguage and setUserId take effect only if called before initApp. The raw response is kept in
 * the static serverData, which openSDK later hands to openActivity; a null value there leads to
 * the error path.
 */
package com.misarel.promotion.sdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.misarel.promotion.utils.DC;
import com.misarel.promotion.utils.FileUtils;
import com.misarel.promotion.utils.HttpUtils;
import com.misarel.promotion.utils.PackageUtils;
import com.misarel.promotion.utils.ProgressUtil;
import com.misarel.promotion.utils.ResourceUtil;

import java.util.List;
import java.util.Locale;

public class PromotionController {
	private static final String TAG = "PromotionController";
	private static String serverHost = "https://promotion.example/androidfish_sdk.jsp";
	private static PromotionController mInstance = null;

	private String mAppId = "";
	private String mLanguage = null;
	private String mUserId = "0";
	private Activity mActivity = null;
	private ApkInfo mApkInfo = null;
	private static String serverData;
	private String packageNameDefault = "com.misarel.happyfishandroid";
	private ProgressDialog mProgressDialog = null;

	/**
	 * Created on first call; every later call returns the same object, so all callers share its
	 * state.
	 */
	public static PromotionController getInstance() {
		if (mInstance == null) {
			mInstance = new PromotionController();
		}
		return mInstance;
	}

	public void initApp(Activity activity, String appId, final PromotionCallBack callBack) {
		this.mActivity = activity;
		this.mAppId = appId;
		requestApkInfo(callBack);
	}

	static void setServerHost(String host) {
		serverHost = host;
	}

	public void setLanguage(String language) {
		this.mLanguage = language;
	}

	public void setUserId(String userId) {
		this.mUserId = userId;
		DC.userId = userId;
	}

	public ApkInfo getApkInfo() {
		return mApkInfo;
	}

	/**
	 * Runs on the UI thread because openActivity shows Toasts and starts an activity; needs
	 * initApp to have set mActivity first.
	 */
	public void openSDK() {
		this.mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				openActivity(serverData);
			}
		});
	}

	public Boolean canInstall() {
		if(mApkInfo != null){
			// For example, package a.b at version code 3 gives a.b_3.apk inside the download
			// directory.
			String APKname = mApkInfo.getPackageName() + "_" + mApkInfo.getVersionCode() + ".apk";
			String APKPath = FileUtils.getDownloadPath(mActivity) + "/" + APKname;
			return FileUtils.isExist(APKPath);
		}
		return false;
	}

	public boolean isInstalled(){
		boolean installed = false;
		// Needs mApkInfo to be set, which happens only after initApp's request has succeeded.
		List<String> packageNames = mApkInfo.getValidPackageNames();

		//如果包名列表为空，则判断包名是否包含默认包名
		if(packageNames.size() == 0){
			installed = mApkInfo.getPackageName().contains(packageNameDefault);
		}
		else{
			//遍历包名string数组，如果其中一个包名存在，则认定游戏已安装
			for(int i=0; i<packageNames.size(); i++){
					String packageName = packageNames.get(i);
					if (!packageName.equals("")){
						 installed = PackageUtils.isPackageInstalledBySub(mActivity, packageName);
					}
					if(installed){
						break;
					}
				}
			}
		return installed;
	}

	private void openActivity(String data) {
		// A null response (failed request, or openSDK called before the response arrived) replaces
		// mApkInfo with an empty ApkInfo and shows the init error; the isError check below then
		// runs on that replacement.
		if (data == null) {
			mApkInfo = new ApkInfo();
			String text = mActivity.getString(ResourceUtil.getStringId(mActivity, "promotion_app_init_error"))+mActivity.getString(ResourceUtil.getStringId(mActivity, "promotion_app_init_error_step2"));
			Toast.makeText(mActivity,
					text, Toast.LENGTH_SHORT).show();
		}
		if (mApkInfo.isError()) {
			Log.e(TAG, TAG + " data is error");
			Toast.makeText(mActivity,
					mActivity.getString(ResourceUtil.getStringId(mActivity, "promotion_app_network_error")),
					Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(mActivity, PromotionActivity.class);
			mActivity.startActivity(intent);
		}
	}

	private void requestApkInfo(final PromotionCallBack callBack) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String url = getRequestUrl();
					// Waits up to 10000 ms; the raw text and the parsed result are both stored
					// before the callback reports success.
					serverData = HttpUtils.stringFromUrl(url, 10000);
					mApkInfo = new ApkInfo(serverData);
					if (callBack != null) {
						callBack.onInitFinished(true);
					}
				} catch (Exception e) {
					// Any failure in fetching or parsing reports false and then runs the error
					// path of openActivity on the UI thread.
					e.printStackTrace();
					if (callBack != null) {
						callBack.onInitFinished(false);
					}
					mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        	openActivity(null);
                        }
                    });
				}
			}
		}).start();
	}

	private String getRequestUrl() {
		String url;
		// Falls back to the device locale, e.g. English in the United States gives en_US and a URL
		// like host?appId=X&lg=en_US&uid=0.
		if (this.mLanguage == null || this.mLanguage.length() == 0) {
			initLanguage();
		}

		url = serverHost + "?appId=" + mAppId + "&lg=" + this.mLanguage + "&uid=" + this.mUserId;

		Log.d(TAG, TAG + " url:" + url);
		return url;
	}

	private void showProgressDialog() {
		// Creates the dialog at most once and only when an activity is known;
		// dismissProgressDialog clears the field so a new one can be made later.
		if (mProgressDialog == null && mActivity != null) {
			mProgressDialog = ProgressUtil.show(mActivity, null, null);
			mProgressDialog.setCancelable(false);
		}
	}

	private void dismissProgressDialog() {
		if (mProgressDialog != null) {
			ProgressUtil.dismiss(mProgressDialog);
			mProgressDialog = null;
		}
	}

	private void initLanguage() {
		try {
			this.mLanguage = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
			Log.d(TAG, TAG + " language:" + this.mLanguage);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
