/*
 * Carries a file name and an MD5 string as a JCE struct. writeTo encodes them under tags 0 and 1,
 * and readFrom decodes the same tags back into the fields. display and displaySimple render the
 * values into a caller-supplied StringBuilder. Both tags are required on read, so a stream lacking
 * either one fails to decode instead of leaving the empty-string defaults in place.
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

public final class PhotonFileStatusCheck extends JceStruct implements Cloneable
{
	public String fileName = "";
	public String md5 = "";

	public PhotonFileStatusCheck()
	{
		// Dalvik verification hack: references AntiLazyLoad
		if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.verifyHackEnabled)
			System.out.print(AntiLazyLoad.class);
	}

	public PhotonFileStatusCheck(String fileName, String md5)
	{
		this.fileName = fileName;
		this.md5 = md5;
	}

	public final String getFileName()
	{
		return this.fileName;
	}

	public final void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	public final String getMd5()
	{
		return this.md5;
	}

	public final void setMd5(String md5)
	{
		this.md5 = md5;
	}

	public final boolean equals(Object o)
	{
		if (!(o instanceof PhotonFileStatusCheck))
			return false;
		PhotonFileStatusCheck t = (PhotonFileStatusCheck)o;
		// Two instances are equal only when both fields match through JceUtil.equals. Any other
		// type, including null, gives false because instanceof fails on null.
		return (JceUtil.equals(this.fileName, t.fileName)) && (JceUtil.equals(this.md5, t.md5));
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
			// super.clone() makes a shallow copy. Both fields are immutable strings, so
			// reassigning a field on one copy does not show in the other.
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
		// These tag numbers must stay in step with readFrom and with the peer's struct definition.
		// Renumbering or reordering them changes the encoded layout.
		_os.write(this.fileName, 0);

		_os.write(this.md5, 1);
	}

	public final void readFrom(JceInputStream _is)
	{
		this.fileName = _is.readString(0, true);

		this.md5 = _is.readString(1, true);
	}

	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.fileName, "fileName");
		_ds.display(this.md5, "md5");
	}

	public final void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The flag is true for every field except the last, so a separator follows fileName but
		// not md5.
		_ds.displaySimple(this.fileName, true);
		_ds.displaySimple(this.md5, false);
	}
}
