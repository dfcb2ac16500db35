package com.misarel.android.mars.wrapper.service;

import com.misarel.android.mars.MarsDelegate;
import com.misarel.android.mars.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.stn.StnLogic;

/**
 * The long-link service, in the app's process: it makes the link to its profile's host and first
 * port, hands tasks to the transport and answers the transport's callbacks.
 */
public class MarsServiceNative implements StnLogic.ICallBack {

    private static MarsServiceProfileFactory gFactory;

    /** Set once the link was made, so that a link made again asks for a sync. */
    private boolean linked;

    public static void setProfileFactory(MarsServiceProfileFactory factory) {
        gFactory = factory;
    }

    public MarsServiceNative() {
        MarsServiceProfile profile = gFactory.createMarsServiceProfile();
        StnLogic.setCallBack(this);
        StnLogic.setLonglinkSvrAddr(profile.longLinkHost(), profile.longLinkPorts());
        StnLogic.makesureLongLinkConnected();
    }

    public void send(NanoMarsTaskWrapper taskWrapper) {
        StnLogic.Task task = new StnLogic.Task();
        task.taskID = taskWrapper.taskId;
        task.cmdID = taskWrapper.cmdid;
        task.needAuthed = taskWrapper.needAuthed;
        task.sendOnly = taskWrapper.sendOnly;
        task.totalTimeout = taskWrapper.timeout;
        task.userContext = taskWrapper;
        StnLogic.startTask(task);
    }

    @Override
    public boolean makesureAuthed() {
        return MarsDelegate.isAuthed();
    }

    @Override
    public byte[] req2Buf(Object userContext) {
        return ((NanoMarsTaskWrapper) userContext).body;
    }

    @Override
    public void buf2Resp(Object userContext, byte[] respBuffer) {
        ((NanoMarsTaskWrapper) userContext).response = respBuffer;
    }

    @Override
    public void onTaskEnd(Object userContext, int errType, int errCode) {
        ((NanoMarsTaskWrapper) userContext).onTaskEnd(errType, errCode);
    }

    @Override
    public void onPush(int cmdid, byte[] data) {
        MarsDelegate.onPush(cmdid, data);
    }

    @Override
    public void reportConnectInfo(int status, int longlinkstatus) {
        if (longlinkstatus == StnLogic.CONNECTED) {
            if (linked) {
                MarsDelegate.recheckSync();
            }
            linked = true;
        }
        MarsDelegate.reportConnectInfo(status, longlinkstatus);
    }
}
