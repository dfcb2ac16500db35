/*
 * Singleton customer-support module whose methods pass through to the HEJiraParams singleton: init
 * and setGameUserId hand it the context and user id, and the show methods read that user id back.
 * With a non-empty user id, showJiraDialog only logs an error; otherwise it logs the id at info
 * level.
 */
package com.misarel.gsp.android.customersupport;

import android.content.Context;
import android.util.Log;

import com.misarel.gsp.android.GspModule;
import com.misarel.gsp.android.HEJiraParams;
import com.misarel.gsp.android.exception.GspException;

import java.util.Map;

/**
 * 客服模块。
 */
public class GspCustomerSupportAgent implements GspModule{

	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static GspCustomerSupportAgent instance = new GspCustomerSupportAgent();
	private static String TAG="GspCustomerSupportAgent";

	private GspCustomerSupportAgent() {}

	public static GspCustomerSupportAgent getInstance() {
		return instance;
	}

	/**
	 * 展示JIRA提交窗口
	 */
	public void showJiraDialog(Context c) {
		HEJiraParams hsd = HEJiraParams.getInstace();
		String userId = hsd.getUid();
		if (userId != null && !userId.equals("")) {
			Log.e(TAG, "showJiraDialog not support!");
		} else {
			Log.i(TAG, "userId=" + userId);
		}
	}

	/**
	 * 展示JIRA FEEDBACK提交窗口
	 */
	public void showJiraFeedbackActivity(Context c) {
		HEJiraParams hsd = HEJiraParams.getInstace();
		String userId = hsd.getUid();
		if (userId == null || userId.equals("")) {

		}	
	}	
	/**
	 * 展示JIRA FEEDBACK消息列表
	 */
	public void showJiraFeedbackInboxActivity(Context c){
		HEJiraParams hsd = HEJiraParams.getInstace();
		String userId = hsd.getUid();
		if (userId == null || userId.equals("")) {

		}
	}

	@Override
	public void init(Context c) throws GspException {
		HEJiraParams hsd = HEJiraParams.getInstace();
		hsd.init(c);
	}

	@Override
	public void setGameUserId(String userId) throws GspException {
		HEJiraParams hsd = HEJiraParams.getInstace();
		// The id stored here is what the show methods later read back through getUid.
		hsd.setUid(userId);
	}

	@Override
	public Map moduleInfo() throws GspException {
		return null;
	}
}
