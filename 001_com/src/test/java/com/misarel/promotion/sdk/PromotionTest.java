package com.misarel.promotion.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.misarel.android.AppConfig;
import com.misarel.android.utils.LocalServer;
import com.misarel.hellolua.MainActivity;
import com.misarel.promotion.utils.DC;
import com.misarel.promotion.utils.FileUtils;
import com.misarel.promotion.utils.HttpUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The promotion as the game runs it: app info from the server, the screen, the download service. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Boolean> inits = Collections.synchronizedList(new ArrayList<Boolean>());
    private LocalServer server;
    private Activity game;

    @Before
    public void startWithPromotionServer() throws Exception {
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        server = new LocalServer();
        PromotionController.setServerHost(server.url("/promotion"));
        AppConfig.setDcUrl(server.url("/dc"));
        Field instance = PromotionController.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopServer() {
        server.close();
    }

    private void init() throws Exception {
        PromotionController.getInstance().setLanguage("zh_CN");
        PromotionController.getInstance().setUserId("7");
        PromotionController.getInstance().initApp(game, "42", inits::add);
        LocalServer.waitFor(() -> !inits.isEmpty());
    }

    private boolean dcSent(String event) {
        synchronized (server.requests) {
            for (String request : server.requests) {
                if (request.startsWith("GET /dc?") && request.contains("event=" + event)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void appInfoIsFetchedAndTheScreenOpens() throws Exception {
        server.answer("/promotion", 200, "{\"packageName\":\"com.misarel.happyfishandroidcn\","
                + "\"validPackageNames\":[\"com.misarel.happyfishandroidcn\"],\"versionCode\":12,\"name\":\"Happy Fish\",\"brief\":\"Fish\",\"desc\":\"A fish game\","
                + "\"downloadNum\":\"10000\",\"ratingValue\":80,\"images\":[\"" + server.url("/1.png")
                + "\"],\"downloadUrl\":\"" + server.url("/fish.apk") + "\"}");
        init();
        assertEquals("[true]", inits.toString());
        assertEquals("GET /promotion?appId=42&lg=zh_CN&uid=7", server.requests.get(server.requests.size() - 1));

        PromotionController.getInstance().openSDK();
        Intent screen = shadowOf(game).getNextStartedActivity();
        assertEquals(PromotionActivity.class.getName(), screen.getComponent().getClassName());

        // the screen shows the app and, as it opens, starts the download (the app is not installed)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PromotionActivity promotion = Robolectric.buildActivity(PromotionActivity.class, screen).setup().get();
        assertEquals("Happy Fish", ((TextView) promotion.findViewById(
                promotion.getResources().getIdentifier("apkName", "id", app.getPackageName()))).getText().toString());
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(server.url("/fish.apk"), download.getStringExtra("url"));
        assertEquals(FileUtils.getDownloadPath(app) + "/com.misarel.happyfishandroidcn_12.apk",
                download.getStringExtra("file"));
        LocalServer.waitFor(() -> dcSent("click_download"));
    }

    @Test
    public void failedFetchReportsAndWarns() throws Exception {
        server.answer("/promotion", 500, "");
        init();
        LocalServer.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("[false]", inits.toString());
        assertEquals(app.getString(app.getResources().getIdentifier("promotion_app_network_error", "string",
                app.getPackageName())), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEventReachesADcServerThatTakesAWhileToAnswer() throws Exception {
        server.delay = 300;
        DC.sendToDC("click_install", true);
        LocalServer.waitFor(() -> !ShadowLog.getLogsForTag("dc").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("dc").get(0).msg.startsWith("Success to post client notification"));
        assertTrue(dcSent("click_install"));
    }

    @Test
    public void aServerIgnoringTheRangeGivesTheWholeFile() throws Exception {
        server.answer("/fish.apk", 200, "whole apk");
        File file = new File(app.getFilesDir(), "fish.apk.tmp");
        Files.write(file.toPath(), "part".getBytes());
        HttpUtils.downloadFromUrl(server.url("/fish.apk"), file.getPath(), false, null);
        assertEquals("whole apk", new String(Files.readAllBytes(file.toPath())));
    }

    @Test
    public void serviceDownloadsTheApkAndInstallsIt() throws Exception {
        byte[] apk = new byte[50000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        server.file("/fish.apk", apk);
        File file = new File(FileUtils.getDownloadPath(app), "fish_3.apk");
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // the file provider keeps the folders of the first test that used it: this test's are new
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        Intent start = new Intent(app, PromotionDownloadService.class).putExtra("url", server.url("/fish.apk"))
                .putExtra("file", file.getPath()).putExtra("name", "Happy Fish");
        Robolectric.buildService(PromotionDownloadService.class, start).create().startCommand(0, 1);

        LocalServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        Intent last = broadcasts.get(broadcasts.size() - 1);
        assertEquals("android.intent.action.progress_broadcast", last.getAction());
        assertEquals(100, last.getIntExtra("progress", 0));
        assertEquals(50000L, last.getLongExtra("totalSize", 0));
        LocalServer.waitFor(() -> dcSent("auto_install"));
    }
}
