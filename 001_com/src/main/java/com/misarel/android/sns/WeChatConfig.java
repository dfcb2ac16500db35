/*
 * Resolves the WeChat app ids to use for sharing, payment and authorization from the platform type
 * the app runs under. getWeChatAccountByPlatform picks one enum constant for each of the three
 * roles. The nested WeChatAccount.create turns each constant into its id string with getWxAppId,
 * or null where no constant was given. Callers then read the three ids through the getters. A null
 * id means that role has no account on the platform, but the two-argument create always fills
 * authorization with HE.
 */
package com.misarel.android.sns;

import com.misarel.android.platform.PlatformType;

public final class WeChatConfig {
    /**
     * Returns a fresh WeChatAccount on each call. The platform is chosen in a fixed order: a null
     * argument first, then the global QQ-platform check, then the switch on the enum value.
     */
    public static WeChatAccount getWeChatAccountByPlatform(PlatformType platformType) {
        // This goes through the two-argument create, so a null platform still gets the HE
        // authorize id while its share and payment ids are null.
        if (platformType == null) return WeChatAccount.create(null, null);

        // isQQPlatform takes no argument, so this test ignores platformType. Because it runs
        // before the switch, a true result overrides every case below, including the default.
        if (PlatformType.isQQPlatform()) {
            return WeChatAccount.create(SnsAppConstants.WechatShareAppId.YINGYONGBAO, SnsAppConstants.WechatPaymentAppId.MSDK, SnsAppConstants.WechatAuthorizeAppId.YINGYONGBAO);
        }

        // Stacked case labels fall through to one shared return, so all the labels in a group get
        // identical ids.
        switch (platformType) {
            case WANDOUJIA:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.WANDOUJIA, SnsAppConstants.WechatPaymentAppId.WANDOUJIA, SnsAppConstants.WechatAuthorizeAppId.WANDOUJIA);
            case QIHOO360:
            case QIHOO360_WS:
                // The two-argument create always sets the authorize id to HE, so both QIHOO labels
                // authorize with HE.
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.QIHOO, SnsAppConstants.WechatPaymentAppId.QIHOO);
            case CT_189STORE:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.EGAME, SnsAppConstants.WechatPaymentAppId.EGAME, SnsAppConstants.WechatAuthorizeAppId.EGAME);
            case MIPAD:
                // The three-argument form with explicit nulls leaves MIPAD with no payment id and
                // no authorize id, unlike the two-argument cases, which still get HE for
                // authorization.
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.MIPAD, null, null);
            case JINLI_PRE:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.JINLI_PRE, SnsAppConstants.WechatPaymentAppId.JINLI_PRE, SnsAppConstants.WechatAuthorizeAppId.JINLI_PRE);
            case HUAWEI_PRE:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.HUAWEI, SnsAppConstants.WechatPaymentAppId.HUAWEI);
            case COOLPAD_PRE:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.COOLPAD_PRE, SnsAppConstants.WechatPaymentAppId.COOLPAD_PRE,SnsAppConstants.WechatAuthorizeAppId.COOLPAD_PRE);
            case LENOVO_PRE:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.LENOVO_PRE, SnsAppConstants.WechatPaymentAppId.LENOVO_PRE, null);
            case SJ:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.SJ, SnsAppConstants.WechatPaymentAppId.SJ);
            case JJ:
                // Trace: share JJ, payment null, and authorize HE supplied by the two-argument
                // overload.
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.JJ, null);
            case DK:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.DK, SnsAppConstants.WechatPaymentAppId.DK);
            case ZTE_MINI_PRE:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.ZTE_MINI_PRE, SnsAppConstants.WechatPaymentAppId.ZTE_MINI_PRE, SnsAppConstants.WechatAuthorizeAppId.ZTE_MINI_PRE);
            case ZTE_PRE:
                // This resolves to HE for all three roles, which matches the default branch. The
                // same holds for AN_ZHI, LESHOP and JINLI below.
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.HE, SnsAppConstants.WechatPaymentAppId.HE);
            case ASUS_PRE:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.ASUS_PRE, SnsAppConstants.WechatPaymentAppId.ASUS_PRE);
            case AN_ZHI:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.HE, SnsAppConstants.WechatPaymentAppId.HE);
            case VIVO:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.VIVO, null);

            case DOOV_PRE:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.DOOV_PRE, SnsAppConstants.WechatPaymentAppId.DOOV_PRE, SnsAppConstants.WechatAuthorizeAppId.DOOV_PRE);
            case MI:
                // Only payment differs from the default here: share HE, payment MI, authorize HE
                // through the two-argument overload.
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.HE, SnsAppConstants.WechatPaymentAppId.MI);
            case LESHOP:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.HE, SnsAppConstants.WechatPaymentAppId.HE);
            case JINLI:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.HE, SnsAppConstants.WechatPaymentAppId.HE);
            case CMGAME:
                // Share and payment fall back to HE, while authorization uses CMGAME's own id.
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.HE, SnsAppConstants.WechatPaymentAppId.HE, SnsAppConstants.WechatAuthorizeAppId.CMGAME);
            case IQIYI:
            case IQIYI_SPGG:
            case IQIYI_SPGL:
            case IQIYI_SPJC:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.HE, SnsAppConstants.WechatPaymentAppId.HE, SnsAppConstants.WechatAuthorizeAppId.HE);
            case HE_AD:
            case HE_AD_SHARE:
            case HE_AD_TT:
            case HE_AD_TT01:
            case HE_AD_KS:
            case HE_AD_PDD:
            case HE_SHARE:
            case HE_AD_GDT:
                // All eight HE_AD-prefixed labels above share the HE_AD ids for all three roles.
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.HE_AD, SnsAppConstants.WechatPaymentAppId.HE_AD, SnsAppConstants.WechatAuthorizeAppId.HE_AD);
            case CUCCWO:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.HE, SnsAppConstants.WechatPaymentAppId.HE, SnsAppConstants.WechatAuthorizeAppId.HE);
            case CMCCMM:
            case CMCCMM_JS:
            case CMCCMM_ZJ:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.HE, SnsAppConstants.WechatPaymentAppId.HE, SnsAppConstants.WechatAuthorizeAppId.HE);
            case MITALK:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.HE, null);
            case HE_AD_QQ:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.HE_AD_QQ, SnsAppConstants.WechatPaymentAppId.HE_AD_QQ, SnsAppConstants.WechatAuthorizeAppId.HE_AD_QQ);
            case HE_AD_QQ_SELF:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.HE_AD_QQ_SELF, SnsAppConstants.WechatPaymentAppId.HE_AD_QQ_SELF, SnsAppConstants.WechatAuthorizeAppId.HE_AD_QQ_SELF);
            case HE_AD_WECHAT:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.HE_AD_WECHAT, SnsAppConstants.WechatPaymentAppId.HE_AD_WECHAT, SnsAppConstants.WechatAuthorizeAppId.HE_AD_WECHAT);
            case KUAISHOU:
                // Passing null payment through the three-argument form leaves no payment id but
                // keeps the platform's own authorize id. KUAISHOU, BILIBILI, DOUYIN_GAMECENTER and
                // HONOR all follow this pattern.
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.KUAISHOU, null, SnsAppConstants.WechatAuthorizeAppId.KUAISHOU);
            case BILIBILI:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.BILIBILI, null, SnsAppConstants.WechatAuthorizeAppId.BILIBILI);
            case DOUYIN_GAMECENTER:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.DOUYIN_GAMECENTER, null, SnsAppConstants.WechatAuthorizeAppId.DOUYIN_GAMECENTER);
            case HONOR:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.HONOR, null, SnsAppConstants.WechatAuthorizeAppId.HONOR);
            case MIGU:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.MIGU, null, null);
            case HWCAR:
                // HWCAR gets only an authorize id, so its share and payment getters return null.
                return WeChatAccount.create(null, null, SnsAppConstants.WechatAuthorizeAppId.HWCAR);
            case SAMSUNG:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.HE, SnsAppConstants.WechatPaymentAppId.SAMSUNG, SnsAppConstants.WechatAuthorizeAppId.HE);
            case DOUYIN_MINI2APP:
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.DOUYIN_MINI2APP, null, null);
            default:
                // Any enum value not listed above, including ones added to PlatformType later,
                // gets HE for all three roles.
                return WeChatAccount.create(SnsAppConstants.WechatShareAppId.HE, SnsAppConstants.WechatPaymentAppId.HE, SnsAppConstants.WechatAuthorizeAppId.HE);
        }
    }

    /**
     * Holds the resolved id strings. The constructor is private and there are no setters, so the
     * values are fixed once create returns.
     */
    public static class WeChatAccount {
        private String shareAppId;
        private String paymentAppId;
        private String authorizeAppId;

        private WeChatAccount(String shareAppId, String paymentAppId, String authorizeAppId) {
            this.shareAppId = shareAppId;
            this.paymentAppId = paymentAppId;
            this.authorizeAppId = authorizeAppId;
        }

        /**
         * Fills the authorize role with HE, so accounts built here never have a null authorize id.
         */
        public static WeChatAccount create(SnsAppConstants.WechatShareAppId wechatShareAppId, SnsAppConstants.WechatPaymentAppId wechatPaymentAppId) {
            return create(wechatShareAppId, wechatPaymentAppId, SnsAppConstants.WechatAuthorizeAppId.HE);
        }
        public static WeChatAccount create(SnsAppConstants.WechatShareAppId wechatShareAppId, SnsAppConstants.WechatPaymentAppId wechatPaymentAppId, SnsAppConstants.WechatAuthorizeAppId wechatAuthorizeAppId) {
            // Each role is mapped independently, so a null constant yields a null string for that
            // role only.
            String shareAppId = wechatShareAppId != null ? wechatShareAppId.getWxAppId() : null;
            String paymentAppId = wechatPaymentAppId != null ? wechatPaymentAppId.getWxAppId() : null;
            String authorizeAppId = wechatAuthorizeAppId != null ? wechatAuthorizeAppId.getWxAppId() : null;
            return new WeChatAccount(shareAppId, paymentAppId, authorizeAppId);
        }

        public String getShareAppId() {
            return shareAppId;
        }

        public String getPaymentAppId() {
            return paymentAppId;
        }

        public String getAuthorizeAppId() {
            return authorizeAppId;
        }
    }
}
