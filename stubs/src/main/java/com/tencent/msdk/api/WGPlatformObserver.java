/*
 * Stand-in for the MSDK (Tencent's older sign-in and share SDK, not served) WGPlatformObserver: the
 * members the project implements.
 */
package com.tencent.msdk.api;

/** Told the MSDK's answers; set with {@link WGPlatform#WGSetObserver}. */
public interface WGPlatformObserver {
    void OnShareNotify(ShareRet ret);
}
