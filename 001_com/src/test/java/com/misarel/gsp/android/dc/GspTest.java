package com.misarel.gsp.android.dc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gcm.GCMRegistrar;
import com.misarel.gsp.android.CallbackModuleInit;
import com.misarel.gsp.android.GspEnvironment;
import com.misarel.gsp.android.GspEnvironment.GspModuleId;
import com.misarel.gsp.android.GspLocalSetting;
import com.misarel.gsp.android.HEJiraParams;
import com.misarel.gsp.android.base.GspErrorCode;
import com.misarel.gsp.android.base.crypto.SecretUtils;
import com.misarel.gsp.android.base.net.http.HttpHelper;
import com.misarel.gsp.android.config.GspConfigManager;
import com.misarel.gsp.android.exception.GspException;
import com.misarel.gsp.android.notification.ServerUtilities;
import com.misarel.gsp.android.notification.gcm.GSPGCMIntentService;
import com.misarel.gsp.android.notification.gcn.GcnBroadcastReceiver;
import com.misarel.gsp.android.notification.gcn.LocalServerNotiUtil;
import com.misarel.gsp.android.notification.gcn.MathUtil;
import com.misarel.gsp.android.notification.gcn.NotificationService;
import com.misarel.test.TestService;
import com.misarel.test.TestServiceUtils;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The GSP SDK from the started app: start and remote config, data collection, push and
 * local-server notifications, and the test service. The SDK's servers are fixed per node, so the
 * test server on 127.0.0.1 is set as the HTTP proxy that the SDK's clients read.
 */
@RunWith(RobolectricTestRunner.class)
public class GspTest {
    private static HttpServer server;
    /** "METHOD uri body" of each request. */
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /** The config server's "status": "" sends the config below, "nochange" does not. */
    private static volatile String configStatus = "";
    /** The push address's status and answer. */
    private static volatile int pushStatus = 200;
    private static volatile String pushReply = "[]";
    /** The DC server's status. */
    private static volatile int dcStatus = 200;

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Map<String, String>> dcSent = Collections.synchronizedList(new ArrayList<>());

