/*
 * Mutable holder of Weibo account fields, all null or zero until assigned.
 */
package com.misarel.android.platform.weibo;

@SuppressWarnings("unused")
public class WeiboToken {
  public String accessToken = null;
  public String uid = null;
  public String nick = null;
  public long expire = 0;
}
