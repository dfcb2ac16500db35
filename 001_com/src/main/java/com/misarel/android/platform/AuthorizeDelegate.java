/*
 * Contract a platform account integration implements. It covers callback-based login, logout,
 * login checks, QR login and profile fetch, plus cached login, score submission, leaderboard,
 * friend listing and invites, and role creation. Account details come back as string maps or
 * through InvokeCallback.
 */
package com.misarel.android.platform;

import com.misarel.android.InvokeCallback;

import java.util.Map;

/**
 * Authorize delegator.Defines a standard login/logout interface.
 */
public interface AuthorizeDelegate {

    // get account info, like nickname
    Map<String, String> getAccountInfo();

    boolean isLogin();

    void login(final InvokeCallback callback);

    void logout(final InvokeCallback callback);

    void checkLogin(InvokeCallback callback);

    void loginWithCache();

    void qrLogin(InvokeCallback callback, final String qrRequestUrl, final String qrTokenKey, final String qrLoginTokenKey);

    void getUserProfile(final InvokeCallback callback);

    void submitUserScore(long playerId, double score, InvokeCallback callback);

    void showLeaderBoard();
    void getFriends(final long lastId, final long pageSize, final InvokeCallback callback);
    void inviteFriends(final InvokeCallback callback);

    void createRole(String name, String playerId);
}
