/*
 * Runs the load-and-show cycle of a video ad for one placement. loadAd either reuses a ready ad
 * that is still within the configured validity window, or runs the load filters and then
 * startLoad, which resets state and hands the request to a StrategyLoader. That loader's callbacks
 * create per-strategy adapters, fetch bidding tokens or prices, and start loads. The adapter
 * callbacks fill readyStrategies or failedErrors, and the first success while loading moves
 * adStatus to ready and notifies the load listener; a timeout message or the failure of every
 * strategy reports one load failure instead. showAd plays the first ready strategy in loader
 * order, and the playback callbacks record events, send server-side show and reward requests, and
 * forward to the play listener.
 */
package com.misarel.AndroidAnimal.vivatb.common;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowInsets;

import com.misarel.AndroidAnimal.vivacn.sdk.common.ClientMetadata;
import com.misarel.AndroidAnimal.vivacn.sdk.common.json.JSONSerializer;
import com.misarel.AndroidAnimal.vivacn.sdk.common.models.AdStatus;
import com.misarel.AndroidAnimal.vivacn.volley.VolleyError;
import com.misarel.AndroidAnimal.vivatb.HetbAd;
import com.misarel.AndroidAnimal.vivatb.HetbAdRequest;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.HetbsAdSourceStatusListener;
import com.misarel.AndroidAnimal.vivatb.base.HetbsAdConnector;
import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsLogUtil;
import com.misarel.AndroidAnimal.vivatb.custom.HetbsAdBaseAdapter;
import com.misarel.AndroidAnimal.vivatb.models.AdEventReporter;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;
import com.misarel.AndroidAnimal.vivatb.models.FreEntity;
import com.misarel.AndroidAnimal.vivatb.point.PointEntityWind;
import com.misarel.AndroidAnimal.vivatb.reward.HetbsRewardInfo;
import com.misarel.AndroidAnimal.vivatb.strategy.AdStrategy;
import com.misarel.AndroidAnimal.vivatb.strategy.FreRecorder;
import com.misarel.AndroidAnimal.vivatb.strategy.HetbsSdkConfig;
import com.misarel.AndroidAnimal.vivatb.strategy.JsonRequestSender;
import com.misarel.AndroidAnimal.vivatb.strategy.SlotParamsStore;
import com.misarel.AndroidAnimal.vivatb.strategy.StrategyLoadResult;
import com.misarel.AndroidAnimal.vivatb.strategy.StrategyLoader;
import com.misarel.AndroidAnimal.vivatb.strategy.StrategyPreloader;
import com.misarel.AndroidAnimal.vivatb.strategy.StrategyPriceChecker;
import com.misarel.AndroidAnimal.vivatb.utils.AdapterCacheManager;
import com.misarel.AndroidAnimal.vivatb.utils.AdapterClassNames;
import com.misarel.AndroidAnimal.vivatb.utils.EventTracker;
import com.misarel.AndroidAnimal.vivatb.utils.callback.CallbackUrlBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HetbsAdConnector, so every adapter created here with this controller as its connector
 * reports back through the adapterDid... callbacks below. strategies, readyStrategies,
 * failedErrors, adStatus, adRequest and strategyLoader are not declared in this class; they come
 * from BaseAdController and are shared by all the load and play paths below.
 */
public class WindVideoAdController extends BaseAdController implements HetbsAdConnector {
    /**
     * Fallback per-adapter load timeout in milliseconds, used by startInnerLoad when a strategy's
     * getLoadTimeout() is 0: with 15000, an adapter that has not reported within 15 seconds gets a
     * 2000 message and is failed with ERROR_CHANNEL_LOAD_AD_TIME_OUT.
     */
    private long loadTimeoutMillis = 15000L;

    private VideoAdLoadListener loadListener;
    private VideoAdPlayListener playListener;
    private final String placementId;
    /**
     * Replaced by a fresh random UUID on every internalLoadAd call; it is stamped on the request,
     * on each strategy loaded in that round and on the tracked points, and it is the key for the
     * ServerCallbackStore entry that adapterDidRewardAd looks up.
     */
    private String loadId = "";
    private String tag = "WMVideoAdController";
    /**
     * Wall-clock milliseconds at which onAdapterLoaded moved the controller to ready. loadAd
     * compares the elapsed time with getReadyExpired() to decide on reuse. It is set back to 0 on
     * show, close, reset and total failure, so an ad that was shown or lost does not count as
     * recently ready.
     */
    private long readyTimestamp;
    /**
     * Cleared on every loadAd; adapterDidStartPlayingAd adds AdEventReporter event 600 only while
     * it is true.
     */
    private boolean playStartReported = false;
    /**
     * Created per show when the ready strategy's close type is 4; adapterDidCloseAd asks it
     * whether to ignore a close and cancels it otherwise, and the click callbacks forward to it.
     */
    private AutoCloseTimer autoCloseTimer = null;

    /**
     * Static, so one executor is shared by every controller instance; because the reference is
     * weak, dispatchLoadStep has to recreate the executor whenever the referent has been collected
     * or shut down.
     */
    private static WeakReference<ExecutorService> executorRef;
    /**
     * Price callback handed over by the loader in adapterLoadBiddingPrice; price success, and
     * failures during the bidding phase, are routed to it, and onStrategyFail sets it back to
     * null.
     */
    private StrategyLoader.BiddingPriceCallback biddingPriceListener;
    /**
     * Preload callback from the loader; it is set to null at the start of each internalLoadAd, so
     * a result that arrives before the new round registers its own callback is dropped instead of
     * going to the previous round's loader callback.
     */
    private StrategyPreloader.PreloadCallback preloadListener;
    /**
     * All load timers go through this handler on the SDK handler looper, so timeout handling runs
     * serially on that looper's thread; it stays null if building it throws in the constructor.
     */
    private Handler timeoutHandler;
    private String sceneId;
    private String sceneDesc;
    /**
     * Set back to false in startLoad. After the first reward of a load it stays true, so the
     * server reward request is attempted at most once per load even if the adapter reports the
     * reward several times; reportServerShow also reads it to send the reward that was held back
     * until the show request finished.
     */
    private boolean rewarded; //rewarded 是否已发送

