/*
 * Builds and fills the exit-game native ad view. createView inflates the layout and keeps the
 * Context. renderAdView then looks up the child views, wires the close, leave and go-level
 * buttons, fills the icon, title, description and logo from the HetbsNativeAdData, and hands views
 * to the ad for click and image or media binding. The looked-up views stay in fields, so
 * setFeedbackVisible can toggle the feedback views later. Leave and go-level clicks dismiss
 * ExitGameAdDialogFragment._instance first, then report the choice through ExitGameAdManager's
 * callback on the GL thread.
 */
package com.misarel.AndroidAnimal.ads.sigmob2.exitad;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.misarel.AndroidAnimal.ads.sigmob2.R;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdData;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdRender;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.utils.ImageTouchListener;

import java.util.ArrayList;
import java.util.List;

public class NativeAdActivityRender implements HetbsNativeAdRender<HetbsNativeAdData> {
    private static final String TAG = NativeAdActivityRender.class.getSimpleName();

    /**
     * Set only by createView and used by renderAdView for image and media binding, so createView
     * must run before renderAdView or those calls receive a null Context.
     */
    private Context context;
    /**
     * These view fields are assigned from the inflated layout on every renderAdView call and stay
     * null until then, which is why setFeedbackVisible checks each one before use.
     */
    private ImageView img;
    private ImageView icon;
    private TextView adTitle;
    private TextView adDesc;
    private ImageView adLogo;
    private ImageView viewFeedback;
    private ImageView viewViewContent;
    private ImageView imgLeave;
    private ImageView imgGoLevel;
    private ImageView txtLeave;
    private ImageView txtGoLevel;
    private ImageView fbBG;
    private RelativeLayout vadeo_container;

    private TextView feedBackText;
    private ImageView buttonClose;

