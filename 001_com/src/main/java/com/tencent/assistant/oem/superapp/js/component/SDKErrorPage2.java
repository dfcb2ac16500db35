/*
 * Displays a full-page "cannot connect to the network" screen: a centred column with an image, a
 * title, a hint line and a retry button on a flat background. The constructor builds the views
 * directly, then hands three asset loads to TaskExecutor through AssertImgLoader, for the error
 * image and the button's normal and pressed backgrounds, each paired with a callback built on this
 * page. Callers hook up retry handling with setOnRetryClickListener.
 */
package com.tencent.assistant.oem.superapp.js.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oem.superapp.mid.util.CollectionUtils;
import com.tencent.assistant.patch.PatchFlags;
import com.tencent.assistant.utils.DensityUtils;
import com.tencent.assistant.utils.PixelUtils;
import com.tencent.assistant.utils.TaskExecutor;
import com.tencent.radio.dalvikhack.AntiLazyLoad;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

import java.io.IOException;
import java.io.InputStream;

public class SDKErrorPage2 extends RelativeLayout {
    ImageView errorImage;
    Drawable normalBackground;
    Drawable pressedBackground;
    Button retryButton;
    private TextView titleView;
    private TextView messageView;
    private AssertImgLoader imgLoader;

    public static class AssertImgLoader {
        private Context context;

        public AssertImgLoader(Context context) {
            if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.enabled) {
                System.out.print(AntiLazyLoad.class);
            }
            this.context = context;
        }

        /**
         * Wraps the path and callback in a DecodeTask and hands it to TaskExecutor; the method
         * returns before any bitmap exists.
         */
        public final void loadAsset(String str, LoadCallback loadCallback) {
            TaskExecutor.getInstance().execute(new DecodeTask(this, str, loadCallback));
        }

        /**
         * Returns null when the asset cannot be opened or BitmapFactory cannot decode it. If only
         * close fails after a good decode, the bitmap is still returned and the stream is closed
         * quietly.
         */
        final Bitmap decodeAsset(String str) {
            Bitmap bitmap = null;
            InputStream inputStream = null;
            try {
                inputStream = this.context.getAssets().open(str);
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            } catch (IOException e) {
                CollectionUtils.closeQuietly(inputStream);
            }
            return bitmap;
        }

        public interface LoadCallback {
            void onLoaded(Bitmap bitmap);
        }
    }

    public SDKErrorPage2(Context context) {
        super(context);
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.enabled) {
            System.out.print(AntiLazyLoad.class);
        }
        this.imgLoader = new AssertImgLoader(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        this.errorImage = new ImageView(context);
        // The image is fixed at 175 dp square, converted to pixels for this context's density.
        linearLayout.addView(this.errorImage, new LinearLayout.LayoutParams(DensityUtils.dpToPx(context, 175.0f), DensityUtils.dpToPx(context, 175.0f)));
        this.titleView = new TextView(context);
        this.titleView.setText("无法连接到网络");
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        this.titleView.setTextColor(-14208456);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Spacing down the column: 25 dp above the title, 14 dp above the message and 14 dp above
        // the button.
        layoutParams.topMargin = DensityUtils.dpToPx(context, 25.0f);
        linearLayout.addView(this.titleView, layoutParams);
        this.messageView = new TextView(context);
        this.messageView.setText("请检查网络连接是否正常");
        this.messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
        this.messageView.setTextColor(-6838351);
        // A fresh params object for each child, since every child keeps the params object it was
        // added with.
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils.dpToPx(context, 14.0f);
        linearLayout.addView(this.messageView, layoutParams);
        this.retryButton = new Button(context);
        // The spaces on each side widen the wrap-content button.
        this.retryButton.setText("   点击重试   ");
        this.retryButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
        this.retryButton.setTextColor(-10245909);
        // Height fixed at 36 dp; width wraps the padded text.
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, PixelUtils.dpToPx(getContext(), 36.0f));
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = DensityUtils.dpToPx(context, 14.0f);
        linearLayout.addView(this.retryButton, layoutParams);
        // Center the content column in the page
        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(linearLayout, centerParams);
        setBackgroundColor(-788488);
        // Paths are relative to the app's assets folder; the pairing of path and callback decides
        // which bitmap goes where.
        this.imgLoader.loadAsset("superapp/appwall/error_page_img.png", new ErrorImageCallback(this));
        this.imgLoader.loadAsset("superapp/appwall/state_bg_normal.9.png", new NormalBackgroundCallback(this));
        this.imgLoader.loadAsset("superapp/appwall/error_btn_pressed.9.png", new PressedBackgroundCallback(this));
        // This touch listener is separate from the click listener that setOnRetryClickListener
        // installs later.
        this.retryButton.setOnTouchListener(new RetryTouchListener(this));
    }

    public final void setOnRetryClickListener(View.OnClickListener onClickListener) {
        // Replaces any earlier click listener; the touch listener set in the constructor stays in
        // place.
        this.retryButton.setOnClickListener(onClickListener);
    }
}
