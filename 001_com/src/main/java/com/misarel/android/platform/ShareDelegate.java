/*
 * Declares the share and invite operations a channel implements. Each takes a string map keyed by
 * the PARAM_* names and reports through an InvokeCallback.
 */
package com.misarel.android.platform;

import com.misarel.android.InvokeCallback;

import java.util.List;
import java.util.Map;

public interface ShareDelegate {

    // 传参时的名称
    public final static String PARAM_TARGET = "target";
    public final static String PARAM_TITLE = "title";
    public final static String PARAM_TEXT = "text";
    public final static String PARAM_LINK = "link";
    public final static String PARAM_IMAGE = "image";
    // 视频资源
    public final static String PARAM_VIDEO = "video";
    // 缩略图
    public final static String PARAM_THUMB = "thumb";

    /**
     * Error codes are negative. WeChatShareDelegate passes ERR_NOTSUPPORT to onError when a share
     * kind is not supported.
     */
    public final static int ERR_UNDEFINED = -1;
    public final static int ERR_NOTINSTALL = -2;
    public final static int ERR_FILE = -3;
    public final static int ERR_NOTSUPPORT = -4;

    // 发送文本分享
    void shareText(boolean shareToTimeline, Map<String, String> params, InvokeCallback processCallback);

    // 发送链接分享
    void shareLink(boolean shareToTimeline, Map<String, String> params, InvokeCallback processCallback);

    // 发送图片分享
    void shareImage(boolean shareToTimeline, Map<String, String> params, InvokeCallback processCallback);

    // 发送视频分享
    void shareVideo(boolean shareToTimeline, Map<String, String> params, InvokeCallback processCallback);

    // 发送邀请
    void sendInviteMessage(List<String> friendIds, Map<String, String> params, InvokeCallback returnCallback);
}
