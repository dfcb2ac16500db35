package com.misarel.android.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.misarel.AndroidAnimal.DeviceInfo.InfoManager;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.animal.ysdklibrary.YYBYsdkProxy;
import com.misarel.android.platform.weibo.SDKHelper;
import com.misarel.android.privacy.PrivacyProxy;
import com.misarel.android.sns.WeChatConfig;
import com.misarel.hellolua.MainActivity;
import com.misarel.hellolua.aps.APSManager;
import com.misarel.hellolua.aps.proxy.APSAuthorizeProxy;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.ysdk.api.YSDKApi;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private MainActivity main;

    @Before
    public void startGame() throws Exception {
        // SDK singletons outlive the test's app: start from none, as a new process would
        Field helper = SDKHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        helper.set(null, null);
        YYBYsdkProxy.getInstance().setAutoLoginInfo(null);
        // the player agreed to the privacy terms on an earlier start
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrivacyProxy.getInstance().setHasAgreed();
    }

    private APSAuthorizeProxy signInWith(int type) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(APSManager.getInstance().registerAuthor(type));
        APSAuthorizeProxy proxy = APSAuthorizeProxy.getInstance();
        proxy.setAuthorizeType(type);
        return proxy;
    }

    @Test
    public void weiboTokenIsKeptAndLogoutClearsIt() throws Exception {
        APSAuthorizeProxy weibo = signInWith(1);
        Recorder login = new Recorder();
        weibo.login(login);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult auth = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(WBAPIFactory.ACTION_AUTH, auth.intent.getAction());

        // Weibo answers with the token
        shadowOf(main).receiveResult(auth.intent, Activity.RESULT_OK, new Intent()
                .putExtra("uid", "u1").putExtra("access_token", "t1")
                .putExtra("expires_in", "3600").putExtra("userName", "Ann"));
        login.await();
        Map<?, ?> account = (Map<?, ?>) login.result;
        assertEquals("u1", account.get("openId"));
        assertEquals("t1", account.get("accessToken"));
        assertEquals("Ann", account.get("nick"));
        SharedPreferences kept = main.getSharedPreferences("weibo_sdk_android", Context.MODE_PRIVATE);
        assertEquals("t1", kept.getString("access_token", null));
        assertTrue(weibo.isLogin());

        Recorder logout = new Recorder();
        weibo.logout(logout);
        assertEquals("success null", logout.await());
        assertFalse(kept.contains("access_token"));
        assertFalse(weibo.isLogin());
    }

    @Test
    public void weiboCancelsWithoutNetworkOrWhenTheUserBacksOut() throws Exception {
        APSAuthorizeProxy weibo = signInWith(1);
        Recorder backOut = new Recorder();
        weibo.login(backOut);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertEquals("cancel", backOut.await());

        shadowOf(InfoManager.getInstance().getConnectivityManager()).setActiveNetworkInfo(null);
        Recorder offline = new Recorder();
        weibo.login(offline);
        assertEquals("cancel", offline.await());
        assertEquals(null, shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void qqAnswersFromTheCachedLogin() throws Exception {
        // the YSDK's own login record, as a login on an earlier run left it
        main.getSharedPreferences(YSDKApi.RECORD, Context.MODE_PRIVATE).edit()
                .putInt("platform", 2).putString("open_id", "o1").putString("pf", "pf1")
                .putString("pf_key", "k1").putString("access_token", "a1")
                .putString("pay_token", "p1").putString("nick", "Bo").commit();
        APSAuthorizeProxy qq = signInWith(2);

        Recorder login = new Recorder();
        qq.login(login);
        login.await();
        Map<?, ?> ids = (Map<?, ?>) login.result;
        assertEquals("o1", ids.get("openId"));
        assertEquals("pf1", ids.get("pf"));
        assertEquals("k1", ids.get("pfKey"));
        assertEquals("a1", ids.get("accessToken"));
        assertEquals("p1", ids.get("payToken"));
        assertTrue(qq.isLogin());

        Recorder profile = new Recorder();
        qq.getUserProfile(profile);
        profile.await();
        assertEquals("Bo", ((Map<?, ?>) profile.result).get("nick"));
    }

    @Test
    public void weChatWithoutLoginOrClientAnswersErrors() throws Exception {
        APSAuthorizeProxy wx = signInWith(10);
        assertFalse(wx.isLogin());
        Recorder profile = new Recorder();
        wx.getUserProfile(profile);
        assertEquals("error 0 not login", profile.await());

        Recorder login = new Recorder();
        wx.login(login);
        // WeChat is not installed
        assertEquals("error 2000 ysdk login error", login.await());
    }

    @Test
    public void channelNamesAndTheirWeChatIds() {
        assertEquals(PlatformType.QQ, PlatformType.platformTypeOf("YingYongBao"));
        assertEquals(PlatformType.HE, PlatformType.platformTypeOf("no-such-channel"));
        assertEquals(PlatformType.HE, PlatformType.platformTypeOf(null));
        assertEquals("YOUR_WX_SHARE_APP_ID_YINGYONGBAO", MainActivityHolder.getWXShareAppId());
        assertEquals("YOUR_WX_PAYMENT_APP_ID_MSDK", PlatformType.QQ.getWXPaymentAppId());
        // on a QQ channel every platform gets the QQ channel's account
        assertEquals("YOUR_WX_AUTHORIZE_APP_ID_YINGYONGBAO",
                WeChatConfig.getWeChatAccountByPlatform(PlatformType.VIVO).getAuthorizeAppId());
    }
}