    /**
     * Stores both listeners and the request, creates the empty strategy collections, and builds
     * the timeout handler. If getting the SDK looper throws, the exception is swallowed and
     * timeoutHandler stays null, which makes notifyLoadFail skip loadListener entirely.
     */
    public WindVideoAdController(HetbAdRequest request,
                                VideoAdLoadListener loadListener,
                                VideoAdPlayListener playListener) {
        this.loadListener = loadListener;
        this.playListener = playListener;
        this.strategies = new ArrayList<>();
        readyStrategies = new HashMap<>();
        failedErrors = new HashMap<>();
        this.adRequest = request;
        this.placementId = request.getPlacementId();
        this.readyTimestamp = 0L;
        try {
            timeoutHandler = new Handler(HetbAd.sharedAds().getTobidHandlerLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // Codes 1000 and 1001 share the total-timeout path, 1003 and 1004 pass
                    // msg.arg1 to the category and stage timeout handlers, and 2000 is the
                    // per-adapter timer posted by startInnerLoad with the strategy as msg.obj.
                    switch (msg.what) {
                        case 1000:
                        case 1001:
                            HetbsLogUtil.e("----loadAd---动态总超时---超时阶段：" + timeoutStage + "  thread:：" + Thread.currentThread() + " loadId：" + loadId);
                            // Copied before stopLoadTimeout runs, so that the failure reported
                            // below carries the stage that was active when the timer fired,
                            // whatever stopLoadTimeout does to timeoutStage.
                            String triggedTimeOutKey = timeoutStage;
                            stopLoadTimeout(timeoutHandler);
                            // A timeout only acts while the load is still in progress; if an ad
                            // already became ready, or the state was reset, the message is a
                            // leftover and nothing else happens.
                            if (adStatus == AdStatus.AdStatusLoading) {
                                HetbsLogUtil.e("-----loadAd--Timeout----" + loadId);
                                stopStageFill(strategyLoader);
                                // Before failing, the next strategy in line gets one chance to end
                                // the load with success. It is first marked with timeout state 1,
                                // and every branch below returns only when that strategy can
                                // report a result at once.
                                AdStrategy nextStrategy = getNextStrategy();

                                if (nextStrategy != null) {
                                    nextStrategy.setTimeoutState(1);
                                    // For stage type 1, load type 1 starts init-and-load and stops
                                    // only when initAndLoadAdapter returns true, which it does
                                    // only when it reused a ready adapter synchronously. Load type
                                    // 0 succeeds only when its preload has already finished.
                                    if (nextStrategy.getStageType() == 1) {
                                        if (nextStrategy.getLoadType() == 1) {
                                            if (initAndLoadAdapter(nextStrategy)) {
                                                return;
                                            }
                                        } else if (nextStrategy.getLoadType() == 0) {
                                            if (nextStrategy.isPreloadSuccess()) {
                                                adapterDidLoadAdSuccessAd(getAdapter(nextStrategy), nextStrategy);
                                                return;
                                            }
                                        }
                                    } else if (nextStrategy.isPreloadType()) {
                                        if (nextStrategy.isPreloadSuccess()) {
                                            nextStrategy.setPreloadWaiting(false);
                                            adapterDidLoadAdSuccessAd(getAdapter(nextStrategy), nextStrategy);
                                            return;
                                        }
                                    } else {
                                        // Any other strategy counts only if its adapter has
                                        // already loaded; it goes straight to onAdapterLoaded and
                                        // skips the readyStrategies bookkeeping done in
                                        // adapterDidLoadAdSuccessAd.
                                        HetbsAdBaseAdapter adAdapter = getAdapter(nextStrategy);
                                        if (null != adAdapter && adAdapter.isLoadSuccess()) {
                                            onAdapterLoaded(adAdapter, nextStrategy);
                                            return;
                                        }
                                    }
                                }
                                // No strategy could rescue the load, so the loader is finished,
                                // the timeout is reported, ready state is cleared, and
                                // ERROR_LOAD_AD_TIME_OUT is reported with the stage key captured
                                // above.
                                if (strategyLoader != null) {
                                    strategyLoader.finishLoad();
                                }
                                reportTimeoutResult(adRequest, strategies, loadId);
                                resetReadyState();
                                handleLoadError(HetbError.ERROR_LOAD_AD_TIME_OUT, null, triggedTimeOutKey);
                            }
                            break;
                        case 1003:
                            handleCategoryTimeout(timeoutHandler, msg.arg1);
                            break;
                        case 1004:
                            handleStageTimeout(timeoutHandler, msg.arg1);
                            break;
                        case 2000:
                            // Per-adapter timeout: the strategy is failed through the normal
                            // failure path with a null adapter and ERROR_CHANNEL_LOAD_AD_TIME_OUT,
                            // a code for which adapterDidFailToLoadAd skips onAdSourceLoadFailed.
                            try {
                                Object strategy = msg.obj;
                                if (strategy instanceof AdStrategy) {
                                    AdStrategy adStrategy = (AdStrategy) strategy;
                                    HetbsAdapterError error = new HetbsAdapterError(HetbError.ERROR_CHANNEL_LOAD_AD_TIME_OUT.getErrorCode(), HetbError.ERROR_CHANNEL_LOAD_AD_TIME_OUT.getMessage());
                                    adapterDidFailToLoadAd(null, adStrategy, error);
                                }
                            } catch (Throwable e) {
                                HetbsLogUtil.e("loadAd strategy name" + e.getMessage());
                            }
                            break;
                    }
                }
            };
        }catch (Exception e){}
    }

    /**
     * Reports the failure with the loader's load result (null while no loader exists yet) and then
     * notifies the listeners; an exception from either step is printed and dropped, so the handler
     * thread keeps running.
     */
    private void handleLoadError(HetbError error, AdStrategy strategy, String timeoutKey) {
        try {
            reportLoadFail(strategy, strategyLoader != null ? strategyLoader.getLoadResult() : null, loadId, adRequest, error, timeoutKey);
            notifyLoadFail(error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One-shot per load, guarded by loadFailNotified: the first call sets the flag and later calls
     * return. Auto loads go straight to autoLoadListener on the calling thread, and loadListener
     * is not called for them.
     */
    private void notifyLoadFail(final HetbError error) {
        if (error != null) {
            HetbsLogUtil.i("---LoadFail--mIsAutoLoad " + loadFailNotified + error.getErrorCode() + " " + error.getMessage());
        }
        if (loadFailNotified) {
            return;
        }
        loadFailNotified = true;
        // A null timeoutHandler is treated like an auto load, so with no handler loadListener
        // never hears of the failure.
        if (timeoutHandler == null || isAutoLoad) {
            if (isAutoLoad && autoLoadListener != null) {
                autoLoadListener.onAutoAdLoadFail(error, placementId);
            }
            return;
        }
        // The already-loading and load-interval errors come from the filters that refuse a new
        // request. For them the flag is cleared again, so a later failure of the same load can
        // still be notified, and the running load's total timeout is left in place; every other
        // error stops the total timeout.
        if ((error != null && error.getErrorCode() == HetbError.ERROR_AD_LOAD_FAIL_LOADING.getErrorCode())
                || (error != null && error.getErrorCode() == HetbError.ERROR_AD_LOAD_FAIL_INTERVAL.getErrorCode())) {
            loadFailNotified = false;
        } else {
            stopLoadTimeout(timeoutHandler);
        }
        // The listener call is posted through postTask and not made inline; the null check sits
        // inside the runnable because destroy may clear loadListener before it runs.
        postTask(new Runnable() {
            @Override
            public void run() {
                if (loadListener != null) {
                    loadListener.onVideoAdLoadFail(error, placementId);
                }
            }
        });
    }

    /**
     * Begins one load round. If the current request has a load id, it is kept in that request's
     * orginLoadId before a new UUID is generated and stamped on the incoming request.
     */
    private void internalLoadAd(final HetbAdRequest request) {
        if (!TextUtils.isEmpty(adRequest.getLoadId())) {
            adRequest.orginLoadId = adRequest.getLoadId();
        }
        loadId = UUID.randomUUID().toString();
        adRequest = request;
        adRequest.setLoadId(loadId);
        // While strategyLoaded is false, adapter results belong to the preload and bidding phase:
        // adapterDidLoadAdSuccessAd and adapterDidFailToLoadAd pass them to preloadListener or
        // biddingPriceListener instead of touching readyStrategies or failedErrors.
        strategyLoaded = false;
        preloadListener = null;
        loadStopped = false;
        HetbsLogUtil.i("internalLoadAd loadStrategies loadId " + loadId);

        // The loader and its callback are built on the first load and reused by later loads of
        // this controller.
        if (strategyLoader == null) {
            strategyLoader = new StrategyLoader(this, new StrategyLoader.StrategyLoadCallback() {
                @Override
                public void onStrategyFail(HetbError error, String loadId, List<AdStrategy> strategies) {
                    HetbsLogUtil.i(tag + "------onStrategyFail "
                            + (strategies != null ? strategies.size() : 0));
                    // Marks the strategies as settled and drops the price callback. If loading was
                    // stopped, nothing else happens; otherwise ready state is cleared, the
                    // strategy failure is reported, and the failure goes through the one-shot
                    // notification.
                    strategyLoaded = true;
                    if (biddingPriceListener != null) {
                        biddingPriceListener = null;
                    }
                    if (loadStopped) {
                        return;
                    }

                    resetReadyState();
                    reportStrategyFail(strategies, request);
                    handleLoadError(error, null, null);

                }

                @Override
                public void onStrategySuccess(List<AdStrategy> sortedStrategies, final StrategyLoadResult strategyLoadResult) {
                    HetbsLogUtil.i(tag + "-------onStrategySuccess-");
                    strategyLoaded = true;
                    strategies = sortedStrategies;
                    loadResult = strategyLoadResult;
                }


                @Override
                public void adapterLoadPassFilter(AdStrategy strategy) {
                    strategy.autoLoad = isAutoLoad;
                    if (HetbsLogUtil.isEnableLog) {
                        HetbsLogUtil.i(tag + "---adapterLoadPassFilter: " + strategy.getName() + " id: " + strategy.getThirdPlacementId() + strategy.isPreloadType() + " " + needsDispatch(strategy));
                    }
                    if (strategy.isPreloadType()) {
                        checkLoadStatus(strategy);
                    } else {
                        if (needsDispatch(strategy)) {
                            dispatchLoadStep(3, strategy);
                        } else {
                            initAndLoadAdapter(strategy);
                        }
                    }
                }

                @Override
                public void adapterLoadNoPassFilter(AdStrategy strategy, HetbError error) {
                    HetbsLogUtil.i(tag + "-------adapterLoadNoPassFilter--");
                    adapterDidFailToLoadAd(null, strategy, new HetbsAdapterError(error.getErrorCode(), error.getMessage()));
                }

                @Override
                public void adapterLoadPassFilterBackup(AdStrategy strategy) {
                    strategy.autoLoad = isAutoLoad;
                    if (HetbsLogUtil.isEnableLog) {
                        HetbsLogUtil.i(tag + "-------adapterLoadPassFilterBackup--: " + strategy.getName());
                    }

                    if (strategy.isParallelType() || strategy.isPreloadType()) {
                        checkLoadStatus(strategy);
                    } else {
                        if (needsDispatch(strategy)) {
                            dispatchLoadStep(3, strategy);
                        } else {
                            initAndLoadAdapter(strategy);
                        }
                    }
                }

                //调用adapter预加载接口 对应回调
                @Override
                public void adapterPreloadAd(AdStrategy strategy, StrategyPreloader.PreloadCallback preloadCallback) {
                    strategy.autoLoad = isAutoLoad;
                    HetbsLogUtil.i(tag + "-------adapterPreloadAd-");
                    // The callback is stored so that later results for this preload reach the
                    // loader; step 1 maps to loadBiddingPrice with isBidding false.
                    preloadListener = preloadCallback;
                    if (needsDispatch(strategy)) {
                        dispatchLoadStep(1, strategy);
                    } else {
                        loadBiddingPrice(strategy, false);
                    }
                }

                @Override
                public void adapterLoadBiddingParameter(AdStrategy strategy, StrategyLoader.BiddingParameterCallback biddingParameterCallback) {
                    strategy.autoLoad = isAutoLoad;
                    if (HetbsLogUtil.isEnableLog) {
                        HetbsLogUtil.i(tag + "-----adapterLoadBiddingParameter--" + strategy.getName());
                    }
                    // Token requests are not dispatched to the executor; loadBiddingToken runs on
                    // the calling thread.
                    loadBiddingToken(strategy, biddingParameterCallback);
                }

                @Override
                public void adapterLoadBiddingPrice(AdStrategy strategy, StrategyLoader.BiddingPriceCallback priceCallback) {
                    HetbsLogUtil.i(tag + "-------adapterLoadBiddingPrice-");
                    strategy.autoLoad = isAutoLoad;
                    // Step 2 maps to loadBiddingPrice with isBidding true, which also sends
                    // onAdSourceBiddingStart.
                    biddingPriceListener = priceCallback;
                    if (needsDispatch(strategy)) {
                        dispatchLoadStep(2, strategy);
                    } else {
                        loadBiddingPrice(strategy, true);
                    }
                }

            });
        }

        // The loader gets this controller as its connector and the shared timeout handler.
        strategyLoader.loadStrategies(adRequest, this, timeoutHandler);
    }

    /**
     * Replays a preload outcome: success goes through the normal success path, and failure goes
     * through the failure path with the stored adapter error, or with ERROR_AD_ADAPTER_LOAD if
     * none was stored. While the preload is still running, nothing happens here and the adapter's
     * own callback settles it later.
     */
    private void checkLoadStatus(AdStrategy strategy) {
        if (strategy.isPreloadSuccess()) {
            adapterDidLoadAdSuccessAd(getAdapter(strategy), strategy);
        } else if (strategy.isPreloadFailed()) {
            HetbsAdapterError preloadError = strategy.getPreloadAdapterError();
            HetbsAdapterError error = preloadError == null
                    ? new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "getPreloadAdapterError is null")
                    : preloadError;
            adapterDidFailToLoadAd(getAdapter(strategy), strategy, error);
        } else {
            HetbsLogUtil.i(HetbsLogUtil.TAG, "------------checkLoadStatus------------isLoading------------" + strategy.getName());
        }
    }

    @Override
    protected void dispatchAdapterStep(int limitCode, AdStrategy st) {
        if (limitCode == 1) {
            loadBiddingPrice(st, false);
        } else if (limitCode == 2) {
            loadBiddingPrice(st, true);
        } else if (limitCode == 3) {
            initAndLoadAdapter(st);
        }
    }

    /**
     * Rebuilds the shared executor when the weak reference is null, cleared or shut down, then
     * queues the step with the current request. Any exception is ignored, and in that case the
     * strategy gets no result from this call.
     */
    private void dispatchLoadStep(final int loadCode, final AdStrategy st) {
        try {
            if (executorRef == null || executorRef.get() == null || executorRef.get().isShutdown()) {
                executorRef = new WeakReference<>(createExecutor("tobid_video"));
            } else if (executorRef.get().isShutdown()) {
                executorRef = new WeakReference<>(createExecutor("tobid_video"));
            }
            submitAdapterStep(executorRef.get(), loadCode, st, this.adRequest);
        } catch (Exception ignore) {
        }
    }

    /**
     * Returns true only when a ready adapter was reused and success was reported synchronously.
     * False covers both a reported failure and a load that was started and will call back later,
     * so the timeout handler treats false as "not settled yet".
     */
    public boolean initAndLoadAdapter(AdStrategy strategy) {
        try {
            HetbsLogUtil.i("-----adapterInitAndLoad------" + strategy.getName() + " id: " + strategy.getChannelId() + " ");
            String adapterClassName = AdapterClassNames.getAdapterClassName(strategy);
            // Without an adapter class name, no adapter can be built, so the strategy fails with
            // ERROR_NOT_FOUND_ADAPTER.
            if (TextUtils.isEmpty(adapterClassName)) {
                adapterDidFailToLoadAd(null, strategy, new HetbsAdapterError(HetbError.ERROR_NOT_FOUND_ADAPTER.getErrorCode(), HetbError.ERROR_NOT_FOUND_ADAPTER.getMessage()));
                return false;
            }

            HetbsAdBaseAdapter targetAdapter = createAdapter(adRequest, strategy, adapterClassName, this);
            if (targetAdapter != null) {
                // A non-null init error fails the strategy with that error, and no load is
                // started.
                HetbsAdapterError error = initAdapter(targetAdapter, strategy);
                if (error != null) {
                    adapterDidFailToLoadAd(targetAdapter, strategy, error);
                    return false;
                }

                // The load id is stamped on the request and the strategy before the load events,
                // so those events carry the current round's id.
                adRequest.setLoadId(loadId);
                strategy.setLoadId(loadId);
                reportLoadEvent(strategy);
                reportLoadStart(adRequest, strategy, loadId);
                //Load复用已经ready的adapter
                boolean needLoad = false;
                // With a cache expiry of 0 or less, needLoad stays false and a loaded adapter is
                // reused whatever its age. With an expiry of 60000 and an adapter ready 90000 ms
                // ago, 90000 > 60000 sets needLoad.
                if (strategy.getCacheExpireTime() > 0) {
                    needLoad = (System.currentTimeMillis() - targetAdapter.getAdapterReadyTime()) > strategy.getCacheExpireTime();
                }
                HetbsLogUtil.i(tag + (System.currentTimeMillis() - targetAdapter.getAdapterReadyTime()) + "-----adapterInitAndLoad---" + strategy.getCacheExpireTime());
                if (strategy.isBidding()) {
                    // A bidding adapter that is loaded but older than its expiry is failed with
                    // ERROR_AD_REQUEST and is not reloaded; a fresh one is reported as a success
                    // straight away.
                    if (targetAdapter.isLoadSuccess()) {
                        if (needLoad) {
                            adapterDidFailToLoadAd(targetAdapter, strategy, new HetbsAdapterError(HetbError.ERROR_AD_REQUEST.getErrorCode(), "HB广告源加载后虽然处于Ready状态,但是已过期"));
                            return false;
                        }
                        AdapterClassNames.isNativeType(strategy.getChannelId());
                        HetbsLogUtil.i("---HB广告源Load复用已经ready的adapter:" + strategy.getName() + ":" + strategy.getThirdPlacementId());
                        adapterDidLoadAdSuccessAd(targetAdapter, strategy);
                        return true;
                    } else {
                        HetbsLogUtil.i("HB广告源加载后但是不是Ready状态:" + strategy.getName() + ":" + strategy.getThirdPlacementId());
                        // When handleBiddingNotReady returns true, the method stops without
                        // starting a load; otherwise it falls through to startInnerLoad.
                        if(handleBiddingNotReady(strategy)){
                            return false;
                        }
                    }
                } else {
                    // A non-bidding adapter that is loaded and not expired is reused. For
                    // native-type channels it is marked readyReused and isGdtLoadSuc. Ready is
                    // reported before success, so the ready event and the source-success callback
                    // also fire for a reused ad.
                    if (targetAdapter.isLoadSuccess() && !needLoad) {
                        if (AdapterClassNames.isNativeType(strategy.getChannelId())) {
                            strategy.readyReused = true;
                            targetAdapter.isGdtLoadSuc = true;
                        }
                        HetbsLogUtil.i("Load复用已经ready的adapter:" + strategy.getName() + ":" + strategy.getThirdPlacementId());
                        adapterDidLoadAdReady(targetAdapter, strategy);
                        adapterDidLoadAdSuccessAd(targetAdapter, strategy);
                        return true;
                    }

                }
                startInnerLoad(strategy, targetAdapter);
            } else {
                adapterDidFailToLoadAd(null, strategy, new HetbsAdapterError(HetbError.ERROR_NOT_FOUND_ADAPTER.getErrorCode(), HetbError.ERROR_NOT_FOUND_ADAPTER.getMessage()));
            }
        } catch (Throwable e) {
            adapterDidFailToLoadAd(null, strategy, new HetbsAdapterError(HetbError.ERROR_AD_REQUEST.getErrorCode(), e.getMessage()));
        }
        return false;
    }

    /**
     * Any earlier 2000 message for the same strategy object is removed before the new one is
     * posted, so each strategy has at most one pending adapter timer; the success and failure
     * callbacks remove it again.
     */
    private void startInnerLoad(final AdStrategy strategy, final HetbsAdBaseAdapter targetAdapter) {
        timeoutHandler.removeMessages(2000, strategy);
        Message msg = Message.obtain(timeoutHandler, 2000, strategy);
        // For example, a strategy load timeout of 8000 fires after 8 seconds, while 0 falls back
        // to loadTimeoutMillis.
        if (strategy.getLoadTimeout() != 0) {
            timeoutHandler.sendMessageDelayed(msg, strategy.getLoadTimeout());
        } else {
            timeoutHandler.sendMessageDelayed(msg, loadTimeoutMillis);
        }
        final HetbsAdSourceStatusListener listener = getAdSourceStatusListener();
        strategy.setLoading(true);
        if (listener != null) {
            AdInfo adInfo = new AdInfo(strategy);
            adInfo.fillData(adRequest);
            // For bidding strategies, the start callbacks are skipped when loadBiddingPrice
            // already added the strategy id to biddingStartedIds, so a strategy is not announced
            // twice.
            if (strategy.isBidding()) {
                if (!biddingStartedIds.contains(strategy.getStrategyId())) {
                    listener.onAdSourceBiddingStart(adInfo);
                    listener.onAdSourceLoadStart(adInfo);
                }
            } else {
                listener.onAdSourceLoadStart(adInfo);
            }
        }
        // The adapter call is posted through postTask; readyReused is cleared right before
        // loadInnerAd, so the flag set by a reuse only lasts until the next real load.
        postTask(new Runnable() {
            @Override
            public void run() {
                HetbsLogUtil.i("------loadInnerAd: " + strategy.readyReused + " " + strategy.getThirdPlacementId());
                strategy.readyReused = false;
                targetAdapter.loadInnerAd(getLoadActivity(strategy.getChannelId()), null, adRequest, strategy, false);
                onInnerLoadStarted(strategy, targetAdapter);
            }
        });
    }

    /**
     * 加载广告
     */
    public void loadAd(HetbAdRequest request, boolean autoLoadFlag) {
        // hasReadyAd applies the full readiness test, including the price filter and adapter
        // isReady.
        boolean hasValidAd = hasReadyAd();
        playStartReported = false;
        HetbsLogUtil.i(tag + "------loadAd--是否存在ready广告:" + hasValidAd);
        readyChecked = false;
        HetbsLogUtil.i(HetbsLogUtil.TAG, "------------loadAd------------是否存在ready广告:" + hasValidAd);
        if (hasValidAd) {
            long readyExpired = HetbsSdkConfig.sharedInstance().getReadyExpired();
            // readyIsExpired is true while the time since readyTimestamp is below readyExpired.
            // For example, with a window of 1800000 ms and an ad ready 600000 ms ago, the ad is
            // reused and success is posted without a new request.
            boolean readyIsExpired = (System.currentTimeMillis() - this.readyTimestamp) < readyExpired;
            HetbsLogUtil.i(HetbsLogUtil.TAG, "------------loadAd------------已ready广告是否在有效期:" + readyExpired);
            if (readyIsExpired) {
                onReadyAdReused(request);
                postTask(new Runnable() {
                    @Override
                    public void run() {
                        if (loadListener != null) {
                            loadListener.onVideoAdLoadSuccess(placementId);
                        }
                    }
                });
                return;
            }
        }
        loadWithFilter(request, autoLoadFlag);
    }


    /**
     * 显示广告
     */
    public void showAd(final Activity activity, final HashMap<String, String> params) {
        try {
            if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decorView = activity.getWindow().getDecorView();
                WindowInsets windowInsets = decorView.getRootWindowInsets();
                if (windowInsets != null) {
                    ClientMetadata.getInstance().setWindInsets(windowInsets);
                }
            }
            ConcurrentHashMap<String, HetbsAdBaseAdapter> adapters = getAdapterMap();
            if (adapters != null) {
                for (HetbsAdBaseAdapter adapter : adapters.values()) {
                    AdapterCacheManager.getInstance().addAdapter(adapter);
                }
            }
            playReadyAd(new AdOperationCallback() {
                @Override
                public boolean onAdapterReady(final HetbsAdBaseAdapter targetAdapter, final AdStrategy readyStrategy) {
                    try {
                        // A strategy with network ad type 5 is declined here; returning false
                        // makes playReadyAd move on to the next strategy.
                        if (readyStrategy != null && readyStrategy.getNetworkAdType() == 5) {
                            return false;
                        }
                        if (targetAdapter != null && readyStrategy != null) {
                            // Setting Playing and zeroing readyTimestamp means a later loadAd
                            // cannot reuse this ad; the strategy's state is reset before it is
                            // shown.
                            adStatus = AdStatus.AdStatusPlaying;
                            readyTimestamp = 0L;
                            readyStrategy.reset();

                            // The show params are set on the strategy and merged into the request
                            // options, so the points tracked later that serialize the request
                            // options also contain them.
                            if (params != null) {
                                sceneId = params.get("scene_id");
                                sceneDesc = params.get("scene_desc");

                                readyStrategy.setShowOptions(params);
                                try {
                                    if (adRequest != null && adRequest.getOptions() != null) {
                                        //把额外参数中的信息进行合并
                                        adRequest.getOptions().putAll(params);
                                    }
                                } catch (Exception e) {
                                    HetbsLogUtil.i("------getReadyAdapter--putAll: " + e);
                                }
                            }
                            reportPointEvent(null, "vopen", readyStrategy, null);
                            postTask(new Runnable() {
                                @Override
                                public void run() {
                                    // With close type 4, the auto-close timer starts right before
                                    // showInnerAd, and when it fires it closes the ad through
                                    // adapterDidCloseAd as if the adapter had closed it.
                                    if(readyStrategy.getCloseType() == 4){
                                        autoCloseTimer = new AutoCloseTimer(targetAdapter.getChannelId(), loadId);
                                        autoCloseTimer.start(readyStrategy.getAutoCloseDelay(), readyStrategy.getAutoCloseInterval(), () -> adapterDidCloseAd(targetAdapter, readyStrategy));
                                    }
                                    targetAdapter.showInnerAd(activity, null, readyStrategy);
                                }
                            });
                            return true;
                        } else {
                            // A missing adapter or strategy records a play error event and
                            // notifies the play listener, then returns false.
                            reportErrorEvent(null, "play", HetbError.ERROR_NOT_FOUND_ADAPTER.getErrorCode(), "", HetbError.ERROR_NOT_FOUND_ADAPTER.getMessage());
                            notifyPlayError(HetbError.ERROR_NOT_FOUND_ADAPTER);
                        }
                    } catch (Exception e) {
                    }
                    return false;
                }

                @Override
                public void onPlayError(HetbError error) {
                    notifyPlayError(error);
                }
            });
        }catch (Exception e){}
    }

    /**
     * Maps each filter result to a load error. For example, WindFilterInit gives ERROR_NOT_INIT
     * when no app id is set, and ERROR_INIT_EXCEPTION otherwise. A result not listed returns with
     * no callback at all.
     */
    private void loadWithFilter(HetbAdRequest request, boolean autoLoadFlag) {
        BaseAdController.FilterResult result = checkLoadFilter(autoLoadFlag, request);
        this.isAutoLoad = autoLoadFlag;
        // The one-shot failure flag is cleared here, so a filter error can be delivered even if
        // the previous load already reported a failure.
        loadFailNotified = false;
        HetbError error;
        switch (result) {
            case WindFilterKeepGoing:
                HetbsLogUtil.i("WindFilterKeepGoing");
                startLoad(request, autoLoadFlag);
                return;
            case WindFilterInit:
                HetbsLogUtil.e("WindFilterInit");
                error = TextUtils.isEmpty(HetbAd.mAppId) ? HetbError.ERROR_NOT_INIT : HetbError.ERROR_INIT_EXCEPTION;
                break;
            case WindFilterParameter:
                HetbsLogUtil.e("WindFilterParameter");
                error = HetbError.ERROR_PLACEMENT_ID_IS_EMPTY;
                break;
            case WindFilterGdpr:
                HetbsLogUtil.e("WindFilterGdpr");
                error = HetbError.ERROR_GDPR_DENIED;
                break;
            case WindFilterLoadingBreak:
                HetbsLogUtil.e("WindFilterLoadingBreak");
                error = HetbError.ERROR_AD_LOAD_FAIL_LOADING;
                break;
            case WindFilterLoadInterval:
                HetbsLogUtil.e("WindFilterLoadInterval");
                error = HetbError.ERROR_AD_LOAD_FAIL_INTERVAL;
                break;
            default:
                return;
        }
        notifyLoadFail(error);
    }

    /**
     * Walks strategies in loader order and hands the first ready, unexpired strategy that passes
     * the price filter to callback.onAdapterReady. A true return ends the search; a false return
     * moves on to the next strategy.
     */
    public void playReadyAd(AdOperationCallback callback) {
        if (adStatus != AdStatus.AdStatusReady) {
            HetbsLogUtil.e("adStatus not ready  is " + adStatus);
            if (callback != null) {
                callback.onPlayError(HetbError.ERROR_AD_NOT_READY);
            }
            return;
        }

        // Ready status with an empty strategy list reports ERROR_NULL_STRATEGY, while an empty
        // readyStrategies map reports ERROR_AD_NOT_READY.
        if (strategies.isEmpty()) {
            HetbsLogUtil.e("strategies is empty");
            if (callback != null) {
                callback.onPlayError(HetbError.ERROR_NULL_STRATEGY);
            }
            return;
        }

        if (readyStrategies.isEmpty()) {
            HetbsLogUtil.e("readyList is empty");
            if (callback != null) {
                callback.onPlayError(HetbError.ERROR_AD_NOT_READY);
            }
            return;
        }
        HetbError error = null;
        for (AdStrategy strategy : strategies) {

            {
                AdRequestListener callback1 = getRequestListener();
                // error is overwritten for every strategy, ready or not, so after the loop it
                // holds the price-check result of the last strategy in the list.
                error = StrategyPriceChecker.checkStrategy(strategy, callback1 != null ? callback1.getPriceFilter() : null);
            }

            HetbError errorNoReady = null;
            // Only strategies stored by the success path are considered; each one that is rejected
            // records a "play" error event with its reason.
            if (readyStrategies.containsValue(strategy)) {
                HetbError readyErr = error;
                if (!strategy.isExpired() && readyErr == null) {
                    HetbsAdBaseAdapter adapter = getAdapter(strategy);
                    if (adapter != null && adapter.isReady(strategy)) {
                        HetbsLogUtil.i(HetbsLogUtil.TAG, "getReadyAdapter isReady true " + strategy.getName() + " load Id " + loadId);
                        if (callback != null && callback.onAdapterReady(adapter, strategy)) {
                            return;
                        }
                        continue;
                    } else {
                        errorNoReady = HetbError.ERROR_AD_PLAY_NETWORK_NOT_READY;
                    }
                } else {
                    //过期
                    errorNoReady = (readyErr != null) ? readyErr : HetbError.ERROR_AD_PLAY_NETWORK_EXPIRED;
                }
                reportErrorEvent(strategy, "play", errorNoReady.getErrorCode(), "", errorNoReady.getMessage());

            }
        }
        // If the last strategy failed the price check, that error is reported; otherwise
        // ERROR_AD_NOT_READY. For example, ready strategies A and B where A is expired and B's
        // adapter is not ready record two events and then report ERROR_AD_NOT_READY.
        if (callback != null) {
            if (error != null) {
                callback.onPlayError(error);
            } else {
                callback.onPlayError(HetbError.ERROR_AD_NOT_READY);
            }
        }

    }

    @Override
    protected boolean isCheckRequired(AdStrategy strategy) {
        if (adRequest.getAdType() != 1) {
            return false;
        }
        if (!TextUtils.isEmpty(strategy.getMask())) {
            return false;
        }
        if (TextUtils.isEmpty(strategy.getServerCallbackUrl())) {
            return false;
        }
        return true;
    }

    /**
     * 判断是否可以展示广告
     */
    public boolean hasReadyAd() {
        try {
            if (adStatus != AdStatus.AdStatusReady) {
                return false;
            }
            HetbError error = null;
            for (AdStrategy strategy : strategies) {
                AdRequestListener priceFilterListener = getRequestListener();
                error = StrategyPriceChecker.checkStrategy(strategy, priceFilterListener != null ? priceFilterListener.getPriceFilter() : null);
                if (readyStrategies.containsValue(strategy) && !strategy.isExpired() && error == null) {
                    HetbsAdBaseAdapter adapter = getAdapter(strategy);
                    if (null != adapter && adapter.isReady(strategy)) {
                        readyChecked = true;
                        return true;
                    }
                }
            }
            reportErrorEvent(null, "ready", HetbError.ERROR_ALLAD_NOT_READY.getErrorCode(), "", HetbError.ERROR_AD_PLAY_NETWORK_NOT_READY.getMessage());

        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    /**
     * 获取广告信息
     */
    public AdInfo getAdInfo() {
        if (adStatus != AdStatus.AdStatusReady) {
            HetbsLogUtil.i(tag + " getAdInfo: adStatus is not ready, current status: " + adStatus);
            return null;
        }
        if (readyStrategies == null || readyStrategies.isEmpty()) {
            HetbsLogUtil.i(tag + " getAdInfo: readyList is empty");
            return null;
        }
        try {
            for (AdStrategy strategy : strategies) {
                AdRequestListener priceFilterListener = getRequestListener();
                HetbError error = StrategyPriceChecker.checkStrategy(strategy, priceFilterListener != null ? priceFilterListener.getPriceFilter() : null);
                if (error == null && strategy != null && readyStrategies.containsValue(strategy) && !strategy.isExpired()) {
                    HetbsAdBaseAdapter adapter = getAdapter(strategy);
                    if (null != adapter && adapter.isReady(strategy)) {
                        AdInfo info = new AdInfo(strategy);
                        info.fillData(adRequest);
                        HetbsLogUtil.i(tag + " getAdInfo: found ready ad - " + strategy.getName());
                        return info;
                    }
                }
            }
            HetbsLogUtil.i(tag + " getAdInfo: no valid ready adapter found");
        } catch (Exception e) {
            HetbsLogUtil.e(tag + " getAdInfo error: " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Requests a bidding token from a newly created adapter and forwards the result to the
     * loader's callback. An empty class name or a null adapter returns without calling the
     * callback, and a throwable is only logged.
     */
    public void loadBiddingToken(final AdStrategy strategy, final StrategyLoader.BiddingParameterCallback callback) {
        try {
            String adapterClassName = AdapterClassNames.getAdapterClassName(strategy);
            HetbsLogUtil.i("---adapterLoadBidToken- " + strategy.getName() + " " + adapterClassName);
            if (TextUtils.isEmpty(adapterClassName)) return;

            final HetbsAdBaseAdapter targetAdapter = createAdapter(adRequest, strategy, adapterClassName, this);
            if (targetAdapter != null) {
                adRequest.setLoadId(loadId);
                strategy.setLoadId(loadId);
                strategy.setLoading(true);
                final HetbsAdSourceStatusListener listener = getAdSourceStatusListener();
                final AdInfo adInfo = new AdInfo(strategy);
                adInfo.fillData(adRequest);
                if (listener != null) {
                    listener.onAdSourceBiddingStart(adInfo);
                }
                // The adapter's callback is wrapped: a null map becomes a failure with code 1, and
                // each failure also sends onAdSourceBiddingFailed to the source listener.
                targetAdapter.loadBidding(adInfo, getLoadActivity(strategy.getChannelId()), adRequest, strategy, new StrategyLoader.BiddingParameterCallback() {
                    @Override
                    public void onParameterFail(AdInfo adInfo, AdStrategy strategy, int code, String message) {

                        if (callback != null) {
                            callback.onParameterFail(adInfo, strategy, code, message);
                        }
                        if (listener != null) {
                            listener.onAdSourceBiddingFailed(adInfo, new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "adapterLoadBidToken is null"));
                        }

                    }

                    @Override
                    public void onParameterSuccess(AdInfo adInfo, AdStrategy strategy, Map<String, String> map) {
                        if (map == null) {
                            if (callback != null) {
                                callback.onParameterFail(adInfo, strategy, 1, "adapterLoadBidToken is null");
                            }
                            if (listener != null) {
                                listener.onAdSourceBiddingFailed(adInfo, new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "adapterLoadBidToken is null"));
                            }
                        } else {
                            if (callback != null) {
                                callback.onParameterSuccess(adInfo, strategy, map);
                            }
                        }
                    }
                });
            }
        } catch (Throwable e) {
            HetbsLogUtil.e(e.getMessage());
        }
    }

    /**
     * isBidding selects which loader callback receives errors (biddingPriceListener or
     * preloadListener), whether onAdSourceBiddingStart is sent, and what the adapter's loadInnerAd
     * receives.
     */
    public void loadBiddingPrice(final AdStrategy strategy, final boolean isBidding) {
        try {
            HetbsLogUtil.i("-------------adapterLoadBiddingPrice------------" + strategy.getName() + " " + strategy.getChannelId() + ":" + isBidding);
            String adapterClassName = AdapterClassNames.getAdapterClassName(strategy);
            if (TextUtils.isEmpty(adapterClassName)) {
                notifyBiddingOrPreloadFail(isBidding, strategy, new HetbsAdapterError(HetbError.ERROR_NOT_FOUND_ADAPTER.getErrorCode(), HetbError.ERROR_NOT_FOUND_ADAPTER.getMessage()));
                return;
            }
            final HetbsAdBaseAdapter targetAdapter = createAdapter(adRequest, strategy, adapterClassName, this);
            if (targetAdapter != null) {
                reportLoadEvent(strategy);
                adRequest.setLoadId(loadId);
                strategy.setLoadId(loadId);
                strategy.setLoading(true);
                // Recording the strategy id here lets startInnerLoad skip the start callbacks if
                // the same strategy is later loaded for real.
                biddingStartedIds.add(strategy.getStrategyId());
                final HetbsAdSourceStatusListener listener = getAdSourceStatusListener();
                if (listener != null) {
                    AdInfo adInfo = new AdInfo(strategy);
                    adInfo.fillData(adRequest);
                    if (isBidding) {
                        listener.onAdSourceBiddingStart(adInfo);
                    }
                    listener.onAdSourceLoadStart(adInfo);
                }
                postTask(new Runnable() {
                    @Override
                    public void run() {
                        targetAdapter.loadInnerAd(getLoadActivity(strategy.getChannelId()), null, adRequest, strategy, isBidding);
                    }
                });
            } else {
                notifyBiddingOrPreloadFail(isBidding, strategy, new HetbsAdapterError(HetbError.ERROR_NOT_FOUND_ADAPTER.getErrorCode(), HetbError.ERROR_NOT_FOUND_ADAPTER.getMessage()));
            }

        } catch (Throwable e) {
            notifyBiddingOrPreloadFail(isBidding, strategy, new HetbsAdapterError(HetbError.ERROR_AD_REQUEST.getErrorCode(), e.getMessage()));
        }
    }

    /**
     * Routes a setup failure to the callback of the phase that started the load; if that callback
     * is null, the failure is dropped.
     */
    private void notifyBiddingOrPreloadFail(boolean isBidding, AdStrategy strategy, HetbsAdapterError error) {
        if (isBidding) {
            if (biddingPriceListener != null) {
                biddingPriceListener.onPriceFail(strategy, error);
            }
        } else {
            if (preloadListener != null) {
                preloadListener.onPreloadFail(strategy, error, "ready");
            }
        }
    }

    @Override
    public void notifyPreloadTimeOut(final AdStrategy strategy, final HetbsAdapterError error) {
        HetbsLogUtil.i(HetbsLogUtil.TAG, "------------notifyPreloadTimeOut------------" + strategy.getName());
        adapterDidFailToLoadAd(getAdapter(strategy), strategy, error);
    }

    /**
     * Pending timeout messages are removed first, so no timer fires against a controller that is
     * being torn down. Then each strategy's adapter is taken out of AdapterCacheManager and
     * destroyed, the listeners are cleared, destruction is reported, and release runs.
     */
    public void destroy(boolean isTobidDestroyed) {
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }

        if (strategies != null) {
            for (AdStrategy strategy : strategies) {
                HetbsAdBaseAdapter adapter = getAdapter(strategy);
                if (adapter != null) {
                    HetbsLogUtil.i("---controller destroy adAdapter " + adapter.getClass().getSimpleName());
                    AdapterCacheManager.getInstance().removeAdapter(adapter);
                    adapter.destroy();
                }
            }
        }

        if (strategyLoader != null) {
            strategyLoader.destroy();
        }
        loadListener = null;
        playListener = null;
        setAdSourceStatusListener(null);
        loadFailNotified = false;
        reportDestroy(isTobidDestroyed, loadId, adRequest, null);
        release();
    }

    /**
     * 广告点击回调
     *
     * @param adapter  对应adapter
     * @param strategy 对应segment
     */
    @Override
    public void adapterDidAdClick(final HetbsAdBaseAdapter adapter, final AdStrategy strategy,
                                  Map<String, String> extraInfo) {
        // Informs the auto-close timer of the click, then tracks a click point with scene, load
        // id, currency coefficient, exchange rate (when present), the request options as JSON and
        // the active id.
        if (autoCloseTimer != null) {
            autoCloseTimer.onAdClicked();
        }
        EventTracker.track("click", adRequest, strategy, strategyLoader,
                new EventTracker.EventExtraCallback() {
                    @Override
                    public void onAddExtra(Object point) {
                        if (point instanceof PointEntityWind) {
                            PointEntityWind point_ = (PointEntityWind) point;
                            point_.setScene_id(sceneId);
                            point_.setScene_desc(sceneDesc);
                            point_.setLoad_id(loadId);
                            point_.setCurrency_coefficient(String.valueOf(strategy.getCurrencyCoefficient()));
                            Float k = strategy.getExchangeRate();
                            if (k != null) {
                                point_.setExchange_rate(String.valueOf(k));
                            }
                            //hashMap 序列化
                            try {
                                JSONObject jsonObject = new JSONObject(adRequest.getOptions());
                                point_.getOptions().put("request_options", jsonObject.toString());
                            } catch (Throwable ignored) {
                            }
                            point_.getOptions().put("active_id", SessionManager.getInstance().getActiveId());
                            addAdapterExtra(adapter, point_);
                        }
                    }
                });
        updateCurrentAdInfo(adRequest, strategy);
        // The listener is called on the UI thread when an activity is known, otherwise on the
        // calling thread; the second null check covers destroy clearing the listener before the
        // runnable runs.
        if (playListener != null) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (playListener != null) {
                            playListener.onVideoAdClicked(currentAdInfo);
                        }
                    }
                });
            } else {
                playListener.onVideoAdClicked(currentAdInfo);
            }
        }
    }

    @Override
    public void adapterDidShowLangPageAd(HetbsAdBaseAdapter adapter, AdStrategy strategy, Map amaps) {

    }

    @Override
    public void adapterDidAdClickDownload(HetbsAdBaseAdapter adapter, AdStrategy strategy) {
        // A download click is passed only to the auto-close timer; nothing is tracked here.
        if (autoCloseTimer != null) {
            autoCloseTimer.onDownloadClicked();
        }
    }

    @Override
    public void adapterDidRewardAd(final HetbsAdBaseAdapter adapter, final AdStrategy strategy,
                                   boolean isVerify) {

        HetbsLogUtil.d("---adapterDidRewardAd() called with: strategy = [" + strategy.getName() + "], isReward = ["
                + isVerify + "]" + strategy.getRewardExtra());
        String transactionId = getTransId(adapter);
        if (TextUtils.isEmpty(transactionId) && strategy.getRewardExtra() != null && strategy.getRewardExtra().containsKey("transId")) {
            transactionId = (String) strategy.getRewardExtra().get("transId");
        }

        strategy.setRewarded(isVerify);

        AdEventReporter.addEvent(800, adRequest, strategy, CallbackUrlBuilder.eventSource);

        final String transId = transactionId;

        EventTracker.track("reward", adRequest, strategy, strategyLoader,
                new EventTracker.EventExtraCallback() {
                    @Override
                    public void onAddExtra(Object point) {
                        if (point instanceof PointEntityWind) {
                            PointEntityWind point_ = (PointEntityWind) point;

                            point_.setScene_id(sceneId);
                            point_.setScene_desc(sceneDesc);
                            point_.setLoad_id(loadId);
                            if (!TextUtils.isEmpty(transId)) {
                                point_.setPlatform_trans_id(transId);
                            }
                            if(adRequest != null){
                                point_.getOptions().put("request_options", point_.toJsonString(adRequest.getOptions()));
                            }
                            if (AdapterClassNames.isNativeType(strategy.getChannelId()) && strategy.getRewardExtra() != null) {
                                Object rewardAction = strategy.getRewardExtra().get("rewardAction");
                                point_.setReward_action(rewardAction != null ? String.valueOf(rewardAction) : "0");
                            }
                            addAdapterExtra(adapter, point_);
                        }
                    }
                });

        // The server reward request goes out once per load. It uses the stored callback info for
        // loadId, or creates it now. It is sent at once if the show request already finished (show
        // state 1) or the strategy's check mask is 0; otherwise reportServerShow sends it when its
        // response arrives.
        if (!rewarded) {
            rewarded = true;
            ServerCallbackInfo bidToken = ServerCallbackStore.getInstance().get(loadId);
            if (bidToken == null) {
                bidToken = createBidToken(strategy);
            }
            adRequest.ischeckCheat(loadId);
            if(bidToken != null && (bidToken.getShowState() == 1 || strategy.getCheckMask() == 0)) {
                reportServerReward(bidToken, strategy, adapter);
            }
        }
        updateCurrentAdInfo(adRequest, strategy);
        if (playListener != null) {
            final HetbsRewardInfo info = new HetbsRewardInfo(true, loadId, transactionId, adRequest.getUserId());
            if (strategy.getRewardExtra() != null) {
                info.setCustomData(strategy.getRewardExtra());
            }
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (playListener != null) {
                            playListener.onVideoAdReward(currentAdInfo, info);
                        }
                    }
                });
            } else {
                playListener.onVideoAdReward(currentAdInfo, info);
            }
        }
    }

    /**
     * Builds the JSON body shared by the show and reward requests from the request, the strategy
     * and the client metadata, including a fixed SDK version string and the request options
     * serialized under "custom". A JSONException is rethrown as RuntimeException.
     */
    private JSONObject buildRewardParams(AdStrategy strategy) {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", adRequest.getUserId());
            params.put("placementId", adRequest.getPlacementId());
            params.put("ecpm", strategy.getEcpm());
            params.put("loadId", strategy.getLoadId());
            params.put("channelId", strategy.getChannelId());
            params.put("thirdAppId", strategy.getThirdAppId());
            params.put("thirdPlacementId", strategy.getThirdPlacementId());
            params.put("sdkVersion", "4.8.61");
            params.put("gameVersion", ClientMetadata.getInstance().getAppVersion());
            params.put("mask", strategy.getMask());
            params.put("timestamp", strategy.getTimestamp());
            params.put("checkMask", strategy.getCheckMask());
            params.put("uid", ClientMetadata.getUid());
            if (!TextUtils.isEmpty(strategy.getThirdCodePrice())) {
                params.put("thirdCodePrice", strategy.getThirdCodePrice());
                HetbsLogUtil.d("WMJsonRequest-----pecm- " + strategy.getThirdCodePrice());
            }
            params.put("custom", JSONSerializer.Serialize(adRequest.getOptions()));
            // For channel id 22 only, the network option "adnNetworkRitId" is added as
            // thirdRealPlacementId when present.
            if (strategy.getChannelId() == 22 && strategy.getNetworkOptions() != null) {
                Object ritId = strategy.getNetworkOptions().get("adnNetworkRitId");
                if (ritId != null) {
                    params.put("thirdRealPlacementId", String.valueOf(ritId));
                }
            }
            return params;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only for requests of ad type 1: builds callback info from the strategy's URL, key and state
     * and stores it under the strategy's load id, replacing any earlier entry; otherwise returns
     * null.
     */
    private ServerCallbackInfo createBidToken(AdStrategy strategy) {
        if (strategy != null && adRequest != null && adRequest.getAdType() == 1) {
            ServerCallbackInfo info = new ServerCallbackInfo(buildRewardParams(strategy), strategy.getServerCallbackUrl(), strategy.getServerCallbackKey());
            info.setShowState(strategy.getServerCallbackState());
            ServerCallbackStore.getInstance().put(strategy.getLoadId(), info);
            return info;
        }
        return null;
    }

    /**
     * Sends the server show request. The stored params object is extended with thirdTransId and
     * sent as the body. The query string is appended after "?", or after "&" when the URL already
     * has one. For example, "a/show" becomes "a/show?" followed by the query, and "a/show?x=1"
     * becomes "a/show?x=1&" followed by the query.
     */
    private void reportServerShow(final ServerCallbackInfo bidToken, final AdStrategy strategy, final HetbsAdBaseAdapter adapter) {
        if (bidToken != null && adRequest != null && adRequest.getAdType() == 1) {
            try {
                JSONObject params = bidToken.getParams();
                String url = CallbackUrlBuilder.buildShowUrl(adRequest, strategy.getLoadId(), bidToken.getShowUrl());
                if (!TextUtils.isEmpty(url)) {
                    String body;
                    if (params != null) {
                        String transId = getTransId(adapter);
                        if (!TextUtils.isEmpty(transId)) {
                            params.put("thirdTransId", transId);
                        }
                        body = params.toString();
                    } else {
                        body = "";
                    }
                    if (!TextUtils.isEmpty(body)) {
                        String requestUrl = url + (url.indexOf('?') == -1 ? "?" : "&") + HetbsSdkConfig.getServerQueryString();
                        EventTracker.track("server_show_request", adRequest, strategy, strategyLoader, point -> {
                            if (point instanceof PointEntityWind) {
                                PointEntityWind point_ = (PointEntityWind) point;
                                point_.setLoad_id(loadId);
                                point_.setOptions(new HashMap<>());
                            }
                        });
                        JsonRequestSender.send(requestUrl, body, 1, bidToken.getSignKey(), adRequest,
                                new JsonRequestSender.ResponseCallback() {
                                    @Override
                                    public void onSuccess() {
                                        HetbsLogUtil.d("WMJsonRequest------------onSuccess");
                                        EventTracker.track("server_show_response", adRequest, strategy, strategyLoader, point -> {
                                            if (point instanceof PointEntityWind) {
                                                PointEntityWind point_ = (PointEntityWind) point;
                                                point_.setLoad_id(loadId);
                                                Map<String, String> options = new HashMap<>();
                                                options.put("result", "1");
                                                point_.setOptions(options);
                                            }
                                        });
                                        // Success and error both set show state 1 and release a
                                        // reward that arrived meanwhile, so a failed show request
                                        // does not hold back the reward request.
                                        bidToken.setShowState(1);
                                        if (rewarded) {
                                            reportServerReward(bidToken, strategy, adapter);
                                        }
                                    }

                                    @Override
                                    public void onErrorResponse(VolleyError volleyError) {
                                        HetbsLogUtil.d("WMJsonRequest------------onErrorResponse:" + volleyError.toString());
                                        EventTracker.track("server_show_response", adRequest, strategy, strategyLoader, point -> {
                                            if (point instanceof PointEntityWind) {
                                                PointEntityWind point_ = (PointEntityWind) point;
                                                point_.setLoad_id(loadId);
                                                Map<String, String> options = new HashMap<>();
                                                options.put("result", "0");
                                                options.put("failure_reasons", volleyError.toString());
                                                point_.setOptions(options);
                                            }
                                        });
                                        bidToken.setShowState(1);
                                        if (rewarded) {
                                            reportServerReward(bidToken, strategy, adapter);
                                        }
                                    }
                                });
                    }
                }
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Sends the server reward request with a freshly built body, not the stored params.
     * networkAdType is "5" for ad form 1; otherwise it is "2" or "4" when the network ad type is 2
     * or 4, and "1" for anything else.
     */
    private void reportServerReward(ServerCallbackInfo bidToken, final AdStrategy strategy, HetbsAdBaseAdapter adapter) {
        String rewardUrl = bidToken.getRewardUrl();
        String url = CallbackUrlBuilder.buildRewardUrl(adRequest, strategy.getLoadId(), rewardUrl);
        if (!TextUtils.isEmpty(url)) {
            JSONObject params = buildRewardParams(strategy);
            try {
                params.put("networkAdType", strategy.getAdForm() == 1 ? "5" : strategy.getNetworkAdType() == 2 ? "2" : strategy.getNetworkAdType() == 4 ? "4" : "1");
                String transId = getTransId(adapter);
                // thirdTransId and rewardTimestamp are added only when the adapter supplies a
                // transaction id.
                if (!TextUtils.isEmpty(transId)) {
                    try {
                        params.put("thirdTransId", transId);
                        params.put("rewardTimestamp", String.valueOf(System.currentTimeMillis()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception ignore) {
            }
            String body = params != null ? params.toString() : "";
            if (!TextUtils.isEmpty(body)) {
                try {
                    String requestUrl = url + (url.indexOf('?') == -1 ? "?" : "&") + HetbsSdkConfig.getServerQueryString();
                    EventTracker.track("server_reward_request", adRequest, strategy, strategyLoader, point -> {
                        if (point instanceof PointEntityWind) {
                            PointEntityWind point_ = (PointEntityWind) point;
                            point_.setLoad_id(loadId);
                            point_.setOptions(new HashMap<>());
                        }
                    });
                    JsonRequestSender.send(requestUrl, body, 2, bidToken.getSignKey(), adRequest,
                            new JsonRequestSender.ResponseCallback() {
                                @Override
                                public void onSuccess() {
                                    HetbsLogUtil.d("WMJsonRequest------------onSuccess");
                                    EventTracker.track("server_reward_response", adRequest, strategy, strategyLoader, point -> {
                                        if (point instanceof PointEntityWind) {
                                            PointEntityWind point_ = (PointEntityWind) point;
                                            point_.setLoad_id(loadId);
                                            Map<String, String> options = new HashMap<>();
                                            options.put("result", "1");
                                            point_.setOptions(options);
                                        }
                                    });
                                    // The stored callback info for this load is removed after
                                    // either response, so a later lookup by loadId finds nothing.
                                    ServerCallbackStore.getInstance().remove(loadId);
                                }

                                @Override
                                public void onErrorResponse(VolleyError volleyError) {
                                    HetbsLogUtil.d("WMJsonRequest------------onErrorResponse:" + volleyError.toString());
                                    EventTracker.track("server_reward_response", adRequest, strategy, strategyLoader, point -> {
                                        if (point instanceof PointEntityWind) {
                                            PointEntityWind point_ = (PointEntityWind) point;
                                            point_.setLoad_id(loadId);
                                            Map<String, String> options = new HashMap<>();
                                            options.put("result", "0");
                                            options.put("failure_reasons", volleyError.toString());
                                            point_.setOptions(options);
                                        }
                                    });
                                    ServerCallbackStore.getInstance().remove(loadId);
                                }
                            });
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void adapterDidSkipAd(HetbsAdBaseAdapter adapter, AdStrategy strategy) {

    }

    @Override
    public void adapterDidPlayEndAd(final HetbsAdBaseAdapter adapter, final AdStrategy strategy) {
        try {
            HetbsLogUtil.i(tag + "---PlayEnd strategy = " + strategy + (playListener != null) + " " + (getActivity() != null));
            updateCurrentAdInfo(adRequest, strategy);
            if (playListener != null) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            HetbsLogUtil.i(tag + "---PlayEnd onVideoAdPlayEnd getActivity ");
                            if (playListener != null) {
                                playListener.onVideoAdPlayEnd(currentAdInfo);
                            }
                        }
                    });
                } else {
                    HetbsLogUtil.i(tag + "---PlayEnd onVideoAdPlayEnd ");
                    playListener.onVideoAdPlayEnd(currentAdInfo);
                }
            }

        } catch (Exception e) {
            HetbsLogUtil.i(tag + "---PlayEnd  e " + e.getMessage());

        }
    }

    @Override
    public void adapterDidCloseAd(final HetbsAdBaseAdapter adapter, final AdStrategy strategy) {
        AdEventReporter.addEvent(1000, adRequest, strategy, CallbackUrlBuilder.eventSource);
        AdapterCacheManager.getInstance().removeAdapter(adapter);
        if(autoCloseTimer != null) {
            if (autoCloseTimer.shouldIgnoreClose(adapter.getChannelId(), loadId)) {
                return ;
            }
            autoCloseTimer.cancel();
        }
        // Zeroed so a loadAd after the close starts a new load instead of treating the closed ad
        // as ready.
        readyTimestamp = 0L;
        EventTracker.track("close", adRequest, strategy, strategyLoader,
                new EventTracker.EventExtraCallback() {
                    @Override
                    public void onAddExtra(Object point) {
                        if (point instanceof PointEntityWind) {
                            PointEntityWind point_ = (PointEntityWind) point;
                            point_.setLoad_id(loadId);
                            point_.setScene_id(sceneId);
                            point_.setScene_desc(sceneDesc);
                            // auto_close is "1" only when the timer performed the close, and the
                            // key appears only for strategies with close type 4.
                            if(strategy.getCloseType() == 4){
                                point_.getOptions().put("auto_close", autoCloseTimer != null && autoCloseTimer.isAutoClosed()? "1" : "0");
                            }
                            point_.getOptions().put("active_id", SessionManager.getInstance().getActiveId());
                            addAdapterExtra(adapter, point_);
                        }
                    }
                });
        postTask(new Runnable() {
            @Override
            public void run() {
                updateCurrentAdInfo(adRequest, strategy);
                if (playListener != null) {
                    playListener.onVideoAdClosed(currentAdInfo);
                }
            }
        });

    }

    @Override
    public void adapterDidStartPlayingAd(final HetbsAdBaseAdapter adapter,
                                         final AdStrategy strategy,
                                         Map<String, String> map) {
        try {
            String offerId = map != null ? map.get("offer_id") : null;
            HetbsLogUtil.i(tag + "---StartPlay strategy = " + strategy + (playListener != null) + " " + (getActivity() != null));
            FreRecorder.getInstance().record(new FreEntity(strategy.getChannelId(), adRequest.getPlacementId(),
                    strategy.getThirdPlacementId()));
            reportEvent("start", strategy, adRequest);
            if(playStartReported){
                AdEventReporter.addEvent(600, adRequest, strategy, CallbackUrlBuilder.eventSource);
            }
            AdEventReporter.addEvent(700, adRequest, strategy, CallbackUrlBuilder.eventSource);

            ServerCallbackInfo bidToken = createBidToken(strategy);

            if (strategy.getCheckMask() != 0 && bidToken != null && !TextUtils.isEmpty(bidToken.getShowUrl())){
                adRequest.ischeckCheat(loadId);
                reportServerShow(bidToken, strategy, adapter);
            }
            // Removing the strategy from readyStrategies makes hasReadyAd and playReadyAd skip it
            // from now on.
            if (readyStrategies.containsKey(strategy.getStrategyId())) {
                readyStrategies.remove(strategy.getStrategyId());
            }
            reportPointEvent(adapter, "start", strategy, map);

            // Slot params are updated with mode 1 at play start, whereas adapterDidLoadAdReady
            // uses mode 0.
            SlotParamsStore.getInstance().update(1, adRequest.getPlacementId(), strategy, getAdapterParams(adapter));

            onAdPlayStarted(adRequest, strategy);
            HetbsLogUtil.i(tag + "---StartPlay onVideoAdPlayStart 000 ");
            if (playListener != null) {
                // The listener receives the flag's value from before this call: false on the
                // strategy's first start and true on repeated starts, because the flag is set
                // right after it is read.
                final boolean first = strategy.isPlayStarted();
                if(!first){
                    strategy.setPlayStarted(true);
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            HetbsLogUtil.i(tag + "---StartPlay onVideoAdPlayStart getActivity ");
                            if (playListener != null) {
                                playListener.onVideoAdPlayStart(currentAdInfo, first);
                            }
                        }
                    });
                } else {
                    HetbsLogUtil.i(tag + "---StartPlay onVideoAdPlayStart  ");
                    playListener.onVideoAdPlayStart(currentAdInfo, first);
                }

            }
        } catch (Exception e) {
            HetbsLogUtil.i(tag + "---StartPlay e = " + e.getMessage());

        }
    }

    /**
     * Tracks a point of the given type; its load id is taken from the strategy, not from the
     * controller, and the active id is added only for "start".
     */
    private void reportPointEvent(final HetbsAdBaseAdapter adapter, final String eventType, final AdStrategy strategy,
                                  Map<String, String> map) {
        final String offerId = map != null ? map.get("offer_id") : null;
        EventTracker.track(eventType, adRequest, strategy, strategyLoader,
                new EventTracker.EventExtraCallback() {
                    @Override
                    public void onAddExtra(Object point) {
                        if (point instanceof PointEntityWind) {
                            PointEntityWind point_ = (PointEntityWind) point;
                            point_.setLoad_id(strategy.getLoadId());
                            point_.setScene_id(sceneId);
                            point_.setScene_desc(sceneDesc);
                            point_.setEcpm(String.valueOf(strategy.getEcpm()));
                            point_.setSub_category(String.valueOf(strategy.getSubCategory()));
                            point_.setCurrency_coefficient(String.valueOf(strategy.getCurrencyCoefficient()));
                            Float exchangeRate = strategy.getExchangeRate();
                            if (exchangeRate != null) {
                                point_.setExchange_rate(String.valueOf(exchangeRate));
                            }
                            point_.setOffer_id(offerId);
                            try {
                                JSONObject jsonObject = new JSONObject(adRequest.getOptions());
                                point_.getOptions().put("request_options", jsonObject.toString());
                            } catch (Throwable ignored) {
                            }
                            if (loadResult != null) {
                                point_.setLoad_model(String.valueOf(loadResult.loadModel));
                                point_.setConcurrent_count(String.valueOf(loadResult.concurrentCount));
                            }
                            if ("start".equals(eventType)) {
                                point_.getOptions().put("active_id", SessionManager.getInstance().getActiveId());
                            }
                            addAdapterExtra(adapter, point_);
                        }
                    }
                });
    }

    /**
     * execution_scene is "1" while strategies are not yet loaded (the preload and bidding phase)
     * and "0" afterwards; is_minor is "0" in adult mode and is_unpersonalized is "0" when
     * personalization is enabled.
     */
    private void reportLoadEvent(AdStrategy strategy) {
        EventTracker.track("load", adRequest, strategy, strategyLoader,
                new EventTracker.EventExtraCallback() {
                    @Override
                    public void onAddExtra(Object point) {
                        if (point instanceof PointEntityWind) {
                            PointEntityWind point_ = (PointEntityWind) point;
                            point_.setLoad_id(loadId);
                            point_.setIs_out_sdk("1");
                            point_.setExecution_scene(strategyLoaded ? "0" : "1");
                            if (loadResult != null) {
                                point_.setLoad_model(String.valueOf(loadResult.loadModel));
                                point_.setConcurrent_count(String.valueOf(loadResult.concurrentCount));
                            }
                            HashMap<String, String> options = new HashMap<>();
                            options.put("is_minor", PrivacyConfig.getInstance().isAdultMode() ? "0" : "1");
                            options.put("is_unpersonalized", PrivacyConfig.getInstance().isPersonalizedEnabled() ? "0" : "1");
                            options.put("active_id", SessionManager.getInstance().getActiveId());
                            point_.setOptions(options);
                        }
                    }
                });
    }

    @Override
    public void adapterDidFailToPlayingAd(HetbsAdBaseAdapter adapter, AdStrategy strategy,
                                          HetbsAdapterError error) {
        try {
            HetbError aimError = HetbError.ERROR_AD_PLAY;
            Map<String, HetbsAdapterError> errorInfo = new HashMap<>();
            errorInfo.put(strategy.getName(), error);
            aimError.setMessage(JSONSerializer.Serialize(errorInfo));
            reportErrorEvent(strategy, "play", error.getErrorCode(), error.getExternalErrorCode(), error.getMessage());
            notifyPlayError(aimError);
        } catch (Exception e) {
            HetbError aimError = HetbError.ERROR_AD_PLAY;
            aimError.setMessage(e.getMessage());
            notifyPlayError(aimError);
            e.printStackTrace();
        }
    }

    /**
     * Records an error point of the given type, tagged with the controller's load id and with the
     * same execution_scene rule as the load event.
     */
    private void reportErrorEvent(AdStrategy strategy, String type, int errorCode, String externalErrorCode, String message) {
        EventTracker.trackError("error", type, adRequest, strategy, strategyLoader, errorCode, externalErrorCode, message,
                new EventTracker.EventExtraCallback() {
                    @Override
                    public void onAddExtra(Object point) {
                        if (point instanceof PointEntityWind) {
                            PointEntityWind point_ = (PointEntityWind) point;
                            point_.setLoad_id(loadId);
                            point_.setExecution_scene(strategyLoaded ? "0" : "1");
                        }
                    }
                });
    }

    /**
     * Posted through postTask; playListener is read when the runnable runs, so a listener cleared
     * by destroy is not called.
     */
    private void notifyPlayError(final HetbError error) {
        postTask(new Runnable() {
            @Override
            public void run() {
                if (playListener != null) {
                    playListener.onVideoAdPlayError(error, placementId);
                }
            }
        });
    }

    @Override
    public void adapterDidLoadAdReady(final HetbsAdBaseAdapter adapter, AdStrategy strategy) {
        try {

            HetbsAdSourceStatusListener listener = getAdSourceStatusListener();
            if (listener != null) {
                if (strategy.isSourceStatusEnabled()) {
                    if (!strategy.isLoadResultNotified()) {
                        strategy.setLoadResultNotified(true);
                        AdInfo info = new AdInfo(strategy);
                        info.fillData(adRequest);
                        listener.onAdSourceLoadSuccess(info);
                    }
                }
            }

            HetbsLogUtil.i(HetbsLogUtil.TAG, "adapterDidLoadAdReady() called with: strategy = [" + strategy.getName() + "] ");
            EventTracker.track("ready", adRequest, strategy, strategyLoader,
                    new EventTracker.EventExtraCallback() {
                        @Override
                        public void onAddExtra(Object point) {
                            if (point instanceof PointEntityWind) {
                                PointEntityWind point_ = (PointEntityWind) point;
                                point_.setLoad_id(loadId);
                                point_.setExecution_scene(strategyLoaded ? "0" : "1");
                                if (loadResult != null) {
                                    point_.setLoad_model(String.valueOf(loadResult.loadModel));
                                    point_.setConcurrent_count(String.valueOf(loadResult.concurrentCount));
                                }
                                addAdapterExtra(adapter, point_);
                            }
                        }
                    });

            SlotParamsStore.getInstance().update(0, adRequest.getPlacementId(), strategy, getAdapterParams(adapter));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void adapterDidLoadAdSuccessAd(HetbsAdBaseAdapter adapter, final AdStrategy strategy) {
        HetbsLogUtil.i("---adapterDidLoadAdSuccessAd() called with: strategy = [" + strategy.getName() + "] " + strategyLoaded);
        if (!strategyLoaded) {
            if (preloadListener != null) {
                preloadListener.onPreloadSuccess(strategy, adapter);
            }
            return;
        }

        if (strategies != null && !strategies.contains(strategy)) {
            HetbsLogUtil.i(HetbsLogUtil.TAG, "adapterDidLoadAdSuccessAd but is not current stage");
            return;
        }
        timeoutHandler.removeMessages(2000, strategy);
        strategy.setLoadSuccess(true);
        HetbsLogUtil.i(tag + "---adapterDidLoadAdSuccessAd isParallelType " + strategy.isParallelType() + " " + strategy.isPreloadType());
        // For parallel or preload strategies that are still waiting, the first success only clears
        // the waiting flag and returns; the result is picked up later, for example by the timeout
        // handler's isPreloadSuccess check.
        if (strategy.isParallelType()) {
            if (strategy.isParallelWaiting()) {
                strategy.setParallelWaiting(false);
                return;
            }
        } else if (strategy.isPreloadType()) {
            if (preloadListener != null) {
                preloadListener.onPreloadDone(strategy);
            }
            if (strategy.isPreloadWaiting()) {
                strategy.setPreloadWaiting(false);
                return;
            }
        }
        if (adapter != null) {
            strategy.setReadyTime(adapter.getAdapterReadyTime());
        }

        // The strategy is stored by id as ready, after copying the adapter's channel object if the
        // strategy does not have one yet.
        if (readyStrategies != null) {
            if (strategy.getChannelObject() == null && adapter != null) {
                strategy.setChannelObject(adapter.getChannelObject(), AdStrategy.SPECIAL_CHANNEL_IDS.contains(strategy.getChannelId()));
            }
            readyStrategies.put(strategy.getStrategyId(), strategy);
        }

        // shouldNotifyLoaded decides whether this success completes the load; if not, the ad stays
        // in readyStrategies without a load notification.
        if (!shouldNotifyLoaded(strategyLoader, strategy)){
            return;
        }

        onAdapterLoaded(adapter, strategy);
    }

    @Override
    public void adapterDidLoadBiddingPriceSuccess(HetbsAdBaseAdapter adapter, AdStrategy strategy, String price) {
        if (strategy != null) {
            HetbsLogUtil.i("adapterDidLoadBiddingPriceSuccess() called with: strategy = [" + strategy.getName() + "], price = ["
                    + price + "]");
            strategy.setPrice(price);
            strategy.setOriginPrice(price);
            if (biddingPriceListener != null) {
                biddingPriceListener.onPriceSuccess(strategy, price);
            }
        }
    }

    /**
     * The stage result is reported and the loader finished on every call, before the status
     * checks. Only the first call while Loading switches to Ready, stamps readyTimestamp, stops
     * the total timeout and notifies: the auto-load listener directly, or the load listener
     * through postTask.
     */
    public void onAdapterLoaded(HetbsAdBaseAdapter adapter, final AdStrategy strategy) {
        reportStageResult(adRequest, strategies, strategy, loadId);
        if (strategyLoader != null) {
            strategyLoader.finishLoad();
        }

        if (adStatus == AdStatus.AdStatusReady) {
            HetbsLogUtil.d("has send notify videoAd load success, don't do again");
            return;
        } else if (adStatus != AdStatus.AdStatusLoading) {
            HetbsLogUtil.d("not do videoAd load ad");
            return;
        }
        adStatus = AdStatus.AdStatusReady;

        stopLoadTimeout(timeoutHandler);

        readyTimestamp = System.currentTimeMillis();
        AdEventReporter.addEvent(400, adRequest, strategy, CallbackUrlBuilder.eventSource);
        reportLoadSuccess(adapter, strategy, loadId, adRequest);
        HetbsLogUtil.i(tag + "--mIsAutoLoad:LoadAdSuccess " + isAutoLoad + " " + (autoLoadListener != null));
        if (!isAutoLoad) {
            postTask(new Runnable() {
                @Override
                public void run() {
                    if (loadListener != null) {
                        loadListener.onVideoAdLoadSuccess(placementId);
                    }
                }
            });
        } else if (autoLoadListener != null) {
            autoLoadListener.onAutoAdLoadSuccess(placementId);
        }
    }

    @Override
    public void adapterDidFailToLoadAd(final HetbsAdBaseAdapter adapter, final AdStrategy strategy, HetbsAdapterError error) {
        HetbsLogUtil.e("adapterDidFailToLoadAd() called with: strategy = [" + strategy.getName() + "], error = [" + error + "]");
        if (!strategyLoaded) {
            if (strategy.isBidding()) {
                if (biddingPriceListener != null) {
                    biddingPriceListener.onPriceFail(strategy, error);
                }
            } else if (strategy.isPreloadType()) {
                if (preloadListener != null) {
                    preloadListener.onPreloadFail(strategy, error, "ready");
                }
            }
            HetbsAdSourceStatusListener listener = getAdSourceStatusListener();
            if (listener != null) {
                if (strategy.isSourceStatusEnabled() && !strategy.isLoadResultNotified()) {
                    if (error.getErrorCode() != HetbError.ERROR_CHANNEL_LOAD_AD_TIME_OUT.getErrorCode()) {
                        strategy.setLoadResultNotified(true);
                        AdInfo info = new AdInfo(strategy);
                        info.fillData(adRequest);
                        listener.onAdSourceLoadFailed(info, error);
                    }
                }
            }

            return;
        }
        HetbsAdSourceStatusListener listener = getAdSourceStatusListener();
        if (listener != null) {
            if (strategy.isSourceStatusEnabled() && !strategy.isLoadResultNotified()) {
                if (error.getErrorCode() != HetbError.ERROR_CHANNEL_LOAD_AD_TIME_OUT.getErrorCode()) {
                    strategy.setLoadResultNotified(true);
                    AdInfo info = new AdInfo(strategy);
                    info.fillData(adRequest);
                    listener.onAdSourceLoadFailed(info, error);
                }
            }
        }
        // No error event is recorded when the strategy was already marked failed, so a second
        // failure report for the same strategy does not produce a second event.
        if (!strategy.isPreloadFailed()) {
            reportErrorEvent(strategy, "ready", error.getErrorCode(), error.getExternalErrorCode(), error.getMessage());
        }

        if (strategies != null && !strategies.contains(strategy)) {
            HetbsLogUtil.i(HetbsLogUtil.TAG, "adapterDidFailToLoadAd but is not current stage");
            return;
        }
        timeoutHandler.removeMessages(2000, strategy);

        // Failures are keyed by name and third placement id, so a repeated failure of one strategy
        // counts once; two strategies with the same pair also count once.
        failedErrors.put(strategy.getName() + "-" + strategy.getThirdPlacementId(), error);
        strategy.setPreloadFailed(true, error);

        if (strategy.isParallelType()) {
            if (strategy.isParallelWaiting()) {
                strategy.setParallelWaiting(false);
                return;
            }
        } else if (strategy.isPreloadType()) {
            if (preloadListener != null) {
                preloadListener.onPreloadDone(strategy);
            }
            if (strategy.isPreloadWaiting()) {
                strategy.setPreloadWaiting(false);
                return;
            }
        }

        // A cached strategy returned by findCachedStrategy replaces the failed one and is run
        // through the success path.
        AdStrategy newStrategy = findCachedStrategy(strategyLoader, strategy);
        if (newStrategy != null) {
            adapterDidLoadAdSuccessAd(getAdapter(newStrategy), newStrategy);
            return;
        }
        if (strategyLoader != null) {
            strategyLoader.notifyStrategyFailed(strategy);
        }
        // The load fails as a whole once the count of failure keys reaches the number of
        // strategies while still loading: with three strategies, the third distinct failure gives
        // 3 == 3 and reports a copy of ERROR_AD_NO_FILL.
        if (failedErrors.keySet().size() == strategies.size() && adStatus == AdStatus.AdStatusLoading) {
            readyTimestamp = 0L;
            resetReadyState();
            // Removing message 2000 without an object cancels the adapter timers of every
            // strategy, not only this one.
            timeoutHandler.removeMessages(2000);
            stopLoadTimeout(timeoutHandler);
            handleLoadError(HetbError.ERROR_AD_NO_FILL.copy(), strategy, null);
        }
    }

    /**
     * Clears failures, strategies, the ready time and the reward flag before internalLoadAd, so
     * results from a previous round cannot satisfy the new one.
     */
    public void startLoad(HetbAdRequest request, boolean autoLoadFlag) {
        adStatus = AdStatus.AdStatusLoading;
        ClientMetadata.setUserId(request.getUserId());
        failedErrors.clear();
        strategies.clear();
        readyTimestamp = 0L;
        isAutoLoad = autoLoadFlag;
        rewarded = false;
        if (adRequest != null) {
            adRequest.setRefreshRequest(isAutoLoad);
        }
        internalLoadAd(request);
    }

    /**
     * Returns the status to None, empties readyStrategies and resets each strategy; a loadAd that
     * follows therefore starts a fresh load instead of reusing an ad.
     */
    protected void resetReadyState() {
        adStatus = AdStatus.AdStatusNone;
        readyStrategies.clear();
        readyTimestamp = 0L;
        if (strategies != null) {
            for (AdStrategy strategy : strategies) {
                strategy.reset();
            }
        }
    }

    /**
     * Load results reach this listener through postTask; auto loads use autoLoadListener instead.
     */
    public interface VideoAdLoadListener {
        void onVideoAdLoadSuccess(String placementId);

        void onVideoAdLoadFail(HetbError error, String placementId);
    }

    /**
     * Click, reward, play start and play end run on the activity's UI thread when an activity is
     * known; close and play error are posted through postTask.
     */
    public interface VideoAdPlayListener {
        void onVideoAdPlayStart(AdInfo info, boolean firstPlay);

        void onVideoAdPlayError(HetbError error, String placementId);

        void onVideoAdPlayEnd(AdInfo info);

        void onVideoAdClosed(AdInfo info);

        void onVideoAdClicked(AdInfo info);

        void onVideoAdReward(AdInfo info, HetbsRewardInfo reward);
    }

    /**
     * onAdapterReady returns true to end playReadyAd's search; onPlayError receives the reason
     * when nothing could be shown.
     */
    interface AdOperationCallback {
        boolean onAdapterReady(HetbsAdBaseAdapter adapter, AdStrategy strategy);

        void onPlayError(HetbError error);
    }

    @Override
    public List<AdInfo> getReadyAdInfoList(){
        try {
            if (adStatus != AdStatus.AdStatusReady) return null;

            if (!(readyStrategies == null || readyStrategies.size() <= 0)) {
                List<AdInfo> list = new ArrayList<>();
                for (Map.Entry<String, AdStrategy> entry : readyStrategies.entrySet()) {
                    AdStrategy strategy = entry.getValue();
                    if (strategy.isExpired()) continue;
                    AdInfo info = new AdInfo(strategy);
                    info.fillData(this.adRequest);
                    list.add(info);
                }
                return list;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
