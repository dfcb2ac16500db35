/*
 * Implements AuthorizeDelegate by forwarding login, logout, login-state and profile calls to the
 * YYBYsdkProxy singleton. Each forwarded call that takes a platform names QQ from YSDK's
 * ePlatform; logout takes none. The remaining operations do not call the proxy: getFriends only
 * logs, getAccountInfo returns null, and the others return without doing anything.
 */
package com.misarel.android.platform.tencent;

import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.animal.ysdklibrary.YYBYsdkProxy;
import com.misarel.android.platform.AuthorizeDelegate;
import com.tencent.ysdk.framework.common.ePlatform;

import java.util.Map;

public class TencentAuthorizeDelegate implements AuthorizeDelegate {

    @Override
    public void login(final InvokeCallback loginCallback) {
        // The callback is passed through unchanged, so the login result arrives from the proxy
        // rather than from this class.
        YYBYsdkProxy.getInstance().login(ePlatform.QQ, loginCallback);
    }

    @Override
    public void logout(InvokeCallback logoutCallback) {
        YYBYsdkProxy.getInstance().logout(logoutCallback);
    }

    @Override
    public boolean isLogin() {
        return YYBYsdkProxy.getInstance().isLogin(ePlatform.QQ);
    }

    @Override
    public void getUserProfile(InvokeCallback getUserProfilecallback) {
        YYBYsdkProxy.getInstance().queryUserInfo(ePlatform.QQ, getUserProfilecallback);
    }

    @Override
    public void getFriends(long offset, long limit, InvokeCallback getFriendcallback) {
        Log.e(TencentAuthorizeDelegate.class.getName(), "GetFriends from server automaticly");
    }

    @Override
    public void inviteFriends(InvokeCallback callback) {
    }

    @Override
    public void createRole(String name, String uid) {

    }

    @Override
    public void submitUserScore(long leaderBoardId, double value, InvokeCallback callback) {

    }

    /**
     * Callers get null here, not an empty map, so they must check before reading it.
     */
    @Override
    public Map<String,String> getAccountInfo(){

        return null;
    }

    @Override
    public void showLeaderBoard() {
    }

    @Override
    public void checkLogin(InvokeCallback callback){

    }

    @Override
    public void loginWithCache() {

    }

    @Override
    public void qrLogin(InvokeCallback loginCallback, String signature, String noncestr, String timestamp) {
    }

}
