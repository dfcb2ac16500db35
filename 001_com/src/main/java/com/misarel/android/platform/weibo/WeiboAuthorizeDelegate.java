/*
 * Implements the platform authorization contract for Weibo on top of SDKHelper, keeping the
 * current WeiboToken in memory and mirroring it to WeiboAccessTokenKeeper. The constructor loads
 * the stored token on the UI thread. login checks connectivity, runs SDK authorization, stores a
 * valid session and reports account info; logout clears both copies. logout and getUserProfile
 * deliver their results through runOnGLThread. Several other contract methods do nothing or cancel
 * at once.
 */
package com.misarel.android.platform.weibo;

import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.misarel.AndroidAnimal.DeviceInfo.InfoManager;
import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.ResultCallback;
import com.misarel.android.ResultOnceCallback;
import com.misarel.android.SafeInvokeCallback;
import com.misarel.android.platform.AuthorizeDelegate;
import com.misarel.android.utils.StringUtil;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import java.util.HashMap;
import java.util.Map;

public class WeiboAuthorizeDelegate implements AuthorizeDelegate {
    private static String TAG = "WeiboAuthorizeDelegate";
    private static volatile WeiboAuthorizeDelegate instance;
    /**
     * Null until the UI-thread load finishes or after logout. login, logout and getUserProfile
     * write and read it on the UI thread, while isLogin reads it on the caller's thread.
     */
    private WeiboToken mAccessToken;

    public static boolean hasInstance() {
        return instance != null;
    }

    /**
     * The token load is only posted, so right after construction mAccessToken may still be null
     * and isLogin false. Assigning instance here means a direct construction replaces the
     * singleton.
     */
    public WeiboAuthorizeDelegate() {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAccessToken = WeiboAccessTokenKeeper.readAccessToken(MainActivityHolder.ACTIVITY);
            }
        });
        instance = this;
    }

    /**
     * The null check is repeated inside the lock, so only one thread constructs the instance.
     */
    public static WeiboAuthorizeDelegate getInstance() {
        if (instance == null) {
            synchronized (WeiboAuthorizeDelegate.class) {
                if (instance == null) {
                    instance = new WeiboAuthorizeDelegate();
                }
            }
        }
        return instance;
    }

    public void login(final InvokeCallback callback) {
        final SafeInvokeCallback safeCallback = new SafeInvokeCallback(callback);
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NetworkInfo networkInfo = InfoManager.getInstance().getConnectivityManager().getActiveNetworkInfo();
                // No active network is reported as a cancel rather than an error, together with a
                // short toast.
                if (networkInfo == null) {
                    safeCallback.onCancel();
                    Toast.makeText(MainActivityHolder.ACTIVITY, "Network error.", Toast.LENGTH_SHORT).show();
                } else {
                    SDKHelper.get().login(new ResultOnceCallback<Oauth2AccessToken>(new ResultCallback<Oauth2AccessToken>() {
                        @Override
                        public void onSuccess(Oauth2AccessToken token) {
                            // mAccessToken is replaced even when the session turns out invalid, in
                            // which case its uid and access token stay unset.
                            mAccessToken = new WeiboToken();
                            if (token.isSessionValid()) {
                                Map<String, String> accountInfo = new HashMap<String, String>();
                                mAccessToken.uid = token.getUid();
                                mAccessToken.accessToken = token.getAccessToken();
                                // The expiry is taken from getExpiresTime and saved as a long
                                // alongside the uid, token and nickname.
                                mAccessToken.expire = token.getExpiresTime();
                                mAccessToken.nick = token.getScreenName();
                                WeiboAccessTokenKeeper.writeAccessToken(MainActivityHolder.ACTIVITY, mAccessToken);
                                Log.d(TAG,"uid "+mAccessToken.uid);
                                Log.d(TAG,"expire "+mAccessToken.expire);
                                Log.d(TAG,"nick "+mAccessToken.nick);
                                // The caller receives the uid under the key openId, alongside
                                // accessToken and nick.
                                accountInfo.put("openId", token.getUid());
                                accountInfo.put("accessToken", token.getAccessToken());
                                accountInfo.put("nick", token.getScreenName());
                                safeCallback.onSuccess(accountInfo);
                            } else {
                                Log.d(TAG,"AuthListener isSessionValid false");
                                safeCallback.onCancel();
                            }
                        }

                        @Override
                        public void onFail(Exception ex) {
                            // Every failure, including SDK errors and the "not init success" case,
                            // reaches the caller as a cancel.
                            safeCallback.onCancel();
                        }
                    }));
                }
            }
        });
    }

    @Override
    public void loginWithCache() {

    }

    public void createRole(String s, String u) {
    }

    public void logout(final InvokeCallback callback) {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            public void run() {
                // The stored file is cleared and the cached token dropped before the success
                // callback is posted to the GL thread.
                WeiboAccessTokenKeeper.clear(MainActivityHolder.ACTIVITY);
                mAccessToken = null;
                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(null);
                    }
                });
            }
        });
    }

    public void checkLogin(InvokeCallback callback) {
        // noop
    }

    public boolean isLogin() {
        // Logged in means both uid and access token are non-empty.
        return mAccessToken != null && !StringUtil.isEmpty(mAccessToken.uid) && !StringUtil.isEmpty(mAccessToken.accessToken);
    }

    public void getUserProfile(final InvokeCallback callback) {
        // Checked on the caller's thread, then re-checked on the UI thread because logout may
        // clear the token in between.
        if (!this.isLogin()) {
            callback.onCancel();
        } else {
            MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
                public void run() {
                    if (mAccessToken == null) {
                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onCancel();
                            }
                        });
                        return;
                    }
                    Map<String, String> userProfile = new HashMap<String, String>();
                    userProfile.put("openId", mAccessToken.uid);
                    userProfile.put("nick", mAccessToken.nick);
                    // headUrl is always empty because the token holds no avatar.
                    userProfile.put("headUrl", "");
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(userProfile);
                        }
                    });
                }
            });
        }
    }

    public Map<String, String> getAccountInfo() {
        return null;
    }

    public void getFriends(long l, long l2, InvokeCallback invokeCallback) {
        // noop
    }

    public void inviteFriends(InvokeCallback callback) {
        // Invitations are reported as cancelled immediately on the calling thread.
        callback.onCancel();
    }

    public void showLeaderBoard() {
        // noop
    }

    public void submitUserScore(long l, double v, InvokeCallback invokeCallback) {
        // noop
    }

    public void qrLogin(InvokeCallback callback, String signature, String nonceStr, String timestamp) {
    }
}
