/*
 * Builds a WebView in two steps: construction strips the "searchBoxJavaBridge_" interface and
 * makes the background transparent, then configure, which must run before use, applies settings,
 * picks a chrome client and installs a TxWebViewClient bound to the JsBridge. configure builds the
 * user agent, chooses a cache mode from a process-wide first-run flag and the cache directory's
 * contents, enables storage and geolocation, and applies per-device zoom and layer tweaks. The
 * incompatibleModels list filled in the static block excludes some devices from the zoom tweaks.
 */
package com.tencent.assistant.oem.superapp.js.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ZoomButtonsController;

import com.oem.superapp.mid.util.AppLogger;
import com.oem.superapp.mid.util.CollectionUtils;
import com.tencent.assistant.global.DebugFlags;
import com.tencent.assistant.global.GlobalManager;
import com.tencent.assistant.oem.superapp.js.JsBridge;
import com.tencent.assistant.patch.PatchFlags;
import com.tencent.assistant.utils.DeviceUtils;
import com.tencent.assistant.utils.VersionUtils;
import com.tencent.radio.dalvikhack.AntiLazyLoad;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;

@SuppressLint({"SetJavaScriptEnabled"})
public class TxWebView extends WebView {
    public static final String PARAMS_PRE_ACTIVITY_TAG_NAME = "preActivityTagName";
    // Read once when the class loads; used by the zoom and chrome-client branches.
    private static final int apiLevel = VersionUtils.getSdkInt();
    private static ArrayList<String> incompatibleModels = new ArrayList();
    private static ArrayList<String> zoomBlockedModels = new ArrayList();
    private WebChromeClientListener chromeClientListener;
    private Context context;
    private JsBridge jsBridge;
    // Built per instance from the global context's package name, so GlobalManager must be set up
    // before any TxWebView is created.
    private String userAgentSuffix = ("/qqdownloader/2/hostPackageName/" + GlobalManager.self().getContext().getPackageName());

    public static class ExtraSettings {
        /**
         * Passed to setCacheMode on the first configure in the process, and later whenever the
         * cache directory has files.
         */
        public int cacheMode = -1;
        /**
         * Passed to setCacheMode on later configure calls when the cache directory is empty.
         */
        public int noCacheMode = 2;
        /**
         * 0 leaves layering alone, 1 only logs, 2 moves the view to a software layer; any other
         * value does nothing.
         */
        public int shouldHardwareAccelerate = 0;
        public boolean shouldSupportZoom = false;
        /**
         * Appended to the default user agent rather than replacing it; null or empty falls back to
         * the host package suffix.
         */
        public String userAgent;

