/*
 * Stand-in for the YSDK (Tencent's app-store sign-in and payment SDK, not served) ImmersiveIconApi: the members
 * the project calls.
 */

package com.tencent.ysdk.module.immersiveicon;

/** The floating icon's features live in the app store's client; without it nothing opens. */
public class ImmersiveIconApi {
    private static final ImmersiveIconApi INSTANCE = new ImmersiveIconApi();

    public static ImmersiveIconApi getInstance() {
        return INSTANCE;
    }

    public void performFeature(String type) {
    }
}
