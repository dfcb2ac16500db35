package com.tencent.assistant.oem.superapp.js;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import com.oem.superapp.mid.util.AppLogger;
import com.oem.superapp.mid.util.CollectionUtils;
import com.tencent.assistant.event.listener.EventListener;
import com.tencent.assistant.global.GlobalManager;
import com.tencent.assistant.patch.PatchFlags;
import com.tencent.assistant.st.StatManager;
import com.tencent.radio.dalvikhack.AntiLazyLoad;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * As an EventListener, UI events delivered to this object are forwarded to the handler.
 */
public class JsBridge implements EventListener {
    public static final String  STATE_CALLBACK_FUNCTION_NAME         = "stateCallback";
    public static final String  ACTIVITY_STATE_CALLBACK_FUNCTION_NAME = "activityStateCallback";
    public static final String  SCORE_TASK_STATE_CALLBACK_FUNCTION_NAME = "taskCallback";
    public static final String  IS_INTERFACE_READY_NAME               = "readyCallback";

    public static final String  JS_BRIDGE_SCHEME                      = "jsb://";

    public static final int     JSBRIDGE_VERSION              = 2;
    
    /**
     * Host value that switches invoke into batch mode instead of reflective dispatch.
     */
    private static final String CALL_BATCH_NAME = "callBatch";
    
