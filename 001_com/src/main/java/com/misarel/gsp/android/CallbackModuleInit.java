package com.misarel.gsp.android;

import com.misarel.gsp.android.GspEnvironment.GspModuleId;
import com.misarel.gsp.android.base.GspErrorCode;

/**
 * Receives the outcome of GspEnvironment.init(): one call per module, and one for the whole set.
 */
public interface CallbackModuleInit {

    void onMoudleComplete(GspModuleId module, GspErrorCode result, String message);

    void onAllMoudleComplete(GspErrorCode result, String message);
}
