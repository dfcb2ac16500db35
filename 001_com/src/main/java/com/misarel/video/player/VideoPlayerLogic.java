package com.misarel.video.player;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.misarel.android.BaseActivity;
import com.misarel.android.R;
import com.misarel.android.receiver.NetworkStatusChangeBroadcastReceiver;
import com.tencent.rtmp.TXLiveBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens, positions and closes one SuperPlayerView over the activity; isAlive tells whether a view
 * exists.
 */
public class VideoPlayerLogic implements SuperPlayerView.PlayerViewCallback {
    private BaseActivity mActivity = null;
    private View mPlayerViewContainer = null;
    private SuperPlayerView mPlayerView = null;

    private LayoutInflater mLayoutInflater;

    private boolean mForceFullWindow = false;
    private boolean mPortrait = false;
    private VideoPlayerDelegate mDelegate = null;
    private float mX = 0;
    private float mY = 0;
    /**
     * Defaults are used until openPlayer with arguments sets the layout.
     */
    private float mW = 360;
    private float mH = 360;

    private boolean mShowController = true;
    private boolean mShowGestureController = true;

    public static String TAG = "niu2x";

    private NetworkStatusChangeBroadcastReceiver.Observer network_status_observer;

    public void onNetworkStatusChange() {
        // Network changes can arrive after the player is closed.
        if (!isAlive())return;
        mPlayerView.onNetworkStatusChange();
    }
    private String mVideoUrl = "http://10.130.144.48/2.mp4";

    public VideoPlayerLogic(BaseActivity activity) {
        mActivity = activity;
        mLayoutInflater = LayoutInflater.from(mActivity);

        network_status_observer = new NetworkStatusChangeBroadcastReceiver.Observer() {
            @Override
            public void _notify() {
                VideoPlayerLogic.this.onNetworkStatusChange();
            }
        };

        // Registered for the whole lifetime of this object; nothing here removes it.
        NetworkStatusChangeBroadcastReceiver.getInstance().addObserver(network_status_observer);
    }

    public void setVideoPlayerListener(VideoPlayerListener l) {
        // Needs an open player; mPlayerView is null before openPlayer and after closePlayer.
        mPlayerView.setVideoPlayerListener(l);
    }

    public void setDelegate(VideoPlayerDelegate d) {
        mDelegate = d;
    }

    public boolean isSupport() {
        return Build.VERSION.SDK_INT >= 15;
    }

