package com.misarel.video.player;

/**
 * Module:   播放文件url信息
 * <p>
 * Function: 传入播放文件url和标题
 */
public class SuperPlayerUrl {

    /**
     * Pairs a display title with a stream URL for one quality level.
     */
    public SuperPlayerUrl(String title, String url) {
        this.title = title;
        this.url = url;
    }

    //多码流地址
    public String title;
    public String url;
}
