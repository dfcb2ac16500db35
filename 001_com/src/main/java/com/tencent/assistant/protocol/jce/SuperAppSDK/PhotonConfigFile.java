/*
 * Packages a named, versioned blob (a name, a long version, an md5 string and a byte array) as a
 * JCE message with tags 0 to 3, all required when decoding. writeTo emits the four fields in tag
 * order and readFrom reads them back in the same order. A one-byte static array serves as the
 * template that tells the reader to decode tag 3 as a byte array. equals compares all four fields
 * through JceUtil, and display and displaySimple print them for logging. Nothing in this class
 * computes or checks the md5 against the content.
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

public final class PhotonConfigFile extends JceStruct implements Cloneable
{
    /**
     * Serves as a template: its single zero byte only marks the type expected at tag 3.
     */
    static byte[] cache_content;
    public String name;
    /**
     * Because this is a long, the long overloads of the stream are used for it at tag 1.
     */
    public long version;
    public String md5;
    /**
     * Null by default, unlike the string fields, which start empty.
     */
    public byte[] content;
    
    static {
        (PhotonConfigFile.cache_content = new byte[1])[0] = 0;
    }
    
    public PhotonConfigFile()
    {
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.loadHackEnabled) {
            System.out.print(AntiLazyLoad.class);
        }
        this.name = "";
        this.version = 0L;
        this.md5 = "";
        this.content = null;
    }
    
    /**
     * Stores the given array reference without copying it, so later changes to the caller's array
     * show up in this instance.
     */
    public PhotonConfigFile(final String name, final long version, final String md5, final byte[] content)
    {
        this.name = "";
        this.version = 0L;
        this.md5 = "";
        this.content = null;
        this.name = name;
        this.version = version;
        this.md5 = md5;
        this.content = content;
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
    
    public final String getMd5()
    {
        return this.md5;
    }
    
    public final void setMd5(final String md5)
    {
        this.md5 = md5;
    }
    
    public final byte[] getContent()
    {
        return this.content;
    }
    
    /**
     * Like the constructor, stores the array reference without copying it.
     */
    public final void setContent(final byte[] content)
    {
        this.content = content;
    }
    
    @Override
    public final boolean equals(final Object o)
    {
        boolean b = true;
        if (!(o instanceof PhotonConfigFile)) {
            b = false;
        }
        else {
            final PhotonConfigFile photonConfigFile = (PhotonConfigFile)o;
            // All four fields must match, including the content array as compared by JceUtil.
            if (!JceUtil.equals(this.name, photonConfigFile.name) || !JceUtil.equals(this.version, photonConfigFile.version) || !JceUtil.equals(this.md5, photonConfigFile.md5) || !JceUtil.equals(this.content, photonConfigFile.content)) {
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
        jceOutputStream.write(this.name, 0);
        jceOutputStream.write(this.version, 1);
        jceOutputStream.write(this.md5, 2);
        jceOutputStream.write(this.content, 3);
    }
    
    @Override
    public final void readFrom(final JceInputStream jceInputStream) {
        this.name = jceInputStream.readString(0, true);
        this.version = jceInputStream.read(this.version, 1, true);
        this.md5 = jceInputStream.readString(2, true);
        // A required read of tag 3 using the one-byte template; a stream missing the content fails
        // to decode.
        this.content = jceInputStream.read(PhotonConfigFile.cache_content, 3, true);
    }
    
    @Override
    public final void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.name, "name");
        jceDisplayer.display(this.version, "version");
        jceDisplayer.display(this.md5, "md5");
        jceDisplayer.display(this.content, "content");
    }
    
    @Override
    public final void displaySimple(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.displaySimple(this.name, true);
        jceDisplayer.displaySimple(this.version, true);
        jceDisplayer.displaySimple(this.md5, true);
        // Only content is written without a trailing separator.
        jceDisplayer.displaySimple(this.content, false);
    }
}