    @Override
    public View createView(Context context, int patternType) {
        this.context = context;
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container; patternType is ignored here, and every pattern gets the same layout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_native_ad, null);
        return inflate;
    }

    /**
     * Hands the runnable to MainActivityHolder.ACTIVITY.runOnGLThread, so exit-ad callbacks run
     * there rather than on the UI thread that delivered the click.
     */
    private void runOnGLThread(Runnable r) {
        MainActivityHolder.ACTIVITY.runOnGLThread(r);
    }

    /**
     * Shows or hides the feedback label, the feedback button and its background together; GONE
     * also removes them from layout. Each view is null-checked, so a call before renderAdView only
     * logs.
     */
    public void setFeedbackVisible(boolean isShow) {
        Log.d(TAG,"viewFeedback " + isShow + " " + String.valueOf(feedBackText));
        if (feedBackText != null)
            feedBackText.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (viewFeedback != null) {
            viewFeedback.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }

        if (fbBG != null)
            fbBG.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Makes imgView clickable and gives it an ImageTouchListener built from the click handler and
     * a one-element list holding binder, the companion label view (txtLeave for imgLeave,
     * txtGoLevel for imgGoLevel).
     */
    private void setImageClickEffect(ImageView imgView, View binder, View.OnClickListener click) {
        ArrayList<View> viewsNeedToCheckTouch = new ArrayList<View>();
        viewsNeedToCheckTouch.add(binder);
        ImageTouchListener listener = new ImageTouchListener(viewsNeedToCheckTouch, click);
        imgView.setClickable(true);
        imgView.setOnTouchListener(listener);
    }

    /**
     * icon, adTitle, adDesc, adLogo, img and vadeo_container are used without null checks below,
     * so the layout must provide them; the button views are optional and are skipped when absent.
     */
    @Override
    public void renderAdView(View convertView, final HetbsNativeAdData nativeAd) {
        img = convertView.findViewById(R.id.native_ad_container);
        vadeo_container = convertView.findViewById(R.id.vadeo_container);
        icon = convertView.findViewById(R.id.adIcon);
        buttonClose = convertView.findViewById(R.id.imgClose);
        adTitle = convertView.findViewById(R.id.adTitle);
        adDesc = convertView.findViewById(R.id.adDesc);
        adLogo = convertView.findViewById(R.id.logo);
        viewFeedback = convertView.findViewById(R.id.viewFeedback);
        viewViewContent = convertView.findViewById(R.id.viewViewContent);
        imgLeave = convertView.findViewById(R.id.imgLeave);
        imgGoLevel = convertView.findViewById(R.id.imgGoLevel);
        txtLeave = convertView.findViewById(R.id.txtLeave);
        txtGoLevel = convertView.findViewById(R.id.txtGoLevel);
        feedBackText = convertView.findViewById(R.id.textView5);
        fbBG = convertView.findViewById(R.id.bkFeedback);

        // The close button only dismisses the dialog, when one is registered, and never notifies
        // the exit callback.
        if (buttonClose != null) {
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != ExitGameAdDialogFragment._instance) {
                        ExitGameAdDialogFragment._instance.onBackPressed();
                    }
                }
            });
        }

        if (imgLeave != null) {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != ExitGameAdDialogFragment._instance) {
                        ExitGameAdDialogFragment._instance.onBackPressed();
                    }

                    // The dialog is dismissed before the callback is read, so with no callback
                    // registered the click still closes the dialog and then returns.
                    final ExitGameAdCallBack cb = ExitGameAdManager.getInstance().getCallback();
                    if(cb == null)
                        return;
                    // The callback is read once on the click's thread and captured, so the
                    // Runnable reports to whichever callback was current at click time.
                    runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if (cb != null) {
                                cb.onExitGame();
                            }
                        }
                    });

                }
            };

            setImageClickEffect(imgLeave, txtLeave, listener);
        }

        if (imgGoLevel != null) {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != ExitGameAdDialogFragment._instance) {
                        ExitGameAdDialogFragment._instance.onBackPressed();
                    }

                    // Same order as the leave button: close the dialog, then report onGoLevel on
                    // the GL thread only if a callback exists.
                    final ExitGameAdCallBack cb = ExitGameAdManager.getInstance().getCallback();
                    if(cb == null)
                        return;

                    runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if (cb != null) {
                                cb.onGoLevel();
                            }
                        }
                    });
                }
            };

            setImageClickEffect(imgGoLevel, txtGoLevel, listener);
        }

        // A null or empty icon URL hides the icon instead of leaving an empty slot; otherwise
        // Glide loads the URL, with the request tied to convertView.
        if (!TextUtils.isEmpty(nativeAd.getIconUrl())) {
            icon.setVisibility(View.VISIBLE);
            Glide.with(convertView)
                    .load(nativeAd.getIconUrl())
                    .into(icon);
        } else {
            icon.setVisibility(View.GONE);
        }
        Log.d(TAG, "title " + nativeAd.getTitle());
        // Title and description each fall back to the same fixed prompt text when null or empty,
        // so neither TextView is left blank.
        if (!TextUtils.isEmpty(nativeAd.getTitle())) {
            adTitle.setText(nativeAd.getTitle());
        } else {
            adTitle.setText("具体请点击查看详情");
        }
        Log.d(TAG, "desc " + nativeAd.getDesc());
        if (!TextUtils.isEmpty(nativeAd.getDesc())) {
            adDesc.setText(nativeAd.getDesc());
        } else {
            adDesc.setText("具体请点击查看详情");
        }

        // The logo ends up visible in both branches; only its source differs, either the ad's
        // bitmap or the bundled drawable.
        if(nativeAd.getAdLogo() != null){
            Log.d(TAG,"logo:1 ");
            adLogo.setVisibility(View.VISIBLE);
            adLogo.setImageBitmap(nativeAd.getAdLogo());
        } else {
            //该广告没有生成logo,用自带的logo赋值
            Log.d(TAG,"logo:2");
            adLogo.setImageResource(R.drawable.logo);
            adLogo.setVisibility(View.VISIBLE);
        }

        // contentList always holds img for interaction binding, closeAdList holds viewViewContent,
        // and holderList receives img only for pattern types 1 and 2.
        List<View> contentList = new ArrayList<View>();
        List<View> closeAdList = new ArrayList<View>();
        closeAdList.add(viewViewContent);
        List<ImageView> holderList = new ArrayList<ImageView>();
        int patternType = nativeAd.getAdPatternType();
        Log.d(TAG,"patternType:" + patternType);
        // Example: patternType 2 puts img in holderList and later calls bindImageViews; 4 leaves
        // the list empty and reaches the media branch; 3 gets neither image nor media binding,
        // only the interaction binding.
        if(patternType == 1 || patternType == 2){
            holderList.add(img);
        }
        contentList.add(img);
        // 绑定视图
        nativeAd.bindViewForInteraction(convertView.getContext(), convertView, contentList, closeAdList, viewFeedback);
        // 绑定图片
        if (!holderList.isEmpty()) {
            // Binds from index 0 with the Context kept by createView, whereas the interaction
            // binding above uses convertView's own Context.
            nativeAd.bindImageViews(context, holderList, 0);
        } else if(patternType == 4) {
            // Gives the video container a fixed background colour before the media view is bound
            // into it.
            vadeo_container.setBackgroundColor(0xaaaaaaaa);
            // 附带视频的广告 将媒体控件传入
            nativeAd.bindMediaView(context, vadeo_container);
        }
    }
}
