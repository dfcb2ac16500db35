/*
 * Represents an item with nine fields (ids, texts, a target address, a nested AppInfo and two more
 * ints) as a JCE message tagged 0 through 8. Only tag 0 is required. writeTo always writes the int
 * fields but skips any string or appInfo that is null, and readFrom treats every tag after 0 as
 * optional, so a sender may leave those out. A static AppInfo instance acts as the type template
 * for decoding the nested struct at tag 5. equals compares every field, and display and
 * displaySimple print them in tag order.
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

public final class OperatePushItem extends JceStruct implements Cloneable
{
    /**
     * Passed to the reader at tag 5 so it knows to decode an AppInfo. It is created once when the
     * class loads and shared by every readFrom call.
     */
    static AppInfo cache_appInfo = new AppInfo();
    /**
     * The only field required on decode: readFrom fails if tag 0 is absent.
     */
    public int id;
    public String pushTitle;
    public String pushDesc;
    public int pushType;
    public String targetUrl;
    public AppInfo appInfo;
    public String buttonText;
    public String pushIcon;
    public int showCase;
    
    public OperatePushItem()
    {
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.loadHackEnabled) {
            System.out.print(AntiLazyLoad.class);
        }
        this.id = 0;
        this.pushTitle = "";
        this.pushDesc = "";
        this.pushType = 0;
        this.targetUrl = "";
        // Defaults to null, so writeTo omits tag 5 unless an AppInfo is set.
        this.appInfo = null;
        this.buttonText = "";
        this.pushIcon = "";
        this.showCase = 0;
    }
    
    /**
     * Defaults are assigned before the arguments, so any null string or appInfo passed in is kept
     * and later skipped by writeTo.
     */
    public OperatePushItem(final int id, final String pushTitle, final String pushDesc, final int pushType, final String targetUrl, final AppInfo appInfo, final String buttonText, final String pushIcon, final int showCase)
    {
        this.id = 0;
        this.pushTitle = "";
        this.pushDesc = "";
        this.pushType = 0;
        this.targetUrl = "";
        this.appInfo = null;
        this.buttonText = "";
        this.pushIcon = "";
        this.showCase = 0;
        this.id = id;
        this.pushTitle = pushTitle;
        this.pushDesc = pushDesc;
        this.pushType = pushType;
        this.targetUrl = targetUrl;
        this.appInfo = appInfo;
        this.buttonText = buttonText;
        this.pushIcon = pushIcon;
        this.showCase = showCase;
    }
    
    public final int getId()
    {
        return this.id;
    }
    
    public final void setId(final int id)
    {
        this.id = id;
    }
    
    public final String getPushTitle()
    {
        return this.pushTitle;
    }
    
    public final void setPushTitle(final String pushTitle)
    {
        this.pushTitle = pushTitle;
    }
    
    public final String getPushDesc()
    {
        return this.pushDesc;
    }
    
    public final void setPushDesc(final String pushDesc)
    {
        this.pushDesc = pushDesc;
    }
    
    public final int getPushType()
    {
        return this.pushType;
    }
    
    public final void setPushType(final int pushType)
    {
        this.pushType = pushType;
    }
    
    public final String getTargetUrl()
    {
        return this.targetUrl;
    }
    
    public final void setTargetUrl(final String targetUrl)
    {
        this.targetUrl = targetUrl;
    }
    
    public final AppInfo getAppInfo()
    {
        return this.appInfo;
    }
    
    public final void setAppInfo(final AppInfo appInfo)
    {
        this.appInfo = appInfo;
    }
    
    public final String getButtonText()
    {
        return this.buttonText;
    }
    
    public final void setButtonText(final String buttonText)
    {
        this.buttonText = buttonText;
    }
    
    public final String getPushIcon()
    {
        return this.pushIcon;
    }
    
    public final void setPushIcon(final String pushIcon)
    {
        this.pushIcon = pushIcon;
    }
    
    public final int getShowCase()
    {
        return this.showCase;
    }
    
    public final void setShowCase(final int showCase)
    {
        this.showCase = showCase;
    }
    
    @Override
    public final boolean equals(final Object o)
    {
        boolean b = true;
        if (!(o instanceof OperatePushItem)) {
            b = false;
        }
        else {
            final OperatePushItem operatePushItem = (OperatePushItem)o;
            // Compares all nine fields, including appInfo.
            if (!JceUtil.equals(this.id, operatePushItem.id) || !JceUtil.equals(this.pushTitle, operatePushItem.pushTitle) || !JceUtil.equals(this.pushDesc, operatePushItem.pushDesc) || !JceUtil.equals(this.pushType, operatePushItem.pushType) || !JceUtil.equals(this.targetUrl, operatePushItem.targetUrl) || !JceUtil.equals(this.appInfo, operatePushItem.appInfo) || !JceUtil.equals(this.buttonText, operatePushItem.buttonText) || !JceUtil.equals(this.pushIcon, operatePushItem.pushIcon) || !JceUtil.equals(this.showCase, operatePushItem.showCase)) {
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
        jceOutputStream.write(this.id, 0);
        // The null checks make tags 1, 2, 4, 5, 6 and 7 optional on the wire, while the ints have
        // no null state and are always written. For example, an item built with null for every
        // string and for appInfo encodes only tags 0, 3 and 8.
        if (this.pushTitle != null) {
            jceOutputStream.write(this.pushTitle, 1);
        }
        if (this.pushDesc != null) {
            jceOutputStream.write(this.pushDesc, 2);
        }
        jceOutputStream.write(this.pushType, 3);
        if (this.targetUrl != null) {
            jceOutputStream.write(this.targetUrl, 4);
        }
        if (this.appInfo != null) {
            jceOutputStream.write(this.appInfo, 5);
        }
        if (this.buttonText != null) {
            jceOutputStream.write(this.buttonText, 6);
        }
        if (this.pushIcon != null) {
            jceOutputStream.write(this.pushIcon, 7);
        }
        jceOutputStream.write(this.showCase, 8);
    }
    
    @Override
    public final void readFrom(final JceInputStream jceInputStream) {
        // A required read: a stream without tag 0 fails here, before any other field is touched.
        this.id = jceInputStream.read(this.id, 0, true);
        // Optional string reads do not fail when the tag is missing.
        this.pushTitle = jceInputStream.readString(1, false);
        this.pushDesc = jceInputStream.readString(2, false);
        // The current value is passed as the default, so if tag 3 is absent pushType keeps what it
        // held, which is 0 on a freshly constructed item.
        this.pushType = jceInputStream.read(this.pushType, 3, false);
        this.targetUrl = jceInputStream.readString(4, false);
        // The static template only selects the type. The struct the reader returns is cast back to
        // AppInfo and assigned.
        this.appInfo = (AppInfo)jceInputStream.read(OperatePushItem.cache_appInfo, 5, false);
        this.buttonText = jceInputStream.readString(6, false);
        this.pushIcon = jceInputStream.readString(7, false);
        // As with pushType, a missing tag 8 leaves showCase unchanged.
        this.showCase = jceInputStream.read(this.showCase, 8, false);
    }
    
    @Override
    public final void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.id, "id");
        jceDisplayer.display(this.pushTitle, "pushTitle");
        jceDisplayer.display(this.pushDesc, "pushDesc");
        jceDisplayer.display(this.pushType, "pushType");
        jceDisplayer.display(this.targetUrl, "targetUrl");
        jceDisplayer.display(this.appInfo, "appInfo");
        jceDisplayer.display(this.buttonText, "buttonText");
        jceDisplayer.display(this.pushIcon, "pushIcon");
        jceDisplayer.display(this.showCase, "showCase");
    }
    
    @Override
    public final void displaySimple(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.displaySimple(this.id, true);
        jceDisplayer.displaySimple(this.pushTitle, true);
        jceDisplayer.displaySimple(this.pushDesc, true);
        jceDisplayer.displaySimple(this.pushType, true);
        jceDisplayer.displaySimple(this.targetUrl, true);
        jceDisplayer.displaySimple(this.appInfo, true);
        jceDisplayer.displaySimple(this.buttonText, true);
        jceDisplayer.displaySimple(this.pushIcon, true);
        // Every value except showCase is followed by a separator.
        jceDisplayer.displaySimple(this.showCase, false);
    }
}
