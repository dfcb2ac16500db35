/*
 * Stand-in for the cocos2d-x engine's Java interface org.cocos2dx.lib.Cocos2dxSnapCallback: the
 * engine is a host program, not rebuilt here; this keeps only the members the project's code
 * calls.
 */
package org.cocos2dx.lib;

public interface Cocos2dxSnapCallback {
    /** Receives 1 when the snapshot (and its thumbnail, if asked for) was saved, 0 otherwise. */
    void onSnapshot(int result);
}
