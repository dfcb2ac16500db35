/* Stand-in for the ad SDK's HetbsNativeAdData (an ad service): the members the project calls. */

package com.misarel.AndroidAnimal.vivatb.natives;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;

import java.util.List;

/** One native ad: its texts and images, and how it is bound to the app's views. */
public abstract class HetbsNativeAdData {

    /** Hears a native ad's render, exposure, clicks and errors. */
    public interface NativeAdInteractionListener {
        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);

        void onADExposed(AdInfo adInfo);

        void onADClicked(AdInfo adInfo);

        void onADError(AdInfo adInfo, HetbError error);
    }

    /** Hears the "not interested" menu. */
    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    /** Hears a video ad's playback. */
    public interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoError(HetbError error);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();
    }

    public abstract String getTitle();

    public abstract String getDesc();

    public abstract String getIconUrl();

    public abstract Bitmap getAdLogo();

    /** 1 and 2: image ads, 4: video. */
    public abstract int getAdPatternType();

    public abstract void setInteractionListener(NativeAdInteractionListener listener);

    public abstract void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback);

    public abstract void setMediaListener(NativeADMediaListener listener);

    public abstract void connectAdToView(Activity activity, HetbsNativeAdContainer container,
            HetbsNativeAdRender<? extends HetbsNativeAdData> render);

    public abstract void bindViewForInteraction(Context context, View view, List<View> clickViews,
            List<View> creativeViews, View dislikeView);

    public abstract void bindImageViews(Context context, List<ImageView> imageViews, int defaultImageRes);

    public abstract void bindMediaView(Context context, ViewGroup mediaLayout);

    public abstract void destroy();
}
