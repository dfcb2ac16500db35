package com.misarel.video.player;

/**
 * Settings shared by every SuperPlayerView: the floating window's place and size among them.
 */
public class SuperPlayerGlobalConfig {
    private static final SuperPlayerGlobalConfig INSTANCE = new SuperPlayerGlobalConfig();

    public static SuperPlayerGlobalConfig getInstance() {
        return INSTANCE;
    }

    /** A rectangle in pixels. */
    public static final class TXRect {
        public int x;
        public int y;
        public int width;
        public int height;
    }

    public boolean enableFloatWindow = true;
    public TXRect floatViewRect = new TXRect();
    public int maxCacheItem;
    public boolean enableHWAcceleration;
    public int renderMode;
    public String playShiftDomain;
}
