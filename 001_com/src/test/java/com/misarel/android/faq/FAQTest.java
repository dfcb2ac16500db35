package com.misarel.android.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.misarel.android.MetaInfo;
import com.misarel.android.R;
import com.misarel.android.gsp.GspProxy;
import com.misarel.android.utils.LocalServer;
import com.misarel.hellolua.MainActivity;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.LuaStateFactory;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FAQTest {
    /** What the game's script is told, in order. */
    private final List<String> told = new ArrayList<>();
    private final FAQViewDelegate delegate = new FAQViewDelegate() {
        public void onViewDidAppear() { told.add("appear"); }
        public void onViewDidDisappear() { told.add("disappear"); }
        public void onOpenFcBridge(String data) { told.add("bridge " + data); }
    };
    private MainActivity main;

    @Before
    public void startGame() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private ActivityController<FAQActivity> show(ArrayList<HashMap<String, Object>> tabs) {
        FAQManager.getInstance().showWithConfig(tabs, delegate, false);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(FAQActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(FAQActivity.class, started).setup();
    }

    @Test
    public void faqPageLoadsTheDefaultTabAndClosesOnTheBridgeMessage() {
        ArrayList<HashMap<String, Object>> tabs = new ArrayList<>();
        HashMap<String, Object> help = new HashMap<>();
        help.put("tag", 1);
        help.put("url", "http://127.0.0.1/help");
        tabs.add(help);
        HashMap<String, Object> service = new HashMap<>();
        service.put("tag", 3);
        service.put("url", "http://127.0.0.1/service");
        service.put("default", "1");
        tabs.add(service);

        ActivityController<FAQActivity> controller = show(tabs);
        FAQActivity faq = controller.get();
        WebView web = (WebView) ((LinearLayout) faq.findViewById(R.id.webViewContainer)).getChildAt(0);
        assertEquals("http://127.0.0.1/service", shadowOf(web).getLastLoadedUrl());

        // the game's own links open the address they carry in the browser
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "happyanimal3://webview?openbrowser=http://127.0.0.1/news"));
        Intent browser = shadowOf(faq).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1/news", browser.getDataString());

        String close = "{\"action\":\"close\"}";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "fcbridge://" + close));
        assertTrue(faq.isFinishing());
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("appear", "bridge " + close, "disappear"), told);
    }

    @Test
    public void apkLinksGoToAnyBrowserWhenTheStockOneIsMissing() {
        ArrayList<HashMap<String, Object>> tabs = new ArrayList<>();
        HashMap<String, Object> help = new HashMap<>();
        help.put("tag", 1);
        help.put("url", "http://127.0.0.1/help");
        help.put("default", "1");
        tabs.add(help);
        FAQActivity faq = show(tabs).get();
        WebView web = (WebView) ((LinearLayout) faq.findViewById(R.id.webViewContainer)).getChildAt(0);

        // the device has a browser, but not the old stock one
        String apk = "http://127.0.0.1/game.apk";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.mozilla.firefox";
        browser.activityInfo.name = "org.mozilla.firefox.App";
        shadowOf(faq.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(apk)), browser);
        shadowOf(faq.getApplication()).checkActivities(true);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, apk));
        assertEquals(apk, shadowOf(faq).getNextStartedActivity().getDataString());
    }

    @Test
    public void faqPageWithoutTabsSaysSoAndCloses() {
        FAQActivity faq = show(new ArrayList<HashMap<String, Object>>()).get();
        assertEquals("配置错误！", ShadowToast.getTextOfLatestToast());
        assertTrue(faq.isFinishing());
    }

    @Test
    public void unreadRepliesAreCountedAndReachLua() throws Exception {
        LuaState lua = LuaStateFactory.getExistingState(0);
        lua.LdoString("function refreshFaqRedDot(n) faqCount = n end");
        try (LocalServer server = new LocalServer()) {
            server.answer("/faq/unread", 200, "[{\"reporter\":\"dev\"},{\"reporter\":\"dev\"},{\"user\":1}]");
            GspProxy.getInstance().getFaqRepayCount("42", "1700000000", server.url("/faq/unread"));

            String request = server.requests.get(server.requests.size() - 1);
            assertTrue(request, request.startsWith("POST /faq/unread?"));
            Uri asked = Uri.parse(server.url(request.substring("POST ".length())));
            String udid = MetaInfo.getUdid();
            assertEquals("1002", asked.getQueryParameter("app"));
            assertEquals(String.valueOf(udid), asked.getQueryParameter("udid"));
            assertEquals("42", asked.getQueryParameter("uid"));
            assertEquals("1700000000", asked.getQueryParameter("updateAfter"));
            assertEquals("1", asked.getQueryParameter("unread"));
            byte[] md5 = MessageDigest.getInstance("MD5").digest(
                    ("1002YOUR_FAQ_APP_KEY" + udid + "42" + "1700000000").getBytes(StandardCharsets.UTF_8));
            assertEquals(String.format("%032x", new BigInteger(1, md5)), asked.getQueryParameter("sign"));
        }
        lua.LdoString("return faqCount == 2");
        assertTrue(lua.toBoolean(-1));
    }
}
