package com.misarel.android.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.misarel.android.DouyinShare.DouYinShareActivity;
import com.misarel.android.DouyinShare.DouYinShareCallBackActivity;
import com.misarel.android.platform.weibo.SDKHelper;
import com.misarel.android.privacy.PrivacyProxy;
import com.misarel.hellolua.MainActivity;
import com.misarel.hellolua.aps.APSManager;
import com.misarel.hellolua.aps.proxy.APSShareProxy;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private MainActivity main;

    @Before
    public void startGame() throws Exception {
        Field helper = SDKHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        helper.set(null, null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrivacyProxy.getInstance().setHasAgreed();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private APSShareProxy shareTo(int type) {
        assertTrue(APSManager.getInstance().registerShare(type));
        APSShareProxy proxy = APSShareProxy.getInstance();
        proxy.setShareType(type);
        return proxy;
    }

    private static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private ShadowActivity.IntentForResult weiboRequest() throws InterruptedException {
        ShadowActivity.IntentForResult request = null;
        for (int i = 0; i < 200 && request == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            request = shadowOf(main).getNextStartedActivityForResult();
            Thread.sleep(10);
        }
        assertEquals(WBAPIFactory.ACTION_SHARE, request.intent.getAction());
        return request;
    }

    private String weiboAnswers(ShadowActivity.IntentForResult request, int errCode, Recorder game)
            throws InterruptedException {
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(WBAPIFactory.EXTRA_ERRCODE, errCode));
        return game.await();
    }

    @Test
    public void weiboSharesEndWhenWeiboAnswers() throws Exception {
        APSShareProxy weibo = shareTo(3);
        Recorder text = new Recorder();
        weibo.shareText(false, params("text", "hello"), text);
        ShadowActivity.IntentForResult request = weiboRequest();
        assertEquals("hello", request.intent.getStringExtra(WBAPIFactory.EXTRA_TEXT));
        assertEquals("success null", weiboAnswers(request, 0, text));

        File png = new File(main.getFilesDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Recorder image = new Recorder();
        weibo.shareImage(true, params("text", "look", "image", png.getPath()), image);
        request = weiboRequest();
        assertTrue(request.intent.getBooleanExtra(WBAPIFactory.EXTRA_HAS_IMAGE, false));
        assertEquals("cancel", weiboAnswers(request, 1, image));

        Recorder video = new Recorder();
        weibo.shareVideo(false, params("video", "/sdcard/a.mp4"), video);
        assertEquals("error -4 not support", video.await());
    }

    @Test
    public void qqShareNeedsTheQQClient() throws Exception {
        APSShareProxy qq = shareTo(5);
        Recorder image = new Recorder();
        qq.shareImage(false, params("image", "/sdcard/a.png"), image);
        assertEquals("error 0 QQ not installed", image.await());
        PackageInfo client = new PackageInfo();
        client.packageName = "com.tencent.mobileqq";
        shadowOf(main.getPackageManager()).installPackage(client);
        Recorder withQQ = new Recorder();
        qq.shareImage(true, params("image", "/sdcard/a.png"), withQQ);
        assertEquals("cancel", withQQ.await());
        Recorder text = new Recorder();
        qq.shareText(false, params("text", "hi"), text);
        assertEquals("error 0 qq shareText not surpport", text.await());
    }

    @Test
    public void douyinShareRunsThroughItsTwoScreens() throws Exception {
        APSShareProxy douyin = shareTo(10);
        Recorder missing = new Recorder();
        douyin.shareImage(true, params("image", "/sdcard/a.png", "title", "#cat#dog"), missing);
        assertEquals("error 0 请先安装抖音", missing.await());

        PackageInfo client = new PackageInfo();
        client.packageName = DouYinOpenApiFactory.DOUYIN_PACKAGE;
        shadowOf(main.getPackageManager()).installPackage(client);
        Recorder game = new Recorder();
        douyin.shareImage(true, params("image", "/sdcard/a.png", "title", "#cat#dog"), game);
        shadowOf(Looper.getMainLooper()).idle();
        Intent screen = shadowOf(main).getNextStartedActivity();
        assertEquals(DouYinShareActivity.class.getName(), screen.getComponent().getClassName());

        DouYinShareActivity share = Robolectric.buildActivity(DouYinShareActivity.class, screen).create().get();
        Intent toDouyin = shadowOf(share).getNextStartedActivity();
        assertEquals(Arrays.asList("", "cat", "dog"),
                toDouyin.getStringArrayListExtra(DouYinOpenApiFactory.EXTRA_HASHTAGS));
        assertEquals(Arrays.asList("/sdcard/a.png"),
                toDouyin.getStringArrayListExtra(DouYinOpenApiFactory.EXTRA_PATHS));
        assertEquals(DouYinShareCallBackActivity.class.getName(),
                toDouyin.getStringExtra(DouYinOpenApiFactory.EXTRA_CALLER_ENTRY));

        // Douyin answers on the caller's entry screen
        Robolectric.buildActivity(DouYinShareCallBackActivity.class, new Intent()
                .putExtra(DouYinOpenApiFactory.EXTRA_TYPE, 4)).create();
        assertEquals("success {result=}", game.await());

        Recorder failed = new Recorder();
        douyin.shareImage(true, params("image", "/sdcard/a.png"), failed);
        Robolectric.buildActivity(DouYinShareCallBackActivity.class, new Intent()
                .putExtra(DouYinOpenApiFactory.EXTRA_TYPE, 4)
                .putExtra(DouYinOpenApiFactory.EXTRA_ERROR_CODE, -1)
                .putExtra(DouYinOpenApiFactory.EXTRA_ERROR_MSG, "denied")
                .putExtra(DouYinOpenApiFactory.EXTRA_SUB_ERROR_CODE, 3)).create();
        assertEquals("error -1 denied.subErrorCode:3", failed.await());
    }
}
