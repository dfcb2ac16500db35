/*
 * Declares three Intent callbacks; process_89 returns a boolean and may throw.
 */
package com.misarel.android;

import android.content.Intent;

public interface IIntentHandler {
    boolean process_89(Intent intent, boolean fromPush) throws Exception;

    boolean isFromMobPush(Intent intent);

    void onNewIntent(Intent intent);
}
