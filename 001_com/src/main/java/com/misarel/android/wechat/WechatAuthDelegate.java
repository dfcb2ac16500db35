/*
 * Authorization delegate that forwards login, logout, login-state checks and user-profile queries
 * to the YYBYsdkProxy singleton. Login, the state check and the profile query are fixed to
 * ePlatform.WX, while logout passes no platform. Each callback is handed straight to the proxy.
 * Every other override returns null or has an empty body.
 */
package com.misarel.android.wechat;

import com.misarel.android.InvokeCallback;
import com.misarel.android.animal.ysdklibrary.YYBYsdkProxy;
import com.misarel.android.platform.BaseAuthorizeDelegate;
import com.tencent.ysdk.framework.common.ePlatform;

import java.util.Map;

public class WechatAuthDelegate extends BaseAuthorizeDelegate {

    @Override
    public void login(InvokeCallback callback) {
        YYBYsdkProxy.getInstance().login(ePlatform.WX, callback);
    }

    @Override
    public void logout(InvokeCallback callback) {
        YYBYsdkProxy.getInstance().logout(callback);
    }

    @Override
    public boolean isLogin() {
        return YYBYsdkProxy.getInstance().isLogin(ePlatform.WX);
    }

    @Override
    public void getUserProfile(InvokeCallback callback) {
        YYBYsdkProxy.getInstance().queryUserInfo(ePlatform.WX, callback);
    }

    @Override
    protected String getSharedPrefName() {
        return null;
    }

    @Override
    public Map<String, String> getAccountInfo() {
        return null;
    }

    @Override
    public void showLeaderBoard() {
    }

    @Override
    public void submitUserScore(long vid, double score, InvokeCallback callback) {

    }

    @Override
    public void qrLogin(InvokeCallback callback, final String signature, final String nonceStr, final String timestamp) {

    }

    @Override
    public void getFriends(long offset, long size, InvokeCallback callback) {

    }

    @Override
    public void inviteFriends(InvokeCallback callback) {

    }

    @Override
    public void createRole(String zoneId, String roleId) {

    }

}
