/*
 * Holds three long timing values for a batch reporting module and a cache module, and serializes
 * them as a JCE struct under tags 0, 1 and 2. writeTo and readFrom use the same tag for each
 * field, and readFrom marks all three as required. equals compares the three values field by
 * field, while display and displaySimple render them as text for logging.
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

public final class TimerConfig extends JceStruct implements Cloneable
{
    // batch模块延时多久启动
    public long reportBatchDelay;
    // batch模块上报周期
    public long reportBatchCycle;
    // cache模块延时多久启动
    public long reportIntimeCacheDelay;

    /**
     * Starts every field at zero; the class-printing step runs only when both verification flags
     * are true.
     */
    public TimerConfig()
    {
        if ( NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.verifyHack )
        {
            System.out.print( AntiLazyLoad.class );
        }
        reportBatchDelay = 0L;
        reportBatchCycle = 0L;
        reportIntimeCacheDelay = 0L;
    }

    /**
     * The fields are zeroed first and then overwritten, so the result is the same as building with
     * the no-arg defaults and setting each value afterwards.
     */
    public TimerConfig( final long reportBatchDelay, final long reportBatchCycle,
            final long reportIntimeCacheDelay )
    {
        this.reportBatchDelay = 0L;
        this.reportBatchCycle = 0L;
        this.reportIntimeCacheDelay = 0L;
        this.reportBatchDelay = reportBatchDelay;
        this.reportBatchCycle = reportBatchCycle;
        this.reportIntimeCacheDelay = reportIntimeCacheDelay;
    }

    public final long getReportBatchDelay()
    {
        return this.reportBatchDelay;
    }

    public final void setReportBatchDelay( final long reportBatchDelay )
    {
        this.reportBatchDelay = reportBatchDelay;
    }

    public final long getReportBatchCycle()
    {
        return this.reportBatchCycle;
    }

    public final void setReportBatchCycle( final long reportBatchCycle )
    {
        this.reportBatchCycle = reportBatchCycle;
    }

    public final long getReportIntimeCacheDelay()
    {
        return this.reportIntimeCacheDelay;
    }

    public final void setReportIntimeCacheDelay( final long reportIntimeCacheDelay )
    {
        this.reportIntimeCacheDelay = reportIntimeCacheDelay;
    }

    @Override
    public final boolean equals( final Object o )
    {
        // instanceof is also false for null, so equals(null) returns false without a separate null
        // check.
        if ( !(o instanceof TimerConfig) )
        {
            return false;
        }
        final TimerConfig s = (TimerConfig)o;
        return JceUtil.equals( this.reportBatchDelay, s.reportBatchDelay )
                && JceUtil.equals( this.reportBatchCycle, s.reportBatchCycle )
                && JceUtil.equals( this.reportIntimeCacheDelay, s.reportIntimeCacheDelay );
    }

    @Override
    public final int hashCode()
    {
        // Every instance hashes to 0 after a stack trace is printed, so equal objects always share
        // a hash, and all TimerConfig keys land in one bucket of a hash-based collection.
        try
        {
            throw new Exception( "Need define key first!" );
        }
        catch ( Exception o)
        {
           o.printStackTrace();
            return 0;
        }
    }

    @Override
    public final Object clone()
    {
        Object o = null;
        try
        {
            // super.clone copies the fields one by one; since all three are primitive longs, the
            // copy shares no state with the original.
            o = super.clone();
        }
        catch ( CloneNotSupportedException ex )
        {
            // The class implements Cloneable, so this branch is not expected to run; if it did
            // with assertions disabled, the method would return null.
            assert false;
        }
        return o;
    }

    @Override
    public final void writeTo( final JceOutputStream jceOutputStream )
    {
        jceOutputStream.write( this.reportBatchDelay, 0 );
        jceOutputStream.write( this.reportBatchCycle, 1 );
        jceOutputStream.write( this.reportIntimeCacheDelay, 2 );
    }

    @Override
    public final void readFrom( final JceInputStream jceInputStream )
    {
        // The current field value is passed as the default, and the true flag makes each tag
        // required in the incoming stream.
        this.reportBatchDelay = jceInputStream.read( this.reportBatchDelay, 0, true );
        this.reportBatchCycle = jceInputStream.read( this.reportBatchCycle, 1, true );
        this.reportIntimeCacheDelay = jceInputStream.read( this.reportIntimeCacheDelay, 2, true );
    }

    @Override
    public final void display( final StringBuilder sb, final int n )
    {
        final JceDisplayer jceDisplayer = new JceDisplayer( sb, n );
        jceDisplayer.display( this.reportBatchDelay, "reportBatchDelay" );
        jceDisplayer.display( this.reportBatchCycle, "reportBatchCycle" );
        jceDisplayer.display( this.reportIntimeCacheDelay, "reportIntimeCacheDelay" );
    }

    @Override
    public final void displaySimple( final StringBuilder sb, final int n )
    {
        final JceDisplayer jceDisplayer = new JceDisplayer( sb, n );
        // The boolean tells JceDisplayer whether another field follows, so only the last value
        // passes false.
        jceDisplayer.displaySimple( this.reportBatchDelay, true );
        jceDisplayer.displaySimple( this.reportBatchCycle, true );
        jceDisplayer.displaySimple( this.reportIntimeCacheDelay, false );
    }
}
