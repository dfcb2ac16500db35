/*
 * Public entry point that owns a single AdCloseButtonInjector. init creates it with the host
 * activity and a close action that finishes the ad activity. setForceCloseButton converts seconds
 * to milliseconds and passes them on, while onAdPlayStart, onAdRewarded and onAdClosed forward
 * playback events. Every forwarding method does nothing before init, so settings given earlier
 * reach only mMinWatchDurationMs and are not applied to the injector later.
 */
package com.misarel.android.ads;

import android.app.Activity;
import android.util.Log;

/**
 * 广告强制关闭按钮管理器（单例）
 *
 * <p>使用方法：
 * <pre>
 *   // 1. 传入宿主 Activity 初始化一次
 *   AdForceCloseManager.getInstance().init(activity);
 *
 *   // 2. 配置是否激活以及具体设置（时间单位皆为“秒”：0 表示立即/不需要）
 *   AdForceCloseManager.getInstance().setForceCloseButton(true, 5, 30);
 * </pre>
 */
public class AdForceCloseManager {

    private static final String TAG = "AdCloseBtn";

    /** 单例实例 */
    private static volatile AdForceCloseManager sInstance;

    private AdCloseButtonInjector mInjector;

    /** 最小观看时长（ms），由 setForceCloseButton 设置 */
    private long mMinWatchDurationMs = 5000L;

    /** 获取单例 */
    public static AdForceCloseManager getInstance() {
        // Double-checked locking; the volatile field makes the published instance visible to other
        // threads.
        if (sInstance == null) {
            synchronized (AdForceCloseManager.class) {
                if (sInstance == null) {
                    sInstance = new AdForceCloseManager();
                }
            }
        }
        return sInstance;
    }

    private AdForceCloseManager() {}

    /**
     * 初始化，重复调用无效。
     * @param activity 宿主 Activity，除它之外的所有 Activity 都会被视为广告页面注入按钮
     */
    public void init(Activity activity) {
        // A second call is ignored, even with a different activity, so the first host stays
        // excluded.
        if (mInjector != null) return;

        mInjector = new AdCloseButtonInjector(activity, (Activity adActivity) -> {
            Log.d(TAG, "Force close: " + adActivity.getClass().getSimpleName());
            // Finishing the ad activity pauses it, and the injector's pause callback then removes
            // the button.
            adActivity.finish();
        });

        mInjector.register(activity.getApplication());
        Log.d(TAG, "AdForceCloseManager initialized");
    }

    // ─────────────────────────────────────
    //  动态配置接口
    // ─────────────────────────────────────

    /**
     * 获取配置的最小观看时长（以毫秒为单位）
     */
    public long getMinWatchDurationMs() {
        return mMinWatchDurationMs;
    }

    /**
     * 设置广告强制关闭按钮的显示状态
     * @param enable 是否激活按钮
     * @param initialDelaySeconds 广告页面打开后多久出现按钮（秒为单位）
     * @param minWatchDurationSeconds 最小观看时长，即倒计时时长（秒为单位）
     */
    public void setForceCloseButton(boolean enable, long initialDelaySeconds, long minWatchDurationSeconds) {
        // Negative seconds become 0. Example: 5 becomes 5000 ms; a minimum of 0 means the
        // countdown never starts.
        long initialDelayMs = Math.max(0, initialDelaySeconds) * 1000L;
        long minWatchDurationMs = Math.max(0, minWatchDurationSeconds) * 1000L;
        Log.d(TAG, "AdForceCloseManager setForceCloseButton: enable=" + enable
                + ", delaySeconds=" + initialDelaySeconds
                + ", minWatchDurationSeconds=" + minWatchDurationSeconds
                + ", delayMs=" + initialDelayMs
                + ", minWatchDurationMs=" + minWatchDurationMs);
        mMinWatchDurationMs = minWatchDurationMs;
        if (mInjector != null) {
            // Always passes false for reward mode, so onAdPlayStart(true) must come after this
            // call to turn it back on.
            mInjector.configure(enable, initialDelayMs, minWatchDurationMs, false);
        }
    }

    /**
     * 广告视频实际开始播放时调用。
     * <p>普通模式（无倒计时领奖）：重置按钮领奖状态与进度条。
     */
    public void onAdPlayStart() {
        onAdPlayStart(false);
    }

    /**
     * 广告视频实际开始播放时调用。
     *
     * @param rewardOnCountdownEnd 是否开启倒计时奖励模式。
     *   true = 按钮从 0% 倒计时，结束后进入领奖状态。
     *   倒计时时长为 setForceCloseButton() 最后一个参数 minWatchDurationSeconds。
     */
    public void onAdPlayStart(boolean rewardOnCountdownEnd) {
        if (mInjector != null) {
            // The mode is set first because onPlayStarted reads it in its posted task.
            mInjector.setRewardOnCountdownEnd(rewardOnCountdownEnd);
            mInjector.onPlayStarted();
        }
    }

    /**
     * 达到领奖条件时调用。
     * 按钮变色为绿色，文案变为"关闭并领奖"。
     */
    public void onAdRewarded() {
        if (mInjector != null) {
            mInjector.setRewardEarned(true);
        }
    }

    /** 广告关闭时调用，重置领奖状态（按钮自身在 Activity Pause 时移除） */
    public void onAdClosed() {
        if (mInjector != null) {
            mInjector.resetRewardState();
        }
    }
}
