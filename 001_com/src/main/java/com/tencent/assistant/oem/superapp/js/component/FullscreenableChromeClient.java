/*
 * Shows a web page's full-screen custom view, such as a video, over the host activity and restores
 * the activity afterwards, and asks the user before granting a page location access.
 * onShowCustomView saves the activity's requested orientation, wraps the view in a
 * FullscreenContainer added to the window's decor view, sets the full-screen window bit and keeps
 * the callback; onHideCustomView undoes those steps. customView doubles as the "showing" flag, so
 * at most one custom view is on screen at a time. The activity is read from the listener once, at
 * construction, and every later window, orientation and dialog call depends on it.
 */
package com.tencent.assistant.oem.superapp.js.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.tencent.assistant.patch.PatchFlags;
import com.tencent.assistant.utils.VersionUtils;
import com.tencent.radio.dalvikhack.AntiLazyLoad;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

import java.lang.reflect.Method;

public class FullscreenableChromeClient extends WebChromeClient {
    /**
     * Shared match-parent params, used both for the page's view inside the container and for the
     * container inside the decor view.
     */
    private static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    private TxWebView.WebChromeClientListener listener = null;
    /**
     * Non-null only while a custom view is on screen; both show and hide check it to decide
     * whether to act.
     */
    private View customView;
    private CustomViewCallback customViewCallback;
    private FrameLayout fullscreenContainer;
    /**
     * Requested orientation saved on show and restored on hide.
     */
    private int originalOrientation;
    private Activity activity = null;

    public FullscreenableChromeClient(TxWebView.WebChromeClientListener webChromeClientListener) {
        // References AntiLazyLoad so the class is not pre-verified when patching is active
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.enabled) {
            System.out.print(AntiLazyLoad.class);
        }
        this.listener = webChromeClientListener;
        // The listener must be non-null and should supply an activity, since later calls
        // dereference this field; TxWebView only picks this client when getActivity() returned
        // non-null.
        this.activity = webChromeClientListener.getActivity();
    }

    private static void clearSystemUiFlags(View view) {
        // Does nothing below API 14; the method is looked up by reflection and any failure is
        // swallowed. Passing 0 clears every system UI visibility flag on the view.
        if (VersionUtils.getSdkInt() >= 14) {
            try {
                view.getClass().getMethod("setSystemUiVisibility", Integer.TYPE).invoke(view, 0);
            } catch (Exception e) {
            }
        }
    }

    public void onHideCustomView() {
        if (this.customView != null) {
            // Runs while customView is still set, so the false branch clears the system UI flags
            // on the custom view itself before it is detached.
            setFullscreenFlag(false);
            ((FrameLayout) this.activity.getWindow().getDecorView()).removeView(this.fullscreenContainer);
            this.fullscreenContainer = null;
            this.customView = null;
            // The page is told the view is gone only after it has been removed from the window and
            // the fields are reset.
            this.customViewCallback.onCustomViewHidden();
            this.activity.setRequestedOrientation(this.originalOrientation);
        }
    }

    public void onProgressChanged(WebView webView, int i) {
    }

    public void onReceivedTitle(WebView webView, String str) {
        if (webView != null) {
            webView.getUrl();
        }
        if (webView != null) {
            try {
                // Remove the search box bridge interface exposed by the WebView
                Method method = webView.getClass().getMethod("removeJavascriptInterface", String.class);
                if (method != null) {
                    method.invoke(webView, "searchBoxJavaBridge_");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onGeolocationPermissionsShowPrompt(final String str, final GeolocationPermissions.Callback callback) {
        // With no live activity there is nothing to host a dialog, so the request is denied at
        // once.
        if (this.activity == null || this.activity.isFinishing()) {
            callback.invoke(str, false, false);
            return;
        }
        // OK, Cancel and dismissing the dialog each answer the callback once; the last argument
        // false means the choice is not retained, so the page is asked again next time.
        new AlertDialog.Builder(this.activity)
                .setMessage("是否允许 " + str + " 获取您的位置信息？")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(str, true, false);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(str, false, false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        callback.invoke(str, false, false);
                    }
                })
                .show();
    }

    public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        if (Build.VERSION.SDK_INT < 14) {
            return;
        }
        // A second show request while one is visible is refused by telling its own callback right
        // away that the view is hidden.
        if (this.customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        this.originalOrientation = this.activity.getRequestedOrientation();
        // The decor view is cast to FrameLayout so the container can be layered above the
        // activity's content.
        FrameLayout frameLayout = (FrameLayout) this.activity.getWindow().getDecorView();
        this.fullscreenContainer = new FullscreenContainer(this.activity);
        this.fullscreenContainer.addView(view, FULL_SCREEN_PARAMS);
        frameLayout.addView(this.fullscreenContainer, FULL_SCREEN_PARAMS);
        this.customView = view;
        setFullscreenFlag(true);
        this.customViewCallback = customViewCallback;
    }

    /**
     * Same steps as the other overload, but after saving the original orientation it applies the
     * one the page asked for; onHideCustomView restores the saved value.
     */
    public void onShowCustomView(View view, int i, CustomViewCallback customViewCallback) {
        if (Build.VERSION.SDK_INT < 14) {
            return;
        }
        if (this.customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        this.originalOrientation = this.activity.getRequestedOrientation();
        FrameLayout frameLayout = (FrameLayout) this.activity.getWindow().getDecorView();
        this.fullscreenContainer = new FullscreenContainer(this.activity);
        this.fullscreenContainer.addView(view, FULL_SCREEN_PARAMS);
        frameLayout.addView(this.fullscreenContainer, FULL_SCREEN_PARAMS);
        this.customView = view;
        setFullscreenFlag(true);
        this.customViewCallback = customViewCallback;
        this.activity.setRequestedOrientation(i);
    }

    private void setFullscreenFlag(boolean z) {
        Window window = this.activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (z) {
            // Sets bit 1024 of the window flags; -1025 is its complement, so the else branch
            // clears that bit alone and leaves the others untouched.
            attributes.flags |= 1024;
        } else {
            attributes.flags &= -1025;
            if (this.customView != null) {
                clearSystemUiFlags(this.customView);
            } else {
                clearSystemUiFlags(null);
            }
        }
        // Changes to the attributes only take effect once written back to the window.
        window.setAttributes(attributes);
    }

    static final class FullscreenContainer extends FrameLayout {
        public final boolean onTouchEvent(MotionEvent motionEvent) {
            // Consuming every touch keeps taps from falling through to the web page beneath the
            // full-screen view.
            return true;
        }

        public FullscreenContainer(Context context) {
            super(context);
            if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.enabled) {
                System.out.print(AntiLazyLoad.class);
            }
            setBackgroundColor(context.getResources().getColor(17170444));
        }
    }
}
