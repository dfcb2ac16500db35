/*
 * Parses the full remote configuration JSON, one top-level node per public method, and hands each
 * result to the matching GspConfigManager setter. Each parser checks for its node with has()
 * before getJSONObject, flattens it with getMap4Json into a map of string values, and stores that
 * map. The notification, dc and customer-service nodes are stored only when their is_open value
 * reads "true", while the ad and payment nodes are stored whenever present. JSON errors are caught
 * and printed, so a failing node just skips its setter.
 */
package com.misarel.gsp.android.config;

import android.util.Log;

import com.misarel.gsp.android.utils.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解释配置JSON的助手。
 */
public class GspConfigParseHelper {

	private final static String LOG_TAG=GspConfigParseHelper.class.getName();

	/**
	 * 解释广告的配置信息
	 * @param obj 远程配置中心返回的全部信息
	 */
	public static void parseAdConfigInfo(JSONObject obj){
		if(obj==null)return;
		try {
			boolean hasAdvertiser=obj.has("advertiser");
			LogUtils.d(LOG_TAG,"advertiser config node is "+hasAdvertiser);
			if(hasAdvertiser){
				JSONObject advertiser=obj.getJSONObject("advertiser");
				if(advertiser==null)return;
				HashMap<String, Object> advertiserMap = new HashMap<String, Object>();
				// Only these five children of the ad node are read; any other keys under it are
				// ignored, and each one found becomes an entry keyed by its own name.
				String[] subKeyList={"youmi","metaps","tapjoy","adways","inmobi"};
				for (String subKey : subKeyList) {
					if(advertiser.has(subKey)){
						// A listed key whose value is not an object throws JSONException outside
						// the inner try, which ends the whole ad parse at the outer catch, so
						// setAdConfig is not called.
						JSONObject subNode = advertiser.getJSONObject(subKey);
						if(subNode!=null){
							try {
								advertiserMap.put(subKey, getMap4Json(subNode, null));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
				// Called even when none of the listed keys exist, in which case an empty map is
				// stored.
				GspConfigManager.getInstance().setAdConfig(advertiserMap);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * JSONObject转成Map
	 */
	private static Map<String,Object> getMap4Json(JSONObject json, Map<String, Object> ret) {
		// Fills the caller's map when one is given, so the result is that same map; otherwise a
		// new one is made.
		if (ret == null) ret = new HashMap<String, Object>();
		// A null json returns null, not the map that was passed in or made.
		if(json==null)return null;
		Iterator<String> keyIterator=json.keys();
		while (keyIterator.hasNext()) {
			try {
				String key=keyIterator.next();
				// getString gives each value as text, e.g. 5 becomes "5" and a nested object
				// becomes its JSON text; a value it rejects is printed and that key is skipped.
				ret.put(key, json.getString(key));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

	/**
	 * 解释消息通知配置信息
	 */
	public static void parseNotificationConfigInfo(JSONObject obj){
		if(obj==null)return;
		try {
			boolean hasNotification=obj.has("notification");
			LogUtils.d(LOG_TAG,"notification config node is "+hasNotification);
			if(hasNotification){
				JSONObject notification=obj.getJSONObject("notification");
				if(notification!=null){
					try {
						// getString throws when is_open is missing, which lands in the catch
						// below, so a node without is_open is never stored; a JSON boolean true
						// also reads as "true" and passes.
						String isOpen=notification.getString("is_open");
						
						if(isOpen!=null&&"true".equals(isOpen)){
							HashMap<String, Object> notificationMap = new HashMap<String, Object>();
							// The stored map holds every key of the node, is_open included.
							Map<String,Object> map = getMap4Json(notification,notificationMap);
							GspConfigManager.getInstance().setNotificationConfig(map);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 解释支付通道配置信息
	 */
	public static void parsePaymentConfigInfo(JSONObject obj){
		if(obj==null)return;
		try {
			boolean hasPayment=obj.has("payment");
			LogUtils.d(LOG_TAG,"payment config node is "+hasPayment);
			if(hasPayment){
				JSONObject payment=obj.getJSONObject("payment");
				if(payment==null)return;
				try {
					HashMap<String, Object> paymentMap = new HashMap<String, Object>();
					// host is required: if it is missing, getString throws to the outer catch and
					// no payment config is stored at all.
					String defaultHost=payment.getString("host");
					paymentMap.put("host", defaultHost);
					if(payment.has("channels")){
						JSONObject channelsNode=payment.getJSONObject("channels");
						if(channelsNode!=null){
							try {
								// names() gives null for an empty channels object, so length()
								// throws and the catch below logs it; the map is still stored with
								// only host.
								JSONArray names=channelsNode.names();
								for (int i = 0; i < names.length(); i++) {
									String channel=(String) names.get(i);
									if(channelsNode.has(channel)){
										try {
											JSONObject channelObj=channelsNode.getJSONObject(channel);
											if(channelObj!=null){
												Map<String, Object> tempMap = new HashMap<String, Object>();
												Map<String,Object> map = getMap4Json(channelObj,tempMap);
												// Each channel is stored under a prefixed key, e.g.
												// a channel named abc becomes "channel_abc" holding
												// its flattened fields; a channel that is not an
												// object is logged and skipped without stopping the
												// loop.
												paymentMap.put("channel_"+channel, map);
											}
										} catch (Exception e) {
											Log.e(LOG_TAG, "解析"+channel+"时出现异常，"+e.getMessage());
										}
									}
								}
							} catch (Exception e) {
								LogUtils.d(LOG_TAG,"解析channels节点时出现异常，"+e.getMessage());
							}
						}
					}
					GspConfigManager.getInstance().setPaymentConfig(paymentMap);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 解释DC配置信息
	 */
	public static void parseDcConfigInfo(JSONObject obj) {
		if(obj==null)return;
		try {
			boolean hasDc=obj.has("dc");
			LogUtils.d(LOG_TAG,"dc config node is "+hasDc);
			if(hasDc){
				JSONObject dc=obj.getJSONObject("dc");
				if(dc!=null){
					try {
						String isOpen=dc.getString("is_open");
						if(isOpen!=null&&"true".equals(isOpen)){
							HashMap<String, Object> dcMap = new HashMap<String, Object>();
							Map<String,Object> map = getMap4Json(dc,dcMap);
							GspConfigManager.getInstance().setDcConfig(map);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 解释JIRA配置信息
	 */
	public static void parseCustomerServiceConfigInfo(JSONObject obj) {
		if(obj==null)return;
		try {
			boolean hasJira=obj.has("jira");
			LogUtils.d(LOG_TAG,"jira config node is "+hasJira);
			if(hasJira){
				JSONObject jira=obj.getJSONObject("jira");
				if(jira!=null){
					try {
						String isOpen=jira.getString("is_open");
						if(isOpen!=null&&"true".equals(isOpen)){
							HashMap<String, Object> jiraMap = new HashMap<String, Object>();
							Map<String,Object> map = getMap4Json(jira,jiraMap);
							GspConfigManager.getInstance().setCustomerServiceConfig(map);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
