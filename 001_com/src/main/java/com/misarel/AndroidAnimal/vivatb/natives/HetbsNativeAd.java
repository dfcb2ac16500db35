/* Stand-in for the ad SDK's HetbsNativeAd (an ad service): the members the project calls. */

package com.misarel.AndroidAnimal.vivatb.natives;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.misarel.AndroidAnimal.vivatb.HetbAd;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a placement's native ads: one fake image ad for each fill (see {@link HetbAd}). Shown
 * through the app's render, an ad reports render and exposure, and a tap on a click view a click.
 */
public class HetbsNativeAd {

    /** Hears the outcome of a load. */
    public interface NativeAdLoadListener {
        void onError(HetbError error, String placementId);

        void onFeedAdLoad(String placementId);
    }

    private final HetbsNativeAdRequest request;
    private final Handler handler = HetbAd.sharedAds().getHandler();
    private List<HetbsNativeAdData> dataList = new ArrayList<>();

    public HetbsNativeAd(Context context, HetbsNativeAdRequest request) {
        this.request = request;
    }

    public void loadAd(final NativeAdLoadListener listener) {
        final String pid = request.getPlacementId();
        final HetbError error = HetbAd.failure;
        final List<HetbsNativeAdData> ads = new ArrayList<>();
        for (AdInfo info : HetbAd.sharedAds().fill(pid, 5)) {
            ads.add(new FakeAdData(info));
        }
        handler.post(() -> {
            if (error != null) {
                listener.onError(error, pid);
                return;
            }
            dataList = ads;
            listener.onFeedAdLoad(pid);
        });
    }

    public List<HetbsNativeAdData> getNativeADDataList() {
        return dataList;
    }

    /** A filled image ad (pattern type 2) with no icon and no logo of its own. */
    private static class FakeAdData extends HetbsNativeAdData {
        private final AdInfo info;
        private final Handler handler = HetbAd.sharedAds().getHandler();
        private NativeAdInteractionListener listener;

        FakeAdData(AdInfo info) {
            this.info = info;
        }

        @Override
        public String getTitle() {
            return "Ad " + info.getNetworkId() + " of " + info.getPlacementId();
        }

        @Override
        public String getDesc() {
            return "";
        }

        @Override
        public String getIconUrl() {
            return null;
        }

        @Override
        public Bitmap getAdLogo() {
            return null;
        }

        @Override
        public int getAdPatternType() {
            return 2;
        }

        @Override
        public void setInteractionListener(NativeAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
        }

        @Override
        public void setMediaListener(NativeADMediaListener listener) {
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public void connectAdToView(Activity activity, HetbsNativeAdContainer container,
                HetbsNativeAdRender render) {
            final View view = render.createView(activity, getAdPatternType());
            render.renderAdView(view, this);
            container.addView(view);
            handler.post(() -> {
                if (listener != null) {
                    listener.onADRenderSuccess(info, view, view.getWidth(), view.getHeight());
                    listener.onADExposed(info);
                }
            });
        }

        @Override
        public void bindViewForInteraction(Context context, View view, List<View> clickViews,
                List<View> creativeViews, View dislikeView) {
            for (View v : clickViews) {
                v.setOnClickListener(c -> {
                    if (listener != null) {
                        listener.onADClicked(info);
                    }
                });
            }
        }

        @Override
        public void bindImageViews(Context context, List<ImageView> imageViews, int defaultImageRes) {
            for (ImageView v : imageViews) {
                v.setBackgroundColor(Color.LTGRAY);
            }
        }

        @Override
        public void bindMediaView(Context context, ViewGroup mediaLayout) {
        }

        @Override
        public void destroy() {
            listener = null;
        }
    }
}
