package com.misarel.AndroidAnimal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarel.AndroidAnimal.ads.mgis.AggregatedAd;
import com.misarel.AndroidAnimal.ads.mgis.R;
import com.misarel.AndroidAnimal.ads.mgis.SplashAd;
import com.misarel.AndroidAnimal.ads.mgis.exitad.ExitGameAdCallBack;
import com.misarel.AndroidAnimal.ads.mgis.exitad.ExitGameAdDialogFragment;
import com.misarel.AndroidAnimal.ads.mgis.exitad.ExitGameAdManager;
import com.misarel.AndroidAnimal.ads.sigmob2.SigmobAd;
import com.misarel.AndroidAnimal.vivatb.HetbAd;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.interstitial.HetbsInterstitialAd;
import com.misarel.AndroidAnimal.vivatb.interstitial.HetbsInterstitialAdListener;
import com.misarel.AndroidAnimal.vivatb.interstitial.HetbsInterstitialAdRequest;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;
import com.misarel.AndroidAnimal.vivatb.splash.HetbsSplashAd;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.ads.AdConfigStore;
import com.misarel.android.ads.AdForceCloseManager;
import com.misarel.android.ads.InvokeCallbackAds;
import com.misarel.hellolua.MainActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad jobs as the game calls them, over the ad SDK's stand-ins, from the started app. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final List<String> events = new ArrayList<>();

    @Before
    public void startApp() {
        Robolectric.buildActivity(MainActivity.class).setup();
        HetbAd.fillEcpms = new String[] {"100"};
        HetbAd.failure = null;
        HetbAd.rewarded = true;
    }

    /** The game's callback of the given type: records each call as "name arg…". */
    private <T> T game(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> {
            StringBuilder sb = new StringBuilder(m.getName());
            for (Object a : args == null ? new Object[0] : args) {
                sb.append(' ').append(a);
            }
            events.add(sb.toString());
            return m.getReturnType() == boolean.class ? false : null;
        }));
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void set(Object target, String field, Object value) throws Exception {
        Field f = (target instanceof Class ? (Class<?>) target : target.getClass()).getDeclaredField(field);
        f.setAccessible(true);
        f.set(target instanceof Class ? null : target, value);
    }

    private static String ad(String pid, String ecpm, int network) {
        return new AdInfo(pid, ecpm, network, 1).toString();
    }

    @Test
    public void initFailsWithoutAnAppIdThenStarts() throws Exception {
        set(AggregatedAd.INSTANCE, "_windInited", false);
        set(AggregatedAd.INSTANCE, "_videoInited", false);
        InvokeCallbackAds cb = game(InvokeCallbackAds.class);

        AggregatedAd.INSTANCE.setAppInfo("", "");
        AggregatedAd.INSTANCE.initSdk("init-pid", cb);
        idle();
        assertFalse(AggregatedAd.INSTANCE.isInitialized());
        assertEquals("onAdsError init-pid 2 [ 2 ] sdk init fail,appId or context is empty", events.get(0));

        AggregatedAd.INSTANCE.play("init-pid");
        idle();
        assertEquals("onAdsError init-pid 1 [ 1 ] sdk not init,null", events.get(1));

        AggregatedAd.INSTANCE.setAppInfo("app-1", "key-1");
        AggregatedAd.INSTANCE.initSdk("init-pid", cb);
        idle();
        assertTrue(AggregatedAd.INSTANCE.isInitialized());
        assertEquals(2, events.size());
    }

    private void init() {
        AggregatedAd.INSTANCE.setAppInfo("app-1", "key-1");
        AggregatedAd.INSTANCE.initSdk("pid", game(InvokeCallbackAds.class));
        idle();
        events.clear();
    }

    @Test
    public void rewardVideoLoadsPlaysAndRewards() {
        init();
        AggregatedAd.INSTANCE.play("r1");
        idle();
        assertEquals("onAdsError r1 6 [ 6 ] video not ready,null", events.get(0));

        HetbAd.fillEcpms = new String[] {"30", "70", "50"};
        AggregatedAd.INSTANCE.loadAd("r1", "start");
        idle();
        assertTrue(AggregatedAd.INSTANCE.isReady("r1"));
        assertEquals(70, AggregatedAd.INSTANCE.getRewardAdPrice("r1"));
        assertEquals(ad("r1", "70", 2), AggregatedAd.INSTANCE.getBestRewardAdInfo("r1"));

        AggregatedAd.INSTANCE.play("r1");
        idle();
        HetbAd.rewarded = false;
        AggregatedAd.INSTANCE.play("r1");
        idle();
        assertEquals(Arrays.asList("onAdsError r1 6 [ 6 ] video not ready,null",
                "onLoadStart r1 start", "onAdsReady r1",
                "onAdsPlayed r1 " + ad("r1", "70", 2), "onAdsFinished r1 1 " + ad("r1", "70", 2),
                "onAdsPlayed r1 " + ad("r1", "50", 3), "onAdsFinished r1 0 " + ad("r1", "50", 3)), events);
        assertEquals(30, AggregatedAd.INSTANCE.getRewardAdPrice("r1"));
    }

    @Test
    public void failedLoadIsARequestError() {
        init();
        HetbAd.failure = new HetbError(40001, "no fill");
        AggregatedAd.INSTANCE.loadAd("r2", "start");
        idle();
        assertEquals(Arrays.asList("onLoadStart r2 start",
                "onAdsError r2 7 [ 7 ] video request error,HetbError{errorCode=40001, message='no fill'}"), events);
        assertFalse(AggregatedAd.INSTANCE.isReady("r2"));
    }

    @Test
    public void interstitialLoadsAndPlays() {
        init();
        AggregatedAd.INSTANCE.loadInterstitialAd("i1", "start");
        idle();
        assertTrue(AggregatedAd.INSTANCE.isInterstitalAdReady("i1"));
        String info = new AdInfo("i1", "100", 1, 4).toString();
        assertEquals(info, AggregatedAd.INSTANCE.getBestInterstitialAdInfo("i1"));

        AggregatedAd.INSTANCE.playInterstitial("i1");
        idle();
        assertEquals(Arrays.asList("onLoadStart i1 start", "onAdsReady i1",
                "onAdsPlayed i1 " + info, "onAdsFinished i1 1 " + info), events);
        assertFalse(AggregatedAd.INSTANCE.isPlaying());
    }

    @Test
    public void interstitialShownBeforeItsLoadPlaysOnceLoaded() {
        HetbsInterstitialAd ad = new HetbsInterstitialAd(MainActivityHolder.ACTIVITY, new HetbsInterstitialAdRequest("i3", null, null));
        ad.setInterstitialAdListener(game(HetbsInterstitialAdListener.class));
        assertFalse(ad.show(MainActivityHolder.ACTIVITY, null));
        ad.loadAd();
        idle();
        assertTrue(ad.show(MainActivityHolder.ACTIVITY, null));
        idle();
        assertEquals("onInterstitialAdClosed " + new AdInfo("i3", "100", 1, 4), events.get(events.size() - 1));
    }

    /** Shows a splash through start, taps it, lets it time out; then a failing load. */
    private void checkSplash(Runnable start) {
        start.run();
        idle();
        ViewGroup decor = (ViewGroup) MainActivityHolder.ACTIVITY.getWindow().getDecorView();
        TextView splash = (TextView) decor.getChildAt(decor.getChildCount() - 1);
        assertEquals("Animal", splash.getText().toString());
        splash.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HetbsSplashAd.SHOW_MS));
        assertNull(splash.getParent());
        assertEquals(Arrays.asList("onSplashAdSuccessPresentScreen", "onSplashAdClicked", "onSplashClosed"), events);

        events.clear();
        HetbAd.failure = new HetbError(40002, "timeout");
        start.run();
        idle();
        assertEquals(Arrays.asList("onSplashAdFailToPresent 40002 s1"), events);
    }

    @Test
    public void splashPresentsAndReportsClickCloseAndFailure() throws Exception {
        SplashAd.SplashAdCallback cb = game(SplashAd.SplashAdCallback.class);
        checkSplash(() -> SplashAd.INSTANCE.showAds2("app-1", "key-1", "s1", "Animal", "", cb, false, true));

        events.clear();
        set(AggregatedAd.INSTANCE, "_windInited", false);
        SplashAd.INSTANCE.showAds2("", "", "s1", "Animal", "", cb, false, true);
        idle();
        assertEquals(Arrays.asList("onSplashAdFailToPresent -111111 s1"), events);
    }

    @Test
    public void sigmobVariantRewardsAndShowsSplash() throws Exception {
        SigmobAd.INSTANCE.initSdk("pid", game(InvokeCallbackAds.class));
        idle();
        assertTrue(SigmobAd.INSTANCE.isInitialized());
        HetbAd.fillEcpms = new String[] {"20", "90"};
        SigmobAd.INSTANCE.loadAd("g1", "start");
        idle();
        assertTrue(SigmobAd.INSTANCE.isReady("g1"));
        assertEquals(90, SigmobAd.INSTANCE.getRewardAdPrice("g1"));
        SigmobAd.INSTANCE.play("g1");
        idle();
        assertEquals("onAdsFinished g1 1 " + ad("g1", "90", 2), events.get(events.size() - 1));
        assertTrue(events.contains("onAdsReady g1"));

        events.clear();
        HetbAd.fillEcpms = new String[] {"100"};
        com.misarel.AndroidAnimal.ads.sigmob2.SplashAd.SplashAdCallback cb =
                game(com.misarel.AndroidAnimal.ads.sigmob2.SplashAd.SplashAdCallback.class);
        checkSplash(() -> com.misarel.AndroidAnimal.ads.sigmob2.SplashAd.INSTANCE.showAds2(
                "app-1", "key-1", "s1", "Animal", "", cb, false, true));

        events.clear();
        set(SigmobAd.INSTANCE, "_windInited", false);
        com.misarel.AndroidAnimal.ads.sigmob2.SplashAd.INSTANCE.showAds2("", "", "s1", "Animal", "", cb, false, true);
        idle();
        assertEquals(Arrays.asList("onSplashAdFailToPresent -111111 s1"), events);
    }

    private static void tap(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void exitGameAdShowsOnceAndLeaves() {
        ExitGameAdManager.initMgr("app-1", "key-1", "n1", game(ExitGameAdCallBack.class), false, true);
        idle();
        assertEquals(Arrays.asList("onLoadAdSuccess"), events);

        assertTrue(ExitGameAdManager.tryShowNativeAd());
        idle();
        ExitGameAdDialogFragment dialog = ExitGameAdDialogFragment._instance;
        assertTrue(dialog.getDialog().isShowing());
        TextView title = dialog.getView().findViewById(R.id.adTitle);
        assertEquals(ExitGameAdManager.getInstance().getData().getTitle(), title.getText().toString());
        assertFalse(ExitGameAdManager.tryShowNativeAd());

        tap(dialog.getView().findViewById(R.id.imgLeave));
        idle();
        assertNull(ExitGameAdDialogFragment._instance);
        assertEquals(Arrays.asList("onLoadAdSuccess", "onAdExposed", "onAdClosed", "onExitGame"), events);
    }

    @Test
    public void forceCloseButtonFinishesTheAdActivity() throws Exception {
        set(AdForceCloseManager.class, "sInstance", null);
        AdForceCloseManager.getInstance().init(MainActivityHolder.ACTIVITY);
        AdForceCloseManager.getInstance().setForceCloseButton(true, 2, 5);

        Activity adActivity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = adActivity.getWindow().getDecorView();
        assertNull(decor.findViewWithTag(-1641462151));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View button = decor.findViewWithTag(-1641462151);
        assertNotNull(button);
        assertNull(MainActivityHolder.ACTIVITY.getWindow().getDecorView().findViewWithTag(-1641462151));

        button.performClick();
        assertTrue(adActivity.isFinishing());
    }

    @Test
    public void countdownStartedBeforeTheButtonShowsStillEarnsTheReward() throws Exception {
        set(AdForceCloseManager.class, "sInstance", null);
        AdForceCloseManager.getInstance().init(MainActivityHolder.ACTIVITY);
        AdForceCloseManager.getInstance().setForceCloseButton(true, 2, 5);
        AdForceCloseManager.getInstance().onAdPlayStart(true);

        Activity adActivity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        View button = adActivity.getWindow().getDecorView().findViewWithTag(-1641462151);
        Field label = button.getClass().getDeclaredField("mLabel");
        label.setAccessible(true);
        assertEquals("关闭并领奖", label.get(button));
    }

    @Test
    public void smartAdFlagPersists() {
        AdConfigStore.getInstance().setSmartAD(true);
        assertTrue(new AdConfigStore().getSmartAD());
        AdConfigStore.getInstance().setSmartAD(false);
        assertFalse(new AdConfigStore().getSmartAD());
    }
}
