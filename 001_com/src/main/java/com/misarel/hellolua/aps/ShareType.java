/*
 * Maps each numeric share code to the class name of its share delegate. The delegate is created
 * lazily by reflection, and one instance is cached per constant. APSManager.registerShare resolves
 * a code through typeOf and then stores what getDelegate returns.
 */
package com.misarel.hellolua.aps;

import com.misarel.android.platform.ShareDelegate;
import com.misarel.android.utils.LogUtils;

public enum ShareType {

    WEIXIN(1, "com.misarel.android.platform.tencent.WeChatShareDelegate"), MITALK(2,
            "com.misarel.android.platform.xiaomi.MiGameShareDelegate"), SINA_WEIBO(3,
            "com.misarel.android.platform.weibo.WeiboShareAdapter"), QIHOO(4,
            "com.misarel.android.platform.qihoo.QihooShareDelegate"), QQ(5,
            "com.misarel.android.platform.tencent.QQShareDelegate"), JPQQ(6,
            "com.tencent.tmgp.AndroidAnimal.msdk.share.JPQQShareDelegate"), JPWX(7,
            "com.tencent.tmgp.AndroidAnimal.msdk.share.JPWXShareDelegate"), SYS_WECHAT(8,
            "com.misarel.android.share.WechatDirectlyShareDelegate"), SYS_QQ(9,
            "com.misarel.android.share.QQDirectlyShareDelegate"), DouYin(10,
            "com.misarel.android.DouyinShare.DouYinShareDelegate");

    private int type;
    private String delegateClazz;
    /**
     * No constant passes a helper class, so this is always null.
     */
    private String helperClazz;

    private ShareDelegate delegate;

    ShareType(int type, String delegateClazz) {
        this(type, delegateClazz, null);
    }

    ShareType(int type, String delegateClazz, String helperClazz) {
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
     * The delegate is created at most once under the constant's lock. On failure the error is
     * logged, null is returned, and a later call tries the reflection again.
     */
    public ShareDelegate getDelegate() {
        if (delegate == null && delegateClazz != null) {
            synchronized (this) {
                if (delegate == null) {
                    try {
                        delegate = (ShareDelegate) Class.forName(delegateClazz).newInstance();
                    } catch (Exception e) {
                        LogUtils.e(getClass().getSimpleName(), "getDelegate exception:%s", e.toString());
                    }
                }
            }
        }
        return delegate;
    }

    /**
     * Codes run from 1 to 10, so a code such as 0 or 11 finds no constant and returns null.
     */
    public static ShareType typeOf(int type) {
        for (ShareType st : ShareType.values()) {
            if (type == st.getType()) {
                return st;
            }
        }
        return null;
    }
}
