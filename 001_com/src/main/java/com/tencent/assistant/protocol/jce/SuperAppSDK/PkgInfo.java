/*
 * Holds a package name, a version code and a report type as a JCE struct with tags 0, 1 and 2.
 * writeTo always writes all three fields, and readFrom requires all three. The encoder and decoder
 * must therefore agree on both tag numbers and types: a string at tag 0 and ints at tags 1 and 2.
 * display and displaySimple print the fields in the same order.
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

public final class PkgInfo extends JceStruct implements Cloneable
{
	public String pkgName = "";
	public int versionCode = 0;

	public int reportType = 0;

	public PkgInfo()
	{
		// Dalvik verification hack: references AntiLazyLoad
		if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.verifyHackEnabled)
			System.out.print(AntiLazyLoad.class);
	}

	public PkgInfo(String pkgName, int versionCode, int reportType)
	{
		this.pkgName = pkgName;
		this.versionCode = versionCode;
		this.reportType = reportType;
	}

	public final String getPkgName()
	{
		return this.pkgName;
	}

	public final void setPkgName(String pkgName)
	{
		this.pkgName = pkgName;
	}

	public final int getVersionCode()
	{
		return this.versionCode;
	}

	public final void setVersionCode(int versionCode)
	{
		this.versionCode = versionCode;
	}

	public final int getReportType()
	{
		return this.reportType;
	}

	public final void setReportType(int reportType)
	{
		this.reportType = reportType;
	}

	public final boolean equals(Object o)
	{
		if (!(o instanceof PkgInfo))
			return false;

		PkgInfo t = (PkgInfo)o;
		// All three fields must match. For example, the same name with a different versionCode
		// gives false.
		return (JceUtil.equals(this.pkgName, t.pkgName)) && (JceUtil.equals(this.versionCode, t.versionCode)) && (JceUtil.equals(this.reportType, t.reportType));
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
			// Shallow copy. The string is immutable and the other fields are ints, so the two
			// copies do not share mutable state.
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
		// Written unconditionally, so an instance that was never set sends the empty-string
		// default.
		_os.write(this.pkgName, 0);

		_os.write(this.versionCode, 1);

		_os.write(this.reportType, 2);
	}

	public final void readFrom(JceInputStream _is)
	{
		this.pkgName = _is.readString(0, true);

		// The current field value is passed as the fallback. With required set to true, a missing
		// tag fails instead, so the fallback would only matter if the flag were false.
		this.versionCode = _is.read(this.versionCode, 1, true);

		this.reportType = _is.read(this.reportType, 2, true);
	}

	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.pkgName, "pkgName");
		_ds.display(this.versionCode, "versionCode");
		_ds.display(this.reportType, "reportType");
	}

	public final void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.pkgName, true);
		// Separators follow pkgName and versionCode; the final field passes false so none trails
		// reportType.
		_ds.displaySimple(this.versionCode, true);
		_ds.displaySimple(this.reportType, false);
	}
}
