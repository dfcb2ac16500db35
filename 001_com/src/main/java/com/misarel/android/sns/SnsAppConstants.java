package com.misarel.android.sns;

/**
 * The WeChat app ids of each channel, by the role the id plays: sharing, payment or sign-in.
 * The ids are the channels' registered credentials, which this tree does not hold: each constant
 * answers a placeholder that names it, as the tree's other SDK keys do.
 */
public final class SnsAppConstants {

    public enum WechatShareAppId {
        ASUS_PRE, BILIBILI, COOLPAD_PRE, DK, DOOV_PRE, DOUYIN_GAMECENTER, DOUYIN_MINI2APP, EGAME, HE,
        HE_AD, HE_AD_QQ, HE_AD_QQ_SELF, HE_AD_WECHAT, HONOR, HUAWEI, JINLI_PRE, JJ, KUAISHOU,
        LENOVO_PRE, MIGU, MIPAD, QIHOO, SJ, VIVO, WANDOUJIA, YINGYONGBAO, ZTE_MINI_PRE;

        public String getWxAppId() {
            return "YOUR_WX_SHARE_APP_ID_" + name();
        }
    }

    public enum WechatPaymentAppId {
        ASUS_PRE, COOLPAD_PRE, DK, DOOV_PRE, EGAME, HE, HE_AD, HE_AD_QQ, HE_AD_QQ_SELF, HE_AD_WECHAT,
        HUAWEI, JINLI_PRE, LENOVO_PRE, MI, MSDK, QIHOO, SAMSUNG, SJ, WANDOUJIA, ZTE_MINI_PRE;

        public String getWxAppId() {
            return "YOUR_WX_PAYMENT_APP_ID_" + name();
        }
    }

    public enum WechatAuthorizeAppId {
        BILIBILI, CMGAME, COOLPAD_PRE, DOOV_PRE, DOUYIN_GAMECENTER, EGAME, HE, HE_AD, HE_AD_QQ,
        HE_AD_QQ_SELF, HE_AD_WECHAT, HONOR, HWCAR, JINLI_PRE, KUAISHOU, WANDOUJIA, YINGYONGBAO,
        ZTE_MINI_PRE;

        public String getWxAppId() {
            return "YOUR_WX_AUTHORIZE_APP_ID_" + name();
        }
    }
}
