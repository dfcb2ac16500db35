/*
 * Public-field configuration holder for one video: live-mode flags, appid, bizid, streamid and a
 * video URL, none validated.
 */
package com.misarel.video.player.bean;

public class TCVideoConfig {
    public boolean isLive;
    public boolean isNormalLive;

    public int    appid;
    public String bizid;
    public String streamid;

    public String   videoURL;
}
