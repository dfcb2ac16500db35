/*
 * Wraps a single integer status code for JCE transfer under tag 0; the code is written
 * unconditionally and read back as a required field. className and fullClassName return the
 * struct's JCE name and its Java class name as fixed strings.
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

public final class PhotonFileStatus extends JceStruct implements Cloneable {
    /**
     * status defaults to 0; this class defines no meaning for any particular code.
     */
    public int status = 0;

    public PhotonFileStatus() {
        // Forces class resolution so the class is not pre-verified
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.enableVerifyHack) {
            System.out.print(AntiLazyLoad.class);
        }
    }

    public PhotonFileStatus(int status) {
        this.status = status;
    }

    public String className() {
        return "SuperAppSDK.PhotonFileStatus";
    }

    public String fullClassName() {
        return "com.tencent.assistant.protocol.jce.SuperAppSDK.PhotonFileStatus";
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof PhotonFileStatus)) {
            return false;
        }
        // Equality depends only on status, compared through JceUtil.
        return JceUtil.equals(this.status, ((PhotonFileStatus) obj).status);
    }

    public int hashCode() {
        try {
            // Each call prints a stack trace and returns 0, whatever the status.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return (PhotonFileStatus) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The int is always written, even when it is 0, and its tag must match readFrom.
        jceOutputStream.write(this.status, 0);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The read is required, so a stream without tag 0 is rejected. The current status is
        // passed only as the stream's type hint.
        this.status = jceInputStream.read(this.status, 0, true);
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.status, "status");
    }

    public void displaySimple(StringBuilder sb, int i) {
        // This is the sole field, so false is passed and no separator follows it.
        new JceDisplayer(sb, i).displaySimple(this.status, false);
    }
}
