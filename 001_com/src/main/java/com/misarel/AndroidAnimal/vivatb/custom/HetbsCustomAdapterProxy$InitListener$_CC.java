/*
 * Static no-op bodies for the three InitListener callbacks; each takes the listener as its first
 * argument and ignores it.
 */
package com.misarel.AndroidAnimal.vivatb.custom;

public final class HetbsCustomAdapterProxy$InitListener$_CC {
    public static void $default$onInitStart(HetbsCustomAdapterProxy.InitListener initListener) {
    }

    public static void $default$onInitFail(HetbsCustomAdapterProxy.InitListener initListener, int errorCode, String errorMsg) {
    }

    public static void $default$onInitSuccess(HetbsCustomAdapterProxy.InitListener initListener) {
    }
}
