package com.misarel.android.mars.wrapper.remote;

/** A task on the long link: its body, and the reply and outcome that the transport gives it. */
public abstract class NanoMarsTaskWrapper {

    public final byte[] body;
    public final int cmdid;
    public final int taskId;
    public boolean needAuthed;
    public final boolean sendOnly;
    public final int timeout;

    public byte[] response;
    public int errType;
    public int errCode;

    public NanoMarsTaskWrapper(byte[] body, int cmdid, int taskId, boolean needAuthed,
                               boolean sendOnly, int timeout) {
        this.body = body;
        this.cmdid = cmdid;
        this.taskId = taskId;
        this.needAuthed = needAuthed;
        this.sendOnly = sendOnly;
        this.timeout = timeout;
    }

    public void setNeedAuthed(boolean needAuthed) {
        this.needAuthed = needAuthed;
    }

    public abstract void onTaskEnd(int errType, int errCode);
}
