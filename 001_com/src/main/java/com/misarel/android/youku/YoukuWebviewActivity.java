package com.misarel.android.youku;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.misarel.android.utils.DialogUtil;
import com.misarel.android.utils.LogUtils;
import com.misarel.gsp.android.utils.ResourceUtil;

public class YoukuWebviewActivity extends Activity {
    static final String LOG_TAG = YoukuWebviewActivity.class.getName();

    public static final String HTML_CONTENT = "html_content";

    private WebView webview;

    /**
     * Holds the last "youku:" URI that was handed off. The ".apk" branch reads it to decide
     * whether to block that download link. Because it is static, it is shared by every instance
     * and stays after this activity is finished.
     */
    private static Uri playUri;

    private Handler mHandler = new Handler();

    /**
     * Read by both the return button and onBackPressed, so both are ignored until the delayed
     * runnable in onCreate sets it back to true.
     */
    private boolean isBackEnable = true;

    static final int DISABLE_BACK_MILLIS = 2000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It is cleared before the runnable is posted so that back input arriving before the
        // layout exists is ignored too. The Handler runs the runnable on the main thread after
        // DISABLE_BACK_MILLIS.
        isBackEnable = false;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isBackEnable = true;
            }
        }, DISABLE_BACK_MILLIS);
        setContentView(ResourceUtil.getLayoutId(this, "youku_video_main"));
        Button v = (Button) findViewById(ResourceUtil.getId(this, "youku_video_main_return"));
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBackEnable) {
                    // Clears the static share callback before closing, so nothing is left holding
                    // it once this screen is gone.
                    DialogUtil.shareCallback = null;
                    YoukuWebviewActivity.this.finish();
                }
            }
        });

        Bundle bundle = getIntent().getExtras();
        // Used only when the intent carries no extras at all.
        String htmlContent = "about:blank";
        if (bundle != null) {
            htmlContent = bundle.getString("html_content");
        }

        webview = (WebView) findViewById(ResourceUtil.getId(this, "youku_video_main_webview"));
        WebSettings webviewSettings = webview.getSettings();
        webviewSettings.setJavaScriptEnabled(true);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setDownloadListener(new MyWebViewDownLoadListener());
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                Log.i("Animal API", url);
                String[] urlinfo = url.split("://");
                if (urlinfo.length == 2) {
                    if ("animal".equals(urlinfo[0])) {
                        String[] apiInfo = urlinfo[1].split("\\?");
                        if (apiInfo.length == 2 && "shareToWeixin".equals(apiInfo[0])) {
                            YoukuWebviewActivity.this.shareToWeixin(apiInfo[1]);
                        }
                        YoukuWebviewActivity.this.finish();
                        return true;
                    } else if (url.startsWith("youku:")) {
                        try {
                            Uri localUri = Uri.parse(url);
                            playUri = localUri;
                            Intent intent = new Intent("android.intent.action.VIEW", localUri);
                            ComponentName localComponentName = intent.resolveActivity(getPackageManager());
                            if (localComponentName != null) {
                                startActivity(intent);
                            }
                            return true;
                        } catch (Exception e) {
                            Log.e("Animal API", "one: " + e.toString());
                        }
                    } else if (url.endsWith(".apk")) {
                        try {
                            Intent localIntent = new Intent("android.intent.action.VIEW", playUri);
                            if (localIntent.resolveActivity(getPackageManager()) != null) {
                                return true;
                            }
                        } catch (Exception e) {
                            Log.e("Animal API", "two: " + e.toString());
                        }
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webview.loadUrl(htmlContent);
    }

    private void shareToWeixin(String params) {
        Intent intent = new Intent();
        intent.putExtra("result", params);
        // Result code 500001 carries the raw query string under "result". The finish() that
        // follows in the caller delivers it.
        setResult(500001, intent);
    }

    public void onStart() {
        super.onStart();
        LogUtils.i(LOG_TAG, "player onStart ...");
    }

    public void onPause() {
        LogUtils.i(LOG_TAG, "player onPause ...");
        // The script runs before super.onPause(), while the page is still active. The && guard
        // keeps pages without window.onPause from throwing.
        webview.loadUrl("javascript:(window.onPause && (window.onPause()))");
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        LogUtils.i(LOG_TAG, "player onResume ...");
        webview.loadUrl("javascript:(window.onResume && (window.onResume()))");
    }

    @Override
    protected void onDestroy() {
        // Swapping in a blank page unloads the current one, so its scripts and media stop before
        // the activity is destroyed.
        webview.loadUrl("about:blank");
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        LogUtils.i(LOG_TAG, "player onBackPressed ...");
        if (isBackEnable) {
            super.onBackPressed();
        }
    }

    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            Log.i(LOG_TAG, "url=" + url);
            Log.i(LOG_TAG, "userAgent=" + userAgent);
            Log.i(LOG_TAG, "contentDisposition=" + contentDisposition);
            Log.i(LOG_TAG, "mimetype=" + mimetype);
            Log.i(LOG_TAG, "contentLength=" + contentLength);

            // Each download is passed to any app that handles ACTION_VIEW for the URL. If none
            // exists, the ActivityNotFoundException is logged and the download is dropped.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e(LOG_TAG, "no activity for download: " + e.toString());
            }
        }
    }
}
