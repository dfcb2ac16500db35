/*
 * Maps each numeric authorization code to the class name of its delegate. The delegate is created
 * by reflection on first request and cached in the constant. APSManager.registerAuthor goes
 * through typeOf and then getDelegate, so each code yields one shared instance per process.
 */
package com.misarel.hellolua.aps;

import android.util.Log;

import com.misarel.android.platform.AuthorizeDelegate;

public enum AuthorizeType {

    SINA(1, "com.misarel.android.platform.weibo.WeiboAuthorizeDelegate"), QQ(2,
            "com.misarel.android.platform.tencent.TencentAuthorizeDelegate"), WDJ(3,
            "com.misarel.android.platform.wandoujia.WandoujiaAuthorizeDelegate"), MI(4,
            "com.misarel.android.platform.xiaomi.MiGameAuthorizeDelegate"), QIHOO(5,
            "com.misarel.android.platform.qihoo.QihooAuthorizeDelegate"), JPQQ(7,
            "com.tencent.tmgp.AndroidAnimal.msdk.login.JPQQAuthorizeDelegate"), JPWX(8,
            "com.tencent.tmgp.AndroidAnimal.msdk.login.JPWXAuthorizeDelegate"), WECHAT(10,"com.misarel.android.wechat.WechatAuthDelegate")
             ,OPPO(11,"com.misarel.android.platform.oppo.OppoAuthorizeDelegate")
              ,KUAISHOU(13, "com.misarel.android.platform.kwai.KwaiAuthorizeDelegate")
               ,BILIBILI(14,"com.misarel.AndroidAnimal.bilibili.BilibiliAuthorizeDelegate")
                ,DOUYIN_GAMECENTER(15,"com.misarel.platform.douyingamecenter.DouYinGameCenterAuthorizeDelegate")
                ,MIGU(16, "com.misarel.AndroidAnimal.migu.MiguAuthDelegate")
                ,XYX233(17,"com.misarel.AndroidAnimal.meta.XYX233AuthDelegate")
                ,HWCAR(18,"com.misarel.AndroidAnimal.huawei.HWAuthDelegate")
            ;

    private int type;
    private String delegateClazz;
    /**
     * Every constant here uses the two-argument constructor, so this stays null and getHelperClazz
     * returns null.
     */
    private String helperClazz;

    /**
     * getDelegate fills this on first use, and every later caller then shares it.
     */
    private AuthorizeDelegate delegate;

    AuthorizeType(int type, String delegateClazz) {
        this(type, delegateClazz, null);
    }

    AuthorizeType(int type, String delegateClazz, String helperClazz) {
        this.type = type;
        this.delegateClazz = delegateClazz;
        this.helperClazz = helperClazz;
    }

    public int getType() {
        return type;
    }

    public String getDelegateClazz() {
        return delegateClazz;
    }

    public String getHelperClazz() {
        return helperClazz;
    }

    /**
     * Creation is double-checked under the constant's own lock. If the class is missing or cannot
     * be created, the failure is logged, null is returned, and the next call tries again.
     */
    public AuthorizeDelegate getDelegate() {
        if (delegate == null && delegateClazz != null) {
            synchronized (this) {
                if (delegate == null) {
                    try {
                        delegate = (AuthorizeDelegate) Class.forName(delegateClazz).newInstance();
                    } catch (Exception e) {
                        Log.d(getClass().getSimpleName(), "getDelegate exception:%s" + e.toString());
                    }
                }
            }
        }
        return delegate;
    }

    /**
     * Scans all constants in order; the codes are not contiguous, so 6, 9, 12 or any code above 18
     * returns null.
     */
    public static AuthorizeType typeOf(int type) {
        for (AuthorizeType st : AuthorizeType.values()) {
            if (type == st.getType()) {
                return st;
            }
        }
        return null;
    }
}
