/*
 * Describes a host app by its package name, version name and code, app key and user id, and
 * converts it to and from the JCE tagged binary format. Tags 0 through 4 follow the field order.
 * The first four are required when reading, while userId at tag 4 is optional and is written only
 * when non-null. Strings start as empty strings rather than null, so a default instance encodes
 * all five fields.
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

public final class HostAppInfo extends JceStruct implements Cloneable {
    public String pkgName = "";
    public String versionName = "";
    public int versionCode = 0;
    public String appKey = "";
    public String userId = "";

    /**
     * Keeps the empty-string and zero defaults; the print runs only when both flags are on and
     * outputs the AntiLazyLoad class object.
     */
    public HostAppInfo() {
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.antiLazyLoadEnabled) {
            System.out.print(AntiLazyLoad.class);
        }
    }

    /**
     * Stores the arguments as given, with no null check; a null userId is later skipped by
     * writeTo, while the other strings are written unconditionally.
     */
    public HostAppInfo(String pkgName, String versionName, int versionCode, String appKey, String userId) {
        this.pkgName = pkgName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.appKey = appKey;
        this.userId = userId;
    }

    public final String getPkgName() {
        return this.pkgName;
    }

    public final void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public final String getVersionName() {
        return this.versionName;
    }

    public final void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    public final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public final String getAppKey() {
        return this.appKey;
    }

    public final void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof HostAppInfo)) {
            return false;
        }
        HostAppInfo hostAppInfo = (HostAppInfo) obj;
        // Compares all five fields in tag order through JceUtil.equals and stops at the first
        // mismatch.
        return JceUtil.equals(this.pkgName, hostAppInfo.pkgName) && JceUtil.equals(this.versionName, hostAppInfo.versionName) && JceUtil.equals(this.versionCode, hostAppInfo.versionCode) && JceUtil.equals(this.appKey, hostAppInfo.appKey) && JceUtil.equals(this.userId, hostAppInfo.userId);
    }

    /**
     * Always returns 0 after printing a stack trace, so hashed collections put every instance in
     * one bucket.
     */
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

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
        jceOutputStream.write(this.pkgName, 0);
        jceOutputStream.write(this.versionName, 1);
        jceOutputStream.write(this.versionCode, 2);
        jceOutputStream.write(this.appKey, 3);
        // userId is the only field guarded here, matching its optional flag in readFrom.
        if (this.userId != null) {
            jceOutputStream.write(this.userId, 4);
        }
    }

    public final void readFrom(JceInputStream jceInputStream) {
        // Tags 0 to 3 are required, so a stream missing any of them fails to decode; a missing tag
        // 4 is allowed.
        this.pkgName = jceInputStream.readString(0, true);
        this.versionName = jceInputStream.readString(1, true);
        this.versionCode = jceInputStream.read(this.versionCode, 2, true);
        this.appKey = jceInputStream.readString(3, true);
        this.userId = jceInputStream.readString(4, false);
    }

    public final void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.pkgName, "pkgName");
        jceDisplayer.display(this.versionName, "versionName");
        jceDisplayer.display(this.versionCode, "versionCode");
        jceDisplayer.display(this.appKey, "appKey");
        jceDisplayer.display(this.userId, "userId");
    }

    public final void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.displaySimple(this.pkgName, true);
        jceDisplayer.displaySimple(this.versionName, true);
        jceDisplayer.displaySimple(this.versionCode, true);
        jceDisplayer.displaySimple(this.appKey, true);
        // Only the last field passes false, so no separator is written after userId.
        jceDisplayer.displaySimple(this.userId, false);
    }
}
