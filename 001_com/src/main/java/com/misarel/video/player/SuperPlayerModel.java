package com.misarel.video.player;

import com.misarel.video.player.bean.TCPlayImageSpriteInfo;
import com.misarel.video.player.bean.TCPlayKeyFrameDescInfo;

import java.util.List;

/**
 * Description: 用来传递超级播放器播放该视频的信息
 */

public class SuperPlayerModel {
    //基础信息
    public String  title;
    public int     duration;
    public String  placeholderImage; //占位图片
    public String  videoURL;         //播放地址
    public String  fileid;           //点播视频ID
    public int     appid;            //appid
    /**
     * Each entry pairs a quality label with its URL.
     */
    public List<SuperPlayerUrl>          multiVideoURLs;//多码流
    public List<TCPlayKeyFrameDescInfo>  keyFrameDescInfos;//关键帧信息（用于自动关键帧识别）
    public TCPlayImageSpriteInfo         imageInfo;//雪碧图
}
