package com.misarel.gsp.android;

import android.content.Context;

/**
 * The customer-support module's settings: the application context it was started with and the
 * game user id it files reports for.
 */
public class HEJiraParams {

    private static HEJiraParams instance = new HEJiraParams();

    private Context context;
    private String uid;

    private HEJiraParams() {
    }

    public static HEJiraParams getInstace() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
