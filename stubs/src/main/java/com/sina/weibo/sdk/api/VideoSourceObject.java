/*
 * Stand-in for the Weibo SDK's VideoSourceObject (io.github.sinaweibosdk:core is served only as an AAR that needs
 * its ARM-only native library, so it does not load on the JVM): the members the project calls.
 */

package com.sina.weibo.sdk.api;

import android.net.Uri;

public class VideoSourceObject {
    public Uri videoPath;
    public String title;
}
