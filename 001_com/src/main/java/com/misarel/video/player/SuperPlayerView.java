package com.misarel.video.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * A video player view: plays the model's URL in a VideoView, with an optional controller bar and
 * tap-to-pause gesture, in window, full-screen or floating mode. Playback events go to the
 * VideoPlayerListener; back and quit go to the PlayerViewCallback.
 */
public class SuperPlayerView extends FrameLayout {

    /** What the view's owner hears: its other views to hide or show, and the user's quit. */
    public interface PlayerViewCallback {
        void hideViews();

        void showViews();

        void onQuit(int playMode);
    }

    private final VideoView mVideo;
    private final MediaController mController;
    private VideoPlayerListener mListener;
    private PlayerViewCallback mCallback;
    private int mPlayMode = SuperPlayerConst.PLAYMODE_WINDOW;
    private int mPlayState = SuperPlayerConst.PLAYSTATE_PAUSE;
    private boolean mGestures = true;
    private boolean mPortrait;
    private boolean mAutoOrientate;
    private ViewGroup.LayoutParams mWindowParams;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideo = new VideoView(context);
        addView(mVideo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mController = new MediaController(context);
        mVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mListener != null) {
                    mListener.onPlayStart();
                }
            }
        });
        mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mPlayState = SuperPlayerConst.PLAYSTATE_PAUSE;
                if (mListener != null) {
                    mListener.onPlayComplete();
                }
            }
        });
    }

    void setVideoPlayerListener(VideoPlayerListener listener) {
        mListener = listener;
    }

    /** The VideoView's player reconnects by itself; a playing video is started again. */
    public void onNetworkStatusChange() {
        if (mPlayState == SuperPlayerConst.PLAYSTATE_PLAY && !mVideo.isPlaying()) {
            mVideo.start();
        }
    }

    public void setShowController(boolean show) {
        mVideo.setMediaController(show ? mController : null);
    }

    public void setShowGestureController(boolean show) {
        mGestures = show;
    }

    public void setPlayerViewCallback(PlayerViewCallback callback) {
        mCallback = callback;
    }

    public int getPlayMode() {
        return mPlayMode;
    }

    public int getPlayState() {
        return mPlayState;
    }

    /** Window keeps the owner's place; full screen fills the parent; float takes the global rect. */
    public void requestPlayMode(int playMode) {
        if (playMode == mPlayMode) {
            return;
        }
        if (mPlayMode == SuperPlayerConst.PLAYMODE_WINDOW) {
            mWindowParams = getLayoutParams();
        }
        mPlayMode = playMode;
        if (playMode == SuperPlayerConst.PLAYMODE_FULLSCREEN) {
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (mAutoOrientate && getContext() instanceof Activity) {
                ((Activity) getContext()).setRequestedOrientation(mPortrait
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            if (mCallback != null) {
                mCallback.hideViews();
            }
        } else if (playMode == SuperPlayerConst.PLAYMODE_FLOAT) {
            SuperPlayerGlobalConfig.TXRect rect = SuperPlayerGlobalConfig.getInstance().floatViewRect;
            LayoutParams lp = new LayoutParams(rect.width, rect.height);
            lp.leftMargin = rect.x;
            lp.topMargin = rect.y;
            setLayoutParams(lp);
        } else {
            if (mWindowParams != null) {
                setLayoutParams(mWindowParams);
            }
            if (mCallback != null) {
                mCallback.showViews();
            }
        }
    }

    public void onResume() {
        if (mPlayState == SuperPlayerConst.PLAYSTATE_PLAY) {
            mVideo.resume();
            mVideo.start();
        }
    }

    public void onPause() {
        mVideo.pause();
    }

    public void setPortrait(boolean portrait) {
        mPortrait = portrait;
    }

    /** Full screen goes back to the window; otherwise the owner hears the quit. */
    public void onBackPressed() {
        if (mPlayMode == SuperPlayerConst.PLAYMODE_FULLSCREEN) {
            requestPlayMode(SuperPlayerConst.PLAYMODE_WINDOW);
        } else if (mCallback != null) {
            mCallback.onQuit(mPlayMode);
        }
    }

    public void release() {
        mVideo.stopPlayback();
        if (mPlayState == SuperPlayerConst.PLAYSTATE_PLAY && mListener != null) {
            mListener.onPlayStop();
        }
        mPlayState = SuperPlayerConst.PLAYSTATE_PAUSE;
    }

    public void resetPlayer() {
        mVideo.stopPlayback();
        mPlayState = SuperPlayerConst.PLAYSTATE_PAUSE;
        requestPlayMode(SuperPlayerConst.PLAYMODE_WINDOW);
    }

    private static boolean licenseReady() {
        return VideoPlayerManager.hasInit() && VideoPlayerManager.getInstance().isLicenseReady();
    }

    /**
     * Plays only with the player SDK's licence loaded; without it nothing starts, and the stop is
     * posted, so that a listener set right after the player's open hears it.
     */
    public void playWithMode(SuperPlayerModel model) {
        if (!licenseReady()) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onPlayStop();
                    }
                }
            });
            return;
        }
        mVideo.setVideoPath(model.videoURL);
        mVideo.start();
        mPlayState = SuperPlayerConst.PLAYSTATE_PLAY;
    }

    public void forceFullWindow(boolean force) {
        if (force) {
            requestPlayMode(SuperPlayerConst.PLAYMODE_FULLSCREEN);
        }
    }

    public void setAutoOrientateEnabled(boolean enabled) {
        mAutoOrientate = enabled;
    }

    public void setVideoSliderEnabled(boolean enabled) {
        mController.setEnabled(enabled);
    }

    /**
     * With the gesture controller on, a tap pauses or resumes; the listener hears which. Without
     * the licence a tap changes nothing.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mGestures;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mGestures || event.getAction() != MotionEvent.ACTION_UP) {
            return mGestures;
        }
        if (!licenseReady()) {
            return true;
        }
        boolean playing = mPlayState == SuperPlayerConst.PLAYSTATE_PLAY;
        if (playing) {
            mVideo.pause();
        } else {
            mVideo.start();
        }
        mPlayState = playing ? SuperPlayerConst.PLAYSTATE_PAUSE : SuperPlayerConst.PLAYSTATE_PLAY;
        if (mListener != null) {
            mListener.onUserTogglePauseBtn(!playing);
        }
        return true;
    }
}