    private static final String CONFIG = "{\"game_package\":\"p\",\"dc\":{\"is_open\":\"true\",\"unique_key\":\"K\"},"
            + "\"jira\":{\"is_open\":\"true\"},"
            + "\"notification\":{\"is_open\":\"true\",\"service_type\":\"gcn\",\"loop_period\":\"60\"}}";

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", ex -> {
                int status = pushStatus;
                byte[] push = pushReply.getBytes(StandardCharsets.UTF_8);
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                requests.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + URLDecoder.decode(body, "UTF-8"));
                String query = ex.getRequestURI().getRawQuery();
                String random = query == null ? "" : query.replaceAll(".*random=(\\d+).*", "$1");
                String reply = "";
                try {
                    JSONObject data = new JSONObject().put("status", configStatus).put("version", "7");
                    data.put("config", new JSONObject().put("game_config_info", new JSONObject(CONFIG)));
                    JSONObject json = new JSONObject().put("ret", 0).put("checkRandomString", random).put("data", data);
                    reply = SecretUtils.encryptb64("s", json.toString().getBytes(StandardCharsets.UTF_8));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                String path = ex.getRequestURI().getPath();
                byte[] out = path.startsWith("/rest_v2/") ? reply.getBytes() : path.startsWith("/action/") ? push : new byte[0];
                ex.sendResponseHeaders(path.startsWith("/action/") ? status : path.equals("/restapi.php") ? dcStatus : 200,
                        out.length == 0 ? -1 : out.length);
                ex.getResponseBody().write(out);
                ex.close();
            });
            server.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        dropSharedClient();
        requests.clear();
        configStatus = "";
        pushStatus = 200;
        dcStatus = 200;
        GspEnvironment.getInstance().setPushUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/action/notification1");
    }

    @After
    public void clear() throws Exception {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        dropSharedClient();
        GspDcAgent.setCbDcSender(null);
    }

    /** HttpHelper builds its client once, with the proxy of that moment: other tests built it. */
    private static void dropSharedClient() throws Exception {
        Field client = HttpHelper.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private String request(String prefix) {
        synchronized (requests) {
            for (String r : requests) if (r.startsWith(prefix)) return r;
        }
        return null;
    }

    private int pushPolls() {
        int n = 0;
        synchronized (requests) {
            for (String r : requests) if (r.contains("/action/notification1?")) n++;
        }
        return n;
    }

    private void recordDc() {
        GspDcAgent.setCbDcSender((point, action, data) -> {
            data.put("point", point);
            dcSent.add(data);
        });
    }

    /** The SDK started by the game, for user U. */
    private void startedBefore() throws Exception {
        startSdk();
        GspEnvironment.getInstance().setGameUserId("U");
    }

    private Map<GspModuleId, GspErrorCode> startSdk() throws Exception {
        Map<GspModuleId, GspErrorCode> done = Collections.synchronizedMap(new HashMap<>());
        GspEnvironment.getInstance().init(app, "1", "s", GspEnvironment.ServerNode.QA, new CallbackModuleInit() {
            @Override
            public void onMoudleComplete(GspModuleId module, GspErrorCode result, String message) {
                done.put(module, result);
            }

            @Override
            public void onAllMoudleComplete(GspErrorCode result, String message) {
            }
        });
        waitFor(() -> done.size() == 4);
        return done;
    }

    @Test
    public void startLoadsTheManifestModulesWithTheServersConfigAndSendsDcRecords() throws Exception {
        try {
            GspEnvironment.getInstance().init(app, "", "s", GspEnvironment.ServerNode.QA, null);
            fail();
        } catch (GspException expected) {
        }

        Map<GspModuleId, GspErrorCode> done = startSdk();
        assertEquals(GspErrorCode.SUCCESS, done.get(GspModuleId.DC));
        assertEquals(GspErrorCode.SUCCESS, done.get(GspModuleId.NOTIFICATION));
        assertEquals(GspErrorCode.SUCCESS, done.get(GspModuleId.CUSTOMERSUPPORT));
        assertEquals(GspErrorCode.TRANSACTION_INIT_FAILURE, done.get(GspModuleId.PAYMENT));
        String get = request("GET http://qa.m.example/rest_v2/app_1/config?");
        assertNotNull(get);
        assertTrue(get, get.contains("filename=App1"));
        assertEquals("7", GspLocalSetting.getInstance().getStringValueByKey(app, GspLocalSetting.KEY.config_version));
        assertEquals("K", GspConfigManager.getInstance().getDcConfig(app).get("unique_key"));

        // the GCN push module started its service with the app's credentials
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());
        assertEquals("1", service.getStringExtra("gspAppId"));
        assertEquals("60", service.getStringExtra("period"));

        // the user id reaches the customer-support module
        GspEnvironment.getInstance().setGameUserId("U");
        assertEquals("U", HEJiraParams.getInstace().getUid());

        // a record goes to the DC server with the config's key
        Map<String, String> record = new HashMap<>();
        record.put("category", "login");
        record.put("item", "宝石");
        GspDcAgent.dc(app, "101", record);
        GspDcAgent.sendToServer();
        waitFor(() -> request("POST http://log.dc.example/restapi.php") != null);
        String post = request("POST http://log.dc.example/restapi.php");
        assertTrue(post, post.contains("_uniq_key=K"));
        assertTrue(post, post.contains("_user_id=U"));
        assertTrue(post, post.contains("_batch_value=[{") && post.contains("\"_ac_type\":\"101\"") && post.contains("\"category\":\"login\""));
        assertTrue(post, post.contains("\"item\":\"宝石\""));

        // with a callback sender the record goes only to it
        requests.clear();
        recordDc();
        GspDcAgent.dc(app, "101", new HashMap<>());
        GspDcAgent.sendToServer();
        Thread.sleep(200);
        assertEquals(1, dcSent.size());
        assertEquals("101", dcSent.get(0).get("point"));
        assertEquals(0, requests.size());

        // "nochange" keeps the saved config
        configStatus = "nochange";
        GspLocalSetting.getInstance().setStringValueByKey(app, GspLocalSetting.KEY.game_config_info_json_fromat,
                CONFIG.replace("\"K\"", "\"SAVED\""));
        GspConfigManager.getInstance().setDcConfig(null);
        startSdk();
        assertEquals("SAVED", GspConfigManager.getInstance().getDcConfig(app).get("unique_key"));
        assertEquals("7", GspLocalSetting.getInstance().getStringValueByKey(app, GspLocalSetting.KEY.config_version));
    }

    @Test
    public void aRecordTheDcServerRefusesIsKeptAndSentAgain() throws Exception {
        startedBefore();
        dcStatus = 500;
        GspDcAgent.dc(app, "101", new HashMap<>());
        GspDcAgent.sendToServer();
        waitFor(() -> request("POST http://log.dc.example/restapi.php") != null);
        // back in the queue, and in the stored copy that a restart reloads
        waitFor(() -> GspDcAgent.m_queue.hasNext()
                && String.valueOf(GspDcAgent.getLocalData()).contains("\"_ac_type\":\"101\""));

        requests.clear();
        dcStatus = 200;
        GspDcAgent.sendToServer();
        waitFor(() -> request("POST http://log.dc.example/restapi.php") != null);
        assertTrue(request("POST").contains("\"_ac_type\":\"101\""));
        waitFor(() -> "[]".equals(GspDcAgent.getLocalData()));
    }

    @Test
    public void pushesShowANotificationAndTheTokenIsPutOnTheServer() throws Exception {
        startedBefore();
        recordDc();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        int before = shadowOf(nm).size();

        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "hello")
                .putExtra("id", "42").putExtra("nid", "3");
        Robolectric.buildIntentService(GSPGCMIntentService.class, push).create().handleIntent();
        assertEquals(before + 1, shadowOf(nm).size());
        assertEquals("hello", shadowOf(shadowOf(nm).getNotification(3)).getContentText().toString());
        boolean broadcast = false;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            broadcast |= "com.misarel.gsp.android.notification.HANDLE_MESSAGE".equals(i.getAction())
                    && "hello".equals(i.getStringExtra("gsp.notify"));
        }
        assertTrue(broadcast);
        assertEquals("88", dcSent.get(0).get("point"));
        assertEquals("42", dcSent.get(0).get("viral_id"));

        assertTrue(ServerUtilities.register(app, "U", "REG", "mac"));
        String put = request("PUT http://qa.m.example/rest_v2/app_1/user_U/token?random=");
        assertNotNull(put);
        assertTrue(put, put.contains("user_token=REG") && put.contains("bundle_id=" + app.getPackageName()));
        assertTrue(GCMRegistrar.isRegisteredOnServer(app));
    }

    @Test
    public void gcnRestartAndLocalServerNotifications() throws Exception {
        startedBefore();
        shadowOf(app).clearStartedServices();

        new GcnBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());
        assertEquals("1", service.getStringExtra("gspAppId"));
        assertEquals("s", service.getStringExtra("gspAppKey"));
        assertEquals("60", service.getStringExtra("period"));
        assertEquals(GspEnvironment.getInstance().getPushUrl(), service.getStringExtra("pushurl"));

        recordDc();
        LocalServerNotiUtil.getInstance().addLocalServerNotification(app, "T", "B", "5:9", 60000, 0, "3");
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        int before = shadowOf(nm).size();
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, shadowOf(nm).size());
        assertEquals("88", dcSent.get(0).get("point"));
        assertEquals("U-9-5", dcSent.get(0).get("viral_id"));
    }

    @Test
    public void gcnServicePollsThePushAddressAndShowsEachMessage() throws Exception {
        pushReply = "[{\"message\":\"m1\",\"id\":\"7\",\"nid\":11,\"textId\":\"t1\",\"title\":\"T1\"},"
                + "{\"message\":\"m2\",\"id\":\"8\",\"nid\":12,\"textId\":\"t2\",\"title\":\"T2\"}]";
        startedBefore();
        recordDc();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        ServiceController<NotificationService> service = Robolectric
                .buildService(NotificationService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        waitFor(() -> dcSent.size() == 2);
        service.destroy();
        String get = request("GET http://127.0.0.1:" + server.getAddress().getPort() + "/action/notification1?");
        assertTrue(get, get.contains("appid=1") && get.contains("sign=" + MathUtil.md5("1s")));
        assertEquals(2, shadowOf(nm).size());
        assertEquals("T1", shadowOf(shadowOf(nm).getNotification(11)).getContentTitle().toString());
        assertEquals("m1", shadowOf(shadowOf(nm).getNotification(11)).getContentText().toString());
        assertEquals("T2", shadowOf(shadowOf(nm).getNotification(12)).getContentTitle().toString());
        assertEquals("m2", shadowOf(shadowOf(nm).getNotification(12)).getContentText().toString());
        assertEquals("88", dcSent.get(0).get("point"));
        assertEquals("7", dcSent.get(0).get("viral_id"));
        assertEquals("8", dcSent.get(1).get("viral_id"));
    }

    @Test
    public void aFailedGcnPollPostsNothingAndTheNextPeriodPollsAgainUntilDestroyed() throws Exception {
        pushStatus = 500;
        pushReply = "[{\"message\":\"m1\",\"id\":\"7\",\"nid\":11,\"title\":\"T1\"}]";
        startedBefore();
        recordDc();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Intent start = shadowOf(app).getNextStartedService().putExtra("period", "1");
        ServiceController<NotificationService> service = Robolectric
                .buildService(NotificationService.class, start).create().startCommand(0, 1);
        waitFor(() -> pushPolls() == 1);
        pushStatus = 200;
        waitFor(() -> dcSent.size() == 1);
        service.destroy();
        assertEquals(2, pushPolls());
        assertEquals(1, shadowOf(nm).size());
        Thread.sleep(1500);
        assertEquals(2, pushPolls());
    }

    @Test
    public void testServiceAnswersItsJavaSideCalls() {
        Intent start = new Intent(app, TestService.class).putExtra("intentinformation", "abc");
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Robolectric.buildService(TestService.class, start).create().startCommand(0, 1);
        // the service takes over the process's handler: give it back to the other tests
        Thread.setDefaultUncaughtExceptionHandler(handler);
        assertEquals("abc", TestService.getStartCommandIntentInformation1());
        assertEquals("", TestService.getStartCommandIntentInformation2());
        assertEquals(app.getFilesDir().getAbsolutePath(), TestService.getApplicationFileDir());
        assertEquals("other", TestService.createMyContext("other").getApplicationContext().getPackageName());

        TestServiceUtils.alarmTriggerService(app, start, 60);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertEquals(60000, alarm.getIntervalMs());
    }
}
