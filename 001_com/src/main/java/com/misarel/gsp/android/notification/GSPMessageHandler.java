package com.misarel.gsp.android.notification;

import android.content.Context;
import android.content.Intent;

/**
 * Handles the broadcasts that a MessageReceiver hands on.
 */
public interface GSPMessageHandler {

    void handleMessage(Context context, Intent data);
}
