package com.misarel.android.webview;

import android.app.Activity;
import android.content.Intent;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.misarel.android.AnimalWebJsBridge;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.utils.HttpUtil;

/**
 * The in-app web page's behaviour, shared by WebViewActivity and WebViewFrame: sets the WebView
 * up as the FAQ page does and loads the URL; links that are not http(s) go to the app that
 * handles them; the host closes the page when the WebView's renderer is gone.
 */
public abstract class WebViewLogic {
    private static WebView sWebView;

    /** Opens url in WebViewActivity, in landscape when landscape is true. */
    public static void open(String url, boolean landscape) {
        Intent intent = new Intent(MainActivityHolder.ACTIVITY, WebViewActivity.class);
        intent.putExtra("__url", url);
        intent.putExtra("__orientation", String.valueOf(landscape));
        MainActivityHolder.ACTIVITY.startActivity(intent);
    }

    /** The page's host is gone: the WebView it showed is released. */
    public static void onDestroy() {
        if (sWebView != null) {
            sWebView.stopLoading();
            sWebView.destroy();
            sWebView = null;
        }
    }

    public abstract void closeWebView();

    public void initWebView(WebView webView, String url, Activity activity) {
        sWebView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        AnimalWebJsBridge js = new AnimalWebJsBridge();
        js.setWebView(webView);
        webView.addJavascriptInterface(js, "AnimalWebJsBridge");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                if (!link.toLowerCase().startsWith("http") && HttpUtil.canOpenUrl(link)) {
                    HttpUtil.openUri(link);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                closeWebView();
                return true;
            }
        });
        webView.loadUrl(url);
    }
}
