package com.misarel.android.widget;

import android.content.Context;

/**
 * Widget 管理器，提供统一的 Widget 功能入口
 * 单例模式，需要先调用 init() 初始化
 */
public class WidgetManager {

    /**
     * Created lazily. getInstance is synchronized so concurrent first calls still share one
     * instance.
     */
    private static WidgetManager instance;

    /**
     * Holds the application context, so this singleton does not keep an activity alive.
     */
    private Context appContext;

    private WidgetManager() {
    }

    public static synchronized WidgetManager getInstance() {
        if (instance == null) {
            instance = new WidgetManager();
        }
        return instance;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        // A null context is ignored and any earlier context is kept. Until init gets a non-null
        // context, every method below is a no-op or returns its default.
        if (context != null) {
            this.appContext = context.getApplicationContext();
        }
    }

    /**
     * 手动刷新 Widget
     */
    public void refreshWidget() {
        if (appContext == null) {
            return;
        }
        // Both the small and medium providers are refreshed. Any other widget size must be added
        // here to be refreshed.
        BaseWidgetProvider.refreshAllWidgets(appContext, AnimalWidgetSmallProvider.class);
        BaseWidgetProvider.refreshAllWidgets(appContext, AnimalWidgetMediumProvider.class);
    }

    /**
     * 设置共享数据，key-value 形式
     *
     * @param key 键
     * @param value 值
     */
    public void setString(String key, String value) {
        if (appContext == null) {
            return;
        }
        WidgetSharedPreferences.getInstance().setString(appContext, key, value);
    }

    /**
     * 获取共享数据
     *
     * @param key 键
     * @return 值，未初始化时返回 null
     */
    public String getString(String key) {
        if (appContext == null) {
            // Before init this returns null, so it cannot be told apart from a missing key.
            return null;
        }
        return WidgetSharedPreferences.getInstance().getString(appContext, key);
    }

    /**
     * 设置整数类型的共享数据，key-value 形式
     *
     * @param key 键
     * @param value 值
     */
    public void setInt(String key, int value) {
        if (appContext == null) {
            return;
        }
        WidgetSharedPreferences.getInstance().setInt(appContext, key, value);
    }

    /**
     * 获取整数类型的共享数据
     *
     * @param key 键
     * @param defaultValue 默认值
     * @return 值，不存在返回默认值
     */
    public int getInt(String key, int defaultValue) {
        if (appContext == null) {
            return defaultValue;
        }
        return WidgetSharedPreferences.getInstance().getInt(appContext, key, defaultValue);
    }

    /**
     * 设置布尔类型的共享数据，key-value 形式
     *
     * @param key 键
     * @param value 值
     */
    public void setBoolean(String key, boolean value) {
        if (appContext == null) {
            return;
        }
        WidgetSharedPreferences.getInstance().setBoolean(appContext, key, value);
    }

    /**
     * 获取布尔类型的共享数据
     *
     * @param key 键
     * @param defaultValue 默认值
     * @return 值，不存在返回默认值
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        if (appContext == null) {
            return defaultValue;
        }
        return WidgetSharedPreferences.getInstance().getBoolean(appContext, key, defaultValue);
    }

    /**
     * 设置长整型的共享数据，key-value 形式
     *
     * @param key 键
     * @param value 值
     */
    public void setLong(String key, long value) {
        if (appContext == null) {
            return;
        }
        WidgetSharedPreferences.getInstance().setLong(appContext, key, value);
    }

    /**
     * 获取长整型的共享数据
     *
     * @param key 键
     * @param defaultValue 默认值
     * @return 值，不存在返回默认值
     */
    public long getLong(String key, long defaultValue) {
        if (appContext == null) {
            return defaultValue;
        }
        return WidgetSharedPreferences.getInstance().getLong(appContext, key, defaultValue);
    }

    /**
     * 清理指定的 key 的 value
     *
     * @param key 键
     */
    public void removeValue(String key) {
        if (appContext == null) {
            return;
        }
        WidgetSharedPreferences.getInstance().remove(appContext, key);
    }

    /**
     * 返回是否已经安装了 PassDiaryWidget
     * 直接从 SharedPreferences 查询，key 为 "PassDiaryWidgetInstall"
     *
     * @return 是否已安装
     */
    public boolean isWidgetInstalled() {
        if (appContext == null) {
            return false;
        }
        // The key must match the one the installing side writes; otherwise this always reads
        // false.
        return WidgetSharedPreferences.getInstance().getBoolean(appContext, "PassDiaryWidgetInstall", false);
    }

    /**
     * 清理已经安装了 PassDiaryWidget 的记录
     */
    public void clearWidgetInstallRecords() {
        if (appContext == null) {
            return;
        }
        WidgetSharedPreferences.getInstance().remove(appContext, "PassDiaryWidgetInstall");
    }

    /**
     * 判断是否支持 Widget 功能
     *
     * @return 始终返回 true
     */
    public boolean isWidgetSupported() {
        return true;
    }
}
