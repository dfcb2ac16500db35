/*
 * Runs an in-app help screen built around one WebView at a time: the constructor only stores the
 * config, and onViewCreate sets up the navigation bar, tab host and loading spinner, then loads
 * the default tab's page. Subclasses supply the root view, dismissal and activity launching, and
 * every view lookup goes through getRootView, so that view must already hold the layout ids before
 * onViewCreate runs. Each WebView's client intercepts custom schemes, APK links, bridge messages
 * and fullscreen-video signals. Its chrome client starts a file picker whose result returns
 * through onActivityResult and the stored upload callbacks. Delegate notifications are posted to
 * the GL thread of the shared main activity, and an optional keyboard watcher reports visible
 * height to the overridable onKeyboardAppear hook.
 */
package com.misarel.android.faq;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import com.misarel.android.AnimalWebJsBridge;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.R;
import com.misarel.android.utils.HttpUtil;
import com.misarel.core.SafeAreaManager;
import com.misarel.rxpermissions.Permission;
import com.misarel.rxpermissions.RxPermissions;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Subclasses bind this logic to a concrete container by implementing the four abstract methods;
 * the logic itself holds the per-screen state for the current WebView, the pending upload
 * callbacks and the keyboard measurement.
 */
public abstract class FAQLogicBase
{
    private static final String TAG = FAQLogicBase.class.getSimpleName();
    private FAQConfig faqConfig;
    private WebView webView = null;
    private ImageButton backBtn = null;
    private ImageButton closeBtn = null;
    private ImageView titleView = null;
    private TabHost tabBar = null;
    private RelativeLayout navBar = null;
    private WebviewLongPressHandler longPressHandler;
    private ProgressBar loadingAnime;
    private boolean isInit = false;
    /**
     * Request code shared by every chooser launch below; onActivityResult ignores results carrying
     * any other code.
     */
    private static final int FILECHOOSER_RESULTCODE = 2;
    /**
     * Set by the legacy openFileChooser overloads and answered once in onActivityResult, which
     * then clears it.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Set by onShowFileChooser; each branch that answers it also sets it to null, so the WebView
     * gets exactly one reply per request.
     */
    private ValueCallback<Uri[]> mUploadMessageArray;
    private RxPermissions rxPermissions = null;
    /**
     * True until the first global layout pass, which is the only pass that measures heightGap.
     */
    private boolean first = true;
    /**
     * Pixels by which the visible frame's bottom exceeded the root height on the first layout;
     * subtracted from the height reported while the keyboard is up, and 0 when there was no
     * excess.
     */
    private int heightGap = 0;
    private View mContentView;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

    /**
     * Stays 0 when the config is null or has no default tab.
     */
    private int defaultSelectedTag;
    private final static String FULL_PATH_PREFIX = "apk:/";
    private final static String DRAWABLE_PREFIX = "drawable/";
    private static final String FCBRIDGE_PREFIX = "fcbridge://";
    /**
     * Tab whose badge text is updated by updateUnread bridge messages.
     */
    private static final int FAQ_TAG_KEFU = 3;
    private FAQViewDelegate viewDelegate;
    private Activity mActivity;

    /**
     * No views are touched here; a null config is accepted and only shows up through
     * isConfigValid.
     */
    public FAQLogicBase(Activity activity, FAQConfig config, FAQViewDelegate viewDelegate) {
        this.mActivity = activity;
        this.viewDelegate = viewDelegate;
        this.initConfig(config);
    }

    public void onViewWillDismiss() {
        // Safe to call when the watcher was never added, because removeKeyboardWatcher checks both
        // fields first.
        this.removeKeyboardWatcher();
    }

