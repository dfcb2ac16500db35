/*
 * Callback for the high-refresh check: the renderer passes 1 when supported, 2 otherwise.
 */
package org.cocos2dx.lib;

public interface CheckHighFpsCallback {
    public void onCheckComplete(int success);
}
