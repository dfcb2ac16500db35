/*
 * Stand-in for the JCE (TAF) serialization library's JceStruct (not served): the members the
 * project calls.
 */

package com.qq.taf.jce;

/** A wire struct: writes its fields by tag and reads them back. */
public abstract class JceStruct implements java.io.Serializable {
    public abstract void writeTo(JceOutputStream os);

    public abstract void readFrom(JceInputStream is);

    public void display(StringBuilder sb, int level) {
    }

    public void displaySimple(StringBuilder sb, int level) {
    }
}
