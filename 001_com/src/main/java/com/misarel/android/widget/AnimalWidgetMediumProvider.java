/*
 * Widget provider variant whose isMedium returns true, selecting medium sizing and rendering.
 */
package com.misarel.android.widget;

/**
 * 中尺寸 Widget Provider
 */
public class AnimalWidgetMediumProvider extends BaseWidgetProvider {
    @Override
    protected boolean isMedium() {
        return true;
    }
}
