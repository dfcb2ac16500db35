/*
 * Renders a native ad for the dialog held by ExitGameAdDialogFragment._instance. createView
 * inflates R.layout.activity_native_ad and keeps the Context. renderAdView then looks up the child
 * views into fields, wires the close, leave and go-level buttons, fills icon, title, description
 * and logo from the HetbsNativeAdData, and hands the views to the ad data for click, image or
 * video binding. Leave and go-level first dismiss the dialog, then run the ExitGameAdManager
 * callback on the GL thread. createView must run before renderAdView, because renderAdView passes
 * the stored context to image and media binding.
 */
package com.misarel.AndroidAnimal.ads.mgis.exitad;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.misarel.AndroidAnimal.ads.mgis.R;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdData;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdRender;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.utils.ImageTouchListener;

import java.util.ArrayList;
import java.util.List;

public class NativeAdActivityRender implements HetbsNativeAdRender<HetbsNativeAdData>  {

    private static final String TAG = NativeAdActivityRender.class.getSimpleName();


    /**
     * Set only by createView; renderAdView passes it to bindImageViews and bindMediaView, so it is
     * null there if renderAdView runs first.
     */
    private Context context;

    /**
     * These view fields stay null until renderAdView fills them; setFeedbackVisible null-checks
     * the three it uses, so it may be called before any render.
     */
    private ImageView img;
    private RelativeLayout vadeo_container;
    private ImageView icon;
    private ImageView buttonClose;
    private TextView adTitle;
    private TextView adDesc;
    private ImageView adLogo;
    private ImageView viewFeedback;
    private ImageView viewViewContent;
    private ImageView imgLeave;
    private ImageView imgGoLevel;
    private ImageView txtLeave;
    private ImageView txtGoLevel;
    private TextView feedBackText;
    private ImageView fbBG;

    @Override
    public View createView(Context context, int adPatternType) {
        this.context = context;
        // Inflated with a null parent, so the view is not attached here and the XML root layout
        // params are not applied until the caller adds it.
        return LayoutInflater.from(context).inflate(R.layout.activity_native_ad, null);
    }


    private void runOnGLThread(Runnable r)
    {
        // Needs MainActivityHolder.ACTIVITY to be set; the runnable goes to that activity's GL
        // thread rather than the UI thread the click arrives on.
        MainActivityHolder.ACTIVITY.runOnGLThread(r);
    }

