/*
 * Adds a tappable capsule button to the decor view of each resumed activity other than the host,
 * when enabled, and removes it again on pause. Taps go to the OnCloseListener. configure and
 * setRewardOnCountdownEnd supply the settings. onPlayStarted records a start time on the
 * elapsed-realtime clock. A self-reposting task then fills the button's progress ring until the
 * minimum watch time passes, and setRewardEarned switches the button's label and colour. The
 * button reference, start time and reward flag are shared by the lifecycle callbacks and the
 * public calls, and the ticks and view updates run on the main looper.
 */
package com.misarel.android.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 在广告 Activity 的 DecorView 顶部注入一个自定义广告结束按钮。
 *
 * 注入时机：
 *   - 通过 {@link Application.ActivityLifecycleCallbacks}，在每次非宿主 Activity
 *     Resume 后延迟 mDelayMs 毫秒再注入，Pause 时移除。
 */
class AdCloseButtonInjector {

    private static final String TAG = "AdCloseBtn";
    /**
     * Set as the view's tag and looked up with findViewWithTag, which compares tags with equals,
     * so the boxed value finds the injected button again.
     */
    private static final int BUTTON_TAG       = -1641462151;
    /** 进度条动画刷新间隔（ms） */
    private static final long COUNTDOWN_TICK_MS = 100L;

    interface OnCloseListener {
        void onClose(Activity activity);
    }

    /**
     * Bound to the main looper so delayed injection, countdown ticks and view updates run on the
     * UI thread whichever thread calls in.
     */
    private final Handler  mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Compared by reference in the lifecycle callbacks, so this activity never gets a button.
     */
    private final Activity mHostActivity;
    private final OnCloseListener mListener;

    /**
     * While false, inject does nothing, so no button appears until configure enables it.
     */
    private boolean mEnabled           = false;
    private long    mDelayMs           = 0L;
    /**
     * Not clamped here; zero or a negative value means no countdown is ever started.
     */
    private long    mMinWatchDurationMs = 0L;
    /** 是否开启倒计时奖励模式 */
    private boolean mRewardOnCountdownEnd = false;
    /** 当前广告是否已达到领奖条件 */
    private boolean mRewardEarned      = false;

    /** 当前已注入的按钮视图，用于更新进度、奖励状态、倒计时控制 */
    private AdCloseButtonView mCurrentButtonView = null;

    // ── 倒计时状态 ────────────────────────────────────────
    /**
     * 广告开始播放的时间戳（SystemClock.elapsedRealtime）。
     * 由 onPlayStarted() 写入。
     */
    private long    mAdStartTime     = 0L;
    /** 倒计时是否正在运行 */
    private boolean mCountdownActive = false;

    /** 倒计时进度条动画 Runnable，每 COUNTDOWN_TICK_MS 刷新一次进度 */
    private final Runnable mCountdownTask = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting is what ends the tick chain once the button is gone or
            // the countdown was stopped.
            if (mCurrentButtonView == null || !mCountdownActive) return;
            if (mMinWatchDurationMs <= 0) {
                // 无倒计时时长，直接停止
                stopCountdown();
                return;
            }
            // Example: start 10,000 ms, now 12,500 ms, minimum 5,000 ms gives progress 0.5; at
            // 15,000 ms progress reaches 1.0 and the finish branch runs.
            long elapsed  = SystemClock.elapsedRealtime() - mAdStartTime;
            float progress = (float) elapsed / (float) mMinWatchDurationMs;

