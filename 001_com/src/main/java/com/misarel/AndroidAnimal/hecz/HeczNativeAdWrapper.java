/*
 * Adapts a native ad object from the HeczNativeData layer to the HetbsNativeAdData contract of the
 * mediation layer. The getters read through to the wrapped data and fall back to an empty string,
 * null or 0 when it is missing. The bind methods pass views to the wrapped data and install
 * listeners that forward video, exposure, click, error and dislike events to the listeners set on
 * this wrapper. Those forwarders read the listener fields when each event fires, so the setters
 * may run before or after binding. destroy releases the wrapped data and drops both listeners.
 */
package com.misarel.AndroidAnimal.hecz;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.misarel.AndroidAnimal.vivasg.HeczAdError;
import com.misarel.AndroidAnimal.vivasg.natives.AdAppInfo;
import com.misarel.AndroidAnimal.vivasg.natives.HeczNativeData;
import com.misarel.AndroidAnimal.vivasg.natives.NativeADEventListener;
import com.misarel.AndroidAnimal.vivask.base.models.HeczImage;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsImage;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdContainer;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdData;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdRender;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativePrivacyInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class HeczNativeAdWrapper extends HetbsNativeAdData {
    /**
     * Only reported back through getNetworkId; nothing else here reads it.
     */
    private final int networkId;
    /**
     * May be null; most methods test it first and return a default or do nothing.
     */
    private final HeczNativeData nativeData;

    public HeczNativeAdWrapper(HeczNativeData nativeData, int networkId) {
        this.networkId = networkId;
        this.nativeData = nativeData;
    }

    /**
     * The ad is neither a draw ad nor an express ad, so there is no ready-made view and the caller
     * lays it out from the fields below, usually through connectAdToView.
     */
    @Override
    public boolean isNativeDrawAd() {
        return false;
    }

    @Override
    public boolean isExpressAd() {
        return false;
    }

    @Override
    public View getExpressAdView() {
        return null;
    }

    @Override
    public String getTitle() {
        if (this.nativeData == null) {
            return "";
        }
        return this.nativeData.getTitle();
    }

    @Override
    public String getDesc() {
        if (this.nativeData == null) {
            return "";
        }
        return this.nativeData.getDesc();
    }

    /**
     * Returns null rather than an empty list when there is no data or no image. Null entries are
     * skipped, so with three source images of which one is null, two wrappers come back.
     */
    @Override
    public List<HetbsImage> getImageList() {
        if (this.nativeData == null) {
            return null;
        }
        List<HeczImage> imageList = this.nativeData.getImageList();
        if (imageList == null || imageList.isEmpty()) {
            return null;
        }
        List<HetbsImage> imageList1 = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            HeczImage ttsImage = imageList.get(i);
            if (ttsImage != null) {
                // Each wrapper reads the source image on every call instead of copying its values,
                // and it reports itself valid without checking its URL or size.
                imageList1.add(new HetbsImage() {

                    @Override
                    public String getImageUrl() {
                        return ttsImage.getImageUrl();
                    }

                    @Override
                    public int getWidth() {
                        return ttsImage.getWidth();
                    }

                    @Override
                    public int getHeight() {
                        return ttsImage.getHeight();
                    }

                    @Override
                    public boolean isValid() {
                        return true;
                    }
                });
            }
        }
        return imageList1;
    }

    /**
     * Empty URLs are dropped, so three images where one has no URL give a list of two. Null is
     * returned, not an empty list, when there are no images.
     */
    @Override
    public List<String> getImageUrlList() {
        if (this.nativeData == null) {
            return null;
        }
        List<HeczImage> imageList = this.nativeData.getImageList();
        if (imageList == null || imageList.isEmpty()) {
            return null;
        }
        List<String> urlList = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            String imageUrl = imageList.get(i).getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                urlList.add(imageUrl);
            }
        }
        return urlList;
    }

    @Override
    public String getIconUrl() {
        if (this.nativeData == null) {
            return "";
        }
        return this.nativeData.getIconUrl();
    }

    /**
     * A missing data object and an empty SDK text both fall back to the same fixed label, so the
     * button text is never empty.
     */
    @Override
    public String getCTAText() {
        if (this.nativeData == null) {
            return "获取详情";
        }
        String ctaText = this.nativeData.getCTAText();
        if (TextUtils.isEmpty(ctaText)) {
            return "获取详情";
        }
        return ctaText;
    }

    @Override
    public int getInteractionType() {
        if (this.nativeData == null) {
            return 0;
        }
        return this.nativeData.getInteractionType();
    }

    /**
     * Returns null when either the data or its app info is missing; otherwise it copies the SDK's
     * app name, version, size, author, privacy, permission and description fields into a
     * HetbsNativePrivacyInfo.
     */
    @Override
    public AppInfo getAppInfo() {
        if (this.nativeData == null) {
            return null;
        }
        AdAppInfo adAppInfo = this.nativeData.getAdAppInfo();
        if (adAppInfo == null) {
            return null;
        }
        return new HetbsNativePrivacyInfo(
                adAppInfo.getAppName(),
                adAppInfo.getVersionName(),
                adAppInfo.getAppSize(),
                "",
                adAppInfo.getAuthorName(),
                adAppInfo.getPrivacyAgreementUrl(),
                adAppInfo.getPermissions(),
                adAppInfo.getPermissionsUrl(),
                adAppInfo.getDescriptionUrl()
        );
    }

    /**
     * Final, and connectAdToView uses it to choose the layout the render creates.
     */
    @Override
    public final int getAdPatternType() {
        if (this.nativeData == null) {
            return 0;
        }
        // Maps the SDK's pattern type to the mediation layer's pattern type.
        switch (this.nativeData.getAdPatternType()) {
            // For example, SDK type 1 becomes 4, 2 and 3 keep their values, and any other value,
            // such as 5, becomes 0.
            case 1: {
                return 4;
            }
            case 2: {
                return 2;
            }
            case 3: {
                return 3;
            }
            default: {
                return 0;
            }
        }
    }

    @Override
    public Bitmap getAdLogo() {
        if (this.nativeData == null) {
            return null;
        }
        return this.nativeData.getAdLogo();
    }

    /**
     * Hands back the wrapped SDK object itself, which may be null.
     */
    @Override
    public Object getOriginNativeAdData() {
        return this.nativeData;
    }

    @Override
    public int getNetworkId() {
        return this.networkId;
    }

    /**
     * Passes the SDK's SaaS options through unchanged, and gives null when there are none.
     */
    @Override
    public Map<String, String> getMediaExtraOption() {
        if (this.nativeData == null) {
            return null;
        }
        if (this.nativeData.getSaasOptions() != null) {
            return this.nativeData.getSaasOptions();
        }
        return null;
    }

    /**
     * The four video controls forward directly to the SDK and do nothing when there is no data.
     */
    @Override
    public void startVideo() {
        if (this.nativeData == null) {
            return;
        }
        this.nativeData.startVideo();
    }

    @Override
    public void stopVideo() {
        if (this.nativeData == null) {
            return;
        }
        this.nativeData.stopVideo();
    }

    @Override
    public void pauseVideo() {
        if (this.nativeData == null) {
            return;
        }
        this.nativeData.pauseVideo();
    }

    @Override
    public void resumeVideo() {
        if (this.nativeData == null) {
            return;
        }
        this.nativeData.resumeVideo();
    }

    /**
     * Left empty, because rendering happens in connectAdToView.
     */
    @Override
    public void render() {
    }

    /**
     * The context is not used. A null or empty view list returns early, so the SDK never receives
     * an empty list, and previewImageIndex is passed through as given.
     */
    @Override
    public void bindImageViews(Context context, List<ImageView> views, int previewImageIndex) {
        if (this.nativeData == null) {
            return;
        }
        if (views == null || views.isEmpty()) {
            return;
        }
        this.nativeData.bindImageViews(views, previewImageIndex);
    }

    @Override
    public void bindMediaView(Context context, ViewGroup container) {
        if (this.nativeData == null) {
            return;
        }
        // Uses the SDK's media binding that leaves out app info. The anonymous listener reads
        // mediaListener at each event, so a listener set after binding still gets events, and once
        // destroy clears it they are dropped.
        this.nativeData.bindMediaViewWithoutAppInfo(container, new HeczNativeData.NativeADMediaListener() {
            @Override
            public void onVideoLoad() {
                if (mediaListener == null) {
                    return;
                }
                mediaListener.onVideoLoad();
            }

            @Override
            public void onVideoStart() {
                if (mediaListener == null) {
                    return;
                }
                mediaListener.onVideoStart();
            }

            @Override
            public void onVideoPause() {
                if (mediaListener == null) {
                    return;
                }
                mediaListener.onVideoPause();
            }

            @Override
            public void onVideoResume() {
                if (mediaListener == null) {
                    return;
                }
                mediaListener.onVideoResume();
            }

            @Override
            public void onVideoCompleted() {
                if (mediaListener == null) {
                    return;
                }
                mediaListener.onVideoCompleted();
            }

            @Override
            public void onVideoError(HeczAdError error) {
                if (mediaListener == null) {
                    return;
                }
                // Video errors are reported as ERROR_AD_PLAY with the SDK error's toString text,
                // while interaction errors below use ERROR_AD_ADAPTER_PLAY with getMessage. In
                // both cases the message is set on that shared error object before it is
                // forwarded.
                HetbError error1 = HetbError.ERROR_AD_PLAY;
                error1.setMessage(error.toString());
                mediaListener.onVideoError(error1);
            }
        });
    }

    @Override
    public void bindViewForInteraction(Context context, View adView, List<View> clickViews, List<View> creativeViews, View closeView) {
        if (this.nativeData == null) {
            return;
        }
        // Every forwarded event passes null as the ad argument. Opening the detail page is
        // reported as a click, and closing it is not forwarded.
        this.nativeData.bindViewForInteraction(
                adView,
                clickViews,
                creativeViews,
                closeView,
                new NativeADEventListener() {
                    @Override
                    public void onAdExposed() {
                        if (interactionListener == null) {
                            return;
                        }
                        interactionListener.onADExposed(null);
                    }

                    @Override
                    public void onAdClicked() {
                        if (interactionListener == null) {
                            return;
                        }
                        interactionListener.onADClicked(null);
                    }

                    @Override
                    public void onAdDetailShow() {
                        if (interactionListener == null) {
                            return;
                        }
                        interactionListener.onADClicked(null);
                    }

                    @Override
                    public void onAdDetailDismiss() {
                    }

                    @Override
                    public void onAdError(HeczAdError error) {
                        if (interactionListener == null) {
                            return;
                        }
                        HetbError error1 = HetbError.ERROR_AD_ADAPTER_PLAY;
                        error1.setMessage(error.getMessage());
                        interactionListener.onADError(null, error1);
                    }
                }
        );
    }

    /**
     * The render builds a view for this ad's pattern type and fills it from this wrapper. With a
     * null container the view is rendered but never attached; otherwise the container is cleared
     * first, so it holds only this view, full width and wrapping its height.
     */
    @Override
    public void connectAdToView(Activity activity, HetbsNativeAdContainer adContainer, HetbsNativeAdRender render) {
        if (render == null) {
            return;
        }
        View view = render.createView(activity, getAdPatternType());
        render.renderAdView(view, this);
        if (adContainer == null) {
            return;
        }
        adContainer.removeAllViews();
        adContainer.addView(
                view,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );
    }

    /**
     * A null listener is ignored, so this setter cannot clear a listener; only destroy does.
     */
    @Override
    public void setInteractionListener(NativeAdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        this.interactionListener = listener;
    }

    @Override
    public void setMediaListener(NativeADMediaListener listener) {
        if (listener == null) {
            return;
        }
        this.mediaListener = listener;
    }

    /**
     * Download events are not forwarded.
     */
    @Override
    public void setDownloadListener(AppDownloadListener listener) {
    }

    @Override
    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
        if (this.nativeData == null) {
            return;
        }
        // The callback is checked at each event, and when the data is null no SDK callback is
        // installed at all.
        this.nativeData.setDislikeInteractionCallback(
                activity,
                new HeczNativeData.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        if (callback == null) {
                            return;
                        }
                        callback.onSelected(position, value, enforce);
                    }

                    @Override
                    public void onCancel() {
                        if (callback == null) {
                            return;
                        }
                        callback.onCancel();
                    }

                    @Override
                    public void onShow() {
                        if (callback == null) {
                            return;
                        }
                        callback.onShow();
                    }
                }
        );
    }

    /**
     * Releases the SDK object but keeps the reference, so later getter calls still reach the
     * destroyed data. The listeners are cleared so any late SDK events are dropped.
     */
    @Override
    public void destroy() {
        if (this.nativeData != null) {
            this.nativeData.destroy();
        }
        if (this.interactionListener != null) {
            this.interactionListener = null;
        }
        this.mediaListener = null;
    }

    /**
     * Set through the setters and read by the anonymous forwarders at event time.
     */
    private NativeAdInteractionListener interactionListener;
    private NativeADMediaListener mediaListener;
}
