/*
 * Wraps a single list of PhotonFileCheck entries for JCE encoding under tag 0. readFrom passes the
 * static cache_fileCheckList, which receives one default PhotonFileCheck when the class loads, so
 * the stream knows what element type to build. The list may be null: writeTo then emits nothing,
 * and readFrom treats the tag as optional.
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

public final class PhotonFileCheckList extends JceStruct implements Cloneable {
    /**
     * This template list is shared by all instances and is only handed to the decoder. Its single
     * element exists for its type, not its values.
     */
    static ArrayList<PhotonFileCheck> cache_fileCheckList = new ArrayList<>();
    public ArrayList<PhotonFileCheck> fileCheckList = null;

    static {
        cache_fileCheckList.add(new PhotonFileCheck());
    }

    public PhotonFileCheckList() {
        // Forces class resolution so the class is not pre-verified
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.enableVerifyHack) {
            System.out.print(AntiLazyLoad.class);
        }
    }

    public PhotonFileCheckList(ArrayList<PhotonFileCheck> fileCheckList) {
        this.fileCheckList = fileCheckList;
    }

    public ArrayList<PhotonFileCheck> getFileCheckList() {
        return this.fileCheckList;
    }

    public void setFileCheckList(ArrayList<PhotonFileCheck> fileCheckList) {
        this.fileCheckList = fileCheckList;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof PhotonFileCheckList)) {
            return false;
        }
        // Equality depends only on the list, compared through JceUtil, which defers to the list's
        // own equals.
        return JceUtil.equals(this.fileCheckList, ((PhotonFileCheckList) obj).fileCheckList);
    }

    public int hashCode() {
        try {
            // Each call prints a stack trace and returns 0, so all instances share one hash value.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            // The copy is shallow, so the clone refers to the same ArrayList as the original.
            return (PhotonFileCheckList) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.fileCheckList != null) {
            jceOutputStream.write(this.fileCheckList, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The read is optional to match writeTo, which omits tag 0 when the list is null.
        this.fileCheckList = (ArrayList) jceInputStream.read(cache_fileCheckList, 0, false);
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.fileCheckList, "fileCheckList");
    }

    public void displaySimple(StringBuilder sb, int i) {
        // This is the only field, so false is passed and no separator follows it.
        new JceDisplayer(sb, i).displaySimple(this.fileCheckList, false);
    }
}