            if (progress >= 1.0f) {
                // ── 倒计时到期 ─────────────────────────────────────────
                // 进度条封口（终态 label 由 setRewardEarned 负责更新）
                mCurrentButtonView.setProgress(1.0f);
                stopCountdown();
                // Passing the mode flag means that if countdown-reward mode is off by the time the
                // ring closes, the button is set to the unrewarded state. The label change is
                // posted, so it shows on a later loop turn.
                setRewardEarned(mRewardOnCountdownEnd);
                Log.d(TAG, "Countdown finished, rewarded=" + mRewardEarned);
            } else {
                // ── 中间帧 ─────────────────────────────────────────────
                // 只更新进度条，label 由 setRewardEarned 统一负责
                mCurrentButtonView.setProgress(progress);
                // Reposts itself every 100 ms until progress reaches 1.0 or stopCountdown removes
                // it.
                mMainHandler.postDelayed(this, COUNTDOWN_TICK_MS);
            }
        }
    };

    AdCloseButtonInjector(Activity hostActivity, OnCloseListener listener) {
        mHostActivity = hostActivity;
        mListener     = listener;
    }

    /**
     * 更新参数：开关、延迟、最小观看时长、倒计时领奖模式。
     * 同时停止正在运行的倒计时。
     */
    void configure(boolean enabled, long delayMs, long minWatchDurationMs,
                   boolean rewardOnCountdownEnd) {
        // Stops any running ring. New values take effect on the next start, and buttons already
        // injected or pending delayed injections are left as they are.
        stopCountdown();
        mEnabled            = enabled;
        // A negative delay becomes 0, which makes inject add the button at once.
        mDelayMs            = Math.max(0, delayMs);
        mMinWatchDurationMs  = minWatchDurationMs;
        mRewardOnCountdownEnd = rewardOnCountdownEnd;
        Log.d(TAG, "config: enable=" + enabled + ", delay=" + delayMs + "ms" +
              ", minWatch=" + minWatchDurationMs + "ms" +
              ", rewardOnEnd=" + rewardOnCountdownEnd);
    }

    /**
     * 单独更新是否开启倒计时奖励模式。
     */
    void setRewardOnCountdownEnd(boolean enable) {
        mRewardOnCountdownEnd = enable;
    }

    /**
     * 注册 Activity 生命周期回调，只有非宿主 Activity（广告页面）才注入按钮。
     */
    void register(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) {
                // Pairing resume with inject and pause with remove keeps the button only on the
                // activity in front; returning to the ad re-injects it.
                if (activity != mHostActivity) inject(activity);
            }
            @Override public void onActivityPaused(Activity activity) {
                if (activity != mHostActivity) remove(activity);
            }
            @Override public void onActivityCreated(Activity a, Bundle b)  {}
            @Override public void onActivityStarted(Activity a)            {}
            @Override public void onActivityStopped(Activity a)            {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            @Override public void onActivityDestroyed(Activity a)          {}
        });
    }

    /**
     * 设置广告领奖状态。
     * 在主线程更新已注入按钮的奖励状态（颜色 + 文案）。
     * 若已领奖，同时停止倒计时。
     */
    void setRewardEarned(boolean earned) {
        // The flag is stored at once so a button injected later picks up the right state, while
        // the view change is posted to the main thread. Passing false does not restart a
        // countdown.
        mRewardEarned = earned;
        if (earned) stopCountdown();
        mMainHandler.post(() -> {
            if (mCurrentButtonView != null) {
                mCurrentButtonView.setRewarded(earned);
            }
        });
    }

    /**
     * 广告开始播放时调用。
     * 若开启了倒计时奖励且最小观看时长大于 0，
     * 则在此记录开始时间并立即以 0% 进度启动倒计时。
     */
    void onPlayStarted() {
        // Each play start clears the reward and restamps the start time, so a new ad begins from
        // zero.
        stopCountdown();
        mRewardEarned = false;
        mAdStartTime = SystemClock.elapsedRealtime();
        // If no button is injected yet, the start time is kept and the countdown starts when the
        // button is injected.
        mMainHandler.post(() -> {
            // With no button yet, injectNow later starts the ring from the stored start time.
            // Example: with a 2 s delay and a 5 s minimum, the first tick shows 40%.
            if (mCurrentButtonView == null) return;
            mCurrentButtonView.setRewarded(false); // 重置为未领奖状态
            if (mRewardOnCountdownEnd && mMinWatchDurationMs > 0) {
                // 记录开始时间，立即以 0% 启动倒计时
                mAdStartTime = SystemClock.elapsedRealtime();
                startCountdown();
                Log.d(TAG, "Countdown started on play start");
            } else {
                // Without countdown mode the ring is hidden rather than left at an old value.
                mCurrentButtonView.resetProgress();
            }
        });
    }

    /**
     * 重置领奖状态（广告关闭时调用），停止倒计时并清除当前按钮引用。
     */
    void resetRewardState() {
        // A zero start time keeps injectNow from restarting the countdown until the next
        // onPlayStarted. The button view itself stays in the decor until the activity pauses.
        stopCountdown();
        mRewardEarned = false;
        mAdStartTime = 0L;
        mCurrentButtonView = null;
    }

    /** 在 decorView 上注入按钮（按配置延迟） */
    private void inject(final Activity activity) {
        if (!mEnabled) {
            Log.d(TAG, "disabled, skip inject");
            return;
        }
        if (mDelayMs > 0) {
            // The pending post is not cancelled by remove, which is why injectNow checks the
            // activity's state again.
            mMainHandler.postDelayed(() -> injectNow(activity), mDelayMs);
        } else {
            injectNow(activity);
        }
    }

    private void injectNow(Activity activity) {
        // Skips activities that are closing by the time a delayed injection runs.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        // The tag lookup stops a second button on the same decor, for example after another
        // resume.
        if (decor.findViewWithTag(BUTTON_TAG) != null) return; // 已注入
        // Sizes are in dp. Example: density 3 gives a 360 × 108 px button placed 225 px below the
        // top.
        float dp = activity.getResources().getDisplayMetrics().density;
        int btnW = (int)(120 * dp);
        int btnH = (int)( 36 * dp);

        AdCloseButtonView view = new AdCloseButtonView(activity);
        view.setTag(BUTTON_TAG);
        // A high elevation together with bringToFront keeps the button drawn above the ad's own
        // views.
        view.setElevation(999);
        // The listener receives the activity the button was injected into, not the host.
        view.setOnClickListener((v) -> mListener.onClose(activity));

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(btnW, btnH);
        lp.gravity    = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        lp.topMargin  = (int)(75 * dp);
        decor.addView(view, lp);
        // 确保按钮位于其他子视图之上
        view.bringToFront();
        // This becomes the target of progress and reward updates; an injection into another
        // activity replaces it.
        mCurrentButtonView = view;

        // Restores the current state. The ring resumes only if play has started, no reward is
        // earned yet, countdown mode is on and a positive duration is set.
        view.setRewarded(mRewardEarned);
        if (mAdStartTime > 0 && !mRewardEarned && mRewardOnCountdownEnd && mMinWatchDurationMs > 0) {
            startCountdown();
        }
        Log.d(TAG, "Injected into " + activity.getClass().getSimpleName());
    }

    /** 移除注入的按钮 */
    private void remove(Activity activity) {
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        View btn = decor.findViewWithTag(BUTTON_TAG);
        if (btn != null) decor.removeView(btn);
        // The reference is cleared only if it is this activity's button, so a button shown
        // elsewhere keeps receiving updates.
        if (mCurrentButtonView == btn) mCurrentButtonView = null;
        // Stopping on pause does not reset the start time, so time spent paused still counts when
        // the ring resumes.
        stopCountdown();
    }

    // ── 倒计时管理 ───────────────────────────────────────────────────

    /** 启动倒计时动画（先清除已排队的刷新，避免重复） */
    private void startCountdown() {
        // The flag is set before posting so the first tick, which runs immediately, passes its
        // guard. Removing queued ticks first keeps a single chain.
        mCountdownActive = true;
        mMainHandler.removeCallbacks(mCountdownTask);
        mMainHandler.post(mCountdownTask);
    }

    /** 停止倒计时动画 */
    private void stopCountdown() {
        mCountdownActive = false;
        mMainHandler.removeCallbacks(mCountdownTask);
    }
}
