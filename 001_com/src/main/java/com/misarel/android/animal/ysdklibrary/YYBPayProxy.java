/*
 * Sends purchases and builds payment parameters through YSDK, or hands both to YYBMidasProxy when
 * there is no stored YSDK login and the platform does not allow guest YSDK payment. buyWithToken
 * stores the caller's callback and the order's trade id, then starts YSDKApi.buyGoods on the UI
 * thread. The outcome is reported later through OnPayNotify or needLogin, each of which takes the
 * pending callback once and answers on the GL thread. getPayParam returns one shared map, built
 * from fixed defaults and then overlaid with whatever login data is available.
 */
package com.misarel.android.animal.ysdklibrary;

import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.AnimalOrder;
import com.misarel.android.platform.PaymentResult;
import com.misarel.android.platform.PlatformType;
import com.tencent.midas.comm.APLog;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.util.HashMap;
import java.util.Map;

public class YYBPayProxy {
    private static final String TAG = YYBPayProxy.class.getCanonicalName();

    private static YYBPayProxy instance;
    /**
     * Callback of the current purchase; OnPayNotify takes it and clears it together with
     * payCallback.
     */
    private InvokeCallback lastCallback;
    /**
     * Same callback as lastCallback, but needLogin clears only this field, so a later OnPayNotify
     * can still report to lastCallback.
     */
    private InvokeCallback payCallback;

    private String midasOrderId;
    private String midasTradeId;

    /**
     * Created on first use by setDefaultPayParam and then changed in place; getPayParam returns
     * this same map, so keys from an earlier call stay until they are overwritten.
     */
    private Map<String, String> payParam = null;


    public static YYBPayProxy getInstance() {
        if (instance == null) {
            synchronized (YYBPayProxy.class) {
                instance = new YYBPayProxy();
                instance.init();
            }
        }
        return instance;
    }

    public void init() {
    }

    public void needLogin() {
        APLog.i(TAG,"NeedLogin");
        // The callback is cleared before posting, so only one error goes out per purchase; the
        // message asks the user to go online and log in again.
        if(payCallback != null) {
            final InvokeCallback cb = payCallback;
            payCallback = null;
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    cb.onError(1012001, "支付失败，请联网重新登录。");
                }
            });
        }
    }

    // 是否使用YSDK
    public boolean guestUseYSDK(){
        // True only on the HE_AD_QQ platform; on other platforms a missing login sends payment to
        // YYBMidasProxy.
        if(PlatformType.currentPlatfrom() == PlatformType.HE_AD_QQ){
            return true;
        }
        return false;
    }

    public Map<String, String> getPayParam(String uid){

        YsdkLoginInfo loginInfo = YYBYsdkProxy.getInstance().getAutoLoginInfo();

        // With no stored login, guest-YSDK platforms get the defaults overlaid with the local YSDK
        // login record, and all others are handed to YYBMidasProxy.
        if (loginInfo == null) {
            if(guestUseYSDK()){

                if (payParam == null) {
                    setDefaultPayParam(uid);
                }

                // 调用getLoginRecord接口获取本地的登录态信息。
                UserLoginRet ret = new UserLoginRet();
                int flag = YSDKApi.getLoginRecord(ret);
                // The record is copied only when getLoginRecord returns a positive flag; otherwise
                // the map is returned as it stands.
                if (flag > 0) {
                    payParam.put("openId",ret.open_id);
                    payParam.put("pf",ret.pf);
                    payParam.put("pfKey",ret.pf_key);
                    payParam.put("payToken",ret.getPayToken());
                    payParam.put("loginType",""+ret.getLoginType());
                }
                return payParam;
            }
            else{
                return YYBMidasProxy.getInstance().getPayParam(uid);
            }
        }

        if (payParam == null) {
            setDefaultPayParam(uid);
        }

        // loginType is the numeric platform written as text, so platform 1 gives "1". putAll then
        // overwrites openId, pf and pfKey, and for QQ or WX also accessToken and payToken.
        payParam.put("loginType", "" + loginInfo.getPlatform());

        Map<String, String> result = loginInfo.getLoginResult();
        payParam.putAll(result);
        return payParam;
    }

    public void setDefaultPayParam(String uid) {
        // Replaces any previous map, so all earlier entries are dropped.
        payParam = new HashMap<>();
        payParam.put("openId", uid);
        // The pf strings differ only in the tail: QQ platforms use a fixed suffix, and others
        // append the current platform's pf name.
        if (PlatformType.isQQPlatform()) {
            payParam.put("pf", "desktop_m_guest-2001-android-2001");
        } else {
            payParam.put("pf", "desktop_m_guest-2001-android-2011-" + PlatformType.currentPlatfrom().getPfName());
        }
        payParam.put("pfKey", "pfKey");
        payParam.put("accessToken", "openkey");
        payParam.put("payToken", "paytoken");
        payParam.put("sessionId", "hy_gameid");
        payParam.put("sessionType", "st_dummy");
        payParam.put("loginType", "0");
    }


    public void buyWithToken(final AnimalOrder order, final String tokenUrl, final InvokeCallback callback) {

        YsdkLoginInfo loginInfo = YYBYsdkProxy.getInstance().getAutoLoginInfo();

//如果未登入，判断是否能用YSDK进行支付
        if(loginInfo == null && !guestUseYSDK()){
            YYBMidasProxy.getInstance().buyWithToken(order,tokenUrl,callback);
            return;
        }

        Log.d(TAG, "order"+order);
        lastCallback = callback;
        payCallback = callback;

        final String tradeId = order.getTradeId();
        Log.d(TAG, "tradeId"+tradeId);
        midasTradeId = tradeId;
        midasOrderId = tradeId;

        final Map<String, String> payParam = new HashMap<>();
        payParam.put("uid", String.valueOf(order.getUid()));

        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Posted to the UI thread, so this method returns before the purchase starts,
                    // and the outcome is reported only through the stored callbacks.
                    YSDKApi.buyGoods("1", tokenUrl, null, tradeId, new YSDKCallback(MainActivityHolder.ACTIVITY));

                }
            }
        );

    }


    public void OnPayNotify(final PayRet ret,final String msg,final boolean isCancel) {

        // Does nothing when no purchase is pending or its result has already been reported.
        if(lastCallback != null) {
            final InvokeCallback cb = lastCallback;
            lastCallback = null;
            payCallback = null;
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "OnPayNotify：cb-" + cb + ".msg:" + msg + ".isCancel:" + isCancel);
                    try {
                        boolean success = ret.ret == 0 && ret.payState == 0?true:false;
                        if (success) {
                            PaymentResult platformResult = PaymentResult.createResult(midasOrderId,
                                    midasTradeId, getConsumerName(), null);
                            cb.onSuccess(platformResult.asMap());
                        } else if(isCancel){
                            cb.onCancel();
                        }
                        else {
                            // A failure that is not a cancel uses payState as the code when
                            // ret.ret is 0, and flag otherwise; for example, ret.ret 0 with
                            // payState 2 gives code 2.
                            int code = ret.ret == 0 ? ret.payState : ret.flag;
                            cb.onError(code, msg);
                        }
                    } catch (Error e) {
                        Log.d(TAG, "OnPayNotify Error：" + e);
                    }
                }
            });

        }
    }

    public String getConsumerName() {
        // Fixed consumer name put into every successful PaymentResult.
        return "ysdk_yyb";
    }
}
