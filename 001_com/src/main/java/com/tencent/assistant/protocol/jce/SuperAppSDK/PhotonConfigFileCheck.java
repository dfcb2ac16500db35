/*
 * Pairs a name with a long version as a small JCE message, with the name under tag 0 and the
 * version under tag 1, both required when decoding. It uses the same two leading fields and tags
 * as PhotonConfigFile but has no md5 or content. className and fullClassName return fixed strings
 * naming the message, equals compares both fields, and display and displaySimple print them for
 * logging.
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

public final class PhotonConfigFileCheck extends JceStruct implements Cloneable
{
    public String name;
    public long version;
    
    /**
     * Returns a constant dotted name. fullClassName below returns the same name under the Java
     * package.
     */
    public final String className()
    {
        return "SuperAppSDK.PhotonConfigFileCheck";
    }
    
    public final String fullClassName()
    {
        return "com.tencent.assistant.protocol.jce.SuperAppSDK.PhotonConfigFileCheck";
    }
    
    public PhotonConfigFileCheck()
    {
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.loadHackEnabled) {
            System.out.print(AntiLazyLoad.class);
        }
        this.name = "";
        this.version = 0L;
    }
    
    /**
     * Defaults are set and then replaced, so a null name passed here stays null.
     */
    public PhotonConfigFileCheck(final String name, final long version)
    {
        this.name = "";
        this.version = 0L;
        this.name = name;
        this.version = version;
    }
    
    public final String getName()
    {
        return this.name;
    }
    
    public final void setName(final String name)
    {
        this.name = name;
    }
    
    public final long getVersion()
    {
        return this.version;
    }
    
    public final void setVersion(final long version)
    {
        this.version = version;
    }
    
    @Override
    public final boolean equals(final Object o)
    {
        boolean b = true;
        if (!(o instanceof PhotonConfigFileCheck)) {
            b = false;
        }
        else {
            final PhotonConfigFileCheck photonConfigFileCheck = (PhotonConfigFileCheck)o;
            if (!JceUtil.equals(this.name, photonConfigFileCheck.name) || !JceUtil.equals(this.version, photonConfigFileCheck.version)) {
                b = false;
            }
        }
        return b;
    }
    
    @Override
    public final int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }
    
    @Override
    public final Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }
    
    @Override
    public final void writeTo(final JceOutputStream jceOutputStream) {
        // The name goes first under tag 0 and the version under tag 1, the same numbers readFrom
        // relies on.
        jceOutputStream.write(this.name, 0);
        jceOutputStream.write(this.version, 1);
    }
    
    @Override
    public final void readFrom(final JceInputStream jceInputStream) {
        // Both reads are required, so a message lacking either tag fails. The current version is
        // passed as the default but goes unused in that case.
        this.name = jceInputStream.readString(0, true);
        this.version = jceInputStream.read(this.version, 1, true);
    }
    
    @Override
    public final void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.name, "name");
        jceDisplayer.display(this.version, "version");
    }
    
    @Override
    public final void displaySimple(final StringBuilder sb, final int n) {
        // In the chained calls, name gets a separator after it and version does not.
        new JceDisplayer(sb, n).displaySimple(this.name, true).displaySimple(this.version, false);
    }
}
