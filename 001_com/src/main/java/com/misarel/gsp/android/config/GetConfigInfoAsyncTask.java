/*
 * Loads the configuration for each game module off the main thread, then reports for each module
 * whether it can start. doInBackground asks selectJsonObject for a response, which comes either
 * from the config REST endpoint or from locally built JSON of the same shape.
 * getRemoteGameConfigInfo reduces that response to its game_config_info object, falling back to
 * the copy saved in GspLocalSetting when there is no response or the status is "nochange". The
 * object goes to GspConfigParseHelper, and then readyInitModule publishes one code per module,
 * which onProgressUpdate turns into a CallbackGetConfigInfo success or failure on the main thread.
 * New config text and its version are saved in GspLocalSetting for the next run.
 */
package com.misarel.gsp.android.config;

import android.content.Context;
import android.os.AsyncTask;

import com.misarel.gsp.android.CallbackGetConfigInfo;
import com.misarel.gsp.android.GspEnvironment;
import com.misarel.gsp.android.GspLocalSetting;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.base.GspErrorCode;
import com.misarel.gsp.android.base.backend.Commucation;
import com.misarel.gsp.android.exception.GspException;
import com.misarel.gsp.android.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从后台获取各游戏配置的异步线程
 * <p>
 * 请求远程config接口（或使用本地模拟的配置），获取指定gsp项目的游戏各个模块的配置信息，<br>
 * 解析后在主线程中通过CallbackGetConfigInfo告知各模块的初始化情况
 * </p>
 * 
 * @see com.misarel.gsp.android.CallbackGetConfigInfo
 */
