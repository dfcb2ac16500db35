/*
 * Stand-in for the YSDK (Tencent's app-store sign-in and payment SDK, not served) PersonInfo: the members
 * the project calls.
 */

package com.tencent.ysdk.module.user;

public class PersonInfo {
    public String openId = "";
    public String nickName = "";
    public String pictureMiddle = "";
}
