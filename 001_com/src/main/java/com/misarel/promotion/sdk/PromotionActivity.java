/*
 * Shows one promoted app's details from the ApkInfo held by PromotionController and drives its
 * download, install or launch from a single button. onCreate finds views by resource name,
 * registers a progress receiver and fills the screen. Image-fetch threads, a 500 ms polling thread
 * and that receiver never touch views; each posts a Message to one main-thread Handler. The
 * Handler switches on the message code: 1 for progress, 101 for the icon, 111 and up for gallery
 * images, 200 for the state poll and 1000 for failure. The state field holds the button mode, and
 * curIndex keeps the gallery and the radio dots in step.
 */
package com.misarel.promotion.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.misarel.android.permissions.PermissionProxy;
import com.misarel.promotion.utils.DC;
import com.misarel.promotion.utils.FileUtils;
import com.misarel.promotion.utils.HttpUtils;
import com.misarel.promotion.utils.MetaInfo;
import com.misarel.promotion.utils.PackageUtils;
import com.misarel.promotion.utils.ResourceUtil;
import com.misarel.rxpermissions.Permission;
import com.misarel.rxpermissions.RxPermissions;
import com.lee.gallery3d.utils.BitmapUtil;
import com.lee.gallery3d.widget.GalleryFlow;

import java.util.ArrayList;
import java.util.Locale;

public class PromotionActivity extends Activity {

    private final static String TAG = "PromotionActivity";

    private ProgressBar progressBar = null;
    private TextView apkName = null;
    private TextView apkBrief = null;
    private TextView apkDesc = null;
    private TextView apkDownloadDesc = null;
    private TextView apkDownloadNum = null;
    private RatingBar ratingBar = null;
    private Button apkDownloadButton = null;
    private Button apkExtendButton = null;

    private RadioGroup apkRadioGroup = null;

    private BroadcastReceiver receiver = null;
    private ImageView icon = null;
    private ApkInfo apkInfo = null;
    /**
     * Written only by changeDownloadButtonState; the handler reads it so that repeated messages do
     * not reset the button text over and over.
     */
    private int state = 0; //0未安装  1下载中 2已安装 3已下载
    private int curIndex = 0;

    private String packageNameDefault = "com.misarel.happyfishandroid";

    private boolean isExtand = false;

    /**
     * Built as a field initializer, so it binds to the thread that constructs the activity (the
     * main thread) and every branch below may touch views.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            try {
                Bundle bundle = msg.getData();
                if (msg.what == 1) {
                    int progress = bundle.getInt("progress");
                    progressBar.setProgress(progress);
                    String nowSize = sizeChangeToKB(bundle.getLong("nowSize"));
                    String totalSize = sizeChangeToKB(bundle.getLong("totalSize"));
                    apkDownloadDesc.setText(nowSize + "/" + totalSize + " " + progress + "%");
                    // Progress messages arrive many times per download; the button is switched to
                    // mode 1 only on the first one, or after a poll has moved it away.
                    if (state != 1) {
                        changeDownloadButtonState(1);
                    }

                } else if (msg.what > 100 && msg.what < 200) {

                    // Codes 101 to 199 carry raw image bytes from getImage, which are decoded here
                    // on the main thread.
                    byte[] data = bundle.getByteArray("imageData");
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

                    if (msg.what == 101) { //icon
                        icon.setImageBitmap(bitmap);
                    }

                    if (msg.what > 110 && msg.what < 200) { //gallery_flow
                        // Gallery codes start at 111, so code 113, for example, replaces gallery
                        // slot 2.
                        updateGalleryImage(msg.what - 111, bitmap); // NOSONAR
                    }

                } else if (msg.what == 200) {
                    // Installed outranks downloaded: an installed app shows mode 2 even if its apk
                    // file is still present. The fallback resets to 0 only from 2 or 3, so a
                    // download in progress (mode 1) is not wiped by the poll.
                    if (isPackageInstalled()) {
                        if (state != 2) {
                            changeDownloadButtonState(2);
                        }
                    } else if (FileUtils.isExist(getDownLownFileName())) {
                        if (state != 3) {
                            changeDownloadButtonState(3);
                        }
                    } else {
                        if (state == 2 || state == 3) {
                            changeDownloadButtonState(0);
                        }
                    }
                } else if (msg.what == 1000) {
                    // Code 1000 comes from the receiver when a broadcast reports no positive total
                    // size.
                    DC.sendToDC("download_failed", true);
                    changeDownloadButtonState(0);
                    Toast.makeText(PromotionActivity.this, getString(getStringId("promotion_app_download_fail")), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Returning false lets the Handler's own handleMessage run too, after this callback.
            return false;
        }
    });

    GalleryFlow mGallery = null;
    GalleryAdapter mAdapter = null;

    /**
     * One placeholder drawable per screenshot; updateGalleryImage swaps in real images by index as
     * they arrive.
     */
    ArrayList<BitmapDrawable> mBitmaps = new ArrayList<BitmapDrawable>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById. The receiver is registered before
        // initAppInfo, which may start a download at once.
        setContentView(getLayoutId("promotion_activity_view"));
        MetaInfo.init(this.getApplicationContext());
        createReceiver();
        // May be null; initAppInfo then finishes the activity before any view is filled.
        apkInfo = PromotionController.getInstance().getApkInfo();

