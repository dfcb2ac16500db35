/*
 * Exposes widget operations and key-value storage through a lazily created singleton whose every
 * method forwards to WidgetManager.getInstance(). It adds no state or checks of its own. The only
 * behavior it decides is the fallback for reads: 0 for ints and false for booleans.
 */
package com.misarel.android.widget;

/**
 * Widget桥接
 */
public class WidgetUtilsBridge {
    private static WidgetUtilsBridge instance;

    private WidgetUtilsBridge() {
    }

    public static WidgetUtilsBridge getInstance() {
        if (instance == null) {
            instance = new WidgetUtilsBridge();
        }
        return instance;
    }

    /**
     * 检测当前环境是否支持Widget
     */
    public boolean isWidgetSupported() {
        return WidgetManager.getInstance().isWidgetSupported();
    }
    /**
     * 刷新Widget
     */
    public void reloadWidget() {
        WidgetManager.getInstance().refreshWidget();
    }
    /**
     * 设置String值
     */
    public void setString(String key, String value) {
        WidgetManager.getInstance().setString(key, value);
    }
    /**
     * 设置Int值
     */
    public void setInt(String key, int value) {
        WidgetManager.getInstance().setInt(key, value);
    }
    /**
     * 设置Bool值
     */
    public void setBool(String key, boolean value) {
        WidgetManager.getInstance().setBoolean(key, value);
    }

    /**
     * 获取String值
     */
    public String getString(String key) {
        return WidgetManager.getInstance().getString(key);
    }
    /**
     * 获取Int值
     */
    public int getInt(String key) {
        // A missing key reads as 0, which cannot be told apart from a stored 0.
        return WidgetManager.getInstance().getInt(key, 0);
    }
    /**
     * 获取Bool
     */
    public boolean getBool(String key) {
        // A missing key reads as false, which cannot be told apart from a stored false.
        return WidgetManager.getInstance().getBoolean(key, false);
    }

    /**
     * 删除KEY的值
     */
    public void removeValue(String key) {
        WidgetManager.getInstance().removeValue(key);
    }
}
