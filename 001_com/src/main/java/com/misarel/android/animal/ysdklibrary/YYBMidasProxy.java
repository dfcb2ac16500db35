/*
 * Bridges game orders to the Midas payment SDK and turns its results into InvokeCallback events.
 * buyWithToken posts doPayment to the UI thread, and doPayment stores the callback and trade ID,
 * makes sure the pay parameters exist, builds a goods request and launches payment with this
 * object as the listener. The parameter map is built once from an openId, and building it also
 * schedules initAPMidas on the UI thread. Both Midas callbacks take the stored callback and clear
 * it, then deliver the result on the GL thread, so each payment is reported at most once.
 */
package com.misarel.android.animal.ysdklibrary;

import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.AnimalOrder;
import com.misarel.android.platform.PaymentResult;
import com.misarel.android.platform.PlatformType;
import com.tencent.midas.api.APMidasPayAPI;
import com.tencent.midas.api.APMidasResponse;
import com.tencent.midas.api.IAPMidasPayCallBack;
import com.tencent.midas.api.request.APMidasBaseRequest;
import com.tencent.midas.api.request.APMidasGameRequest;
import com.tencent.midas.api.request.APMidasGoodsRequest;
import com.tencent.midas.comm.APLog;

import java.util.HashMap;
import java.util.Map;

public class YYBMidasProxy implements IAPMidasPayCallBack{

    /**
     * Lazily created singleton instance.
     */
    private static YYBMidasProxy instance = null;

    //midas需要将两个token进行透传
    private Map<String,String> payParam = null;

    /**
     * Both ids are set to the same trade ID in doPayment and read back when building the success
     * result.
     */
    private String midasOrderId;
    private String midasTradeId;
    /**
     * Holds at most one pending callback. A new doPayment replaces an unfinished one, whose
     * callback then never fires.
     */
    private InvokeCallback payCallback;

    private final static String TAG = YYBMidasProxy.class.getCanonicalName();

    /**
     * Creates the instance under the class lock when the field is null; init does nothing.
     */
    public static YYBMidasProxy getInstance(){
        if(instance == null){
            synchronized (YYBMidasProxy.class){
                instance = new YYBMidasProxy();
                instance.init();
            }
        }
        return instance;
    }

    public void init() {
    }

