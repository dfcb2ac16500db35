/*
 * Stand-in for the Midas payment SDK's APMidasBaseRequest (not served; a billing service): the members the
 * project calls.
 */

package com.tencent.midas.api.request;

public class APMidasBaseRequest {
    public String offerId;
    public String openId;
    public String openKey;
    public String sessionId;
    public String sessionType;
    public String pf;
    public String pfKey;
    public String zoneId;
    public String saveValue;
    public String acctType;
}
