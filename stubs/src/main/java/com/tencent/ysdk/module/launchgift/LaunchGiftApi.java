/*
 * Stand-in for the YSDK (Tencent's app-store sign-in and payment SDK, not served) LaunchGiftApi: the members
 * the project calls.
 */

package com.tencent.ysdk.module.launchgift;

/** A launch gift comes only when the game is started from the app store's client: never here. */
public class LaunchGiftApi {
    private static final LaunchGiftApi INSTANCE = new LaunchGiftApi();
    private String gameUid;
    private OnLaunchGiftListener listener;

    public static LaunchGiftApi getInstance() {
        return INSTANCE;
    }

    public void setGameUID(String uid) {
        gameUid = uid;
    }

    public boolean checkLaunchGift() {
        return false;
    }

    public void regOnLaunchGiftListener(OnLaunchGiftListener l) {
        listener = l;
    }

    public void showLaunchGiftView() {
    }
}
