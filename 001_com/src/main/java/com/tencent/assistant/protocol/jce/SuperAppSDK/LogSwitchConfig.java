/*
 * Wraps one integer-to-integer map as a JCE message under tag 0, serializing it with writeTo and
 * rebuilding it with readFrom. Decoding a map needs sample key and value types, so the class keeps
 * a static template map, filled once in its static initializer, and hands it to the input stream
 * on every read. equals compares the maps through JceUtil, and display and displaySimple print the
 * map for logging.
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

public final class LogSwitchConfig extends JceStruct implements Cloneable
{
    /**
     * Serves as a template: its single 0-to-0 entry tells the JCE reader that both keys and values
     * decode as ints. The same instance is shared by every readFrom call.
     */
    static Map<Integer, Integer> cache_logSwitchMap;
    public Map<Integer, Integer> logSwitchMap;
    
    public LogSwitchConfig()
    {
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.loadHackEnabled) {
            System.out.print(AntiLazyLoad.class);
        }
        // Null until it is set or decoded. readFrom replaces it with the map read from the stream.
        this.logSwitchMap = null;
    }
    
    public LogSwitchConfig(final Map<Integer, Integer> logSwitchMap)
    {
        this.logSwitchMap = null;
        this.logSwitchMap = logSwitchMap;
    }
    
    public final Map<Integer, Integer> getLogSwitchMap()
    {
        return this.logSwitchMap;
    }
    
    public final void setLogSwitchMap(final Map<Integer, Integer> logSwitchMap)
    {
        this.logSwitchMap = logSwitchMap;
    }
    
    @Override
    public final boolean equals(final Object o)
    {
        boolean b = true;
        if (!(o instanceof LogSwitchConfig)) {
            b = false;
        }
        else {
            if (!JceUtil.equals(this.logSwitchMap, ((LogSwitchConfig)o).logSwitchMap)) {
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
        // Writes the map as-is under tag 0, the same tag readFrom reads back.
        jceOutputStream.write(this.logSwitchMap, 0);
    }
    
    static {
        (LogSwitchConfig.cache_logSwitchMap = new HashMap<Integer, Integer>()).put(0, 0);
    }
    
    @Override
    public final void readFrom(final JceInputStream jceInputStream) {
        // Tag 0 is required, so a stream without the map fails to decode. The template supplies
        // the Integer key and value types used for each entry.
        this.logSwitchMap = (Map<Integer, Integer>)jceInputStream.read((Map)LogSwitchConfig.cache_logSwitchMap, 0, true);
    }
    
    @Override
    public final void display(final StringBuilder sb, final int n) {
        new JceDisplayer(sb, n).display(this.logSwitchMap, "logSwitchMap");
    }
    
    @Override
    public final void displaySimple(final StringBuilder sb, final int n) {
        new JceDisplayer(sb, n).displaySimple(this.logSwitchMap, false);
    }
}