    @Override
    public void MidasPayCallBack(final APMidasResponse responseInfo) {
        APLog.i(TAG, "MidasPayCallBack.resultCode:" + responseInfo.resultCode);
        APLog.i(TAG, "MidasPayCallBack.resultMsg:" + responseInfo.resultMsg);
        APLog.i(TAG, "MidasPayCallBack.realSaveNum:" + responseInfo.realSaveNum);
        APLog.i(TAG, "MidasPayCallBack.payChannel:" + responseInfo.payChannel);
        APLog.i(TAG, "MidasPayCallBack.payState:" + responseInfo.payState);
        APLog.i(TAG, "MidasPayCallBack.provideState:" + responseInfo.provideState);

        // The callback is taken and cleared before posting, so a second notification for the same
        // payment finds null and does nothing.
        if (payCallback != null) {
            final InvokeCallback callback = payCallback;
            payCallback = null;

            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, responseInfo.resultCode + responseInfo.resultMsg);
                    // Result code 0 becomes onSuccess with a PaymentResult built from the stored
                    // ids and the "midas_yyb" consumer name, code 2 becomes onCancel, and any
                    // other code becomes onError with the Midas code and message.
                    if (responseInfo.resultCode == 0) { // 支付成功
                        PaymentResult paymentResult
                                = PaymentResult.createResult(midasOrderId, midasTradeId, getConsumerName(), null);
                        callback.onSuccess(paymentResult.asMap());
                    } else if (responseInfo.resultCode == 2) { // 用户取消
                        callback.onCancel();
                    } else {
                        callback.onError(responseInfo.resultCode, responseInfo.resultMsg);
                    }
                }
            });
        }
    }

    /**
     * MIDAS支付异步回调接口，向游戏异步返回支付过程需要处理的事件，包括：
     * 1、用户未登录授权
     * 2、登录态超时需要重新绑定
     */
    @Override
    public void MidasPayNeedLogin() {
        APLog.i(TAG, "MidasPayNeedLogin.NeedLogin");

        if (payCallback != null) {
            final InvokeCallback callback = payCallback;
            payCallback = null;

            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // Needing a login is reported as an error with the fixed code 1012001.
                    callback.onError(1012001, "支付失败，请联网重新登录。");
                }
            });
        }
    }

    /**
     * The openId is used only on the first call. Later calls return the existing map whatever id
     * is passed, so after getPayParam("123"), getPayParam("456") still returns openId "123".
     */
    public Map<String, String> getPayParam(String openId) {
        if (payParam == null) {
            setDefaultPayParam(openId);
        }

        return payParam;
    }

    /**
     * Replaces the whole map on each call. On QQ platforms the pf value is fixed, and on other
     * platforms the current platform's pf name is appended.
     */
    public void setDefaultPayParam(String openId) {
        payParam = new HashMap<String, String>();
        payParam.put("openId", openId);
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

        // Posted rather than run inline, so initialization happens after this method returns. When
        // called from doPayment on the UI thread, it runs after launchPay has been issued.
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initAPMidas();
            }
        });
    }

    /**
     * Reads payParam, so it must run after the map is built. The offer ID depends on whether the
     * platform is HE_AD_QQ, and the openKey comes from the payToken entry.
     */
    public void initAPMidas() {
        APMidasBaseRequest sharedInfo = new APMidasGameRequest();
        if (PlatformType.currentPlatfrom() == PlatformType.HE_AD_QQ) {
            sharedInfo.offerId = "QQ_OFFER_ID_PLACEHOLDER";
        } else {
            sharedInfo.offerId = "OFFER_ID_PLACEHOLDER";
        } 
        sharedInfo.openId = payParam.get("openId");
        sharedInfo.openKey = payParam.get("payToken");
        sharedInfo.sessionId = payParam.get("sessionId");
        sharedInfo.sessionType = payParam.get("sessionType");
        sharedInfo.pf = payParam.get("pf");
        sharedInfo.pfKey = payParam.get("pfKey");
        APMidasPayAPI.init(MainActivityHolder.ACTIVITY, sharedInfo);
        APMidasPayAPI.setEnv("release");
        APMidasPayAPI.setLogEnable(true);
    }

    /**
     * 完成支付
     */
    private void doPayment(final String tradeId, final Map<String, String> midasPayParam, final String tokenId, final InvokeCallback callback) {
        // Stored before launching because the result arrives later through MidasPayCallBack, which
        // reads these fields.
        payCallback = callback;
        midasOrderId = tradeId;
        midasTradeId = tradeId;

        // 发起支付
        APMidasGoodsRequest request = new APMidasGoodsRequest();
        // Both requests read payParam; when the game has not fetched it, the order's uid stands in
        // as the openId.
        getPayParam(midasPayParam.get("uid"));
        // Picks the offer ID by the same rule as initAPMidas.
        if (PlatformType.currentPlatfrom() == PlatformType.HE_AD_QQ) {
            request.offerId = "QQ_OFFER_ID_PLACEHOLDER";
        } else {
            request.offerId = "OFFER_ID_PLACEHOLDER";
        } 
        // The goods token is passed by URL with tokenType 1, together with fixed zone, save value
        // and account type.
        request.zoneId = "1";
        request.openId = payParam.get("openId");
        request.openKey = payParam.get("payToken");
        request.pf = payParam.get("pf");
        request.pfKey = payParam.get("pfKey");
        request.sessionId = payParam.get("sessionId");
        request.sessionType = payParam.get("sessionType");
        request.goodsTokenUrl = tokenId;
        request.tokenType = 1;
        request.saveValue = "1";
        request.acctType = "common";
        APMidasPayAPI.launchPay(MainActivityHolder.ACTIVITY, request, this);
    }

    /**
     * 用token去米大师支付
     */
    public void buyWithToken(final AnimalOrder order, final String tokenId, final InvokeCallback callback) {
        // Values are captured as finals for the UI-thread runnable; the numeric uid is turned into
        // a string for the parameter map.
        final String tradeId = order.getTradeId();
        // The uid is the openId of default pay parameters.
        final Map<String, String> param = new HashMap<>();
        param.put("uid", String.valueOf(order.getUid()));

        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                doPayment(tradeId, param, tokenId, callback);
            }
        });
    }

    /**
     * Consumer name recorded in every successful PaymentResult.
     */
    public String getConsumerName() {
        return "midas_yyb";
    }
}
