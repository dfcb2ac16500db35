/*
 * Holds a button's displayText and actionUrl as a JCE struct. writeTo encodes them at tags 0 and
 * 1, and readFrom decodes them in the same order. ColumnConfig nests two of these. equals compares
 * both fields, and display and displaySimple print them for logs.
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

public final class Button extends JceStruct implements Cloneable {
    public String actionUrl = "";
    public String displayText = "";

    public Button() {
        // Dalvik class-verification workaround
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.hackEnabled) {
            System.out.print(AntiLazyLoad.class);
        }
    }

    /**
     * Parameter order matches the tags: displayText 0, actionUrl 1.
     */
    public Button(String displayText, String actionUrl) {
        this.displayText = displayText;
        this.actionUrl = actionUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Button)) {
            return false;
        }
        Button other = (Button) o;
        if (JceUtil.equals(this.displayText, other.displayText) && JceUtil.equals(this.actionUrl, other.actionUrl)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Always returns 0 after printing a stack trace, so all Buttons share one hash value while
        // equals still compares both fields.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final Object clone() {
        // Object.clone gives a shallow copy. Both fields are immutable strings, so nothing mutable
        // is shared.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public final String getDisplayText() {
        return this.displayText;
    }

    public final void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public final String getActionUrl() {
        return this.actionUrl;
    }

    public final void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    @Override
    public final void writeTo(JceOutputStream _os) {
        // These tag numbers must match readFrom and whatever peer decodes this struct.
        _os.write(this.displayText, 0);
        _os.write(this.actionUrl, 1);
    }

    @Override
    public final void readFrom(JceInputStream _is) {
        // Both tags are read as required, and each field is replaced by the decoded value.
        this.displayText = _is.readString(0, true);
        this.actionUrl = _is.readString(1, true);
    }

    @Override
    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.displayText, "displayText");
        _ds.display(this.actionUrl, "actionUrl");
    }

    @Override
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // displayText passes true so a separator follows it. actionUrl, the last field, passes
        // false.
        _ds.displaySimple(this.displayText, true);
        _ds.displaySimple(this.actionUrl, false);
    }
}
