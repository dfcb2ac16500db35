package com.misarel.android.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.telephony.SmsManager;

import com.misarel.AndroidAnimal.qq.wxapi.WXPayEntryActivity;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.UserIdHolder;
import com.misarel.android.animal.ysdklibrary.YYBYsdkProxy;
import com.misarel.android.animal.ysdklibrary.YsdkLoginInfo;
import com.misarel.android.operatorpayment.chinamobile.MdoPaymentDelegate;
import com.misarel.android.platform.model.GoodsMeta;
import com.misarel.android.platform.tencent.SupperAppManager;
import com.misarel.android.platform.tencent.TencentPaymentDelegate;
import com.misarel.android.platform.tencent.YYBMidasPaymentDelegate;
import com.misarel.android.wechat.WechatPaymentDelegate;
import com.misarel.hellolua.MainActivity;
import com.misarel.hellolua.aps.APSManager;
import com.misarel.hellolua.aps.proxy.APSPaymentProxy;
import com.tencent.assistant.supersdk.PrizeInfo;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.ysdk.module.launchgift.LaunchGiftApi;
import com.tencent.ysdk.module.launchgift.OnLaunchGiftListener;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** Payments as the game's Lua side starts them; every pay service here answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    static Map<String, Object> order(Object... meta) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < meta.length; i += 2) {
            m.put((String) meta[i], meta[i + 1]);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", 42);
        params.put("amount", "3");
        params.put("meta", m);
        return params;
    }

    /** The delegate Lua reaches after registering its class under a payment type. */
    static Object delegate(int type, Class<?> clazz) {
        assertTrue(APSManager.getInstance().registerPayment(type, clazz.getName()));
        APSPaymentProxy.getInstance().setPaymentType(type);
        return APSPaymentProxy.getInstance().getPaymentDelegate();
    }

    private MainActivity main;

    @Before
    public void startGame() {
        YYBYsdkProxy.getInstance().setAutoLoginInfo(null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void backToTheAppsPlatform() {
        MainActivityHolder.setPlatformType(PlatformType.QQ);
        YYBYsdkProxy.getInstance().setAutoLoginInfo(null);
    }

    @Test
    public void orderReadsPriceInFenUserAmountPropsAndPayCode() {
        AnimalOrder order = new AnimalOrder("t0", order("id", 7, "price", "6.5", "props", "gems",
                "MDOPayCode", " P1 ", "MDOText", "Buy gems?")) {
            @Override
            protected String getKeyOfPayCode() {
                return "MDOPayCode";
            }
        };
        GoodsMeta goods = order.getGoodsMeta();
        assertEquals(42L, order.getUid());
        assertEquals(3, order.getAmount());
        assertEquals(7, goods.getGoodsId());
        assertEquals(650, goods.getMoneyInFen());
        assertEquals(6.5, goods.getMoney(), 0);
        assertEquals("gems", goods.getProductName());
        assertEquals("Buy gems?", goods.getProductDes());
        assertEquals("P1", goods.getPayCode());
        assertNull(goods.getDKMDOPaycode());

        // nothing given: uid 0, one item, an empty goods record; Baidu channels default their codes
        MainActivityHolder.setPlatformType(PlatformType.BAIDUAPP);
        AnimalOrder empty = new AnimalOrder("t1", new HashMap<String, Object>()) {
            @Override
            protected String getKeyOfPayCode() {
                return null;
            }
        };
        assertEquals(0L, empty.getUid());
        assertEquals(1, empty.getAmount());
        assertEquals(0, empty.getGoodsMeta().getMoneyInFen());
        assertNull(empty.getGoodsMeta().getPayCode());
        GoodsMeta baidu = empty.parseGoodsMeta(new HashMap<String, Object>());
        assertEquals("-1", baidu.getDKMDOPaycode());
        assertEquals("-1", baidu.getDKGoodsId());
    }

    @Test
    public void yybPurchaseEndsUnpaidAsTheUsersCancel() throws Exception {
        YYBMidasPaymentDelegate yyb = (YYBMidasPaymentDelegate) delegate(3, YYBMidasPaymentDelegate.class);
        // a guest on the app store's channel: Midas, with default pay parameters of the channel's pf
        Map<String, String> pay = yyb.getPayParam("guest1");
        assertEquals("guest1", pay.get("openId"));
        assertEquals("desktop_m_guest-2001-android-2001", pay.get("pf"));
        Recorder midas = new Recorder();
        yyb.buyWithToken("t2", order("id", 1), "/token?id=1", midas);
        assertEquals("cancel", midas.await());

        // signed in with QQ: the YSDK's purchase, whose pay parameters carry the login's tokens
        YsdkLoginInfo login = new YsdkLoginInfo(0, 1);
        login.setOpenId("o1");
        login.setPf("pf1");
        YYBYsdkProxy.getInstance().setAutoLoginInfo(login);
        Map<String, String> signedIn = yyb.getPayParam("o1");
        assertEquals("pf1", signedIn.get("pf"));
        assertEquals("1", signedIn.get("loginType"));
        Recorder ysdk = new Recorder();
        yyb.buyWithToken("t3", order("id", 1), "/token?id=1", ysdk);
        assertEquals("cancel", ysdk.await());
    }

    @Test
    public void weChatPayWithoutWeChatCancels() throws Exception {
        WechatPaymentDelegate wx = (WechatPaymentDelegate) delegate(4, WechatPaymentDelegate.class);
        Recorder answer = new Recorder();
        wx.WXbuy("t4", "partner", "prepay", "nonce", "1700000000", "sign", answer);
        assertEquals("cancel", answer.await());
        assertEquals("未安装微信或微信版本过低", ShadowToast.getTextOfLatestToast());
        assertNull(WechatPaymentDelegate.mPayCallback);
    }

    /** WeChat Pay answers on the app's pay entry screen. */
    private static WXPayEntryActivity weChatReplies(int errCode, String errStr) {
        return Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()
                .putExtra(ConstantsAPI.COMMAND_TYPE, ConstantsAPI.COMMAND_PAY_BY_WX)
                .putExtra(ConstantsAPI.ERR_CODE, errCode)
                .putExtra(ConstantsAPI.ERR_STR, errStr)).create().get();
    }

    @Test
    public void weChatPayEndsAsWeChatReplies() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.versionCode = 0x22000001;
        shadowOf(main.getPackageManager()).installPackage(weChat);
        // made as registerPayment makes it (the manager keeps the one an earlier test's screen made)
        WechatPaymentDelegate wx = new WechatPaymentDelegate();
        Recorder paid = new Recorder();
        wx.WXbuy("t9", "partner", "prepay", "nonce", "1700000000", "sign", paid);
        shadowOf(Looper.getMainLooper()).idle();
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("prepay", toWeChat.getStringExtra("_wxapi_payreq_prepayid"));
        assertTrue(weChatReplies(BaseResp.ErrCode.ERR_OK, null).isFinishing());
        paid.await();
        Map<?, ?> result = (Map<?, ?>) paid.result;
        assertEquals("t9", result.get("orderId"));
        assertEquals("t9", result.get("tradeId"));
        assertEquals("wechat", result.get("channelId"));
        assertNull(WechatPaymentDelegate.mPayCallback);

        Recorder cancelled = new Recorder();
        wx.WXbuy("t10", "partner", "prepay", "nonce", "1700000000", "sign", cancelled);
        weChatReplies(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("cancel", cancelled.await());
        Recorder failed = new Recorder();
        wx.WXbuy("t11", "partner", "prepay", "nonce", "1700000000", "sign", failed);
        weChatReplies(BaseResp.ErrCode.ERR_COMM, "sign error");
        assertEquals("error -1 sign error", failed.await());
    }

    @Test
    public void tencentPayNeedsWeChatAndMidasASignIn() throws Exception {
        TencentPaymentDelegate tencent = (TencentPaymentDelegate) delegate(6, TencentPaymentDelegate.class);
        Recorder noWeChat = new Recorder();
        tencent.buyWithToken("t8", order("id", 1), "/token?id=1", false, noWeChat);
        assertEquals("cancel", noWeChat.await());
        assertEquals("未安装微信或微信版本过低", ShadowToast.getTextOfLatestToast());

        Recorder guest = new Recorder();
        tencent.buyWithLoginCheck(guest);
        assertEquals("error 1012001 支付失败，请联网重新登录。", guest.await());
        YYBYsdkProxy.getInstance().setAutoLoginInfo(new YsdkLoginInfo(0, 1));
        Recorder signedIn = new Recorder();
        tencent.buyWithLoginCheck(signedIn);
        assertEquals("success null", signedIn.await());
    }

    @Test
    public void chinaMobileSmsPayAsksThenTextsThePayCode() throws Exception {
        MainActivityHolder.setPlatformType(PlatformType.BAIDUAPP);
        MdoPaymentDelegate mdo = (MdoPaymentDelegate) delegate(5, MdoPaymentDelegate.class);
        Recorder paid = new Recorder();
        mdo.buy("t5", order("MDOPayCode", "30000", "MDOText", "Buy 10 gems for 2 yuan?"), paid);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Buy 10 gems for 2 yuan?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("10658077016622", sms.getDestinationAddress());
        assertEquals("30000622001", sms.getText());
        sms.getSentIntent().send(main, Activity.RESULT_OK, null);
        paid.await();
        Map<?, ?> result = (Map<?, ?>) paid.result;
        assertEquals("t5", result.get("orderId"));
        assertEquals("t5", result.get("tradeId"));
        assertEquals("622001", result.get("channelId"));

        Recorder noCode = new Recorder();
        mdo.buy("t6", order("MDOText", "Buy?"), noCode);
        assertEquals("error 0 channelId or payCode is null", noCode.await());
        MainActivityHolder.setPlatformType(PlatformType.QQ);
        Recorder otherChannel = new Recorder();
        mdo.buy("t7", order("MDOPayCode", "30000"), otherChannel);
        assertEquals("error 0 channelId or payCode is null", otherChannel.await());
    }

    @Test
    public void launchGiftIsCheckedAgainstItsSignature() throws Exception {
        YYBYsdkProxy ysdk = YYBYsdkProxy.getInstance();
        Recorder forged = new Recorder();
        ysdk.showLaunchGiftView(forged);
        // the app store's client hands over a gift (the SDK calls the listener the game gave it)
        Field f = LaunchGiftApi.class.getDeclaredField("listener");
        f.setAccessible(true);
        OnLaunchGiftListener store = (OnLaunchGiftListener) f.get(LaunchGiftApi.getInstance());
        store.notifyLaunchGift("{\"gems\":5}", 99L, "0123");
        assertEquals("error -1 wrong sig!", forged.await());

        Recorder real = new Recorder();
        ysdk.showLaunchGiftView(real);
        store.notifyLaunchGift("{\"gems\":5}", 99L,
                YYBYsdkProxy._md5("{\"gems\":5}99YOUR_LAUNCH_GIFT_SIG_KEY"));
        real.await();
        assertEquals("{\"gems\":5}", ((Map<?, ?>) real.result).get("config"));
        assertEquals("99", ((Map<?, ?>) real.result).get("ts"));
    }

    @Test
    public void taskWallKeepsEachPrizeUntilCheckDataHandsItOver() throws Exception {
        UserIdHolder.setUserId("u1");
        SupperAppManager wall = SupperAppManager.getInstance();
        Recorder init = new Recorder();
        wall.initSupperAppSDK(init);
        assertEquals("success null", init.await());
        assertTrue(wall.isInit());
        Recorder live = new Recorder();
        wall.registerCallback(live);
        wall.showJiFenView();
        shadowOf(Looper.getMainLooper()).idle();

        // the service reports a finished task (the SDK hands it to the singleton)
        PrizeInfo prize = new PrizeInfo();
        prize.signature = "sig";
        prize.appId = "app9";
        prize.taskGroup = "daily";
        prize.taskId = "task3";
        prize.moneyUnit = "gem";
        prize.prizeNum = 20;
        wall.onUserTaskCompleted(prize);
        live.await();
        Map<?, ?> given = (Map<?, ?>) live.result;
        assertEquals(20, given.get("prizeNum"));
        SharedPreferences kept = main.getSharedPreferences("supperappdata", Context.MODE_PRIVATE);
        assertEquals(1, kept.getInt("data_number", 0));

        Recorder later = new Recorder();
        wall.checkData(later);
        Map<?, ?> replayed = (Map<?, ?>) later.result;
        assertEquals("task3", replayed.get("taskId"));
        assertEquals("20", replayed.get("prizeNum"));
        assertEquals(given.get("tradeId"), replayed.get("tradeId"));
        wall.checkData(later);
        assertEquals(1, later.answers.size());
        assertEquals(0, kept.getInt("data_number", -1));
        assertEquals(List.of("data_number"), List.copyOf(kept.getAll().keySet()));
    }
}
