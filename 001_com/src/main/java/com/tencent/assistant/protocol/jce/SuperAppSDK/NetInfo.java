/*
 * Carries an int and two strings as a JCE message, tagged 0, 1 and 2 in that order in both writeTo
 * and readFrom, so the encoder and decoder stay aligned only while those numbers match. All three
 * fields are required when decoding. The no-argument constructor starts them at 0 and empty
 * strings, so an unset instance still encodes every tag. equals compares all three fields through
 * JceUtil, and the display methods print them: display with field names, displaySimple as bare
 * values.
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

public final class NetInfo extends JceStruct implements Cloneable
{
    /**
     * Uses tag 0. It is read back with its current value as the default, which the required flag
     * makes irrelevant because a missing tag fails.
     */
    public int netType;
    public String wifiSsid;
    public String wifiBssid;
    
    public NetInfo()
    {
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.loadHackEnabled) {
            System.out.print(AntiLazyLoad.class);
        }
        this.netType = 0;
        this.wifiSsid = "";
        this.wifiBssid = "";
    }
    
    /**
     * Unlike the no-argument constructor, this one skips the flag check. It assigns the arguments
     * after the defaults, so any nulls passed in are kept.
     */
    public NetInfo(final int netType, final String wifiSsid, final String wifiBssid)
    {
        this.netType = 0;
        this.wifiSsid = "";
        this.wifiBssid = "";
        this.netType = netType;
        this.wifiSsid = wifiSsid;
        this.wifiBssid = wifiBssid;
    }
    
    public final int getNetType()
    {
        return this.netType;
    }
    
    public final void setNetType(final int netType)
    {
        this.netType = netType;
    }
    
    public final String getWifiSsid()
    {
        return this.wifiSsid;
    }
    
    public final void setWifiSsid(final String wifiSsid)
    {
        this.wifiSsid = wifiSsid;
    }
    
    public final String getWifiBssid()
    {
        return this.wifiBssid;
    }
    
    public final void setWifiBssid(final String wifiBssid)
    {
        this.wifiBssid = wifiBssid;
    }
    
    @Override
    public final boolean equals(final Object o)
    {
        boolean b = true;
        if (!(o instanceof NetInfo)) {
            b = false;
        }
        else {
            final NetInfo netInfo = (NetInfo)o;
            // Short-circuits on the first mismatch, checking netType, then wifiSsid, then
            // wifiBssid.
            if (!JceUtil.equals(this.netType, netInfo.netType) || !JceUtil.equals(this.wifiSsid, netInfo.wifiSsid) || !JceUtil.equals(this.wifiBssid, netInfo.wifiBssid)) {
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
        jceOutputStream.write(this.netType, 0);
        jceOutputStream.write(this.wifiSsid, 1);
        jceOutputStream.write(this.wifiBssid, 2);
    }
    
    @Override
    public final void readFrom(final JceInputStream jceInputStream) {
        // Reads follow the same ascending tag order as writeTo. Each read is required, so a
        // message lacking wifiBssid fails at tag 2.
        this.netType = jceInputStream.read(this.netType, 0, true);
        this.wifiSsid = jceInputStream.readString(1, true);
        this.wifiBssid = jceInputStream.readString(2, true);
    }
    
    @Override
    public final void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.netType, "netType");
        jceDisplayer.display(this.wifiSsid, "wifiSsid");
        jceDisplayer.display(this.wifiBssid, "wifiBssid");
    }
    
    @Override
    public final void displaySimple(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.displaySimple(this.netType, true);
        jceDisplayer.displaySimple(this.wifiSsid, true);
        // Only the last value gets false, so separators appear after netType and wifiSsid but not
        // after wifiBssid.
        jceDisplayer.displaySimple(this.wifiBssid, false);
    }
}
