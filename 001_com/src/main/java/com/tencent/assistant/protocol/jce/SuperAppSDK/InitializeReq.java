/*
 * Carries an initialization request of certificate bytes, a random number, a list of AuthFileItem
 * entries, scene ids, a signature string and ST bytes, and converts it to and from the JCE tagged
 * binary format. Tags 0 to 5 follow that field order in both writeTo and readFrom, and every tag
 * is required when reading. It has only a no-argument constructor, so callers fill it through the
 * setters or public fields before writing.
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

public final class InitializeReq extends JceStruct implements Cloneable {
    /**
     * The static cache_ fields are read templates shared by all instances: one-element arrays and
     * lists whose element types tell the stream how to decode tags 0, 2, 3 and 5.
     */
    static byte[] cache_certData;
    static ArrayList<AuthFileItem> cache_keyFileList;
    static ArrayList<Integer> cache_sceneIds;
    static byte[] cache_ST;
    /**
     * certData, keyFileList, sceneIds and ST start null, while signature starts as an empty
     * string.
     */
    public byte[] certData = null;
    public int randNum = 0;
    public ArrayList<AuthFileItem> keyFileList = null;
    public ArrayList<Integer> sceneIds = null;
    public String signature = "";
    public byte[] ST = null;

    /**
     * Keeps the declared defaults; the print runs only when both flags are on.
     */
    public InitializeReq() {
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.antiLazyLoadEnabled) {
            System.out.print(AntiLazyLoad.class);
        }
    }

    public final byte[] getCertData() {
        return this.certData;
    }

    public final void setCertData(byte[] certData) {
        this.certData = certData;
    }

    public final int getRandNum() {
        return this.randNum;
    }

    public final void setRandNum(int randNum) {
        this.randNum = randNum;
    }

    public final ArrayList<AuthFileItem> getKeyFileList() {
        return this.keyFileList;
    }

    public final void setKeyFileList(ArrayList<AuthFileItem> keyFileList) {
        this.keyFileList = keyFileList;
    }

    public final ArrayList<Integer> getSceneIds() {
        return this.sceneIds;
    }

    public final void setSceneIds(ArrayList<Integer> sceneIds) {
        this.sceneIds = sceneIds;
    }

    public final String getSignature() {
        return this.signature;
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }

    public final byte[] getST() {
        return this.ST;
    }

    public final void setST(byte[] st) {
        this.ST = st;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof InitializeReq)) {
            return false;
        }
        InitializeReq initializeReq = (InitializeReq) obj;
        // Checks all six fields in tag order via JceUtil.equals, stopping at the first mismatch.
        return JceUtil.equals(this.certData, initializeReq.certData) && JceUtil.equals(this.randNum, initializeReq.randNum) && JceUtil.equals(this.keyFileList, initializeReq.keyFileList) && JceUtil.equals(this.sceneIds, initializeReq.sceneIds) && JceUtil.equals(this.signature, initializeReq.signature) && JceUtil.equals(this.ST, initializeReq.ST);
    }

    /**
     * Returns 0 for every instance after printing a stack trace.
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
     * Makes a shallow copy: the clone shares the original's arrays and lists, so mutating one
     * affects the other.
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

    /**
     * Every field is written with no null check, so all six should be set before encoding.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.certData, 0);
        jceOutputStream.write(this.randNum, 1);
        jceOutputStream.write(this.keyFileList, 2);
        jceOutputStream.write(this.sceneIds, 3);
        jceOutputStream.write(this.signature, 4);
        jceOutputStream.write(this.ST, 5);
    }

    static {
        cache_certData = new byte[1];
        cache_certData[0] = 0;
        cache_keyFileList = new ArrayList<>();
        cache_keyFileList.add(new AuthFileItem());
        cache_sceneIds = new ArrayList<>();
        cache_sceneIds.add(0);
        cache_ST = new byte[1];
        cache_ST[0] = 0;
    }

    /**
     * All six tags are required; decoding stops with an error at the first absent one, leaving the
     * earlier fields already assigned.
     */
    public final void readFrom(JceInputStream jceInputStream) {
        this.certData = jceInputStream.read(cache_certData, 0, true);
        this.randNum = jceInputStream.read(this.randNum, 1, true);
        this.keyFileList = (ArrayList) jceInputStream.read(cache_keyFileList, 2, true);
        this.sceneIds = (ArrayList) jceInputStream.read(cache_sceneIds, 3, true);
        this.signature = jceInputStream.readString(4, true);
        this.ST = jceInputStream.read(cache_ST, 5, true);
    }

    public final void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.certData, "certData");
        jceDisplayer.display(this.randNum, "randNum");
        jceDisplayer.display(this.keyFileList, "keyFileList");
        jceDisplayer.display(this.sceneIds, "sceneIds");
        jceDisplayer.display(this.signature, "signature");
        jceDisplayer.display(this.ST, "ST");
    }

    public final void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.displaySimple(this.certData, true);
        jceDisplayer.displaySimple(this.randNum, true);
        jceDisplayer.displaySimple(this.keyFileList, true);
        jceDisplayer.displaySimple(this.sceneIds, true);
        jceDisplayer.displaySimple(this.signature, true);
        // Passes false only for ST, the last field, so no separator follows it.
        jceDisplayer.displaySimple(this.ST, false);
    }
}
