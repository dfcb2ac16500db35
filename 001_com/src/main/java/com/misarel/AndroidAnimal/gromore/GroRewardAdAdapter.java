/*
 * Adapts a mediation SDK's rewarded video object to the HetbsCustomRewardAdapter callbacks. loadAd
 * builds a slot from placementId and the extras and requests a video. Its load listener stores the
 * result in videoAd, attaches interaction listeners that forward show, click, complete, skip,
 * reward and error events, and reports a bid price or load success depending on the bidding and
 * fill types. showAd optionally sets a price, marks adShowing and shows the video. With the auto
 * close option on, onCreate and onDestroy track proxy activities so the close is reported when the
 * last one goes. notifyBiddingResult sends win or loss prices to the loaded object, and destroyAd
 * releases it.
 */
package com.misarel.AndroidAnimal.gromore;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.misarel.AndroidAnimal.vivacn.sdk.common.json.JSONSerializer;
import com.misarel.AndroidAnimal.vivacn.sdk.logger.HeczLog;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsBidUtil;
import com.misarel.AndroidAnimal.vivatb.base.HetbsLogUtil;
import com.misarel.AndroidAnimal.vivatb.custom.HetbsCustomRewardAdapter;
import com.misarel.AndroidAnimal.vivatb.models.BidPrice;
import com.vkyb.kv.kvnepo.TTAppDownloadListener;
import com.vkyb.kv.kvnepo.TTRdVideoObject;
import com.vkyb.kv.kvnepo.TTVfNative;
import com.vkyb.kv.kvnepo.VfSlot;
import com.vkyb.kv.kvnepo.mediation.ad.MediationAdSlot;
import com.vkyb.kv.kvnepo.mediation.manager.MediationAdEcpmInfo;
import com.vkyb.kv.kvnepo.mediation.manager.MediationRewardManager;
import com.volcengine.oppo.activity.GenerateProxyActivity;
import com.volcengine.oppo.activity.GenerateProxyAppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GroRewardAdAdapter extends HetbsCustomRewardAdapter {

    /**
     * Loaded video object, set by the load callback and cleared by destroyAd; null means nothing
     * is loaded, which isReady, showAd and the option getters all check.
     */
    private TTRdVideoObject videoAd;
    /**
     * True from showAd until a close is reported; both the SDK close callback and the
     * proxy-activity path in onDestroy test and reset it, so only the first of them calls
     * callVideoAdClosed for a show.
     */
    private boolean adShowing = false;
    /**
     * Taken from the "auto_close_callback" local extra in showAd, where only "1" turns it on;
     * while false, onCreate and onDestroy do nothing.
     */
    private boolean autoCloseCallback = false;
    /**
     * Proxy activities created while an ad is showing, held weakly so the list does not keep a
     * finished activity alive; emptied at the start of each show.
     */
    private ArrayList<WeakReference<Activity>> proxyActivities = new ArrayList<>();
    /**
     * Price details built at load only when the bidding type is 1, later handed to the show
     * reporter.
     */
    private BidPriceInfo bidPriceInfo;
    /**
     * Parsed from the server extras at each load and passed to buildBidPriceInfo when a bid price
     * is built.
     */
    private int rewardIndex = 0;

    @Override
    public void destroyAd() {
        // Releases the mediation manager and drops the reference, so isReady turns false and a
        // later showAd reports a play error instead of showing.
        if (videoAd != null) {
            videoAd.getMediationManager().destroy();
            videoAd = null;
        }
    }

    @Override
    public Object getChannelObject() {
        return videoAd;
    }

    @Override
    public Map<String, Object> getMediaExtraOption() {
        // Request id map derived from the loaded object's media extra info; null before a load or
        // after destroyAd.
        if (videoAd != null) {
            return GroAdapterProxy.getRequestId(videoAd.getMediaExtraInfo());
        }
        return null;
    }

    @Override
    public Map<String, Object> getNetworkOption() {
        // Never null: the map gets adnName, adnNetworkRitId and adnEcpm only when an ad is loaded
        // and its manager reports a show eCPM, otherwise it stays empty.
        Map<String, Object> result = new HashMap<>();
        if (videoAd != null) {
            MediationRewardManager mediationManager = videoAd.getMediationManager();
            if (mediationManager != null) {
                MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                if (showEcpm != null) {
                    result.put("adnName", showEcpm.getSdkName());
                    result.put("adnNetworkRitId", showEcpm.getSlotId());
                    result.put("adnEcpm", showEcpm.getEcpm());
                }
            }
        }
        return result;
    }

    @Override
    public boolean isReady() {
        // The null checks short-circuit, so the manager's isReady is only asked once an object and
        // its manager exist.
        return videoAd != null && videoAd.getMediationManager() != null && videoAd.getMediationManager().isReady();
    }

    @Override
    public void loadAd(Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        try {
            // Clears the showing flag so the new load starts with no show in progress.
            adShowing = false;
            rewardIndex = EcpmHelper.parseRewardIndex(serverExtras);
            // A null serverExtras map or a non-string placementId throws here, and the outer catch
            // turns it into a load failure with the adapter load error code.
            final String placementId = (String) serverExtras.get("placementId");
            HeczLog.i(getClass().getSimpleName() + "---loadAd " + placementId + "serverExtra: " + serverExtras);
            TTVfNative.RdVideoVfListener rewardVideoAdListener = new TTVfNative.RdVideoVfListener() {
                @Override
                public void onError(int code, String message) {
                    HeczLog.i(getClass().getSimpleName() + "---Gro--onError " + code + ":" + message);
                    // SDK load errors keep the SDK code and raw message, with a reason mapped by
                    // GroAdapterProxy.
                    callLoadFail(new HetbsAdapterError(
                            code, GroAdapterProxy.getReason(message), message));
                }

                @Override
                public void onRdVideoVrLoad(TTRdVideoObject ad) {
                    HeczLog.i(getClass().getSimpleName() + "---onRewardVideoAdLoad ");
                    // Stored before the listeners are attached, so their null checks see the new
                    // object.
                    videoAd = ad;
                    videoAd.setRdVrInteractionListener(new TTRdVideoObject.RdVrInteractionListener() {
                        @Override
                        public void onShow() {
                            if (videoAd != null && videoAd.getMediationManager() != null) {
                                // Each event that can follow a display records the current show
                                // eCPM through setGroEcpm before forwarding, so the adapter's
                                // value reflects the network actually shown.
                                setGroEcpm(EcpmHelper.toGroEcpm(videoAd.getMediationManager().getShowEcpm()));
                            }
                            callVideoAdShow();

                            // bidPriceInfo is only filled in bidding mode, so outside it the
                            // reporter receives whatever the field already holds.
                            RewardShowReporter.reportShow(GroRewardAdAdapter.this, bidPriceInfo);
                        }

                        @Override
                        public void onVideoBarClick() {
                            if (videoAd != null && videoAd.getMediationManager() != null) {
                                setGroEcpm(EcpmHelper.toGroEcpm(videoAd.getMediationManager().getShowEcpm()));
                            }
                            callVideoAdClick();
                        }

                        @Override
                        public void onClose() {
                            // Reports the close only while showAd's flag is set; if onDestroy
                            // already reported it, this call does nothing.
                            if (adShowing) {
                                adShowing = false;
                                callVideoAdClosed();
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            if (videoAd != null && videoAd.getMediationManager() != null) {
                                setGroEcpm(EcpmHelper.toGroEcpm(videoAd.getMediationManager().getShowEcpm()));
                            }
                            callVideoAdPlayComplete();
                        }

                        @Override
                        public void onVideoError() {
                            // Playback errors carry the adapter play error code and a fixed
                            // message; no SDK detail is passed on.
                            callVideoAdPlayError(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_PLAY.getErrorCode(),
                                    "tt onVideoError"));
                        }

                        @Override
                        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                            HeczLog.i(getClass().getSimpleName() + "---onRewardArrived:" + isRewardValid);

                            if (videoAd != null && videoAd.getMediationManager() != null) {
                                setGroEcpm(EcpmHelper.toGroEcpm(videoAd.getMediationManager().getShowEcpm()));
                            }
                            // With extras the reward goes out with a data map; without them only
                            // the validity flag is forwarded.
                            if (extraInfo != null) {
                                boolean rewardVerify = false;
                                if (extraInfo.containsKey("reward_extra_key_is_server_verify")) {
                                    rewardVerify = extraInfo.getBoolean("reward_extra_key_is_server_verify");
                                }
                                // Read after the first key, so when both keys exist this one wins:
                                // first true and second false gives rewardVerify false.
                                if (extraInfo.containsKey("isGroMoreServerSideVerify")) {
                                    rewardVerify = extraInfo.getBoolean("isGroMoreServerSideVerify");
                                }
                                // Bundle returns 0 and null for absent keys, so the map always
                                // holds errorCode and errorMsg even when the SDK sent neither.
                                int errorCode = extraInfo.getInt("reward_extra_key_error_code");
                                String errorMsg = extraInfo.getString("reward_extra_key_error_msg");
                                Map<String, Object> data = new HashMap<>();
                                // transId is added only when present, so consumers must allow it
                                // to be missing.
                                if (extraInfo.containsKey("transId")) {
                                    String transId = extraInfo.getString("transId");
                                    data.put("transId", transId);
                                    HetbsLogUtil.i("---------GroRew: " + transId + " " + extraInfo);
                                }
                                data.put("rewardVerify", rewardVerify);
                                data.put("errorCode", errorCode);
                                data.put("errorMsg", errorMsg);
                                callVideoAdRewardWithData(isRewardValid, data);
                            } else {
                                callVideoAdReward(isRewardValid);
                            }
                        }

                        @Override
                        public void onRdVerify(boolean b, int i, String s, int i1, String s1) {

                        }

                        @Override
                        public void onSkippedVideo() {
                            // Same eCPM refresh as the other events, so a skip is reported with
                            // the displayed network's value.
                            if (videoAd != null && videoAd.getMediationManager() != null) {
                                setGroEcpm(EcpmHelper.toGroEcpm(videoAd.getMediationManager().getShowEcpm()));
                            }
                            callVideoAdSkipped();
                        }
                    });
                    // Download progress is received but not forwarded to the adapter callbacks.
                    videoAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long l, long l1, String s, String s1) {

                        }

                        @Override
                        public void onDownloadPaused(long l, long l1, String s, String s1) {

                        }

                        @Override
                        public void onDownloadFailed(long l, long l1, String s, String s1) {

                        }

                        @Override
                        public void onDownloadFinished(long l, String s, String s1) {

                        }

                        @Override
                        public void onInstalled(String s, String s1) {

                        }
                    });
                    // In bidding mode the price comes from the loaded object, the reward index and
                    // the placement; it is registered through setGroC2sPriceInfo and then reported
                    // as text in a BidPrice.
                    if (getBiddingType() == 1) {
                        bidPriceInfo = EcpmHelper.buildBidPriceInfo(videoAd, rewardIndex, placementId, 0);
                        BidPrice price = new BidPrice(String.valueOf(bidPriceInfo.price));
                        setGroC2sPriceInfo(bidPriceInfo.price, bidPriceInfo.adnName, bidPriceInfo.adnSlotId, bidPriceInfo.adnEcpm, bidPriceInfo.requestId, bidPriceInfo.biddingLevel);
                        callLoadBiddingSuccess(price);
                    }
                    // Fill type 1 reports success as soon as the object loads; fill type 0 waits
                    // for the cached callback below, and any other value reports no success
                    // through either path.
                    if (getFillType() == 1) {
                        callLoadSuccess();
                    }
                }

                @Override
                public void onRdVideoCached() {

                }

                @Override
                public void onRdVideoCached(TTRdVideoObject ad) {
                    HeczLog.i(getClass().getSimpleName() + "---onRewardVideoCached");
                    if (getFillType() == 0) {
                        callLoadSuccess();
                    }
                }
            };

            // The native loader is shared through GroAdapterProxy and the request result arrives
            // through the listener, so loadAd returns without waiting.
            TTVfNative mTTAdNative = GroAdapterProxy.getTTAdNative();

            VfSlot.Builder adSlotBuilder = new VfSlot.Builder()
                    .setCodeId(placementId)
                    .setSupportDeepLink(true)
                    .setUserID(getUserId());
            // Local extras are serialized once to JSON and attached under two extra keys; a
            // serialization failure is only printed and the load continues without them.
            if (localExtras != null) {
                try {
                    String json = JSONSerializer.Serialize(localExtras);
                    HeczLog.i(getClass().getSimpleName() + " json " + json);
                    MediationAdSlot.Builder builder = new MediationAdSlot.Builder();
                    builder.setExtraObject("pangle", json);
                    builder.setExtraObject("gromoreExtra", json);
                    MediationAdSlot build = builder.build();
                    adSlotBuilder.setMediationAdSlot(build);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
            // A missing, empty or "0" templateType sets a 500 by 500 express size; any other
            // value, including an Integer 0 (which does not equal the string "0"), leaves the size
            // unset.
            Object templateType = serverExtras.get("templateType");
            if (templateType == null || templateType.equals("") ||
                    templateType.equals("0")) {
                adSlotBuilder.setExpressViewAcceptedSize(500, 500);
            }
            VfSlot adSlot = adSlotBuilder.build();
            mTTAdNative.loadRdVideoVr(adSlot, rewardVideoAdListener);
        } catch (Throwable throwable) {
            // Any throwable while building or sending the request becomes a load failure carrying
            // its message.
            callLoadFail(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), throwable.getMessage()));
        }
    }

    @Override
    public void notifyBiddingResult(boolean win, String channelId, Map<String, Object> info) {
        HeczLog.i(getClass().getSimpleName() + " notifyBiddingResult " + win + ":" + channelId);
        try {
            // Nothing is sent to the SDK when no ad is loaded.
            if (videoAd != null) {
                Map bidInfo = HetbsBidUtil.getBidInfoToOut(win, info);
                HeczLog.i(getClass().getSimpleName() + " notifyBiddingResult-----1:" + getChannelId() + ":" + win + ":" + info + ":" + bidInfo);
                // The channel-enriched map is used when available; castBiddingInfo falls back to
                // the plain bid info when it is null.
                Map bidInfoWithChannel = HetbsBidUtil.getBidInfoWithChannel(getChannelId(), win, info, bidInfo);
                HeczLog.i(getClass().getSimpleName() + " notifyBiddingResult-----2:" + bidInfoWithChannel);
                Map castInfo;
                if (bidInfoWithChannel != null) {
                    castInfo = GroAdapterProxy.castBiddingInfo(win, bidInfoWithChannel);
                } else {
                    castInfo = GroAdapterProxy.castBiddingInfo(win, bidInfo);
                }
                HeczLog.i(getClass().getSimpleName() + " notifyBiddingResult-----3:" + castInfo);
                if (win) {
                    // A missing auctionBidToWin becomes the text "null", parseDouble throws, and
                    // the catch below only prints it, so the SDK is not told of the win.
                    videoAd.win(Double.parseDouble(String.valueOf(castInfo.get("auctionBidToWin"))));
                } else {
                    // Loss passes the auction price as a number and the reason and winning bidder
                    // as text taken from the cast map.
                    videoAd.loss(Double.parseDouble(String.valueOf(castInfo.get("auctionPrice"))),
                            String.valueOf(castInfo.get("lossReason")), String.valueOf(castInfo.get("winBidder")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Activity activity) {
        // Records proxy activities only while auto close is on and an ad is showing; activities of
        // other types are ignored.
        if (autoCloseCallback) {
            if (adShowing) {
                if (activity instanceof GenerateProxyActivity || activity instanceof GenerateProxyAppCompatActivity) {
                    HeczLog.e(getClass().getSimpleName() + " onCreate " + activity.getClass().getName() + " id " + activity.hashCode());
                    proxyActivities.add(new WeakReference<>(activity));
                }
            }
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        try {
            if (autoCloseCallback) {
                if (activity instanceof GenerateProxyActivity || activity instanceof GenerateProxyAppCompatActivity) {
                    HeczLog.e(getClass().getSimpleName() + " onDestroy " + activity.getClass().getName() + " id " + activity.hashCode());
                    // Removes the first entry that refers to this activity and stops, so at most
                    // one entry goes per destroy.
                    Iterator<WeakReference<Activity>> iterator = proxyActivities.iterator();
                    while (iterator.hasNext()) {
                        WeakReference<Activity> next = iterator.next();
                        Activity proxyActivity = next.get();
                        if (activity.equals(proxyActivity)) {
                            HeczLog.e(getClass().getSimpleName() + " remove " + activity.getClass().getName() + " id " + activity.hashCode());
                            iterator.remove();
                            break;
                        }
                    }
                    // Report the close once all proxy activities opened for the ad are gone
                    if (adShowing && proxyActivities.isEmpty()) {
                        // Resetting the flag first keeps a later SDK onClose from reporting the
                        // same close again.
                        adShowing = false;
                        callVideoAdClosed();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> showCfg, Map<String, Object> localExtras) {
        try {
            // An absent key keeps the previous setting; a present value other than the string "1",
            // such as an Integer 1, turns it off.
            if (localExtras.containsKey("auto_close_callback")) {
                autoCloseCallback = localExtras.get("auto_close_callback").equals("1");
            }
            if (videoAd != null) {
                //bidding
                if (getBiddingType() == 1) {
                    // In bidding mode the eCpm extra must be a numeric string; anything else
                    // throws and is reported as a play error.
                    Object eCpm = localExtras.get("eCpm");
                    if (eCpm != null) {
                        videoAd.setPrice(Double.parseDouble((String) eCpm));
                    }
                }
                // Cleared before the flag is set so proxies left from an earlier show do not delay
                // this show's close.
                proxyActivities.clear();
                adShowing = true;
                videoAd.showRdVideoVr(activity);
            } else {
                // Showing without a loaded object fails with the play error code instead of
                // throwing.
                callVideoAdPlayError(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_PLAY.getErrorCode(),
                        "成功加载广告后再进行广告展示!"));
            }
        } catch (Throwable throwable) {
            // Any throwable while showing, including a null localExtras map, is reported as a play
            // error with its message.
            callVideoAdPlayError(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), throwable.getMessage()));
        }
    }

}
