package com.misarel.android;

/**
 * 回调接口
 * 
 * @param <T> 成功时的返回类型
 */
public interface ResultCallback<T> {

    /**
     * 成功回调
     * 
     * @param ret 返回值
     */
    public void onSuccess(T ret);

    /**
     * 失败回调
     * 
     * @param e 异常类
     */
    public void onFail(Exception e);
}
