/*
 * Wraps the YSDK user, profile and launch-gift APIs in a lazily created singleton that relays
 * results back on the GL thread. onCreate has to run first: it starts YSDK, registers a
 * YSDKCallback as the user and Bugly listener, and stores the activity that later methods post
 * through. SDK calls go to the UI thread. Each pending InvokeCallback sits in its own field and is
 * answered once on the GL thread by loginHander, queryInfoHandler or the launch-gift listener. A
 * cached YsdkLoginInfo lets login answer without calling the SDK, and logout clears it.
 */
package com.misarel.android.animal.ysdklibrary;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.misarel.android.BaseActivity;
import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.immersiveicon.ImmersiveIconApi;
import com.tencent.ysdk.module.launchgift.LaunchGiftApi;
import com.tencent.ysdk.module.launchgift.OnLaunchGiftListener;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class YYBYsdkProxy {
    private static final String TAG = YYBYsdkProxy.class.getCanonicalName();

    /**
     * Volatile, together with the double check in getInstance, so other threads see the instance
     * only after init has run.
     */
    private static volatile YYBYsdkProxy ourInstance;

    /**
     * Null until onCreate; login, guestLogin, logout, loginHander, queryUserInfo and
     * queryInfoHandler all post through it.
     */
    private BaseActivity mActivity = null;

    private YYBYsdkProxy() {
    }

    /**
     * Set by setAutoLoginInfo. When it is present, login answers from it and YYBPayProxy builds
     * its parameters from it; logout clears it.
     */
    private YsdkLoginInfo autoLoginInfo = null;


    public static YYBYsdkProxy getInstance() {
        if (ourInstance == null) {
            synchronized (YYBYsdkProxy.class) {
                if (ourInstance == null) {
                    YYBYsdkProxy instance = new YYBYsdkProxy();
                    instance.init();
                    ourInstance = instance;
                }
            }
        }
        return ourInstance;
    }

    public void init() {

    }

    /**
     * 设置 登陆信息
     */
    public void setAutoLoginInfo(YsdkLoginInfo autoLoginInfo) {
        Log.d(TAG, "setAutoLoginInfo" + autoLoginInfo);
        this.autoLoginInfo = autoLoginInfo;

    }

    /**
     * 获取 登陆信息
     */
    public YsdkLoginInfo getAutoLoginInfo() {
        return autoLoginInfo;
    }

    public void showToastTips(String msg) {
        Log.d(TAG, msg);

    }

    public void onCreate(final Bundle savedInstanceState) {

        // Stores the activity the other methods use, so this has to run before them.
        mActivity = MainActivityHolder.ACTIVITY;
        YSDKApi.init(true);

        // 注册用户与Bugly回调
        YSDKCallback callback = new YSDKCallback(mActivity);
        YSDKApi.setUserListener(callback);
        YSDKApi.setBuglyListener(callback);
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        YSDKApi.onActivityResult(requestCode, resultCode, data);
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onPause() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }


    public void onStop() {
    }


    public boolean isLogin(ePlatform ePlatform) {
        UserLoginRet userLoginRet = new UserLoginRet();
        YSDKApi.getLoginRecord(userLoginRet);
        // Counts as logged in only when the record's flag is 0 and its platform maps to the
        // requested ePlatform, so a WX record makes isLogin(ePlatform.QQ) false.
        return userLoginRet.flag == 0 && (getPlatformID(userLoginRet.platform) == ePlatform);
    }

    public ePlatform getPlatformID(int pid) {
        return ePlatform.getEnum(pid);
    }

    private InvokeCallback loginCallback = null;

    public void login(final ePlatform ePlatform, InvokeCallback callback) {

        // Replaces any pending callback. When login data is cached, the answer comes at once
        // through loginHander and the SDK is not called.
        loginCallback = callback;
        if (autoLoginInfo != null) {
            loginHander(autoLoginInfo);
            return;
        }

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YSDKApi.login(ePlatform);
            }
        });
    }

    private InvokeCallback guestLoginCallback = null;
    public void guestLogin(InvokeCallback callback)
    {
        // Kept apart from loginCallback so that loginHander can route a Guest result to it.
        guestLoginCallback = callback;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YSDKApi.login(ePlatform.Guest);
            }
        });
    }

    public void logout(final InvokeCallback callback) {

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
        // Cached login and profile state is cleared on the UI thread before YSDKApi.logout, and
        // the success report is posted to the GL thread after that clearing.
        autoLoginInfo = null;
        myInfo = null;
        loginCallback = null;
        myInfoCallback = null;
        YSDKApi.logout();

        if (callback != null) {
            mActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(null);
                }
            });
        }
            }
        });

    }

    public void loginHander(final YsdkLoginInfo loginInfo) {

        // These values are read on the calling thread, while the callback is chosen and fired on
        // the GL thread.
        final int loginCode = loginInfo.getLoginCode();
        final ePlatform e_platform = getPlatformID(loginInfo.getPlatform());

        mActivity.runOnGLThread(
                new Runnable(){

                    @Override
                    public void run() {
                        // Guest results go to guestLoginCallback and all other platforms to
                        // loginCallback. Code 0 passes getLoginResult, and any other code becomes
                        // the error code. The callback is then cleared so it fires only once, and
                        // a result with no pending callback is dropped.
                        if(e_platform == ePlatform.Guest){
                            if (guestLoginCallback != null) {
                                if (loginCode == 0) {
                                    guestLoginCallback.onSuccess(loginInfo.getLoginResult());
                                } else {
                                    guestLoginCallback.onError(loginCode, "ysdk login error");
                                }
                                guestLoginCallback = null;
                            }
                        }
                        else{
                            if (loginCallback != null) {
                                if (loginCode == 0) {
                                    loginCallback.onSuccess(loginInfo.getLoginResult());
                                } else {
                                    loginCallback.onError(loginCode, "ysdk login error");
                                }
                                loginCallback = null;
                            }
                        }

                    }
                }
        );
    }

    private InvokeCallback myInfoCallback = null;

    public void queryUserInfo(final ePlatform ePlatform, final InvokeCallback callback) {

        // A failed isLogin check reports error code 0 "not login" on the GL thread without storing
        // the callback.
        if (!isLogin(ePlatform)) {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    callback.onError(0, "not login");
                }
            });
            return;
        }
        // Replaces any pending profile request; queryInfoHandler answers it.
        myInfoCallback = callback;

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
        YSDKApi.queryUserInfo(ePlatform);

            }
        });
    }

    private Map<String, String> myInfo = null;

    public void queryInfoHandler(UserRelationRet ret) {
        if (ret.persons != null && ret.persons.size() > 0) {
            // 用户信息
            PersonInfo person = ret.persons.firstElement();

            myInfo = new HashMap<>();
            myInfo.put("openId", person.openId);
            myInfo.put("nick", person.nickName);
            myInfo.put("headUrl", person.pictureMiddle);
            if (myInfoCallback != null) {
                final InvokeCallback infoCallback = myInfoCallback;
                final Map<String, String> info = myInfo;
                mActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        infoCallback.onSuccess(info);
                // The field is cleared inside the GL runnable, after the callback has run, not at
                // the moment of posting.
                myInfoCallback = null;
            }
                });
            }
        } else {
            // An empty or null list leaves myInfo unchanged and reports error -1.
            if (myInfoCallback != null) {
                final InvokeCallback infoCallback = myInfoCallback;
                mActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        infoCallback.onError(-1, "get user info failed");
            myInfoCallback = null;

            }
                });
        }
    }
}

    public void openPerformFeature(String type) {

        final String typeF = type;

        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
                              @Override
                              public void run() {

                                  try {
                                      // Any exception from the SDK is caught and ignored.
                                      ImmersiveIconApi.getInstance().performFeature(typeF);
                                  } catch (Exception e) {
                                  }
                              }
                          }

        );
    }

    public static String _md5(String message) {
        String messagedigest = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(message.getBytes("UTF-8"));
            byte[] arrayOfByte = md.digest();
            // 字节转16进制
            for (int i = 0; i < arrayOfByte.length; ++i) {
                messagedigest = messagedigest + Integer.toHexString(0x100
                        | arrayOfByte[i] & 0xFF).substring(1,3);
            }
            messagedigest = messagedigest.toUpperCase();
        } catch (Exception e) {
            // Any failure returns this fixed string instead of a digest.
            return "00000000-0000-0000-0000-000000000000";
        }
        return messagedigest;
    }


    /**
     * Both are static, so one listener and one callback serve every caller. The callback is never
     * cleared, so each later gift notification goes to the last one set.
     */
    static LaunchGiftListenerImpl giftListener = new LaunchGiftListenerImpl();
    private static InvokeCallback giftCallback = null;

    public void setLaunchGameUID(String uid) {
        LaunchGiftApi.getInstance().setGameUID(uid);
    }

    public boolean checkLaunchGift() {
        return LaunchGiftApi.getInstance().checkLaunchGift();
    }

    public void showLaunchGiftView(InvokeCallback callback) {
        // The callback is stored before the listener is registered and the view is shown, so it is
        // in place when notifyLaunchGift fires.
        giftCallback = callback;
        LaunchGiftApi.getInstance().regOnLaunchGiftListener(giftListener);
        LaunchGiftApi.getInstance().showLaunchGiftView();
    }

    static class LaunchGiftListenerImpl implements OnLaunchGiftListener {

        @Override
        public void notifyLaunchGift(final String config, final long ts, final String sig) {
            Log.d("YSDK_LAUNCH_GIFT_CB", config + String.valueOf(ts) + sig);

            final Map launchGiftInfo = new HashMap<String, String>();
            launchGiftInfo.put("config", config);
            launchGiftInfo.put("ts", String.valueOf(ts));

            // The expected signature is the MD5 of config, ts and a key constant. It must equal
            // sig exactly, case included, for onSuccess. The map passed on holds config and ts but
            // not sig.
            String checkSig = _md5(config + ts + "YOUR_LAUNCH_GIFT_SIG_KEY");

            // Without a callback from showLaunchGiftView, the notification is only logged.
            if (giftCallback != null) {
                if (checkSig.equals(sig)) {
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            giftCallback.onSuccess(launchGiftInfo);
                        }
                    });
                } else {
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            giftCallback.onError(-1, "wrong sig!");
                        }
                    });
                }
            }
        }
    }

    public boolean isVisitorState(){
        return YSDKApi.isVisitorState();
    }

    public String getYSDKVersion(){
        return YSDKApi.getVersion();
    }

}
