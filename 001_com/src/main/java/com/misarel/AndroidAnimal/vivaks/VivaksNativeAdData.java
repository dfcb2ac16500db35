/*
 * Wraps one KsNativeAd so a rendering layer can show it through the HetbsNativeAdData interface
 * without touching the SDK directly. The constructor starts an asynchronous load of the ad-source
 * logo. connectAdToView stores the Activity and has a render build, fill and attach a view. The
 * bind methods register click areas, load images and attach the SDK video view. SDK callbacks for
 * clicks, impressions, video state and download progress go to the listeners given through the
 * setters, and some also go to the adapter; listener fields are read when each event fires, so
 * setting them after binding still works. destroy drops the SDK object, after which getters return
 * empty defaults and bind calls do nothing.
 */
package com.misarel.AndroidAnimal.vivaks;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.misarel.AndroidAnimal.vivacn.sdk.common.utils.ImageManager;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsLogUtil;
import com.misarel.AndroidAnimal.vivatb.custom.HetbsCustomNativeAdapter;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdContainer;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdData;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdRender;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds the SDK ad plus the listeners handed in by the rendering layer; every getter falls back to
 * an empty string, 0 or null whenever ksNativeAd is null, whether from construction or after
 * destroy.
 */
public class VivaksNativeAdData implements HetbsNativeAdData {

    private KsNativeAd ksNativeAd;
    /**
     * Filled later by the constructor's image load and never set on failure, so getAdLogo can
     * return null right after construction or for good.
     */
    private Bitmap adLogo;
    private HetbsCustomNativeAdapter adAdapter;
    private Map<String, Object> serverExtra;
    /**
     * Remembers the newest download wrapper per ad; each wrapper checks itself against this map,
     * so only the most recently installed one forwards events.
     */
    private Map<KsNativeAd, KsAppDownloadListener> ksAppDownloadListener = new WeakHashMap<>();
    private HetbsNativeAdData.NativeAdInteractionListener nativeAdListener;
    private HetbsNativeAdData.NativeADMediaListener nativeADMediaListener;
    private HetbsNativeAdData.DislikeInteractionCallback dislikeInteractionCallback;
    /**
     * Set by connectAdToView and preferred over the context passed to bindViewForInteraction; held
     * weakly so this object does not keep a finished Activity alive.
     */
    private WeakReference<Activity> activityWeakReference;

    /**
     * Lets the anonymous SDK listeners pass this instance to the adapter, since plain this inside
     * them would mean the listener.
     */
    private HetbsNativeAdData adData = this;

    /**
     * Stores the ad, adapter and server extras; the logo request is made only when both context
     * and ad are non-null, and its result arrives after the constructor returns.
     */
    public VivaksNativeAdData(Context context, KsNativeAd ksNativeAd, HetbsCustomNativeAdapter adAdapter, Map<String, Object> serverExtra) {
        this.ksNativeAd = ksNativeAd;
        this.adAdapter = adAdapter;
        this.serverExtra = serverExtra;
        if (context != null && ksNativeAd != null) {
            ImageManager.with(context).getBitmap(ksNativeAd.getAdSourceLogoUrl(0), new ImageManager.BitmapLoadedListener() {
                @Override
                public void onBitmapLoaded(Bitmap loadedBitmap) {
                    adLogo = loadedBitmap;
                }

                // A failed load leaves adLogo null and is not retried.
                @Override
                public void onBitmapLoadFailed() {
                }
            });
        }
    }