        progressBar = (ProgressBar) findViewById(getId("progress_download"));

        apkName = (TextView) findViewById(getId("apkName"));
        apkBrief = (TextView) findViewById(getId("apkBrief"));
        apkDesc = (TextView) findViewById(getId("apkDesc"));
        apkDownloadDesc = (TextView) findViewById(getId("apkDownloadDesc"));
        apkDownloadNum = (TextView) findViewById(getId("apkDownLoadNum"));
        apkDownloadButton = (Button) findViewById(getId("apkDownloadBtn"));

        icon = (ImageView) findViewById(getId("appIcon"));
        ratingBar = (RatingBar) findViewById(getId("ratingbar"));
        apkExtendButton = (Button) findViewById(getId("apkExtend"));

        apkRadioGroup = (RadioGroup) findViewById(getId("radioGroup1"));

        PackageUtils.onActivityCreate(this);
        initAppInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PackageUtils.onActivityDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * The gallery is built before the radio group because the radio listener calls mGallery. The
     * final onButtonClick(null) acts as an automatic first tap: it opens the app, installs the
     * file or starts the download straight away.
     */
    private void initAppInfo() {
        if (apkInfo == null) {
            finish();
            return;
        }
        getImage(101, apkInfo.getIcon());
        apkName.setText(apkInfo.getName());
        apkBrief.setText(apkInfo.getBrief());
        apkDesc.setText(apkInfo.getDesc());
        apkDownloadNum.setText(apkInfo.getDownloadNum());
        ratingBar.setProgress(apkInfo.getRatingValue());
        DC.setPlatform(apkInfo.getPackageName());

        initDownloadButton();
        initExtandButton();
        initGalleryFlow();
        initRadioGroup();
        changeDownloadButtonState(0);

        onButtonClick(null);
    }

    private void initGalleryFlow() {
        // Sizes the gallery with placeholders first, then starts one fetch per screenshot with
        // codes 111, 112 and so on.
        initGalleryFlow(apkInfo.getImages().size());
        for (int index = 0; index < apkInfo.getImages().size(); index++) {
            getImage(index + 111, apkInfo.getImages().get(index));
        }
    }

