/*
 * Carries a settings request, a list of integer type codes plus an optional byte payload, and
 * converts it to and from the JCE tagged binary format. writeTo and readFrom must agree on the
 * tags: 0 for typeList and 1 for data. readFrom uses the static cache objects as templates so the
 * stream knows which element types to decode.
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

public final class GetSettingReq extends JceStruct implements Cloneable {
    /**
     * Read template only: its one Integer element tells the stream to decode tag 0 as a list of
     * integers.
     */
    static ArrayList<Integer> cache_typeList;
    static byte[] cache_data;
    public ArrayList<Integer> typeList = null;
    public byte[] data = null;

    public GetSettingReq() {
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.antiLazyLoadEnabled) {
            System.out.print(AntiLazyLoad.class);
        }
    }

    public GetSettingReq(ArrayList<Integer> typeList, byte[] data) {
        this.typeList = typeList;
        this.data = data;
    }

    public final ArrayList<Integer> getTypeList() {
        return this.typeList;
    }

    public final void setTypeList(ArrayList<Integer> typeList) {
        this.typeList = typeList;
    }

    public final byte[] getData() {
        return this.data;
    }

    public final void setData(byte[] data) {
        this.data = data;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof GetSettingReq)) {
            return false;
        }
        GetSettingReq getSettingReq = (GetSettingReq) obj;
        return JceUtil.equals(this.typeList, getSettingReq.typeList) && JceUtil.equals(this.data, getSettingReq.data);
    }

    /**
     * Prints a stack trace on every call and returns 0, so every instance gets the same hash.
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
     * Makes a shallow copy via Object.clone, so the clone shares the same list and array with the
     * original.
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
        jceOutputStream.write(this.typeList, 0);
        // Tag 1 is optional, so a null payload is left out of the stream instead of being written.
        if (this.data != null) {
            jceOutputStream.write(this.data, 1);
        }
    }

    static {
        ArrayList<Integer> arrayList = new ArrayList<>();
        cache_typeList = arrayList;
        arrayList.add(Integer.valueOf(0));
        cache_data = new byte[1];
        cache_data[0] = 0;
    }

    public final void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is required, so decoding a stream without it fails; tag 1 may be absent.
        this.typeList = (ArrayList) jceInputStream.read(cache_typeList, 0, true);
        this.data = jceInputStream.read(cache_data, 1, false);
    }

    public final void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.typeList, "typeList");
        jceDisplayer.display(this.data, "data");
    }

    public final void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.displaySimple(this.typeList, true);
        jceDisplayer.displaySimple(this.data, false);
    }
}
