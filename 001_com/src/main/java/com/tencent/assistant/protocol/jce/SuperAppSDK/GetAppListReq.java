/*
 * Wraps a single int type as a JCE request struct, written and read at tag 0. equals, the display
 * methods and the accessors all work on that one field.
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

public final class GetAppListReq extends JceStruct implements Cloneable {
    /**
     * Defaults to 0, so a request sent without setting type carries 0 at tag 0.
     */
    public int type = 0;

    public GetAppListReq() {
        // Dalvik class-verification workaround
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.hackEnabled) {
            System.out.print(AntiLazyLoad.class);
        }
    }

    public GetAppListReq(int type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof GetAppListReq)) {
            return false;
        }
        GetAppListReq other = (GetAppListReq) o;
        if (JceUtil.equals(this.type, other.type)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Always returns 0 after printing a stack trace, so every request hashes alike even though
        // equals compares type.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final Object clone() {
        // Object.clone copies the single int, so the copy is fully independent of the original.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Override
    public final void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
    }

    @Override
    public final void readFrom(JceInputStream _is) {
        // Tag 0 is read as required. Passing the current type selects the int overload of read.
        this.type = _is.read(this.type, 0, true);
    }

    @Override
    public final void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.type, "type");
    }

    @Override
    public final void displaySimple(StringBuilder _os, int _level) {
        // Passes false because type is the only field, so no separator follows it.
        new JceDisplayer(_os, _level).displaySimple(this.type, false);
    }
}