public class GetConfigInfoAsyncTask extends
		AsyncTask<Integer, Integer, String> {

	private static final String LOG_TAG = GetConfigInfoAsyncTask.class.getName();

	/**
	 * Progress codes passed through publishProgress: each module has an odd ready code and, right
	 * after it, an even code for failure, e.g. payment is 5 when ready and 6 when not.
	 */
	private static final int READY_INIT_AD_MODULE = 1;
	private static final int CANNOT_INIT_AD_MODULE = 2;
	private static final int READY_INIT_NOTIFICATION_MODULE = 3;
	private static final int CANNOT_INIT_NOTIFICATION_MODULE = 4;
	private static final int READY_INIT_PAYMENT_MODULE = 5;
	private static final int CANNOT_INIT_PAYMENT_MODULE = 6;
	private static final int READY_INIT_DC_MODULE = 7;
	private static final int CANNOT_INIT_DC_MODULE = 8;
	private static final int READY_INIT_CUSTOMERSERVICE_MODULE = 9;
	private static final int CANNOT_INIT_CUSTOMERSERVICE_MODULE = 10;

	/**
	 * Used to read and write saved values in GspLocalSetting; set once by the constructor.
	 */
	Context context = null;

	/**
	 * Gets one success or failure call per handled progress code from onProgressUpdate, always on
	 * the main thread.
	 */
	CallbackGetConfigInfo callback = null;

	/**
	 * 提供一个异步执行配置模块的任务
	 */
	public GetConfigInfoAsyncTask(final Context context,
			final CallbackGetConfigInfo callback) {
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Runs on the worker thread. Any failure is printed and every module is then reported as not
	 * ready. The return value is always null and the arguments are ignored.
	 */
	@Override
	protected String doInBackground(Integer... args) {
		try {
			// Yields the game_config_info object or null; a null makes the next call throw, so
			// control reaches one of the catch blocks below.
			final JSONObject jsonData = getRemoteGameConfigInfo(context);
			parseJsonConfigInfo2Map(jsonData);
			// 所有模块配置解析完成后，通过publishProgress把各模块的初始化状态交给UI线程处理
			readyInitModule();
		} catch (GspException e) {
			e.printStackTrace();
			cannotInitModule();
		} catch (Exception e) {
			e.printStackTrace();
			cannotInitModule();
		}
		return null;
	}

	@Override
	protected void onPostExecute(final String result) {
		LogUtils.d(LOG_TAG, "异步操作执行结束");
	}

	@Override
	protected void onPreExecute() {
		LogUtils.d(LOG_TAG, "开始执行异步线程");
	}

	@Override
	protected void onProgressUpdate(final Integer... progress) {
		// Ad 模块的进度值（1、2）不做处理
		switch (progress[0]) {
		case READY_INIT_PAYMENT_MODULE:
			LogUtils.d(LOG_TAG, "回到主线程，准备初始化 Payment 模块 ");
			callback.onSuccessModuleConfig(GspEnvironment.GspModuleId.PAYMENT);
			break;
		case CANNOT_INIT_PAYMENT_MODULE:
			callback.onFailureModuleConfig(GspEnvironment.GspModuleId.PAYMENT,
					GspErrorCode.TRANSACTION_INIT_FAILURE,
					"cannot get module(" + GspEnvironment.GspModuleId.PAYMENT
							+ ") init config info"
							+ " ,please check network or "
							+ "check the module init config info");
			break;
		case READY_INIT_NOTIFICATION_MODULE:
			LogUtils.d(LOG_TAG, "回到主线程，准备初始化 Notification 模块 ");
			callback.onSuccessModuleConfig(GspEnvironment.GspModuleId.NOTIFICATION);
			break;
		case CANNOT_INIT_NOTIFICATION_MODULE:
			callback.onFailureModuleConfig(GspEnvironment.GspModuleId.NOTIFICATION,
					GspErrorCode.MODULE_NOTIFICATION_INIT_FAILURE,
					"cannot get module(" + GspEnvironment.GspModuleId.NOTIFICATION
							+ ") init config info" + " ,please check network or "
							+ "check the module init config info");
			break;
		case READY_INIT_DC_MODULE:
			LogUtils.d(LOG_TAG, "回到主线程，准备初始化 DC 模块 ");
			callback.onSuccessModuleConfig(GspEnvironment.GspModuleId.DC);
			break;
		case CANNOT_INIT_DC_MODULE:
			callback.onFailureModuleConfig(GspEnvironment.GspModuleId.DC,
					GspErrorCode.MODULE_DC_INIT_FAILURE, "cannot get module(" + GspEnvironment.GspModuleId.DC
							+ ") init config info" + " ,please check network or "
							+ "check the module init config info");
			break;
		case READY_INIT_CUSTOMERSERVICE_MODULE:
			LogUtils.d(LOG_TAG, "回到主线程，准备初始化 Customer Support 模块 ");
			callback.onSuccessModuleConfig(GspEnvironment.GspModuleId.CUSTOMERSUPPORT);
			break;
		case CANNOT_INIT_CUSTOMERSERVICE_MODULE:
			callback.onFailureModuleConfig(GspEnvironment.GspModuleId.CUSTOMERSUPPORT,
					GspErrorCode.MODULE_CUSTOMER_SUPPORT_INIT_FAILURE, "cannot get module("
							+ GspEnvironment.GspModuleId.CUSTOMERSUPPORT + ") init config info"
							+ " ,please check network or " + "check the module init config info");
			break;
		default:
			break;
		}
	}

	private JSONObject selectJsonObject() {
		// 读取后台配置的方式
		if (GspEnvironment.isReadRemoteJsonConfigInfo()) {
			// 从后台获取数据
			JSONObject remoteJsonRes = null;
			try {
				remoteJsonRes = getRemoteJsonObject();
			} catch (GspException e) {
				e.printStackTrace();
			}
			return remoteJsonRes;
		} else {
			// 使用本地构造的配置数据
			JSONObject localJsonRes = null;
			// A JSONException while building the local data also yields null, with the same
			// fallback to the saved config.
			try {
				localJsonRes = getLocalJsonStringObject();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return localJsonRes;
		}
	}

	/**
	 * 在远程获取json格式的数据
	 * 
	 * @return
	 */
	private JSONObject getRemoteJsonObject() throws GspException {
		final String remoteGspId = GspMetaHive.getInstance().getGspAppId();
		final String remoteSecretKey = GspMetaHive.getInstance().getGspAppSecret();
		final String gamePackage = GspEnvironment.getInstance().getAndroidApp().packageName;

		// The same random string is sent as a query parameter and is also handed to doGetRequest
		// together with the app secret.
		final String randomStr = String.valueOf(Math.abs((new Random()
				.nextInt() + 10)));

		final Map<String, String> params = new HashMap<String, String>();
		params.put("random", randomStr);
		params.put("game_package", gamePackage);
		// The file name is built from the same app id that getRestUrl puts into the URL path.
		final String configName = GspConfigManager.getConfigFileName(remoteGspId);
		params.put("filename", configName);
		
		// version的值从本地读取出来
		final String version = GspLocalSetting.getInstance()
				.getStringValueByKey(context, GspLocalSetting.KEY.config_version);
		// The version key is always sent: the saved config_version when there is one, otherwise an
		// empty string, so a first run with nothing saved sends version="".
		if (version != null && !"".equals(version)) {
			params.put("version", version);
		} else {
			params.put("version", "");
		}

		final JSONObject remoteJsonRes = Commucation.doGetRequest(GspConfigManager.getRestUrl(),
				params, remoteSecretKey, randomStr);
		return remoteJsonRes;
	}

	/**
	 * 在本地构造与远程返回格式一致的json数据
	 * 
	 * @return
	 * @throws JSONException
	 */
	private JSONObject getLocalJsonStringObject() throws JSONException {
		// 每个模块的配置，new 一些json数据
		JSONObject jiraJson = new JSONObject();
		// The local data nests data, then config, then game_config_info, like the remote reply.
		// Its status is empty, so getRemoteGameConfigInfo takes the update path, stores version
		// "1" and saves this config.
		jiraJson.put("is_open", "true");
		jiraJson.put("server_url", "http://issues.example:8888");
		jiraJson.put("project", "GSPEXAMPLE");
		jiraJson.put("api_key", "YOUR_JIRA_API_KEY");

		JSONObject notificationJson = new JSONObject();
		notificationJson.put("is_open", "true");
		notificationJson.put("service_type", "gcn");
		notificationJson.put("sender_id", "YOUR_GCM_SENDER_ID");

		JSONObject dcJson = new JSONObject();
		dcJson.put("is_open", "true");
		dcJson.put("unique_key", "YOUR_DC_UNIQUE_KEY");

		JSONObject game_config_infoJson = new JSONObject();
		game_config_infoJson.put("game_package", "");
		game_config_infoJson.put("notification", notificationJson);
		game_config_infoJson.put("dc", dcJson);
		game_config_infoJson.put("jira", jiraJson);

		final JSONObject configJson = new JSONObject();
		configJson.put("game_config_info", game_config_infoJson);

		JSONObject dataJson = new JSONObject();
		dataJson.put("status", "");
		dataJson.put("version", "1");
		dataJson.put("config", configJson);

		JSONObject json = new JSONObject();
		json.put("data", dataJson);

		// Prints both the compact text and a 4-space indented form to standard output.
		System.out.println("本地的json字符串=" + json.toString());
		System.out.println("本地的json格式化字符串=" + json.toString(4));
		return json;
	}

	/**
	 * 读取远程配置信息
	 * 
	 * @return
	 */
	private JSONObject getRemoteGameConfigInfo(final Context context) throws GspException {

		JSONObject game_config_infoJson = null;
		// Null here means the remote call failed or the local data could not be built.
		JSONObject remoteJsonRes = selectJsonObject();

		if (remoteJsonRes != null) {
			try {
				LogUtils.d(LOG_TAG, "remoteJsonRes=" + remoteJsonRes.toString(2));
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			try {
				JSONObject jsonData = remoteJsonRes.getJSONObject("data");
				if (jsonData != null) {
					String status = jsonData.getString("status");
					// Only the exact status "nochange" reuses the saved config; any other value,
					// including an empty one, is treated as new data.
					if (status != null && "nochange".equals(status)) {
						// 用上次的配置
						game_config_infoJson = getLocalGameConfigInfo(context);
						
						// The saved copy is rewritten only when the push_url really changed, so it
						// stays in step with the current environment.
						if (forceChangeNotificationConfig(game_config_infoJson)) {
							// 保存修改了push_url的配置
							final String game_config_info_json_fromat = game_config_infoJson
									.toString();
							GspLocalSetting
									.getInstance()
									.setStringValueByKey(
											context,
											GspLocalSetting.KEY.game_config_info_json_fromat,
											game_config_info_json_fromat);
						}
					} else {
						// 需要更新最新的配置
						String new_version = jsonData.getString("version");
						// A missing config or game_config_info node throws JSONException here,
						// which the catch below turns into a null result.
						game_config_infoJson = jsonData.getJSONObject(
								"config").getJSONObject("game_config_info");
						
						// Runs before the config text is saved, so the stored copy already holds
						// the current push_url.
						forceChangeNotificationConfig(game_config_infoJson);

						// 缺少game_package字段时抛出JSONException
						game_config_infoJson.getString("game_package");

						// 保存config版本
						if (new_version != null && !"".equals(new_version)) {
							// The version is saved before the config text; an empty version leaves
							// the previously saved one in place.
							GspLocalSetting.getInstance().setStringValueByKey(
									context, GspLocalSetting.KEY.config_version,
									new_version);
						}

						if (game_config_infoJson != null) {
							final String game_config_info_json_fromat = game_config_infoJson
									.toString();
							GspLocalSetting
									.getInstance()
									.setStringValueByKey(
											context,
											GspLocalSetting.KEY.game_config_info_json_fromat,
											game_config_info_json_fromat);
						}
					}
				} else {
					throw new GspException(
							"the jsonData is null ,get json result failure from config api server");
				}
			} catch (JSONException e) {
				// Any JSON error yields null. parseJsonConfigInfo2Map then throws, and every module
				// is reported as not ready.
				e.printStackTrace();
				return null;
			}
		} else {
			// 未取到json数据时，使用本地保存的上一次配置
			game_config_infoJson = getLocalGameConfigInfo(context);
			return game_config_infoJson;
		}
		return game_config_infoJson;
	}

	/**
	 * 把notification配置中的push_url强制设为当前环境的push url
	 * @param game_config_infoJson
	 * @return push_url被修改时返回true
	 */
	private boolean forceChangeNotificationConfig(final JSONObject game_config_infoJson) {
		try {
			// Changes the notification node in place, so the caller's object carries the new
			// push_url. Returns false when there is no notification node or its push_url already
			// equals the environment's. Any JSONException, such as notification not being an
			// object, is printed and also gives false.
			if (game_config_infoJson != null
					&& game_config_infoJson.has("notification")) {
				final JSONObject notificationJson = game_config_infoJson.getJSONObject("notification");
				
				if (notificationJson != null) {
					final String push_url = GspEnvironment.getInstance().getPushUrl();
					if (!notificationJson.has("push_url") || !notificationJson.getString("push_url").equals(push_url)) {
						notificationJson.put("push_url", push_url);
						return true;
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 读取本地配置文件（保存的配置为上一次远程读取的json数据）中的 game_config_info json数据
	 * 
	 * @return
	 */
	private JSONObject getLocalGameConfigInfo(final Context context) {
		String localJsonRes = null;
		try {
			localJsonRes = GspLocalSetting
					.getInstance()
					.getStringValueByKey(
							context,
							GspLocalSetting.KEY.game_config_info_json_fromat);
			// Saved text that is not valid JSON, such as an empty string, throws here; the raw
			// text is then logged and null is returned.
			JSONObject localGameConfigJsonRes = new JSONObject(localJsonRes);
			LogUtils.d(LOG_TAG,
					"localGameConfigJsonRes="
							+ localGameConfigJsonRes.toString(2));
			return localGameConfigJsonRes;
		} catch (JSONException e1) {
			e1.printStackTrace();
			LogUtils.d(LOG_TAG, "localJsonRes=" + localJsonRes);
		}
		return null;
	}

	/**
	 * 将Json串格式化为map
	 * 
	 * @param jsonGameConfig
	 */
	private void parseJsonConfigInfo2Map(final JSONObject jsonGameConfig)
			throws GspException {
		// A null here comes from a failed fetch or parse in getRemoteGameConfigInfo; the thrown
		// exception sends doInBackground to cannotInitModule.
		if (jsonGameConfig == null) {
			throw new GspException(
					"the jsonGameConfig is null ,get game_config_info node from json data failure ");
		}

		// These parse calls must finish before readyInitModule, which decides each module only
		// through GspConfigManager's check methods.
		GspConfigParseHelper.parseAdConfigInfo(jsonGameConfig);
		GspConfigParseHelper
				.parseNotificationConfigInfo(jsonGameConfig);
		GspConfigParseHelper.parsePaymentConfigInfo(jsonGameConfig);
		GspConfigParseHelper.parseDcConfigInfo(jsonGameConfig);
		GspConfigParseHelper
				.parseCustomerServiceConfigInfo(jsonGameConfig);
	}

	/**
	 * 异步线程准备就绪之后，交给主线程去初始化各个模块
	 */
	private void readyInitModule() {
		// Exactly one code is published per module, in the order ad, notification, payment, DC,
		// customer service, and onProgressUpdate receives them in that same order.
		if (GspConfigManager.getInstance().checkAdConfig()) {
			// publishProgress()会使系统在主线程中调用onProgressUpdate()
			publishProgress(GetConfigInfoAsyncTask.READY_INIT_AD_MODULE);
		} else {
			publishProgress(GetConfigInfoAsyncTask.CANNOT_INIT_AD_MODULE);
		}

		if (GspConfigManager.getInstance().checkNotificationConfig()) {
			publishProgress(GetConfigInfoAsyncTask.READY_INIT_NOTIFICATION_MODULE);
		} else {
			publishProgress(GetConfigInfoAsyncTask.CANNOT_INIT_NOTIFICATION_MODULE);
		}

		if (GspConfigManager.getInstance().checkPaymentConfig()) {
			publishProgress(GetConfigInfoAsyncTask.READY_INIT_PAYMENT_MODULE);
		} else {
			publishProgress(GetConfigInfoAsyncTask.CANNOT_INIT_PAYMENT_MODULE);
		}

		
		if (GspConfigManager.getInstance().checkDcConfig()) {
			publishProgress(GetConfigInfoAsyncTask.READY_INIT_DC_MODULE);
		} else {
			publishProgress(GetConfigInfoAsyncTask.CANNOT_INIT_DC_MODULE);
		}

		if (GspConfigManager.getInstance().checkCustomerServiceConfig()) {
			publishProgress(GetConfigInfoAsyncTask.READY_INIT_CUSTOMERSERVICE_MODULE);
		} else {
			publishProgress(GetConfigInfoAsyncTask.CANNOT_INIT_CUSTOMERSERVICE_MODULE);
		}

	}

	/**
	 * 配置获取失败时，通知主线程所有模块都无法初始化
	 */
	private void cannotInitModule() {
		// Every module gets its failure code, so the callback still hears about each module whose
		// codes onProgressUpdate handles.
		publishProgress(GetConfigInfoAsyncTask.CANNOT_INIT_AD_MODULE);
		publishProgress(GetConfigInfoAsyncTask.CANNOT_INIT_NOTIFICATION_MODULE);
		publishProgress(GetConfigInfoAsyncTask.CANNOT_INIT_PAYMENT_MODULE);
		publishProgress(GetConfigInfoAsyncTask.CANNOT_INIT_DC_MODULE);
		publishProgress(GetConfigInfoAsyncTask.CANNOT_INIT_CUSTOMERSERVICE_MODULE);
	}

}
