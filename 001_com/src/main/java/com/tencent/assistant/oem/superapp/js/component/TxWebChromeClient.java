/*
 * Minimal chrome client whose progress and title callbacks do nothing; TxWebView installs it below
 * API 14 or when the listener gives no activity. It keeps the listener but no other state.
 */
package com.tencent.assistant.oem.superapp.js.component;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tencent.assistant.patch.PatchFlags;
import com.tencent.radio.dalvikhack.AntiLazyLoad;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

public class TxWebChromeClient extends WebChromeClient {
    public static final int FILECHOOSER_RESULTCODE = 100;
    private TxWebView.WebChromeClientListener listener = null;

    public TxWebChromeClient(TxWebView.WebChromeClientListener webChromeClientListener) {
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.enabled) {
            System.out.print(AntiLazyLoad.class);
        }
        this.listener = webChromeClientListener;
    }

    public void onProgressChanged(WebView webView, int i) {
    }

    public void onReceivedTitle(WebView webView, String str) {
    }
}
