/*
 * Wraps a list of integer status values as a JCE struct under tag 0. writeTo skips a null list,
 * and readFrom treats the tag as optional. A static one-element prototype list tells the decoder
 * to build Integer elements. The display methods hand the list to JceDisplayer.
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

import java.util.ArrayList;

public final class PhotonFileStatusList extends JceStruct implements Cloneable
{
	/**
	 * Defaults to null, so a fresh instance writes no tag at all.
	 */
	public ArrayList<Integer> statusList = null;

	public PhotonFileStatusList()
	{
		// Dalvik verification hack: references AntiLazyLoad
		if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.verifyHackEnabled)
			System.out.print(AntiLazyLoad.class);
	}

	public PhotonFileStatusList(ArrayList<Integer> statusList)
	{
		this.statusList = statusList;
	}

	public final ArrayList<Integer> getStatusList()
	{
		return this.statusList;
	}

	public final void setStatusList(ArrayList<Integer> statusList)
	{
		this.statusList = statusList;
	}

	public final boolean equals(Object o)
	{
		if (!(o instanceof PhotonFileStatusList))
			return false;
		PhotonFileStatusList t = (PhotonFileStatusList)o;
		return JceUtil.equals(this.statusList, t.statusList);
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
			// The copy shares the same ArrayList reference, so list edits through either instance
			// are visible in both.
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
		if (this.statusList != null)
			_os.write(this.statusList, 0);
	}

	/**
	 * Shared prototype for every readFrom call. The static block adds Integer 0; only its type
	 * matters, telling the decoder that elements are Integers, and the value itself is never read
	 * back.
	 */
	static ArrayList<Integer> cache_statusList = new ArrayList();

	public final void readFrom(JceInputStream _is)
	{
		// Optional read, consistent with writeTo omitting the tag when the list is null.
		this.statusList = ((ArrayList)_is.read(cache_statusList, 0, false));
	}

	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.statusList, "statusList");
	}

	public final void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.statusList, false);
	}

	static
	{
		cache_statusList.add(Integer.valueOf(0));
	}
}
