package com.misarel.android;

/**
 * Holds the signed-in player's id, which the game sets once it knows it.
 */
public class UserIdHolder {
    private static String userId;
 * The signed-in player's id, which the game sets and the ad and photo code reads.
 */
public class UserIdHolder {
    private static String userId = "";

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String id) {
        userId = id;
    }
}
