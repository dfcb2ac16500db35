/*
 * Holds the parsed configuration map of each module in a singleton created at class load, and
 * starts GetConfigInfoAsyncTask, whose readyInitModule reads the maps through the check methods.
 * getNotificationConfig and getDcConfig also reparse the game_config_info text saved in
 * GspLocalSetting when their map is empty or missing. getRestUrl and getConfigFileName build the
 * request target the task uses.
 */
package com.misarel.gsp.android.config;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.misarel.gsp.android.CallbackGetConfigInfo;
import com.misarel.gsp.android.GspEnvironment;
import com.misarel.gsp.android.GspLocalSetting;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.exception.GspException;
import com.misarel.gsp.android.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 远程配置管理
 * 
 * <pre>
 * 支持从远程服务器读取各个gsp模块的配置数据，这些配置数据主要是用于各gsp模块初始化时用。其地址为：
 *  {serverAddress}/rest_v2/app_{gsp_app_id}/config
 * </pre>
 * 
 * @see com.misarel.gsp.android.config.GetConfigInfoAsyncTask
 * 
 */
public class GspConfigManager {
	private static final String LOG_TAG = GspConfigManager.class.getName();

	/** 单例类 */
	private static GspConfigManager instance = new GspConfigManager();

	/**
	 * Private, so the static instance created at class load is the only one, and getInstance needs
	 * no locking.
	 */
	private GspConfigManager() {
	}

	/** 获取单例类 */
	public static GspConfigManager getInstance() {
		return instance;
	}

	/**
	 * Each map stays null until its setter runs, except paymentConfig, which starts as an empty
	 * map; in both cases its check method reports false until a non-empty map is set.
	 */
	private Map<String, Object> notificationConfig = null;
	private Map<String, Object> adConfig = null;
	private Map<String, Object> adWallsConfig = null;
	private Map<String, Object> customerServiceConfig = null;
	private Map<String, Object> paymentConfig = new HashMap<String, Object>();
	private Map<String, Object> dcConfig = null;

