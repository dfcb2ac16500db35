/*
 * Carries a file's name, version and integer type, the same fields PhotonFile has without md5,
 * content and url, and encodes them as JCE tags 0, 1 and 2. All three fields are written
 * unconditionally and read back as required, so writeTo and readFrom must keep identical tag
 * numbers and types. PhotonFileCheckList wraps a list of these entries.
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

public final class PhotonFileCheck extends JceStruct implements Cloneable {
    /**
     * name defaults to "" so a default-constructed instance has a string to write under tag 0.
     */
    public String name = "";
    public long version = 0;
    public int type = 0;

    public PhotonFileCheck() {
        // Forces class resolution so the class is not pre-verified
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.enableVerifyHack) {
            System.out.print(AntiLazyLoad.class);
        }
    }

    public PhotonFileCheck(String name, long version, int type) {
        this.name = name;
        this.version = version;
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

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof PhotonFileCheck)) {
            return false;
        }
        // Two instances are equal only when name, version and type all match through JceUtil.
        return JceUtil.equals(this.name, ((PhotonFileCheck) obj).name) && JceUtil.equals(this.version, ((PhotonFileCheck) obj).version) && JceUtil.equals(this.type, ((PhotonFileCheck) obj).type);
    }

    public int hashCode() {
        try {
            // Each call prints a stack trace and returns 0 for every instance, whatever its field
            // values.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            // The copy is field by field. The String is immutable and the other two fields are
            // primitives, so the clone and the original cannot affect each other.
            return (PhotonFileCheck) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0, 1 and 2 must line up with readFrom. Changing a tag or a type on one side breaks
        // decoding on the other.
        jceOutputStream.write(this.name, 0);
        jceOutputStream.write(this.version, 1);
        jceOutputStream.write(this.type, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.name = jceInputStream.readString(0, true);
        // All three reads are required, so a stream missing any tag is rejected. The current field
        // values serve only as type hints for the stream.
        this.version = jceInputStream.read(this.version, 1, true);
        this.type = jceInputStream.read(this.type, 2, true);
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.name, "name");
        jceDisplayer.display(this.version, "version");
        jceDisplayer.display(this.type, "type");
    }

    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.displaySimple(this.name, true);
        jceDisplayer.displaySimple(this.version, true);
        jceDisplayer.displaySimple(this.type, false);
    }
}