    public void hideSoftKeyboard(){
        // Needs the root view's window token; any exception, such as a detached view, is swallowed
        // so the call simply does nothing.
        if(this.mActivity == null)
            return;
        try {
            InputMethodManager imm = (InputMethodManager) this.mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getRootView().getWindowToken(), 0);
            }
        }catch (Exception e) {
        }
    }

    public void onViewDidDisappear() {
        // The delegate is called on the GL thread of the shared activity, not on the caller's
        // thread.
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run()
            {
                if (viewDelegate != null){
                    viewDelegate.onViewDidDisappear();
                }
            }
        });
    }

    public boolean onBackPressed() {
        // Returning true swallows the back key entirely when the config disables it; in-page
        // history is used otherwise, and false leaves the back press to the host.
        if (this.faqConfig.isDisableKeyBack()) {
            return true;
        }
        if (this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri result = null;
        // Both chooser paths launch with FILECHOOSER_RESULTCODE, so one check covers them.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // API 21 and up answers the array callback from onShowFileChooser; older versions
            // answer the single-URI callback from openFileChooser.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (null == mUploadMessageArray) {
                    return;
                }
                // A cancelled pick or missing data leaves result null, and null is passed back so
                // the page's chooser is released.
                if (null != data && resultCode == Activity.RESULT_OK) {
                    result = data.getData();
                }
                if (result == null) {
                    mUploadMessageArray.onReceiveValue(null);
                    mUploadMessageArray = null;
                    return;
                }
                try {
                    // The picked content is copied into the cache directory so the page receives a
                    // file URI instead of a content URI.
                    DocumentFile documentFile = DocumentFile.fromSingleUri(mActivity, result);
                    ContentResolver cr = mActivity.getContentResolver();
                    String mimeType = cr.getType(result);
                    InputStream  inputStream = cr.openInputStream(documentFile.getUri());
                    OutputStream outputStream = null;
                    File tempFile;
                    try {
                        // Suffix comes from the display name's last dot, for example "photo.jpg"
                        // gives ".jpg"; otherwise from the MIME subtype, "image/png" gives ".png";
                        // otherwise null, which File.createTempFile turns into ".tmp".
                        tempFile = File.createTempFile("upload", (documentFile.getName().lastIndexOf(".") > 0)? documentFile.getName().substring(documentFile.getName().lastIndexOf(".")): ((mimeType != null && mimeType.indexOf("/") > 0)? "."+ mimeType.substring(mimeType.lastIndexOf("/")+1): null), mActivity.getCacheDir());
                        outputStream = new FileOutputStream(tempFile);
                        // Copies in 1 MiB chunks until read returns -1.
                        byte[] buffer = new byte[1024 * 1024];
                        int bytesRead;
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, bytesRead);
                        }
                    } finally {
                        // Nested finally so the input stream is still closed when closing the
                        // output stream throws.
                        try {
                            if (outputStream != null) outputStream.close();
                        } finally {
                            if (inputStream != null) inputStream.close();
                        }
                    }
                    result = Uri.fromFile(tempFile);
                    try {
                        // If delivering the URI throws, a toast is shown, and the finally clears
                        // the callback either way.
                        mUploadMessageArray.onReceiveValue(new Uri[]{result});
                    } catch (Exception e) {
                        Toast.makeText(webView.getContext(), "上传图片失败~", Toast.LENGTH_LONG).show();
                    }finally {
                        mUploadMessageArray = null;
                    }
                }catch (Exception e) {
                    // Any failure while resolving or copying is logged and answered with null so
                    // the page is not left waiting.
                    Log.e(TAG, e.toString());
                    if(mUploadMessageArray != null) {
                        mUploadMessageArray.onReceiveValue(null);
                        mUploadMessageArray = null;
                    }
                }
            } else {
                if (null == mUploadMessage) {
                    return;
                }
                if (null != data && resultCode == Activity.RESULT_OK) {
                    result = data.getData();
                }
                // The legacy path passes the picked URI through unchanged, possibly null.
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }

    public boolean isConfigValid() {
        // Both the config and its tab configuration must be present.
        return this.faqConfig != null && this.faqConfig.getTabConfig() != null;
    }

    public void onViewCreate() {
        // Order matters: the nav bar, tab host and spinner are set up before selectTabByTag,
        // because showContentByTag writes to titleView and loadingAnime.
        View contentView = this.getRootView();
        // Safe-area insets, scaled by 0.75, become the root view's padding.
        SafeAreaManager.EdgeInsets top = SafeAreaManager.get().getSafeAreaInsets(this.mActivity, 0.75f);
        contentView.setPadding(top.left, top.top, top.right, top.bottom);
        contentView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        this.initNavBar();
        this.initTabBar();
        this.longPressHandler = new WebviewLongPressHandler(this.mActivity);
        this.loadingAnime = (ProgressBar) this.findViewById(R.id.loading_animation);
        // isInit is true only while the default tab loads, so that first load is treated as a
        // preload and prefers the tab's open URL.
        this.isInit = true;
        this.selectTabByTag(defaultSelectedTag);
        this.isInit = false;
        // A non-positive nav bar height hides the bar.
        if (this.faqConfig.getNavBarHeight() <= 0) {
            this.navBar.setVisibility(View.GONE);
        }
        // The tab widget is hidden when it has one child or fewer, or when the configured tab bar
        // height is non-positive.
        if (this.tabBar.getTabWidget().getChildCount() <= 1 || this.faqConfig.getTabBarHeight() <= 0) {
            this.tabBar.getTabWidget().setVisibility(View.GONE);
        }
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run()
            {
                if (viewDelegate != null){
                    viewDelegate.onViewDidAppear();
                }
            }
        });
        // The keyboard watcher is added only when the manager's fix-keyboard flag is set.
        if(FAQManager.getInstance().isFixKeyboard()) {
            this.addKeyboardWatcher();
        }
    }

    /**
     * Hook for subclasses. With the keyboard up, height is the visible bottom minus heightGap and
     * keyboardHeight is the gap below it; with the keyboard hidden, height is the root height and
     * keyboardHeight is 0.
     */
    public void onKeyboardAppear(int height, int keyboardHeight) {
    }

    private void removeKeyboardWatcher(){
        if(mContentView != null && mOnGlobalLayoutListener != null) {
            mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
    }

    /**
     * Listens on the decor view of the shared main activity, not on mActivity's window.
     */
    private void addKeyboardWatcher() {
        // 下面是在Android framework的FrameLayout布局下面的。
        mContentView = MainActivityHolder.ACTIVITY.getWindow().getDecorView();
        mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();

                // r receives the window's visible frame; its bottom rises when the soft keyboard
                // covers the screen.
                mContentView.getWindowVisibleDisplayFrame(r);
                //获取View可见区域的bottom
                int screenHeight = mContentView.getRootView().getHeight();
                // Only the first layout pass records an excess of the visible bottom over the root
                // height.
                if(first) {
                    first = false;
                    if(r.bottom > screenHeight) {
                        heightGap = r.bottom - screenHeight;
                    }
                }

                //bottom为可见区域的边界，两者只差为软键盘的高度
                int softKeyHeight = screenHeight - r.bottom;
                // The keyboard counts as shown when the hidden strip exceeds one sixth of the root
                // height. For example, with root 1920 and bottom 1100 the gap is 820, above 320,
                // so onKeyboardAppear(1100 - heightGap, 820) is called; a 100 px gap is reported
                // as hidden.
                if (softKeyHeight > screenHeight / 6) {
                    // 键盘弹出
                   onKeyboardAppear(r.bottom - heightGap, softKeyHeight);
                } else {
                    // 键盘隐藏
                   onKeyboardAppear(screenHeight, 0);
                }
            }
        };
        // 监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }


    /**
     * Every findViewById below is resolved against this view, so it must contain the nav bar, tab
     * host, spinner and WebView container.
     */
    public abstract View getRootView();

    public abstract void dismissView();

    public abstract void startActivity(Intent intent);

    /**
     * Launches are expected to return their result through onActivityResult on this object.
     */
    public abstract void startActivityForResult(Intent intent,int resultCode);

    // ------------------------------------------ private method --------------------------------------

    private void initConfig(FAQConfig config) {
        // The default tab's tag is copied here and later selected by onViewCreate.
        this.faqConfig = config;
        if (this.faqConfig != null) {
            FAQTabData defaultConfig = this.faqConfig.getDefaultTab();
            if (defaultConfig != null) {
                defaultSelectedTag = defaultConfig.getTag();
            }
        }
    }

    private FAQTabData getTabConfigByTag(int tag) {
        // Returns whatever the config returns for the tag; showContentByTag treats null as "show
        // nothing".
        return this.faqConfig.getTabConfigByTag(tag);
    }

    private void updateTabBarItemBadgeValue() {
    }

    private void setDefaultTab(TabHost host,final int index) {
    }

    private void initTabBar() {
        this.tabBar = (TabHost) this.findViewById(R.id.tabBar);
        // TabHost.setup is required before tabs can be added to a TabHost obtained through
        // findViewById.
        this.tabBar.setup();
        this.setDefaultTab(this.tabBar, 0);
    }

    /**
     * Each tab switch discards the old WebView and builds a new one tagged with the tab tag; when
     * the container is missing, the current WebView is left as it is.
     */
    private void resetWebView(int tag) {
        LinearLayout webViewContainer = (LinearLayout) this.findViewById(R.id.webViewContainer);
        if (webViewContainer != null) {
            if (this.webView != null) {
                // Stops the old view's loading before it is dropped, so its load does not keep
                // running in the background.
                this.webView.stopLoading();
                this.webView = null;
            }
            webViewContainer.removeAllViews();
            this.webView = this.createNewWebView(tag);
            // The new view takes its height from the container's layout params.
            this.webView.getLayoutParams().height = webViewContainer.getLayoutParams().height;
            webViewContainer.addView(this.webView);
        }
    }

    /**
     * An unknown tag changes nothing on screen.
     */
    private void showContentByTag(int tag, boolean isPreload) {
        FAQTabData item = this.getTabConfigByTag(tag);
        if (item != null) {
            Bitmap title = (item.getTileImage() != null) ? this.getBitmap(item.getTileImage()) : null;
            if (title != null) {
                this.titleView.setImageBitmap(title);
                this.titleView.setVisibility(View.VISIBLE);
            }
            else {
                this.titleView.setVisibility(View.INVISIBLE);
            }
            this.titleView.setVisibility(View.INVISIBLE);
            this.resetWebView(tag);
            if (this.loadingAnime != null) {
                // The spinner takes the new WebView's tag, so only page-finished or error
                // callbacks from a view with that tag hide it.
                this.loadingAnime.setTag(this.webView.getTag());
                this.loadingAnime.setVisibility(View.VISIBLE);
            }
            
            // A preload uses the tab's open URL when it has one; every other case loads the tab's
            // regular URL.
            if(isPreload && item.getOpenUrl()!=null) {
                this.webView.loadUrl(item.getOpenUrl());
            }
            else {
                this.webView.loadUrl(item.getUrl());
            }
        }
    }

    private void selectTabByTag(final int tabTag) {
        this.showContentByTag(tabTag, this.isInit);
    }

    /**
     * Builds a fully configured WebView for one tab; the tag set on it is the key the spinner
     * callbacks compare against.
     */
    public WebView createNewWebView(final int tag) {
        WebView webView = new WebView(this.mActivity);
        webView.setTag(tag);
        webView.setBackgroundColor(Color.WHITE);
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //初始化WebView
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // 启用Cache
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String cacheDirPath = this.mActivity.getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(cacheDirPath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);

        AnimalWebJsBridge js = new AnimalWebJsBridge();
        js.setWebView(webView);
        // The bridge object is exposed to page JavaScript under the name AnimalWebJsBridge and is
        // bound to this new view.
        webView.addJavascriptInterface(js, "AnimalWebJsBridge");


        String defaultUA = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(defaultUA + " HeAnimal");

        webView.setWebViewClient(new WebViewClient() {

            //防止加载网页时调起系统浏览器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("happyanimal3://")) {
                    if (url.startsWith("happyanimal3://webview?openbrowser=")) {
                        url = url.substring("happyanimal3://webview?openbrowser=".length());
                    }
                    if(url != null && !url.isEmpty())
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }
                    return true;
                }

                //下载APK时，将URL交给系统进行处理
                if (url.endsWith(".apk") || url.contains(".apk?")) {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse(url));
                    intent2.setClassName("com.android.browser",
                            "com.android.browser.BrowserActivity");
                    try {
                        startActivity(intent2);
                    } catch (ActivityNotFoundException e) {
                        intent2.setComponent(null);
                        try {
                            startActivity(intent2);
                        } catch (ActivityNotFoundException e2) {
                            Log.e(TAG, "no activity for download: " + e2);
                        }
                    }
                    return true;
                } else
                // JS->Native
                if (url.startsWith(FCBRIDGE_PREFIX)) {
                    handleFcBridge(url);
                    return true;
                } else
                //退出全屏视频
                if (url.startsWith("http://misarel-api/x5videoexitfullscreen")) {
                    try {
                        getRootView().setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        Log.e("webViewContainer", ex.toString());
                    }
                    return true;
                }
                //进入全屏视频
                else if (url.startsWith("http://misarel-api/x5videoenterfullscreen")) {
                    try {
                        getRootView().setVisibility(View.INVISIBLE);
                    } catch (Exception ex) {
                        Log.e("webViewContainer", ex.toString());
                    }
                    return true;
                } else
                // 非http[s]://的url才考虑系统处理
                if (!url.toLowerCase().startsWith("http") && HttpUtil.canOpenUrl(url)) {
                    final String uri = url;
                    // 在UI进程处理系统Uri
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            HttpUtil.openUri(uri);
                        }
                    });
                    return true;
                }
                return false;

            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // The back button is refreshed on history updates, page start and page finish, so
                // it follows every navigation.
                super.doUpdateVisitedHistory(view, url, isReload);
                updateBackBtn();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The spinner is hidden only when the finishing view carries the tag the spinner
                // was last assigned.
                if (loadingAnime != null && loadingAnime.getTag() != null && loadingAnime.getTag().equals(view.getTag())) {
                    Log.d(TAG, ">>>> onPageFinished");
                    loadingAnime.setVisibility(View.INVISIBLE);
                }
                updateBackBtn();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                updateBackBtn();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Load errors hide the spinner under the same tag check as onPageFinished.
                if (loadingAnime != null && loadingAnime.getTag() != null && loadingAnime.getTag().equals(view.getTag())) {
                    Log.d(TAG, ">>>> onReceivedError");
                    loadingAnime.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                // Below API 26 the detail is not read; in every case the screen is dismissed.
                if (Build.VERSION.SDK_INT < 26) {
                    Log.e("WebView", "渲染进程崩溃");
                    dismissView();
                    return true;
                }

                if (detail.didCrash()) {
                    Log.e("WebView", "渲染进程崩溃");
                } else {
                    Log.e("WebView", "渲染进程由于内存不足被终止");
                }
                dismissView();
                // 返回为true，表示当前应用不会因为webview的完全奔溃而退出
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            // 旧版WebView的文件选择回调
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "完成操作需要使用"), FILECHOOSER_RESULTCODE);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "完成操作需要使用"), FILECHOOSER_RESULTCODE);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "完成操作需要使用"), FILECHOOSER_RESULTCODE);
            }

            // Returning true commits to answering filePathCallback. The write-storage permission
            // is requested on every call, and each outcome either launches the picker or answers
            // null.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,FileChooserParams fileChooserParams) {
                mUploadMessageArray = filePathCallback;
                if(rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                Log.d(TAG, "onShowFileChooser");
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            i.addCategory(Intent.CATEGORY_OPENABLE);
                            String[] fileTypes = new String[]{};
                            if(Build.VERSION.SDK_INT >= 21) {
                                fileTypes = fileChooserParams.getAcceptTypes();
                            }
                            if(fileTypes != null && fileTypes.length > 0) {
                                i.setType(fileTypes[0]);
                                if(fileTypes.length > 1) {
                                    i.putExtra(Intent.EXTRA_MIME_TYPES, fileTypes);
                                }
                            }
                            else {
                                i.setType("*/*");
                            }
                            Log.d(TAG, "onShowFileChooser - startActivityForResult");
                            startActivityForResult(i, FILECHOOSER_RESULTCODE);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            Log.d(TAG, "onShowFileChooser - Denied permission without ask never again");
                            mUploadMessageArray.onReceiveValue(null);
                            mUploadMessageArray = null;
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            Log.d(TAG, "onShowFileChooser - Denied permission with ask never again");
                            mUploadMessageArray.onReceiveValue(null);
                            mUploadMessageArray = null;
                        }
                    }
                }, new Consumer<Throwable>() {
                    // An error in the permission stream also releases the pending callback with
                    // null.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mUploadMessageArray.onReceiveValue(null);
                        mUploadMessageArray = null;
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
                return true;
            }

        });
        // The root view is captured once and passed to the long-press handler for every long click
        // on this WebView.
        final View rootView = this.getRootView();
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v)  {
                // Hit-tests the new local view, not the field.
                final WebView.HitTestResult hitTestResult = webView.getHitTestResult();

                return FAQLogicBase.this.longPressHandler.handleWebviewLongPress(rootView, hitTestResult, v);
            }
        });

        return webView;
    }

    private void initNavBar() {
        this.navBar = (RelativeLayout) this.findViewById(R.id.navBar);
        // Background and button images are resolved through getBitmap, so a missing image yields
        // null rather than an exception.
        this.navBar.setBackground(this.getBitmapDrawable(this.faqConfig.getNavBarBg()));
        this.backBtn = (ImageButton) this.findViewById(R.id.btn_back);
        this.backBtn.setImageBitmap(this.getBitmap(this.faqConfig.getBackBtnSrc()));
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation is skipped when there is no WebView or when the config disables
                // the button.
                if (webView != null && !faqConfig.isDisableBackBtn()) {
                    webView.goBack();
                }
            }
        });
        this.closeBtn = (ImageButton) this.findViewById(R.id.btn_close);
        this.closeBtn.setImageBitmap(this.getBitmap(this.faqConfig.getCloseBtnSrc()));
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close dismisses the screen unless the config disables it.
                if (!faqConfig.isDisableCloseBtn()) {
                    dismissView();
                }
            }
        });
        this.titleView = (ImageView) this.findViewById(R.id.titleImage);
    }

    /**
     * App侧通过服务接口与WebView通信
     */
    private void handleFcBridge2(final String dataStr) throws org.json.JSONException{
        org.json.JSONObject dataJSON = new org.json.JSONObject(dataStr);
        if(dataJSON.has("name") && "updateUnread".equals(dataJSON.getString("name"))) {
            org.json.JSONObject param = dataJSON.getJSONObject("param");
            if(param !=null){
                int kefuUnread = param.getInt("unread");
                String kefuUnreadStr = String.valueOf(kefuUnread);
                if(kefuUnread > 99) {
                    kefuUnreadStr = "99+";
                }
                else if(kefuUnread < 1) {
                    kefuUnreadStr = null;
                }
                this.getTabConfigByTag(FAQ_TAG_KEFU).setBadgeValue(kefuUnreadStr);
                this.updateTabBarItemBadgeValue();
            }
        }
        // Every well-formed message, not only updateUnread, is forwarded raw to the delegate on
        // the GL thread.
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run()
            {
                if (viewDelegate != null && dataStr != null){
                    viewDelegate.onOpenFcBridge(dataStr);
                }
            }
        });

        // A close action, matched case-insensitively, dismisses the screen after the delegate post
        // has been queued.
        if (dataJSON.has("action") && "close".equalsIgnoreCase(dataJSON.getString("action"))) {
            dismissView();
        }
    }

    private void handleFcBridge(String url) {
        // The payload is everything after the bridge prefix.
        String dataStr = url.substring(FCBRIDGE_PREFIX.length());
        try {
            handleFcBridge2(dataStr);
        } catch (org.json.JSONException je) {
            Log.e(TAG, "handleFcBridge1 exception:" + je.getMessage());
            // On a JSON failure the payload is URL-decoded as UTF-8 and parsed once more, so
            // "%7B%22action%22%3A%22close%22%7D" becomes {"action":"close"}. Other exceptions are
            // logged without a retry.
            try {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    String newdataStr = java.net.URLDecoder.decode(dataStr, StandardCharsets.UTF_8.name());
                    handleFcBridge2(newdataStr);
                }
            } catch (Exception e) {
                Log.e(TAG, "handleFcBridge2 exception:" + e.getMessage());
            }
        } catch (Exception e) {
            Log.e(TAG, "handleFcBridge3 exception:" + e.getMessage());
        }
    }

    /**
     * Returns null when the image cannot be decoded.
     */
    private BitmapDrawable getBitmapDrawable(String filename) {
        Bitmap bitmap = this.getBitmap(filename);
        if (bitmap != null) {
            return new BitmapDrawable(null, bitmap);
        }
        return null;
    }

    private Bitmap getBitmap(String fileName) {
        return this.getBitmap(fileName, null, null);
    }

    /**
     * Chooses the source by prefix: a leading "/" reads the file system; "apk:/" is stripped and
     * the rest opened as an asset, so "apk:/faq/back.png" opens asset "faq/back.png"; "drawable/"
     * is looked up by its full name as a drawable resource; anything else is an asset path.
     * Failures are logged, the stream is closed, and null is returned.
     */
    private Bitmap getBitmap(String fileName, Rect outPadding, BitmapFactory.Options opts) {
        Bitmap bitmap = null;
        InputStream inputStream = null;
        try {
            if (fileName.startsWith("/")) {
                inputStream = new FileInputStream(fileName);
            }
            else if (fileName.startsWith(FULL_PATH_PREFIX)) {
                int substringStart = FULL_PATH_PREFIX.length();
                int substringEnd = fileName.length();
                String decodeFileName = fileName.substring(substringStart, substringEnd);
                inputStream = this.mActivity.getAssets().open(decodeFileName);
            }
            else if (fileName.startsWith(DRAWABLE_PREFIX)) {
                int resId = this.mActivity.getResources().getIdentifier(fileName, "drawable", this.mActivity.getPackageName());
                inputStream = this.mActivity.getResources().openRawResource(resId);
            } else {
                inputStream = this.mActivity.getAssets().open(fileName);
            }
            bitmap = BitmapFactory.decodeStream(inputStream, outPadding, opts);
        }
        catch (Exception e) { Log.e(TAG, e.getMessage()); }
        finally {
            if (inputStream != null) {
                try { inputStream.close(); }
                catch (IOException e) { }
            }
        }
        return bitmap;
    }

    /**
     * Lookups are resolved within the root view, not the activity.
     */
    private View findViewById(int id) {
        return this.getRootView().findViewById(id);
    }

    /**
     * Shows the back button when the WebView can go back or its history index is past the first
     * entry. Otherwise the button is made INVISIBLE, which keeps its layout space.
     */
    public void updateBackBtn()
    {
        WebBackForwardList list = webView.copyBackForwardList();
        if((webView != null && webView.canGoBack()) || list.getCurrentIndex()>0){
            if(this.backBtn != null)
                this.backBtn.setVisibility(View.VISIBLE);
        }
        else {
            if(this.backBtn != null)
                this.backBtn.setVisibility(View.INVISIBLE);
        }
    }
}
