/*
 * Groups PhotonFile records into four lists, full and append config lists and full and append url
 * lists, and encodes them as JCE tags 0 to 3 in that order. Each list has a static one-element
 * cache list of default PhotonFile objects, set up in the static block, which readFrom passes to
 * the stream as the element type template. Any list may be null: writeTo skips null lists and
 * readFrom reads every tag as optional, so a sender can transmit only the lists it fills. The
 * constructor takes its arguments in tag order, which differs from the field declaration order.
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

public final class PhotonFileList extends JceStruct implements Cloneable {
    /**
     * These are shared decoding templates, one per list, filled by the static block. This class
     * only reads them.
     */
    static ArrayList<PhotonFile> cache_allFileConfigList = new ArrayList<>();
    static ArrayList<PhotonFile> cache_allFileUrlList;
    static ArrayList<PhotonFile> cache_appendFileConfigList;
    static ArrayList<PhotonFile> cache_appendFileUrlList;
    /**
     * Field declaration order is not tag order. The tags are allFileConfigList 0,
     * appendFileConfigList 1, allFileUrlList 2 and appendFileUrlList 3.
     */
    public ArrayList<PhotonFile> allFileConfigList = null;
    public ArrayList<PhotonFile> allFileUrlList = null;
    public ArrayList<PhotonFile> appendFileConfigList = null;
    public ArrayList<PhotonFile> appendFileUrlList = null;

    static {
        // Each template gets one default PhotonFile. Its field values are not used here; only its
        // type guides how the decoder builds the decoded elements.
        cache_allFileConfigList.add(new PhotonFile());
        cache_appendFileConfigList = new ArrayList<>();
        cache_appendFileConfigList.add(new PhotonFile());
        cache_allFileUrlList = new ArrayList<>();
        cache_allFileUrlList.add(new PhotonFile());
        cache_appendFileUrlList = new ArrayList<>();
        cache_appendFileUrlList.add(new PhotonFile());
    }

    public PhotonFileList() {
        // Forces class resolution so the class is not pre-verified
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.enableVerifyHack) {
            System.out.print(AntiLazyLoad.class);
        }
    }

    /**
     * The arguments follow tag order 0 to 3, and each list is stored by reference as given.
     */
    public PhotonFileList(ArrayList<PhotonFile> allFileConfigList, ArrayList<PhotonFile> appendFileConfigList, ArrayList<PhotonFile> allFileUrlList, ArrayList<PhotonFile> appendFileUrlList) {
        this.allFileConfigList = allFileConfigList;
        this.appendFileConfigList = appendFileConfigList;
        this.allFileUrlList = allFileUrlList;
        this.appendFileUrlList = appendFileUrlList;
    }

    public ArrayList<PhotonFile> getAllFileConfigList() {
        return this.allFileConfigList;
    }

    public void setAllFileConfigList(ArrayList<PhotonFile> allFileConfigList) {
        this.allFileConfigList = allFileConfigList;
    }

    public ArrayList<PhotonFile> getAppendFileConfigList() {
        return this.appendFileConfigList;
    }

    public void setAppendFileConfigList(ArrayList<PhotonFile> appendFileConfigList) {
        this.appendFileConfigList = appendFileConfigList;
    }

    public ArrayList<PhotonFile> getAllFileUrlList() {
        return this.allFileUrlList;
    }

    public void setAllFileUrlList(ArrayList<PhotonFile> allFileUrlList) {
        this.allFileUrlList = allFileUrlList;
    }

    public ArrayList<PhotonFile> getAppendFileUrlList() {
        return this.appendFileUrlList;
    }

    public void setAppendFileUrlList(ArrayList<PhotonFile> appendFileUrlList) {
        this.appendFileUrlList = appendFileUrlList;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof PhotonFileList)) {
            return false;
        }
        // Two instances are equal only when all four lists match through JceUtil, checked in tag
        // order.
        return JceUtil.equals(this.allFileConfigList, ((PhotonFileList) obj).allFileConfigList) && JceUtil.equals(this.appendFileConfigList, ((PhotonFileList) obj).appendFileConfigList) && JceUtil.equals(this.allFileUrlList, ((PhotonFileList) obj).allFileUrlList) && JceUtil.equals(this.appendFileUrlList, ((PhotonFileList) obj).appendFileUrlList);
    }

    public int hashCode() {
        try {
            // Each call prints a stack trace and returns 0, so every instance hashes to the same
            // value.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            // The copy is shallow, so all four lists are shared between the clone and the
            // original.
            return (PhotonFileList) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Each list is written only when it is non-null, and an empty non-null list is still
        // written under its tag.
        if (this.allFileConfigList != null) {
            jceOutputStream.write(this.allFileConfigList, 0);
        }
        if (this.appendFileConfigList != null) {
            jceOutputStream.write(this.appendFileConfigList, 1);
        }
        if (this.allFileUrlList != null) {
            jceOutputStream.write(this.allFileUrlList, 2);
        }
        if (this.appendFileUrlList != null) {
            jceOutputStream.write(this.appendFileUrlList, 3);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // All four reads are optional, because writeTo may have skipped any null list. Each read
        // uses its own template so that the elements decode as PhotonFile.
        this.allFileConfigList = (ArrayList) jceInputStream.read(cache_allFileConfigList, 0, false);
        this.appendFileConfigList = (ArrayList) jceInputStream.read(cache_appendFileConfigList, 1, false);
        this.allFileUrlList = (ArrayList) jceInputStream.read(cache_allFileUrlList, 2, false);
        this.appendFileUrlList = (ArrayList) jceInputStream.read(cache_appendFileUrlList, 3, false);
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.allFileConfigList, "allFileConfigList");
        jceDisplayer.display(this.appendFileConfigList, "appendFileConfigList");
        jceDisplayer.display(this.allFileUrlList, "allFileUrlList");
        jceDisplayer.display(this.appendFileUrlList, "appendFileUrlList");
    }

    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.displaySimple(this.allFileConfigList, true);
        jceDisplayer.displaySimple(this.appendFileConfigList, true);
        jceDisplayer.displaySimple(this.allFileUrlList, true);
        // Passing true adds a separator between fields, and the last list passes false.
        jceDisplayer.displaySimple(this.appendFileUrlList, false);
    }
}
