/*
 * Stand-in for the Midas payment SDK's APMidasGoodsRequest (not served; a billing service): the members the
 * project calls.
 */

package com.tencent.midas.api.request;

public class APMidasGoodsRequest extends APMidasBaseRequest {
    public String goodsTokenUrl;
    public int tokenType;
}
