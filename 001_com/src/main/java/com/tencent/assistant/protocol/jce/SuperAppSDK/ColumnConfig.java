/*
 * Describes a column's type, title and content, plus two nested Button structs, and moves them
 * through a JCE stream at tags 0 to 4. writeTo hands each Button to the output stream. readFrom
 * decodes the Buttons using the two static Button templates as the target type. Both buttons start
 * as null, yet readFrom here treats tags 2 and 3 as required. equals compares the buttons through
 * their own equals, and the display methods nest their output.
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

public final class ColumnConfig extends JceStruct implements Cloneable {
    /**
     * These static Button instances are passed to the input stream as the type to decode at tags 3
     * and 2. They are shared by every ColumnConfig rather than created for each read.
     */
    static Button cache_buttonOfCancel = new Button();
    static Button cache_buttonOfOperator = new Button();
    /**
     * Null until set by the field constructor, a setter or readFrom.
     */
    public Button buttonOfCancel = null;
    public Button buttonOfOperator = null;
    public String content = "";
    public String title = "";
    public int type = 0;

    public ColumnConfig() {
        // Dalvik class-verification workaround
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.hackEnabled) {
            System.out.print(AntiLazyLoad.class);
        }
    }

    /**
     * Parameters follow tag order: type 0, title 1, buttonOfOperator 2, buttonOfCancel 3, content
     * 4. The Button objects are stored as given, not copied.
     */
    public ColumnConfig(int type, String title, Button buttonOfOperator, Button buttonOfCancel, String content) {
        this.type = type;
        this.title = title;
        this.buttonOfOperator = buttonOfOperator;
        this.buttonOfCancel = buttonOfCancel;
        this.content = content;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ColumnConfig)) {
            return false;
        }
        ColumnConfig other = (ColumnConfig) o;
        // Buttons are compared by value through Button.equals. Two configs whose buttons carry the
        // same text and action are equal even when the Button objects are distinct.
        if (JceUtil.equals(this.type, other.type) && JceUtil.equals(this.title, other.title) && JceUtil.equals(this.buttonOfOperator, other.buttonOfOperator) && JceUtil.equals(this.buttonOfCancel, other.buttonOfCancel) && JceUtil.equals(this.content, other.content)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Always returns 0 after printing a stack trace, so every ColumnConfig hashes alike.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final Object clone() {
        // Object.clone gives a shallow copy. The clone and the original share the same two Button
        // objects, so changing a field on one of those Buttons shows through both.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final Button getButtonOfOperator() {
        return this.buttonOfOperator;
    }

    public final void setButtonOfOperator(Button buttonOfOperator) {
        this.buttonOfOperator = buttonOfOperator;
    }

    public final Button getButtonOfCancel() {
        return this.buttonOfCancel;
    }

    public final void setButtonOfCancel(Button buttonOfCancel) {
        this.buttonOfCancel = buttonOfCancel;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    @Override
    public final void writeTo(JceOutputStream _os) {
        // Write order and tags must match readFrom. type goes first at tag 0, and content goes
        // last at tag 4.
        _os.write(this.type, 0);
        _os.write(this.title, 1);
        _os.write(this.buttonOfOperator, 2);
        _os.write(this.buttonOfCancel, 3);
        _os.write(this.content, 4);
    }

    @Override
    public final void readFrom(JceInputStream _is) {
        this.type = _is.read(this.type, 0, true);
        this.title = _is.readString(1, true);
        // The template decides which struct type is decoded. The cast turns the JceStruct result
        // back into a Button.
        this.buttonOfOperator = (Button) _is.read(cache_buttonOfOperator, 2, true);
        this.buttonOfCancel = (Button) _is.read(cache_buttonOfCancel, 3, true);
        this.content = _is.readString(4, true);
    }

    @Override
    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.type, "type");
        _ds.display(this.title, "title");
        _ds.display(this.buttonOfOperator, "buttonOfOperator");
        _ds.display(this.buttonOfCancel, "buttonOfCancel");
        _ds.display(this.content, "content");
    }

    @Override
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.type, true);
        _ds.displaySimple(this.title, true);
        // The nested buttons pass true for a separator, like the plain fields. Only content, the
        // last field, passes false.
        _ds.displaySimple(this.buttonOfOperator, true);
        _ds.displaySimple(this.buttonOfCancel, true);
        _ds.displaySimple(this.content, false);
    }
}
