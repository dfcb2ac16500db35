/*
 * Stand-in for the MSDK (Tencent's older sign-in and share SDK, not served) eQQScene: where a QQ
 * share goes.
 */
package com.tencent.msdk.api;

public enum eQQScene {
    QQScene_None, QQScene_QZone, QQScene_Session
}
