package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The engine's notification centre as tests see it: records each notification the Java side
 * posts through Cocos2dxRenderer, as "name" or "name param".
 */
@Implements(className = "org.cocos2dx.lib.Cocos2dxRenderer", isInAndroidSdk = false)
public class PostedNotifications {

    public static final List<String> posted = new ArrayList<>();

    @Implementation
    protected static void nativePostNotification(String name) {
        posted.add(name);
    }

    @Implementation
    protected static void nativePostNotificationEx(String name, String param) {
        posted.add(name + " " + param);
    }
}
