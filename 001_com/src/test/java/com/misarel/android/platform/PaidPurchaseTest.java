package com.misarel.android.platform;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.misarel.android.animal.ysdklibrary.YYBPayProxy;
import com.misarel.android.animal.ysdklibrary.YYBYsdkProxy;
import com.misarel.android.animal.ysdklibrary.YsdkLoginInfo;
import com.misarel.android.platform.tencent.YYBMidasPaymentDelegate;
import com.misarel.hellolua.MainActivity;
import com.tencent.midas.api.APMidasPayAPI;
import com.tencent.midas.api.APMidasResponse;
import com.tencent.midas.api.IAPMidasPayCallBack;
import com.tencent.midas.api.request.APMidasBaseRequest;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * YYB purchases that the pay services answer as this test sets: paid, or failed. The answers come
 * from the shadows below, which exist among the tests only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.tencent.midas.api.APMidasPayAPI", "com.tencent.ysdk.api.YSDKApi"},
        shadows = {PaidPurchaseTest.PayingMidas.class, PaidPurchaseTest.PayingYsdk.class})
public class PaidPurchaseTest {

    /** Midas answering a purchase with the test's response. */
    @Implements(APMidasPayAPI.class)
    public static class PayingMidas {
        static APMidasResponse answer;

        @Implementation
        protected static void launchPay(Activity activity, APMidasBaseRequest request, IAPMidasPayCallBack callback) {
            callback.MidasPayCallBack(answer);
        }
    }

    /** The YSDK answering a purchase with the test's result; with none set, it stays open. */
    @Implements(YSDKApi.class)
    public static class PayingYsdk {
        static PayRet answer;

        @Implementation
        protected static void buyGoods(String zoneId, String tokenUrl, byte[] appResData, String ysdkExtInfo,
                PayListener listener) {
            if (answer != null) {
                listener.OnPayNotify(answer);
            }
        }
    }

    private YYBMidasPaymentDelegate yyb;

    @Before
    public void startGame() {
        YYBYsdkProxy.getInstance().setAutoLoginInfo(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        yyb = (YYBMidasPaymentDelegate) PaymentTest.delegate(3, YYBMidasPaymentDelegate.class);
    }

    @After
    public void signOut() {
        YYBYsdkProxy.getInstance().setAutoLoginInfo(null);
    }

    private void signInWithQQ() {
        YYBYsdkProxy.getInstance().setAutoLoginInfo(new YsdkLoginInfo(0, 1));
    }

    @Test
    public void paidPurchaseGivesThePaymentResult() throws Exception {
        PayingMidas.answer = new APMidasResponse();
        Recorder midas = new Recorder();
        yyb.buyWithToken("t1", PaymentTest.order("id", 1), "/token?id=1", midas);
        midas.await();
        Map<?, ?> paid = (Map<?, ?>) midas.result;
        assertEquals("t1", paid.get("orderId"));
        assertEquals("t1", paid.get("tradeId"));
        assertEquals("midas_yyb", paid.get("channelId"));

        signInWithQQ();
        PayingYsdk.answer = new PayRet();
        Recorder ysdk = new Recorder();
        yyb.buyWithToken("t2", PaymentTest.order("id", 1), "/token?id=1", ysdk);
        ysdk.await();
        assertEquals("t2", ((Map<?, ?>) ysdk.result).get("orderId"));
        assertEquals("ysdk_yyb", ((Map<?, ?>) ysdk.result).get("channelId"));
    }

    @Test
    public void failedPurchaseGivesTheServicesCodeAndMessage() throws Exception {
        PayingMidas.answer = new APMidasResponse();
        PayingMidas.answer.resultCode = -1;
        PayingMidas.answer.resultMsg = "network error";
        Recorder midas = new Recorder();
        yyb.buyWithToken("t3", PaymentTest.order("id", 1), "/token?id=1", midas);
        assertEquals("error -1 network error", midas.await());

        signInWithQQ();
        PayingYsdk.answer = new PayRet();
        PayingYsdk.answer.ret = 1;
        PayingYsdk.answer.flag = 4002;
        Recorder ysdk = new Recorder();
        yyb.buyWithToken("t4", PaymentTest.order("id", 1), "/token?id=1", ysdk);
        assertEquals("error 4002 支付失败，参数错误", ysdk.await());

        // the outcome is unknown: the YSDK's pay state is the code
        PayingYsdk.answer = new PayRet();
        PayingYsdk.answer.payState = -1;
        Recorder unknown = new Recorder();
        yyb.buyWithToken("t5", PaymentTest.order("id", 1), "/token?id=1", unknown);
        assertEquals("error -1 用户支付结果未知，建议查询余额", unknown.await());

        // while a purchase is open the login expires: the game hears it must sign in again
        PayingYsdk.answer = null;
        Recorder open = new Recorder();
        yyb.buyWithToken("t6", PaymentTest.order("id", 1), "/token?id=1", open);
        YYBPayProxy.getInstance().needLogin();
        assertEquals("error 1012001 支付失败，请联网重新登录。", open.await());
    }
}
