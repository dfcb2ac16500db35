/*
 * Carries an API call request, an integer command and a request content string, and converts it to
 * and from the JCE tagged binary format. cmd goes at tag 0 and reqContent at tag 1. Both tags are
 * required when reading. className and fullClassName return fixed names for this struct.
 */
package com.tencent.assistant.protocol.jce.SuperAppSDK;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;
import com.tencent.assistant.patch.PatchFlags;
import com.tencent.radio.dalvikhack.AntiLazyLoad;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

public final class InvokeApiReq extends JceStruct implements Cloneable {
    public int cmd = 0;
    public String reqContent = "";

    /**
     * The short name is fixed in package-dot-class form and not derived from reflection, so it
     * must be edited by hand if the class moves.
     */
    public final String className() {
        return "SuperAppSDK.InvokeApiReq";
    }

    public final String fullClassName() {
        return "com.tencent.assistant.protocol.jce.SuperAppSDK.InvokeApiReq";
    }

    public InvokeApiReq() {
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.antiLazyLoadEnabled) {
            System.out.print(AntiLazyLoad.class);
        }
    }

    /**
     * Stores both values as given; a null reqContent is not replaced by the empty default.
     */
    public InvokeApiReq(int cmd, String reqContent) {
        this.cmd = cmd;
        this.reqContent = reqContent;
    }

    public final int getCmd() {
        return this.cmd;
    }

    public final void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public final String getReqContent() {
        return this.reqContent;
    }

    public final void setReqContent(String reqContent) {
        this.reqContent = reqContent;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof InvokeApiReq)) {
            return false;
        }
        InvokeApiReq invokeApiReq = (InvokeApiReq) obj;
        return JceUtil.equals(this.cmd, invokeApiReq.cmd) && JceUtil.equals(this.reqContent, invokeApiReq.reqContent);
    }

    /**
     * Always returns 0 after printing a stack trace, so every instance hashes the same.
     */
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Copies via Object.clone; the fields are an int and an immutable String, so the copy shares
     * no mutable state.
     */
    public final Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.cmd, 0);
        jceOutputStream.write(this.reqContent, 1);
    }

    public final void readFrom(JceInputStream jceInputStream) {
        // Both tags are required, so decoding fails if either is absent.
        this.cmd = jceInputStream.read(this.cmd, 0, true);
        this.reqContent = jceInputStream.readString(1, true);
    }

    public final void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.cmd, "cmd");
        jceDisplayer.display(this.reqContent, "reqContent");
    }

    public final void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.displaySimple(this.cmd, true);
        // Passes false only on the last field, so no separator follows reqContent.
        jceDisplayer.displaySimple(this.reqContent, false);
    }
}
