/*
 * Stand-in for the Midas payment SDK's IAPMidasPayCallBack (not served; a billing service): the members the
 * project calls.
 */

package com.tencent.midas.api;

public interface IAPMidasPayCallBack {
    void MidasPayCallBack(APMidasResponse response);

    void MidasPayNeedLogin();
}
