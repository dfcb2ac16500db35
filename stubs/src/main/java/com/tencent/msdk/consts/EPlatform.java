/*
 * Stand-in for the MSDK (Tencent's older sign-in and share SDK, not served) EPlatform: the platforms the
 * project names.
 */
package com.tencent.msdk.consts;

public enum EPlatform {
    ePlatform_None, ePlatform_Weixin, ePlatform_QQ
}
