/*
 * Describes one file record with a name, a version, an md5 string, optional raw content bytes, an
 * optional url and an integer type, and encodes it to and from JCE tags 0 to 5. writeTo and
 * readFrom must agree field by field. name, version, md5 and type are always written and are read
 * as required, while content and url are written only when non-null and are read as optional. The
 * static one-byte cache_content array gives the decoder the byte-array type for tag 3.
 * PhotonFileList in this package holds lists of these records.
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

public final class PhotonFile extends JceStruct implements Cloneable {
    static byte[] cache_content;
    /**
     * The String fields default to "" rather than null, so a default-constructed record has values
     * for the unconditional writes. The six-argument constructor stores whatever it is given.
     */
    public String name = "";
    public long version = 0;
    public String md5 = "";
    /**
     * content starts as null, so writeTo leaves tag 3 out until bytes are set.
     */
    public byte[] content = null;
    public String url = "";
    public int type = 0;

    static {
        // This array serves only as a prototype: this class never reads its single element, and
        // the decoder uses it to know that tag 3 holds bytes.
        byte[] bArr = {0};
        cache_content = bArr;
    }

    public PhotonFile() {
        // Forces class resolution so the class is not pre-verified
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.enableVerifyHack) {
            System.out.print(AntiLazyLoad.class);
        }
    }

    public PhotonFile(String name, long version, String md5, byte[] content, String url, int type) {
        this.name = name;
        this.version = version;
        this.md5 = md5;
        this.content = content;
        this.url = url;
        this.type = type;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getMd5() {
        return this.md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public byte[] getContent() {
        return this.content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof PhotonFile)) {
            return false;
        }
        // Two records are equal only when all six fields match through JceUtil, in the order they
        // are encoded.
        return JceUtil.equals(this.name, ((PhotonFile) obj).name) && JceUtil.equals(this.version, ((PhotonFile) obj).version) && JceUtil.equals(this.md5, ((PhotonFile) obj).md5) && JceUtil.equals(this.content, ((PhotonFile) obj).content) && JceUtil.equals(this.url, ((PhotonFile) obj).url) && JceUtil.equals(this.type, ((PhotonFile) obj).type);
    }

    public int hashCode() {
        try {
            // Each call prints a stack trace and returns 0, so every record shares one hash value
            // regardless of its fields.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            // The copy is shallow, so the clone and the original share the same content array.
            return (PhotonFile) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0, 1, 2 and 5 are written unconditionally and read back as required. Only content
        // (tag 3) and url (tag 4) are guarded by null checks.
        jceOutputStream.write(this.name, 0);
        jceOutputStream.write(this.version, 1);
        jceOutputStream.write(this.md5, 2);
        if (this.content != null) {
            jceOutputStream.write(this.content, 3);
        }
        if (this.url != null) {
            jceOutputStream.write(this.url, 4);
        }
        jceOutputStream.write(this.type, 5);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.name = jceInputStream.readString(0, true);
        // For numeric fields the current value is passed as the fallback. Because the tag is
        // marked required, a stream without tag 1 is rejected.
        this.version = jceInputStream.read(this.version, 1, true);
        this.md5 = jceInputStream.readString(2, true);
        // Tags 3 and 4 are optional, so a stream from which writeTo omitted content or url still
        // decodes.
        this.content = jceInputStream.read(cache_content, 3, false);
        this.url = jceInputStream.readString(4, false);
        this.type = jceInputStream.read(this.type, 5, true);
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.name, "name");
        jceDisplayer.display(this.version, "version");
        jceDisplayer.display(this.md5, "md5");
        jceDisplayer.display(this.content, "content");
        jceDisplayer.display(this.url, "url");
        jceDisplayer.display(this.type, "type");
    }

    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.displaySimple(this.name, true);
        jceDisplayer.displaySimple(this.version, true);
        jceDisplayer.displaySimple(this.md5, true);
        // Passing true requests a separator after each field, and only the final type field passes
        // false.
        jceDisplayer.displaySimple(this.content, true);
        jceDisplayer.displaySimple(this.url, true);
        jceDisplayer.displaySimple(this.type, false);
    }
}
