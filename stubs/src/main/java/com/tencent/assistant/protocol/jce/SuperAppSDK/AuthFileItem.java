/*
 * Stand-in for the super-app SDK's JCE struct AuthFileItem (the store SDK, not served): the members the
 * project calls (none of its fields is read by a built file).
 */

package com.tencent.assistant.protocol.jce.SuperAppSDK;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** One key file sent at init: an element type of the built structs, with no fields of its own here. */
public final class AuthFileItem extends JceStruct {
    @Override
    public void writeTo(JceOutputStream os) {
    }

    @Override
    public void readFrom(JceInputStream is) {
    }
}
