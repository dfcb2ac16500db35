/*
 * Request header carrying an int request id, a string and a byte array at tags 0, 1 and 2. writeTo
 * emits the fields in tag order, and readFrom requires every tag. A static one-byte prototype
 * array tells the decoder that tag 2 holds bytes. The display methods print the three values in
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

public final class PkgReqHead extends JceStruct implements Cloneable
{
	public int requestId = 0;
	public String mid = "";
	/**
	 * Defaults to null, unlike the other two fields, which start at 0 and the empty string.
	 */
	public byte[] ST = null;

	public PkgReqHead()
	{
		// Dalvik verification hack: references AntiLazyLoad
		if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.verifyHackEnabled)
			System.out.print(AntiLazyLoad.class);
	}

	public PkgReqHead(int requestId, String mid, byte[] ST)
	{
		this.requestId = requestId;
		this.mid = mid;
		// The array reference is stored, not copied, so later changes to the caller's array show
		// up in this header.
		this.ST = ST;
	}

	public final int getRequestId()
	{
		return this.requestId;
	}

	public final void setRequestId(int requestId)
	{
		this.requestId = requestId;
	}

	public final String getMid()
	{
		return this.mid;
	}

	public final void setMid(String mid)
	{
		this.mid = mid;
	}

	public final byte[] getST()
	{
		return this.ST;
	}

	public final void setST(byte[] ST)
	{
		this.ST = ST;
	}

	public final boolean equals(Object o)
	{
		if (!(o instanceof PkgReqHead))
			return false;
		PkgReqHead t = (PkgReqHead)o;
		return (JceUtil.equals(this.requestId, t.requestId)) && (JceUtil.equals(this.mid, t.mid)) && (JceUtil.equals(this.ST, t.ST));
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
			// Shallow copy: the clone and the original share the same ST array object.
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

		_os.write(this.mid, 1);

		_os.write(this.ST, 2);
	}

	/**
	 * Only its type matters. The static block fills it with a single zero byte so the decoder
	 * reads tag 2 as a byte array, and the decoded result replaces ST rather than being written
	 * into this array.
	 */
	static byte[] cache_ST;

	public final void readFrom(JceInputStream _is)
	{
		this.requestId = _is.read(this.requestId, 0, true);

		this.mid = _is.readString(1, true);

		// The previous ST value plays no part here, because the prototype passed in is the static
		// array.
		this.ST = _is.read(cache_ST, 2, true);
	}

	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.requestId, "requestId");
		_ds.display(this.mid, "mid");
		_ds.display(this.ST, "ST");
	}

	public final void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.requestId, true);
		_ds.displaySimple(this.mid, true);
		_ds.displaySimple(this.ST, false);
	}

	static
	{
		cache_ST = new byte[1];
		cache_ST[0] = 0;
	}
}
