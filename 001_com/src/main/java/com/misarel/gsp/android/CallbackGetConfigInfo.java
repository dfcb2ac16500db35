package com.misarel.gsp.android;

import com.misarel.gsp.android.GspEnvironment.GspModuleId;
import com.misarel.gsp.android.base.GspErrorCode;

/**
 * Told on the main thread, once per module, whether the remote configuration of that module was
 * found.
 */
public interface CallbackGetConfigInfo {

    void onSuccessModuleConfig(GspModuleId module);

    void onFailureModuleConfig(GspModuleId module, GspErrorCode result, String errorMessage);
}