	/**
	 * 得到 通知系统 配置数据
	 * 
	 * @return
	 */
	public Map<String, Object> getNotificationConfig(final Context context) {
		// When the map is null or empty, falls back to the saved game_config_info text. The result
		// is whatever notificationConfig holds after GspConfigParseHelper runs, so it may still be
		// null or empty.
		if (notificationConfig != null && !notificationConfig.isEmpty()) {
			return notificationConfig;
		} else {
			// 配置信息为空时，从本地保存的配置中解析
			try {
				final String localJsonRes = GspLocalSetting
						.getInstance()
						.getStringValueByKey(
								context,
								GspLocalSetting.KEY.game_config_info_json_fromat);
				// Saved text that is null or empty skips parsing, and the current field is
				// returned unchanged.
				if (localJsonRes != null && !localJsonRes.equals("")) {
					LogUtils.d(LOG_TAG, "从本地取出的json不为空，json="
							+ localJsonRes);
					GspConfigParseHelper
							.parseNotificationConfigInfo(new JSONObject(
									localJsonRes));
				} else {
					LogUtils.d(LOG_TAG, "从本地取出的json为空");
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}

		return notificationConfig;
	}

	/**
	 * 得到 广告系统 配置数据
	 * 
	 * @return
	 */
	public Map<String, Object> getAdConfig() {
		return adConfig;
	}

	/**
	 * 得到 AdWalls 广告系统 配置数据
	 * 
	 * @return
	 */
	public Map<String, Object> getAdWallsConfig() {
		return adWallsConfig;
	}

	/**
	 * 得到 CustomerService 配置数据
	 * 
	 * @return
	 */
	public Map<String, Object> getCustomerServiceConfig() {
		return this.customerServiceConfig;
	}
	
	/**
	 * 得到 支付系统 配置数据
	 * 
	 * @return
	 */
	public Map<String, Object> getPaymentConfig() {
		return paymentConfig;
	}

	/**
	 * 得到 DC 配置数据
	 * 
	 * @return
	 */
	public Map<String, Object> getDcConfig(final Context context) {
		if (dcConfig != null && !dcConfig.isEmpty()) {
			return this.dcConfig;
		} else {
			try {
				final String localJsonRes = GspLocalSetting.getInstance()
						.getStringValueByKey(context,
								GspLocalSetting.KEY.game_config_info_json_fromat);
				// Unlike the notification getter, an empty saved string is still parsed here; it
				// throws a JSONException, which is printed, and the current field is returned.
				if (localJsonRes != null) {
					GspConfigParseHelper
							.parseDcConfigInfo(new JSONObject(localJsonRes));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return dcConfig;
	}

	/**
	 * 设置 通知系统 配置数据
	 * 
	 * @param notificationConfig
	 *            通知系统 配置数据的Map
	 */
	public void setNotificationConfig(
			final Map<String, Object> notificationConfig) {
		// Stores the caller's map reference, so later changes to that map show up in the getter
		// and check methods.
		this.notificationConfig = notificationConfig;
	}

	/**
	 * 设置 广告系统 配置数据
	 * 
	 * @param adConfig
	 *            广告系统 配置数据的Map
	 */
	public void setAdConfig(final Map<String, Object> adConfig) {
		this.adConfig = adConfig;
	}

	/**
	 * 设置 AdWalls广告系统 配置数据
	 * 
	 * @param adWallsConfig
	 */
	public void setAdWallsConfig(final Map<String, Object> adWallsConfig) {
		this.adWallsConfig = adWallsConfig;
	}

	/**
	 * 设置 CustomerService 配置数据
	 * 
	 * @param customerServiceConfig
	 */
	public void setCustomerServiceConfig(
			final Map<String, Object> customerServiceConfig) {
		this.customerServiceConfig = customerServiceConfig;
	}
	
	/**
	 * 设置 支付系统 配置数据
	 * 
	 * @param paymentConfig
	 *            支付系统 配置数据的Map
	 */
	public void setPaymentConfig(final Map<String, Object> paymentConfig) {
		this.paymentConfig = paymentConfig;
	}

	/**
	 * 设置 DC 配置数据
	 * 
	 * @param dcConfig
	 *            DC 配置数据的Map
	 */
	public void setDcConfig(final Map<String, Object> dcConfig) {
		this.dcConfig = dcConfig;
	}

	/**
	 * 从remote gsp config server上配置所有gsp模块的配置数据
	 * 
	 * @param callback
	 * @see com.misarel.gsp.android.CallbackGetConfigInfo
	 */
	public void init(final Context context, final CallbackGetConfigInfo callback)
			throws GspException {

		// 使用异步执行， 并返回各模块配置的值状态
		// 传给doInBackground的参数不被使用，都为null即可

		GetConfigInfoAsyncTask getConfigInfoAsyncTask = new GetConfigInfoAsyncTask(
				context, callback);
		// executeOnExecutor is only available from API 11; THREAD_POOL_EXECUTOR runs the task on
		// the shared pool. The null arguments are ignored by doInBackground.
		if (Build.VERSION.SDK_INT >= 11) {
			// --- sdk 11

			getConfigInfoAsyncTask.executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR, null, null);
		} else {
			// --- sdk <11

			getConfigInfoAsyncTask.execute(null, null, null);
		}
	}

	/**
	 * 根据gsp的app id在remote获取gsp module的配置的url
	 * 
	 * <pre>
	 * 格式为：
	 *     {serverAddress}/rest_v2/app_{gsp_app_id}/config
	 * </pre>
	 * 
	 * @return
	 * @throws GspException
	 */
	public static String getRestUrl() throws GspException {
		// For server address S and app id 42 the result is S followed by /rest_v2/app_42/config; a
		// null id appears as the text null.
		String remoteGspAppId = GspMetaHive.getInstance().getGspAppId();
		String restUrl = GspEnvironment.getInstance().getServerAddress()
				+ "/rest_v2/app_"
				+ remoteGspAppId
				+ "/config";
		return restUrl;
	}

	public static String getConfigFileName(String remoteGspAppId) {
		// E.g. app id 42 gives App42, and a null id gives Appnull.
		return "App" + remoteGspAppId;
	}

	/** 检查是否配置了ad模块的配置信息 */
	public boolean checkAdConfig() {
		// Each check method is true only for a map that is non-null and non-empty; readyInitModule
		// turns the result into a ready code or a cannot code.
		return this.adConfig != null && !this.adConfig.isEmpty();
	}

	/** 检查是否配置了notification模块的配置信息 */
	public boolean checkNotificationConfig() {
		return this.notificationConfig != null
				&& !this.notificationConfig.isEmpty();
	}

	/** 检查是否配置了payment模块的配置信息 */
	public boolean checkPaymentConfig() {
		return this.paymentConfig != null && !this.paymentConfig.isEmpty();
	}
	
	/** 检查是否配置了DC模块的配置信息 */
	public boolean checkDcConfig() {
		return this.dcConfig != null && !this.dcConfig.isEmpty();
	}


	/** 检查是否配置了CustomerService模块的配置信息 */
	public boolean checkCustomerServiceConfig() {
		return this.customerServiceConfig != null
				&& !this.customerServiceConfig.isEmpty();
	}
}
