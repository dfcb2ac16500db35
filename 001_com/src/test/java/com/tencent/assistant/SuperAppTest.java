package com.tencent.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.misarel.android.UserIdHolder;
import com.misarel.android.platform.Recorder;
import com.misarel.android.platform.tencent.SupperAppManager;
import com.misarel.hellolua.MainActivity;
import com.tencent.assistant.global.GlobalManager;
import com.tencent.assistant.localres.LocalAppManager;
import com.tencent.assistant.model.AppTask;
import com.tencent.assistant.model.TaskEventMessage;
import com.tencent.assistant.module.GetRewardEngine;
import com.tencent.assistant.oem.superapp.activity.HomeActivity;
import com.tencent.assistant.oem.superapp.js.component.WebViewContainer;
import com.tencent.assistant.oem.superapp.scorewall.AppMonitorManager;
import com.tencent.assistant.oem.superapp.scorewall.AppMonitorService;
import com.tencent.assistant.oem.superapp.scorewall.RewardManager;
import com.tencent.assistant.protocol.jce.SuperAppSDK.GetRewardRsp;
import com.tencent.assistant.supersdk.SDKInterfaceInner;
import com.tencent.assistant.utils.TaskManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The super-app SDK as the task wall starts it: init, trial tasks and their prizes, package changes, its web page. */
@RunWith(RobolectricTestRunner.class)
public class SuperAppTest {

    /** The reward service granting each finished task {@link #GRANT}; it exists among the tests only. */
    @Implements(GetRewardEngine.class)
    public static class GrantingRewardService {
        static final int GRANT = 35;

        @Implementation
        protected GetRewardRsp answer(AppTask task) {
            GetRewardRsp rsp = new GetRewardRsp();
            rsp.reward = GRANT;
            rsp.issueNum = 1;
            return rsp;
        }
    }

    private Application app;
    private Recorder prizes;

    @Before
    public void startTaskWall() throws Exception {
        for (Class<?> c : new Class<?>[] {SDKInterfaceInner.class, GlobalManager.class,
                AppMonitorManager.class, RewardManager.class}) {
            ReflectionHelpers.setStaticField(c, c == GlobalManager.class ? "mSelf" : "sInstance", null);
        }
        ReflectionHelpers.setStaticField(SupperAppManager.class, "instance", null);
        ReflectionHelpers.setField(LocalAppManager.getInstance(), "apps", null);
        app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        UserIdHolder.setUserId("u1");
        SupperAppManager wall = SupperAppManager.getInstance();
        Recorder init = new Recorder();
        wall.initSupperAppSDK(init);
        assertEquals("success null", init.await());
        prizes = new Recorder();
        wall.registerCallback(prizes);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void install(String pkg, String label, int versionCode) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.versionCode = versionCode;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        pi.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(pi);
    }

    private void running(String... names) {
        List<ActivityManager.RunningAppProcessInfo> list = new ArrayList<>();
        for (String name : names) {
            ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo();
            p.processName = name;
            p.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            list.add(p);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(list);
    }

    private static AppTask task(String pkg, long taskId, long seconds, int reward) {
        AppTask t = new AppTask();
        t.packageName = pkg;
        t.taskId = taskId;
        t.appId = 90;
        t.setPlayTime = seconds;
        t.totalReward = reward;
        return t;
    }

    /** Runs the main looper until the given number of prizes came, for at most tries * 10 ms. */
    private void awaitPrizes(int n, int tries) throws InterruptedException {
        for (int i = 0; i < tries && prizes.answers.size() < n; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    @Config(shadows = GrantingRewardService.class)
    public void trialAppPlayedForItsTimeEarnsItsPrizeOnce() throws Exception {
        running();
        install("com.trial.one", "Trial One", 3);
        install("com.trial.two", "Trial Two", 1);
        AppMonitorService service = Robolectric.buildService(AppMonitorService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AppMonitorService.class), service.onBind(null));
        AppMonitorManager wall = AppMonitorManager.getInstance();
        wall.setOpenApp(task("com.trial.one", 7, 2, 20));
        wall.setOpenApp(task("com.trial.two", 8, 65, 5));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(":还差2秒就能获得积分奖励哦，请回去继续使用吧", wall.getRemainTimeText("com.trial.one"));
        assertEquals(":还差1分5秒就能获得积分奖励哦，请回去继续使用吧", wall.getRemainTimeText("com.trial.two"));
        assertEquals(":还差一点就能获得积分奖励哦，请回去继续使用吧", wall.getRemainTimeText("com.other"));

        running("com.trial.one");
        awaitPrizes(1, 1000);
        Map<?, ?> prize = (Map<?, ?>) prizes.result;
        assertEquals("90", prize.get("appId"));
        assertEquals("7", prize.get("taskId"));
        assertEquals(GrantingRewardService.GRANT, prize.get("prizeNum"));
        assertFalse(wall.getTaskState(7, 90));

        running("com.trial.one", "com.trial.two");
        awaitPrizes(2, 1000);
        assertEquals("8", ((Map<?, ?>) prizes.result).get("taskId"));
        awaitPrizes(3, 100);
        assertEquals(2, prizes.answers.size());
        assertEquals(2, app.getSharedPreferences("supperappdata", Context.MODE_PRIVATE).getInt("data_number", 0));
    }

    @Test
    public void finishedTaskEarnsNoPrizeWithoutTheServicesGrant() throws Exception {
        final List<TaskEventMessage> ended = new ArrayList<>();
        GlobalManager.self().getEventController().registerListener(1029, msg -> ended.add((TaskEventMessage) msg.obj));
        RewardManager.getInstance().onRewardTaskComplete(task("com.trial.one", 7, 2, 20));
        for (int i = 0; i < 200 && ended.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(ended.get(0).isTaskOver);
        assertEquals(Collections.emptyList(), prizes.answers);
        assertEquals(0, app.getSharedPreferences("supperappdata", Context.MODE_PRIVATE).getInt("data_number", 0));
    }

    @Test
    public void addedPackageJoinsTheLocalAppList() throws Exception {
        LocalAppManager apps = LocalAppManager.getInstance();
        assertNull(apps.getLocalAppInfo("com.fresh.game"));
        install("com.fresh.game", "Fresh", 12);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.fresh.game")));
        shadowOf(Looper.getMainLooper()).idle();
        TaskManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {
            }
        }).get();
        assertEquals(12, apps.getLocalAppInfo("com.fresh.game").versionCode);
        assertEquals("Fresh", apps.getLocalAppInfo("com.fresh.game").appName);
    }

    @Test
    public void webPageLoadsAndAnswersItsJsBridge() throws Exception {
        assertTrue(HomeActivity.launch("http://127.0.0.1/wall.html"));
        Intent started = shadowOf(app).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        WebViewContainer container = ReflectionHelpers.getField(home, "webContainer");
        WebView page = container.getWebView();
        assertEquals("http://127.0.0.1/wall.html", shadowOf(page).getLastLoadedUrl());

        WebViewClient client = shadowOf(page).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(page, "jsb://toast/1/done?text=hi"));
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        client.shouldOverrideUrlLoading(page, "jsb://noSuchCommand/2/done");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:done({\"result\":-3,\"seqid\":2,\"method\":\"noSuchCommand\"})",
                shadowOf(page).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(page, "jsb://callBatch/3/done?param=notjson");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("\"result\":-10"));

        Intent empty = new Intent(app, HomeActivity.class).putExtra("extra_url", "");
        assertTrue(Robolectric.buildActivity(HomeActivity.class, empty).create().get().isFinishing());
    }
}
