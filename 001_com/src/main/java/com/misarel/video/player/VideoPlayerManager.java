/*
 * Wraps a VideoPlayerLogic in a lazily created singleton so callers on any thread can drive a
 * video player whose work runs on the activity's UI thread. Each control call posts its work with
 * runOnUiThread, and every one except openVideoPlayer checks isSupport inside the posted task.
 * Player events come back from the logic and are re-posted to the GL thread before they reach the
 * caller's listener. prepareLicense sets the TXLiveBase licence and records success in
 * licenseReady. The first getInstance call needs MainActivityHolder.ACTIVITY to be set, and it
 * registers VideoPlayerPlatformHelper, which forwards activity lifecycle events to the logic.
 */
package com.misarel.video.player;

import android.util.Log;

import com.misarel.android.BaseActivity;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.utils.StringUtil;
import com.misarel.hellolua.aps.APSManager;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXLiveBaseListener;

public class VideoPlayerManager {

    private static final String TAG = "VideoPlayerManager";

    /**
     * Captured once in the constructor and never replaced; it is used both to post work to the UI
     * thread and to post listener callbacks to the GL thread.
     */
    private BaseActivity mContext;
    private VideoPlayerLogic mVideoPlayerLogic;
    private static volatile VideoPlayerManager instance = null;
    /**
     * Becomes true only in the licence callback when the result is 0, and no shown code sets it
     * back to false; isLicenseReady and the UI-thread task in prepareLicense both read it.
     */
    private boolean licenseReady = false;


    public boolean isLicenseReady() {
        return licenseReady;
    }

