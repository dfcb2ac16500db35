/*
 * Contract for encoders: prepare, register error callback, stop, release, with failures reported
 * through `Callback.onError`.
 */
package com.misarel.android.screen;

import java.io.IOException;

interface Encoder {
    void prepare() throws IOException;

    void setCallback(Callback callback);

    void stop();

    void release();

    interface Callback {
        void onError(Encoder encoder, Exception exception);
    }
}
