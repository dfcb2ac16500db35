/*
 * Public-field data holder for image sprite info: a WebVTT URL plus a list of image URLs, with no
 * validation.
 */
package com.misarel.video.player.bean;

import java.util.List;

public class TCPlayImageSpriteInfo {
    public String webVttUrl;
    public List<String> imageUrls; // 精彩预览的url列表
}