    /**
     * Returns at once, because the licence work is posted to the UI thread and its outcome arrives
     * later through a callback, so poll isLicenseReady instead of assuming success once this call
     * returns.
     */
    public void prepareLicense(final String url, final String key) {
        // An empty url or key only logs an error; nothing is posted and licenseReady is unchanged.
        if (StringUtil.isEmpty(url) || StringUtil.isEmpty(key)) {
            Log.e(TAG, "setLicense licenseUrl or licenseKey is empty");
            return;
        }
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Checked on the UI thread, so calls made after a successful load do nothing,
                // while calls queued before the callback arrives still set the licence and
                // listener again.
                if (licenseReady) return;

                TXLiveBase.getInstance().setLicence(mContext, url, key);
                TXLiveBase.setListener(new TXLiveBaseListener() {
                    @Override
                    public void onLicenceLoaded(int result, String reason) {
                        Log.d(TAG, "onLicenceLoaded result:" + result + " reason:" + reason);
                        // Result 0 means the licence loaded; any other result leaves licenseReady
                        // false and asks for a network time update again.
                        if (result == 0) {
                            licenseReady = true;
                        } else {
                            TXLiveBase.updateNetworkTime();
                        }
                    }
                });
                TXLiveBase.updateNetworkTime();
            }
        });
    }

    /**
     * whether the tencent VideoPlayerManager has been created.
     *
     * @return true if the instance exists.
     */
    public static boolean hasInit() {
        // Lets callers such as VideoPlayerPlatformHelper test for the instance without creating
        // it, which getInstance would do as a side effect.
        return instance != null;
    }

    /**
     * get tencent VideoPlayerManager .
     *
     * @return tencent VideoPlayerManager.
     */
    public static VideoPlayerManager getInstance() {
        // Double-checked creation on a volatile field, so another thread sees the reference only
        // after the constructor has finished.
        if (instance == null) {
            synchronized (VideoPlayerManager.class) {
                if (instance == null) {
                    // Takes whatever activity MainActivityHolder.ACTIVITY holds at the first call;
                    // the instance keeps that reference for its lifetime, so a null here leaves
                    // mContext null for all later calls.
                    instance = new VideoPlayerManager(MainActivityHolder.ACTIVITY);
                }
            }
        }
        return instance;
    }

    /**
     * The most recent listener passed to setVideoPlayerListener; the wrapper reads this field each
     * time it delivers an event, so events go to whichever listener was set last.
     */
    private VideoPlayerListener mVideoPlayerListener = null;

    private VideoPlayerManager(BaseActivity context) {
        mContext = context;
        mVideoPlayerLogic = new VideoPlayerLogic(mContext);
        // Registered by class name while the singleton is built, so the lifecycle helper is
        // registered once, the first time the manager is created.
        APSManager.getInstance().registerPlatformHelper(VideoPlayerPlatformHelper.class.getName());
    }


    /**
     * open video player
     * @param videoUrl url
     * @param x pos x
     * @param y pos y
     * @param width width
     * @param height height
     * @param forceFullWindow true if set player full screen
     * @param portrait screen orientation
     * @param showController show bottom timeline controller
     * @param showGestureController show gesture controller
     * @return is successfully open the video player
     */
    public boolean openVideoPlayer(final String videoUrl, final float x, final float y, final float width, final float height, final boolean forceFullWindow, final boolean portrait, final boolean showController, final boolean showGestureController) {
        // Unlike the other control methods, isSupport is checked here on the caller's thread; true
        // means only that the open was queued, not that playback has started.
        if (mVideoPlayerLogic.isSupport()) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mVideoPlayerLogic.openPlayer(videoUrl, x, y, width, height, forceFullWindow, portrait, showController, showGestureController);
                }
            });
            return true;
        }
        return false;
    }

    public void closeVideoPlayer() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the logic is unsupported the close is skipped and the posted task does
                // nothing.
                if (mVideoPlayerLogic.isSupport()) {
                    mVideoPlayerLogic.closePlayer();
                }
            }
        });

    }

    public void setAutoOrientateEnabled(final boolean isEnabled) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mVideoPlayerLogic.isSupport()) {
                    mVideoPlayerLogic.setAutoOrientateEnabled(isEnabled);
                }
            }
        });
    }

    public void setVideoSliderEnabled(final boolean isEnabled) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mVideoPlayerLogic.isSupport()) {
                    mVideoPlayerLogic.setVideoSliderEnabled(isEnabled);
                }
            }
        });
    }

    public VideoPlayerLogic getVideoPlayerLogic() {
        return mVideoPlayerLogic;
    }

    public void setVideoPlayerListener(final VideoPlayerListener listener) {

        // Stored at once on the calling thread, before the wrapper is installed on the UI thread.
        mVideoPlayerListener = listener;

        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mVideoPlayerLogic.isSupport()) {
                    // The logic receives a wrapper, not the caller's listener: each of its
                    // callbacks copies its arguments into finals and re-posts through
                    // runOnGLThread, so the caller's listener is called only on the GL thread.
                    mVideoPlayerLogic.setVideoPlayerListener(new VideoPlayerListener() {
                        @Override
                        public void onPlayStart() {

                            mContext.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    mVideoPlayerListener.onPlayStart();
                                }
                            });
                        }

                        @Override
                        public void onPlayProgress(final double currentTime, final double totalTime) {

                            mContext.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    mVideoPlayerListener.onPlayProgress(currentTime, totalTime);
                                }
                            });
                        }

                        @Override
                        public void onPlayStop() {
                            mContext.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    mVideoPlayerListener.onPlayStop();
                                }
                            });
                        }

                        @Override
                        public void onUserTogglePauseBtn(final boolean isPlaying) {
                            mContext.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    mVideoPlayerListener.onUserTogglePauseBtn(isPlaying);
                                }
                            });
                        }

                        @Override
                        public void onUserToggleRestartBtn() {
                            mContext.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    mVideoPlayerListener.onUserToggleRestartBtn();
                                }
                            });
                        }

                        @Override
                        public void onUserDragTo(final double ts) {
                            mContext.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    mVideoPlayerListener.onUserDragTo(ts);
                                }
                            });
                        }

                        @Override
                        public void onUserChangeSpeed(final double ts) {
                            mContext.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    mVideoPlayerListener.onUserChangeSpeed(ts);
                                }
                            });
                        }

                        @Override
                        public void onPlayComplete() {
                            mContext.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    mVideoPlayerListener.onPlayComplete();
                                }
                            });
                        }
                    });
                }
            }
        });
    }
}
