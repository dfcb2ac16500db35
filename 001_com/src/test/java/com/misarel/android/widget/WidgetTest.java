package com.misarel.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.misarel.android.utils.LocalServer;
import com.misarel.hellolua.MainActivity;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The home-screen widgets from the started app: the bridge's values, the first render from the
 * placeholder, the fetch from the https server at dynamicHost and the render from its cache.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetTest {
    private static final int SMALL_BG = 0xFF3A6EC8;
    private HttpsServer server;
    private SSLSocketFactory savedFactory;
    private final Map<String, byte[]> answers = new ConcurrentHashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void resetManager() throws Exception {
        // a process-wide singleton: each test starts as a new process would
        Field instance = WidgetManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
            HttpsURLConnection.setDefaultSSLSocketFactory(savedFactory);
        }
    }

    /** The widget code forces https: a local server with a self-signed 127.0.0.1 certificate. */
    private String startServer() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = getClass().getResourceAsStream("/tls/local.p12")) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", ex -> {
            requests.add(ex.getRequestURI().toString());
            byte[] body = answers.get(ex.getRequestURI().getPath());
            ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
        savedFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static byte[] png(int w, int h, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static Bitmap background(AppWidgetManager manager, int widgetId) {
        ImageView view = shadowOf(manager).getViewFor(widgetId).findViewById(R.id.widget_background);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void bridgeKeepsValuesOnlyAfterTheAppStarts() {
        WidgetUtilsBridge bridge = WidgetUtilsBridge.getInstance();
        bridge.setString("k", "before");
        assertNull(bridge.getString("k"));

        Robolectric.buildActivity(MainActivity.class).setup();
        bridge.setString("k", "v");
        bridge.setInt("n", 7);
        bridge.setBool("b", true);
        assertEquals("v", bridge.getString("k"));
        assertEquals(7, bridge.getInt("n"));
        assertTrue(bridge.getBool("b"));
        bridge.removeValue("k");
        assertNull(bridge.getString("k"));
        assertEquals(0, bridge.getInt("missing"));
    }

    @Test
    public void widgetsDrawThePlaceholderThenTheFetchedAndCachedData() throws Exception {
        String host = startServer();
        JSONObject period = new JSONObject().put("beginTime", 100).put("endTime", 200)
                .put("text", "go").put("backgroundUrl", host + "img/bg.png")
                .put("smallBackgroundUrl", host + "img/small.png").put("continuousDayShowType", 4);
        JSONObject info = new JSONObject().put("continuousPassingDay", 3)
                .put("calendar", new JSONObject().put("1700000000", 1).put("1700086400", 2).put("1700172800", 0))
                .put("periodInfoList", new org.json.JSONArray().put(period));
        answers.put("/action/widget/getMainInfo", new JSONObject().put("code", 0)
                .put("data", new JSONObject().put("curServiceTime", 150)
                        .put("infos", new org.json.JSONArray().put(info)))
                .toString().getBytes(StandardCharsets.UTF_8));
        answers.put("/img/small.png", png(40, 40, Color.RED));
        answers.put("/img/bg.png", png(214, 100, Color.GREEN));

        Robolectric.buildActivity(MainActivity.class).setup();
        WidgetUtilsBridge.getInstance().setString("kxxxlId", "42");
        WidgetUtilsBridge.getInstance().setString("dynamicHost", host);
        Context app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        assertFalse(WidgetManager.getInstance().isWidgetInstalled());

        int small = shadowOf(manager).createWidget(AnimalWidgetSmallProvider.class, R.layout.pass_diary_widget_small);
        assertTrue(WidgetManager.getInstance().isWidgetInstalled());
        Bitmap first = background(manager, small);
        assertEquals(110, first.getWidth());
        assertEquals(110, first.getHeight());
        assertEquals(SMALL_BG, first.getPixel(55, 100));

        // the fetched data is cached, then drawn on the main thread
        LocalServer.waitFor(() -> background(manager, small).getPixel(55, 100) == Color.RED);
        assertTrue(requests.contains("/action/widget/getMainInfo?xxlId=42&widgetType=1"));
        WidgetData cached = WidgetCacheManager.getInstance().load(app);
        assertEquals("3", cached.getTitle());
        assertEquals(3, cached.getCalendar().size());

        int medium = shadowOf(manager).createWidget(AnimalWidgetMediumProvider.class, R.layout.pass_diary_widget_medium);
        Bitmap wide = background(manager, medium);
        assertEquals(235, wide.getWidth());
        assertEquals(110, wide.getHeight());
        assertEquals(Color.GREEN, wide.getPixel(200, 100));
        assertNotNull(shadowOf(manager).getAppWidgetProviderFor(medium));
    }

    @Test
    public void apiAnswersAreParsedByCodeAndPeriodsChosenByTime() throws Exception {
        String period = "{\"code\":%d,\"data\":{\"curServiceTime\":250,\"infos\":[{\"periodInfoList\":"
                + "[{\"beginTime\":100,\"endTime\":200,\"text\":\"a\"},{\"beginTime\":200,\"endTime\":300,"
                + "\"text\":\"b\",\"continuousDayShowType\":2}]}]}}";
        WidgetData.ParseResult ok = WidgetData.parseFromApiResponse(new JSONObject(String.format(period, 0)));
        assertEquals(250, ok.curServiceTime);
        assertEquals("b", WidgetData.selectByTime(ok.dataList, 250).getDesc());
        assertEquals("", WidgetData.selectByTime(ok.dataList, 250).getTitle());
        assertEquals("a", WidgetData.selectByTime(ok.dataList, 200).getDesc());
        assertEquals("a", WidgetData.selectByTime(ok.dataList, 999).getDesc());
        assertEquals(2, WidgetData.parseFromApiResponse(new JSONObject(String.format(period, 200))).dataList.length);
        assertNull(WidgetData.parseFromApiResponse(new JSONObject(String.format(period, 500))));
        assertNull(WidgetData.parseFromApiResponse(new JSONObject("{\"code\":0,\"data\":{\"infos\":[]}}")));
    }
}
