/*
 * Widget provider variant whose isMedium returns false, selecting small sizing and rendering.
 */
package com.misarel.android.widget;

/**
 * 小尺寸 Widget Provider
 */
public class AnimalWidgetSmallProvider extends BaseWidgetProvider {
    @Override
    protected boolean isMedium() {
        return false;
    }
}