    /**
     * Hands the container and a view-to-area map to the SDK so it reports clicks and impressions,
     * then routes those events to nativeAdListener and the adapter; does nothing once the ad is
     * gone.
     */
    @Override
    public void bindViewForInteraction(Context context, View adContainer, List<View> clickViews, List<View> creativeViews, View adLogoView) {
        if (ksNativeAd != null) {
            // view -> interaction area code expected by the SDK (2 for click views, 1 for creative views)
            Map<View, Integer> interactionViews = new HashMap<>();
            if (clickViews != null && clickViews.size() > 0) {
                for (int i = 0; i < clickViews.size(); i++) {
                    interactionViews.put(clickViews.get(i), 2);
                }
            }
            // Creative views go in after click views, so a view that appears in both lists ends up
            // mapped to 1, not 2.
            if (creativeViews != null && creativeViews.size() > 0) {
                for (int i = 0; i < creativeViews.size(); i++) {
                    interactionViews.put(creativeViews.get(i), 1);
                }
            }
            // The Activity saved by connectAdToView wins while it is still alive; otherwise the
            // context is used if it is an Activity, and failing both the SDK receives null.
            Activity bindActivity = null;
            if (activityWeakReference != null && activityWeakReference.get() != null) {
                bindActivity = activityWeakReference.get();
            } else if (context instanceof Activity) {
                bindActivity = (Activity) context;
            }
            // adContainer is cast to ViewGroup, so passing any other kind of view throws
            // ClassCastException.
            ksNativeAd.registerViewForInteraction(bindActivity, (ViewGroup) adContainer, interactionViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    // The ksNativeAd here is the callback's parameter, which shadows the field.
                    if (ksNativeAd != null) {
                        HetbsLogUtil.d(HetbsLogUtil.TAG, "onAdClicked:" + ksNativeAd.getAppName());
                    }

                    // Both listener and adapter must be present because the adapter supplies the
                    // info object forwarded with the event.
                    if (nativeAdListener != null && adAdapter != null) {
                        nativeAdListener.onADClicked(adAdapter.getAdInFo());
                    }
                    if (adAdapter != null) {
                        adAdapter.callNativeAdClick(adData);
                    }
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    if (ksNativeAd != null) {
                        HetbsLogUtil.d(HetbsLogUtil.TAG, "onAdShow:" + ksNativeAd.getAppName());
                    }
                    if (nativeAdListener != null && adAdapter != null) {
                        nativeAdListener.onADExposed(adAdapter.getAdInFo());
                    }
                    if (adAdapter != null) {
                        adAdapter.callNativeAdShow(adData);
                    }
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener clickListener) {
                    // Always false, so the given clickListener is never used here.
                    return false;
                }

                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }
            });
            // Clicks on the logo view are reported as a dislike selection with 0, "ks" and true;
            // the callback is looked up at click time, so it may be set after binding.
            if (adLogoView != null) {
                adLogoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dislikeInteractionCallback != null) {
                            dislikeInteractionCallback.onSelected(0, "ks", true);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void bindImageViews(Context context, List<ImageView> imageViews, int placeHolderId) {
        // imageViews must not be null, and an empty list loads nothing. Material type 2 loads only
        // the first image into the first view; other types besides 3 load nothing. A null or
        // invalid image leaves its view as it was.
        if (ksNativeAd != null && !imageViews.isEmpty()) {
            if (ksNativeAd.getMaterialType() == 2) {
                if (ksNativeAd.getImageList() != null) {
                    KsImage image = ksNativeAd.getImageList().get(0);
                    if (image != null && image.isValid()) {
                        ImageManager.with(context).load(image.getImageUrl()).placeholder(placeHolderId).error(placeHolderId).into(imageViews.get(0));
                    }
                }
            } else if (ksNativeAd.getMaterialType() == 3) {
                if (ksNativeAd.getImageList() != null) {
                    // Views and images are paired by index up to the shorter list; for example 3
                    // images and 2 views loads images 0 and 1 only.
                    int minSize = Math.min(imageViews.size(), ksNativeAd.getImageList().size());
                    for (int i = 0; i < minSize; i++) {
                        KsImage image = ksNativeAd.getImageList().get(i);
                        if (image != null && image.isValid()) {
                            ImageManager.with(context).load(image.getImageUrl()).placeholder(placeHolderId).error(placeHolderId).into(imageViews.get(i));
                        }
                    }
                }
            }
        }
    }

    /**
     * Relays SDK video events to nativeADMediaListener, then asks the SDK for a video view
     * configured from serverExtra and makes it the container's only child.
     */
    @Override
    public void bindMediaView(Context context, ViewGroup mediaContainer) {
        if (ksNativeAd != null) {
            ksNativeAd.setVideoPlayListener(new KsNativeAd.VideoPlayListener() {
                @Override
                public void onVideoPlayStart() {
                    HetbsLogUtil.d(HetbsLogUtil.TAG, "onVideoPlayStart");
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener.onVideoStart();
                    }
                }

                @Override
                public void onVideoPlayPause() {
                    HetbsLogUtil.d(HetbsLogUtil.TAG, "onVideoPlayPause");
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener.onVideoPause();
                    }
                }

                @Override
                public void onVideoPlayResume() {
                    HetbsLogUtil.d(HetbsLogUtil.TAG, "onVideoPlayResume");
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener.onVideoResume();
                    }
                }

                @Override
                public void onVideoPlayComplete() {
                    HetbsLogUtil.d(HetbsLogUtil.TAG, "onVideoPlayComplete");
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener.onVideoCompleted();
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    HetbsLogUtil.d(HetbsLogUtil.TAG, "onVideoPlayError:" + i + ":" + i1);
                    if (nativeADMediaListener != null) {
                        // The message is written as first code, dash, second code; codes 3 and 7
                        // give "3-7".
                        HetbError hetbError = HetbError.ERROR_AD_PLAY;
                        hetbError.setMessage(i + "-" + i1);
                        nativeADMediaListener.onVideoError(hetbError);
                    }
                }

                @Override
                public void onVideoPlayReady() {
                    HetbsLogUtil.d(HetbsLogUtil.TAG, "onVideoPlayReady");
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener.onVideoLoad();
                    }
                }
            });
            // sound is only enabled when the server explicitly sets autoPlayMuted to "0"
            boolean enableSound = false;
            try {
                if (serverExtra != null) {
                    Object autoPlayMuted = serverExtra.get("autoPlayMuted");
                    // equals uses the value's own type, so only the String "0" enables sound; an
                    // Integer 0 or any other value keeps the video muted.
                    if (autoPlayMuted != null && autoPlayMuted.equals("0")) {
                        enableSound = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mediaContainer != null) {
                // Sound follows enableSound while dataFlowAutoStart is always on.
                KsAdVideoPlayConfig videoPlayConfig = new KsAdVideoPlayConfig.Builder()
                        .videoSoundEnable(enableSound)
                        .dataFlowAutoStart(true)
                        .build();
                View video = ksNativeAd.getVideoView(context, videoPlayConfig);
                // A video view that already has a parent is left where it is and the container
                // keeps its current children; otherwise old children are cleared first.
                if (video != null && video.getParent() == null) {
                    mediaContainer.removeAllViews();
                    mediaContainer.addView(video);
                }
            }
        }
    }

    /**
     * The Activity is stored even when render is null, so a later bindViewForInteraction prefers
     * it. With a render, a view is created for this ad's pattern type, filled by the render, then
     * added to the container at full width and content height, replacing any earlier children.
     */
    @Override
    public void connectAdToView(Activity context, HetbsNativeAdContainer container, HetbsNativeAdRender render) {
        activityWeakReference = new WeakReference<>(context);
        if (render != null) {
            View view = render.createView(context, this.getAdPatternType());
            render.renderAdView(view, this);
            if (container != null) {
                container.removeAllViews();
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * No work is done, matching isExpressAd returning false and getExpressAdView returning null.
     */
    @Override
    public void render() {

    }

    @Override
    public View getExpressAdView() {
        return null;
    }

    /**
     * Types 2 and 3 pass through, type 1 becomes 4, and any other type or a missing ad yields 0;
     * bindImageViews checks the same 2 and 3 codes.
     */
    @Override
    public int getAdPatternType() {
        // maps the SDK material type to this layer's pattern type
        if (ksNativeAd != null) {
            if (ksNativeAd.getMaterialType() == 2) {
                return 2;
            } else if (ksNativeAd.getMaterialType() == 3) {
                return 3;
            } else if (ksNativeAd.getMaterialType() == 1) {
                return 4;
            }
        }
        return 0;
    }

    @Override
    public boolean isExpressAd() {
        return false;
    }

    /**
     * A null argument is ignored, so an existing listener cannot be cleared through this setter.
     */
    @Override
    public void setInteractionListener(NativeAdInteractionListener nativeAdListener) {
        if (nativeAdListener != null) {
            this.nativeAdListener = nativeAdListener;
        }
    }

    /**
     * Only ads with interaction type 1 get a wrapper; for others the call has no effect. Each call
     * builds a new wrapper and records it as current, so after two calls the first wrapper's
     * isValid fails and it stops forwarding.
     */
    @Override
    public void setDownloadListener(AppDownloadListener downloadListener) {
        if (ksNativeAd != null && ksNativeAd.getInteractionType() == 1) {
            KsAppDownloadListener downloadADListener = new KsAppDownloadListener() {
                // Fails when a newer wrapper replaced this one or when destroy cleared the map and
                // nulled the ad, since the lookup then returns null.
                private boolean isValid() {
                    return ksAppDownloadListener.get(ksNativeAd) == this;
                }

                @Override
                public void onIdle() {
                    if (isValid()) {
                        if (downloadListener != null) {
                            downloadListener.onIdle();
                        }
                    }
                }

                @Override
                public void onDownloadStarted() {
                    if (isValid()) {
                        if (downloadListener != null) {
                            downloadListener.onDownloadActive(100L, 0L, "", "");
                        }
                    }
                }

                @Override
                public void onProgressUpdate(int progress) {
                    if (isValid()) {
                        if (downloadListener != null) {
                            // Progress is passed with a fixed total of 100 and empty file and app
                            // names.
                            downloadListener.onDownloadActive(100L, progress, "", "");
                        }
                    }
                }

                @Override
                public void onDownloadFinished() {
                    if (isValid()) {
                        if (downloadListener != null) {
                            downloadListener.onDownloadFinished(100L, "", "");
                        }
                    }
                }

                @Override
                public void onDownloadFailed() {
                    if (isValid()) {
                        if (downloadListener != null) {
                            downloadListener.onDownloadFailed(100L, 50L, "", "");
                        }
                    }
                }

                @Override
                public void onInstalled() {
                    if (isValid()) {
                        if (downloadListener != null) {
                            downloadListener.onInstalled("", "");
                        }
                    }
                }
            };
            ksNativeAd.setDownloadListener(downloadADListener);
            // Recording the wrapper here makes it the only one whose isValid passes.
            ksAppDownloadListener.put(ksNativeAd, downloadADListener);
        }
    }

    /**
     * A null callback is ignored, keeping any earlier one; the Activity argument is not used.
     */
    @Override
    public void setDislikeInteractionCallback(Activity context, DislikeInteractionCallback dislikeInteractionCallback) {
        if (dislikeInteractionCallback != null) {
            this.dislikeInteractionCallback = dislikeInteractionCallback;
        }
    }

    /**
     * A null listener is ignored, keeping any earlier one.
     */
    @Override
    public void setMediaListener(NativeADMediaListener mediaListener) {
        if (mediaListener != null) {
            nativeADMediaListener = mediaListener;
        }
    }

    /**
     * Any SDK type other than 1, unknown values included, collapses to 2.
     */
    @Override
    public int getInteractionType() {
        // 1: download, 2: other, 0: no ad
        if (ksNativeAd != null) {
            int type = ksNativeAd.getInteractionType();
            if (type == 1) {
                return 1;
            }
            return 2;
        }
        return 0;
    }

    @Override
    public boolean isNativeDrawAd() {
        return false;
    }

    /**
     * The video control calls do nothing here; playback is left to the view added in
     * bindMediaView.
     */
    @Override
    public void startVideo() {
    }

    @Override
    public void stopVideo() {
    }

    @Override
    public void pauseVideo() {
    }

    @Override
    public void resumeVideo() {
    }

    /**
     * After this, getters return their empty defaults and the bind methods do nothing; clearing
     * the map makes any wrapper the SDK still holds fail isValid and stop forwarding.
     */
    @Override
    public void destroy() {
        if (ksNativeAd != null) {
            ksNativeAd = null;
        }
        if (ksAppDownloadListener != null) {
            ksAppDownloadListener.clear();
        }
    }

    @Override
    public Bitmap getAdLogo() {
        return adLogo;
    }

    /**
     * Download ads, type 1, use the app name and all others the product name; no ad gives an empty
     * string.
     */
    @Override
    public String getTitle() {
        if (ksNativeAd != null) {
            if (ksNativeAd.getInteractionType() == 1) {
                return ksNativeAd.getAppName();
            } else {
                return ksNativeAd.getProductName();
            }
        }
        return "";
    }

    @Override
    public String getDesc() {
        if (ksNativeAd != null) {
            return ksNativeAd.getAdDescription();
        }
        return "";
    }

    @Override
    public String getIconUrl() {
        if (ksNativeAd != null) {
            return ksNativeAd.getAppIconUrl();
        }
        return "";
    }

    @Override
    public View getAdChoice() {
        return null;
    }

    /**
     * Entries with empty URLs are skipped, so the result can be shorter than the SDK list or even
     * empty; null, not an empty list, is returned when there is no ad or no images.
     */
    @Override
    public List<String> getImageUrlList() {
        if (ksNativeAd != null) {
            List<KsImage> imageList = ksNativeAd.getImageList();
            if (imageList != null && imageList.size() > 0) {
                List<String> urlList = new ArrayList<>();
                for (int i = 0; i < imageList.size(); i++) {
                    KsImage image = imageList.get(i);
                    if (!TextUtils.isEmpty(image.getImageUrl())) {
                        urlList.add(image.getImageUrl());
                    }
                }
                return urlList;
            }
        }
        return null;
    }

    /**
     * Returns 0 when there is no adapter.
     */
    @Override
    public int getNetworkId() {
        if (adAdapter != null) {
            return adAdapter.getChannelId();
        }
        return 0;
    }

    /**
     * The SDK's action text is used whenever it is non-empty; otherwise one fixed label is
     * returned for download ads, type 1, and another for every other type.
     */
    @Override
    public String getCTAText() {
        if (ksNativeAd != null) {
            if (!TextUtils.isEmpty(ksNativeAd.getActionDescription())) {
                return ksNativeAd.getActionDescription();
            } else {
                if (ksNativeAd.getInteractionType() == 1) {
                    return "立即下载";
                } else {
                    return "查看详情";
                }
            }
        }
        return "";
    }

    /**
     * Returns null after destroy.
     */
    public KsNativeAd getKsNativeAd() {
        return ksNativeAd;
    }
}
