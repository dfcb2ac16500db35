package com.misarel.gsp.android.base.net.http;

/**
 * HTTP helpers of the GSP SDK. HttpHelper locks on this class while it builds its shared client.
 */
public class HttpUtil {
}