    public JsBridge(Activity act, JsHost host, WebView webView) {
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.verifyEnabled) {
            System.out.print(AntiLazyLoad.class);
        }
        mInner = new JsBridgeHandler(act, host, webView);
    }

    /**
     * Set only in the constructor; the null checks in every method guard the delegation.
     */
    private JsBridgeHandler mInner = null;

    @Override
    public void handleUIEvent(Message msg) {
        if (mInner != null) {
            mInner.handleUIEvent(msg);
        }
    }
    
    public final static class CallMode {
        static public final int VALUE_ONE = 1;
        static public final int VALUE_TWO = 2;
        static private final int[] VALUES = {1, 2};

        public static int[] values() {
            // Returns a copy, so callers cannot change the shared VALUES array.
            return VALUES.clone();
        }

        protected CallMode() {
        }
    }

    public void invoke(String uri) {
        Uri callUri = Uri.parse(uri);
        String hostAsMethodName = callUri.getHost();
        // With no host there is no method and no callback to report to, so the call is only
        // logged.
        if (TextUtils.isEmpty(hostAsMethodName)) {
            AppLogger.error("Careyj", "JsBridge>>invoke TextUtils.isEmpty(hostAsMethodName) passed");
            return;
        }
        List<String> segmState = callUri.getPathSegments();
        int seq = 0;
        String jsCallback = null;
        // Without path segments seq stays 0 and jsCallback stays null, so a later failure cannot
        // be reported to the page; a non-numeric seq is passed to toInt with 0 as the fallback.
        if (segmState != null && segmState.size() > 0) {
            seq = CollectionUtils.toInt(segmState.get(0), 0);
            if (segmState.size() > 1) {
                jsCallback = segmState.get(1);
            }
        }
        if (hostAsMethodName.equals(CALL_BATCH_NAME)) {
           try {
               String string = callUri.getQueryParameter("param");
               // A missing or malformed "param" throws here and ends in the catch below.
               JSONArray array = new JSONArray(string);
               for (int i=0, count = array.length(); i<count; i++) {
                   JSONObject obj = array.getJSONObject(i);
                   String m = obj.getString("method");
                   int x = obj.getInt("seqid");
                   // "callback" is optional, but "method", "seqid" and "args" are required; a
                   // missing one throws and stops the remaining items.
                   String call = obj.optString("callback");
                   JSONObject json = obj.getJSONObject("args");
                   StringBuilder param = new StringBuilder();
                   param.append(JS_BRIDGE_SCHEME).append(m).append("/").append(x).append("/").append(TextUtils.isEmpty(call)?"":call).append("?");
                   if (json != null) {
                       for (Iterator<String> it =json.keys(); it.hasNext();) {
                           String key = it.next();
                           String value = URLEncoder.encode(json.getString(key), "UTF-8");
                           param.append(key).append("=").append(value).append("&");
                       }
                   }
                   // Each item runs with its own seq and callback; if item i throws, the items
                   // before it have already run and those after it are skipped.
                   callAMethod(Uri.parse(param.toString()), m, x, call);
               }
            } catch (Exception e) {
                AppLogger.error("Careyj", "JsBridge>>invoke catched Exception " + e);
                if (!TextUtils.isEmpty(jsCallback)) {
                    // The failure is reported with the outer batch's seq and callback and code
                    // -10, not with the failing item's.
                    responseFail(jsCallback, seq, hostAsMethodName, -10);
                }
            }
        } else {
            callAMethod(callUri, hostAsMethodName, seq, jsCallback);
        }
    }
    
    private void responseFail(String jsCallback, int seq, String methodName, int code) {
        if (mInner != null) {
            mInner.responseFail(jsCallback, seq, methodName, code);
        }
    }
    
    private void callAMethod(Uri callUri, String methodName, int seq, String jsCallback) {
    	try
		{
			// getDeclaredMethod matches only methods declared in JsBridge with exactly these
			// parameter types. An unknown name throws NoSuchMethodException, and an exception
			// thrown inside the target comes back as InvocationTargetException; both end in the -3
			// path.
			Method theMethod = JsBridge.class.getDeclaredMethod(methodName, new Class[] {Uri.class, int.class, String.class, String.class});
			theMethod.invoke(this, new Object[] {callUri, seq, methodName, jsCallback});
		} 
    	catch (Exception e)
		{
    		e.printStackTrace();
    		// The page is answered, and the stat recorded, only when it supplied a callback name.
    		if (!TextUtils.isEmpty(jsCallback)) {
    			responseFail(jsCallback, seq, methodName, -3);
    			StatManager.getInstance().record(StatManager.StatEventType.fromValue(6), "callAMothed", "callAMethod failed ex msg = " + e.getMessage());
    		}
		}
    }
    
    public void report(Uri uri,int seq, String method, String callback) {
        if (mInner != null) {
            // Only the Uri is used; seq, method and callback are ignored, so the page gets no
            // reply.
            JsBridgeHandler.report(uri);
        }
    }

    public void onResume() {
        if (mInner != null) {
            mInner.onResume();
        }
    }

    public void onPause() {
        if (mInner != null) {
            mInner.onPause();
        }
    }

    public void onBtnBack() {
        if (mInner != null) {
            mInner.onBtnBack();
        }
    }

    public void recycle() {
        if (this.mInner != null) {
            // The local variable holds the same handler as the field.
            JsBridgeHandler mInner = this.mInner;
            // Detaches the handler from each listed UI event id on the global event controller;
            // the field is left set, so other bridge methods still delegate after this.
            GlobalManager.self().getEventController().removeUIEventListener(1008, mInner);
            GlobalManager.self().getEventController().removeUIEventListener(1002, mInner);
            GlobalManager.self().getEventController().removeUIEventListener(1003, mInner);
            GlobalManager.self().getEventController().removeUIEventListener(1005, mInner);
            GlobalManager.self().getEventController().removeUIEventListener(1007, mInner);
            GlobalManager.self().getEventController().removeUIEventListener(1008, mInner);
            GlobalManager.self().getEventController().removeUIEventListener(1010, mInner);
            GlobalManager.self().getEventController().removeUIEventListener(1009, mInner);
            GlobalManager.self().getEventController().removeUIEventListener(1033, mInner);
            GlobalManager.self().getEventController().removeUIEventListener(1035, mInner);
            GlobalManager.self().getEventController().removeUIEventListener(1012, mInner);
            GlobalManager.self().getEventController().removeUIEventListener(1013, mInner);
            GlobalManager.self().getEventController().removeUIEventListener(1033, mInner);
            GlobalManager.self().getEventController().removeUIEventListener(1035, mInner);
            GlobalManager.self().getEventController().removeUIEventListener(1029, mInner);
            GlobalManager.self().getEventController().removeUIEventListener(1036, mInner);
        }
    }

    public void startDownload(Uri uri, int seq, String method, String callback) {
        if (mInner != null) {
            mInner.startDownload(uri, seq, method, callback);
        }
    }

    public void continueDownload(Uri uri, int seq, String method, String callback) {
        if (mInner != null) {
            mInner.continueDownload(uri, seq, method, callback);
        }
    }

    public void pauseDownload(Uri uri, int seq, String method, String callback) {
        if (mInner != null) {
            mInner.pauseDownload(uri, seq, method, callback);
        }
    }

    public void openDownloadCenter(Uri uri, int seq, String method, String callback) {
        if (mInner != null) {
            // Static handler call, still gated on mInner so it runs only when a handler was
            // created.
            JsBridgeHandler.openDownloadCenter(uri);
        }
    }
    
    public void queryDownload(Uri uri, int seq, String method, String callback) {
        if (mInner != null) {
            mInner.queryDownload(uri, seq, method, callback);
        }
    }
    
    public void cancelDownload(Uri uri, int seq, String method, String callback) {
        if (mInner != null) {
            mInner.cancelDownload(uri, seq, method, callback);
        }
    }
    
    public void getSignature(Uri uri, int seq, String method, String callback) {
        if (mInner != null) {
            mInner.getSignature(uri, seq, method, callback);
        }
    }

    public void install(Uri uri, int seq, String method, String callback) {
        if (mInner != null) {
            JsBridgeHandler.install(uri);
        }
    }

    public void open(Uri uri, int seq, String method, String callback) {
        if (mInner != null) {
            mInner.open(uri, seq, method, callback);
        }
    }
    
    public void openNewWindow(Uri uri, int seq, String method, String callback) {
        if (mInner != null) {
            mInner.openNewWindow(uri, seq, method, callback);
        }
    }
    
    public void getTaskState(Uri uri, int seq, String method, String callback) {
        if (mInner != null) {
            mInner.getTaskState(uri, seq, method, callback);
        }
    }
    
    public void deleteOverTask(Uri uri, int seq, String method, String callback) {
        if (mInner != null) {
            mInner.deleteOverTask(uri, seq, method, callback);
        }
    }

    public void toast(Uri uri, int seq, String method, String callback) {
        if (mInner != null) {
            mInner.toast(uri, seq, method, callback);
        }
    }
    
    public void finish(Uri uri, int seq, String method, String callback) {
        if (mInner != null) {
            // The arguments are dropped; the handler's finish takes none.
            mInner.finish();
        }
    }
    
    public void getUserAppList(Uri uri, int seq, String method, String callback) {
        if (mInner != null) {
            // The Uri is not passed; this query uses only seq, method and callback.
            mInner.getUserAppList(seq, method, callback);
        }
    }
    
    public void getAppCount(Uri uri, int seq, String method, String callback) {
        if (mInner != null) {
            mInner.getAppCount(seq, method, callback);
        }
    }
    
    public void getAppInfo(Uri uri, int seq, String method, String callback) {
        if (mInner != null) {
            mInner.getAppInfo(uri, seq, method, callback);
        }
    }
    
    public void getAgentData(Uri uri, int seq, String method, String callback) {
        if (mInner != null) {
            mInner.getAgentData(seq, method, callback);
        }
    }

    public void queryAppState(Uri uri, int seq, String method, String callback) {
        if (mInner != null) {
            mInner.queryAppState(uri, seq, method, callback);
        }
    }
    
    public void saveData(Uri uri, int seq, String method, String callback) {
        if (mInner != null) {
            JsBridgeHandler.saveData(uri);
        }
    }
    
    public void getData(Uri uri, int seq, String method, String callback) {
        if (mInner != null) {
            mInner.getData(uri, seq, method, callback);
        }
    }
    
    public void setInterceptBtnBack(Uri uri, int seq, String method, String callback) {
        if (mInner != null) {
            mInner.setInterceptBtnBack(uri, seq, method, callback);
        }
    }
    
    public boolean isInterceptBackBtn() {
        // False when there is no handler, so the back key falls through to its default handling.
        return mInner == null ? false : mInner.isInterceptBackBtn();
    }
    
    public void showErrorPage(Uri uri, int seq, String method, String callback) {
        if (mInner != null) {
            mInner.showErrorPage(uri, seq, method, callback);
        }
    }
    
    /**
     * Reflective dispatch asks for the four-parameter types, so the page always reaches the
     * overload above and never this one.
     */
    public void showErrorPage() {
        if (mInner != null) {
            mInner.showErrorPage();
        }
    }
    
    public void loadAuthorization(String fullUrl) {
        if (mInner != null) {
            mInner.loadAuthorization(fullUrl);
        }
    }
    
    public void doPageLoadFinished() {
        if (mInner != null) {
            mInner.doPageLoadFinished();
        }
    }

    public void setClipboard(Uri uri, int seq, String method, String callback) {
        if (mInner != null) {
            mInner.setClipboard(uri, seq, method, callback);
        }
    }

    public void getClipboard(Uri uri, int seq, String method, String callback) {
        if (mInner != null) {
            mInner.getClipboard(uri, seq, method, callback);
        }
    }

    public void getDownloadCount(Uri uri, int seq, String method, String callback) {
        if (mInner != null) {
            mInner.getDownloadCount(seq, method, callback);
        }
    }
    
    public void dispatchEvent(Uri uri, int seq, String method, String callback){
        if (mInner !=null){
            JsBridgeHandler.dispatchEvent(uri);
        }
    }

    /**
     * The three-parameter signature keeps this out of reflective dispatch; callers inside the app
     * use it to send results to the page.
     */
    public void callback(String method, String result, int version) {
        if (mInner != null) {
            mInner.callback(method, result, version);
        }
    }

    @SuppressLint("NewApi")
    public void callbackUiThread(String method, String result, int version) {
        if (mInner != null) {
            mInner.callbackUiThread(method, result, version);
        }
    }
    
    public void sendLoadUrlMessage(String actionData, WebView webView) {
        if (mInner != null) {
            // Static call with the given WebView; mInner is checked only as a gate.
            JsBridgeHandler.sendLoadUrl(actionData, webView);
        }
    }
}
