/*
 * Shows one web page full-screen in a WebViewContainer inside a FrameLayout, with an error page
 * stacked on top. launch starts the activity with the URL as an extra, but only once the SDK
 * reports it is initialized. onCreate loads that URL and wires the page's JavaScript callbacks
 * back to this activity. It also shows or hides the error page from the current network state.
 * Lifecycle and back-key events are passed to the container's JsBridge. updateErrorPage is the
 * JsHost callback the page side uses to toggle the error page and record a new URL.
 */
package com.tencent.assistant.oem.superapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.oem.superapp.mid.util.AppLogger;
import com.tencent.assistant.global.GlobalManager;
import com.tencent.assistant.net.NetworkUtils;
import com.tencent.assistant.oem.superapp.js.JsHost;
import com.tencent.assistant.oem.superapp.js.component.SDKErrorPage2;
import com.tencent.assistant.oem.superapp.js.component.WebViewContainer;
import com.tencent.assistant.patch.PatchFlags;
import com.tencent.assistant.supersdk.SDKInterfaceInner;
import com.tencent.radio.dalvikhack.AntiLazyLoad;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

public class HomeActivity extends Activity implements JsHost {

    String	     url;
    private FrameLayout contentLayout;
    WebViewContainer webContainer;
    SDKErrorPage2 errorPage;

    public HomeActivity() {
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.verifyEnabled) {
            System.out.print(AntiLazyLoad.class);
        }
    }

    /**
     * Returns false without starting anything when the SDK is not initialized; true only means the
     * start was requested.
     */
    public static boolean launch(String url) {
        if (SDKInterfaceInner.getInstance().isInit()) {
            Context context = GlobalManager.self().getContext();
            Intent intent = new Intent(context, HomeActivity.class);
            if (!(context instanceof Activity)) {
                // only need when start an activity from service or receiver
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // onCreate reads this "extra_url" key; the two names must stay the same.
            intent.putExtra("extra_url", url);
            context.startActivity(intent);
            return true;
        } else {
            return false;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.info("HomeActivity", "onCreate");
        contentLayout = new FrameLayout(this);
        // Android requires window features to be requested before setContentView, so this call
        // must stay ahead of it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        SDKInterfaceInner.getInstance().setContext(getApplicationContext());
        url = getIntent().getStringExtra("extra_url");
        // A missing or empty URL ends the activity at once, with a network toast only when
        // offline.
        if (!TextUtils.isEmpty(url)) {
            webContainer = new WebViewContainer(this);
            webContainer.setJsCallback(this);
            contentLayout.addView(webContainer.getWebView());
            webContainer.loadUrl(url);
        } else {
            if (!NetworkUtils.isConnected()) {
                Toast.makeText(this, "请确认网络是否畅通", Toast.LENGTH_SHORT).show();
            }
            finish();
        }
        // Added after the web view, so in the FrameLayout the error page draws above the page when
        // visible.
        errorPage = new SDKErrorPage2(this);
        errorPage.setOnRetryClickListener(new RetryClickListener(this));
        contentLayout.addView(errorPage);
        // 根据网络状态显示errorpage
        if (NetworkUtils.isConnected()) {
            errorPage.setVisibility(View.GONE);
        } else {
            errorPage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLogger.info("HomeActivity", "onResume");
        webContainer.getJsBridge().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLogger.info("HomeActivity", "onPause");
        webContainer.getJsBridge().onPause();
    }
    
    @Override
    protected void onRestart() {
        super.onRestart();
        AppLogger.info("HomeActivity", "onRestart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppLogger.info("HomeActivity", "onDestroy");
    }

    @Override
    public void finish() {
        super.finish();
        AppLogger.info("HomeActivity", "finish");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed and passed to the page only when the bridge reports interception;
            // otherwise the default handling runs.
            if (webContainer.getJsBridge() != null && webContainer.getJsBridge().isInterceptBackBtn()) {
                webContainer.getJsBridge().onBtnBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public final void updateErrorPage(boolean show, String newUrl) {
        // An empty newUrl keeps the current url; only the visibility change always applies.
        if (!TextUtils.isEmpty(newUrl)) {
            url = newUrl;
        }
        if (show) {
            errorPage.setVisibility(View.VISIBLE);
        } else {
            errorPage.setVisibility(View.GONE);
        }
    }
}
