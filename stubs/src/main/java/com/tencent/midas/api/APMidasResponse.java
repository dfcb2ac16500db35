/*
 * Stand-in for the Midas payment SDK's APMidasResponse (not served; a billing service): the members the
 * project calls.
 */

package com.tencent.midas.api;

public class APMidasResponse {
    public int resultCode;
    public String resultMsg = "";
    public int realSaveNum;
    public int payChannel;
    public int payState;
    public int provideState;
}
