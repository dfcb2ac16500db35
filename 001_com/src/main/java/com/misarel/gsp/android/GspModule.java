package com.misarel.gsp.android;

import android.content.Context;

import com.misarel.gsp.android.exception.GspException;

import java.util.Map;

/**
 * A GSP module that GspEnvironment loads from the GspModuleLoader meta-data, starts once its
 * remote configuration is ready, and keeps informed of the game user id.
 */
public interface GspModule {

    void init(Context context) throws GspException;

    void setGameUserId(String gameUserId) throws GspException;

    Map moduleInfo() throws GspException;
}
