/*
 * Carries a status code and an optional list of OperatePushItem entries in JCE tagged form. ret is
 * tag 0, always written and required on read; pushList is tag 1, skipped on write when null and
 * optional on read. cache_pushList holds one default OperatePushItem, made once in the static
 * block, as the element template readFrom hands to the stream.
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

import java.util.ArrayList;

public final class GetPushRsp extends JceStruct implements Cloneable {
    static ArrayList<OperatePushItem> cache_pushList = new ArrayList<>();
    public int ret = 0;
    public ArrayList<OperatePushItem> pushList = null;

    static {
        OperatePushItem pOperatePushItem = new OperatePushItem();
        cache_pushList.add(pOperatePushItem);
    }

    public GetPushRsp() {
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.antiLazyLoadEnabled) {
            java.lang.System.out.print(AntiLazyLoad.class);
        }
    }

    public GetPushRsp(int ret, ArrayList<OperatePushItem> pushList) {
        this.ret = ret;
        this.pushList = pushList;
    }

    public final int getRet() {
        return this.ret;
    }

    public final void setRet(int ret) {
        this.ret = ret;
    }

    public final ArrayList<OperatePushItem> getPushList() {
        return this.pushList;
    }

    public final void setPushList(ArrayList<OperatePushItem> pushList) {
        this.pushList = pushList;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof GetPushRsp)) {
            return false;
        }
        GetPushRsp t = (GetPushRsp) o;
        // Equal only when both ret and pushList match under JceUtil.equals.
        if (JceUtil.equals(this.ret, t.ret) && JceUtil.equals(this.pushList, t.pushList)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public final void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        // A null pushList produces no tag 1, which readFrom accepts because it reads that tag as
        // optional; a non-null empty list is still written.
        if (this.pushList != null) {
            _os.write(this.pushList, 1);
        }
    }

    @Override
    public final void readFrom(JceInputStream _is) {
        // The current ret is passed as the default, but because the tag is required a missing tag
        // makes the read fail instead of using it.
        this.ret = _is.read(this.ret, 0, true);
        this.pushList = (ArrayList) _is.read(cache_pushList, 1, false);
    }

    @Override
    public final void display(StringBuilder _os, int _level) {
        JceDisplayer displayer = new JceDisplayer(_os, _level);
        displayer.display(this.ret, "ret");
        displayer.display(this.pushList, "pushList");
    }

    @Override
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer displayer = new JceDisplayer(_os, _level);
        displayer.displaySimple(this.ret, true);
        displayer.displaySimple(this.pushList, false);
    }
}
