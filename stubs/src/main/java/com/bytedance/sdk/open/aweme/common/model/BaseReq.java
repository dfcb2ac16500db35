/*
 * Stand-in for the Douyin open SDK's BaseReq (not served; a sharing service): the members the project
 * calls.
 */

package com.bytedance.sdk.open.aweme.common.model;

public class BaseReq {
    public String mState;
    public String callerLocalEntry;
}
