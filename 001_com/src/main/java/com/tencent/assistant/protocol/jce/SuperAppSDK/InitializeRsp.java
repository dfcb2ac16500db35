/*
 * Carries an initialization reply: a result code, a map from integer keys to strings, ST and skey
 * byte arrays, and a random number. It converts this reply to and from the JCE tagged binary
 * format. Tags 0 to 4 follow that field order in writeTo and readFrom. All five are required when
 * reading, so a reply missing any of them fails to decode. The static cache_ objects serve only as
 * read templates.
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

import java.util.HashMap;
import java.util.Map;

public final class InitializeRsp extends JceStruct implements Cloneable {
    /**
     * Its single entry, mapping 0 to an empty string, tells the stream to decode tag 1 as an
     * Integer-to-String map.
     */
    static Map<Integer, String> cache_mpUrls;
    /**
     * One-byte templates that mark tags 2 and 3 as byte arrays when reading.
     */
    static byte[] cache_ST;
    static byte[] cache_skey;
    public int ret = 0;
    public Map<Integer, String> mpUrls = null;
    public byte[] ST = null;
    public byte[] skey = null;
    public int randNum = 0;

    public InitializeRsp() {
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.antiLazyLoadEnabled) {
            System.out.print(AntiLazyLoad.class);
        }
    }

    /**
     * Stores each argument as passed, with the arrays and the map held by reference.
     */
    public InitializeRsp(int ret, Map<Integer, String> mpUrls, byte[] st, byte[] skey, int randNum) {
        this.ret = ret;
        this.mpUrls = mpUrls;
        this.ST = st;
        this.skey = skey;
        this.randNum = randNum;
    }

    public final int getRet() {
        return this.ret;
    }

    public final void setRet(int ret) {
        this.ret = ret;
    }

    public final Map<Integer, String> getMpUrls() {
        return this.mpUrls;
    }

    public final void setMpUrls(Map<Integer, String> mpUrls) {
        this.mpUrls = mpUrls;
    }

    public final byte[] getST() {
        return this.ST;
    }

    public final void setST(byte[] st) {
        this.ST = st;
    }

    public final byte[] getSkey() {
        return this.skey;
    }

    public final void setSkey(byte[] skey) {
        this.skey = skey;
    }

    public final int getRandNum() {
        return this.randNum;
    }

    public final void setRandNum(int randNum) {
        this.randNum = randNum;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof InitializeRsp)) {
            return false;
        }
        InitializeRsp initializeRsp = (InitializeRsp) obj;
        // Compares all five fields in tag order through JceUtil.equals.
        return JceUtil.equals(this.ret, initializeRsp.ret) && JceUtil.equals(this.mpUrls, initializeRsp.mpUrls) && JceUtil.equals(this.ST, initializeRsp.ST) && JceUtil.equals(this.skey, initializeRsp.skey) && JceUtil.equals(this.randNum, initializeRsp.randNum);
    }

    /**
     * Prints a stack trace on each call and returns 0 for every instance.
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
     * Makes a shallow copy, so the clone shares mpUrls, ST and skey with the original.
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
     * No field is skipped when null, so mpUrls, ST and skey should be set before encoding; a fresh
     * instance leaves them null.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        jceOutputStream.write(this.mpUrls, 1);
        jceOutputStream.write(this.ST, 2);
        jceOutputStream.write(this.skey, 3);
        jceOutputStream.write(this.randNum, 4);
    }

    static {
        cache_mpUrls = new HashMap<>();
        cache_mpUrls.put(0, "");
        cache_ST = new byte[1];
        cache_ST[0] = 0;
        cache_skey = new byte[1];
        cache_skey[0] = 0;
    }

    /**
     * Reads in tag order; if a required tag is absent the read fails partway, and fields assigned
     * before it keep their new values.
     */
    public final void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, true);
        // The cast is needed because read returns the template's general type.
        this.mpUrls = (Map) jceInputStream.read(cache_mpUrls, 1, true);
        this.ST = jceInputStream.read(cache_ST, 2, true);
        this.skey = jceInputStream.read(cache_skey, 3, true);
        this.randNum = jceInputStream.read(this.randNum, 4, true);
    }

    public final void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.ret, "ret");
        jceDisplayer.display(this.mpUrls, "mpUrls");
        jceDisplayer.display(this.ST, "ST");
        jceDisplayer.display(this.skey, "skey");
        jceDisplayer.display(this.randNum, "randNum");
    }

    public final void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.displaySimple(this.ret, true);
        jceDisplayer.displaySimple(this.mpUrls, true);
        jceDisplayer.displaySimple(this.ST, true);
        jceDisplayer.displaySimple(this.skey, true);
        // Only the last field, randNum, passes false, so no separator follows it.
        jceDisplayer.displaySimple(this.randNum, false);
    }
}
