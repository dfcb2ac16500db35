/*
 * Common interface for push providers: callers attach a message listener, register and unregister
 * with a context, enable or disable delivery, and manage alias, account and tag targeting.
 */
package com.misarel.AndroidAnimal.PushMaster;

import android.content.Context;

public interface PushClient {
    void setMessageListener(PushMessageListener listener);

    String getName();

    void registerPush(Context context);

    void enable(Context context);

    void disable(Context context);

    void setAlias(Context context, String alias);

    void unsetAlias(Context context, String alias);

    void setAccount(Context context, String account);

    void setTags(Context context, String... tags);

    void unsetTags(Context context, String... tags);

    void unRegisterPush(Context context);
}
