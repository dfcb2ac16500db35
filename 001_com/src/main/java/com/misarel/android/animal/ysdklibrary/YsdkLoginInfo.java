/*
 * Holds one YSDK login outcome: a code and a numeric platform fixed by the constructor, plus
 * identity and token strings filled in through setters. getLoginResult turns these into the string
 * map that YYBYsdkProxy passes to login callbacks and that YYBPayProxy merges into its payment
 * parameters, picking the QQ or WX tokens by platform.
 */
package com.misarel.android.animal.ysdklibrary;

import com.tencent.ysdk.framework.common.ePlatform;

import java.util.HashMap;
import java.util.Map;

public class YsdkLoginInfo {

    /**
     * loginHander treats 0 as success and passes any other value on as the error code.
     */
    private int loginCode;
    /**
     * Numeric platform id, turned into an ePlatform through YYBYsdkProxy.getPlatformID.
     */
    private int platform;
    private String openId;
    private String pf;
    private String pfKey;

    /**
     * These stay null until set, unlike the WX fields, which start empty and at 0; a null is put
     * into the result map as a null value.
     */
    private String qqAccessToken;
    private String qqPayToken;

    private String wxAccessToken = "";
    /**
     * The expiry values are kept and returned by their getters but are never put into the
     * getLoginResult map.
     */
    private long wxAccessTokenExpire = 0;

    private String wxRefreshToken = "";
    private long wxRefreshTokenExpire = 0;



    public YsdkLoginInfo(int loginCode, int platform) {
        this.loginCode = loginCode;
        this.platform = platform;
    }

    public int getLoginCode() {
        return loginCode;
    }

    public int getPlatform() {
        return platform;
    }

    /**
     * 设置 openId
     */
    public void setOpenId(String string) {
        openId = string;
    }

    /**
     * 获取 openId
     */
    public String getOpenId() {
        return openId;
    }

    /**
     * 设置 pf
     */
    public void setPf(String string) {
        pf = string;
    }

    /**
     * 获取 pf
     */
    public String getPf() {
        return pf;
    }

    /**
     * 设置 pfKey
     */
    public void setPfKey(String string) {
        pfKey = string;
    }

    /**
     * 获取 pfKey
     */
    public String getPfKey() {
        return pfKey;
    }

    /**
     * 设置 accessToken
     */
    public void setQQAccessToken(String string) {
        qqAccessToken = string;
    }

    /**
     * 获取 accessToken
     */
    public String getQQAccessToken() {
        return qqAccessToken;
    }

    /**
     * 设置 qqPayToken
     */
    public void setQQPayToken(String string) {
        qqPayToken = string;
    }

    /**
     * 获取 qqPayToken
     */
    public String getQQPayToken() {
        return qqPayToken;
    }


    /**
     * 设置 accessToken
     */
    public void setWXAccessToken(String string) {
        wxAccessToken = string;
    }

    /**
     * 获取 accessToken
     */
    public String getWXAccessToken() {
        return wxAccessToken;
    }

    /**
     * 设置 wxAccessTokenExpire
     */
    public void setWXAccessTokenExpire(long expire) {
        wxAccessTokenExpire = expire;
    }

    /**
     * 获取 wxAccessTokenExpire
     */
    public long getWXAccessTokenExpire() {
        return wxAccessTokenExpire;
    }

    /**
     * 设置 wxRefreshToken
     */
    public void setWXRefreshToken(String string) {
        wxRefreshToken = string;
    }

    /**
     * 获取 wxRefreshToken
     */
    public String getWXRefreshToken() {
        return wxRefreshToken;
    }

    /**
     * 设置 wxRefreshTokenExpire
     */
    public void setWXRefreshTokenExpire(long expire) {
        wxRefreshTokenExpire = expire;
    }

    /**
     * 获取 wxRefreshTokenExpire
     */
    public long getWXRefreshTokenExpire() {
        return wxRefreshTokenExpire;
    }


    public Map<String, String> getLoginResult() {
        // A new map is built on each call, so changing it does not affect this object.
        Map<String, String> retInfo = new HashMap<>();
        retInfo.put("openId", openId);
        retInfo.put("pf", pf);
        retInfo.put("pfKey", pfKey);
        ePlatform loginPlatform =  YYBYsdkProxy.getInstance().getPlatformID(Integer.valueOf(platform));

        // QQ and WX add accessToken and payToken; any other platform, such as Guest, gets only
        // openId, pf and pfKey.
        if (loginPlatform == ePlatform.QQ) {
            retInfo.put("accessToken", qqAccessToken);
            retInfo.put("payToken", qqPayToken);
        }else if(loginPlatform == ePlatform.WX) {
            retInfo.put("accessToken", wxAccessToken);
            retInfo.put("payToken", wxAccessToken); // wx payToken 就是 accessToken
        }

        return retInfo;
    }
}
