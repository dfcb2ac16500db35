/*
 * Adapts the app's generic ShareDelegate calls to DouyinShareProxy by renaming content-map keys
 * into the proxy's arguments and choosing a destination. The title value is passed where the proxy
 * takes its hashtag string. Text and invite sharing are not offered and report error -4 to the
 * callback when one is given.
 */
package com.misarel.android.DouyinShare;

import com.misarel.android.InvokeCallback;
import com.misarel.android.platform.ShareDelegate;

import java.util.List;
import java.util.Map;

public class DouYinShareDelegate implements ShareDelegate{
    private static final String TAG = DouYinShareDelegate.class.getCanonicalName();


    @Override
    public void shareVideo(boolean timeline, Map<String, String> content, InvokeCallback callback) {
        String video = content.get("video");
        String title = content.get("title");
        String target = content.get("target");
        // target defaults to 1, the edit view, when absent or empty; any other number, such as 2,
        // goes to the publish view, and a non-numeric value makes parseInt throw
        // NumberFormatException.
        int t = 1;
        if (target != null && target.length() > 0){
            t = Integer.parseInt(target);
        }
        if (t == 1){
            DouyinShareProxy.getInstance().shareVideoToEditView(video, title, callback);
        }else{
            DouyinShareProxy.getInstance().shareVideoToPublishView(video, title, callback);
        }
    }
    @Override
    public void sendInviteMessage(List<String> friendIdList, Map<String, String> content, InvokeCallback callback){
        if (callback != null)
            callback.onError(-4, "not support");
    }
    @Override
    public void shareImage(boolean timeline, Map<String, String> content, InvokeCallback callback){
        String image = content.get("image");
        String title = content.get("title");
        // For images the timeline flag picks the destination: true opens the edit view, and false
        // shares to friends and groups.
        if (timeline){
            DouyinShareProxy.getInstance().shareImageToEditView(image, title, callback);
        }else{
            DouyinShareProxy.getInstance().shareImageToFriendsAndGroup(image, title, callback);
        }
    }
    @Override
    public void shareText(boolean timeline, Map<String, String> content, InvokeCallback callback){
        if (callback != null)
            callback.onError(-4, "not support");
    }
    @Override
    public void shareLink(boolean timeline, Map<String, String> content, InvokeCallback callback) {
        String title = content.get("title");
        // Keys are renamed here: text becomes the description, link the URL and thumb the cover
        // URL.
        String desc = content.get("text");
        String url = content.get("link");
        String coverurl = content.get("thumb");
        DouyinShareProxy.getInstance().shareLinkToFriendsAndGroup(title, desc, url, coverurl, callback);
    }
}
