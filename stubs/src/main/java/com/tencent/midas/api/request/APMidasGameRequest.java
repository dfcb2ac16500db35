/*
 * Stand-in for the Midas payment SDK's APMidasGameRequest (not served; a billing service): the members the
 * project calls.
 */

package com.tencent.midas.api.request;

public class APMidasGameRequest extends APMidasBaseRequest {
}
