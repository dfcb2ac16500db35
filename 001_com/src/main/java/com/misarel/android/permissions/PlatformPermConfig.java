/*
 * Chooses a permission profile per platform. The QQ and Baidu checks come first, then a fixed set
 * of PlatformType values; everything else, including a null type, gets the all-false default.
 * Every profile built here has both strict flags false, so the only value that varies is whether
 * SDK initialization is delayed.
 */
package com.misarel.android.permissions;

import com.misarel.android.platform.PlatformType;

/**
 * Platform Permission Configs
 *
 */

public final class PlatformPermConfig {

    /**
     *
     * Permission config of the given platform
     *
     * @param type PlatformType
     * @return the permission info of the platform
     */
    public static PlatformPermInfo getPermInfo(PlatformType type) {
        if (type != null) {
            // isQQPlatform and isBaiduPlatform take no argument; they are reached only for a
            // non-null type, but their answer does not depend on it.
            if (PlatformType.isQQPlatform()) {
                return PlatformPermInfo.create(
                        false,
                        false,
                        true);
            } else if (PlatformType.isBaiduPlatform()) {
                return PlatformPermInfo.create(
                        false,
                        false,
                        true);
            } else {
                // For example, KUAISHOU returns (false, false, true), while a value not listed
                // falls through to the default and returns (false, false, false).
                switch (type) {
                    case OPPO:
                    case BBK:
                    case MI:
                    case MITALK:
                    case MIPAD:
                    case WECHAT_ANDROID:
                    case HE_AD_QQ:
                    case KUAISHOU:
                    case KUAISHOU_CLOUD:
                    case DOUYIN:
                    case QIHOO360:
                    case QIHOO360_WS:
                        return PlatformPermInfo.create(
                                false,
                                false,
                                true);
                    default:
                        break;
                }
            }
        }
        return PlatformPermInfo.create();
    }

    /**
     * Holds three flags set once through create; with no setters, a returned instance never
     * changes.
     */
    public static class PlatformPermInfo {
        private boolean permRPS;
        private boolean permWES;
        private boolean delayInitSdk;

        private PlatformPermInfo(boolean permRPS, boolean permWES, boolean delayInitSdk) {
            this.permRPS = permRPS;
            this.permWES = permWES;
            this.delayInitSdk = delayInitSdk;
        }

        public static PlatformPermInfo create(boolean permRPS, boolean permWES, boolean delayInitSdk) {
            return new PlatformPermInfo(permRPS, permWES, delayInitSdk);
        }

        /**
         * The default profile: no strict requests and no delayed SDK initialization.
         */
        public static PlatformPermInfo create() {
            return create(false, false, false);
        }

        /**
         * does the platform has strict mode request permission
         */
        public boolean isPermRPSStrict() {
            return this.permRPS;
        }

        /**
         * Returns the second flag passed to create.
         */
        public boolean isPermWESStrict() {
            return this.permWES;
        }

        /**
         * does the platform delay the SDK initialization
         */
        public boolean isDelayInitSdk() {
            return this.delayInitSdk;
        }

    }

}
