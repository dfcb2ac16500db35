/*
 * Holds two lists of PhotonConfigFile entries and converts them to and from the JCE tagged binary
 * format. writeTo emits the full list under tag 0 and the append list under tag 1, and readFrom
 * decodes the same tags back into the fields. Decoding relies on the static cache lists, which are
 * built once when the class loads and each hold one default element that tells the stream which
 * element type to create. Either list may be null; writeTo leaves a null list out of the encoding,
 * which is why readFrom reads both tags as optional. display and displaySimple render the same two
 * fields as text.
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

public final class PhotonConfigFileList extends JceStruct implements Cloneable {
    /**
     * These are shared templates for readFrom, each with one prototype element added in the static
     * block below. This class only passes them to the decoder and never changes them afterwards,
     * and every instance uses the same two lists.
     */
    static ArrayList<PhotonConfigFile> cache_allFileConfigList = new ArrayList<>();
    static ArrayList<PhotonConfigFile> cache_appendFileConfigList;
    public ArrayList<PhotonConfigFile> allFileConfigList = null;
    public ArrayList<PhotonConfigFile> appendFileConfigList = null;

    static {
        cache_allFileConfigList.add(new PhotonConfigFile());
        cache_appendFileConfigList = new ArrayList<>();
        cache_appendFileConfigList.add(new PhotonConfigFile());
    }

    public PhotonConfigFileList() {
        // Forces class resolution so the class is not pre-verified
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.enableVerifyHack) {
            System.out.print(AntiLazyLoad.class);
        }
    }

    public PhotonConfigFileList(ArrayList<PhotonConfigFile> allFileConfigList, ArrayList<PhotonConfigFile> appendFileConfigList) {
        this.allFileConfigList = allFileConfigList;
        this.appendFileConfigList = appendFileConfigList;
    }

    public String className() {
        return "SuperAppSDK.PhotonConfigFileList";
    }

    public String fullClassName() {
        return "com.tencent.assistant.protocol.jce.SuperAppSDK.PhotonConfigFileList";
    }

    public ArrayList<PhotonConfigFile> getAllFileConfigList() {
        return this.allFileConfigList;
    }

    public void setAllFileConfigList(ArrayList<PhotonConfigFile> allFileConfigList) {
        this.allFileConfigList = allFileConfigList;
    }

    public ArrayList<PhotonConfigFile> getAppendFileConfigList() {
        return this.appendFileConfigList;
    }

    public void setAppendFileConfigList(ArrayList<PhotonConfigFile> appendFileConfigList) {
        this.appendFileConfigList = appendFileConfigList;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof PhotonConfigFileList)) {
            return false;
        }
        // Both lists are compared through JceUtil, which defers to the lists' own equality, so two
        // instances are equal when both pairs of lists match.
        return JceUtil.equals(this.allFileConfigList, ((PhotonConfigFileList) obj).allFileConfigList) && JceUtil.equals(this.appendFileConfigList, ((PhotonConfigFileList) obj).appendFileConfigList);
    }

    public int hashCode() {
        try {
            // Every call prints a stack trace and returns 0, so all instances hash alike. That
            // agrees with equals, but it places every instance in the same hash bucket.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same list objects and a
            // change made through one instance shows in the other.
            return (PhotonConfigFileList) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.allFileConfigList != null) {
            // Tags 0 and 1 here must match readFrom and the peer that decodes this struct. A null
            // list is skipped entirely rather than written as empty.
            jceOutputStream.write(this.allFileConfigList, 0);
        }
        if (this.appendFileConfigList != null) {
            jceOutputStream.write(this.appendFileConfigList, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The false argument marks each tag as optional, which matches writeTo skipping null
        // lists. The cache list only gives the decoder the element type it should build.
        this.allFileConfigList = (ArrayList) jceInputStream.read(cache_allFileConfigList, 0, false);
        this.appendFileConfigList = (ArrayList) jceInputStream.read(cache_appendFileConfigList, 1, false);
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.allFileConfigList, "allFileConfigList");
        jceDisplayer.display(this.appendFileConfigList, "appendFileConfigList");
    }

    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        // Passing true asks for a separator after the field, so only the last field passes false.
        jceDisplayer.displaySimple(this.allFileConfigList, true);
        jceDisplayer.displaySimple(this.appendFileConfigList, false);
    }
}
