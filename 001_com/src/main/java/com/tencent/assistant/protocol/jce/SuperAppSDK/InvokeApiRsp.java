/*
 * Holds a two-field JCE message, an int and a string, and converts it to and from the JCE tagged
 * binary form. writeTo emits ret under tag 0 and rspContent under tag 1, and readFrom expects
 * exactly those tags back, so these tag numbers are the wire contract shared with whatever peer
 * decodes the message. display and displaySimple render the same two fields as text for logging,
 * and equals compares them field by field.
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

public final class InvokeApiRsp extends JceStruct implements Cloneable
{
    /**
     * Written and read under tag 0. readFrom marks it required, so decoding fails if tag 0 is
     * absent.
     */
    public int ret;
    /**
     * Starts as an empty string, not null, in the no-argument constructor. It uses tag 1 and is
     * also required on read.
     */
    public String rspContent;
    
    public final String className()
    {
        return "SuperAppSDK.InvokeApiRsp";
    }
    
    public final String fullClassName()
    {
        return "com.tencent.assistant.protocol.jce.SuperAppSDK.InvokeApiRsp";
    }
    
    public InvokeApiRsp()
    {
        // When both flags are set, printing the class literal forces AntiLazyLoad to load.
        // Otherwise the constructor only sets defaults.
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.loadHackEnabled) {
            System.out.print(AntiLazyLoad.class);
        }
        this.ret = 0;
        this.rspContent = "";
    }
    
    /**
     * Defaults are assigned first and then overwritten, so the instance holds exactly the
     * arguments, including a null rspContent if one is passed.
     */
    public InvokeApiRsp(final int ret, final String rspContent)
    {
        this.ret = 0;
        this.rspContent = "";
        this.ret = ret;
        this.rspContent = rspContent;
    }
    
    public final int getRet()
    {
        return this.ret;
    }
    
    public final void setRet(final int ret)
    {
        this.ret = ret;
    }
    
    public final String getRspContent()
    {
        return this.rspContent;
    }
    
    public final void setRspContent(final String rspContent)
    {
        this.rspContent = rspContent;
    }
    
    @Override
    public final boolean equals(final Object o)
    {
        boolean b = true;
        if (!(o instanceof InvokeApiRsp)) {
            b = false;
        }
        else {
            final InvokeApiRsp invokeApiRsp = (InvokeApiRsp)o;
            if (!JceUtil.equals(this.ret, invokeApiRsp.ret) || !JceUtil.equals(this.rspContent, invokeApiRsp.rspContent)) {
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
        jceOutputStream.write(this.ret, 0);
        jceOutputStream.write(this.rspContent, 1);
    }
    
    @Override
    public final void readFrom(final JceInputStream jceInputStream) {
        // The current ret is passed as the default, but with required set to true a missing tag 0
        // fails instead of falling back to it.
        this.ret = jceInputStream.read(this.ret, 0, true);
        this.rspContent = jceInputStream.readString(1, true);
    }
    
    @Override
    public final void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.ret, "ret");
        jceDisplayer.display(this.rspContent, "rspContent");
    }
    
    @Override
    public final void displaySimple(final StringBuilder sb, final int n) {
        // The true flag after ret and false after rspContent mean only ret is followed by a
        // separator, so none trails the last field.
        new JceDisplayer(sb, n).displaySimple(this.ret, true).displaySimple(this.rspContent, false);
    }
}
