/*
 * Receives the YSDK user, crash-report, payment and anti-addiction notifications and hands them on
 * to the proxy singletons. Each login result is packed into a YsdkLoginInfo, gets its tokens
 * filled in only on a non-guest success, and is then always passed to YYBYsdkProxy.loginHander,
 * with a toast first for known error codes. Each payment result is reduced to a message and a
 * cancel flag, and both are forwarded to YYBPayProxy.OnPayNotify. Relation results go to
 * YYBYsdkProxy.queryInfoHandler, while wakeup and anti-addiction notifications are only logged.
 */
package com.misarel.android.animal.ysdklibrary;

import android.app.Activity;
import android.util.Log;

import com.misarel.android.BaseActivity;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.listener.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class YSDKCallback implements UserListener, BuglyListener, 
								 PayListener, AntiAddictListener, AntiRegisterWindowCloseListener {

	private static final String TAG = YSDKCallback.class.getCanonicalName();
	/**
	 * Static, so it is shared by every instance, and each constructor call overwrites it. The cast
	 * in the constructor throws ClassCastException when the activity passed in is not a
	 * BaseActivity.
	 */
	public static BaseActivity mainActivity = null;

	public YSDKCallback(Activity instance) {
		mainActivity = (BaseActivity) instance;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void OnLoginNotify(UserLoginRet ret) {
		Log.e(TAG, "OnLoginNotify called");
		Log.e(TAG, "ret.flag" +ret.flag);
		Log.e(TAG, ret.toString());

		// Built before the switch so that every outcome, error codes included, reaches loginHander
		// with at least the flag and platform set.
		YsdkLoginInfo loginRet = new YsdkLoginInfo(ret.flag, ret.platform);
		switch(ret.flag) {

			//登陆
			case 0:
				//yyb返回的openid和各个sdk获取的openid
				ePlatform type = YYBYsdkProxy.getInstance().getPlatformID(ret.platform);
				// A guest login leaves loginRet holding only its flag and platform, and it skips
				// setAutoLoginInfo.
				if(type == ePlatform.Guest){

				} else {
					loginRet.setOpenId(ret.open_id);
					loginRet.setPf(ret.pf);
					loginRet.setPfKey(ret.pf_key);
					// QQ stores both an access token and a pay token, WX stores only the access
					// token, and any other platform stores neither.
					if(type == ePlatform.QQ){
						loginRet.setQQAccessToken(ret.getAccessToken());
						loginRet.setQQPayToken(ret.getPayToken());
					} else if(type == ePlatform.WX){
						loginRet.setWXAccessToken(ret.getAccessToken());
					}
					YYBYsdkProxy.getInstance().setAutoLoginInfo(loginRet);
				}
				break;

			// 微信登录错误
			case 2002:
				YYBYsdkProxy.getInstance().showToastTips("用户取消授权，请重试");
				break;

			case 2003:
				YYBYsdkProxy.getInstance().showToastTips("用户拒绝了授权，请重试");
				break;

			case 2004:
				YYBYsdkProxy.getInstance().showToastTips("微信登录失败，请重试");
				break;

			case 2000:
				YYBYsdkProxy.getInstance().showToastTips("手机未安装微信，请安装后重试");
				break;

			case 2001:
				YYBYsdkProxy.getInstance().showToastTips("手机微信版本太低，请升级后重试");
				break;

			// QQ登录错误
			case 1001:
				YYBYsdkProxy.getInstance().showToastTips("用户取消授权，请重试");
				break;

			case 1002:
				YYBYsdkProxy.getInstance().showToastTips("QQ登录失败，请重试");
				break;

			case 1003:
				YYBYsdkProxy.getInstance().showToastTips("QQ登录异常，请重试");
				break;

			case 1004:
				YYBYsdkProxy.getInstance().showToastTips("手机未安装手Q，请安装后重试");
				break;

			case 1005:
				YYBYsdkProxy.getInstance().showToastTips("手机手Q版本太低，请升级后重试");
				break;

			case 3100:
				// 游戏需要重新登录
				YYBYsdkProxy.getInstance().showToastTips("您尚未登录或者之前的登录已过期，请重试");
				break;

			//实名认证
			//未实名认证
			case 3101:
			// Codes 3101 and 3105 share the same real-name toast.
			case 3105:
				YYBYsdkProxy.getInstance().showToastTips("您的账号没有进行实名认证，请实名认证后重试");
				break;

		}

		// Runs after every branch, including flags the switch does not list; those show no toast.
		YYBYsdkProxy.getInstance().loginHander(loginRet);
	}

	@Override
	public void OnWakeupNotify(WakeupRet ret) {
		Log.e(TAG, "OnWakeupNotify called");
		Log.e(TAG, "flag:" + ret.flag);
		Log.e(TAG, "msg:" + ret.msg);
		Log.e(TAG, "platform:" + ret.platform);

		// Flag 3302 does nothing, 3303 and 3301 get their own log line, and any other flag is
		// logged as a logout. No branch changes any state.
		if (3302 == ret.flag) {
			// 无需处理
		} else if (ret.flag == 3303) {
			Log.e(TAG,"OnWakeupNotify::diff account");
		} else if (ret.flag == 3301) {
			Log.e(TAG,"OnWakeupNotify::need login");
		}
		else {
			Log.e(TAG,"OnWakeupNotify::logout");
		}
	}

	@Override
	public void OnRelationNotify(UserRelationRet relationRet) {
		YYBYsdkProxy.getInstance().queryInfoHandler(relationRet);

	}

	@Override
	public byte[] OnCrashExtDataNotify() {
		// Attaches no extra binary data to the crash report.
		return null;
	}

	@Override
	public String OnCrashExtMessageNotify() {
		Log.e(TAG, String.format(Locale.CHINA, "OnCrashExtMessageNotify called"));
		Date date = new Date();
		// The pattern "HH" is a 24-hour clock, so 14:05 and 02:05 print differently.
		return "new Upload extra crashing message for bugly on " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}

	@Override
	public void OnPayNotify(PayRet ret) {
		Log.e(TAG, "OnPayNotify::" + ret.toString());
		int statusCode = ret.ret;
		int payState = ret.payState;
		// Defaults to the cancel text with isCancel true, so a branch that leaves both unchanged
		// (payState 1, or flag 4001) is reported as a cancel.
		String msg = "用户取消支付";
		boolean isCancel = true;
		// Example: ret 0 with payState -1 gives the "result unknown" message and isCancel false.
		if (statusCode == 0) { // 支付流程结束，需要根据支付状态码(payState)来判断购买是否成功
			switch (payState) {
			case 0: { // 购买成功
				YYBYsdkProxy.getInstance().showToastTips("用户支付成功，支付金额" + ret.realSaveNum + ";使用渠道："
						+ ret.payChannel + ";发货状态：" + ret.provideState
						+ ";业务类型：" + ret.extendInfo + ";建议查询余额：" + ret.toString());
				// Success clears msg, so the toast at the end starts with the separator, and the
				// detailed toast above has already been shown.
				msg = "";
				isCancel = false;
				break;
			}
			case 1: { // 用户取消支付
				break;
			}
			case -1: { // 用户支付结果未知
				msg = "用户支付结果未知，建议查询余额";
				isCancel = false;
				break;
			}
			case 2: {
				msg = "支付异常";
				isCancel = false;
				break;
			}
			// Any other payState is passed on with an empty message and is not treated as a
			// cancel.
			default: {
				msg = "";
				isCancel = false;
				break;
			}
			}
		} else {
			// With a nonzero ret, the flag decides the outcome. For example, flag 4002 gives the
			// parameter-error message, and a flag not listed here gives the generic payment-error
			// message; both set isCancel false.
			switch (ret.flag) {
			case 3100: { // token失效
				msg = "登录态过期，请重新登录";
				isCancel = false;
				break;
			}
			case 4001: { // 用户取消支付
				break;
			}
			case 4002: {
				msg = "支付失败，参数错误";
				isCancel = false;
				break;
			}
			default: {
				msg = "支付异常";
				isCancel = false;
				break;
			}
			}
		}
		// Shown for every outcome and followed by the full ret text.
		YYBYsdkProxy.getInstance().showToastTips(msg + "：" + ret.toString());

		// The pay proxy receives the raw result together with the message and cancel flag derived
		// above.
		YYBPayProxy.getInstance().OnPayNotify(ret, msg, isCancel);
	}

	@Override
	public void onTimeLimitNotify(AntiAddictRet ret) {
		if (ret.ret == 0) {
			// Each listed rule family falls through to an empty branch, so the only effect is the
			// log line, and only when ret.ret is 0.
			switch (ret.ruleFamily) {
			case "xg_holiday_tip":
			case "xg_work_tip":
				// 暂不处理
				break;
			case "xg_alltime_noplaytime":
			case "xg_holiday_noplay":
			case "xg_work_noplay":
			case "xg_guset":
				// 暂不处理
				break;
			}
			Log.e(TAG, "onTimeLimitNotify called");
		}
	}


	@Override
	public void onLoginLimitNotify(AntiAddictRet ret) {
		if (ret.ret == 0) {
			// Works like onTimeLimitNotify: the listed families are matched but not acted on.
			switch (ret.ruleFamily) {
				case "xg_holiday_tip":
				case "xg_work_tip":
					// 暂不处理
					break;
				case "xg_alltime_noplaytime":
				case "xg_holiday_noplay":
				case "xg_work_noplay":
				case "xg_guset":
					// 暂不处理
					break;
			}
			Log.e(TAG, "onLoginLimitNotify called");
		}
	}

	@Override
	public void onWindowClose() {
		Log.e(TAG, "onWindowClose called");
	}

}
