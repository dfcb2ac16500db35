/*
 * Forwards account calls such as login, logout, profile and friend queries, leaderboard scores and
 * QR login to the AuthorizeDelegate that APSManager returns for the type passed to
 * setAuthorizeType. One lazily created shared instance keeps that type and delegate. While the
 * delegate is null, either before setAuthorizeType is called or when the lookup finds none, each
 * method that takes a callback reports an error to it on the GL thread. In that state isLogin
 * gives false, getAccountInfo gives null and the remaining calls do nothing.
 */
package com.misarel.hellolua.aps.proxy;

import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.AuthorizeDelegate;
import com.misarel.hellolua.aps.APSManager;

import java.util.Map;

public class APSAuthorizeProxy implements AuthorizeDelegate {
    private static String TAG = "APSAuthorizeProxy";

    /**
     * Created by the first getInstance call and never replaced afterwards.
     */
    private static APSAuthorizeProxy instance;
    private AuthorizeDelegate authorDelegate;
    private int authorType;

    public static APSAuthorizeProxy getInstance() {
        if (instance == null) {
            instance = new APSAuthorizeProxy();
        }
        return instance;
    }

    /**
     * The delegate is resolved once here and cached, so every later call goes to it until this
     * method runs again; a type with no delegate leaves the proxy reporting errors.
     */
    public void setAuthorizeType(int value) {
        authorType = value;
        authorDelegate = APSManager.getInstance().getAuthorizeDelegate(value);
    }

    public int getAuthorizeType() {
        return authorType;
    }

    /**
     * Shared fallback for the callback methods: the error, code 0 with a fixed message, is
     * delivered through runOnGLThread so the callback runs on the GL thread.
     */
    private void callOnError(final InvokeCallback callback) {
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(0, "authorize delegate is null");
            }
        });
    }

    public AuthorizeDelegate getAuthorizeDelegate() {
        return authorDelegate;
    }

    @Override
    public void login(final InvokeCallback callback) {
        if (authorDelegate != null) {
            Log.d(TAG, "login with " + authorDelegate.getClass().getSimpleName());
            authorDelegate.login(callback);
        } else {
            Log.d(TAG, "login with null");
            callOnError(callback);
        }
    }

    @Override
    public void logout(InvokeCallback callback) {
        if (authorDelegate != null) {
            authorDelegate.logout(callback);
        } else {
            callOnError(callback);
        }
    }

    @Override
    public boolean isLogin() {
        if (authorDelegate != null) {
            return authorDelegate.isLogin();
        }
        // No delegate counts as logged out.
        return false;
    }

    @Override
    public void getUserProfile(InvokeCallback callback) {
        if (authorDelegate != null) {
            authorDelegate.getUserProfile(callback);
        } else {
            callOnError(callback);
        }

    }

    @Override
    public Map<String, String> getAccountInfo() {
        if (authorDelegate != null) {
            return authorDelegate.getAccountInfo();
        }
        // Returns null rather than an empty map when no delegate is set, so callers must check for
        // null.
        return null;
    }

    @Override
    public void inviteFriends(InvokeCallback callback) {
        if (authorDelegate != null) {
            authorDelegate.inviteFriends(callback);
        } else {
            callOnError(callback);
        }
    }

    @Override
    public void getFriends(long start, long end, InvokeCallback callback) {
        if (authorDelegate != null) {
            authorDelegate.getFriends(start, end, callback);
        } else {
            callOnError(callback);
        }
    }

    @Override
    public void showLeaderBoard() {
        // Without a delegate the request is dropped with no error, since there is no callback to
        // report to.
        if (authorDelegate != null) {
            authorDelegate.showLeaderBoard();
        }
    }

    @Override
    public void submitUserScore(long leaderBoardId, double value, InvokeCallback callback) {
        if (authorDelegate != null) {
            authorDelegate.submitUserScore(leaderBoardId, value, callback);
        } else {
            callOnError(callback);
        }
    }

    @Override
    public void createRole(String name, String uid) {
        if (authorDelegate != null) {
            authorDelegate.createRole(name, uid);
        }
    }

    /**
     * As with login, a missing delegate here reports an error through the callback.
     */
    @Override
    public void checkLogin(InvokeCallback callback) {
        if (authorDelegate != null) {
            authorDelegate.checkLogin(callback);
        } else {
            callOnError(callback);
        }
    }

    @Override
    public void loginWithCache() {
        if (authorDelegate != null) {
            authorDelegate.loginWithCache();
        }
    }

    /**
     * The signature, nonce string and timestamp are passed to the delegate unchanged.
     */
    @Override
    public void qrLogin(final InvokeCallback callback, String signature, String noncestr, String timestamp) {
        if (authorDelegate != null) {
            Log.d(TAG, "qrLogin with " + authorDelegate.getClass().getSimpleName());
            authorDelegate.qrLogin(callback, signature, noncestr, timestamp);
        } else {
            Log.d(TAG, "login with null");
            callOnError(callback);
        }
    }
}
