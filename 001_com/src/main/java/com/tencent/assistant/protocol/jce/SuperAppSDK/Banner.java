/*
 * Carries a banner's url, actionUrl, title and appId as a JCE struct. writeTo sends them under
 * tags 0 to 3, and readFrom reads them back in the same tag order, overwriting every field.
 * Callers fill it through the field constructor or the setters before writing. equals compares all
 * four fields, and display and displaySimple render them into a StringBuilder for logs.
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

public final class Banner extends JceStruct implements Cloneable {
    /**
     * Starts at -1, so a Banner written without setting appId sends -1 at tag 3.
     */
    public long appId = -1;
    public String actionUrl = "";
    public String title = "";
    public String url = "";

    public Banner() {
        // Dalvik class-verification workaround
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.hackEnabled) {
            System.out.print(AntiLazyLoad.class);
        }
    }

    /**
     * Parameters follow tag order (url 0, actionUrl 1, title 2, appId 3), not field declaration
     * order. The verification block of the no-argument constructor does not run here.
     */
    public Banner(String url, String actionUrl, String title, long appId) {
        this.url = url;
        this.actionUrl = actionUrl;
        this.title = title;
        this.appId = appId;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Banner)) {
            return false;
        }
        Banner other = (Banner) o;
        if (JceUtil.equals(this.url, other.url) && JceUtil.equals(this.actionUrl, other.actionUrl) && JceUtil.equals(this.title, other.title) && JceUtil.equals(this.appId, other.appId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Always returns 0 after printing a stack trace, so every Banner gets the same hash.
        // equals still tells instances apart.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final Object clone() {
        // Object.clone gives a shallow copy. The shared fields are immutable strings and a
        // primitive long.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getActionUrl() {
        return this.actionUrl;
    }

    public final void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final long getAppId() {
        return this.appId;
    }

    public final void setAppId(long appId) {
        this.appId = appId;
    }

    @Override
    public final void writeTo(JceOutputStream _os) {
        // These tags must stay in step with readFrom. Renumbering only one side puts decoded
        // values into the wrong fields.
        _os.write(this.url, 0);
        _os.write(this.actionUrl, 1);
        _os.write(this.title, 2);
        _os.write(this.appId, 3);
    }

    @Override
    public final void readFrom(JceInputStream _is) {
        // Every tag is read with required set to true. For appId, passing the current value
        // selects the long overload of read.
        this.url = _is.readString(0, true);
        this.actionUrl = _is.readString(1, true);
        this.title = _is.readString(2, true);
        this.appId = _is.read(this.appId, 3, true);
    }

    @Override
    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.url, "url");
        _ds.display(this.actionUrl, "actionUrl");
        _ds.display(this.title, "title");
        _ds.display(this.appId, "appId");
    }

    @Override
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Every field but the last passes true, so the displayer adds a separator after it. appId
        // passes false, so no separator trails it.
        _ds.displaySimple(this.url, true);
        _ds.displaySimple(this.actionUrl, true);
        _ds.displaySimple(this.title, true);
        _ds.displaySimple(this.appId, false);
    }
}
