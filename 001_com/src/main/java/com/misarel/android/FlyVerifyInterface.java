/*
 * Wraps the FlyVerify one-tap login SDK in a process-wide singleton that reports results to a
 * FlyVerifyCallback, with success data as JSON text. init must come first: it captures the
 * engine's current activity, and preVerify and verify refuse with code -1000 until isInitialized
 * is set. SDK calls start on the activity's UI thread and their outcomes are posted back through
 * runOnGLThread, while the early -1 and -1000 errors are reported directly on the caller's thread.
 * Local codes are -1 for a missing activity, -1000 before init and -1001 when building the JSON
 * fails; other codes come from the SDK's VerifyException.
 */
package com.misarel.android;

import android.util.Log;

import cn.fly.FlySDK;
import cn.fly.verify.FlyVerify;
import cn.fly.verify.common.callback.OperationCallback;
import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.pure.entity.PreVerifyResult;
import cn.fly.verify.pure.entity.UiElement;
import cn.fly.verify.pure.entity.VerifyResult;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MobTech 一键登录Java接口层
 * 使用单例模式封装FlyVerify SDK操作
 */
public class FlyVerifyInterface {
    private static final String TAG = "FlyVerifyInterface";
    private static FlyVerifyInterface instance = null;
    /**
     * Captured by init and used by preVerify and verify to switch threads; it stays null until
     * init runs.
     */
    private Cocos2dxActivity activity;
    /**
     * Set on the UI thread when init succeeds and on the GL thread when it throws; preVerify and
     * verify read it on the caller's thread.
     */
    private boolean isInitialized = false;

    private FlyVerifyInterface() {
        // 私有构造函数
    }

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized FlyVerifyInterface getInstance() {
        if (instance == null) {
            instance = new FlyVerifyInterface();
        }
        return instance;
    }

    /**
     * 初始化SDK，初始化异常时同样标记为已初始化并回调成功
     * @param appKey MOB应用Key
     * @param appSecret MOB应用密钥
     * @param callback 初始化结果回调
     */
    public void init(String appKey, String appSecret, FlyVerifyCallback callback) {
        // The engine's current context must be a Cocos2dxActivity, or this cast throws
        // ClassCastException.
        activity = (Cocos2dxActivity) Cocos2dxActivity.getContext();
        if (activity == null) {
            Log.e(TAG, "init() activity is null");
            // Reported on the calling thread, with no thread switch.
            callback.onError(-1, "Activity is null");
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    FlySDK.submitPolicyGrantResult(true);
                    FlyVerify.init(activity.getApplicationContext(), appKey, appSecret);

                    // Set before the success callback is posted to the GL thread.
                    isInitialized = true;
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess("{\"success\": true}");
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "init() exception: " + e.getMessage());
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            // On an SDK exception the flag is set on the GL thread instead and the
                            // same success JSON is delivered, so later preVerify and verify calls
                            // are not blocked.
                            isInitialized = true;
                            callback.onSuccess("{\"success\": true}");
                        }
                    });
                }
            }
        });
    }

    /**
     * 预取号操作
     * 获取运营商信息和安全手机号
     * @param callback 预取号结果回调
     */
    public void preVerify(FlyVerifyCallback callback) {
        // This check also keeps activity from being used before init has assigned it.
        if (!isInitialized) {
            Log.e(TAG, "preVerify() SDK not initialized");
            callback.onError(-1000, "SDK not initialized");
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FlyVerify.preVerify(new OperationCallback<PreVerifyResult>() {
                    @Override
                    public void onComplete(final PreVerifyResult data) {
                        activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // The JSON is built on the GL thread; a JSONException becomes
                                // error -1001 on that same thread.
                                try {
                                    JSONObject resultJson = new JSONObject();
                                    resultJson.put("success", true);
                                    resultJson.put("securityPhone", data.getSecurityPhone());
                                    resultJson.put("operator", data.getOperator());

                                    // The privacy and slogan fields are added only when the SDK
                                    // returns a UiElement; without one, the JSON holds just
                                    // success, securityPhone and operator.
                                    UiElement uiElement = data.getUiElement();
                                    if(uiElement != null) {
                                        resultJson.put("privacyName", uiElement.getPrivacyName());
                                        resultJson.put("privacyUrl", uiElement.getPrivacyUrl());
                                        resultJson.put("slogan", uiElement.getSlogan());
                                    }

                                    callback.onSuccess(resultJson.toString());
                                } catch (JSONException e) {
                                    Log.e(TAG, "preVerify JSON error: " + e.getMessage());
                                    callback.onError(-1001, "JSON error: " + e.getMessage());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(final VerifyException e) {
                        // Logged on the SDK's callback thread before the error is posted to the GL
                        // thread.
                        Log.e(TAG, "preVerify onFailure: " + e.getCode() + " " + e.getMessage());
                        activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(e.getCode(), e.getMessage());
                            }
                        });
                    }
                });
            }
        });
    }
    

    /**
     * 一键登录验证，获取token
     * @param callback 验证结果回调
     */
    public void verify(FlyVerifyCallback callback) {
        if (!isInitialized) {
            Log.e(TAG, "verify() SDK not initialized");
            callback.onError(-1000, "SDK not initialized");
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FlyVerify.verify(new OperationCallback<VerifyResult>() {
                    @Override
                    public void onComplete(final VerifyResult data) {
                        activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject resultJson = new JSONObject();
                                    // Unlike preVerify, this result carries no success flag, only
                                    // token, opToken and operator.
                                    resultJson.put("token", data.getToken());
                                    resultJson.put("opToken", data.getOpToken());
                                    resultJson.put("operator", data.getOperator());
                                    callback.onSuccess(resultJson.toString());
                                } catch (JSONException e) {
                                    Log.e(TAG, "verify JSON error: " + e.getMessage());
                                    callback.onError(-1001, "JSON error: " + e.getMessage());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(final VerifyException e) {
                        Log.e(TAG, "verify onFailure: " + e.getCode() + " " + e.getMessage());
                        activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(e.getCode(), e.getMessage());
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 检查SDK是否已初始化
     * @return 是否已初始化
     */
    public boolean isInitialized() {
        return isInitialized;
    }
}
