package com.tencent.rtmp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the LiteAV player SDK's entry (the SDK is not served). Its licence server always
 * refuses: a licence set is reported to the listener, on the main thread, as not valid (-1).
 */
public class TXLiveBase {
    private static final TXLiveBase INSTANCE = new TXLiveBase();
    private static TXLiveBaseListener listener;

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public void setLicence(Context context, String url, String key) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLicenceLoaded(-1, "licence refused");
                }
            }
        });
    }

    public static void setListener(TXLiveBaseListener l) {
        listener = l;
    }

    /** The SDK syncs its clock for the licence check; nothing to sync here. */
    public static void updateNetworkTime() {
    }

    /** Picks the SDK's cloud account, which this stand-in has none of. */
    public static void setAppID(String id) {
    }
}
