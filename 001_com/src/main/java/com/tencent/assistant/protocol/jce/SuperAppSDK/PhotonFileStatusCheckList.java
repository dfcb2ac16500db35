/*
 * Wraps a list of PhotonFileStatusCheck entries as a JCE struct under tag 0. writeTo emits the
 * list only when it is non-null. readFrom decodes tag 0 as optional and uses the static prototype
 * list to tell the decoder which element type to build. display and displaySimple pass the list to
 * JceDisplayer, which renders each nested entry.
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

public final class PhotonFileStatusCheckList extends JceStruct implements Cloneable
{
	/**
	 * Starts as null, so an instance built with the no-argument constructor writes nothing at all.
	 */
	public ArrayList<PhotonFileStatusCheck> statusCheckList = null;

	public PhotonFileStatusCheckList()
	{
		// Dalvik verification hack: references AntiLazyLoad
		if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.verifyHackEnabled)
			System.out.print(AntiLazyLoad.class);
	}

	public PhotonFileStatusCheckList(ArrayList<PhotonFileStatusCheck> statusCheckList)
	{
		this.statusCheckList = statusCheckList;
	}

	public final ArrayList<PhotonFileStatusCheck> getStatusCheckList()
	{
		return this.statusCheckList;
	}

	public final void setStatusCheckList(ArrayList<PhotonFileStatusCheck> statusCheckList)
	{
		this.statusCheckList = statusCheckList;
	}

	public final boolean equals(Object o)
	{
		if (!(o instanceof PhotonFileStatusCheckList))
			return false;
		PhotonFileStatusCheckList t = (PhotonFileStatusCheckList)o;
		return JceUtil.equals(this.statusCheckList, t.statusCheckList);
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
			// Shallow copy: the clone shares the same ArrayList object, so adding or removing
			// entries through one instance changes the other.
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
		if (this.statusCheckList != null)
			_os.write(this.statusCheckList, 0);
	}

	/**
	 * Shared by every instance. The static block puts one empty PhotonFileStatusCheck in it, and
	 * the decoder uses that element as the model for the list contents. It must keep that single
	 * element of that type for readFrom to build the right objects.
	 */
	static ArrayList<PhotonFileStatusCheck> cache_statusCheckList = new ArrayList();

	public final void readFrom(JceInputStream _is)
	{
		// Tag 0 is read as not required, which matches writeTo skipping a null list.
		this.statusCheckList = ((ArrayList)_is.read(cache_statusCheckList, 0, false));
	}

	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.statusCheckList, "statusCheckList");
	}

	public final void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.statusCheckList, false);
	}

	static
	{
		// Runs at class initialisation, so the prototype element exists before any readFrom can
		// use it.
		cache_statusCheckList.add(new PhotonFileStatusCheck());
	}
}
