/*
 * Exposes ad methods to JavaScript in a WebView, forwards them to a static LuaAdImpl, and reports
 * play results back by evaluating globalThis functions in the page. Calls from the page go through
 * RunOnGLThread. Notifications from native code go through RunOnUIThread to the static instance
 * and then to the WebView held weakly by setWebView. Before setLuaAdImpl or setWebView is called,
 * ad queries answer false and notifications are dropped.
 */
package com.misarel.android;

import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.concurrent.FutureTask;

public class AnimalWebJsBridge {

    public interface LuaAdImpl {
        boolean isAdReady();

        void playAd();
    }

    public interface DouyinDelegate {
        boolean isDouyinInstalled();
    }

    private static AnimalWebJsBridge instance;

    // 弱引用，防止 webview 内存泄漏
    private WeakReference<WebView> webViewWeakReference = new WeakReference<>(null);

    private static LuaAdImpl luaAdImpl;

    private static DouyinDelegate douyinDelegate;

    /**
     * Each construction replaces the static instance, so notifications reach only the most
     * recently created bridge.
     */
    public AnimalWebJsBridge() {
        instance = this;
    }

    @JavascriptInterface
    public void playAd() {
        RunOnGLThread.run(this::playAdImpl);
    }

    @JavascriptInterface
    public boolean isDouyinInstalled() {
        return douyinDelegate != null ? douyinDelegate.isDouyinInstalled() : false;
    }

    @JavascriptInterface
    public boolean isAdReady() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The JavaScript caller blocks on get until the task handed to RunOnGLThread has run,
            // so the answer comes from that thread's view of luaAdImpl.
            FutureTask<Boolean> task = new FutureTask<>(this::isAdReadyImpl);
            RunOnGLThread.run(task);
            try {
                return task.get();
            } catch (Exception e) {
                Log.d("niu2x-js", "isAdReady err " + e.getLocalizedMessage());
                e.printStackTrace();
                // Any failure or interruption while waiting is reported to the page as not ready.
                return false;
            }
        } else {
            return false;
        }

    }

    private void playAdImpl() {
        if (luaAdImpl != null) {
            luaAdImpl.playAd();
        }
    }

    private boolean isAdReadyImpl() {
        if (luaAdImpl != null) {
            return luaAdImpl.isAdReady();
        }
        return false;
    }

    public void setWebView(WebView webView) {
        webViewWeakReference = new WeakReference<>(webView);
    }

    public static void setLuaAdImpl(LuaAdImpl luaAdImpl) {
        AnimalWebJsBridge.luaAdImpl = luaAdImpl;
    }

    public static void notifyPlayFinished(final boolean success) {
        if (instance != null) {
            RunOnUIThread.run(() -> instance.notifyPlayFinishedImpl(success));
        }
    }

    private void notifyPlayFinishedImpl(final boolean success) {
        WebView webView = webViewWeakReference.get();
        if (webView != null) {
            if (success) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // The page must define globalThis.notifyPlayFinished; the evaluation result is
                    // ignored by the empty callback.
                    webView.evaluateJavascript("globalThis.notifyPlayFinished(true)", value -> {
                    });
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript("globalThis.notifyPlayFinished(false)", value -> {
                    });
                }
            }
        }
    }

    private void notifyPlayErrorImpl() {
        WebView webView = webViewWeakReference.get();
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Like the finish notification, this is skipped below KitKat and when the WebView
                // has been collected.
                webView.evaluateJavascript("globalThis.notifyPlayError()", value -> {
                });
            }
        }
    }

    public static void notifyPlayError() {
        if (instance != null) {
            RunOnUIThread.run(() -> instance.notifyPlayErrorImpl());
        }
    }

    public static void setDouyinDelegate(DouyinDelegate douyinDelegate) {
        AnimalWebJsBridge.douyinDelegate = douyinDelegate;
    }
}
