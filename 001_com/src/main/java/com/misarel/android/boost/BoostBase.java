package com.misarel.android.boost;

import android.content.Context;

/**
 * Boost基类
 */
public abstract class BoostBase {

    /**
     * Every hook returns a boolean. What level, duration and the results mean is left to each
     * subclass. onAppAttachBaseContext runs before the rest of the application's code has loaded.
     */
    abstract public boolean isRegistered();

    /**
     * 设备开机
     */
    abstract public boolean bootCompleted();


    /**
     * 关键动作绑定
     */
    abstract public boolean actionBind(int level, boolean isUpdate);

    /**
     * 应用进入场景
     */
    abstract public boolean sceneStart();

    /**
     * 突变场景
     */
    abstract public boolean actionBurst(int level, int duration);

    /**
     * 异步多线程加载
     */
    abstract public boolean actionLoading(int level, int duration);

    /**
     * 突发资源调度
     */
    abstract public boolean actionDdr(int level, int duration);

    /**
     * gpu资源调度
     */
    abstract public boolean actionGpu(int level, int duration);

    /**
     * 行为结束
     */
    abstract public boolean actionEnd();

    /**
     * 场景退出
     */
    abstract public boolean sceneEnd();

    /**
     * Called with the application's context before any other application code has
     * been loaded.
     */
    abstract public void onAppAttachBaseContext(Context base);


}
