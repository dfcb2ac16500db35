/*
 * Stand-in for the super-app SDK's SDKInfo (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.protocol.jce.SuperAppSDK;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** The SDK's own version (none here: name empty, code 0). */
public final class SDKInfo extends JceStruct {
    public String versionName = "";
    public int versionCode;

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(versionName, 0);
        os.write(versionCode, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        versionName = is.readString(0, true);
        versionCode = is.read(versionCode, 1, true);
    }
}
