package com.misarel.hellolua.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.misarel.AndroidAnimal.qq.wxapi.WXEntryActivity;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.Recorder;
import com.misarel.hellolua.MainActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeChatUtilTest {

    @Before
    public void startGame() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // the game points WeChat at its share id once the screen is up
        WeChatUtil.INSTANCE.reInitWeChat(MainActivityHolder.getWXShareAppId());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void installWeChat(int apiLevel) {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.versionCode = apiLevel;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    private Intent nextToWeChat() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void withoutWeChatSharesFail() throws Exception {
        Recorder game = new Recorder();
        assertFalse(WeChatUtil.INSTANCE.sendAnimalTextMessage("hi", game));
        assertEquals("error 0 ", game.await());
    }

    @Test
    public void aShareReachesWeChatAndItsResultTheGame() throws Exception {
        installWeChat(WeChatUtil.WE_CHAT_TIMELINE_SUPPORTED_VERSION - 1);
        Recorder game = new Recorder();
        assertTrue(WeChatUtil.INSTANCE.sendAnimalTextMessage("hi", game));
        // a client too old for the timeline gets text shares in a chat
        assertEquals(SendMessageToWX.Req.WXSceneSession,
                nextToWeChat().getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));

        // WeChat answers on the app's entry screen
        Robolectric.buildActivity(WXEntryActivity.class, new Intent()
                .putExtra(ConstantsAPI.COMMAND_TYPE, ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX)
                .putExtra(ConstantsAPI.TRANSACTION, "text1")).create();
        assertEquals("success text1", game.await());

        installWeChat(WeChatUtil.WE_CHAT_TIMELINE_SUPPORTED_VERSION);
        Recorder cancelled = new Recorder();
        WeChatUtil.INSTANCE.sendAnimalTextMessage("hi", cancelled);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline,
                nextToWeChat().getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        Robolectric.buildActivity(WXEntryActivity.class, new Intent()
                .putExtra(ConstantsAPI.COMMAND_TYPE, ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX)
                .putExtra(ConstantsAPI.ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL)).create();
        assertEquals("cancel", cancelled.await());
    }

    @Test
    public void aGifFromTheAssetsReachesWeChat() throws Exception {
        installWeChat(WeChatUtil.WE_CHAT_TIMELINE_SUPPORTED_VERSION);
        assertTrue(WeChatUtil.INSTANCE.sendGifMessage("hi", "share_image.png", "share_image.png", 0, new Recorder()));
        assertEquals(SendMessageToWX.Req.WXSceneSession,
                nextToWeChat().getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }

    @Test
    public void authorisationReturnsTheCode() throws Exception {
        installWeChat(WeChatUtil.WE_CHAT_TIMELINE_SUPPORTED_VERSION);
        Recorder game = new Recorder();
        WeChatUtil.INSTANCE.authorize("wxauth", game);
        String state = nextToWeChat().getStringExtra("_wxapi_sendauth_req_state");
        Robolectric.buildActivity(WXEntryActivity.class, new Intent()
                .putExtra(ConstantsAPI.COMMAND_TYPE, ConstantsAPI.COMMAND_SENDAUTH)
                .putExtra("_wxapi_sendauth_resp_state", state)
                .putExtra("_wxapi_sendauth_resp_token", "c0de")).create();
        game.await();
        Map<?, ?> result = (Map<?, ?>) game.result;
        assertEquals("c0de", result.get("code"));
        assertEquals("wxauth", result.get("appId"));
    }
}
