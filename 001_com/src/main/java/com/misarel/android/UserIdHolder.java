package com.misarel.android;

/**
 * The signed-in player's id, which the game sets once it knows it and the ad, photo and task-wall
 * code reads.
 */
public class UserIdHolder {
    private static String userId;

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String id) {
        userId = id;
    }
}