        public ExtraSettings() {
            if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.enabled) {
                System.out.print(AntiLazyLoad.class);
            }
        }
    }

    public interface WebChromeClientListener {
        Activity getActivity();
    }

    static {
        incompatibleModels.add("MT870");
        incompatibleModels.add("XT910");
        incompatibleModels.add("XT928");
        incompatibleModels.add("MT917");
        incompatibleModels.add("Lenovo A60");
        zoomBlockedModels.add("GT-N7100");
        zoomBlockedModels.add("GT-N7102");
        zoomBlockedModels.add("GT-N7105");
        zoomBlockedModels.add("GT-N7108");
        zoomBlockedModels.add("GT-N7108D");
        zoomBlockedModels.add("GT-N7109");
    }

    public TxWebView(Context context) {
        this(context, null);
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.enabled) {
            System.out.print(AntiLazyLoad.class);
        }
    }

    @SuppressLint("NewApi")
    private TxWebView(Context context, AttributeSet attributeSet) {
        // The attribute set is not passed on, so the view always starts from default attributes.
        super(context, null);
        this.context = context;
        try {
            // Remove the search box bridge interface exposed by the WebView
            Method method = getClass().getMethod("removeJavascriptInterface", String.class);
            if (method != null) {
                method.invoke(this, "searchBoxJavaBridge_");
            }
        } catch (Exception e) {
        }
        // Colour 0 is fully transparent, so whatever lies behind the view shows until a page
        // paints.
        setBackgroundColor(0);
    }

    // extraSettings and webChromeClientListener must be non-null; both are dereferenced below.
    public final void configure(JsBridge jsBridge, WebChromeClientListener webChromeClientListener, ExtraSettings extraSettings) {
        this.jsBridge = jsBridge;
        this.chromeClientListener = webChromeClientListener;
        requestFocus();
        setFocusable(true);
        setFocusableInTouchMode(true);
        setScrollbarFadingEnabled(true);
        setScrollBarStyle(0);
        WebSettings settings = getSettings();
        // The base agent comes from a throwaway WebView, so repeated configure calls do not stack
        // suffixes: a default agent "D" becomes "D/qqdownloader/2/hostPackageName/" plus the
        // package name.
        String userAgentString = new WebView(this.context).getSettings().getUserAgentString();
        if (TextUtils.isEmpty(extraSettings.userAgent)) {
            settings.setUserAgentString(userAgentString + this.userAgentSuffix);
        } else {
            settings.setUserAgentString(userAgentString + extraSettings.userAgent);
        }
        settings.setBuiltInZoomControls(extraSettings.shouldSupportZoom);
        try {
            settings.setJavaScriptEnabled(true);
        } catch (Exception e) {
        }
        if (DebugFlags.initialized) {
            File cacheDir = this.context.getCacheDir();
            // True only when the directory exists and lists at least one entry.
            boolean hasCachedFiles = Boolean.valueOf(cacheDir.exists()).booleanValue() && cacheDir.listFiles().length != 0;
            if (hasCachedFiles) {
                settings.setCacheMode(extraSettings.cacheMode);
                AppLogger.info("TxWebView", "cacheMode");
            } else {
                settings.setCacheMode(extraSettings.noCacheMode);
                AppLogger.info("TxWebView", "no cacheMode");
            }
        } else {
            settings.setCacheMode(extraSettings.cacheMode);
            AppLogger.info("TxWebView", "firtLoad cacheMode");
        }
        // DebugFlags.initialized is static, so only the first configure in the process takes the
        // else branch above.
        DebugFlags.initialized = true;
        settings.setSavePassword(false);
        // Plugin state is set only on API 8 through 17.
        if (Build.VERSION.SDK_INT >= 8 && Build.VERSION.SDK_INT < 18) {
            settings.setPluginState(WebSettings.PluginState.ON);
        }
        settings.setAppCacheEnabled(true);
        // App cache, database and geolocation data all share one directory from
        // CollectionUtils.getCacheDir.
        settings.setAppCachePath(CollectionUtils.getCacheDir("/webview_cache"));
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(CollectionUtils.getCacheDir("/webview_cache"));
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(CollectionUtils.getCacheDir("/webview_cache"));
        int i = extraSettings.shouldHardwareAccelerate;
        new StringBuilder().append(Build.MANUFACTURER).append("_").append(Build.MODEL);
        if (i > 0) {
            if (i == 1) {
                AppLogger.info("TxWebView", "openHardware");
            } else if (i == 2) {
                AppLogger.info("TxWebView", "closeHardWare");
                setSoftwareLayerType(this, 1);
            }
        }
        // Models containing "vivo", or matching an incompatibleModels entry exactly, skip overview
        // mode and zoom-control hiding.
        if (!Build.MODEL.contains("vivo") && !incompatibleModels.contains(Build.MODEL)) {
            if (apiLevel >= 7) {
                try {
                    // Called by reflection, so a settings class without the method simply skips
                    // it.
                    settings.getClass().getMethod("setLoadWithOverviewMode", Boolean.TYPE).invoke(settings, new Object[]{Boolean.valueOf(true)});
                } catch (Exception e) {
                }
            }
            if (DeviceUtils.IS_SURPORT_MUTITOUCH_GESTURER) {
                // setDisplayZoomControls exists from API 11, so older releases go through the
                // private field instead.
                if (apiLevel < 11) {
                    // Replace the zoom controller with one whose controls are hidden
                    try {
                        Field declaredField = WebView.class.getDeclaredField("mZoomButtonsController");
                        declaredField.setAccessible(true);
                        ZoomButtonsController zoomButtonsController = new ZoomButtonsController(this);
                        zoomButtonsController.getZoomControls().setVisibility(View.GONE);
                        declaredField.set(this, zoomButtonsController);
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        settings.getClass().getMethod("setDisplayZoomControls", Boolean.TYPE).invoke(settings, new Object[]{Boolean.valueOf(false)});
                    } catch (Exception e) {
                    }
                }
            }
        }
        // FullscreenableChromeClient needs API 14 and an activity, which it reads in its
        // constructor; otherwise the plain TxWebChromeClient is used. The listener must not be
        // null here.
        if (apiLevel < 14 || this.chromeClientListener.getActivity() == null) {
            setWebChromeClient(new TxWebChromeClient(this.chromeClientListener));
        } else {
            setWebChromeClient(new FullscreenableChromeClient(this.chromeClientListener));
        }
        setWebViewClient(new TxWebViewClient(this.context, this.jsBridge));
        try {
            // Reset the static sGoogleApps set of WebViewClassic
            Field declaredField2 = Class.forName("android.webkit.WebViewClassic").getDeclaredField("sGoogleApps");
            declaredField2.setAccessible(true);
            // For a static field the object passed to set is ignored; failures, such as a runtime
            // without WebViewClassic, are dropped silently.
            declaredField2.set(declaredField2, new HashSet());
        } catch (Exception e5) {
        }
    }

    // Always switches the view to a software layer
    private static void setSoftwareLayerType(View view, int i) {
        // No-op for a null view or on API 10 and below; reflection errors are printed, not thrown.
        if (view != null && Build.VERSION.SDK_INT > 10) {
            try {
                Class[] clsArr = new Class[2];
                clsArr[0] = Integer.TYPE;
                clsArr[1] = Paint.class;
                view.getClass().getMethod("setLayerType", clsArr).invoke(view, new Object[]{Integer.valueOf(1), null});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