    public boolean openPlayer() {
        if (!isSupport())
            return false;

        // Reopening keeps the existing view and its layout, so any new position is ignored.
        if (isAlive())
            return true;

        FrameLayout parent = mActivity.getFrameLayout();
        mPlayerViewContainer = mLayoutInflater.inflate(R.layout.fragment_video_player, parent, false);
        mPlayerView = mPlayerViewContainer.findViewById(R.id.superVodPlayerView);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(1, 1);
        Log.d(TAG, mX + " " + mY + " " + mW + " " + mH);
        // Float values are truncated to whole pixels, so 359.9 becomes 359.
        lp.width = (int) mW;
        lp.height = (int) mH;
        lp.leftMargin = (int) mX;
        lp.topMargin = (int) mY;

        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        float density = dm.density;
        int densityDpi = dm.densityDpi;
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        float scaledDensity = dm.scaledDensity;
        float xdpi = dm.xdpi;
        float ydpi = dm.ydpi;
        Log.d(TAG, "density:" + density + " densityDpi:" + densityDpi + " widthPixels:" + widthPixels
                + " heightPixels:" + heightPixels + " scaledDensity:" + scaledDensity
                + " xdpi:" + xdpi + " ydpi:" + ydpi + " "
        );


        mPlayerView.setLayoutParams(lp);

        TextView back = mPlayerViewContainer.findViewById(R.id.background);
        // The background shares the same params object, so it covers exactly the player rectangle.
        back.setLayoutParams(lp);

        parent.addView(mPlayerViewContainer);
        mPlayerView.setFocusable(true);
        mPlayerView.setFocusableInTouchMode(true);
        boolean ret = mPlayerView.requestFocus();
        Log.d(TAG, "request focus:" +  ret);

        mPlayerView.setShowController(mShowController);
        mPlayerView.setShowGestureController(mShowGestureController);

        // Create must come before resume so the callback is set before playback state is read.
        onPlayerCreate();
        onPlayerResume();

        if (mDelegate != null) {
            // Delegate callbacks run on the GL thread, and mDelegate is checked again there
            // because it may be cleared first.
            mActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    if (mDelegate != null)
                        mDelegate.onPopout();
                }
            });
        }

        return true;
    }

    /**
     * Stores the layout and flags first, because openPlayer with no arguments reads them.
     */
    public boolean openPlayer(final String videoUrl, final float x, final float y, final float w, final float h, final boolean forceFullWindow, final boolean portrait
    ,final boolean showController, final boolean showGestureController ) {

        mVideoUrl = videoUrl;
        mX = x;
        mY = y;
        mW = w;
        mH = h;
        mForceFullWindow = forceFullWindow;
        mPortrait = portrait;

        mShowController = showController;
        mShowGestureController = showGestureController;

        final boolean ret = openPlayer();
        if (!ret)
            return false;

        // Runs only after a new view exists; otherwise playNewVideo returns at once.
        playNewVideo(mVideoUrl);
        mPlayerView.forceFullWindow(mForceFullWindow);


        return true;
    }

    public boolean closePlayer () {
        if (!isAlive())
            return false;

        // Pause then destroy must run while mPlayerView is still set, since both return early once
        // it is null.
        onPlayerPause();
        onPlayerDestroy();

        mActivity.getFrameLayout().removeView(mPlayerViewContainer);
        mPlayerViewContainer = null;
        mPlayerView = null;

        if (mDelegate != null) {
            mActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    if (mDelegate!=null)
                        mDelegate.onDispose();
                }
            });
        }


        // Gives input focus back to the game view once the player is gone.
        mActivity.getCocos2dxGLSurfaceView().requestFocus();

        return true;
    }

    public void onPlayerCreate() {
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initView();
        initData();
    }

    public boolean isAlive () {
        return mPlayerView != null;
    }

    public void onPlayerResume() {
        if (!isAlive())
            return;
        // Only a playing video is resumed; a float-mode view is brought back to window mode.
        if (mPlayerView.getPlayState() == SuperPlayerConst.PLAYSTATE_PLAY) {
            mPlayerView.onResume();
            if (mPlayerView.getPlayMode() == SuperPlayerConst.PLAYMODE_FLOAT) {
                mPlayerView.requestPlayMode(SuperPlayerConst.PLAYMODE_WINDOW);
            }
            mPlayerView.setPortrait(mPortrait);
        }
    }

    private void checkPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        //动态获取权限，Android 6.0 新特性，一些保护权限，除了要在AndroidManifest中声明权限，还要使用如下代码动态获取
        List<String> permissions = new ArrayList<>();
        // 读取存储卡权限
        if (ActivityCompat.checkSelfPermission(mActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (permissions.size() != 0) {
            ActivityCompat.requestPermissions(mActivity,
                    permissions.toArray(new String[0]),
                    100);
        }
    }

    public boolean onBackPressed()
    {
        if (!isAlive())
            return false;

        mPlayerView.onBackPressed();
        return true;
    }

    private void initView() {
        mPlayerView.setPlayerViewCallback(this);
    }

    private void initData() {
        initSuperVodGlobalSetting();
    }

    /**
     * Changes the global singleton shared by every player instance.
     */
    private void initSuperVodGlobalSetting() {
        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        // 开启悬浮窗播放
        prefs.enableFloatWindow = true;
        // 设置悬浮窗的初始位置和宽高
        SuperPlayerGlobalConfig.TXRect rect = new SuperPlayerGlobalConfig.TXRect();
        rect.x = 0;
        rect.y = 0;
        rect.width = 810;
        rect.height = 540;
        prefs.floatViewRect = rect;
        // 设置播放器缓存策略
        prefs.maxCacheItem = 5;
        prefs.enableHWAcceleration = true;
        prefs.renderMode = 1;
        prefs.playShiftDomain = "vcloudtimeshift.qcloud.com";
    }

    public void onPlayerPause() {
        Log.d(TAG, "onPlayerPause");
        if (!isAlive())
            return;

        // Float mode keeps playing while the app is paused.
        if (mPlayerView.getPlayMode() != SuperPlayerConst.PLAYMODE_FLOAT) {
            mPlayerView.onPause();
        }

    }

    public void onPlayerDestroy() {
        Log.d(TAG, "onPlayerDestroy");
        if (!isAlive())
            return;

        mPlayerView.release();
        // The play mode is read after release; a float-mode player is not reset.
        if (mPlayerView.getPlayMode() != SuperPlayerConst.PLAYMODE_FLOAT)
            mPlayerView.resetPlayer();
    }

    /**
     * Live means rtmp, or http(s) with ".flv" in the URL; empty or null URLs count as not live.
     */
    private boolean isLivePlay(SuperPlayerModel model) {
        String videoURL = model.videoURL;
        if (TextUtils.isEmpty(model.videoURL)) {
            return false;
        } else if (videoURL.startsWith("rtmp://")) {
            return true;
        } else if ((videoURL.startsWith("http://") || videoURL.startsWith("https://")) && videoURL.contains(".flv")) {
            return true;
        }
        return false;
    }
    public void playNewVideo(final String videoUrl) {
        if (!isAlive())
            return;

        SuperPlayerModel model = new SuperPlayerModel();
        model.title = "返回游戏";
        model.videoURL = videoUrl;
        model.placeholderImage = "http://xiaozhibo-10055601.file.myqcloud.com/coverImg.jpg";
        model.appid = 12345678;
        // For this host, lower qualities come from ".flv" being replaced by "_900.flv" or
        // "_550.flv", so a.flv gives a_900.flv and a_550.flv.
        if (!TextUtils.isEmpty(model.videoURL) && model.videoURL.contains("5815.liveplay.myqcloud.com")) {
            model.appid = 0;
            TXLiveBase.setAppID("YOUR_APP_ID_1");
            model.multiVideoURLs = new ArrayList<>(3);
            model.multiVideoURLs.add(new SuperPlayerUrl("超清", model.videoURL));
            model.multiVideoURLs.add(new SuperPlayerUrl("高清", model.videoURL.replace(".flv", "_900.flv")));
            model.multiVideoURLs.add(new SuperPlayerUrl("标清", model.videoURL.replace(".flv", "_550.flv")));
        }
        if (!TextUtils.isEmpty(model.videoURL) && model.videoURL.contains("3891.liveplay.myqcloud.com")) {
            model.appid = 0;
            TXLiveBase.setAppID("YOUR_APP_ID_2");
        }

        mPlayerView.playWithMode(model);
    }

    @Override
    public void hideViews() {

    }

    @Override
    public void showViews() {

    }


    @Override
    public void onQuit(int playMode) {
        // In window mode back is left to the delegate; other modes reset the player and close it.
        if (playMode == SuperPlayerConst.PLAYMODE_WINDOW) {
            if (mDelegate != null)
                mActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mDelegate != null)
                            mDelegate.onWindowBackPress();
                    }
                });
        } else {
            mPlayerView.resetPlayer();
            closePlayer();
        }
    }

    /**
     * Needs an open player, or mPlayerView is null.
     */
    public void setAutoOrientateEnabled(boolean b) {
        mPlayerView.setAutoOrientateEnabled(b);
    }

    public void setVideoSliderEnabled(final boolean b) {
        mPlayerView.setVideoSliderEnabled(b);
    }

}
