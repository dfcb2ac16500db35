/*
 * Carries a settings reply, a result code and a list of SettingItem entries, and converts it to
 * and from the JCE tagged binary format. Both fields use the same tags in writeTo and readFrom: 0
 * for ret and 1 for settingList. Both are required when reading, so a reply missing either tag
 * fails to decode. display and displaySimple write the two fields into a caller's StringBuilder at
 * the given indent level.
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

public final class GetSettingRsp extends JceStruct implements Cloneable {
    /**
     * Read template: its single empty SettingItem tells the stream to decode each element of tag 1
     * as a SettingItem.
     */
    static ArrayList<SettingItem> cache_settingList;
    public int ret = 0;
    public ArrayList<SettingItem> settingList = null;

    public GetSettingRsp() {
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.antiLazyLoadEnabled) {
            System.out.print(AntiLazyLoad.class);
        }
    }

    public GetSettingRsp(int ret, ArrayList<SettingItem> settingList) {
        this.ret = ret;
        this.settingList = settingList;
    }

    public final int getRet() {
        return this.ret;
    }

    public final void setRet(int ret) {
        this.ret = ret;
    }

    public final ArrayList<SettingItem> getSettingList() {
        return this.settingList;
    }

    public final void setSettingList(ArrayList<SettingItem> settingList) {
        this.settingList = settingList;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof GetSettingRsp)) {
            return false;
        }
        GetSettingRsp getSettingRsp = (GetSettingRsp) obj;
        return JceUtil.equals(this.ret, getSettingRsp.ret) && JceUtil.equals(this.settingList, getSettingRsp.settingList);
    }

    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Makes a shallow copy, so the clone and the original share one settingList.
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
        jceOutputStream.write(this.ret, 0);
        // settingList is written without a null check, so it is expected to be set before
        // encoding.
        jceOutputStream.write(this.settingList, 1);
    }

    static {
        ArrayList<SettingItem> arrayList = new ArrayList<>();
        cache_settingList = arrayList;
        arrayList.add(new SettingItem());
    }

    public final void readFrom(JceInputStream jceInputStream) {
        // Reads ret first, then the list; the cast is needed because read returns the template's
        // declared type.
        this.ret = jceInputStream.read(this.ret, 0, true);
        this.settingList = (ArrayList) jceInputStream.read(cache_settingList, 1, true);
    }

    public final void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.ret, "ret");
        jceDisplayer.display(this.settingList, "settingList");
    }

    public final void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.displaySimple(this.ret, true);
        // Passes false only on the final field, so no separator follows the last value.
        jceDisplayer.displaySimple(this.settingList, false);
    }
}
