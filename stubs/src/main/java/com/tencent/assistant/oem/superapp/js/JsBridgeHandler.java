/*
 * Stand-in for the super-app SDK's JsBridgeHandler (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.oem.superapp.js;

import android.app.Activity;
import android.net.Uri;
import android.os.Message;
import android.webkit.WebView;
import android.widget.Toast;

import com.tencent.assistant.event.listener.EventListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JS bridge's commands. A plain stand-in: it shows toasts, closes the screen, takes over the
 * back key and shows the error page; every command that needs the store service (downloads,
 * installs, tasks, app lists, data) answers the page with failure code -1. An answer calls the
 * page's callback with {"result": code, "seqid": seq, "method": name}.
 */
public class JsBridgeHandler implements EventListener {
    static final int NOT_AVAILABLE = -1;
    private final Activity activity;
    private final JsHost host;
    private final WebView webView;
    private boolean interceptBack;

    public JsBridgeHandler(Activity activity, JsHost host, WebView webView) {
        this.activity = activity;
        this.host = host;
        this.webView = webView;
    }

    @Override
    public void handleUIEvent(Message msg) {
    }

    public void responseFail(String callback, int seq, String method, int code) {
        answer(callback, seq, method, code);
    }

    private void answer(String callback, int seq, String method, int code) {
        if (callback == null || callback.isEmpty()) {
            return;
        }
        try {
            JSONObject json = new JSONObject().put("result", code).put("seqid", seq).put("method", method);
            callbackUiThread(callback, json.toString(), JsBridge.JSBRIDGE_VERSION);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void toast(Uri uri, int seq, String method, String callback) {
        Toast.makeText(activity, uri.getQueryParameter("text"), Toast.LENGTH_SHORT).show();
        answer(callback, seq, method, 0);
    }

    public void finish() {
        activity.finish();
    }

    public void setInterceptBtnBack(Uri uri, int seq, String method, String callback) {
        interceptBack = "1".equals(uri.getQueryParameter("value"));
        answer(callback, seq, method, 0);
    }

    public boolean isInterceptBackBtn() {
        return interceptBack;
    }

    public void onBtnBack() {
    }

    public void showErrorPage(Uri uri, int seq, String method, String callback) {
        showErrorPage();
        answer(callback, seq, method, 0);
    }

    public void showErrorPage() {
        host.updateErrorPage(true, null);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void loadAuthorization(String url) {
    }

    public void doPageLoadFinished() {
    }

    public void callback(String function, String result, int version) {
        webView.loadUrl("javascript:" + function + "(" + result + ")");
    }

    public void callbackUiThread(final String function, final String result, final int version) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback(function, result, version);
            }
        });
    }

    public void startDownload(Uri uri, int seq, String method, String callback) {
        answer(callback, seq, method, NOT_AVAILABLE);
    }

    public void continueDownload(Uri uri, int seq, String method, String callback) {
        answer(callback, seq, method, NOT_AVAILABLE);
    }

    public void pauseDownload(Uri uri, int seq, String method, String callback) {
        answer(callback, seq, method, NOT_AVAILABLE);
    }

    public void queryDownload(Uri uri, int seq, String method, String callback) {
        answer(callback, seq, method, NOT_AVAILABLE);
    }

    public void cancelDownload(Uri uri, int seq, String method, String callback) {
        answer(callback, seq, method, NOT_AVAILABLE);
    }

    public void getSignature(Uri uri, int seq, String method, String callback) {
        answer(callback, seq, method, NOT_AVAILABLE);
    }

    public void open(Uri uri, int seq, String method, String callback) {
        answer(callback, seq, method, NOT_AVAILABLE);
    }

    public void openNewWindow(Uri uri, int seq, String method, String callback) {
        answer(callback, seq, method, NOT_AVAILABLE);
    }

    public void getTaskState(Uri uri, int seq, String method, String callback) {
        answer(callback, seq, method, NOT_AVAILABLE);
    }

    public void deleteOverTask(Uri uri, int seq, String method, String callback) {
        answer(callback, seq, method, NOT_AVAILABLE);
    }

    public void getAppInfo(Uri uri, int seq, String method, String callback) {
        answer(callback, seq, method, NOT_AVAILABLE);
    }

    public void queryAppState(Uri uri, int seq, String method, String callback) {
        answer(callback, seq, method, NOT_AVAILABLE);
    }

    public void getData(Uri uri, int seq, String method, String callback) {
        answer(callback, seq, method, NOT_AVAILABLE);
    }

    public void setClipboard(Uri uri, int seq, String method, String callback) {
        answer(callback, seq, method, NOT_AVAILABLE);
    }

    public void getClipboard(Uri uri, int seq, String method, String callback) {
        answer(callback, seq, method, NOT_AVAILABLE);
    }

    public void getUserAppList(int seq, String method, String callback) {
        answer(callback, seq, method, NOT_AVAILABLE);
    }

    public void getAppCount(int seq, String method, String callback) {
        answer(callback, seq, method, NOT_AVAILABLE);
    }

    public void getAgentData(int seq, String method, String callback) {
        answer(callback, seq, method, NOT_AVAILABLE);
    }

    public void getDownloadCount(int seq, String method, String callback) {
        answer(callback, seq, method, NOT_AVAILABLE);
    }

    public static void report(Uri uri) {
    }

    public static void openDownloadCenter(Uri uri) {
    }

    public static void install(Uri uri) {
    }

    public static void saveData(Uri uri) {
    }

    public static void dispatchEvent(Uri uri) {
    }

    public static void sendLoadUrl(String url, WebView webView) {
        webView.loadUrl(url);
    }
}
