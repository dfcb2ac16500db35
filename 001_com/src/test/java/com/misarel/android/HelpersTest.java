package com.misarel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.misarel.hellolua.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private Application app;
    private MainActivity main;
    private final List<Object> results = new ArrayList<>();

    private final InvokeCallback recorder = new InvokeCallback() {
        @Override
        public void onSuccess(Object result) {
            results.add(result);
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            results.add("error " + errorCode);
        }

        @Override
        public void onCancel() {
            results.add("cancel");
        }
    };

    @Before
    public void startGame() {
        app = RuntimeEnvironment.getApplication();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void networkStatusReportsWifiMobileAndNone() {
        NetworkStatusChecker checker = new NetworkStatusChecker(main);
        checker.setUpdateNetworkTypeCallback(recorder);
        checker.register();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager shadowCm = shadowOf(cm);
        assertEquals(1, shadowCm.getNetworkCallbacks().size());
        ConnectivityManager.NetworkCallback callback = shadowCm.getNetworkCallbacks().iterator().next();
        Network network = cm.getActiveNetwork();

        shadowCm.setNetworkCapabilities(network, capabilities(NetworkCapabilities.TRANSPORT_WIFI));
        callback.onAvailable(network);
        shadowCm.setNetworkCapabilities(network, capabilities(NetworkCapabilities.TRANSPORT_CELLULAR));
        callback.onCapabilitiesChanged(network, cm.getNetworkCapabilities(network));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        callback.onCapabilitiesChanged(network, cm.getNetworkCapabilities(network));
        shadowCm.setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance());
        callback.onLost(network);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("WIFI", "蜂窝网络", "蜂窝网络_4G", "NO-Network"), results);

        checker.unregister();
        assertTrue(shadowCm.getNetworkCallbacks().isEmpty());
    }

    private static NetworkCapabilities capabilities(int transport) {
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        return caps;
    }

    @Test
    public void plistReadsFlatValuesAndRefusesOtherTags() throws Exception {
        PlistDictionary config = PlistDictionary.mapFromAssetsFile(app, "StartupConfig.plist");
        assertEquals("yingyongbao", config.getString("PlatformName"));
        assertFalse(config.getBool("LocalDevelopMode"));

        File file = new File(app.getFilesDir(), "settings.plist");
        Files.write(file.toPath(), ("<plist><dict><key>Level</key><integer>12</integer>"
                + "<key>Music</key><true/><key>Ratio</key><real>1.5</real></dict></plist>")
                .getBytes(StandardCharsets.UTF_8));
        try {
            PlistDictionary.mapFromFile(file);
            fail();
        } catch (Exception e) {
            assertEquals("Unkown tag real", e.getMessage());
        }
        Files.write(file.toPath(), "<plist><dict><key>Level</key><integer>12</integer><key>Music</key><true/></dict></plist>"
                .getBytes(StandardCharsets.UTF_8));
        PlistDictionary settings = PlistDictionary.mapFromFile(file);
        assertEquals(12, settings.getInt("Level"));
        assertTrue(settings.getBool("Music"));
    }

    @Test
    public void rateLimiterGrantsOncePerWindow() throws Exception {
        RateLimiter limiter = new RateLimiter(300L);
        assertTrue(limiter.require());
        assertFalse(limiter.require());
        Thread.sleep(350);
        assertTrue(limiter.require());
    }

    @Test
    public void webPageReachesTheLuaAdImplementation() throws Exception {
        final List<String> calls = new ArrayList<>();
        AnimalWebJsBridge.setLuaAdImpl(new AnimalWebJsBridge.LuaAdImpl() {
            @Override
            public boolean isAdReady() {
                calls.add("ready? on " + Thread.currentThread().getName());
                return true;
            }

            @Override
            public void playAd() {
                calls.add("play on " + Thread.currentThread().getName());
            }
        });
        // as the FAQ page sets it up
        WebView webView = new WebView(main);
        AnimalWebJsBridge bridge = new AnimalWebJsBridge();
        bridge.setWebView(webView);
        webView.addJavascriptInterface(bridge, "AnimalWebJsBridge");
        String gl = Looper.getMainLooper().getThread().getName();

        bridge.playAd();
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("play on " + gl), calls);

        // the page asks on its JavaScript thread and waits for the GL thread's answer
        FutureTask<Boolean> ready = new FutureTask<>(bridge::isAdReady);
        new Thread(ready, "JavaBridge").start();
        assertTrue(await(ready));
        assertEquals("ready? on " + gl, calls.get(1));

        AnimalWebJsBridge.notifyPlayFinished(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("globalThis.notifyPlayFinished(true)", shadowOf(webView).getLastEvaluatedJavascript());
        AnimalWebJsBridge.setLuaAdImpl(null);
    }

    /** Runs the main (GL and UI) looper until another thread's result is there. */
    static <T> T await(Future<T> result) throws Exception {
        long deadline = System.currentTimeMillis() + 5000;
        while (!result.isDone() && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }
}
