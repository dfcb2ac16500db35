/*
 * Sits between a channel's video player and the developer's NativeADMediaListener. Each on* method
 * forwards its event and drives a small IDLE/PLAYING/PAUSED/COMPLETED state machine kept in
 * atomics. While PLAYING with a positive duration, a Runnable on a main-looper Handler ticks every
 * progressUpdateInterval ms and reports progress to listeners that implement
 * NativeADMediaListenerExt. Progress comes either from positions the channel pushes through
 * onVideoProgressUpdate or from an IVideoInfoFormChannel polled on each tick, and a position
 * reaching the duration ends playback through onVideoCompleted. destroy() stops the ticks and
 * drops the listener, channel and ad data references.
 */
package com.misarel.AndroidAnimal.vivatb.natives;

import android.os.Handler;
import android.os.Looper;

import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsLogUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class HetbsNativeAdMediaListenerWrapper {
    private static final int DEFAULT_UPDATE_INTERVAL = 1000; // 默认更新间隔1秒
    /**
     * setVideoProgressUpdateInterval raises any smaller request to this floor.
     */
    private static final int MIN_UPDATE_INTERVAL = 500; // 最小更新间隔0.5秒
    /**
     * Held weakly so the wrapper does not keep the ad data reachable; destroy() clears it.
     */
    private WeakReference<HetbsNativeAdData> adDataRef;
    private HetbsNativeAdData.NativeADMediaListener nativeADMediaListener;
    /**
     * Bound to the main looper, so every tick, and every progress or completion callback a tick
     * triggers, runs on the main thread.
     */
    private Handler handler;
    /**
     * Created once in init and reused, so post and removeCallbacks always target the same
     * instance; destroy() sets it to null.
     */
    private Runnable progressRunnable;
    private final AtomicReference<PlayState> playState = new AtomicReference<>(PlayState.IDLE);
    private final AtomicBoolean isDestroyed = new AtomicBoolean(false);

    // 时间相关
    private final AtomicLong videoDuration = new AtomicLong(-1);
    private final AtomicLong currentPosition = new AtomicLong(0);
    private final AtomicLong startTime = new AtomicLong(0);
    private final AtomicLong accumulatedPauseTime = new AtomicLong(0);
    private final AtomicLong lastPauseTime = new AtomicLong(0);

    private int progressUpdateInterval = DEFAULT_UPDATE_INTERVAL;
    /**
     * Set to true by onVideoProgressUpdate once the channel pushes positions itself, and nothing
     * in this class sets it back; while true, each tick re-reports the stored position instead of
     * polling.
     */
    private boolean isChannelSelfUpdateProgress = false;
    /**
     * True exactly while an IVideoInfoFormChannel is registered, which makes each tick poll it.
     */
    private boolean isChannelSelfInterFaceUpdateProgress = false;
    private IVideoInfoFormChannel videoInfoFormChannel;
    /**
     * Last position passed on by notifyProgressUpdate; starting at -1 lets the first report
     * through, even position 0.
     */
    private long lastNotifiedPosition = -1;

    public HetbsNativeAdMediaListenerWrapper(HetbsNativeAdData adData) {
        init(adData, null);
    }

    public HetbsNativeAdMediaListenerWrapper(HetbsNativeAdData adData, HetbsNativeAdData.NativeADMediaListener listener) {
        init(adData, listener);
    }

    private void init(HetbsNativeAdData adData, HetbsNativeAdData.NativeADMediaListener listener) {
        adDataRef = new WeakReference<>(adData);
        this.nativeADMediaListener = listener;
        this.handler = new Handler(Looper.getMainLooper());
        // The runnable must exist before any start path can post it.
        initProgressRunnable();
    }

    private void initProgressRunnable() {
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                boolean isDestroyed = HetbsNativeAdMediaListenerWrapper.this.isDestroyed.get();
                PlayState currentState = playState.get();
                // Checked on every tick because a pause, error, completion or destroy can happen
                // between posts; returning without re-posting ends the loop.
                if (isDestroyed || currentState != PlayState.PLAYING) {
                    HetbsLogUtil.d("HetbsNativeAdMediaListenerWrapper initProgressRunnable destroyed: " + isDestroyed
                            + ", currentState: " + currentState);
                    return;
                }

                long currentDuration = videoDuration.get();
                if (currentDuration <= 0) {
                    HetbsLogUtil.e("HetbsNativeAdMediaListenerWrapper updateProgress duration is invalid: " + currentDuration);
                    return;
                }

                try {
                    updateProgress();
                    // Re-checked after updateProgress, because a progress at or past the duration
                    // calls onVideoCompleted inside it, and the loop must not re-arm then.
                    if (!HetbsNativeAdMediaListenerWrapper.this.isDestroyed.get() && playState.get() == PlayState.PLAYING) {
                        // progressUpdateInterval is read again on every reschedule, so a new
                        // interval takes effect from the next tick.
                        handler.postDelayed(this, progressUpdateInterval);
                    }
                } catch (Exception e) {
                    HetbsLogUtil.e("HetbsNativeAdMediaListenerWrapper progress update is abnormal: " + e.getMessage());
                    // An exception from the channel or the listener stops the loop and drops the
                    // state to IDLE instead of escaping the main-thread message.
                    stopProgressUpdate();
                    playState.set(PlayState.IDLE);
                }

            }
        };
    }

    private void notifyProgressUpdate(long current, long duration) {
        HetbsLogUtil.d("HetbsNativeAdMediaListenerWrapper notifyProgressUpdate called, current: " + current
                + ", duration: " + duration
                + ", isChannelSelfUpdateProgress: " + isChannelSelfUpdateProgress
                + ", isChannelSelfInterFaceUpdateProgress: " + isChannelSelfInterFaceUpdateProgress);
        if (nativeADMediaListener == null) return;
        // Repeats are dropped, e.g. a channel reporting 3000 on two ticks in a row produces one
        // callback.
        if (current == lastNotifiedPosition) return;

        // Recorded before the type check, so a plain NativeADMediaListener also advances this mark
        // but receives no progress callback.
        lastNotifiedPosition = current;
        if (nativeADMediaListener instanceof HetbsNativeAdData.NativeADMediaListenerExt) {
            ((HetbsNativeAdData.NativeADMediaListenerExt) nativeADMediaListener)
                    .onVideoProgressUpdate(current, duration);
        }
    }

    /**
     * Puts the per-playback values back to their starting values; duration returns to -1, which
     * the tick guards treat as unknown and refuse.
     */
    private void resetState() {
        currentPosition.set(0);
        accumulatedPauseTime.set(0);
        lastPauseTime.set(0);
        playState.set(PlayState.IDLE);
        videoDuration.set(-1);
    }

    private void startProgressUpdate() {
        long currentDuration = videoDuration.get();
        if (currentDuration <= 0) {
            HetbsLogUtil.e("HetbsNativeAdMediaListenerWrapper updateProgress duration is invalid: " + currentDuration);
            return;
        }

        // Removing any queued tick first keeps only one loop pending, so repeated starts do not
        // double the tick rate.
        stopProgressUpdate();
        // post rather than postDelayed, so the first tick runs as soon as the main thread reaches
        // it.
        handler.post(progressRunnable);
    }

    private void stopProgressUpdate() {
        handler.removeCallbacks(progressRunnable);
    }

    private void updateProgress() {
        PlayState currentState = playState.get();
        // Push mode takes precedence: once the channel has pushed positions, the stored values are
        // re-reported and the interface is not read.
        if (isChannelSelfUpdateProgress) {
            notifyProgressUpdate(currentPosition.get(), videoDuration.get());
            return;
        }
        long currentDuration = videoDuration.get();
        // With no interface registered and no pushed positions, a tick reads and reports nothing.
        if (videoInfoFormChannel != null)  {
            long videoDuration = videoInfoFormChannel.getVideoDuration();
            // Only a positive channel duration replaces the stored one, so a reported 0 keeps the
            // value from onVideoStart.
            if (videoDuration > 0) {
                this.videoDuration.set(videoDuration);
                currentDuration = videoDuration;
            }
            long progress = videoInfoFormChannel.getVideoProgress();
            // A negative progress is skipped for that tick.
            if (progress >= 0) {
                currentPosition.set(progress);
                // For example, progress 15000 with duration 15000 marks COMPLETED here, and
                // onVideoCompleted is fired to the listener.
                notifyProgressUpdate(progress, currentDuration);
                if(progress >= currentDuration) {
                    onVideoCompleted();
                }
            }
        }
    }

    // 播放状态枚举
    private enum PlayState {
        /**
         * IDLE after construction, reset or error; COMPLETED blocks a second completion callback
         * until onVideoStart resets it.
         */
        IDLE, PLAYING, PAUSED, COMPLETED
    }

    /**
     * 由渠道提供视频时长和播放进度
     */
    public interface IVideoInfoFormChannel {
        /**
         * Polled on each tick in pull mode; a negative value is ignored.
         */
        long getVideoProgress();
        /**
         * Polled on each tick in pull mode; only a value above 0 replaces the stored duration.
         */
        long getVideoDuration();
    }

    /**
     * NativeADMediaListener 代理方法
     */
    public void onVideoLoad() {
        HetbsLogUtil.d("HetbsNativeAdMediaListenerWrapper onVideoLoad called");
        if (nativeADMediaListener != null) {
            nativeADMediaListener.onVideoLoad();
        }
    }

    /**
     * For example, onVideoStart(15000) from IDLE with no channel source resets, stores 15000,
     * calls the listener, sets PLAYING and posts the first tick.
     */
    public void onVideoStart(long duration) {
        PlayState currentState = playState.get();
        // A start from IDLE or COMPLETED clears the previous playback's position and duration; a
        // start while PLAYING or PAUSED keeps the position.
        if (currentState == PlayState.IDLE || currentState == PlayState.COMPLETED) {
            resetState();
        }

        // Stored even when 0 or negative; startProgressUpdate then logs an error and posts
        // nothing.
        videoDuration.set(duration);
        HetbsLogUtil.d("HetbsNativeAdMediaListenerWrapper onVideoStart called: videoDuration=" + duration);

        if (nativeADMediaListener != null) {
            nativeADMediaListener.onVideoStart();
        }

        // Without a channel source, a second start while PLAYING changes nothing, a start while
        // PAUSED goes through onVideoResume, and any other state becomes PLAYING and starts
        // ticking.
        if (!isChannelSelfUpdateProgress && !isChannelSelfInterFaceUpdateProgress) {
            if (currentState != PlayState.PLAYING) {
                if (currentState == PlayState.PAUSED) {
                    onVideoResume();
                } else {
                    playState.set(PlayState.PLAYING);
                    startTime.set(System.currentTimeMillis());
                    startProgressUpdate();
                }
            }
            return;
        }

        // With a channel source, every start forces PLAYING and restarts the loop, even from
        // PLAYING.
        playState.set(PlayState.PLAYING);
        startProgressUpdate();
    }

    public void onVideoPause() {
        HetbsLogUtil.d("HetbsNativeAdMediaListenerWrapper onVideoPause called");
        if (nativeADMediaListener != null) {
            nativeADMediaListener.onVideoPause();
        }

        // A pause changes state and stops ticks only when a channel source is set; otherwise the
        // listener is told, and the state and any running loop are kept.
        if (!isChannelSelfUpdateProgress && !isChannelSelfInterFaceUpdateProgress) {
            return;
        }

        playState.set(PlayState.PAUSED);
        stopProgressUpdate();
    }

    public void onVideoResume() {
        HetbsLogUtil.d("HetbsNativeAdMediaListenerWrapper onVideoResume called");
        if (nativeADMediaListener != null) {
            nativeADMediaListener.onVideoResume();
        }

        // Mirrors onVideoPause: without a channel source, only the listener is notified.
        if (!isChannelSelfUpdateProgress && !isChannelSelfInterFaceUpdateProgress) {
            return;
        }

        playState.set(PlayState.PLAYING);
        startProgressUpdate();
    }

    public void onVideoCompleted() {
        HetbsLogUtil.d("HetbsNativeAdMediaListenerWrapper onVideoCompleted called");
        // The COMPLETED guard makes this idempotent, so the listener hears onVideoCompleted once
        // per playback even if both a tick and the channel report the end.
        if (playState.get() != PlayState.COMPLETED) {
            playState.set(PlayState.COMPLETED);
            stopProgressUpdate();
            // Snaps the position to the duration so the last report reads full length, e.g. 14800
            // of 15000 is set to 15000 and reported; if a tick already reported 15000, nothing
            // extra is sent.
            if(currentPosition.get() != videoDuration.get()){
                currentPosition.set(videoDuration.get());
                notifyProgressUpdate(currentPosition.get(), videoDuration.get());
            }
            if (nativeADMediaListener != null) {
                nativeADMediaListener.onVideoCompleted();
            }
        }
    }

    public void onVideoError(HetbError error) {
        HetbsLogUtil.d("HetbsNativeAdMediaListenerWrapper onVideoError called");
        if (nativeADMediaListener != null) {
            nativeADMediaListener.onVideoError(error);
        }
        // Back to IDLE, so the next onVideoStart resets position and duration.
        playState.set(PlayState.IDLE);
        stopProgressUpdate();
    }

    public void onVideoProgressUpdate(long position, long duration) {
        // A changed duration restarts the tick loop; startProgressUpdate ignores the restart if
        // the new duration is not positive.
        if(videoDuration.get() != duration) {
            videoDuration.set(duration);
            startProgressUpdate();
        }
        this.currentPosition.set(position);
        // A push also forces PLAYING and switches to push mode, e.g. (2000, 15000) after
        // onVideoStart(15000) only stores 2000, and the next tick reports (2000, 15000).
        playState.set(PlayState.PLAYING);
        this.isChannelSelfUpdateProgress = true;
    }

    public void destroy() {
        HetbsLogUtil.d("HetbsNativeAdMediaListenerWrapper destroy called");
        // compareAndSet lets only the first call clean up; later calls only log.
        if (isDestroyed.compareAndSet(false, true)) {
            // The runnable is taken off the queue before its reference is dropped below.
            stopProgressUpdate();
            this.nativeADMediaListener = null;
            this.adDataRef.clear();
            // A null token removes every callback and message still queued on this handler.
            handler.removeCallbacksAndMessages(null);
            this.progressRunnable = null;
            this.videoInfoFormChannel = null;
        }
    }

    public void setNativeADMediaListener(HetbsNativeAdData.NativeADMediaListener nativeADMediaListener) {
        this.nativeADMediaListener = nativeADMediaListener;
    }

    public void setVideoInfoFormChannel(IVideoInfoFormChannel videoInfoFormChannel) {
        // Passing null switches pull mode off again.
        this.isChannelSelfInterFaceUpdateProgress = videoInfoFormChannel != null;
        this.videoInfoFormChannel = videoInfoFormChannel;
    }


    public void setVideoProgressUpdateInterval(int interval) {
        // Requests at or below the floor become 500, e.g. 200 becomes 500, while 800 is kept.
        if (interval <= MIN_UPDATE_INTERVAL) {
            progressUpdateInterval = MIN_UPDATE_INTERVAL;
        } else {
            progressUpdateInterval = interval;
        }
    }

    public long getCurrentPosition() {
        return currentPosition.get();
    }

    /**
     * -1 before any start and after a reset.
     */
    public long getVideoDuration() {
        return videoDuration.get();
    }

    public boolean isCompleted() {
        return playState.get() == PlayState.COMPLETED;
    }

    public boolean isDestroyed() {
        return isDestroyed.get();
    }

    public boolean isPaused() {
        return playState.get() == PlayState.PAUSED;
    }

    public boolean isPlaying() {
        return playState.get() == PlayState.PLAYING;
    }

}