    private void initRadioGroup() {
        RadioButton radioButton = (RadioButton) findViewById(getId("radio0"));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
        // Counts up from the buttons already in the layout and adds copies styled like radio0
        // until there is one per image. Extra layout buttons are never removed.
        for (int index = apkRadioGroup.getChildCount(); index < apkInfo.getImages().size(); index++) {
            radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(getDrawableId("promotion_radiobutton"));
            radioButton.setLayoutParams(params);
            apkRadioGroup.addView(radioButton);
        }
        apkRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton view = (RadioButton) findViewById(checkedId);
                // The position inside the group, not the view id, is the gallery index.
                int index = group.indexOfChild(view);
                Log.d(TAG, "PromotionActivity index:" + index);
                if (curIndex != index)//gallery会优先触发  若数字不等说明单选按钮被手动改变 需要同步gallery
                {
                    mGallery.setSelection(index);
                    curIndex = index;
                }
            }
        });
    }

    /**
     * Polls by posting code 200 every 500 ms, so the button reacts when an install or download
     * finishes outside this screen. The loop has no exit condition.
     */
    private void initDownloadButton() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("update", "state");
                        sendHandlerMsg(bundle, 200);
                        Thread.sleep(500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    private void initExtandButton() {
        // isExtand starts false, so this first call collapses the description to 3 lines and
        // leaves the flag true.
        onExtendClick(null);
    }

    /**
     * Mode 1 leaves the progress bar where it is, so progress messages keep driving it. The other
     * modes set it to 0 or 100.
     */
    private void changeDownloadButtonState(int s) {
        state = s;
        if (s == 0) {
            apkDownloadButton.setClickable(true);
            progressBar.setProgress(0);
            addImageToDownloadText(getString(getStringId("promotion_app_download")));
            // Passes a string resource id, so TextView resolves it itself.
            apkDownloadDesc.setText(getStringId("promotion_app_no_install"));
        } else if (s == 1) {
            apkDownloadButton.setClickable(false);
            addImageToDownloadText(getString(getStringId("promotion_app_downloading")));
        } else if (s == 2) {
            apkDownloadButton.setClickable(true);
            progressBar.setProgress(100);
            apkDownloadButton.setText(getStringId("promotion_app_open"));
            apkDownloadDesc.setText(getStringId("promotion_app_installed"));
        } else if (s == 3) {
            apkDownloadButton.setClickable(true);
            progressBar.setProgress(100);
            apkDownloadButton.setText(getStringId("promotion_app_install"));
            apkDownloadDesc.setText(getStringId("promotion_app_download_finish"));
        }
    }

    /**
     * The icon span covers index 0, so it replaces the first of the three leading spaces. The
     * trailing spaces pad the text inside the button.
     */
    private void addImageToDownloadText(String str) {
        ImageSpan imgSpan = new ImageSpan(PromotionActivity.this, getDrawableId("promotion_download_icon"));
        SpannableString spanString = new SpannableString("   " + str + "        ");
        spanString.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        apkDownloadButton.setText(spanString);
    }

    /**
     * Starts one thread per image and posts the bytes with the caller's code. A failed fetch is
     * only logged, so that slot keeps its placeholder.
     */
    private void getImage(final int what, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] imageData = HttpUtils.bytesFromUrl(url, 600000);
                    Bundle bundle = new Bundle();
                    bundle.putByteArray("imageData", imageData);
                    sendHandlerMsg(bundle, what);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private String getDownLownFileName() {
        // For package a.b with version code 5 this gives "<download path>/a.b_5.apk". The same
        // path is handed to the download service and checked by the poll, so they must match.
        String packageName = apkInfo.getPackageName() + "_" + apkInfo.getVersionCode() + ".apk";
        return FileUtils.getDownloadPath(this) + "/" + packageName;
    }

    private boolean isPackageInstalled() {
        // The answer comes from PromotionController rather than from the package manager.
        return isInstalledPackageNames();
    }

    private void openApp() {
        // A true result opens a fixed activity name; otherwise the app is launched by its package
        // name.
        if (isInstalledPackageNames()) {
            DC.sendToDC("openApp_multi_app", false);
            PackageUtils.openAppByActivity(this,
                    "com.misarel.happyfish_application_activity");
        } else {
            DC.sendToDC("openApp_onlyone_app", false);
            PackageUtils.openAppByPackage(this, apkInfo.getPackageName());
        }
    }

    private boolean isInstalledPackageNames() {
        return PromotionController.getInstance().isInstalled();
    }

    /**
     * Three choices in order: installed opens the app, a downloaded apk file is installed, and
     * otherwise a download begins. Each choice is logged to DC first.
     */
    public void onButtonClick(View v) {
        Log.d(TAG, "PromotionActivity " + apkInfo.getPackageName());
        if (isPackageInstalled()) {
            openApp();
        } else if (FileUtils.isExist(getDownLownFileName())) {
            DC.sendToDC("click_install", true);
            PackageUtils.installApk(this, getDownLownFileName());
        } else {
            DC.sendToDC("click_download", true);
            handleDownload();
        }
    }

    public void startDownload(Activity context) {
        PromotionDownloadService.startDownloadService(context, apkInfo.getDownloadUrl(), getDownLownFileName(), apkInfo.getName());
        // The button enters mode 1 at once, before the first progress broadcast.
        changeDownloadButtonState(1);
    }

    /**
     * On Android 6 and later the storage permission is requested through RxPermissions. A null
     * instance does nothing. Granted starts the download, and a plain denial does nothing. A
     * denial marked never-ask-again, or any stream error, opens the app's settings page. Older
     * versions start the download directly.
     */
    private void handleDownload() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            final Activity context = this;
            RxPermissions rxPermissions = PackageUtils.getRxPermissions();
            if (rxPermissions == null) {
                return;
            }

            rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new io.reactivex.functions.Consumer<Permission>() { // NOSONAR
                        @Override
                        public void accept(Permission permission) throws Exception { // NOSONAR
                            if (permission.granted) {
                                // `permission.name` is granted !
                                startDownload(context);
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // Denied permission without ask never again
                            } else {
                                // Denied permission with ask never again
                                // Need to go to the settings
                                gotoSetting(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                            }
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() { // NOSONAR
                        @Override
                        public void accept(Throwable throwable) throws Exception { // NOSONAR
                            gotoSetting(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                        }
                    }, new io.reactivex.functions.Action() {  // NOSONAR
                        @Override
                        public void run() throws Exception {// NOSONAR

                        }
                    });
        } else {
            Log.w(TAG, "hasPermissions: API version < M, returning true by default");
            // doesn't matter, all permissions is already granted
            startDownload(this);
        }
    }

    /**
     * Hops to the UI thread because it is called from Rx callbacks.
     */
    public void gotoSetting(final Activity context, final String[] permissions) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PermissionProxy.openAppDetailsSettings(context, permissions, com.misarel.android.MetaInfo.getPackageName());
            }
        });
    }

    public void onBackClick(View v) {
        finish();
    }

    /**
     * Each tap flips between 100 lines and 3 lines, and swaps the arrow drawable to match.
     */
    public void onExtendClick(View v) {
        // 没展开
        if (isExtand) {
            apkDesc.setMaxLines(100); // 展开
            apkExtendButton.setBackgroundResource(getDrawableId("promotion_pull"));
        } else {
            // 展开了
            apkDesc.setMaxLines(3); // 收缩
            apkExtendButton.setBackgroundResource(getDrawableId("promotion_push"));
        }
        isExtand = !isExtand;
    }

    /**
     * Converts each progress broadcast into a Bundle and posts it to the handler. Missing extras
     * default to 0, and a total size of 0 or less becomes code 1000, the failure path.
     */
    private void createReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }

                int progress = intent.getIntExtra("progress", 0);
                long nowSize = intent.getLongExtra("nowSize", 0);
                long totalSize = intent.getLongExtra("totalSize", 0);
                Bundle bundle = new Bundle();
                bundle.putInt("progress", progress);
                bundle.putLong("nowSize", nowSize);
                bundle.putLong("totalSize", totalSize);
                if (totalSize > 0) {
                    sendHandlerMsg(bundle, 1);
                } else {
                    sendHandlerMsg(bundle, 1000);
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.progress_broadcast");
        this.registerReceiver(receiver, filter);
    }

    /**
     * Uses a fresh Message for each post; the bundle is carried to the handler as message data.
     */
    private void sendHandlerMsg(Bundle bundle, int msgId) {
        Message msg = new Message();
        msg.what = msgId;
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * 1536 bytes gives 1.5 KB and under 1 MB, so "1.50KB"; 3145728 bytes gives "3.00MB". The
     * default locale may print a comma as the decimal mark.
     */
    private static String sizeChangeToKB(long size) {
        float fSize = size / 1024.0f;
        float mSize = fSize / 1024.0f;
        if (mSize >= 1) {
            return String.format(Locale.getDefault(), "%.2fMB", mSize);
        } else {
            return String.format(Locale.getDefault(), "%.2fKB", fSize);
        }
    }

    private int getScreenWidth() {
        return this.getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * The selection listener sets curIndex before checking the radio button, so the radio listener
     * sees equal indexes and does not call setSelection back.
     */
    private void initGalleryFlow(int childCount) {
        generateBitmaps(childCount);
        mAdapter = new GalleryAdapter();
        mGallery = (GalleryFlow) findViewById(getId("gallery_flow"));
        mGallery.setSpacing(100);
        mGallery.setFadingEdgeLength(0);
        mGallery.setMaxRotationAngle(60);
        mGallery.setGravity(Gravity.CENTER_VERTICAL);
        mGallery.setAdapter(mAdapter);
        mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                curIndex = position;
                // Assumes the group has at least as many buttons as images, which initRadioGroup
                // provides.
                RadioButton rButton = (RadioButton) apkRadioGroup.getChildAt(position);
                rButton.setChecked(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * An index past the list is ignored. Otherwise the slot is replaced in place with a reflected
     * copy, and the adapter is told to redraw.
     */
    private void updateGalleryImage(int index, Bitmap bitmap) {
        if (mBitmaps.size() <= index) {
            return;
        }
        mBitmaps.remove(index);
        bitmap = BitmapUtil.createReflectedBitmap(bitmap);
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        drawable.setAntiAlias(true);
        mBitmaps.add(index, drawable);
        mAdapter.notifyDataSetChanged();
    }

    private void generateBitmaps(int childCount) {
        for (int index = 0; index < childCount; index++) {
            // If the placeholder resource is not a BitmapDrawable, null comes back and no slot is
            // added. The list is then shorter, and updateGalleryImage drops any image for the
            // missing slots.
            Bitmap bitmap = createReflectedBitmapById(getDrawableId("promotion_transparent"));
            if (bitmap != null) {
                BitmapDrawable drawable = new BitmapDrawable(bitmap);
                drawable.setAntiAlias(true);
                mBitmaps.add(drawable);
            }
        }
    }

    private Bitmap createReflectedBitmapById(int resId) {
        Drawable drawable = this.getResources().getDrawable(resId);
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return BitmapUtil.createReflectedBitmap(bitmapDrawable.getBitmap());
        }
        return null;
    }

    /**
     * Serves the drawables in mBitmaps by position; item and id are constants and are not used for
     * lookup.
     */
    private class GalleryAdapter extends BaseAdapter {
        public int getCount() {
            return mBitmaps.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            if (convertView == null) {
                int screenWidth = getScreenWidth();
                // Each tile is 30% of the screen width and 91% as tall; a 1080 px wide screen
                // gives 324 x 294.
                int w = screenWidth * 3 / 10;
                int h = w * 91 / 100;
                imageView = new MyImageView(PromotionActivity.this);
                Gallery.LayoutParams viewLayoutParams = new Gallery.LayoutParams(w, h);
                imageView.setLayoutParams(viewLayoutParams);
            }
            // A reused view only has its drawable and scale type reset, keeping the size it got
            // when it was created.
            imageView.setImageDrawable(mBitmaps.get(position));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }
    }

    /**
     * Every constructor only forwards to ImageView, and onDraw adds nothing.
     */
    private class MyImageView extends ImageView {
        public MyImageView(Context context) {
            this(context, null);
        }

        public MyImageView(Context context, AttributeSet attrs) {
            super(context, attrs, 0);
        }

        public MyImageView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
        }

    }

    /**
     * Resources are looked up by name through ResourceUtil rather than through generated R
     * constants.
     */
    private int getId(String name) {
        return ResourceUtil.getId(this, name);
    }

    private int getLayoutId(String name) {
        return ResourceUtil.getLayoutId(this, name);
    }

    private int getDrawableId(String name) {
        return ResourceUtil.getDrawableId(this, name);
    }

    private int getStringId(String name) {
        return ResourceUtil.getStringId(this, name);
    }
}
