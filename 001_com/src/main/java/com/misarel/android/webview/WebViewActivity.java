/*
 * Full-screen activity that shows a WebView for the URL passed in the launching intent. WebView
 * setup is handed to an anonymous WebViewLogic, and its closeWebView callback finishes this
 * activity. The intent extras "__url" and "__orientation" are read once in onCreate, and a missing
 * or empty URL falls back to a fixed home page. Back presses and the logic's close callback both
 * go through close().
 */
package com.misarel.android.webview;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;

import com.misarel.android.R;

public class WebViewActivity extends Activity {
    private WebView mWebView;
    private WebViewLogic mWebViewLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built before the layout is set so that the closeWebView callback exists when initWebView
        // runs. That callback ends this activity.
        mWebViewLogic = new WebViewLogic() {
            @Override
            public void closeWebView() {
                WebViewActivity.this.close();
            }
        };

        setContentView(R.layout.activity_web_view);

        Intent intent = getIntent();
        final String url = intent.getStringExtra("__url");
        final String orientation = intent.getStringExtra("__orientation");
        String loadUrl = url;
        // Both null and "" fall back to the default page, so initWebView always gets a non-empty
        // URL.
        if (loadUrl == null || loadUrl.equals("")) {
            loadUrl = "http://webview-home.example/";
        }

        mWebView = (WebView) findViewById(R.id.web_view);

        mWebViewLogic.initWebView(mWebView, loadUrl, this);

        System.out.print("orientation:" + orientation);
        // Only the exact string "true" forces landscape. Null or any other value keeps the default
        // orientation.
        if ("true".equals(orientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onDestroy() {
        WebViewLogic.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        close();
    }

    public void close() {
        finish();
    }
}
