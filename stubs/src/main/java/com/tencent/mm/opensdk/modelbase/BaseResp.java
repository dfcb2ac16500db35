/*
 * Stand-in for the WeChat open SDK's BaseResp (com.tencent.mm.opensdk:wechat-sdk-android is served as an
 * AAR, but its classes lack the stack maps the JVM's verifier needs, so they do not load under
 * Robolectric): the members the project calls.
 */

package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt(ConstantsAPI.ERR_CODE);
        errStr = bundle.getString(ConstantsAPI.ERR_STR);
        transaction = bundle.getString(ConstantsAPI.TRANSACTION);
    }

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }
}