    /**
     * Toggles the feedback text, feedback icon and their background together; GONE when false, so
     * they also give up their layout space.
     */
    public void setFeedbackVisible(boolean visible) {
        // This log runs before the null check below, so it prints null if this method runs before
        // renderAdView has found the views.
        Log.d(TAG, "viewFeedback " + visible + " " + feedBackText);
        if (feedBackText != null)
        {
            feedBackText.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        if (viewFeedback != null)
        {
            viewFeedback.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        if (fbBG != null)
        {
            fbBG.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Builds an ImageTouchListener from the click listener and a one-item list holding the paired
     * label view, and installs it as a touch listener instead of using setOnClickListener.
     */
    private void setImageClickEffect(ImageView img, View textView, View.OnClickListener lis)
    {
        ArrayList<View> linkedViews = new ArrayList<>();
        linkedViews.add(textView);
        ImageTouchListener touchListener = new ImageTouchListener(linkedViews, lis);
        img.setClickable(true);
        img.setOnTouchListener(touchListener);
    }

    @Override
    public void renderAdView(View adView, final HetbsNativeAdData nativeAdData) {

        // Views are looked up on every render; buttonClose, imgLeave and imgGoLevel are
        // null-checked, but icon, adTitle, adDesc and adLogo are used directly, so the layout must
        // contain those ids.
        img = (ImageView) adView.findViewById(R.id.native_ad_container);
        vadeo_container = (RelativeLayout) adView.findViewById(R.id.vadeo_container);
        icon = (ImageView) adView.findViewById(R.id.adIcon);
        buttonClose = (ImageView) adView.findViewById(R.id.imgClose);
        adTitle = (TextView) adView.findViewById(R.id.adTitle);
        adDesc = (TextView) adView.findViewById(R.id.adDesc);
        adLogo = (ImageView) adView.findViewById(R.id.logo);
        viewFeedback = (ImageView) adView.findViewById(R.id.viewFeedback);
        viewViewContent = (ImageView) adView.findViewById(R.id.viewViewContent);
        imgLeave = (ImageView) adView.findViewById(R.id.imgLeave);
        imgGoLevel = (ImageView) adView.findViewById(R.id.imgGoLevel);
        txtLeave = (ImageView) adView.findViewById(R.id.txtLeave);
        txtGoLevel = (ImageView) adView.findViewById(R.id.txtGoLevel);
        feedBackText = (TextView) adView.findViewById(R.id.textView5);
        fbBG = (ImageView) adView.findViewById(R.id.bkFeedback);

        if (buttonClose != null) {
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Close only dismisses the dialog; unlike leave and go-level it reports
                    // nothing to the ExitGameAdManager callback.
                    if (ExitGameAdDialogFragment._instance != null)
                    {
                        ExitGameAdDialogFragment._instance.onBackPressed();
                    }
                }
            });
        }

        if (imgLeave != null)
        {
            View.OnClickListener lis = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the callback lookup, so it closes even when
                    // no callback is registered.
                    if (ExitGameAdDialogFragment._instance != null)
                    {
                        ExitGameAdDialogFragment._instance.onBackPressed();
                    }
                    final ExitGameAdCallBack cb = ExitGameAdManager.getInstance().getCallback();
                    if (cb == null)
                    {
                        return;
                    }
                    // The callback is captured as final and onExitGame runs on the GL thread, once
                    // per click.
                    runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if (cb != null)
                            {
                                cb.onExitGame();
                            }
                        }
                    });
                }
            };
            setImageClickEffect(imgLeave, txtLeave, lis);
        }

        if (imgGoLevel != null)
        {
            // Same sequence as the leave button, except the callback receives onGoLevel.
            View.OnClickListener lis = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ExitGameAdDialogFragment._instance != null)
                    {
                        ExitGameAdDialogFragment._instance.onBackPressed();
                    }
                    final ExitGameAdCallBack cb = ExitGameAdManager.getInstance().getCallback();
                    if (cb == null)
                    {
                        return;
                    }
                    runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if (cb != null)
                            {
                                cb.onGoLevel();
                            }
                        }
                    });
                }
            };
            setImageClickEffect(imgGoLevel, txtGoLevel, lis);
        }

        // A null or empty icon URL hides the icon; otherwise Glide loads the URL into it.
        if (!TextUtils.isEmpty(nativeAdData.getIconUrl())) {
            icon.setVisibility(View.VISIBLE);
            Glide.with(adView).load(nativeAdData.getIconUrl()).into(icon);
        } else {
            icon.setVisibility(View.GONE);
        }

        Log.d(TAG, "title " + nativeAdData.getTitle());
        // A null or empty title or description falls back to the same fixed text, so neither view
        // keeps text from an earlier render.
        if (!TextUtils.isEmpty(nativeAdData.getTitle())) {
            adTitle.setText(nativeAdData.getTitle());
        } else {
            adTitle.setText("具体请点击查看详情");
        }

        Log.d(TAG, "desc " + nativeAdData.getDesc());
        if (!TextUtils.isEmpty(nativeAdData.getDesc())) {
            adDesc.setText(nativeAdData.getDesc());
        } else {
            adDesc.setText("具体请点击查看详情");
        }

        // The logo is always made visible: the ad's own bitmap when it has one, otherwise the
        // bundled R.drawable.logo.
        if ( nativeAdData.getAdLogo() != null ){
            Log.d(TAG, "logo:1 ");
            adLogo.setVisibility(View.VISIBLE);
            adLogo.setImageBitmap( nativeAdData.getAdLogo() );
        }else {
            Log.d(TAG, "logo:2");
            adLogo.setImageResource(R.drawable.logo);
            adLogo.setVisibility(View.VISIBLE);
        }

        // 可点击的Views
        List<View> clickViews = new ArrayList<>();
        // 创意Views
        List<View> creativeViews = new ArrayList<>();

        // viewViewContent is the only creative view and img the only click view; viewFeedback goes
        // to bindViewForInteraction as a separate argument.
        creativeViews.add(viewViewContent);

        // 图片容器
        List<ImageView> imageViews = new ArrayList<>();
        int patternType = nativeAdData.getAdPatternType();
        Log.d(TAG, "patternType:" + patternType);
        // Only pattern types 1 and 2 bind img as an image and type 4 binds video; any other type,
        // for example 3, gets interaction binding only.
        if (patternType == 1 || patternType == 2) {
            imageViews.add(img);
        }

        clickViews.add(img);

        nativeAdData.bindViewForInteraction(adView.getContext(), adView, clickViews, creativeViews, viewFeedback);
        if (!imageViews.isEmpty()) {
            nativeAdData.bindImageViews(context, imageViews, 0);
        } else if (patternType == 4) {
            // 视频广告绑定到视频容器
            vadeo_container.setBackgroundColor(0xAAAAAAAA);
            // The container gets a translucent grey background, ARGB 0xAAAAAAAA, before the media
            // view is bound into it.
            nativeAdData.bindMediaView(context, vadeo_container);
        }
    }
}
