/*
 * Response header holding only an int request id at tag 0. The id is written unconditionally and
 * read back as a required field. display and displaySimple print that single value.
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

public final class PkgRspHead extends JceStruct implements Cloneable
{
	/**
	 * Defaults to 0 until it is set or decoded.
	 */
	public int requestId = 0;

	public PkgRspHead()
	{
		// Dalvik verification hack: references AntiLazyLoad
		if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.verifyHackEnabled)
			System.out.print(AntiLazyLoad.class);
	}

	public PkgRspHead(int requestId)
	{
		this.requestId = requestId;
	}

	public final int getRequestId()
	{
		return this.requestId;
	}

	public final void setRequestId(int requestId)
	{
		this.requestId = requestId;
	}

	public final boolean equals(Object o)
	{
		if (!(o instanceof PkgRspHead))
			return false;
		PkgRspHead t = (PkgRspHead)o;
		return JceUtil.equals(this.requestId, t.requestId);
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
			// The only field is a primitive int, so the shallow copy is fully independent of the
			// original.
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
		_os.write(this.requestId, 0);
	}

	public final void readFrom(JceInputStream _is)
	{
		// A missing tag 0 fails the decode because required is true. The current value serves only
		// as the type-selecting fallback.
		this.requestId = _is.read(this.requestId, 0, true);
	}

	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.requestId, "requestId");
	}

	public final void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// false because this is the only and last field, so no separator is appended.
		_ds.displaySimple(this.requestId, false);
	}
}
