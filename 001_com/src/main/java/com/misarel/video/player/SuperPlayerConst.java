package com.misarel.video.player;

/**
 * Integer codes shared between the player view and its controlling logic.
 */
public class SuperPlayerConst {

    //播放模式 1.窗口  || 2.全屏  ||  3.悬浮窗
    public static final int PLAYMODE_WINDOW     = 1;
    public static final int PLAYMODE_FULLSCREEN = 2;
    public static final int PLAYMODE_FLOAT      = 3;

    //屏幕方向 1.横屏 || 2.竖屏
    public static final int ORIENTATION_LANDSCAPE = 1;
    public static final int ORIENTATION_PORTRAIT  = 2;

    //播放状态 1.播放 || 2.暂停
    public static final int PLAYSTATE_PLAY  = 1;
    public static final int PLAYSTATE_PAUSE = 2;

    //播放资源类型 1.VOD || 2.LIVE  || 3.TIMESHIFT
    public static final int PLAYTYPE_VOD        = 1;
    public static final int PLAYTYPE_LIVE       = 2;
    public static final int PLAYTYPE_LIVE_SHIFT = 3;
}
