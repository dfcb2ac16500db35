package com.misarel.android;

/**
 * 一键登录回调接口
 */
public interface FlyVerifyCallback {
    /**
     * 成功回调
     * @param data JSON格式数据
     */
    void onSuccess(String data);
    
    /**
     * 错误回调
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    void onError(int errorCode, String errorMsg);
    
    /**
     * 取消回调
     */
    void onCancel();
}
