/*
 * Public-field data holder for one key frame entry, with no defaults beyond Java's zero and null.
 */
package com.misarel.video.player.bean;

public class TCPlayKeyFrameDescInfo {
    public float time;     // 关键帧显示的时刻
    public String content; // 关键帧的描述
}
