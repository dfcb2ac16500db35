package com.misarel.android.mars.wrapper.remote;

import android.content.Context;
import android.os.Looper;

import com.misarel.android.mars.wrapper.service.MarsServiceNative;
import com.tencent.mars.stn.StnLogic;

/** The app's side of the long-link service, which runs in the same process. */
public class MarsServiceProxy {

    public static MarsServiceProxy inst;

    private final MarsServiceNative service;

    private MarsServiceProxy(MarsServiceNative service) {
        this.service = service;
    }

    /** Creates the service, which makes the long link. */
    public static void init(Context context, Looper looper, String packageName) {
        inst = new MarsServiceProxy(new MarsServiceNative());
    }

    public static void send(NanoMarsTaskWrapper task) {
        inst.service.send(task);
    }

    /** The transport keeps no heartbeat to slow down; in the foreground the link is made sure of. */
    public void setForeground(boolean isForeground) {
        if (isForeground) {
            StnLogic.makesureLongLinkConnected();
        }
    }

    public void onNetworkChange() {
        StnLogic.makesureLongLinkConnected();
    }
}
