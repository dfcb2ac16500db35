package com.misarel.android.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.misarel.AndroidAnimal.qq.qqHelper;
import com.misarel.android.R;
import com.misarel.android.platform.Recorder;
import com.misarel.android.utils.DialogUtil;
import com.misarel.android.utils.HttpUtil;
import com.misarel.android.youku.YoukuWebviewActivity;
import com.misarel.gsp.android.utils.ResourceUtil;
import com.misarel.hellolua.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private static final String PAGE = "http://127.0.0.1/news";

    private MainActivity main;

    @Before
    public void startGame() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private WebViewActivity openPage(String url, boolean landscape) {
        WebViewLogic.open(url, landscape);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
    }

    @Test
    public void webPageLoadsItsUrlInTheOrientationAskedAndClosesWhenItsRendererIsGone() {
        WebViewActivity page = openPage(PAGE, true);
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());

        assertTrue(shadowOf(web).getWebViewClient().onRenderProcessGone(web, null));
        assertTrue(page.isFinishing());

        page = openPage(PAGE, false);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, page.getRequestedOrientation());
    }

    @Test
    public void linksThatNoAppHandlesStayInThePageAndOthersGoToTheirApp() {
        WebView web = openPage(PAGE, false).findViewById(R.id.web_view);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String link = "weixin://dl/chat";

        assertFalse(HttpUtil.canOpenUrl(link));
        assertFalse(HttpUtil.openUri(link));
        assertFalse(client.shouldOverrideUrlLoading(web, link));
        assertNull(shadowOf(main).getNextStartedActivity());

        ResolveInfo weixin = new ResolveInfo();
        weixin.activityInfo = new ActivityInfo();
        weixin.activityInfo.packageName = "com.tencent.mm";
        weixin.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(link)), weixin);
        assertTrue(client.shouldOverrideUrlLoading(web, link));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getDataString());
    }

    @Test
    public void youkuPageHandsItsShareLinkToTheCallback() throws Exception {
        Recorder callback = new Recorder();
        DialogUtil.showYoukuView(PAGE, callback);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(DialogUtil.YOUKU_PLAYER_REQUEST, started.requestCode);

        YoukuWebviewActivity page = Robolectric.buildActivity(YoukuWebviewActivity.class, started.intent).setup().get();
        WebView web = page.findViewById(ResourceUtil.getId(page, "youku_video_main_webview"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "animal://shareToWeixin?title=hi&id=7"));
        assertTrue(page.isFinishing());
        assertEquals(DialogUtil.YOUKU_PLAYER_RESULT, shadowOf(page).getResultCode());

        shadowOf(main).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals("success title=hi&id=7", callback.await());
    }

    @Test
    public void yybPageGetsTheQqLoginAsCookiesAndOpensOnlyWhenLoggedIn() {
        String url = "https://act.qq.com/yyb";
        main.getSharedPreferences("configuration", 0).edit().clear().commit();
        qqHelper.openYYBv_activity(url);
        assertNull(shadowOf(main).getNextStartedActivity());

        main.getSharedPreferences("configuration", 0).edit()
                .putString("openid", "OPEN1").putString("access_token", "TOKEN1").commit();
        qqHelper.openYYBv_activity(url);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("__url"));
        assertEquals("true", started.getStringExtra("__orientation"));

        String cookies = CookieManager.getInstance().getCookie(url);
        for (String cookie : new String[]{"pf=1", "logintype=MOBILEQ", "openid=OPEN1", "access_token=TOKEN1",
                "pkg_name=com.misarel.AndroidAnimal.qq", "appid=100718846"}) {
            assertTrue(cookies, cookies.contains(cookie));
        }
    }
}
