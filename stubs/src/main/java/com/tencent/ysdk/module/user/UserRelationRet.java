/*
 * Stand-in for the YSDK (Tencent's app-store sign-in and payment SDK, not served) UserRelationRet: the members
 * the project calls.
 */

package com.tencent.ysdk.module.user;

import java.util.Vector;

public class UserRelationRet {
    public int flag;
    public Vector<PersonInfo> persons = new Vector<>();
}
