/*
 * Bundles five numeric settings as a JCE struct. cycle and interval are longs at tags 0 and 2, and
 * times, highLevel and lowLevel are ints at tags 1, 3 and 4. writeTo emits all five in tag order,
 * and readFrom requires every one, so a stream missing any tag fails to decode rather than keeping
 * the zero defaults. equals compares all five fields, and display and displaySimple print them in
 * the same order.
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

public final class PowerConfiguration extends JceStruct implements Cloneable
{
	/**
	 * Every field defaults to zero. Nothing here checks ranges or any relation between highLevel
	 * and lowLevel, so any values given are stored as they are.
	 */
	public long cycle = 0L;
	public int times = 0;

	public long interval = 0L;

	public int highLevel = 0;

	public int lowLevel = 0;

	public PowerConfiguration()
	{
		// Dalvik verification hack: references AntiLazyLoad
		if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.verifyHackEnabled)
			System.out.print(AntiLazyLoad.class);
	}

	/**
	 * Parameters alternate long, int, long, int, int. Swapping two arguments of the same type,
	 * such as highLevel and lowLevel, still compiles and silently stores them in the wrong fields.
	 */
	public PowerConfiguration(long cycle, int times, long interval, int highLevel, int lowLevel)
	{
		this.cycle = cycle;
		this.times = times;
		this.interval = interval;
		this.highLevel = highLevel;
		this.lowLevel = lowLevel;
	}

	public final long getCycle()
	{
		return this.cycle;
	}

	public final void setCycle(long cycle)
	{
		this.cycle = cycle;
	}

	public final int getTimes()
	{
		return this.times;
	}

	public final void setTimes(int times)
	{
		this.times = times;
	}

	public final long getInterval()
	{
		return this.interval;
	}

	public final void setInterval(long interval)
	{
		this.interval = interval;
	}

	public final int getHighLevel()
	{
		return this.highLevel;
	}

	public final void setHighLevel(int highLevel)
	{
		this.highLevel = highLevel;
	}

	public final int getLowLevel()
	{
		return this.lowLevel;
	}

	public final void setLowLevel(int lowLevel)
	{
		this.lowLevel = lowLevel;
	}

	public final boolean equals(Object o)
	{
		if (!(o instanceof PowerConfiguration))
			return false;

		PowerConfiguration t = (PowerConfiguration)o;
		return (JceUtil.equals(this.cycle, t.cycle)) && (JceUtil.equals(this.times, t.times)) && (JceUtil.equals(this.interval, t.interval)) && (JceUtil.equals(this.highLevel, t.highLevel)) && (JceUtil.equals(this.lowLevel, t.lowLevel));
	}

	@Override
	public final int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	public final Object clone()
	{
		Object o = null;
		try
		{
			// All fields are primitives, so the shallow copy shares no state with the original.
			o = super.clone();
		}
		catch (CloneNotSupportedException localCloneNotSupportedException)
		{
			assert (false);
		}
		return o;
	}

	public final void writeTo(JceOutputStream _os)
	{
		// Each tag carries a fixed type: long at tags 0 and 2, int at the others. Changing a
		// field's type changes what the peer decodes at that tag.
		_os.write(this.cycle, 0);

		_os.write(this.times, 1);

		_os.write(this.interval, 2);

		_os.write(this.highLevel, 3);

		_os.write(this.lowLevel, 4);
	}

	public final void readFrom(JceInputStream _is)
	{
		// Each read passes the field's current value, whose type selects the long or int overload.
		// For example, tag 2 goes through the long overload because interval is a long, and the
		// value passed in is ignored when the tag is present.
		this.cycle = _is.read(this.cycle, 0, true);

		this.times = _is.read(this.times, 1, true);

		this.interval = _is.read(this.interval, 2, true);

		this.highLevel = _is.read(this.highLevel, 3, true);

		this.lowLevel = _is.read(this.lowLevel, 4, true);
	}

	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.cycle, "cycle");
		_ds.display(this.times, "times");
		_ds.display(this.interval, "interval");
		_ds.display(this.highLevel, "highLevel");
		_ds.display(this.lowLevel, "lowLevel");
	}

	public final void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.cycle, true);
		_ds.displaySimple(this.times, true);
		_ds.displaySimple(this.interval, true);
		_ds.displaySimple(this.highLevel, true);
		// Only the last field passes false, so separators appear after cycle, times, interval and
		// highLevel but not after lowLevel.
		_ds.displaySimple(this.lowLevel, false);
	}
}
