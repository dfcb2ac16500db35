/*
 * Full-screen dialog fragment that hosts the same WebView layout as the activity variant, for a
 * URL set through setInitUrl before the fragment is shown. onCreateView pads the root by the
 * safe-area insets of MainActivityHolder.ACTIVITY and hands the WebView to an anonymous
 * WebViewLogic whose closeWebView dismisses this fragment. It then applies immersive system-UI
 * flags. The dialog catches the back key and routes it to close(), so the back key, the logic's
 * callback and direct calls all end in dismiss().
 */
package com.misarel.android.webview;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.R;
import com.misarel.core.SafeAreaManager;

public class WebViewFrame extends DialogFragment {
    private WebView mWebView;
    private WebViewLogic mWebViewLogic;
    private String mUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that the dialog built later in onCreateDialog uses the
        // no-title fullscreen theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_NoTitleBar_Fullscreen);
        super.onCreate(savedInstanceState);
    }

    /**
     * mUrl is read only in onCreateView, so a URL set after the view exists does not change the
     * loaded page. Unlike the activity, null or empty is passed on as is.
     */
    public void setInitUrl(String url) {
        mUrl = url;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.activity_web_view, container, false);

        // The freshly inflated view has no parent yet, so this is the layout root itself. Padding
        // it by the insets keeps the page out of the inset areas, and the white background fills
        // the padded margin.
        View dialogView = rootView.getRootView();
        SafeAreaManager.EdgeInsets edgeInsets = SafeAreaManager.get().getSafeAreaInsets(MainActivityHolder.ACTIVITY);
        dialogView.setPadding(edgeInsets.left, edgeInsets.top, edgeInsets.right, edgeInsets.bottom);
        dialogView.setBackgroundColor(Color.parseColor("#FFFFFF"));

        mWebView = (WebView) rootView.findViewById(R.id.web_view);

        mWebViewLogic = new WebViewLogic() {
            @Override
            public void closeWebView() {
                WebViewFrame.this.close();
            }
        };
        // The context for WebView setup comes from MainActivityHolder, not from getActivity().
        mWebViewLogic.initWebView(mWebView, mUrl, MainActivityHolder.ACTIVITY);
        setFullScreen();
        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key-up of BACK calls close, so one press closes once. Returning true
                // marks that event as consumed, and every other key falls through with false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    onBackPressed(dialog);
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }

    public void onBackPressed(DialogInterface dialog) {
        close();
    }

    public void close() {
        this.dismiss();
    }

    @Override
    public void onDestroy() {
        WebViewLogic.onDestroy();
        super.onDestroy();
    }

    private void setFullScreen() {
        // The gate matches SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, which exists from API 26 (O).
        // Older versions keep the WebView's current flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Starts from the current flags and ORs in the others, so any flag already set is
            // kept.
            int uiOptions = mWebView.getSystemUiVisibility();
            uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            mWebView.setSystemUiVisibility(uiOptions);
        }
    }
}
